/*
 * Handles a click on the first answer button: after resetting backgrounds, a text match with
 * choice1 advances to the next question, otherwise the question is retried.
 */
package com.app.frenchwords;

import android.view.View;

class AnswerFirstClickListener implements View.OnClickListener {
	final game7 game;

	AnswerFirstClickListener(game7 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetButtonBackgrounds();

		if (game.choice1.equals(game.answerButton1.getText().toString())) {
			game.onCorrectAnswer();
			game.nextQuestion();
		} else {
			game.onWrongAnswer();
			game.retryQuestion();
		}
	}
}
