/*
 * Drives the app's screens in a simulated Android runtime by clicking views and checking what
 * opens and what is toasted, saved or copied. The helpers chain together: start() clears the
 * licence screen, click() presses a view and opens the screen it asked for, type() fills fields,
 * and lines() and numbers() parse the results text. Field values stay on a screen between steps,
 * so later steps on the same form build on earlier ones.
 */
package com.priravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Starts the home screen and agrees on the licence screen that it opens. */
	static MainActivity start() {
		// setup() runs the create, start and resume steps, so by now the home screen has already
		// asked for the licence screen.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Eula eula = next(home, Eula.class);
		eula.findViewById(R.id.agree).performClick();
		// Until this runs, the home screen has not been handed the licence screen's answer.
		answer(home, eula);
		return home;
	}

	/** Hands the licence screen's result back to the home screen, as the host does when it closes. */
	static void answer(MainActivity home, Eula eula) {
		// Delivers the result to the home screen's result callback, matched by the licence
		// screen's starting intent; the code and data are whatever the licence screen set.
		shadowOf(home).receiveResult(eula.getIntent(), shadowOf(eula).getResultCode(), shadowOf(eula).getResultIntent());
	}

	/** Opens the screen that from asked for last, which must be of the given type. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the next pending start request off from; it is null when nothing was started, and
		// the next line then throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building with the captured intent passes its extras, such as a file path, on to the new
		// screen.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T click(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		return next(from, type);
	}

	/** Fills the fields in order: each id is followed by its text. */
	static void type(Activity screen, Object... fields) {
		// Steps through pairs of id and text; an odd count or a non-Integer id throws instead of
		// being skipped.
		for (int i = 0; i < fields.length; i += 2) {
			((TextView) screen.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		}
	}

	static String[] lines(Activity generator) {
		Results results = click(generator, R.id.button1, Results.class);
		// Trimming first leaves no empty first or last element, and the split strips spaces around
		// each line break.
		return ((TextView) results.findViewById(R.id.TextView001)).getText().toString().trim().split("\\s*\n\\s*");
	}

	/** The numbers of one line like "#1 > 3, 7 <". */
	static String[] numbers(String line) {
		// Strips the "#n > " prefix and the " <" suffix, then splits on comma and space: "#2 > 4,
		// 9 <" gives ["4", "9"].
		return line.replaceAll("^#\\d+ > | <$", "").split(", ");
	}

	/**
	 * Bounds 1 and 10, five numbers per line and three lines, then opens the results screen.
	 */
	static Results results(MainActivity home) {
		RandomIntegers integers = click(home, R.id.integers, RandomIntegers.class);
		type(integers, R.id.editText01, "1", R.id.editText02, "10", R.id.editText3, "5", R.id.editText07, "3");
		return click(integers, R.id.button1, Results.class);
	}

	/**
	 * The first press reveals the filename field and the second writes the file; the path is read
	 * from the results screen after the write.
	 */
	static File save(Results results, String name) {
		results.findViewById(R.id.button001).performClick();
		type(results, R.id.editText001, name);
		results.findViewById(R.id.button001).performClick();
		return results.path;
	}

	@Test
	public void homeOpensWithBannerAndButtonsOpenScreens() {
		MainActivity home = start();
		assertTrue(home.findViewById(R.id.adView2) instanceof AdView);
		click(home, R.id.integers, RandomIntegers.class);
		click(home, R.id.floats, RandomFloats.class);
		click(home, R.id.binaries, BinSequence.class);
		click(home, R.id.saved, SavedSequences.class);
		click(home, R.id.myapps, MyApps.class);
	}

	@Test
	public void agreeingKeepsHomeAndIsAskedOnce() {
		MainActivity home = start();
		assertFalse(home.isFinishing());
		// The stored answer lets a later launch skip the licence screen.
		assertEquals("Agreed", PreferenceManager.getDefaultSharedPreferences(home).getString("license", null));
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A second launch reads that stored answer and asks for no screen at all.
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void refusingClosesHome() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Eula eula = next(home, Eula.class);
		eula.findViewById(R.id.disagree).performClick();
		assertEquals("You have to agree with the terms of the license in order to use the application",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The refusal dialog keeps the licence screen open; only the back press below closes it.
		assertFalse(eula.isFinishing());
		eula.onBackPressed();
		answer(home, eula);
		assertTrue(home.isFinishing());

		// Finish from the licence menu returns no answer at all.
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		eula = next(home, Eula.class);
		shadowOf(eula).clickMenuItem(R.id.finish);
		answer(home, eula);
		assertTrue(home.isFinishing());
		assertNull(PreferenceManager.getDefaultSharedPreferences(home).getString("license", null));
	}

	@Test
	public void homeMenuOpensAboutAndHelp() {
		MainActivity home = start();
		shadowOf(home).clickMenuItem(R.id.about);
		next(home, About.class);
		shadowOf(home).clickMenuItem(R.id.help2);
		next(home, Help1.class);
	}

	@Test
	public void myAppsLoadsItsPage() {
		MyApps myapps = click(start(), R.id.myapps, MyApps.class);
		WebView webview = myapps.findViewById(R.id.webview002);
		// Compared as an exact string with the page the web view loaded last.
		assertEquals("https://storage.example/MyApps/index4.html", shadowOf(webview).getLastLoadedUrl());
		assertTrue(webview.getSettings().getJavaScriptEnabled());
		shadowOf(myapps).clickMenuItem(R.id.finish);
		assertTrue(myapps.isFinishing());
	}

	@Test
	public void integersStayInRangeAndUnique() {
		RandomIntegers integers = click(start(), R.id.integers, RandomIntegers.class);
		type(integers, R.id.editText01, "1", R.id.editText02, "10", R.id.editText3, "10", R.id.editText07, "3");
		integers.findViewById(R.id.checkBox1).performClick();
		String[] lines = lines(integers);
		assertEquals(3, lines.length);
		for (int r = 0; r < 3; r++) {
			// The pattern demands exactly ten numbers per line, numbered #1 to #3 in order.
			assertTrue(lines[r], lines[r].matches("#" + (r + 1) + " > (\\d+, ){9}\\d+ <"));
			Set<Integer> seen = new HashSet<Integer>();
			for (String n : numbers(lines[r])) {
				int number = Integer.parseInt(n);
				assertTrue(number >= 1 && number <= 10);
				seen.add(number);
			}
			// Ten distinct values drawn from the ten values 1 to 10 make each line a permutation
			// of them.
			assertEquals(10, seen.size());
		}

		// Each number of 1..3 is as likely as the others, the bounds too.
		integers.findViewById(R.id.checkBox1).performClick();
		type(integers, R.id.editText01, "1", R.id.editText02, "3", R.id.editText3, "9000", R.id.editText07, "1");
		List<String> numbers = Arrays.asList(numbers(lines(integers)[0]));
		for (String n : new String[] { "1", "2", "3" }) {
			int count = Collections.frequency(numbers, n);
			// Each value is expected 3000 times; 2625 to 3375 is 3000 plus or minus 12.5 percent,
			// about eight standard deviations (square root of 9000 × 1/3 × 2/3, near 45).
			assertTrue(n + ": " + count, count > 2625 && count < 3375);
		}

		// A range wider than an int holds stays within its bounds.
		type(integers, R.id.editText01, "-2000000000", R.id.editText02, "2000000000", R.id.editText3, "5");
		for (String n : numbers(lines(integers)[0])) {
			assertTrue(n, Math.abs(Long.parseLong(n)) <= 2000000000L);
		}
	}

	@Test
	public void decimalsStayInRangeWithTheirDigits() {
		RandomFloats floats = click(start(), R.id.floats, RandomFloats.class);
		// Bounds 2 to 5, twenty numbers per line, two lines, two decimal digits, with uniqueness
		// turned on below.
		type(floats, R.id.editText301, "2", R.id.editText302, "5", R.id.editText33, "20", R.id.editText307, "2",
				R.id.editText311, "2");
		floats.findViewById(R.id.checkBox31).performClick();
		String[] lines = lines(floats);
		assertEquals(2, lines.length);
		for (String line : lines) {
			String[] numbers = numbers(line);
			assertEquals(20, numbers.length);
			assertEquals(20, new HashSet<String>(Arrays.asList(numbers)).size());
			for (String n : numbers) {
				// One digit before the point and one or two after it, so both 3.1 and 3.14 pass.
				assertTrue(n, n.matches("\\d\\.\\d{1,2}") && Double.parseDouble(n) >= 2 && Double.parseDouble(n) <= 5);
			}
		}
		// Whole numbers drawn from 0 up to 0.5 can only be 0, so two unique ones are refused.
		refuses(floats, "For unique choise", R.id.editText302, "0.5", R.id.editText301, "0", R.id.editText33, "2",
				R.id.editText311, "0");
	}

	@Test
	public void binaryLinesAndFairAfterUnfair() {
		BinSequence binary = click(start(), R.id.binaries, BinSequence.class);
		type(binary, R.id.editText32, "3", R.id.editText33, "64");
		binary.findViewById(R.id.checkBox31).performClick();
		assertEquals(View.VISIBLE, binary.findViewById(R.id.editText34).getVisibility());
		type(binary, R.id.editText34, "0");
		for (String line : lines(binary)) {
			// With the probability field at 0, every digit is expected to be 1.
			assertTrue(line, line.matches("#\\d > 1{64} <"));
		}
		binary.findViewById(R.id.checkBox31).performClick();
		assertEquals(View.INVISIBLE, binary.findViewById(R.id.editText34).getVisibility());
		String[] lines = lines(binary);
		assertEquals(3, lines.length);
		for (String line : lines) {
			// The chance that a fair 64-digit line holds no 0 is 1 in 2 to the 64th.
			assertTrue(line, line.matches("#\\d > [01]{64} <") && line.contains("0"));
		}
	}

	@Test
	public void savingWritesTheSequencesOnce() throws Exception {
		MainActivity home = start();
		Results results = results(home);
		Button button = results.findViewById(R.id.button001);
		// The first press only reveals the filename field and relabels the button; nothing is
		// written yet.
		button.performClick();
		assertEquals(View.VISIBLE, results.findViewById(R.id.editText001).getVisibility());
		assertEquals("Save as:", button.getText().toString());
		// Pressing again with an empty name is refused.
		button.performClick();
		assertEquals("You have to specify a filename", ShadowToast.getTextOfLatestToast());
		File file = save(results, "mine");
		assertTrue(results.isFinishing());
		// Each sequence is on its own line, with a newline after the last one too.
		assertEquals(String.join("\n", results.sequences) + "\n", new String(Files.readAllBytes(file.toPath())));

		Results other = results(home);
		// Saving under an existing name is refused and the results screen stays open.
		save(other, "mine");
		assertEquals("Filename exists. Choose a different filename", ShadowToast.getTextOfLatestToast());
		assertFalse(other.isFinishing());
	}

	@Test
	public void copyPutsTheSequencesOnTheClipboard() {
		Results results = results(start());
		results.findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) results.getSystemService(Context.CLIPBOARD_SERVICE);
		// Unlike the file, the clipboard text starts with a newline and has none after the last
		// sequence.
		assertEquals("\n" + String.join("\n", results.sequences), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("The sequences are successfully copied to clipboard.", ShadowToast.getTextOfLatestToast());
	}

	/** Each form's checks: the form's fields, then the toast that they give. */
	@Test
	public void formsRefuseBadInput() {
		MainActivity home = start();
		Activity integers = click(home, R.id.integers, RandomIntegers.class);
		// Each check adds the values that clear the previous error; here the bounds are still
		// empty.
		refuses(integers, "You have to fill the fields", R.id.editText07, "1", R.id.editText3, "5");
		refuses(integers, "has to be smaller", R.id.editText01, "5", R.id.editText02, "5");
		integers.findViewById(R.id.checkBox1).performClick();
		// With uniqueness on, five distinct numbers cannot come from the four values 1 to 4.
		refuses(integers, "For unique choice", R.id.editText01, "1", R.id.editText02, "4");
		// 300 numbers times 301 lines is 90,300, past the 90,000 limit.
		refuses(integers, "less than 90,000", R.id.editText02, "100000", R.id.editText3, "300", R.id.editText07, "301");

		Activity floats = click(home, R.id.floats, RandomFloats.class);
		refuses(floats, "Specify the number of sequences", R.id.editText301, "1", R.id.editText302, "2");
		refuses(floats, "how many random numbers", R.id.editText307, "1");
		refuses(floats, "less than 90,000", R.id.editText33, "300", R.id.editText307, "301");

		Activity binary = click(home, R.id.binaries, BinSequence.class);
		refuses(binary, "You have to specify the number of sequences", R.id.editText32, "2");
		refuses(binary, "may not be zero", R.id.editText33, "0");
		// With two lines, 50001 digits each makes 100,002 in all.
		refuses(binary, "less than 100,000", R.id.editText33, "50001");
		// A length too big for an int gets the same message as an over-limit total.
		refuses(binary, "less than 100,000", R.id.editText33, "99999999999");
		binary.findViewById(R.id.checkBox31).performClick();
		refuses(binary, "unfair probability", R.id.editText33, "10");
	}

	/**
	 * Fills the given fields, presses the form's button, then checks that the latest toast
	 * contains the text and that no screen was opened.
	 */
	static void refuses(Activity form, String toast, Object... fields) {
		type(form, fields);
		form.findViewById(R.id.button1).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(toast));
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void savedSequencesListViewAndDelete() throws Exception {
		MainActivity home = start();
		SavedSequences saved = click(home, R.id.saved, SavedSequences.class);
		assertEquals(View.VISIBLE, saved.findViewById(R.id.textView401).getVisibility());
		// The first file is saved before external storage is reported as mounted, the second
		// after, and its path must end under Documents/RandomSequences.
		File first = save(results(home), "first");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File second = save(results(home), "second");
		assertTrue(second.toString(), second.toString().endsWith("/Documents/RandomSequences/second"));

		saved = click(home, R.id.saved, SavedSequences.class);
		RadioGroup group = saved.findViewById(R.id.radioGroup41);
		// One radio button per saved file.
		assertEquals(2, group.getChildCount());
		saved.findViewById(R.id.button401).performClick();
		assertEquals("Select one saved sequence.", ShadowToast.getTextOfLatestToast());
		group.getChildAt(0).performClick(); // the app's own folder is listed first
		ViewSaved view = click(saved, R.id.button401, ViewSaved.class);
		// The viewer shows the file's exact text.
		assertEquals(new String(Files.readAllBytes(first.toPath())),
				((TextView) view.findViewById(R.id.textView501)).getText().toString());

		Button delete = saved.findViewById(R.id.button1);
		// The first press hides the view button and asks for confirmation; the file is still
		// there.
		delete.performClick();
		assertEquals(View.INVISIBLE, saved.findViewById(R.id.button401).getVisibility());
		assertEquals("Confirm Delete", delete.getText().toString());
		assertTrue(first.exists());
		delete.performClick();
		// Only the selected file is deleted, and the screen then closes.
		assertFalse(first.exists());
		assertTrue(second.exists());
		assertTrue(saved.isFinishing());
	}
}
