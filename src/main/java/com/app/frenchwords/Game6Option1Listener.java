package com.app.frenchwords;

import android.view.View;

/**
 * The first answer button of game6: a right answer scores and moves to the next stage, a wrong
 * one shows the same question again.
 */
class Game6Option1Listener implements View.OnClickListener {
	final game6 game;

	Game6Option1Listener(game6 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetChoiceBackgrounds();

		if (game.correctAnswer.equals(game.choice1Button.getText().toString())) {
			game.onRightAnswer();
			game.nextQuestion();
		} else {
			game.onWrongAnswer();
			game.retryQuestion();
		}
	}
}
