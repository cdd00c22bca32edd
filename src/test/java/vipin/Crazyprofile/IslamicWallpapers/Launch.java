package vipin.Crazyprofile.IslamicWallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android would: the launcher intent opens the splash screen, the main looper
 * runs until the splash hands over, and the activity it asked for is started. Run it with
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Starts LauncherActivity from the launcher intent, resumed. */
	static ActivityController<LauncherActivity> splash() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(LauncherActivity.class, launch).setup();
	}

	/** Runs the main looper until done answers true, or ten seconds pass. */
	static void runUntil(BooleanSupplier done) throws InterruptedException {
		// 200 checks with 50 ms sleeps is about 10 s. If done is true at once, the looper never
		// idles. On timeout it just returns.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The intent that the activity started last, or null. */
	static Intent started(Activity activity) {
		// Robolectric removes the intent it returns, so a second call gives the one after it, or
		// null.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The name of the picture that an ImageView shows. */
	static String shown(ImageView view) {
		// This works only for a drawable created from a resource id.
		return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void start() throws InterruptedException {
		LauncherActivity splash = splash().get();
		System.out.println("splash shows " + shown(splash.findViewById(R.id.splash_image)));
		runUntil(splash::isFinishing);
		Intent next = started(splash);
		IslamicWallpapers screen = Robolectric.buildActivity(IslamicWallpapers.class, next).setup().get();
		System.out.println("wallpaper screen shows " + shown(screen.findViewById(R.id.backgroundPreview)));
	}
}
