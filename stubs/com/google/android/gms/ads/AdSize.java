// Stand-in for the AdMob SDK (not served by any registry; ad services are not rebuilt): shows no ads.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
