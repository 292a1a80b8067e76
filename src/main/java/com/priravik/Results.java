/*
 * Shows the lists built by RandomIntegers and lets the user copy them to the clipboard or save
 * them to a text file; a banner ad is also loaded. onCreate reads the String[] from the LIST extra
 * into sequences, which save, savefile and copy all share. Saving takes two taps of the same
 * button. The first tap reveals the filename field. The second checks the name, picks a folder,
 * sets path and calls savefile, which writes the file and closes the screen.
 */
package com.priravik;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Results extends Activity {

	private AdView mAdView;
	
	String[] sequences;
	
	EditText filename;

	/**
	 * False until the first save tap has shown the filename field; it is never reset here.
	 */
	boolean ready = false;

	Button button;

	/**
	 * Target file, set by save just before it calls savefile; savefile relies on it being set.
	 */
	File path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results);

		// banner
		 MobileAds.initialize(this, new OnInitializationCompleteListener() {
		 @Override
		 public void onInitializationComplete(InitializationStatus
		 initializationStatus) {
		 }
		 });
		
		 mAdView = findViewById(R.id.adView1);
		 AdRequest adRequest = new AdRequest.Builder().build();
		 mAdView.loadAd(adRequest);

		 filename = findViewById(R.id.editText001);
		 button = findViewById(R.id.button001);

		 TextView textview = findViewById(R.id.TextView001);
		 textview.setText("");
		
		 Intent intent = getIntent();
		 sequences = intent.getStringArrayExtra(RandomIntegers.LIST);
		
		 for (int r = 0; r < sequences.length; r++) {
		 // Each entry already ends in "\n", so the extra " \n" adds a line holding one space
		 // between lists.
		 textview.append(sequences[r] + " \n");
		 }

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.results, menu);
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
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Puts the file under Documents/RandomSequences on external storage when that is mounted,
	 * otherwise under RandomSequences in the app's private files folder; SavedSequences looks in
	 * the same two folders. An existing file is never overwritten: the user gets a toast and can
	 * type another name.
	 */
	public void save(View view) {

		if (!ready) {
			filename.setVisibility(View.VISIBLE);
			button.setText("Save as:");
			ready = true;
		} else {
			// save the file

			if (filename.getText().length() < 1) {
				CharSequence text = "You have to specify a filename";
				int duration = Toast.LENGTH_LONG;

				Toast toast = Toast.makeText(getApplicationContext(), text,
						duration);
				toast.show();
			} else {

				File root = new File(Environment.getExternalStorageDirectory()
						+ File.separator);

				String state = Environment.getExternalStorageState();
				if (state.equals(Environment.MEDIA_MOUNTED)) {
					File parent = new File(root.toString() + File.separator
							+ "Documents" + File.separator + "RandomSequences"
							+ File.separator);
					if (parent.exists()) {
						path = new File(parent.toString() + File.separator
								+ filename.getText().toString());
					} else {
						// Creates the folder, and any missing parents, before the file path is
						// built inside it.
						parent.mkdirs();
						path = new File(parent.toString() + File.separator
								+ filename.getText().toString());
					}

					if (path.exists()) {
						CharSequence text = "Filename exists. Choose a different filename";
						int duration = Toast.LENGTH_LONG;

						Toast toast = Toast.makeText(getApplicationContext(),
								text, duration);
						toast.show();
					} else {
						savefile();
					}
				} else {
					File parent = new File(getFilesDir().toString()
							+ File.separator + "RandomSequences"
							+ File.separator);
					if (parent.exists()) {
						path = new File(parent.toString() + File.separator
								+ filename.getText().toString());
					} else {
						parent.mkdirs();
						path = new File(parent.toString() + File.separator
								+ filename.getText().toString());
					}

					if (path.exists()) {
						CharSequence text = "Filename exists. Choose a different filename";
						int duration = Toast.LENGTH_LONG;

						Toast toast = Toast.makeText(getApplicationContext(),
								text, duration);
						toast.show();
					} else {
						savefile();
					}
				}
			}

		}

	}

	public void savefile() {

		try {
			// Opened in append mode, though save calls this only after finding that path does not
			// exist, so each save starts a new file.
			BufferedWriter writer = new BufferedWriter(new FileWriter(path,
					true));// true:
							// append

			for (int r = 0; r < sequences.length; r++) {
				writer.append(sequences[r]);
				writer.newLine();
			}

			writer.flush();
			writer.close();
			// The screen closes only after a successful write; on IOException it stays open and
			// shows the exception text.
			Results.this.finish();
		} catch (IOException e) {
			CharSequence text = e.toString();
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();
		}

	}

	public void copy(View view) {
		String text = "";
		// Each list is preceded by "\n", so the copied text starts with an empty line. Because
		// entries also end in "\n", lists are separated by blank lines.
		for (int r = 0; r < sequences.length; r++) {
			text = text + "\n" + sequences[r];
		}

		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Random Sequence", text);
		clipboard.setPrimaryClip(clip);

		CharSequence toastText = "The sequences are successfully copied to clipboard.";
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(getApplicationContext(), toastText,
				duration);
		toast.show();
	}

}
