/*
 * Shows the home screen of level buttons and, on a first launch, schedules a daily alarm that
 * broadcasts to MyReceiver. onCreate drives everything. It gets the Alarm object and reads the
 * "reminderON" and "rebootLoad" flags from the "MyPrefsFile" preferences. It calls scheduleAlarm
 * only while "reminderON" is false, then stores true so later launches skip it. It then loads
 * Progress, shows the EULA, initialises the ads SDK, marks one level button and wires each button
 * to its own listener.
 */
package com.app.frenchwords;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import java.util.Calendar;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressLint("NewApi")
/**
 * Main Activity
 * @see EulaHelper
 * 
 */
public class MainActivity extends Activity {
	
	/**
	 * Read from the "reminderON" preference in onCreate; false means no alarm has been scheduled
	 * yet.
	 */
	public boolean reminderOn;// reminder on or off
	private Button begButton;
	private Button eleButton;
	private Button preButton;
	private Button interButton;
	private Button upperButton;
	private Button advButton;
	private int selectedIndex = -1;
	/**
	 * Alias of this activity, used wherever a Context is needed, such as the reminder dialog.
	 */
	public final Context context = this;
	/**
	 * Filled by Alarm.getInstance in onCreate; scheduleAlarm writes its intent, pendingIntent and
	 * alarmManager fields.
	 */
	Alarm alarm;
	public boolean rebootLoad = false;
	private Progress progress;
	
	String siteUrl = "http://www.wordapps.example";
	static String level;
	
	/**
	 * Builds a dialog from R.layout.custom. The "daily" and "never" radio buttons each hand this
	 * activity and the dialog to their listener, so the listener can act on the choice and dismiss
	 * the dialog.
	 */
	final void showReminderDialog() {
	    final Dialog dialog = new Dialog(context);
	    dialog.setContentView(R.layout.custom);
	    dialog.setTitle("Daily Question Notification");
	 
	    final RadioButton dailyButton = (RadioButton) dialog.findViewById(R.id.daily);		 
	    final RadioButton neverButton = (RadioButton) dialog.findViewById(R.id.never);	 
	    	    
	    dailyButton.setOnClickListener(new SetOnceDailyListener(MainActivity.this, dialog));
	    neverButton.setOnClickListener(new NoThanksAlarmListener(MainActivity.this, dialog));
	 
	    dialog.show();	 
	  }
	
	/**
	 * Sets MyReceiver to fire now and then once a day. It relies on alarm having been created by
	 * Alarm.getInstance, as onCreate does before calling this.
	 */
	@SuppressLint("NewApi")
	public void scheduleAlarm()
	{
	    // Start the alarm from the current time
	    Calendar calendar = Calendar.getInstance();
	    // The first trigger time is the current moment, so the broadcast fires at once and then
	    // every 24 hours from the hour of this launch.
	    calendar.setTimeInMillis(System.currentTimeMillis());
	    
	    // Any exception, including one from a null alarm, is swallowed, so the alarm may be left
	    // unscheduled without any sign.
	    try
	    {			    
			alarm.intent = new Intent(alarm.context, MyReceiver.class);
			// The ids come from MyReceiver's static fields (1753 and 2353), so the broadcast
			// carries the same ids the receiver uses for its notification.
			alarm.intent.putExtra("NOTIFICATION_ID", MyReceiver.notificationId);
			alarm.intent.putExtra("ALARM_ID", MyReceiver.alarmId);
			// Request code 0 with no flags: a later call with an equal intent returns the same
			// PendingIntent, and setRepeating then replaces the earlier alarm instead of adding a
			// second one.
			alarm.pendingIntent = PendingIntent.getBroadcast(alarm.context, 0, alarm.intent, 0);
			alarm.alarmManager = (AlarmManager) alarm.context.getSystemService(Context.ALARM_SERVICE);			
			
	        // Repeat once a day
			alarm.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm.pendingIntent); 
	    }	    
	    catch(Exception e){}
	}
	
	// for back button press
	@Override
	public void onBackPressed() {
		try{
			 // Ends this activity directly in place of the default back handling.
			 finish();
		}
		catch (Exception e) {
		}
	}
	
	/**
	* Called when the device configuration changes.
	*/
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);
	}
	
	Toast toast;
	private Toast initToast;
	private Toast initializingToast = null;
	 
	///////////ON CREATE/////////////
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);				
		
		// Must run before scheduleAlarm, which dereferences alarm.
		alarm = Alarm.getInstance(context);
		
		// make general object for storing states between multiple instance of an activity
		prefs = getSharedPreferences("MyPrefsFile",MODE_PRIVATE);
		reminderOn = prefs.getBoolean("reminderON", false);
		rebootLoad = prefs.getBoolean("rebootLoad", false);

		// On the first launch the flag is false, so the else branch schedules the alarm. From then
		// on the flag is true and only the "App Initialised" toast appears.
		if (reminderOn)
		{
			// toast
			initToast = Toast.makeText(MainActivity.this, "App Initialised", Toast.LENGTH_LONG);
			initToast.show();
		}
		// if first run/reminder not set
		else
		{
			//initialise app with alarm
			initializingToast = Toast.makeText(MainActivity.this, "App Initialising", Toast.LENGTH_LONG);
			initializingToast.show();		
			scheduleAlarm();
		}
			
		SharedPreferences.Editor editor = prefs.edit();	
		
		// Written on every launch, whichever branch ran, which is what keeps scheduleAlarm to the
		// first run.
		editor.putBoolean("reminderON", true);
		editor.commit();
		
		// load progress object
		try
		{
			// If construction or load throws, the exception is swallowed and progress may stay
			// null.
			progress = new Progress();
			progress.load();
		}
		catch (Exception e) {			
		}
	         
	    // manage users eula agreement
	    new EulaHelper(this).showEulaIfNeeded();
	    
	    // initialise Google Mobile Ads SDK
	    
	    com.google.android.gms.ads.MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");	    
			    
        infoButton = (Button) findViewById(R.id.info);
		
	    begButton = (Button) findViewById(R.id.beg);
	    eleButton = (Button) findViewById(R.id.ele);
        preButton = (Button) findViewById(R.id.pre);
        interButton = (Button) findViewById(R.id.inter);
        upperButton = (Button) findViewById(R.id.upper);
        advButton = (Button) findViewById(R.id.adv);
        premiumButton = (Button) findViewById(R.id.premium);
        
        // Only the first true flag in this chain is used. With beginnerDone and elementaryDone
        // both true, only begButton gets the play background. If progress is null, the first
        // access throws, the catch absorbs it and no button changes.
        try
		{
			if (progress.beginnerDone)
			{		
				begButton.setBackgroundResource(R.drawable.play);
			}
			else if (progress.elementaryDone)
			{
				eleButton.setBackgroundResource(R.drawable.play);
			}
			else if (progress.preIntermediateDone)
			{
				preButton.setBackgroundResource(R.drawable.play);
			}		
			else if (progress.intermediateDone)
			{
				interButton.setBackgroundResource(R.drawable.play);
			}
			else if (progress.upperDone)
			{
				upperButton.setBackgroundResource(R.drawable.play);
			}
			else if (progress.advancedDone)
			{
				advButton.setBackgroundResource(R.drawable.play);
			}
			 			
		}		        	
    	catch (Exception e) {
		}
        
        // Each button gets its own listener class, built with this activity.
        premiumButton.setOnClickListener(new MainActivityButtonListener(this));
        begButton.setOnClickListener(new OpenGame1ClickListener(this));        
        eleButton.setOnClickListener(new OpenGame2ClickListener(this));
        preButton.setOnClickListener(new OpenGame3ClickListener(this));
        interButton.setOnClickListener(new OpenGame4ClickListener(this));
        upperButton.setOnClickListener(new Game5Listener(this));
        advButton.setOnClickListener(new Game6Listener(this));
        infoButton.setOnClickListener(new SiteLinkListener(this));
	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	//onStart
	@Override
	public void onStart() {
		super.onStart();
	}
	
	//onStop
	@Override
	public void onStop() {
		super.onStop();
	}

	SharedPreferences prefs;
	
	private Button premiumButton;
	
	private Button infoButton;

}
