package com.app.frenchwords;

import com.google.android.gms.ads.AdListener;

/**
 * Opens game1's end screen when its ad closes.
 */
class AdCallback extends AdListener {
	final game1 game;

	AdCallback(game1 game) {
		this.game = game;
	}

	@Override
	public void onAdClosed() {
		game.openEndGame();
	}
}
