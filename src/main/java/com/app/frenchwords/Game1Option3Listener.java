package com.app.frenchwords;

import android.view.View;

/**
 * The third answer button of game1: a right answer scores and moves to the next stage, a wrong
 * one shows the same question again.
 */
class Game1Option3Listener implements View.OnClickListener {
	final game1 game;

	Game1Option3Listener(game1 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetChoiceBackgrounds();

		if (game.currentCorrectAnswer.equals(game.choiceButton3.getText().toString())) {
			game.onCorrectSound();
			game.nextQuestion();
		} else {
			game.onWrongSound();
			game.retryQuestion();
		}
	}
}
