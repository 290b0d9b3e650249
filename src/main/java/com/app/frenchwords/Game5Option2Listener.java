package com.app.frenchwords;

import android.view.View;

/**
 * The second answer button of game5: a right answer scores and moves to the next stage, a wrong
 * one shows the same question again.
 */
class Game5Option2Listener implements View.OnClickListener {
	final game5 game;

	Game5Option2Listener(game5 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetOptionBackgrounds();

		if (game.correctAnswer.equals(game.option2Button.getText().toString())) {
			game.playRightFeedback();
			game.nextQuestion();
		} else {
			game.playWrongFeedback();
			game.retryQuestion();
		}
	}
}
