package com.app.frenchwords;

import com.google.android.gms.ads.AdListener;

/**
 * Opens game6's end screen when its ad closes.
 */
class Game6AdListener extends AdListener {
	final game6 game;

	Game6AdListener(game6 game) {
		this.game = game;
	}

	@Override
	public void onAdClosed() {
		game.openEndgame();
	}
}
