package com.app.frenchwords;

import android.view.View;

/**
 * Every click on this view toggles sound through the game.
 */
class Game6NextListener implements View.OnClickListener {
	final game6 game;

	Game6NextListener(game6 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.toggleSound();
	}
}
