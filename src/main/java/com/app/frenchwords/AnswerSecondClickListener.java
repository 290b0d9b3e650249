/*
 * Handles a click on the second answer button: backgrounds are reset, then answerButton2's text is
 * compared with choice1 to pick the correct or wrong path.
 */
package com.app.frenchwords;

import android.view.View;

class AnswerSecondClickListener implements View.OnClickListener {
	final game7 game;

	AnswerSecondClickListener(game7 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetButtonBackgrounds();

		if (game.choice1.equals(game.answerButton2.getText().toString())) {
			game.onCorrectAnswer();
			game.nextQuestion();
		} else {
			game.onWrongAnswer();
			game.retryQuestion();
		}
	}
}
