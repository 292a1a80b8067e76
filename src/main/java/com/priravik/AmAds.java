/*
 * Shows the activity_am_ads layout with an action bar menu whose finish item closes the screen.
 */
package com.priravik;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class AmAds extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_am_ads);
	}

	//--- the action bar menu ----
	
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.am_ads, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			   // Handle item selection
			   switch (item.getItemId()) {
			     
			       case R.id.finish:
			          finish();
			           return true;
			       
			      
			        default:
			            // Every item other than finish goes to the default Activity handling,
			            // which reports it as handled or not.
			            return super.onOptionsItemSelected(item);

			   }
			}

	
}
