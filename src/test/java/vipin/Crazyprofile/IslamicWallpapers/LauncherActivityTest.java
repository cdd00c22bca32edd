/*
 * Checks the three ways the splash can end: its delay runs out and the wallpaper screen starts, a
 * tap starts it at once and nothing follows, or the splash is destroyed first and nothing starts.
 */
package vipin.Crazyprofile.IslamicWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vipin.Crazyprofile.IslamicWallpapers.Launch.runUntil;
import static vipin.Crazyprofile.IslamicWallpapers.Launch.splash;
import static vipin.Crazyprofile.IslamicWallpapers.Launch.started;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

	private static void assertOpensWallpaperScreen(LauncherActivity splash) {
		Intent next = started(splash);
		assertEquals(IslamicWallpapers.class.getName(), next.getComponent().getClassName());
		// Masking with CLEAR_TOP means other flags on the intent don't affect the check.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(splash.isFinishing());
	}

	/** Lets the delay run out, then shows that nothing more was started. */
	private static void assertNothingStartsLater(LauncherActivity splash) throws InterruptedException {
		int delay = splash.getResources().getInteger(R.integer.splash_screen_time);
		// The extra 500 ms gives a late start time to appear; runUntil stops after about ten
		// seconds, so a delay above about 9.5 s would be cut short.
		long end = System.currentTimeMillis() + delay + 500;
		runUntil(() -> System.currentTimeMillis() > end);
		// started pops the intent it returns, so once the tap's intent is taken, null here means
		// no second start.
		assertNull(started(splash));
	}

	@Test
	public void showsSplashThenOpensWallpaperScreenWhenTheDelayEnds() throws InterruptedException {
		long begin = System.currentTimeMillis();
		LauncherActivity splash = splash().get();
		assertEquals("splash", Launch.shown(splash.findViewById(R.id.splash_image)));
		runUntil(splash::isFinishing);
		// Timing starts before the splash is built, so this proves the handover came no earlier
		// than the configured delay.
		assertTrue(System.currentTimeMillis() - begin >= splash.getResources().getInteger(R.integer.splash_screen_time));
		assertOpensWallpaperScreen(splash);
	}

	@Test
	public void tapOpensWallpaperScreenAtOnceAndCancelsTheTimer() throws InterruptedException {
		LauncherActivity splash = splash().get();
		splash.findViewById(R.id.splash_image).performClick();
		assertOpensWallpaperScreen(splash);
		assertNothingStartsLater(splash);
	}

	@Test
	public void leavingBeforeTheDelayEndsStartsNothing() throws InterruptedException {
		ActivityController<LauncherActivity> controller = splash();
		controller.pause().stop().destroy();
		assertNothingStartsLater(controller.get());
	}
}
