package com.app.frenchwords;

import com.google.android.gms.ads.AdListener;

/**
 * Opens game3's end screen when its ad closes.
 */
class Game3AdListener extends AdListener {
	final game3 game;

	Game3AdListener(game3 game) {
		this.game = game;
	}

	@Override
	public void onAdClosed() {
		game.openEndgameActivity();
	}
}
