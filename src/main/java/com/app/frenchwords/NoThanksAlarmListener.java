/*
 * Handles the reminder dialog's never button: it rebuilds a PendingIntent equal to the one the
 * daily alarm uses, cancels both the alarm and that PendingIntent through the activity's shared
 * alarm object, shows a toast, stores rebootLoad as false and closes the dialog.
 */
package com.app.frenchwords;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * The reminder dialog's "never": stops the pending alarm, tells the user, and turns off the reboot
 * flag.
 */
class NoThanksAlarmListener implements View.OnClickListener {
	final MainActivity mainActivity;
	final Dialog dialog;

	NoThanksAlarmListener(MainActivity mA, Dialog dia) {
		mainActivity = mA;
		dialog = dia;
	}

	@Override
	public void onClick(View v) {
		// Any exception is swallowed, so a failure part way through still reaches the dismiss
		// below.
		try {
			// Matches the alarm set by scheduleAlarm: same receiver class, request code 0.
			mainActivity.alarm.intent = new Intent(mainActivity.alarm.context, MyReceiver.class);
			mainActivity.alarm.intent.putExtra("NOTIFICATION_ID", MyReceiver.notificationId);
			mainActivity.alarm.intent.putExtra("ALARM_ID", MyReceiver.alarmId);
			// Intent matching ignores extras, so the receiver class and request code decide which
			// PendingIntent is found; with flags 0 an existing match is returned.
			mainActivity.alarm.pendingIntent = PendingIntent.getBroadcast(mainActivity.alarm.context, 0,
					mainActivity.alarm.intent, 0);
			mainActivity.alarm.alarmManager = (AlarmManager) mainActivity.alarm.context
					.getSystemService(Context.ALARM_SERVICE);
			// If no AlarmManager is returned, nothing is cancelled and the fields keep the new
			// objects.
			if (mainActivity.alarm.alarmManager != null) {
				mainActivity.alarm.alarmManager.cancel(mainActivity.alarm.pendingIntent);
				mainActivity.alarm.pendingIntent.cancel();
				mainActivity.alarm.alarmManager = null;
				mainActivity.alarm.pendingIntent = null;
			}

			mainActivity.toast = Toast.makeText(mainActivity, "No Thank You", Toast.LENGTH_LONG);
			mainActivity.toast.show();

			SharedPreferences.Editor editor = mainActivity.prefs.edit();
			editor.putBoolean("rebootLoad", false);
			editor.commit();
		} catch (Exception e) {
		}

		dialog.dismiss();
	}
}
