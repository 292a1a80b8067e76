/*
 * Builds random binary sequences from the user's input and hands them to the Results screen.
 * onCreate binds the input fields and hides the unfair-probability row, and show makes that row
 * match the checkbox. done calls check, which validates the fields and sets seqCount, syms and
 * degree; done then reads those fields, so check must succeed first. Each symbol compares a
 * uniform draw in [0,1) with degree, and each finished sequence becomes one labelled string in
 * list, sent under LIST.
 */
package com.priravik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class BinSequence extends Activity {
/**
 * Threshold for each symbol: a draw at or above it gives 1, so 1/2 makes both symbols equally
 * likely. The (double) cast keeps 1/2 from being integer division, which would give 0.
 */
double degree = (double)1/2;	
EditText seqs, symbols, unfairdegree;
CheckBox unfair;
int seqCount ;
int syms;
TextView unfairtext;
/**
 * Extra key for the generated string array; RandomFloats uses the same key string, so Results
 * reads both screens' output the same way.
 */
public final static String LIST = "com.randomsequences.LIST";
String [] list;
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binary);
	
		seqs = findViewById(R.id.editText32) ;
		seqs.setSingleLine(true);
		seqs.setBackgroundResource(R.drawable.rect);
		symbols = findViewById(R.id.editText33) ;
		symbols.setSingleLine(true);
		symbols.setBackgroundResource(R.drawable.rect);
		unfair = findViewById(R.id.checkBox31);
		unfairtext = findViewById(R.id.textView34);
		unfairdegree =findViewById(R.id.editText34);
		unfairdegree.setSingleLine(true);
		unfairdegree.setBackgroundResource(R.drawable.rect);
		
		// INVISIBLE, unlike GONE, keeps the row's space, so the layout does not shift when show
		// makes it visible.
		unfairtext.setVisibility(View.INVISIBLE);
		unfairdegree.setVisibility(View.INVISIBLE);
	}

	//--- the action bar menu ----
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bin_sequence, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		   // Handle item selection
		   switch (item.getItemId()) {
		     
		       case R.id.finish:
		          finish();
		           return true;
		       case R.id.help1:
				help1();
				return true;
		      
		        default:
		            return super.onOptionsItemSelected(item);

		   }
		}
	
	/**
	 * Makes the unfair label and field visible exactly when the checkbox is checked, and hides
	 * them otherwise.
	 */
	public void show(View v){
		
		if (unfair.isChecked()){
			unfairtext.setVisibility(View.VISIBLE);
			unfairdegree.setVisibility(View.VISIBLE);
		}
		else {
			unfairtext.setVisibility(View.INVISIBLE);
			unfairdegree.setVisibility(View.INVISIBLE);
	        
		}
	}
	/**
	 * On success leaves seqCount, syms and degree set for done; each failure shows a long toast
	 * and returns false.
	 */
	public boolean check(){
		if( (seqs.getText().toString().length() <  1) || (symbols.getText().toString().length() < 1) ){
			Toast.makeText(getApplicationContext(),
					"You have to specify the number of sequences and the number of symbols in each sequence." +
					" Modify the number of sequences and the number of symbols in each one.", Toast.LENGTH_LONG).show();
			return false;
		   
		}
		else {
			// The product is taken in double so two large counts cannot overflow int before the
			// limit check; the counts are cast from it, so a count past the int range reaches
			// that check too.
			double a = Double.parseDouble(seqs.getText().toString());
			double b = Double.parseDouble(symbols.getText().toString());
			// The casts truncate, so an entry such as 2.7 gives 2.
			seqCount = (int) a;
			syms = (int) b;
			// A fraction such as 0.5 also truncates to 0 and is rejected here.
			if ( (seqCount == 0) || (syms == 0) )	{
				
				Toast.makeText(getApplicationContext(),
						"The number of sequences and the number of symbols in each sequence"
								+ " may not be zero", Toast.LENGTH_LONG).show();
				return false;
			}
			// Uses the untruncated values: 400 sequences of 250 symbols (exactly 100,000) pass,
			// while 401 of 250 fail.
			if (a*b > 100000){
			Toast.makeText(getApplicationContext(),
					"For compatibility reasons you have to generate less than 100,000 symbols each time", Toast.LENGTH_LONG).show();
			return false;
		}
			else{
				if (unfair.isChecked()){
					if (unfairdegree.getText().toString().length() <1 ){
						Toast.makeText(getApplicationContext(),
								"You have to specify the unfair probability", Toast.LENGTH_LONG).show();
						return false;
					}	
					// The entry is divided by 10, so typing 3 gives degree 0.3, and each symbol is
					// 1 with probability 0.7.
					degree=Double.parseDouble(unfairdegree.getText().toString())/10;
					return true;
				}
				else {
				    // Resetting here keeps an earlier unfair degree from carrying over once the
				    // box is unchecked.
				    degree = (double)1/2;
				    return true;
				}
			}
			
			
		}
	}

	/**
	 * Generates nothing unless check succeeds, since the loops read the counts and degree check
	 * has just set.
	 */
	public void done(View v){
		
		if (check() ){
		        // A fresh array on each press, so output from an earlier press is never mixed in.
		        list = new String [seqCount];
			
			for (int i=0;i<seqCount;i++){
				// Labels are 1-based: the third sequence of four symbols looks like "#3 > 0110 <".
				String seq ="#"+Integer.toString(i+1)+" > ";
			
			for (int j=0;j<syms;j++){
				
				double a=Math.random();
				// Because the draw is below 1, degree 0 makes every symbol 1 and degree 1 makes
				// every symbol 0.
				if (a>=degree)
			    seq=seq+"1";
				else
				seq=seq+"0";	
				
        
			}
			list[i]=seq+" <";
			}
		Intent intent = new Intent(this, Results.class); 
		intent.putExtra(LIST, list);
		startActivity(intent);
		}
}


	//--- to start the help page

		public void help1() {
		// Opens the help screen; it is reached from the help1 menu item.
		Intent intent = new Intent(this, Help1.class); 
		   
			startActivity(intent);
			}
		

		
}
