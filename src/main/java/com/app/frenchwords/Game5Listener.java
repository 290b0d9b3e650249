/*
 * Opens the game5 screen on click, then finishes MainActivity so it leaves the back stack.
 */
package com.app.frenchwords;

import android.content.Intent;
import android.view.View;

class Game5Listener implements View.OnClickListener {
	final MainActivity mainActivity;
	
	Game5Listener(MainActivity mA) {
	 mainActivity = mA;
	}

	public void onClick(View v) {
		Intent intent=new Intent(v.getContext(), game5.class);
		mainActivity.startActivityForResult(intent, 0);
		mainActivity.finish();
	}
}
