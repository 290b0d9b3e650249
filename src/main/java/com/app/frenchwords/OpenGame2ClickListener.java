/*
 * Starts game2 from the clicked view's context, then finishes MainActivity so pressing back does
 * not return to it.
 */
package com.app.frenchwords;

import android.content.Intent;
import android.view.View;

class OpenGame2ClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenGame2ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), game2.class);
		activity.startActivityForResult(intent, 0);
		activity.finish();
	}

}
