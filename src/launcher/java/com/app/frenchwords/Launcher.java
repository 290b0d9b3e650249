/*
 * Runs the app under Robolectric as a session driven by text: main starts the JUnit test session,
 * which opens the launcher activity and then loops over standard input. Each command goes through
 * run. After it, idle drains the main looper, follow opens the activities that were started and
 * print dumps the screen, in that order so the printout shows the command's full effect. The
 * fields app and controller are shared by every step, and open is the only place that replaces
 * controller. Dialogs, toasts, notifications and alarms are read back from Robolectric's shadows
 * rather than from the app.
 */
package com.app.frenchwords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start. Robolectric hosts the app and has no screen, so this plays the phone's part: it opens
 * MainActivity as a launcher would, prints the screen, then takes one command a line from standard
 * input (tap ID, back, wait S, alarm, boot, notification) and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/**
	 * Sets the property before runClasses so it is in place when Robolectric builds its
	 * environment. Prints each failure's trace and exits with 0 only when the session test passed,
	 * 1 otherwise.
	 */
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * The application that hosts every activity opened here; the system services are read through
	 * it.
	 */
	private Application app;
	/**
	 * Drives the single activity that tap, back and print act on; null until the first open.
	 */
	private ActivityController<? extends Activity> controller;

	/**
	 * Runs until standard input ends. Blank lines are skipped without a printout, and an exception
	 * from one command is printed as an error while the loop goes on.
	 */
	@Test
	public void session() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The app's sounds load and play as on a phone, for half a second each.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Sets an explicit component as well as MAIN and LAUNCHER, because open loads the activity
		// class from the component name.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(app, MainActivity.class.getName());
		open(launch);
		// Follows before the first print, so an activity started during MainActivity's setup
		// becomes the one printed.
		follow();
		print();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty()) {
				continue;
			}
			System.out.println("> " + line);
			try {
				// Splits on runs of whitespace. A command missing its argument, such as a bare
				// "wait", throws an index error that the catch prints.
				run(line.split("\\s+"));
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
			idle();
			follow();
			print();
			System.out.flush();
		}
	}

	/**
	 * Dispatches on the first word, and unknown words print the usage line. back reaches the
	 * current activity only, never a dialog.
	 */
	private void run(String[] command) throws Exception {
		switch (command[0]) {
		case "tap":
			tap(command[1]);
			break;
		case "back":
			current().onBackPressed();
			break;
		case "wait":
			// Converts seconds to milliseconds and cuts off the fraction: "wait 1.5" moves the
			// main looper clock on by 1500 ms, running the tasks due in that span, while "wait
			// 0.0004" gives 0 ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(command[1]) * 1000)));
			break;
		case "alarm":
			List<ShadowAlarmManager.ScheduledAlarm> alarms = alarmManager().getScheduledAlarms();
			if (alarms.isEmpty()) {
				System.out.println("no alarm is set");
			} else {
				// Fires only the first scheduled alarm, sending its PendingIntent at once instead
				// of waiting for its time.
				alarms.get(0).operation.send();
			}
			break;
		case "boot":
			// Cancels every scheduled alarm before the boot broadcast, as a phone restart clears
			// alarms, so any alarm printed afterwards was set again while the broadcast was
			// handled.
			AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
			for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager().getScheduledAlarms()) {
				manager.cancel(alarm.operation);
			}
			app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
			break;
		case "notification":
			List<Notification> posted = shadowOf(notificationManager()).getAllNotifications();
			if (posted.isEmpty()) {
				System.out.println("no notification is posted");
			} else {
				// Sends the content intent of the notification at the end of the list, as a tap on
				// it would.
				posted.get(posted.size() - 1).contentIntent.send();
			}
			break;
		default:
			System.out.println("commands: tap ID, back, wait S, alarm, boot, notification");
		}
	}

	/**
	 * Looks the name up as an id in the app's package, then in "android", and keeps the first
	 * lookup that yields a view. If an id exists but is not on screen, the second package is still
	 * tried. A dialog showing over the current activity is searched instead of the activity.
	 */
	private void tap(String name) {
		Dialog dialog = showingDialog();
		View view = null;
		for (String pkg : new String[] { app.getPackageName(), "android" }) {
			int id = app.getResources().getIdentifier(name, "id", pkg);
			if (id != 0 && view == null) {
				view = dialog != null ? dialog.findViewById(id) : current().findViewById(id);
			}
		}
		if (view == null) {
			System.out.println("no view " + name + " on the screen");
		} else {
			view.performClick();
		}
	}

	private void idle() {
		// Runs every task already due on the main looper without moving its clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens each activity of the app that was started; prints the intents meant for other apps. */
	private void follow() {
		Intent next;
		// Drains the queue of started intents. Each opened activity's posted work runs in idle and
		// may start another activity, which the next pass picks up.
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			// An intent with no component, or one for another package, is only printed and never
			// opened.
			if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
				open(next);
			} else {
				Intent shown = next;
				if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
					System.out.println("started for another app: chooser \"" + next.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\" around:");
					// A chooser is shown by its title, then by the fields of the intent it wraps.
					shown = next.getParcelableExtra(Intent.EXTRA_INTENT);
				} else {
					System.out.println("started for another app:");
				}
				System.out.println("  action=" + shown.getAction() + " data=" + shown.getDataString() + " type=" + shown.getType()
						+ " text=" + shown.getCharSequenceExtra(Intent.EXTRA_TEXT));
			}
			idle();
		}
	}

	/**
	 * Pauses and stops the current activity and destroys it only when it is finishing, so an
	 * unfinished one is left stopped. Then it builds the activity named by the intent's component
	 * and takes it through setup. A class that cannot be found becomes an IllegalStateException.
	 */
	@SuppressWarnings("unchecked")
	private void open(Intent intent) {
		if (controller != null) {
			controller.pause().stop();
			if (controller.get().isFinishing()) {
				controller.destroy();
			}
		}
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			controller = Robolectric.buildActivity(type, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private Activity current() {
		return controller.get();
	}

	/**
	 * Scans the shown dialogs from the end of the list. It returns the first one still showing
	 * whose context unwraps to the current activity, so dialogs of earlier activities are ignored;
	 * null when none.
	 */
	private Dialog showingDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog dialog = shown.get(i);
			if (dialog.isShowing() && owner(dialog.getContext()) == current()) {
				return dialog;
			}
		}
		return null;
	}

	/**
	 * Unwraps ContextWrapper layers until it reaches an Activity. A chain that ends in any other
	 * context gives null, which never matches current().
	 */
	private static Activity owner(Context context) {
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	/**
	 * The header carries " (closed)" once the activity is finishing, because it stays current
	 * until follow opens another.
	 */
	private void print() {
		Activity activity = current();
		System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
		printViews(activity.getWindow().getDecorView(), "  ");
		Dialog dialog = showingDialog();
		if (dialog != null) {
			System.out.println("  -- dialog");
			printViews(dialog.getWindow().getDecorView(), "     ");
		}
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		if (toast != null) {
			System.out.println("  toast: " + toast);
		}
		for (Notification notification : shadowOf(notificationManager()).getAllNotifications()) {
			System.out.println("  notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
					+ " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager().getScheduledAlarms()) {
			// Shows the interval in whole hours, rounded down: 86,400,000 ms prints "every 24 h"
			// and 5,400,000 ms prints "every 1 h". The target is the short class name from the
			// PendingIntent's saved intent.
			System.out.println("  alarm: every " + Duration.ofMillis(alarm.interval).toHours() + " h -> "
					+ shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName());
		}
	}

	/**
	 * Walks depth first with the same indent at every level, so the output is flat, and a hidden
	 * view hides its whole subtree. Only TextViews with an id are printed, buttons included, named
	 * by their id entry.
	 */
	private void printViews(View view, String indent) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && view.getId() != View.NO_ID) {
			TextView text = (TextView) view;
			String background = "";
			Drawable drawable = view.getBackground();
			int resId = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
			// Names the background only when it came from a resource of the app's own package,
			// such as "[cheatbox]" after a cheat. Framework drawables and drawables built in code
			// add nothing.
			if (resId > 0 && app.getPackageName().equals(app.getResources().getResourcePackageName(resId))) {
				background = " [" + app.getResources().getResourceEntryName(resId) + "]";
			}
			System.out.println(indent + app.getResources().getResourceEntryName(view.getId()) + ": " + text.getText() + background);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printViews(group.getChildAt(i), indent);
			}
		}
	}

	private NotificationManager notificationManager() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private ShadowAlarmManager alarmManager() {
		// Returns the Robolectric shadow, because the scheduled alarms can only be listed through
		// it.
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}
}
