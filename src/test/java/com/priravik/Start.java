/*
 * Walks a screen's view tree depth first and prints one line per visible view: its class name,
 * plus the shown text or hint for text views, or the last loaded address for web views.
 */
package com.priravik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: opens MainActivity, prints its screen, then opens and prints
 * the screen that it asks for, if any. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(home);
		// Null when the home screen asked for nothing; then only the home screen is printed.
		Intent next = shadowOf(home).getNextStartedActivity();
		if (next != null) {
			// The target class is loaded by the name in the intent; a class that is not an
			// activity throws.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			print(Robolectric.buildActivity(type, next).setup().get());
		}
	}

	static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName() + " ==");
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			line += " \"" + (text.getText().length() > 0 ? text.getText() : text.getHint()) + "\"";
		} else if (view instanceof WebView) {
			line += " " + shadowOf((WebView) view).getLastLoadedUrl();
		}
		// Hidden views are left out but their children are still visited, so a visible child of a
		// hidden group prints at its depth.
		if (view.getVisibility() == View.VISIBLE) {
			System.out.println(line);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
