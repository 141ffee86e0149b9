// Stand-in for the maker's ad library; no ad network is used. The banner is a plain placeholder.
package com.ixberix.util.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AdLastPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView banner = new TextView(this);
		banner.setText("Ad placeholder");
		((ViewGroup) findViewById(getAdHolder())).addView(banner);
	}

	protected abstract int getAdHolder();

	protected abstract String getPrivacyURL();

	protected abstract String getBannerAdCode();

	protected abstract String getInterstitialAdCode();
}
