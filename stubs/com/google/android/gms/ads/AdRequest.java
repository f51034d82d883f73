// Stand-in for the AdMob SDK (not served by any registry; ad services are not rebuilt): shows no ads.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
