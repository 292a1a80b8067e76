package com.priravik;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the help text that describes each screen.
 */
public class Help1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help1);
	}
}
