/*
 * Passes every tap on its view to game7's toggleSound; it holds nothing but that game.
 */
package com.app.frenchwords;

import android.view.View;

class SoundClickListener implements View.OnClickListener {
	final game7 game;

	SoundClickListener(game7 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.toggleSound();
	}
}
