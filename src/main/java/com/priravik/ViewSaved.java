/*
 * Reads the file whose path comes as an intent extra and shows its whole text in one text view.
 */
package com.priravik;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Shows the text of the saved file whose full path SavedSequences hands over under FILETOVIEW.
 */
public class ViewSaved extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_saved);

		TextView textview = findViewById(R.id.textView501);
		String file = getIntent().getStringExtra(SavedSequences.FILETOVIEW);
		try {
			// Decodes all bytes at once with the platform's default charset.
			textview.setText(new String(Files.readAllBytes(Paths.get(file))));
		} catch (IOException e) {
			// On a read failure the exception text is toasted and the view stays empty.
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}
}
