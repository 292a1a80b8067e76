/*
 * Shows the activity_am_ads layout, like AmAds, but with no menu.
 */
package com.priravik;

import android.app.Activity;
import android.os.Bundle;

public class GgAds extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_am_ads);
	}

	
	
	
	
}
