/* Stand-in for Google Mobile Ads, which can't be had here: only what Race calls. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
