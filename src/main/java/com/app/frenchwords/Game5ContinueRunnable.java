package com.app.frenchwords;

/**
 * Runs after the 3 second wait: shows the ad, or the end screen when none is loaded.
 */
class Game5ContinueRunnable implements Runnable {
	final game5 game;

	Game5ContinueRunnable(game5 game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.showAdOrEnd();
	}
}
