/*
 * Generates sequences of random decimal numbers within a range, optionally all distinct within
 * each sequence, and sends them to Results under LIST. done resets pattern to "#" and calls check,
 * which validates the fields and appends a decimal part to the DecimalFormat pattern based on the
 * precision. done then draws each value, rounds it through that pattern and fixformat, and appends
 * it to a labelled string. With un set, a repeated value is dropped and the same position drawn
 * again.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RandomFloats extends Activity {
EditText from, to, seqnum, cardinality,precision;
/**
 * Parsed inputs shared by check and done: check fills them and done reads them.
 */
double fromValue ,toValue,degree;
int cardValue,seqCount,unfrom,unto,prec;
/**
 * Copied from the unique checkbox by check; done reads it to decide whether repeats are drawn
 * again.
 */
boolean un;	
TextView textview7,textview8,textview9,textview10;
String [] list;
CheckBox unique,unfair;
/**
 * DecimalFormat pattern; done resets it on every press because check only appends to it.
 */
String pattern;
Button done1;
/**
 * Same key string as BinSequence, so Results reads both screens' output the same way.
 */
public final static String LIST = "com.randomsequences.LIST";
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_floats);
		
		from = findViewById(R.id.editText301) ;
		from.setSingleLine(true);
		from.setBackgroundResource(R.drawable.rect);
		to = findViewById(R.id.editText302) ;
		to.setSingleLine(true);
		to.setBackgroundResource(R.drawable.rect);
		cardinality = findViewById(R.id.editText33) ;
		cardinality.setSingleLine(true);
		cardinality.setBackgroundResource(R.drawable.rect);
		unique = findViewById(R.id.checkBox31);
		done1=findViewById(R.id.button1);
		seqnum=findViewById(R.id.editText307);
		seqnum.setSingleLine(true);
		seqnum.setBackgroundResource(R.drawable.rect);
		precision=findViewById(R.id.editText311);
		precision.setSingleLine(true);
		precision.setBackgroundResource(R.drawable.rect);
		
		
	}

	//--- the action bar menu ----
	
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
	
	
	
public void done(View view){
		// Without this reset, a second press would add a second decimal part after the first.
		pattern ="#";
		if (check() ){
		// Parses the same text check has just parsed successfully with the same methods.
		cardValue = Integer.parseInt(cardinality.getText().toString());
		seqCount= Integer.parseInt(seqnum.getText().toString());
                fromValue = Double.parseDouble(from.getText().toString());
		toValue = Double.parseDouble(to.getText().toString());
		list = new String[seqCount];
		for (int jj=0; jj<seqCount;jj++)
		{
		// A fresh list for each sequence, so values are distinct within one sequence but may
		// repeat across sequences.
		ArrayList<Double> list_ids= new ArrayList<Double>();	
		String seq ="#"+Integer.toString(jj+1)+" > ";
		for (int i=0;i<cardValue;i++)
		{			    	
		 double d= toValue-fromValue;
		 // The draw is in [0,1), so r lies in [from, to): for from 1 and to 3, a draw of 0.25
		 // gives 1.5.
		 double c = Math.random() * d;
		 double r = fromValue + c;
                 // Rounds r to prec digits: with pattern "#.00", 1.2345 formats as "1.23", or as
                 // "1,23" where the locale uses a decimal comma, which fixformat turns back into a
                 // dot so parseDouble can read it.
                 double g = Double.parseDouble(fixformat(new DecimalFormat(pattern).format(r)));
		
		 if (un)
		     {

	             // A duplicate decrements i so the loop retries the same position; the retries end
	             // only because check rejects cardValue above the number of distinct rounded
	             // values.
	             if (checkunique(list_ids ,(g)))
	             {
	                    list_ids.add(g);
	                    // The last value closes the sequence with " < " instead of a comma; three
	                    // values give "#1 > 1.5, 2.25, 2.75 < ".
	                    if (i<cardValue-1)
	                        {seq=seq+Double.toString(g)+", ";}
	                    else
	                        {seq=seq+Double.toString(g)+" < ";}                  		
	                    }
			else
                        {i=i-1;}
		      }
       			else if(i<cardValue-1)
                            {seq=seq+Double.toString(g)+", ";}
        		else
                            {seq=seq+Double.toString(g)+" < ";
                            }
		   					
		
                             }
		// Each entry ends with a newline after the closing marker.
		list[jj]=seq+"\n";
	        }
		Intent intent = new Intent(this, Results.class); 
		intent.putExtra(LIST, list);
		startActivity(intent);


     		}

		}

	
/**
 * Checks the fields in order and stops with a toast at the first failure. On success un, prec,
 * cardValue, seqCount, fromValue and toValue are set, and pattern has its decimal part.
 */
public boolean check(){
            if (unique.isChecked())
        		{un=true;}
        	else {un=false;}

                // An empty precision defaults to 4, which makes the pattern "#.0000".
                if (precision.getText().length()<1)
		  {prec=4;}
		else 
		{prec = Integer.parseInt(precision.getText().toString());}
		// With precision 0 no point is added, so the pattern stays "#" and values round to whole
		// numbers.
		if (prec>0)
			{pattern=pattern+".";}
	        for (int i=0;i<prec;i++)
	         {pattern=pattern+"0";
		} // "#.000"
		// The count of sequences is checked before the range, so an empty count is the first
		// problem reported.
		if(seqnum.getText().length()<1)
		{Toast.makeText(getApplicationContext(),
				"Specify the number of sequences you want to generate", Toast.LENGTH_LONG).show();
		return false;}

		else if( (from.getText().toString().length() <  1) || (to.getText().toString().length() < 1)){
			Toast.makeText(getApplicationContext(),
					"You have to fill the fields of \"from\" and \"to\" number", Toast.LENGTH_LONG).show();
			return false;
		   
		}
		else {
			fromValue = Double.parseDouble(from.getText().toString());
			toValue = Double.parseDouble(to.getText().toString());
			// Equal bounds are rejected too, since the width to minus from must be positive.
			if (fromValue >= toValue)
                               	{
			   Toast.makeText(getApplicationContext(),
			    "The value of \"from number\" has to be smaller than the value of \"to number\"", Toast.LENGTH_LONG).show();
		           return false;
                               }
			else {
                              if (cardinality.getText().length()<1)
                               {
                                Toast.makeText(getApplicationContext(),
                                "You have to specify how many random numbers you want in each sequence", Toast.LENGTH_LONG).show();
                                return false;
                                }
                              else if (Double.parseDouble(cardinality.getText().toString())*Double.parseDouble(seqnum.getText().toString())>90000)
				{
				Toast.makeText(getApplicationContext(),
				"For compatibility reasons you have to generate less than 90,000 numbers each time. Modify the number of sequences and the number of symbols in each one.", Toast.LENGTH_LONG).show();
				return false;
				}
				else {
					cardValue = Integer.parseInt(cardinality.getText().toString());
					seqCount= Integer.parseInt(seqnum.getText().toString());
                                        // Count of distinct rounded values: from 1.5, to 4.2,
                                        // precision 2 gives 420-150+1 = 271. A "to" halfway
                                        // between two values counts the lower one, as draws stay
                                        // below "to".
                                        double range = Math.ceil(toValue*Math.pow(10,prec)-0.5) - Math.floor(fromValue*Math.pow(10,prec)+0.5) + 1;
					// With unique off, the range is ignored and repeats are allowed however narrow
					// it is.
					if ((unique.isChecked())&& range<cardValue)
					{
						 Toast.makeText(getApplicationContext(),
						 "For unique choise. Chooce less numbers in each sequence or increase the range of numbers.", Toast.LENGTH_LONG).show();
						 return false;
						 }
					return true;
		                               }
		                                }
		   	}
}

        /**
         * Linear scan over the values kept so far. get(i) is a Double and k a double, so ==
         * unboxes and compares values, not references.
         */
        public boolean checkunique(ArrayList<Double> list_ids , double k)
        {
           for (int i=0;i<list_ids.size();i++)
            {if (list_ids.get(i)==k)
                     return false;
            }
        return true;
        }

	//--- to start the help page

	public void help1() {
		Intent intent = new Intent(this, Help1.class); 
		   
			startActivity(intent);
			}
	/**
	 * Copies s one character at a time, replacing each comma with a dot, so "1,25" becomes "1.25".
	 * The pattern has no grouping, so any comma is the locale's decimal separator.
	 */
	public String fixformat (String s){
	String b="";
	char[] c= s.toCharArray();
	for (int i=0;i<c.length;i++)
		 { String f=Character.toString(c[i]);
		  if(f.equals(","))
		      f=".";
		  b=b+f;	
		     }
	return b;
	}
	
	}
