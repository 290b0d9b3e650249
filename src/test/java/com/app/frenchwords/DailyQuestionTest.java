/*
 * Plays the daily question path end to end: the alarm set on first launch is fired by hand, its
 * notification is opened into game7, and a wrong then a right answer reach the end screen. Other
 * tests drive game7's dialog buttons, the boot broadcast with rebootLoad off and on, and the
 * random draw over the question table.
 */
package com.app.frenchwords;

import static com.app.frenchwords.AppScreens.alarms;
import static com.app.frenchwords.AppScreens.answer;
import static com.app.frenchwords.AppScreens.buttonShowing;
import static com.app.frenchwords.AppScreens.clearAlarms;
import static com.app.frenchwords.AppScreens.idle;
import static com.app.frenchwords.AppScreens.nextStarted;
import static com.app.frenchwords.AppScreens.showingDialog;
import static com.app.frenchwords.AppScreens.startAccepted;
import static com.app.frenchwords.AppScreens.tap;
import static com.app.frenchwords.AppScreens.text;
import static com.app.frenchwords.AppScreens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyQuestionTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppScreens.freshProcess();
	}

	/** Fires the alarm that the first launch set, and opens game7 from the notification it posts. */
	private game7 openDailyQuestion() throws Exception {
		startAccepted();
		// Sends the alarm's PendingIntent at once instead of waiting a day; if first launch set no
		// alarm, getNextScheduledAlarm gives null and this line throws.
		alarms().getNextScheduledAlarm().operation.send();
		idle();
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		// game7.levelIndex picks the row; column 0 is the question, which must also be the
		// notification text, and columns 1 to 4 are the answers.
		String[] row = MyReceiver.questions[game7.levelIndex];
		assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(row[0], notification.extras.getString(Notification.EXTRA_TEXT));

		// The notification's content intent starts game7, and that intent then builds the activity
		// so its extras reach it.
		notification.contentIntent.send();
		idle();
		Intent opened = nextStarted();
		assertEquals(game7.class.getName(), opened.getComponent().getClassName());
		return Robolectric.buildActivity(game7.class, opened).setup().get();
	}

	@Test
	public void theAlarmPostsAQuestionThatOpensGame7AndAWrongThenARightAnswerScores67() throws Exception {
		AppScreens.soundsLoad();
		game7 game = openDailyQuestion();
		String[] row = MyReceiver.questions[game7.levelIndex];
		assertEquals(row[0], text(game, R.id.question));
		Set<String> shown = new HashSet<>();
		for (int id : AppScreens.ANSWERS) {
			shown.add(text(game, id));
		}
		// Set.of ignores order, so the answers may sit in any buttons; it also throws if two of
		// the four columns are equal.
		assertEquals(Set.of(row[1], row[2], row[3], row[4]), shown);

		// Taps the first button not showing column 1; this test takes column 1 as the right
		// answer.
		answer(buttonShowing(game, row[1], false));
		assertEquals(game.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
		assertEquals(row[0], text(game, R.id.question));
		answer(buttonShowing(game, row[1], true));
		// The end screen is started only after the game's 3 second delay.
		waitSeconds(3);
		assertEquals(endgame.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(7, endgame.level);
		assertEquals(67, endgame.score);
	}

	@Test
	public void game7SettingsDialogSetsAndRemovesTheAlarm() throws Exception {
		game7 game = openDailyQuestion();
		// Removes the first-launch alarm so the count below sees only the one the daily button
		// sets.
		clearAlarms();
		SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);

		tap(game, R.id.midhome);
		// The dialog's buttons live in its own window, so the search starts at its decor view.
		tap(showingDialog().getWindow().getDecorView(), R.id.daily);
		assertEquals("SET ONCE A DAY", ShadowToast.getTextOfLatestToast());
		assertEquals(1, alarms().getScheduledAlarms().size());
		assertTrue(prefs.getBoolean("rebootLoad", false));

		tap(game, R.id.midhome);
		tap(showingDialog().getWindow().getDecorView(), R.id.never);
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		// Default true, so a missing key would also fail here.
		assertFalse(prefs.getBoolean("rebootLoad", true));
	}

	@Test
	public void afterABootTheAlarmIsSetAgainOnlyWhenRebootLoadIsOn() {
		SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);
		// Starts with rebootLoad off; each boot broadcast reaches the receivers the manifest
		// declares.
		prefs.edit().putBoolean("rebootLoad", false).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertTrue(alarms().getScheduledAlarms().isEmpty());

		prefs.edit().putBoolean("rebootLoad", true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertEquals(MyReceiver.class.getName(),
				shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void questionsAreDrawnFromTheWholeTable() {
		MyReceiver receiver = new MyReceiver();
		int highest = 0;
		// 2000 draws; passing needs at least one index above 70, so a draw limited to the low rows
		// would fail.
		for (int i = 0; i < 2000; i++) {
			receiver.pickQuestion();
			highest = Math.max(highest, MyReceiver.questionIndex);
		}
		assertTrue(highest > 70);
	}
}
