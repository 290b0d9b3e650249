package com.app.frenchwords;

import android.view.View;

/**
 * The settings button shows the daily dialog.
 */
class SettingsClickListener implements View.OnClickListener {
	final game7 game;

	SettingsClickListener(game7 game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {

		game.showDailyDialog();
	}
}
