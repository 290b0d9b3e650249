package com.app.frenchwords;

import android.content.DialogInterface;

class EulaCancelListener implements DialogInterface.OnClickListener {
  final EulaHelper eulaHelper;
  
  EulaCancelListener(EulaHelper eL) {
  	eulaHelper = eL;
  	
  }

  /**
   * Nothing is written to preferences, so the EULA is asked again next time.
   */
  public void onClick(DialogInterface dialog, int which) {
    // Close the activity as they have declined the EULA
	eulaHelper.activity.finish();
  }

}
