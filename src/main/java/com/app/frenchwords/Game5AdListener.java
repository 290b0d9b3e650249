package com.app.frenchwords;

import com.google.android.gms.ads.AdListener;

/**
 * Opens game5's end screen when its ad closes.
 */
class Game5AdListener extends AdListener {
	final game5 game;

	Game5AdListener(game5 game) {
		this.game = game;
	}

	@Override
	public void onAdClosed() {
		game.openEndgame();
	}
}
