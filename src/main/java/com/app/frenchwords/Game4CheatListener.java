/*
 * Compares choiceText1, the field game4's option listeners score against, with each option
 * button's text, marks the match with cheatbox and sets hintUsed.
 */
package com.app.frenchwords;

import android.view.View;

/**
 * Marks the button that holds the right answer, and flags the question as cheated.
 */
class Game4CheatListener implements View.OnClickListener {
	final game4 game;

	Game4CheatListener(game4 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		// Checks buttons 1 to 4 and stops at the first equal text. With no match nothing is
		// marked.
		if (game.choiceText1.equals(game.option1Button.getText().toString())) {
			game.option1Button.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.choiceText1.equals(game.option2Button.getText().toString())) {
			game.option2Button.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.choiceText1.equals(game.option3Button.getText().toString())) {
			game.option3Button.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.choiceText1.equals(game.option4Button.getText().toString())) {
			game.option4Button.setBackgroundResource(R.drawable.cheatbox);
		}
		// Set even when no button matched.
		game.hintUsed = true;
	}
}
