// Stand-in for the ad service's listener: the games extend it to open their end screen when an
// ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
