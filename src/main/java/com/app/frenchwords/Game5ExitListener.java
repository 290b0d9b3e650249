package com.app.frenchwords;

import android.view.View;

/**
 * Leaves the game for the start screen, as the back key does.
 */
class Game5ExitListener implements View.OnClickListener {
	final game5 game;

	Game5ExitListener(game5 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.onBackPressed();
	}
}
