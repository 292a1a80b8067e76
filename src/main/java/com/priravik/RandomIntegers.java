/*
 * Builds lists of random integers from four text fields (lower bound, upper bound, numbers per
 * list, number of lists) and a "unique" checkbox, then hands them to the Results screen. done runs
 * check first, which reads the checkbox into un and rejects empty, out-of-int-range, inverted or
 * oversized input with a toast. Only when check passes does done parse the fields again and draw
 * the numbers. Each list becomes one string such as "#1 > 4, 9, 2 < \n", and the whole array goes
 * to Results under the LIST key. The options menu opens the help screen or closes this one.
 */
package com.priravik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class RandomIntegers extends Activity {

	/**
	 * Extra key under which done stores the String[] of formatted lists; Results reads the array
	 * back with the same key.
	 */
	public final static String LIST = "com.randomsequences.LIST";

	EditText from, to, cardinality, seqnum;

	CheckBox unique, unfair;

	/**
	 * Unique-mode flag, set by check from the checkbox on every call, so done sees the box's
	 * current state.
	 */
	boolean un;

	Button done1;

	double degree;

	/**
	 * One formatted string per generated list, indexed by list number minus one.
	 */
	String list[];

	/**
	 * card is the count of numbers per list, fr and t are the inclusive bounds, and seqs is the
	 * list count; check fills them and done parses them again.
	 */
	int card, fr, t, seqs, unfrom, unto;

	TextView textview7, textview8, textview9, textview10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integers);

		from = findViewById(R.id.editText01);
		from.setSingleLine(true);
		from.setBackgroundResource(R.drawable.rect);
		to = findViewById(R.id.editText02);
		to.setSingleLine(true);
		to.setBackgroundResource(R.drawable.rect);
		cardinality = findViewById(R.id.editText3);
		cardinality.setSingleLine(true);
		cardinality.setBackgroundResource(R.drawable.rect);

		unique = findViewById(R.id.checkBox1);

		done1 = findViewById(R.id.button1);

		seqnum = findViewById(R.id.editText07);
		seqnum.setSingleLine(true);
		seqnum.setBackgroundResource(R.drawable.rect);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.random_integers, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.help1:
			help1();
			return true;
		case R.id.finish:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void done(View view) {

		if (check()) {

			card = Integer.parseInt(cardinality.getText().toString());
			seqs = Integer.parseInt(seqnum.getText().toString());
			fr = Integer.parseInt(from.getText().toString());
			t = Integer.parseInt(to.getText().toString());

			list = new String[seqs];

			for (int r = 0; r < seqs; r++) {
				// Values already drawn for this list, used only in unique mode to detect repeats.
				// A new list is made per row, so uniqueness holds within a list, not across lists.
				ArrayList<Integer> s = new ArrayList<Integer>();

				// Each row opens with its 1-based number, e.g. "#3 > " for r = 2.
				String result = "#" + Integer.toString(r + 1) + " > ";
				for (int c = 0; c < card; c++) {
					long range = (long) t - fr;
					// Math.random() is in [0.0, 1.0), so value is in [0, range + 1). The "#" format
					// rounds down to a whole number, so each of fr..t is equally likely. With fr=1
					// and t=10, range is 9 and a value of 9.6 formats as "9", giving 10. The
					// range is a long, as t - fr can pass the largest int.
					double value = Math.random() * (range + 1);
					DecimalFormat df = new DecimalFormat("#");
					df.setRoundingMode(RoundingMode.FLOOR);
					// The formatted floor is at most range, so the sum never passes t. With fr =
					// -2147483648 and t = 2147483647, the largest result is fr + 4294967295 =
					// 2147483647, which still fits the int cast.
					int number = (int) (fr + Long.parseLong(df.format(value)));
					if (un) {
						// A repeated number is dropped and the slot drawn again. This ends because
						// check allows unique mode only when the range holds at least card values.
						if (checkunique(s, number)) {
							s.add(number);
							// Every number but the last is followed by ", ", and the last by " <
							// ", which closes the row; with card = 0 the row holds only its "#n >
							// " prefix.
							if (c < (card - 1)) {
								result = result + Integer.toString(number)
										+ ", ";
							} else {
								result = result + Integer.toString(number)
										+ " < ";
							}
						} else {
							// Offsets the loop's c++ so the same position is filled on the next
							// pass; nothing is appended for the rejected draw.
							c = c - 1; // repeat current value

						}
					} else {
						if (c < (card - 1)) {
							result = result + Integer.toString(number) + ", ";
						} else {
							result = result + Integer.toString(number) + " < ";
						}
					}

				}
				// The trailing newline lets Results and the saved file show one list per line.
				list[r] = result + "\n";
			}
			Intent intent = new Intent(RandomIntegers.this, Results.class);
			intent.putExtra(LIST, list);
			startActivity(intent);
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, each with its own toast: missing
	 * list count, missing bounds, missing per-list count, a value outside int, from not below to,
	 * unique lists longer than the range, and more than 90000 numbers in all. integerscheck runs
	 * before the Integer.parseInt calls, so a value like 3000000000 yields a toast rather than a
	 * NumberFormatException.
	 */
	public boolean check() {

		if (unique.isChecked()) {
			un = true;
		} else {
			un = false;
		}

		if (seqnum.getText().length() < 1) {
			CharSequence text = "Specify the number of sequences you want to generate";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();
			return false;
		}

		if (from.getText().toString().length() < 1
				|| to.getText().toString().length() < 1) {
			CharSequence text = "You have to fill the fields of \"from\" and \"to\" number";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();
			return false;
		}

		if (cardinality.getText().length() < 1) {
			CharSequence text = "You have to specify how many random numbers you want in each sequence";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();
			return false;
		}

		if (!integerscheck()) {
			CharSequence text = "Integer values must be between -2,147,483,648 and 2,147,483,647.";

			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();

			return false;
		}

		fr = Integer.parseInt(from.getText().toString());
		t = Integer.parseInt(to.getText().toString());

		if (fr >= t) {
			CharSequence text = "The value of \"from number\" has to be smaller than the value of \"to number\"";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();

			return false;
		}

		card = Integer.parseInt(cardinality.getText().toString());
		seqs = Integer.parseInt(seqnum.getText().toString());
		// The range size is worked out in long, as t - fr can pass the int maximum. With fr = 1
		// and t = 5 there are 5 possible values, so card = 6 is refused in unique mode.
		if (unique.isChecked() && (Math.abs((long) t - fr) + 1 < card)) {
			CharSequence text = "For unique choice of numbers, the numbers in each sequence many not more than the range of numbers. Chooce less numbers in each sequence or increase the range of numbers.";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();
			return false;
		}

		// The product is taken in long so large counts cannot wrap; card = 100000 and seqs =
		// 100000 give 10000000000 and are refused.
		if ((long) card * seqs > 90000) {
			CharSequence text = "For compatibility reasons you have to generate less than 90,000 numbers each time";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();
			return false;
		}
		return true;
	}

	/**
	 * Scans the numbers drawn so far and returns true when number is not among them. Each call
	 * costs O(s.size()), so filling a unique list of card numbers takes at least O(card^2)
	 * comparisons.
	 */
	public boolean checkunique(ArrayList<Integer> s, int number) {
		for (int c = 0; c < s.size(); c++) {
			if (s.get(c) == number) {
				return false;
			}
		}
		return true;
	}

	public void help1() {
		Intent help = new Intent(this, Help1.class);
		startActivity(help);
	}

	/**
	 * Parses all four fields as double, so values beyond int such as "3000000000" can be compared
	 * with the int bounds instead of throwing. Returns false if any value lies outside
	 * Integer.MIN_VALUE..Integer.MAX_VALUE.
	 */
	public boolean integerscheck() {
		double card = Double.parseDouble(cardinality.getText().toString());
		double seqs = Double.parseDouble(seqnum.getText().toString());

		double From = Double.parseDouble(from.getText().toString());
		double To = Double.parseDouble(to.getText().toString());

		if (card < Integer.MIN_VALUE || card > Integer.MAX_VALUE || seqs < Integer.MIN_VALUE
				|| seqs > Integer.MAX_VALUE || From < Integer.MIN_VALUE
				|| From > Integer.MAX_VALUE || To < Integer.MIN_VALUE || To > Integer.MAX_VALUE)
			return false;

		return true;
	}
}
