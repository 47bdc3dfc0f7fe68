/*
 * Starts MainMusik under Robolectric before each test and checks what a user would see: the list
 * rows, the video page, the exit dialog and the store links. Each test works through the widgets
 * that startApp fetches, and tapRow also fetches the video view, so video checks come after a tap.
 * Steps that may post work are followed by idling the main looper, so the assertions see a settled
 * screen. Whether a store app or a browser exists is simulated with checkActivities and registered
 * resolve infos.
 */
package com.brideno.video.anakoffline2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Starts MainMusik as its host does, on the shipped database, and drives the list and the video
 * page, the exit dialog and the rate links as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMusikTest {

	private MainMusik activity;
	private ListView list;
	private CustomViewPager pager;
	private CustomVideoView video;
	/**
	 * Maps each grid title to the store id its tap should open, so the checks do not depend on
	 * grid order.
	 */
	private static final Map<String, String> STORE_IDS = new HashMap<>();
	static {
		STORE_IDS.put("Belajar Huruf", "com.example.belajarhuruf");
		STORE_IDS.put("Belajar Angka", "com.example.belajarangka");
	}
	private static final String OWN_WEB_PAGE =
			"https://play.google.com/store/apps/details?id=com.brideno.video.anakoffline2";

	@Before
	public void startApp() {
		// setup() runs create, start and resume, and idling runs posted work so the list rows
		// exist before getChildAt is used.
		activity = Robolectric.buildActivity(MainMusik.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		list = activity.findViewById(R.id.lst_tip);
		pager = activity.findViewById(R.id.pager);
	}

	@Test
	public void listShowsEveryVideoInQueryOrder() {
		// The shipped rows ordered by urlling, then cat: _id 2, 3, 1.
		String[][] expected = {
				{"Lagu Kancil", "00:01", "Lagu"},
				{"Cerita Bintang", "00:01", "Dongeng"},
				{"Lagu Balon", "00:01", "Lagu"}};
		assertEquals(expected.length, list.getAdapter().getCount());
		// getChildAt(i) matches adapter row i only while the list is unscrolled and shows all
		// three rows.
		for (int i = 0; i < expected.length; i++) {
			View row = list.getChildAt(i);
			assertEquals(expected[i][0], text(row, R.id.lstjudul));
			assertEquals(expected[i][1], text(row, R.id.lstduration));
			assertEquals(expected[i][2], text(row, R.id.lstsumber));
			assertNotNull(((ImageView) row.findViewById(R.id.lstgbr)).getDrawable());
		}
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void tappingARowPlaysItsVideoFullscreen() {
		// Row 2 is "Lagu Balon", so its page index is 2 and its URI ends in video_balon.
		tapRow(2);
		assertEquals(2, pager.getCurrentItem());
		assertEquals("android.resource://com.brideno.video.anakoffline2/raw/video_balon",
				shadowOf(video).getVideoURIString());
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue(fullscreen());
		assertFalse(activity.getSupportActionBar().isShowing());
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
		// The tapped row carries the light gray mark.
		assertEquals(Color.LTGRAY, background(list.getChildAt(2)));
	}

	@Test
	public void completionReturnsToTheListAndTheNextTapMovesTheMark() {
		tapRow(2);
		// The shadow never plays media, so the completion listener is called directly with a null
		// player.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertListRestored();

		tapRow(0);
		assertEquals(Color.LTGRAY, background(list.getChildAt(0)));
		// Tapping row 0 moves the mark and clears row 2 back to transparent.
		assertEquals(Color.TRANSPARENT, background(list.getChildAt(2)));
	}

	@Test
	public void backOnTheVideoPageStopsItAndReturnsToTheList() {
		tapRow(1);
		activity.onBackPressed();
		assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
		assertListRestored();
	}

	@Test
	public void aSwipeLeavesThePageAsItIs() {
		// A tapped row lets the pager leave the list, so only the swipe rule keeps it there.
		tapRow(0);
		activity.onBackPressed();
		long t = SystemClock.uptimeMillis();
		float y = pager.getHeight() / 2f;
		// A drag from near the right edge to the left in 20 px steps would turn to the next page
		// if touches reached ViewPager.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
		for (int x = pager.getWidth() - 30; x > 0; x -= 20) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1, y, 0));
		// Idling lets any settle scroll finish before the page is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void backOnTheListOpensTheExitDialogWithEveryApp() {
		Dialog dialog = openExitDialog();
		GridView grid = dialog.findViewById(R.id.gridView);
		Set<String> titles = new HashSet<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build each cell fresh, apart from the grid's
			// own layout.
			View cell = grid.getAdapter().getView(i, null, grid);
			titles.add(text(cell, R.id.textjdlgrid));
			assertNotNull(((ImageView) cell.findViewById(R.id.imagegrid)).getDrawable());
		}
		assertEquals(STORE_IDS.keySet(), titles);

		// This button closes the dialog and leaves the list page in place.
		dialog.findViewById(R.id.btlihatvideo_video).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void tappingAnAppOpensItsStorePage() {
		GridView grid = openExitDialog().findViewById(R.id.gridView);
		String title = text(grid.getAdapter().getView(1, null, grid), R.id.textjdlgrid);
		// The clicked view is null; position 1 and id 1 pick the cell whose title was read just
		// above.
		grid.performItemClick(null, 1, 1);
		assertEquals("market://details?id=" + STORE_IDS.get(title),
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void withNoStoreAndNoBrowserATapShowsTheToast() {
		GridView grid = openExitDialog().findViewById(R.id.gridView);
		// With checks on, starting an activity that nothing resolves fails, and no resolve info is
		// registered here, so no store and no browser are found.
		shadowOf(activity.getApplication()).checkActivities(true);
		grid.performItemClick(null, 0, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Could not open Android market, please install the market app.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelAsksForARatingAndTidakClosesTheApp() {
		Dialog exit = openExitDialog();
		exit.findViewById(R.id.btcanceldialog).performClick();
		assertFalse(exit.isShowing());
		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		// The rate dialog has a positive button labelled "RateApp", and its negative button should
		// finish the activity.
		assertEquals("RateApp", rate.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateMenuOpensTheOwnStorePageOrElseItsWebPage() {
		// Activity checks are still off here, so the market intent is recorded as started.
		shadowOf(activity).clickMenuItem(R.id.action_rate);
		assertEquals("market://details?id=com.brideno.video.anakoffline2",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// No store app, only a browser.
		shadowOf(activity.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the exact web intent resolves, so the market link still fails and the web page is
		// opened instead.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(OWN_WEB_PAGE)), browser);
		shadowOf(activity).clickMenuItem(R.id.action_rate);
		assertEquals(OWN_WEB_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	private Dialog openExitDialog() {
		// Back on the list page shows the exit dialog, which getLatestDialog returns.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private void tapRow(int position) {
		// The row view is passed along so the click can mark it, and idling lets the page switch
		// finish.
		list.performItemClick(list.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
		// The video view is fetched only after the tap that moves to its page.
		video = activity.findViewById(R.id.videoViewN);
	}

	/**
	 * Checks the reverse of every change the fullscreen video page makes.
	 */
	private void assertListRestored() {
		assertEquals(0, pager.getCurrentItem());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertFalse(fullscreen());
		assertTrue(activity.getSupportActionBar().isShowing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}

	private boolean fullscreen() {
		// Tests the single FLAG_FULLSCREEN bit among the window flags.
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int background(View row) {
		// Assumes each row's background is a ColorDrawable, so the cast fails on any other
		// background.
		return ((ColorDrawable) row.getBackground()).getColor();
	}
}
