package com.app.frenchwords;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Drives the app as a phone would: starts activities that were started, taps views, lets time pass. */
final class AppScreens {
	static final int[] ANSWERS = { R.id.widget2, R.id.widget3, R.id.widget4, R.id.widget5 };

	private AppScreens() {
	}

	/** Clears what the app keeps for the life of its process, since tests share one. */
	static void freshProcess() throws Exception {
		Field finished = Progress.class.getDeclaredField("finished");
		finished.setAccessible(true);
		Arrays.fill((boolean[]) finished.get(null), false);
		endgame.soundEnabled = true;
	}

	/** The start screen as the launcher opens it, with the licence accepted by tapping OK. */
	static MainActivity startAccepted() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return main;
	}

	/** Lets the app's sounds load as on a phone, and returns each player made from now on. */
	static List<ShadowMediaPlayer> soundsLoad() {
		List<ShadowMediaPlayer> made = new ArrayList<>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
		return made;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitSeconds(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void tap(View root, int id) {
		root.findViewById(id).performClick();
		idle();
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the activity of the app that was started last, with its intent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T openStarted(Class<T> type) {
		Intent intent = nextStarted();
		assertNotNull("nothing was started", intent);
		return (T) Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Button buttonShowing(Activity activity, String answer, boolean right) {
		for (int id : ANSWERS) {
			Button button = activity.findViewById(id);
			if (answer.equals(button.getText().toString()) == right) {
				return button;
			}
		}
		throw new AssertionError("no answer button for " + answer);
	}

	static void answer(Button button) {
		button.performClick();
		idle();
	}

	static int backgroundOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static Dialog showingDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static ShadowAlarmManager alarms() {
		return shadowOf(alarmManager());
	}

	static void clearAlarms() {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			alarmManager().cancel(alarm.operation);
		}
	}

	private static AlarmManager alarmManager() {
		return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
	}
}
