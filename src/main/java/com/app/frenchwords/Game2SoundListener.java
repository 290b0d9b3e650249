/*
 * Passes every tap on its view to game2's toggleSound; it holds nothing but that game.
 */
package com.app.frenchwords;

import android.view.View;

class Game2SoundListener implements View.OnClickListener {
	final game2 game;

	Game2SoundListener(game2 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.toggleSound();
	}
}
