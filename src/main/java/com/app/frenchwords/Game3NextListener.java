package com.app.frenchwords;

import android.view.View;

/**
 * Every click on this view toggles sound through the game.
 */
class Game3NextListener implements View.OnClickListener {
	final game3 game;

	Game3NextListener(game3 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.toggleSound();
	}
}
