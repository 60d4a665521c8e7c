// Stand-in for the Google Mobile Ads SDK (not served here): a full-screen ad that counts as loaded
// once requested, and shows a plain placeholder, a toast with a word, instead of an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {

	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		// No ad server is asked, so the unit id is not needed.
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public void setAdListener(AdListener adListener) {
		// Nothing here calls back: the apps' listeners override nothing.
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Toast.makeText(context, "โฆษณาเต็มจอ", Toast.LENGTH_LONG).show();
	}
}
