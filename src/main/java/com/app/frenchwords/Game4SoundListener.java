/*
 * Passes every tap on its view to game4's toggleSound; it holds nothing but that game.
 */
package com.app.frenchwords;

import android.view.View;

class Game4SoundListener implements View.OnClickListener {
	final game4 game;

	Game4SoundListener(game4 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.toggleSound();
	}
}
