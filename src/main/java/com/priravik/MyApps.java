/*
 * Shows a remote page in a WebView with JavaScript on and allowed to open windows, with a menu
 * whose finish item closes the screen.
 */
package com.priravik;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class MyApps extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_apps);
		
	WebView webview = findViewById(R.id.webview002);
	webview.getSettings().setJavaScriptEnabled(true);
	webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	// The page is fetched over the network each time onCreate runs. No WebViewClient is set, so
	// links the user follows may open in another app.
	webview.loadUrl("https://storage.example/MyApps/index4.html");

	 
	}

//------------------------------------------------------------------
//--- the action bar menu ----
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.my_apps, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		   // Handle item selection
		   switch (item.getItemId()) {
		     
		       // Only finish is handled here; other items go to the default Activity handling.
		       case R.id.finish:
		          finish();
		           return true;
		       
		      
		        default:
		            return super.onOptionsItemSelected(item);

		   }
		}

//--------------------------------------------------------------------
	
	  
}
