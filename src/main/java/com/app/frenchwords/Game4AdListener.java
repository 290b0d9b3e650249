package com.app.frenchwords;

import com.google.android.gms.ads.AdListener;

/**
 * Opens game4's end screen when its ad closes.
 */
class Game4AdListener extends AdListener {
	final game4 game;

	Game4AdListener(game4 game) {
		this.game = game;
	}

	@Override
	public void onAdClosed() {
		game.openEndgame();
	}
}
