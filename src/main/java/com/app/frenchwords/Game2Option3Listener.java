package com.app.frenchwords;

import android.view.View;

/**
 * The third answer button of game2: a right answer scores and moves to the next stage, a wrong
 * one shows the same question again.
 */
class Game2Option3Listener implements View.OnClickListener {
	final game2 game;

	Game2Option3Listener(game2 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.resetChoiceBackgrounds();

		if (game.correctAnswer.equals(game.choice3Button.getText().toString())) {
			game.onRightAnswer();
			game.nextQuestion();
		} else {
			game.onWrongAnswer();
			game.retryQuestion();
		}
	}
}
