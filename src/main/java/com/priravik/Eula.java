/*
 * Shows the bundled license page in a WebView and reports the user's answer to the caller as a
 * string extra under RESULTS. agreed sets "Agreed" and closes; disagreed shows a dialog and sets
 * "Disagreed" but keeps the screen open; back sets "Disagreed" and closes. Every answer uses
 * result code RESULT_FIRST_USER, so the caller tells them apart by the extra alone.
 */
package com.priravik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Eula extends Activity {
	/**
	 * MainActivity.onActivityResult reads the answer under this same constant.
	 */
	static final String RESULTS = "com.randomsequences.RESULTS";
	String result;
	AlertDialog alertDialog;
	/**
	 * Built anew on each disagreed call.
	 */
	AlertDialog.Builder alertDialogBuilder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eula);
		WebView webview = findViewById(R.id.webview);
		WebSettings settings = webview.getSettings();
//------------------------------------WebView Settings
		 settings.setJavaScriptEnabled(true);
		 settings.setAllowContentAccess(true);
		 settings.setAppCacheEnabled(true);
		 settings.setDomStorageEnabled(true);
		 settings.setUseWideViewPort(true);
         settings.setAllowFileAccess(true);
         
         
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webview.setWebViewClient(new WebViewClient());
		// Loads License.html from the app's assets folder.
		webview.loadUrl("file:///android_asset/License.html");
		
		

	}
//action bar

			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				// Inflate the menu; this adds items to the action bar if it is present.
				getMenuInflater().inflate(R.menu.eula, menu);
				return true;
			}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			   // Handle item selection
			   switch (item.getItemId()) {
			     
			       // Leaving through the menu returns whatever result was last set; before any
			       // answer there is none, and MainActivity then closes.
			       case R.id.finish:
			          finish();
			           return true;
			       
			      
			        default:
			            return super.onOptionsItemSelected(item);

			   }
			}
		public void agreed(View view){
			
			result ="Agreed";
			
			Intent intent = new Intent();
			
			intent.putExtra(RESULTS, result);
			// MainActivity ignores the result code and checks only the extra.
			setResult(Activity.RESULT_FIRST_USER, intent);
			
			finish();
			
		}
		public void disagreed(View view){
			alertDialogBuilder = new AlertDialog.Builder(this);
			
			
			alertDialogBuilder
			 .setMessage("You have to agree with the terms of the license in order to use the application");
			alertDialogBuilder.setInverseBackgroundForced(true);
			
			 alertDialogBuilder.setPositiveButton("OK",
					 new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// OK only dismisses the dialog; the license screen stays open so the
							// user can still agree.
							dialog.cancel();
						}
					});
					
					 alertDialogBuilder.create().show();
			
			// Sets the result without finishing, so a later agreed call replaces it with "Agreed".
			result ="Disagreed";
			
			
			Intent intent = new Intent();
			
			intent.putExtra(RESULTS, result);
			setResult(Activity.RESULT_FIRST_USER, intent);
			
			
		
		}
		@Override
		public void onBackPressed() {
			
			// Back counts as refusal, and finish delivers it so MainActivity closes too.
			result ="Disagreed";
			
			Intent intent = new Intent();
			
			intent.putExtra(RESULTS, result);
			setResult(Activity.RESULT_FIRST_USER, intent);
			finish();
			
			
		}
}
