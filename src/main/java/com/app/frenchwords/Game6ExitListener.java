package com.app.frenchwords;

import android.view.View;

/**
 * Leaves the game for the start screen, as the back key does.
 */
class Game6ExitListener implements View.OnClickListener {
	final game6 game;

	Game6ExitListener(game6 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.onBackPressed();
	}
}
