/* Stand-in for Google Mobile Ads, which can't be had here: only what Race calls. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
