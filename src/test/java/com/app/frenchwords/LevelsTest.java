/*
 * Shares three helpers across the tests: open goes through a fresh start screen, playRound answers
 * seven stages right, and assertEndScreen checks the delayed end screen. Further tests cover a
 * wrong tap, the wrong toast, the cheat, the sound button and home.
 */
package com.app.frenchwords;

import static com.app.frenchwords.AppScreens.answer;
import static com.app.frenchwords.AppScreens.backgroundOf;
import static com.app.frenchwords.AppScreens.buttonShowing;
import static com.app.frenchwords.AppScreens.nextStarted;
import static com.app.frenchwords.AppScreens.openStarted;
import static com.app.frenchwords.AppScreens.startAccepted;
import static com.app.frenchwords.AppScreens.tap;
import static com.app.frenchwords.AppScreens.text;
import static com.app.frenchwords.AppScreens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Levels 1 to 6, each opened from its start screen button and played to the end screen. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	@Before
	public void setUp() throws Exception {
		AppScreens.freshProcess();
	}

	/** Opens a level from the start screen. */
	private static <T extends Activity> T open(int button, Class<T> game) {
		// Each call launches and accepts a new start screen, then builds the game from the intent
		// its button started.
		tap(startAccepted(), button);
		return openStarted(game);
	}

	/** Answers the seven stages right. */
	private static <T extends Activity> void playRound(T game, Function<T, String> rightAnswer) {
		for (int stage = 0; stage < 7; stage++) {
			// The function supplies the right text because the games keep it in fields with
			// different names.
			answer(buttonShowing(game, rightAnswer.apply(game), true));
		}
	}

	/** After the 3 s spinner the end screen is started with the level and score. */
	private static void assertEndScreen(Activity game, int level, int score) {
		// Nothing may be started before the delay; open already took the game's own start from the
		// queue.
		assertNull(nextStarted());
		waitSeconds(3);
		Intent end = nextStarted();
		assertEquals(endgame.class.getName(), end.getComponent().getClassName());
		// The game closes as the end screen starts.
		assertTrue(game.isFinishing());
		assertEquals(level, endgame.level);
		assertEquals(score, endgame.score);
	}

	@Test
	public void level1PlaysToTheEndScreen() {
		game1 game = open(R.id.beg, game1.class);
		playRound(game, g -> g.currentCorrectAnswer);
		assertEndScreen(game, 1, 100);
	}

	@Test
	public void level2PlaysToTheEndScreen() {
		game2 game = open(R.id.ele, game2.class);
		playRound(game, g -> g.correctAnswer);
		assertEndScreen(game, 2, 100);
	}

	@Test
	public void level3PlaysToTheEndScreen() {
		game3 game = open(R.id.pre, game3.class);
		playRound(game, g -> g.correctAnswer);
		assertEndScreen(game, 3, 100);
	}

	@Test
	public void level4PlaysToTheEndScreen() {
		game4 game = open(R.id.inter, game4.class);
		// For game4 the test treats choiceText1 as the right answer.
		playRound(game, g -> g.choiceText1);
		assertEndScreen(game, 4, 100);
	}

	@Test
	public void level5PlaysToTheEndScreen() {
		game5 game = open(R.id.upper, game5.class);
		playRound(game, g -> g.correctAnswer);
		assertEndScreen(game, 5, 100);
	}

	@Test
	public void level6PlaysToTheEndScreen() {
		game6 game = open(R.id.adv, game6.class);
		playRound(game, g -> g.correctAnswer);
		assertEndScreen(game, 6, 100);
	}

	@Test
	public void aWrongTapKeepsTheQuestionAndScoresOneOfThree() {
		game1 game = open(R.id.beg, game1.class);
		String question = text(game, R.id.question);
		// Passing false picks a button not showing the right text, so this is one wrong tap.
		answer(buttonShowing(game, game.currentCorrectAnswer, false));
		assertEquals(question, text(game, R.id.question));

		playRound(game, g -> g.currentCorrectAnswer);
		// Seven right stages after one wrong tap give 92 rather than 100.
		assertEndScreen(game, 1, 92);
	}

	@Test
	public void aWrongAnswerShowsTheTryAgainToast() {
		// Gives sound sources media info before game6 is built, as the daily question test does.
		AppScreens.soundsLoad();
		game6 game = open(R.id.adv, game6.class);
		answer(buttonShowing(game, game.correctAnswer, false));
		assertEquals(game.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theCheatMarksTheRightAnswerAndTheStageScoresNothing() {
		game2 game = open(R.id.ele, game2.class);
		tap(game, R.id.cheat);
		Button right = buttonShowing(game, game.correctAnswer, true);
		assertEquals(R.drawable.cheatbox, backgroundOf(right));
		// The first other button keeps the plain abox background.
		assertEquals(R.drawable.abox, backgroundOf(buttonShowing(game, game.correctAnswer, false)));

		playRound(game, g -> g.correctAnswer);
		// 86 is 600 / 7 rounded, with one of the seven stages scoring nothing.
		assertEndScreen(game, 2, 86);
	}

	@Test
	public void theSoundButtonTurnsSoundOffAndOn() {
		game3 game = open(R.id.pre, game3.class);
		// The sound flag is the static endgame.soundEnabled, so one game's toggle is seen by all
		// of them; freshProcess sets it true again.
		tap(game, R.id.sound);
		assertFalse(endgame.soundEnabled);
		assertEquals(R.drawable.off, backgroundOf(game.findViewById(R.id.sound)));
		tap(game, R.id.sound);
		assertTrue(endgame.soundEnabled);
	}

	@Test
	public void homeGoesBackToTheStartScreen() {
		game4 game = open(R.id.inter, game4.class);
		// midhome in game4 acts as back to the start screen.
		tap(game, R.id.midhome);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}
}
