/*
 * start runs before each test, so every test gets a new activity, while SceneManager and
 * ResourcesManager stay singletons shared by all tests. Every tap goes to the view found in start,
 * the first child of the content view. tap converts camera pixels using that view's measured size,
 * and idle advances the main Looper's clock so that the work due in that span runs.
 */
package com.ixririx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixririx.base.BaseScene;
import com.ixririx.manager.SceneManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts GameActivity from its launcher intent, and plays it by touch and by frames of the main Looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayTest {
	protected GameActivity activity;
	private View view;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GameActivity.class,
				RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ixririx")).setup().get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** A finger put down and lifted at a point of the 800 x 1280 camera. */
	protected void tap(float x, float y) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			long now = SystemClock.uptimeMillis();
			// For example, on a 400 x 640 view, camera point (400, 640) becomes (200, 320).
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / 800, y * view.getHeight() / 1280, 0));
		}
	}

	protected void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}
}
