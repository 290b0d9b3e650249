package com.app.frenchwords;

/**
 * Runs after the 3 second wait: shows the ad, or the end screen when none is loaded.
 */
class Game3ContinueRunnable implements Runnable {
	final game3 game;

	Game3ContinueRunnable(game3 game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.showAdThenEnd();
	}
}
