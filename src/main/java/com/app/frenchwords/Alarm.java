package com.app.frenchwords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Holds what setting or cancelling the daily question alarm needs. The callers fill intent,
 * pendingIntent and alarmManager themselves.
 */
public class Alarm {
	Context context;
	Intent intent;
	PendingIntent pendingIntent;
	AlarmManager alarmManager;

	private Alarm(Context context) {
		this.context = context;
	}

	static Alarm getInstance(Context context) {
		return new Alarm(context);
	}
}
