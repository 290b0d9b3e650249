// Stand-in for the mobile ad service's SDK entry point: the ad service is not part of this
// project, so initialising it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static void initialize(Context context, String applicationCode) {
	}
}
