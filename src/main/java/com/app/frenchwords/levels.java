/*
 * Acts as a router with no screen of its own: it matches the level name against six string
 * resources, starts the matching game and finishes itself.
 */
package com.app.frenchwords;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the game of the level that endgame stored in MainActivity.level, then closes.
 */
public class levels extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stays null when MainActivity.level matches none of the strings; then only finish runs.
		Class<?> game = null;
		if (getString(R.string.beg).equals(MainActivity.level)) game = game1.class;
		else if (getString(R.string.ele).equals(MainActivity.level)) game = game2.class;
		else if (getString(R.string.pre).equals(MainActivity.level)) game = game3.class;
		else if (getString(R.string.inter).equals(MainActivity.level)) game = game4.class;
		else if (getString(R.string.upper).equals(MainActivity.level)) game = game5.class;
		else if (getString(R.string.adv).equals(MainActivity.level)) game = game6.class;

		if (game != null) {
			startActivityForResult(new Intent(this, game), 0);
		}
		// Runs in every case, so levels does not stay open behind the game.
		finish();
	}
}
