/*
 * Counts the MediaPlayers each screen creates and how many are not yet released, through a create
 * listener set before each test.
 */
package com.app.frenchwords;

import static com.app.frenchwords.AppScreens.waitSeconds;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The screens release each sound player they replace, so none is left holding the audio. */
@RunWith(RobolectricTestRunner.class)
public class SoundPlayersTest {
	private List<ShadowMediaPlayer> made;

	@Before
	public void setUp() throws Exception {
		AppScreens.freshProcess();
		made = AppScreens.soundsLoad();
	}

	private long held() {
		// A released MediaPlayer is in the END state, so this counts the players still held.
		return made.stream().filter(player -> player.getState() != State.END).count();
	}

	@Test
	public void eachGameHoldsOnlyItsTwoPlayersAfterAStartAndARestart() {
		List<Class<? extends Activity>> games = List.of(game1.class, game2.class, game3.class, game4.class,
				game5.class, game6.class, game7.class);
		for (Class<? extends Activity> game : games) {
			// Cleared for each game so only that screen's players are counted.
			made.clear();
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(game).setup();
			assertEquals(game.getSimpleName(), 2, held());
			// A stop and restart must leave the count at two, so any players made on restart
			// replace released ones.
			screen.pause().stop().restart().start().resume();
			assertEquals(game.getSimpleName(), 2, held());
		}
	}

	@Test
	public void theEndScreenPlaysItsSoundToTheEndThenHoldsOnePlayer() {
		ActivityController<endgame> screen = Robolectric.buildActivity(endgame.class).setup();
		ShadowMediaPlayer sound = made.get(0);
		assertEquals(State.STARTED, sound.getState());
		assertEquals(2, held());

		// One second passes the 500 ms length that soundsLoad gives every source, so the sound
		// completes and its player is released.
		waitSeconds(1);
		assertEquals(State.END, sound.getState());
		assertEquals(1, held());
		screen.pause().stop().restart().start().resume();
		assertEquals(1, held());
	}
}
