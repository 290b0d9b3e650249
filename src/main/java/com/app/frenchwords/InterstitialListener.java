package com.app.frenchwords;

import com.google.android.gms.ads.AdListener;

/**
 * Opens game7's end screen when its ad closes.
 */
class InterstitialListener extends AdListener {
	final game7 game;

	InterstitialListener(game7 game) {
		this.game = game;
	}

	@Override
	public void onAdClosed() {
		game.openEndgame();
	}
}
