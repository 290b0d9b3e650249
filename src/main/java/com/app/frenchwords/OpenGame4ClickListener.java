/*
 * Opens game4 on click; MainActivity is finished right after starting it, so it leaves the back
 * stack.
 */
package com.app.frenchwords;

import android.content.Intent;
import android.view.View;

class OpenGame4ClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenGame4ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), game4.class);
		activity.startActivityForResult(intent, 0);
		activity.finish();
	}

}
