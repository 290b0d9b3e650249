/*
 * Passes every tap on its view to game1's toggleSound; it holds nothing but that game.
 */
package com.app.frenchwords;

import android.view.View;

class SoundToggleListener implements View.OnClickListener {
	final game1 game;

	SoundToggleListener(game1 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.toggleSound();
	}
}
