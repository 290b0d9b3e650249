package com.app.frenchwords;

import android.view.View;

/**
 * Quit does not close anything itself. It only shows the daily dialog.
 */
class QuitClickListener implements View.OnClickListener {
	final game7 game;

	QuitClickListener(game7 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.showDailyDialog();
	}
}
