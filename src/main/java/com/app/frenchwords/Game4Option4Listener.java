package com.app.frenchwords;

import android.view.View;

/**
 * The fourth answer button of game4: a right answer scores and moves to the next stage, a wrong
 * one shows the same question again.
 */
class Game4Option4Listener implements View.OnClickListener {
	final game4 game;

	Game4Option4Listener(game4 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetAnswerBackgrounds();

		if (game.choiceText1.equals(game.option4Button.getText().toString())) {
			game.onRightAnswer();
			game.nextQuestion();
		} else {
			game.onWrongAnswer();
			game.retryQuestion();
		}
	}
}
