/*
 * Lists saved sequence files from the two folders Results writes to and lets the user open or
 * delete one. show runs once from onCreate. It gathers files from the app's private
 * RandomSequences folder first, then from Documents/RandomSequences on external storage, and adds
 * one radio button per file. The checked button's id is an index into fi, the array of full paths:
 * viewing passes that path to ViewSaved under FILETOVIEW, and deleting removes that file.
 */
package com.priravik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class SavedSequences extends Activity {

	public final static String FILETOVIEW = "com.randomsequences.FILETOVIEW";

	/**
	 * files holds full path strings and fileslist the matching File objects, filled in the same
	 * order so index r refers to one file in both.
	 */
	ArrayList<String> files = new ArrayList<String>();
	ArrayList<File> fileslist = new ArrayList<File>();

	RadioGroup radiogroup;
	Button button401, button1;
	TextView textview;

	/**
	 * True between the first and second tap of the delete button.
	 */
	boolean conf = false;

	String[] fi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved_sequences);

		this.button1 = findViewById(R.id.button1);
		this.button401 = findViewById(R.id.button401);
		this.radiogroup = findViewById(R.id.radioGroup41);

		this.textview = findViewById(R.id.textView401);
		this.textview.setVisibility(View.INVISIBLE);

		show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.saved__sequences, menu);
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

	public void show() {

		// internal memory:
		File parent = new File(getFilesDir() + File.separator
				+ "RandomSequences");
		
		// listFiles gives null when the folder is missing or is not a directory, so both existence
		// and null are checked before the loop; only regular files are listed.
		File list1[] = parent.listFiles();
		if (parent.exists() && list1 != null) {
			for (int f = 0; f < list1.length; f++) {
				if (list1[f].isFile()) {
					files.add(list1[f].toString());
					fileslist.add(list1[f]);
				}
			}
		}


		// external memory:
		parent = new File(Environment.getExternalStorageDirectory()
				+ File.separator + "Documents" + File.separator
				+ "RandomSequences");
		File list2[] = parent.listFiles();
		if (parent.exists() && list2 != null) {
			for (int f = 0; f < list2.length; f++) {
				if (list2[f].isFile()) {
					files.add(list2[f].toString());
					fileslist.add(list2[f]);
				}
			}
		}

		int size = files.size();

		if (size > 0) {
			fi = new String[size];
			files.toArray(fi);

			for (int r = 0; r < size; r++) {
				RadioButton newRadioButton = new RadioButton(this);

				// Ids run from 0 to size - 1, matching positions in fi, which lets viewsaved and
				// deletesaved use the checked id directly as an index. Only the file name is
				// shown, not the full path.
				newRadioButton.setId(r);
				newRadioButton.setText(fileslist.get(r).getName());
				newRadioButton.setTextSize(17);
				radiogroup.addView(newRadioButton);
			}

		} else {
			// With no saved files, the message text is shown instead of an empty group.
			textview.setVisibility(View.VISIBLE);
		}

	}

	public void viewsaved(View view) {

		int selectfile = radiogroup.getCheckedRadioButtonId();

		// getCheckedRadioButtonId returns -1 when nothing is checked, which leads to the toast.
		if (selectfile > -1) {
			String fileToView = fi[selectfile];

			Intent intent = new Intent(SavedSequences.this, ViewSaved.class);
			intent.putExtra(FILETOVIEW, fileToView);
			startActivity(intent);
		} else {
			CharSequence text = "Select one saved sequence.";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();
		}

	}

	/**
	 * Two-tap delete. The first tap hides button401 and asks for confirmation. The second tap
	 * deletes the checked file, if any, and closes the screen; a toast tells when it could not.
	 */
	public void deletesaved(View view) {

		if (conf) { // delete
			int selectfile = radiogroup.getCheckedRadioButtonId();

			if (selectfile > -1) {
				File delete = new File(fi[selectfile]);
				if (!delete.delete()) {
					Toast.makeText(getApplicationContext(), "The sequence could not be deleted.", Toast.LENGTH_LONG).show();
				}
			}

			// The button label and button401 are restored. The screen then closes instead of
			// rebuilding the list, so a deleted file is not left showing.
			button401.setVisibility(View.VISIBLE);
			button1.setText("Delete");

			conf = false;
			SavedSequences.this.finish();
		} else {
			button401.setVisibility(View.INVISIBLE);
			button1.setText("Confirm Delete");
			conf = true;
		}

	}
}
