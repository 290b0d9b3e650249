/*
 * Checks the start screen: the first accepted launch schedules a daily alarm and later launches do
 * not, the licence answer is stored per version code, the reminder dialog sets and removes the
 * alarm, and info opens a view intent.
 */
package com.app.frenchwords;

import static com.app.frenchwords.AppScreens.alarms;
import static com.app.frenchwords.AppScreens.clearAlarms;
import static com.app.frenchwords.AppScreens.idle;
import static com.app.frenchwords.AppScreens.nextStarted;
import static com.app.frenchwords.AppScreens.showingDialog;
import static com.app.frenchwords.AppScreens.startAccepted;
import static com.app.frenchwords.AppScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppScreens.freshProcess();
	}

	/**
	 * The file DailyQuestionTest also reads for rebootLoad.
	 */
	private SharedPreferences appPrefs() {
		return app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
	}

	@Test
	public void firstLaunchSchedulesTheDailyAlarmOnceAndLaterLaunchesSayInitialised() {
		startAccepted();

		assertEquals("App Initialising", ShadowToast.getTextOfLatestToast());
		assertTrue(appPrefs().getBoolean("reminderON", false));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		assertEquals(MyReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		// Clearing the alarm shows that the second launch sets none, rather than replacing the
		// first.
		clearAlarms();
		startAccepted();

		assertEquals("App Initialised", ShadowToast.getTextOfLatestToast());
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void licenceOkIsStoredForThisVersionAndCancelClosesTheApp() throws Exception {
		// The key carries the version code, so each new version code asks for the licence again.
		String key = "eula_" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
		ActivityController<MainActivity> declined = Robolectric.buildActivity(MainActivity.class).setup();
		((AlertDialog) showingDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// Cancel finishes the activity and stores nothing.
		assertTrue(declined.get().isFinishing());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false));

		startAccepted();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false));
		// showingDialog is null when the latest dialog is closed or none exists.
		assertNull(showingDialog());

		// A later launch reads the stored key and shows no licence dialog.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(showingDialog());
	}

	@Test
	public void reminderDialogDailySetsTheAlarmAndNeverRemovesIt() {
		MainActivity main = startAccepted();
		// Drops the first-launch alarm so the count below is only the daily button's.
		clearAlarms();

		// premium opens the reminder dialog, whose daily and never buttons are tapped in its own
		// window.
		tap(main, R.id.premium);
		tap(showingDialog().getWindow().getDecorView(), R.id.daily);
		assertEquals("SET ONCE A DAY", ShadowToast.getTextOfLatestToast());
		assertEquals(1, alarms().getScheduledAlarms().size());
		assertTrue(appPrefs().getBoolean("rebootLoad", false));
		// Both buttons close the dialog.
		assertNull(showingDialog());

		tap(main, R.id.premium);
		tap(showingDialog().getWindow().getDecorView(), R.id.never);
		assertEquals("No Thank You", ShadowToast.getTextOfLatestToast());
		// The never button's PendingIntent matches the daily one, so the cancel empties the list.
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		assertFalse(appPrefs().getBoolean("rebootLoad", true));
		assertNull(showingDialog());
	}

	@Test
	public void infoOpensTheSite() {
		MainActivity main = startAccepted();
		// info starts a view intent for the app's site string.
		tap(main, R.id.info);

		Intent view = nextStarted();
		assertNotNull(view);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.wordapps.example", view.getDataString());
	}
}
