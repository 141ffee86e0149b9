// Stand-in for the maker's ad library; no ad network is used, so there is never an interstitial.
package com.ixberix.util.ads;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AdEntryPage extends AdLastPage {
	protected Intent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!getPrefs().getBoolean(getPerfKey(), false)) {
			showAboutDialog();
		}
	}

	protected void checkAndDisplayInterstitialOrLaunchPendingIntent() {
		startActivity(pendingIntent);
	}

	protected void showAboutDialog() {
		TextView privacy = new TextView(this);
		privacy.setText(Html.fromHtml("<a href=\"" + getPrivacyURL() + "\">Privacy policy</a>"));
		privacy.setMovementMethod(LinkMovementMethod.getInstance());
		CheckBox never = new CheckBox(this);
		never.setText("Never show at start");
		never.setChecked(getPrefs().getBoolean(getPerfKey(), false));
		never.setOnCheckedChangeListener((box, checked) -> getPrefs().edit().putBoolean(getPerfKey(), checked).apply());

		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		content.addView(privacy);
		content.addView(never);
		new AlertDialog.Builder(this).setTitle(getApplicationInfo().loadLabel(getPackageManager()))
				.setView(content).setPositiveButton("OK", null).show();
	}

	private SharedPreferences getPrefs() {
		return getSharedPreferences(getPerfName(), MODE_PRIVATE);
	}

	protected abstract String getPerfName();

	protected abstract String getPerfKey();
}
