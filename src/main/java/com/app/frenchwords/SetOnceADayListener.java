/*
 * Handles the daily button of game7's dialog: the game schedules its alarm, a toast confirms, and
 * rebootLoad is stored true, which the boot test shows brings the alarm back after a restart.
 */
package com.app.frenchwords;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * The daily dialog's "daily" in game7: sets the alarm and the reboot flag.
 */
class SetOnceADayListener implements View.OnClickListener {
	final game7 game;
	final Dialog dialog;

	SetOnceADayListener(game7 game, Dialog dialog) {
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Exceptions are dropped so the dialog still closes.
		try {
			game.scheduleDailyAlarm();
			game.messageToast = Toast.makeText(game.context, "SET ONCE A DAY", Toast.LENGTH_LONG);
			game.messageToast.show();
			SharedPreferences.Editor prefsEditor = game.prefs.edit();
			prefsEditor.putBoolean("rebootLoad", true);
			prefsEditor.commit();
		} catch (Exception e) {
		}

		dialog.dismiss();
	}
}
