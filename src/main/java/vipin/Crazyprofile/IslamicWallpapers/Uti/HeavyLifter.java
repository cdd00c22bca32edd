package vipin.Crazyprofile.IslamicWallpapers.Uti;

import android.content.Context;
import android.os.Handler;

/**
 * Holds the screen that does long-running work and the handler that hears how it ended: what 0
 * means success, what 1 means failure.
 */
public class HeavyLifter {

	private final Context context;
	private final Handler callback;

	/**
	 * Both are stored as given; neither is checked for null.
	 */
	public HeavyLifter(Context context, Handler callback) {
		this.context = context;
		this.callback = callback;
	}
}
