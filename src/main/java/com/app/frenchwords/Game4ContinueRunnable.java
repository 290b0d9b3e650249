package com.app.frenchwords;

/**
 * Runs after the 3 second wait: shows the ad, or the end screen when none is loaded.
 */
class Game4ContinueRunnable implements Runnable {
	final game4 game;

	Game4ContinueRunnable(game4 game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.showAdThenFinish();
	}
}
