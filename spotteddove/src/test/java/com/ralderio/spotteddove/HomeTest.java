/*
 * Robolectric checks of the spotted dove Home screen, each run on a newly set up activity. They
 * cover the launcher entry, the grid's labels, logos and store links, the sound buttons against
 * emulated player states, the help dialog, the offline toast, and the exit dialog. Results are
 * read from Robolectric shadows: started intents, the latest dialog or toast, and the MediaPlayer
 * state.
 */
package com.ralderio.spotteddove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void registerTheCall() {
		// Robolectric plays no file: it needs to be told of the sound that MediaPlayer.create opens.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ralderio.spotteddove/"
				+ R.raw.spotteddove), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private Home start() {
		// setup carries the activity through create, start, postCreate and resume, and makes it
		// visible.
		return Robolectric.buildActivity(Home.class).setup().get();
	}

	private String openedLink(Home home) {
		// getNextStartedActivity removes the intent it returns, so consecutive calls yield
		// launches in order. It yields null when nothing was started, which fails the test on
		// getAction.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private void checkItem(GridView grid, int position, String label, int logo) {
		TextView text = grid.getChildAt(position).findViewById(R.id.grid_text);
		ImageView image = grid.getChildAt(position).findViewById(R.id.grid_image);
		assertEquals(label, text.getText().toString());
		assertEquals(logo, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	private AlertDialog exitDialog(Home home) {
		// Each call builds and shows another exit dialog; the most recently shown one is returned.
		home.onBackPressed();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void press(Home home, int button) {
		exitDialog(home).getButton(button).performClick();
		// The button's listener is delivered through a main-looper message, so the looper is idled
		// first. Each exit button must leave the player STOPPED and the activity finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.STOPPED, shadowOf(home.myMediaPlayer).getState());
		assertTrue(home.isFinishing());
	}

	@Test
	public void launcherOpensHomeWithGridButtonsHelpAndBanner() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralderio.spotteddove");
		// The launch intent of the package must name Home, which makes Home the entry screen.
		assertEquals(Home.class.getName(), launch.getComponent().getClassName());
		Home home = start();
		GridView grid = home.findViewById(R.id.gridView1);
		assertEquals(2, grid.getChildCount());
		checkItem(grid, 0, "นกเขาไทย", R.drawable.logo2);
		checkItem(grid, 1, "เสียงนกกวักต่อ", R.drawable.logo1);
		assertTrue(home.findViewById(R.id.btn_start).isShown());
		assertTrue(home.findViewById(R.id.btn_stop).isShown());
		assertTrue(home.findViewById(R.id.textView3).isShown());
		// loadAd is the only place that writes this word, so its presence shows the banner was
		// loaded while the default network was connected.
		assertEquals("โฆษณา", ((TextView) home.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void withoutNetworkAsksToConnectAndLoadsNoBanner() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the active network cleared, Home shows the connect toast and skips AdMob, so the
		// banner stays blank.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Home home = start();
		assertEquals("กรุณาเชื่อมต่อกับอินเทอร์เน็ตด้วยนะคะ", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((TextView) home.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void startLoopsTheCallStopPausesItAndStartResumes() {
		ActivityController<Home> app = Robolectric.buildActivity(Home.class).setup();
		Home home = app.get();
		// As on a device, a call that the player's state does not allow puts it in its error state.
		shadowOf(home.myMediaPlayer).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		// Under EMULATE, pausing a player that is merely prepared would put it in ERROR. This
		// click before any start therefore checks the isPlaying guard in Stop.
		home.findViewById(R.id.btn_stop).performClick();
		home.findViewById(R.id.btn_start).performClick();
		assertEquals(State.STARTED, shadowOf(home.myMediaPlayer).getState());
		assertTrue(home.myMediaPlayer.isLooping());
		assertEquals("เริ่มเปิดเสียง", ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.btn_stop).performClick();
		assertEquals(State.PAUSED, shadowOf(home.myMediaPlayer).getState());
		assertEquals("หยุดเสียง", ShadowToast.getTextOfLatestToast());
		// A start from STOPPED would be invalid and end in ERROR, so STARTED here shows that Stop
		// paused the player.
		home.findViewById(R.id.btn_start).performClick();
		assertEquals(State.STARTED, shadowOf(home.myMediaPlayer).getState());
		// onDestroy releases the player, which puts its shadow in END.
		app.pause().stop().destroy();
		assertEquals(State.END, shadowOf(home.myMediaPlayer).getState());
	}

	@Test
	public void gridItemsOpenTheirApps() {
		Home home = start();
		GridView grid = home.findViewById(R.id.gridView1);
		// The position passed here is what Home's switch reads: 0 opens goto2 and 1 opens goto1.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("market://details?id=com.ralderio.spotteddove", openedLink(home));
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("market://details?id=com.ralderio.watercock", openedLink(home));
	}

	@Test
	public void helpDialogOpensTheVideoSearchAndCloses() {
		Home home = start();
		home.findViewById(R.id.textView3).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.faq_title), shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.btn_yes).performClick();
		assertEquals("https://www.youtube.com/results?search_query=เสียงนกเขาไทย", openedLink(home));
		// btn_rating cancels the dialog, so it must no longer be showing.
		dialog.findViewById(R.id.btn_rating).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitDialogCancelKeepsTheAppAndCloseFinishes() {
		Home home = start();
		exitDialog(home).cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		press(home, AlertDialog.BUTTON_POSITIVE);
		// No toast may have shown: the activity started online and no sound button was pressed, so
		// closing must add none.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void exitDialogLinksOpenTheAppPageAndTheOtherApps() {
		Home home = start();
		press(home, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("market://details?id=com.ralderio.spotteddove", openedLink(home));
		// The earlier activity has finished, so the negative button is tried on a fresh one.
		home = start();
		press(home, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("market://search?q=com.ralderio", openedLink(home));
	}
}
