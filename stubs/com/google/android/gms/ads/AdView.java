/*
 * Stand-in for Google Mobile Ads' banner, which can't be had here: a plain yellow strip with a
 * word on it once an ad is loaded. Its lifecycle calls are logged under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
	}

	/**
	 * Ignored here; the real AdView needs this before loadAd.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xfffdd835);
		super.onDraw(canvas);
	}

	public void resume() {
		Log.i("Ads", "resume");
	}

	public void pause() {
		Log.i("Ads", "pause");
	}

	public void destroy() {
		Log.i("Ads", "destroy");
	}
}
