/*
 * Passes every tap on its view to game5's toggleSound; it holds nothing but that game.
 */
package com.app.frenchwords;

import android.view.View;

class Game5SoundListener implements View.OnClickListener {
	final game5 game;

	Game5SoundListener(game5 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.toggleSound();
	}
}
