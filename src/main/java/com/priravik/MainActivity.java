/*
 * Home screen: starts the Mobile Ads SDK, loads a banner, and opens each generator or info screen
 * from buttons and the menu. It also gates use behind the license: onCreate starts Eula for a
 * result unless the default shared preferences hold "Agreed" under the key "license".
 * onActivityResult stores an agreement, or finishes on any other answer or on missing data. prefs
 * is assigned before Eula starts, so onActivityResult can use it.
 */
package com.priravik;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends Activity {
	SharedPreferences prefs;
	/**
	 * Preference key; the stored value is the answer string returned by Eula.
	 */
	String license="license";
private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
		    @Override
		    public void onInitializationComplete(InitializationStatus initializationStatus) {
		    }
		});

		mAdView = findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loads the banner into the adView2 view of the layout.
		mAdView.loadAd(adRequest);
//-------------------------------------------------------------

prefs=PreferenceManager.getDefaultSharedPreferences(this);		
	// Until the license is agreed, every start asks for it first.
	if (!prefs.getString(license, "").equals("Agreed")) {
		Intent intent = new Intent(this, Eula.class);
		// onActivityResult does not check request code 0; it acts on any returned result.
		startActivityForResult(intent, 0);
	}
		
	}
	
	
	
//=============Actions bar functions=============================
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	/**
	 * about and help2 open info screens; any other item goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		   // Handle item selection
		   switch (item.getItemId()) {
		     
		      

		        case R.id.about:
		            about();
		           return true;
		       case R.id.help2:
				help1();
				return true;
		      
		        default:
		            return super.onOptionsItemSelected(item);

		   }
		}
	//===================Actions bar functions===============================

	@Override 
	 protected void onActivityResult (int requestCode, int resultCode, Intent data){
	   super. onActivityResult(requestCode, resultCode, data);   
	   
	   // Null data means Eula closed without an answer, and the outer else then ends this screen.
	   if (data != null && data.getExtras().containsKey(Eula.RESULTS)){
		    String answer = data.getStringExtra(Eula.RESULTS);
				if (   answer.equals("Agreed")){
				 	
					//-----Remember that the license was agreed--------------------
					 SharedPreferences.Editor edit = prefs.edit();
			            // commit writes synchronously, so the agreement is stored before the next
			            // start checks it.
			            edit.putString(license, answer );
			            edit.commit();
					} 
					else {
			                   // Any answer other than "Agreed" closes the home screen as well.
			                   finish();}
	   }
	   else {
		   finish();
	   }}
       
//======================================================= 
public void exit(){
	  // Opens GgAds and finishes this screen, so back from GgAds does not return here.
	  Intent intent = new Intent(this, GgAds.class); 
	  startActivityForResult(intent,1);	// the request code!
	  finish();
	   }


//======================================================= 
public void integers(View v) { // Generate Integers
	// Each button handler takes a View so the layout's onClick attribute can bind it, and each
	// opens one screen.
	Intent intent = new Intent(this, RandomIntegers.class);
	startActivity(intent);
}

public void floats(View v) { // Generate Floats
	Intent intent = new Intent(this, RandomFloats.class);
	startActivity(intent);
}

public void binaries(View v) { // Binary Sequences
	Intent intent = new Intent(this, BinSequence.class);
	startActivity(intent);
}
public void saved(View v) { // Saved Sequences
	Intent intent = new Intent(this, SavedSequences.class);
	startActivity(intent);
}

//====================Actions functions====================
public void about() {
	Intent intent = new Intent(this, About.class); 
	   
	startActivity(intent);
	}

/**
 * Two overloads open MyApps: this one serves a layout click, and the one without arguments serves
 * calls from code.
 */
public void myapps(View view) {
	Intent intent = new Intent(this, MyApps.class); 
	startActivity(intent);
	}
public void myapps() {
	Intent intent = new Intent(this, MyApps.class); 
	startActivity(intent);
	}

public void face() {
	Intent intent = new Intent(this, Face.class); 
	   
	startActivity(intent);
	}
public void help1() {
	Intent intent = new Intent(this, Help1.class); 
	   
	startActivity(intent);
	}

//====================Actions functions====================
	

//====================Menu 3 dots bottom button============
public void openmen(View v ){
	
    // Lets an on-screen button open the same options menu as the action bar.
    openOptionsMenu();

}





 

}
