package com.app.frenchwords;

/**
 * Runs after the 3 second wait: shows the ad, or the end screen when none is loaded.
 */
class Game6ContinueRunnable implements Runnable {
	final game6 game;

	Game6ContinueRunnable(game6 game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.showAdThenEnd();
	}
}
