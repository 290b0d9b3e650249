package com.app.frenchwords;

import android.view.View;

/**
 * The first answer button of game3: a right answer scores and moves to the next stage, a wrong
 * one shows the same question again.
 */
class Game3Option1Listener implements View.OnClickListener {
	final game3 game;

	Game3Option1Listener(game3 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetButtonBackgrounds();

		if (game.correctAnswer.equals(game.answerButton1.getText().toString())) {
			game.onRightAnswer();
			game.nextQuestion();
		} else {
			game.onWrongAnswer();
			game.retryQuestion();
		}
	}
}
