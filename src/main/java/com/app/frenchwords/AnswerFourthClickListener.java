package com.app.frenchwords;

import android.view.View;

class AnswerFourthClickListener implements View.OnClickListener {
	final game7 game;

	AnswerFourthClickListener(game7 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetButtonBackgrounds();

		// The fourth button's text must equal choice1 exactly, or onWrongAnswer and retryQuestion run.
		if (game.choice1.equals(game.answerButton4.getText().toString())) {
			game.onCorrectAnswer();
			game.nextQuestion();
		} else {
			game.onWrongAnswer();
			game.retryQuestion();
		}
	}
}
