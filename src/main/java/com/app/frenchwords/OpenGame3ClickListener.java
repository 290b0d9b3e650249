/*
 * Launches game3 with request code 0 and immediately finishes MainActivity, leaving game3 without
 * that activity beneath it.
 */
package com.app.frenchwords;

import android.content.Intent;
import android.view.View;

class OpenGame3ClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenGame3ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), game3.class);
		activity.startActivityForResult(intent, 0);
		activity.finish();
	}

}
