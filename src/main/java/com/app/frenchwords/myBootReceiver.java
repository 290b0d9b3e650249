package com.app.frenchwords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Calendar;

/**
 * Restores the repeating daily alarm after boot, because AlarmManager alarms do not survive a
 * restart.
 */
public class myBootReceiver extends BroadcastReceiver {

     @Override
     public void onReceive(Context context, Intent intent) {
      Log.d("MyBootReceiver", "onReceive");
      prefs = context.getSharedPreferences("MyPrefsFile", 0);  
      rebootLoad = prefs.getBoolean("rebootLoad", false);
      
      // get current time in calendar instance
      if(rebootLoad) {
      alarmHelper = Alarm.getInstance(context);
      Calendar calendar = currentCalendar();
      scheduleAlarm(alarmHelper.context, calendar);
      }
     }

    private Calendar currentCalendar() {
        // get calendar instance
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
         
        return calendar;
    }
    /**
     * First trigger is the current time, so a notification fires soon after boot and then every
     * INTERVAL_DAY. Request code 0 with a MyReceiver intent matches game7.scheduleDailyAlarm, so
     * this replaces rather than duplicates that alarm. Failures are logged.
     */
    private void scheduleAlarm(Context context, Calendar calendar) {
    	
    	try {
      	   
      	   // set intent pass Notification_ID and Alarm_ID
            alarmHelper.intent = new Intent(alarmHelper.context, MyReceiver.class);
      	   alarmHelper.intent.putExtra("NOTIFICATION_ID", MyReceiver.notificationId);
      	   alarmHelper.intent.putExtra("ALARM_ID", MyReceiver.alarmId);
      	    
      	   // schedule alarm
      	   alarmHelper.pendingIntent = PendingIntent.getBroadcast(context, 0,
      	        alarmHelper.intent, 0);
      	   alarmHelper.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      	    
      	   // set repeat alarm
      	   alarmHelper.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
      	        calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmHelper.pendingIntent);
      	   
      	   } catch (Exception e ) {
      		   Log.e("MyBootReceiver", "daily alarm not restored", e);
      	   }
    }
    private Alarm alarmHelper;
    public boolean rebootLoad = false;
    private SharedPreferences prefs;
}
