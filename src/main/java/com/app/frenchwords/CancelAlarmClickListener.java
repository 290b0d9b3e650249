/*
 * Cancels the scheduled notification alarm from a dialog button. It rebuilds a broadcast
 * PendingIntent aimed at MyReceiver in the game's alarmHelper fields, cancels it through
 * AlarmManager, shows a toast, stores rebootLoad as false in the game's preferences, then
 * dismisses the dialog.
 */
package com.app.frenchwords;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class CancelAlarmClickListener implements View.OnClickListener {
	final Dialog dialog;
	final game7 game;

	CancelAlarmClickListener(game7 game, Dialog dialog) {
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		try {

			game.alarmHelper.intent = new Intent(game.alarmHelper.context,
					MyReceiver.class);
			game.alarmHelper.intent.putExtra("NOTIFICATION_ID",
					MyReceiver.notificationId);
			game.alarmHelper.intent.putExtra("ALARM_ID", MyReceiver.alarmId);
			// AlarmManager.cancel removes any alarm whose PendingIntent matches this one by
			// Intent.filterEquals, which compares the component, action, data and categories but
			// not the extras put above.
			game.alarmHelper.pendingIntent = PendingIntent.getBroadcast(
					game.alarmHelper.context, 0, game.alarmHelper.intent, 0);
			game.alarmHelper.alarmManager = (AlarmManager) game.alarmHelper.context
					.getSystemService(Context.ALARM_SERVICE);
			if (game.alarmHelper.alarmManager != null) {
				game.alarmHelper.alarmManager
						.cancel(game.alarmHelper.pendingIntent);
				game.alarmHelper.pendingIntent.cancel();
				game.alarmHelper.alarmManager = null;
				game.alarmHelper.pendingIntent = null;
				Log.d("TAG", ">>>>cancel");
			}

			game.messageToast = Toast.makeText(game.context, "No Thank You",
					Toast.LENGTH_LONG);
			game.messageToast.show();

			SharedPreferences.Editor prefsEditor = game.prefs.edit();
			prefsEditor.putBoolean("rebootLoad", false);
			// commit writes the preference synchronously on this thread.
			prefsEditor.commit();
		} catch (Exception e) {
		}

		// Reached even when a step above throws, since the catch swallows every Exception, so the
		// dialog always closes.
		dialog.dismiss();
	}
}
