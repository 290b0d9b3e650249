/*
 * Calls goToEndgame on the held game7 instance when run.
 */
package com.app.frenchwords;

class GameRunnable implements Runnable {
	final game7 game;

	GameRunnable(game7 game) {
		this.game = game;
	}

	@Override
	public void run() {
		game.goToEndgame();

	}
}
