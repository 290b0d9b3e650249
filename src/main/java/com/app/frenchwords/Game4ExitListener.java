package com.app.frenchwords;

import android.view.View;

/**
 * Leaves the game for the start screen, as the back key does.
 */
class Game4ExitListener implements View.OnClickListener {
	final game4 game;

	Game4ExitListener(game4 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.onBackPressed();
	}
}
