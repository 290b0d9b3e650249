/*
 * Forwards each click to toggleSound on the held game3 instance.
 */
package com.app.frenchwords;

import android.view.View;

class Game3SoundListener implements View.OnClickListener {
	final game3 game;

	Game3SoundListener(game3 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.toggleSound();
	}
}
