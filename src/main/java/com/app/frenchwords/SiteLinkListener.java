/*
 * On click, opens MainActivity.siteUrl with whichever app handles ACTION_VIEW for that URI.
 */
package com.app.frenchwords;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class SiteLinkListener implements View.OnClickListener { 
	final MainActivity mainActivity; 
	
	SiteLinkListener(MainActivity mA) { 
		mainActivity = mA;
	}

	public void onClick(View view) {
		// A null URL, a missing handler app or any other failure is only logged, so the click then
		// does nothing visible.
		try {
			
		    Uri uri = Uri.parse(mainActivity.siteUrl);
		    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (NullPointerException e) {
			Log.e("TestActivity", "Error in activity", e);
		} catch (ActivityNotFoundException e)  {
		    Log.e("TestActivity", "Error in activity", e);
		    Log.e("TestActivity", "ActivityNotFoundException", e);
		} catch (Exception e) {
			Log.e("TestActivity", "Error in activity", e);
		}
		
	}

	
}
