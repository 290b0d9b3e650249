/*
 * Compares correctAnswer with each choice button's text, gives the match the cheatbox background,
 * then sets hintUsed.
 */
package com.app.frenchwords;

import android.view.View;

/**
 * Marks the button that holds the right answer, and flags the question as cheated.
 */
class Game2CheatListener implements View.OnClickListener {
	final game2 game;

	Game2CheatListener(game2 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		// Checks buttons 1 to 4 and stops at the first equal text, so with duplicate texts only
		// the lower button is marked, and with no match none is.
		if (game.correctAnswer.equals(game.choice1Button.getText().toString())) {
			game.choice1Button.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.correctAnswer.equals(game.choice2Button.getText().toString())) {
			game.choice2Button.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.correctAnswer.equals(game.choice3Button.getText().toString())) {
			game.choice3Button.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.correctAnswer.equals(game.choice4Button.getText().toString())) {
			game.choice4Button.setBackgroundResource(R.drawable.cheatbox);
		}
		// Set even when no button matched.
		game.hintUsed = true;
	}
}
