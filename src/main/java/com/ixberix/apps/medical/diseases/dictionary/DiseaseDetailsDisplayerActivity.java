/*
 * Shows one disease's details: it reads the name passed in the launching intent, fetches that
 * disease's section headings and bodies from the shared DiseasesDataHelper, and inflates one
 * heading-and-text block per section into the content layout. A References block is always
 * appended after the stored sections. It carries a Wikipedia attribution line that links to the
 * page URL the helper gives for this disease. The ad-related overrides return the values the
 * AdLastPage superclass asks for.
 */
package com.ixberix.apps.medical.diseases.dictionary;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixberix.util.ads.AdLastPage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiseaseDetailsDisplayerActivity extends AdLastPage {
	private static final String	ATTR			= "This article uses material from the Wikipedia article <a href=\"{0}\">\"{1}\"</a>, which is released under the <a href=\"http://creativecommons.org/licenses/by-sa/3.0/\">Creative Commons Attribution-Share-Alike License 3.0</a>.<BR>You are suggested to refer the Wikipedia article for more information.";
	
	public static final String	DISEASE_NAME	= "diseasename";
	private String				diseaseName		= null;
	private DiseasesDataHelper	helper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.disease_details_displayer_page);
		
		// The launching intent must carry extras holding DISEASE_NAME; getExtras() returns null
		// when there are none, and this line would then throw.
		diseaseName = getIntent().getExtras().getString(DISEASE_NAME);
		TextView disNameTitle = findViewById(R.id.disease_title);
		disNameTitle.setText(diseaseName);
		
		// Creating the details
		helper = DiseasesDataHelper.getInstance(this);
		// Row 0 holds the section headings and row 1 the matching section bodies, paired by index.
		String[][] details = helper.getDiseaseDetails(diseaseName);
		
		List<String> headings = new ArrayList<String>(Arrays.asList(details[0]));
		// The attribution becomes one extra section, so three stored sections produce four blocks,
		// with References as the last.
		headings.add("References");
		
		List<String> bodies = new ArrayList<String>(Arrays.asList(details[1]));
		// {0} is replaced by the article URL and {1} by the disease name, filling the link's href
		// and its visible text.
		bodies.add(MessageFormat.format(ATTR, helper.getAttribUrl(diseaseName), diseaseName));
		
		LinearLayout holder = findViewById(R.id.disease_content);
		LinearLayout diseaseItem = null;
		TextView disHeading = null;
		TextView disContent = null;
		// The loop runs over the headings, so each heading needs a body at the same index.
		for (int i = 0; i < headings.size(); i++) {
			diseaseItem = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diesease_item_holder, null);
			
			disHeading = diseaseItem.findViewById(R.id.section_title);
			disHeading.setText(headings.get(i));
			
			disContent = diseaseItem.findViewById(R.id.section_content);
			// Bodies are parsed as HTML, so the links in the attribution can be shown as links.
			disContent.setText(Html.fromHtml(bodies.get(i)));
			holder.addView(diseaseItem);
		}

		// The superclass onCreate is called only after the layout and every section view exist.
		super.onCreate(savedInstanceState);
	}
	
	protected int getAdHolder() {
		return R.id.adholder;
	}
	
    @Override
    protected String getPrivacyURL() {
    	return "http://privacy-policy.example/p/drugs-dictionary.html";
    }
	
    @Override
    protected String getBannerAdCode() {
    	return "YOUR_BANNER_AD_UNIT_ID";
    }
    
    @Override
    protected String getInterstitialAdCode() {
    	return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
}
