/*
 * Entry screen that lists every disease name from DiseasesDataHelper in a filterable list. Typing
 * in the search box narrows the list through the adapter's filter. Tapping a row builds an intent
 * for DiseaseDetailsDisplayerActivity carrying that row's name and hands it to the inherited
 * interstitial logic. The about icon opens the inherited about dialog. The remaining overrides
 * give the AdEntryPage superclass its ad holder, privacy URL, ad unit codes and preference name
 * and key.
 */
package com.ixberix.apps.medical.diseases.dictionary;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixberix.util.ads.AdEntryPage;

import java.util.List;

public class DiseasesListActivity extends AdEntryPage implements AdapterView.OnItemClickListener, TextWatcher {
	private static final String PREFS_NAME = "medicaldrugdict";
    private static final String PREF_KEY = "check_show_never";
	private ListView diseaseNamesListView;
	private ArrayAdapter<String> adaptor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.diseases_list_page);

		diseaseNamesListView = findViewById(R.id.drugnameslist);
		DiseasesDataHelper ddh = DiseasesDataHelper.getInstance(this);
		List<String> names = ddh.getDiseaseNames();
		// Rows are drawn by the custom adapter's getView, which inflates its own row layout.
		adaptor = new DiseasesNameListAdaptor(this,
				R.id.disease_name, names);
		diseaseNamesListView.setAdapter(adaptor);
		diseaseNamesListView.setDivider(new ColorDrawable(Color.parseColor("#BEBEBE")));
		diseaseNamesListView.setDividerHeight(2);
		diseaseNamesListView.setOnItemClickListener(this);
		diseaseNamesListView.requestFocusFromTouch();

		EditText searchBox = findViewById(R.id.search);
		searchBox.addTextChangedListener(this);

		ImageView aboutIcon = findViewById(R.id.about);
		aboutIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAboutDialog();
			}
		});
		
		// The superclass onCreate runs only after the list, the search box and the about icon are
		// wired up.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this,
				DiseaseDetailsDisplayerActivity.class);
		// getItem reads from the adapter's current filtered list, so the position matches the row
		// the user sees even while a search is active.
		intent.putExtra(DiseaseDetailsDisplayerActivity.DISEASE_NAME,
				adaptor.getItem(position));
		// The inherited pendingIntent field must be set before the next call, because that call is
		// what launches it or defers it behind an interstitial.
		pendingIntent = intent;
		
		checkAndDisplayInterstitialOrLaunchPendingIntent();
	}

	@Override
	public void afterTextChanged(Editable e) {
		// Surrounding spaces are trimmed, so a query such as "  flu " filters as "flu".
		// ArrayAdapter's default filter keeps names whose start, or the start of any
		// space-separated word, matches the text regardless of case. An empty query brings back
		// the full list.
		adaptor.getFilter().filter(e.toString().trim());
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
    protected int getAdHolder() {
		return R.id.adholder;
	}
    
    @Override
    protected String getPrivacyURL() {
    	return "http://privacy-policy.example/p/drugs-dictionary.html";
    }
    
    @Override
    protected String getPerfName() {
    	return PREFS_NAME;
    }
    
    @Override
    protected String getPerfKey() {
    	return PREF_KEY;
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
