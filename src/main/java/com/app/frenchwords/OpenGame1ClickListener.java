/*
 * Opens game1 on click and finishes MainActivity, so it is removed from the back stack rather than
 * left beneath.
 */
package com.app.frenchwords;

import android.content.Intent;
import android.view.View;

class OpenGame1ClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenGame1ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), game1.class);
		activity.startActivityForResult(intent, 0);
		activity.finish();
	}

}
