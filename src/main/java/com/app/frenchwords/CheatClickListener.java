/*
 * Marks whichever of the four answer buttons shows choice1's text with the cheatbox background,
 * checking them in order and marking only the first match, then sets hintUsed to true even when
 * none matched.
 */
package com.app.frenchwords;

import android.view.View;

class CheatClickListener implements View.OnClickListener {
	final game7 game;

	CheatClickListener(game7 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		if (game.choice1.equals(game.answerButton1.getText().toString())) {
			game.answerButton1.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.choice1.equals(game.answerButton2.getText().toString())) {
			game.answerButton2.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.choice1.equals(game.answerButton3.getText().toString())) {
			game.answerButton3.setBackgroundResource(R.drawable.cheatbox);
		} else if (game.choice1.equals(game.answerButton4.getText().toString())) {
			game.answerButton4.setBackgroundResource(R.drawable.cheatbox);
		}
		game.hintUsed = true;
	}
}
