/*
 * Shows the update notes and license in an AlertDialog once per app version code. showEulaIfNeeded
 * reads the version from PackageManager and checks a boolean in the default SharedPreferences.
 * When that boolean is unset, it builds the dialog with EulaAcceptListener to record acceptance
 * and EulaCancelListener to finish the activity.
 */
package com.app.frenchwords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public class EulaHelper {
	//Mutable eula prefix
	private String eulaPrefix = "eula_";
	Activity activity;
	
	public EulaHelper(Activity con) {
	 	activity = con;
	}
	
	/**
	 * Returns null after printing the stack trace if looking up this package's own name fails.
	 */
	private PackageInfo getPackageInfo2() {
	    PackageInfo pi = null;
	    try {
	      pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
	          PackageManager.GET_ACTIVITIES);
	    } catch (PackageManager.NameNotFoundException e) {
	      e.printStackTrace();
	    }
	    return pi;
	  }
	
	public void showEulaIfNeeded() {
	    PackageInfo versionInfo = getPackageInfo2();

	    // the eulaKey changes every time you increment the version number in the AndroidManifest.xml
	    final String eulaKey = eulaPrefix + versionInfo.versionCode;
	    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	    
	    // A missing key reads as false. With versionCode 12, the first run finds no eula_12 and
	    // shows the dialog; accepting stores true, so later runs skip it.
	    boolean hasBeenShown = prefs.getBoolean(eulaKey, false);
	    if (hasBeenShown == false) {

	      // Show the Eula
	      String title = activity.getString(R.string.app_name) + " v" + versionInfo.versionName;

	      //Includes the updates as well
	      String message = activity.getString(R.string.updates) + "\n\n" + activity.getString(R.string.eula);

	      new AlertDialog.Builder(activity)
	          .setTitle(title)
	          .setMessage(message)
	          .setPositiveButton(android.R.string.ok, new EulaAcceptListener(this, prefs, eulaKey))
	          .setNegativeButton(android.R.string.cancel, new EulaCancelListener(this))
	          .create()
	          .show();
	  }
	}
}
