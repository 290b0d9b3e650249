/*
 * Handles the EULA dialog's accept button: it saves true under this version's key, commits
 * synchronously, then closes the dialog so EulaHelper skips it next time.
 */
package com.app.frenchwords;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class EulaAcceptListener implements DialogInterface.OnClickListener {
  
	final EulaHelper eulaHelper;
	final SharedPreferences prefs; 
	final String eulaKey;
	
	EulaAcceptListener(EulaHelper eH, SharedPreferences p, String eK) {
		eulaHelper = eH;
		prefs = p;
		eulaKey = eK;
	}
	
	public void onClick(DialogInterface dialog, int which) {
    // Mark this version as read.
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(eulaKey, true);
    editor.commit();
    dialog.dismiss();
  }
}
