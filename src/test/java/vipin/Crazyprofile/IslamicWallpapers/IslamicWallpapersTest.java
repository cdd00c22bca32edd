/*
 * Drives the wallpaper screen through Robolectric as a user would. Each test reaches it through
 * the splash tap, presses buttons found by their label, then checks what the screen leaves behind:
 * the preview's resource name, the bitmap the WallpaperManager shadow holds, the JPEG on external
 * storage, and the dialogs and intents started. Set and Save finish on another thread, so their
 * tests go through clickAndWait, which pumps the main looper until the progress dialog closes.
 */
package vipin.Crazyprofile.IslamicWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vipin.Crazyprofile.IslamicWallpapers.Launch.runUntil;
import static vipin.Crazyprofile.IslamicWallpapers.Launch.shown;
import static vipin.Crazyprofile.IslamicWallpapers.Launch.splash;
import static vipin.Crazyprofile.IslamicWallpapers.Launch.started;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class IslamicWallpapersTest {

	/** Opens the wallpaper screen the way a user does: the splash, tapped. */
	private static IslamicWallpapers open() {
		// The main looper is not run here, so the tap causes the handover, not the splash delay;
		// the intent the splash started is the one the screen is then built from.
		LauncherActivity splash = splash().get();
		splash.findViewById(R.id.splash_image).performClick();
		return Robolectric.buildActivity(IslamicWallpapers.class, started(splash)).setup().get();
	}

	/** Clicks the button that shows this word. */
	private static void click(IslamicWallpapers screen, String word) {
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText matches any text containing the word, ignoring case, and the first
		// match in view-tree order is clicked; with no match, get(0) throws
		// IndexOutOfBoundsException.
		found.get(0).performClick();
	}

	private static String preview(IslamicWallpapers screen) {
		return shown(screen.findViewById(R.id.backgroundPreview));
	}

	/** Where Save and Share write the picture that the screen shows first. */
	private static File firstPictureFile() {
		// The name is built from the numeric resource id of islamic1, not its entry name, so it
		// reads "islamic" followed by that number.
		return new File(Environment.getExternalStorageDirectory(), "Islamic Wallpapers/islamic" + R.drawable.islamic1 + ".jpg");
	}

	/** Clicks a button whose work runs on its own thread, and waits until its progress dialog is gone. */
	private static String clickAndWait(IslamicWallpapers screen, String word) throws InterruptedException {
		click(screen, word);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The dialog must still be up straight after the click, which holds only if the work did
		// not complete within the click itself.
		assertTrue(dialog.isShowing());
		// runUntil gives up silently after about ten seconds, so the next assert is what fails a
		// hung task.
		runUntil(() -> !dialog.isShowing());
		assertFalse(dialog.isShowing());
		// The message is read after the dialog has closed, so it is the final one, e.g. "Wallpaper
		// Set..." after Set.
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void opensOnTheFirstPictureAndPagesWrappingAtBothEnds() {
		IslamicWallpapers screen = open();
		assertEquals("islamic1", preview(screen));
		click(screen, "Previous");
		// Previous on the first picture wraps to the last, islamic35, and Next from there wraps
		// back to islamic1.
		assertEquals("islamic35", preview(screen));
		click(screen, "Next");
		assertEquals("islamic1", preview(screen));
		click(screen, "Next");
		assertEquals("islamic2", preview(screen));
	}

	@Test
	public void setCentresTheShownPictureOnAWallpaperOfTheDesiredSize() throws InterruptedException {
		IslamicWallpapers screen = open();
		assertEquals("Wallpaper Set...", clickAndWait(screen, "Set"));
		WallpaperManager manager = WallpaperManager.getInstance(screen);
		Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertNotNull(wallpaper);
		// ShadowDeviceWallpaperManager answers the desired size with the display size, so the
		// wallpaper must come out exactly display-sized.
		assertEquals(manager.getDesiredMinimumWidth(), wallpaper.getWidth());
		assertEquals(manager.getDesiredMinimumHeight(), wallpaper.getHeight());
		Bitmap picture = BitmapFactory.decodeResource(screen.getResources(), R.drawable.islamic1);
		assertEquals(picture.getPixel(0, 0), wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
		// A corner pixel of 0, fully transparent, shows the picture is not stretched to fill the
		// wallpaper and the area around it stays empty.
		assertEquals(0, wallpaper.getPixel(0, 0));
	}

	@Test
	public void saveWritesTheShownPictureAsJpegAndHasItScanned() throws InterruptedException {
		IslamicWallpapers screen = open();
		assertEquals("Saved Wallpaper...", clickAndWait(screen, "Save"));
		File file = firstPictureFile();
		assertNotNull(BitmapFactory.decodeFile(file.getPath()));
		// The shadow records every path handed to the media scanner, so this proves the saved file
		// was passed on for scanning.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
	}

	@Test
	public void shareOffersTheSavedPictureAsAnImage() {
		IslamicWallpapers screen = open();
		// Share is not waited on: the chooser intent and the file are checked right after the
		// click, so both must exist by the time it returns.
		click(screen, "Share");
		Intent chooser = started(screen);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share image using..", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals("Islamic Wallpapers", send.getStringExtra(Intent.EXTRA_SUBJECT));
		File stream = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// Share points its stream at the same file that Save writes.
		assertEquals(firstPictureFile(), stream);
		assertNotNull(BitmapFactory.decodeFile(stream.getPath()));
	}

	@Test
	public void exitFinishesAndGoesHome() {
		IslamicWallpapers screen = open();
		click(screen, "Exit");
		assertTrue(screen.isFinishing());
		Intent home = started(screen);
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	/** Clicks the button, finds the page in a dialog, and closes the dialog. */
	private static void assertShowsPageUntilClosed(IslamicWallpapers screen, String word, String page) {
		click(screen, word);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(page, shadowOf((WebView) shadowOf(dialog).getView()).getLastLoadedUrl());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The button's dismissal goes through the main looper, so the looper is idled before
		// isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void gamesAndMoreAppsShowTheirPagesInClosableDialogs() {
		IslamicWallpapers screen = open();
		assertShowsPageUntilClosed(screen, "Games", "http://www.app-maker.example/Android/addWallpapers/gamesinfo.html");
		assertShowsPageUntilClosed(screen, "More apps", "http://www.app-maker.example/Android/addWallpapers/moreapps.html");
	}
}
