// Stand-in for the Google Mobile Ads SDK (not served here): a banner that, once loaded, shows a
// plain placeholder with a word instead of an ad. No network, no ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void loadAd(AdRequest adRequest) {
		setText("โฆษณา");
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}
}
