package com.app.frenchwords;

/**
 * Runs after the 3 second wait: shows the ad, or the end screen when none is loaded.
 */
class Game2ContinueRunnable implements Runnable {
	final game2 game;

	Game2ContinueRunnable(game2 game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.showAdOrEndGame();
	}
}
