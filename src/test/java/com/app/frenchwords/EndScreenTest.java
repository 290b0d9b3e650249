/*
 * Checks the end screen: a finished level shows 100% and the play mark both there and on the start
 * screen, each level button reaches its game through levels, and the friend button shares text
 * through a chooser.
 */
package com.app.frenchwords;

import static com.app.frenchwords.AppScreens.answer;
import static com.app.frenchwords.AppScreens.backgroundOf;
import static com.app.frenchwords.AppScreens.buttonShowing;
import static com.app.frenchwords.AppScreens.idle;
import static com.app.frenchwords.AppScreens.nextStarted;
import static com.app.frenchwords.AppScreens.openStarted;
import static com.app.frenchwords.AppScreens.startAccepted;
import static com.app.frenchwords.AppScreens.tap;
import static com.app.frenchwords.AppScreens.text;
import static com.app.frenchwords.AppScreens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndScreenTest {
	/**
	 * Same order as the games array in the routing test, so index i pairs a button with its game.
	 */
	private static final int[] LEVEL_BUTTONS = { R.id.beg, R.id.ele, R.id.pre, R.id.inter, R.id.upper, R.id.adv };

	@Before
	public void setUp() throws Exception {
		AppScreens.freshProcess();
	}

	@Test
	public void aFinishedLevelIsMarkedOnTheEndScreenAndTheStartScreen() {
		tap(startAccepted(), R.id.ele);
		game2 game = openStarted(game2.class);
		// Seven right taps end game2's round.
		for (int stage = 0; stage < 7; stage++) {
			answer(buttonShowing(game, game.correctAnswer, true));
		}
		waitSeconds(3);
		endgame end = openStarted(endgame.class);

		assertEquals("SCORE: 100%", text(end, R.id.premium));
		assertEquals(R.drawable.play, backgroundOf(end.findViewById(R.id.ele)));
		// Beginner stays unmarked because freshProcess cleared the shared finished flags.
		assertFalse(backgroundOf(end.findViewById(R.id.beg)) == R.drawable.play);

		// Back from the end screen starts a new MainActivity and finishes the end screen; that
		// start screen reads the same static progress.
		end.onBackPressed();
		idle();
		MainActivity main = openStarted(MainActivity.class);
		assertTrue(end.isFinishing());
		assertEquals(R.drawable.play, backgroundOf(main.findViewById(R.id.ele)));
		assertFalse(backgroundOf(main.findViewById(R.id.pre)) == R.drawable.play);
	}

	@Test
	public void eachLevelButtonOpensItsOwnGameThroughLevels() {
		Class<?>[] games = { game1.class, game2.class, game3.class, game4.class, game5.class, game6.class };
		for (int i = 0; i < LEVEL_BUTTONS.length; i++) {
			// A new end screen each round, built with no intent.
			endgame end = Robolectric.buildActivity(endgame.class).setup().get();
			tap(end, LEVEL_BUTTONS[i]);
			assertTrue(end.isFinishing());
			// levels finishes inside onCreate, and the one activity it starts is the game it
			// chose, read next.
			Activity levels = openStarted(levels.class);
			assertTrue(levels.isFinishing());
			assertEquals(games[i].getName(), nextStarted().getComponent().getClassName());
		}
	}

	@Test
	public void friendSharesTheTextThroughAChooser() {
		endgame end = Robolectric.buildActivity(endgame.class).setup().get();
		tap(end, R.id.friend);

		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The text is two string resources joined by a space, then a blank line, then a fixed site
		// string.
		assertEquals(end.getText(R.string.endtitle1) + " " + end.getText(R.string.title) + "\n\nhttp://www.publisher.example",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
