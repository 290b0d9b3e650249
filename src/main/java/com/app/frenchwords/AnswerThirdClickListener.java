/*
 * Handles a click on the third answer button: backgrounds are reset, then an exact match with
 * choice1 calls onCorrectAnswer and nextQuestion, else onWrongAnswer and retryQuestion.
 */
package com.app.frenchwords;

import android.view.View;

class AnswerThirdClickListener implements View.OnClickListener {
	final game7 game;

	AnswerThirdClickListener(game7 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetButtonBackgrounds();

		if (game.choice1.equals(game.answerButton3.getText().toString())) {
			game.onCorrectAnswer();
			game.nextQuestion();
		} else {
			game.onWrongAnswer();
			game.retryQuestion();
		}
	}
}
