package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's game activity, with no GL view: while it is resumed the main Looper
 * runs a frame every 16 ms, and a plain content view hands each touch to the engine's scene in
 * camera coordinates.
 */
public abstract class BaseGameActivity extends Activity {
	private static final long FRAME_MILLIS = 16;

	protected Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastFrameMillis;
	/**
	 * Frames and touches both run on the main thread here, while AndEngine runs updates on its own
	 * update thread.
	 */
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			mEngine.onUpdate((now - mLastFrameMillis) / 1000f);
			mLastFrameMillis = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/** Makes the camera and the engine. */
	protected abstract Engine onCreateEngine();

	/** Loads what the scenes use and shows the first one. */
	protected abstract void onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine();
		View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View pView, MotionEvent pMotionEvent) {
				Camera camera = mEngine.getCamera();
				mEngine.getScene().onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
						pMotionEvent.getX() * camera.getWidth() / pView.getWidth(), pMotionEvent.getY() * camera.getHeight() / pView.getHeight()));
				return true;
			}
		});
		setContentView(view);
		onCreateScene();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastFrameMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mFrame);
	}
}
