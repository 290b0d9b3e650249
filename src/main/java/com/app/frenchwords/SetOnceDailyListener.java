/*
 * Dialog choice handler: it asks MainActivity to schedule its alarm, shows a toast, stores
 * rebootLoad as true in MainActivity's preferences, then dismisses the dialog.
 */
package com.app.frenchwords;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class SetOnceDailyListener implements View.OnClickListener {
	 final MainActivity mainActivity;
	 final Dialog dialog; 
	 
	 
	 SetOnceDailyListener(MainActivity mA, Dialog dia) {
		 mainActivity = mA;
		 dialog = dia;
	 }
	@Override
	public void onClick(View arg0) {
        try {
        mainActivity.scheduleAlarm();
    	mainActivity.toast = Toast.makeText(mainActivity, "SET ONCE A DAY", Toast.LENGTH_LONG);
		mainActivity.toast.show();
		SharedPreferences.Editor editor = mainActivity.prefs.edit();
		editor.putBoolean("rebootLoad", true);
			editor.commit();
        } catch (Exception e) {
        	
        }
        
		// Dismissal sits outside the try, so the dialog closes even when an earlier step throws.
		dialog.dismiss();
	}
	
}
