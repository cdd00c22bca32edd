package host;

import android.app.WallpaperManager;
import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/**
 * Stand-in for a device's wallpaper service: Robolectric has none, so the desired wallpaper size
 * would be 0 by 0. Like a device, this answers with the size of its display. Registered in
 * src/test/resources/robolectric.properties.
 */
@Implements(WallpaperManager.class)
public class ShadowDeviceWallpaperManager extends ShadowWallpaperManager {

	@Implementation
	protected int getDesiredMinimumWidth() {
		// Always the display width here; a device returns what its launcher asked for.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	@Implementation
	protected int getDesiredMinimumHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
