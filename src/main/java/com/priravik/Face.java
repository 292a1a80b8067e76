package com.priravik;

import android.app.Activity;

/**
 * The screen that MainActivity.face() opens; it shows nothing.
 */
public class Face extends Activity {
}
