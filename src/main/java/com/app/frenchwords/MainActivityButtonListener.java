/*
 * Forwards each click to MainActivity.showReminderDialog on the activity it was built with.
 */
package com.app.frenchwords;

import android.view.View;

/**
 * Opens the daily question reminder dialog.
 */
class MainActivityButtonListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainActivityButtonListener(MainActivity mA) {
		mainActivity = mA;
	}

	@Override
	public void onClick(View v) {
		mainActivity.showReminderDialog();
	}
}
