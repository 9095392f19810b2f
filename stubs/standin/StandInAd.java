package standin;

import android.os.Handler;
import android.os.Looper;

/** Stand-in: the ad SDK stand-ins' loading base. A load fills for any id but an empty one; a loaded ad shows once. */
public class StandInAd {
	protected final String id;
	protected boolean loaded;
	protected boolean destroyed;

	public StandInAd(String id) {
		this.id = id;
	}

	public void load(Runnable filled, Runnable failed) {
		loaded = false;
		post(() -> {
			if (destroyed)
				return;
			loaded = id != null && !id.isEmpty();
			(loaded ? filled : failed).run();
		});
	}

	public boolean show(Runnable... steps) {
		if (!loaded)
			return false;
		loaded = false;
		for (Runnable step : steps)
			post(step);
		return true;
	}

	public static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	public String getPlacementId() {
		return id;
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void destroy() {
		destroyed = true;
		loaded = false;
	}
}
