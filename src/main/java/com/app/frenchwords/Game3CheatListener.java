/*
 * Compares correctAnswer with each answer button's text, gives the match the cheatbox background,
 * then sets hintUsed.
 */
package com.app.frenchwords;

import android.view.View;

/**
 * Marks the button that holds the right answer, and flags the question as cheated.
 */
class Game3CheatListener implements View.OnClickListener {
	final game3 game;

	Game3CheatListener(game3 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		// Checks buttons 1 to 4 and stops at the first equal text, so with duplicate texts only
		// the lower button is marked, and with no match none is.
		if (game.correctAnswer.equals(game.answerButton1.getText().toString())) {
			game.answerButton1.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.correctAnswer.equals(game.answerButton2.getText().toString())) {
			game.answerButton2.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.correctAnswer.equals(game.answerButton3.getText().toString())) {
			game.answerButton3.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.correctAnswer.equals(game.answerButton4.getText().toString())) {
			game.answerButton4.setBackgroundResource(R.drawable.cheatbox);
		}
		// Set even when no button matched.
		game.hintUsed = true;
	}
}
