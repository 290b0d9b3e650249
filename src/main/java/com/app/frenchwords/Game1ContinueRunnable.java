package com.app.frenchwords;

/**
 * Runs after the 3 second wait: shows the ad, or the end screen when none is loaded.
 */
class Game1ContinueRunnable implements Runnable {
	final game1 game;

	Game1ContinueRunnable(game1 game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.showAdThenEnd();
	}
}
