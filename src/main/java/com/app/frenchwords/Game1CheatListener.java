/*
 * Compares currentCorrectAnswer with each choice button's text, gives the match the cheatbox
 * background, then sets scoreLocked.
 */
package com.app.frenchwords;

import android.view.View;

/**
 * Marks the button that holds the right answer, and flags the question as cheated.
 */
class Game1CheatListener implements View.OnClickListener {
	final game1 game;

	Game1CheatListener(game1 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		// Checks buttons 1 to 4 and stops at the first equal text, so with duplicate texts only
		// the lower button is marked, and with no match none is.
		if (game.currentCorrectAnswer.equals(game.choiceButton1.getText().toString())) {
			game.choiceButton1.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.currentCorrectAnswer.equals(game.choiceButton2.getText().toString())) {
			game.choiceButton2.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.currentCorrectAnswer.equals(game.choiceButton3.getText().toString())) {
			game.choiceButton3.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.currentCorrectAnswer.equals(game.choiceButton4.getText().toString())) {
			game.choiceButton4.setBackgroundResource(R.drawable.cheatbox);
		}
		// Set even when no button matched.
		game.scoreLocked = true;
	}
}
