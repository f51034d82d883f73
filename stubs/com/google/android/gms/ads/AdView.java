// Stand-in for the AdMob SDK (not served by any registry; ad services are not rebuilt): shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner's place in the layout: a plain, empty View. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
