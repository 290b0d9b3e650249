package com.app.frenchwords;

import com.google.android.gms.ads.AdListener;

/**
 * Opens game2's end screen when its ad closes.
 */
class Game2AdListener extends AdListener {
	final game2 game;

	Game2AdListener(game2 game) {
		this.game = game;
	}

	@Override
	public void onAdClosed() {
		game.startEndGame();
	}
}
