/*
 * Passes every tap on its view to game6's toggleSound; it holds nothing but that game.
 */
package com.app.frenchwords;

import android.view.View;

class Game6SoundListener implements View.OnClickListener {
	final game6 game;

	Game6SoundListener(game6 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.toggleSound();
	}
}
