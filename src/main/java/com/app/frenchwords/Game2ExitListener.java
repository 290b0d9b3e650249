package com.app.frenchwords;

import android.view.View;

/**
 * Leaves the game for the start screen, as the back key does.
 */
class Game2ExitListener implements View.OnClickListener {
	final game2 game;

	Game2ExitListener(game2 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.onBackPressed();
	}
}
