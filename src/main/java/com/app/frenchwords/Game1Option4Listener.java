package com.app.frenchwords;

import android.view.View;

/**
 * The fourth answer button of game1: a right answer scores and moves to the next stage, a wrong
 * one shows the same question again.
 */
class Game1Option4Listener implements View.OnClickListener {
	final game1 game;

	Game1Option4Listener(game1 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetChoiceBackgrounds();

		if (game.currentCorrectAnswer.equals(game.choiceButton4.getText().toString())) {
			game.onCorrectSound();
			game.nextQuestion();
		} else {
			game.onWrongSound();
			game.retryQuestion();
		}
	}
}
