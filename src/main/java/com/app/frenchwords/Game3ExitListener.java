package com.app.frenchwords;

import android.view.View;

/**
 * Leaves the game for the start screen, as the back key does.
 */
class Game3ExitListener implements View.OnClickListener {
	final game3 game;

	Game3ExitListener(game3 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.onBackPressed();
	}
}
