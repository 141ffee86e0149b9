/*
 * Array adapter over disease name strings that draws each row from the disease_list_item layout.
 * Filtering is left to ArrayAdapter's built-in filter.
 */
package com.ixberix.apps.medical.diseases.dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.List;

public class DiseasesNameListAdaptor extends ArrayAdapter<String> {

	DiseasesDataHelper helper = null;

	public DiseasesNameListAdaptor(Context context, int resource,
			List<String> diseasenames) {
		super(context, resource, diseasenames);
		helper = DiseasesDataHelper.getInstance(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when the list has no recycled view to offer. Otherwise the
		// recycled row is reused and only its text is replaced.
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(R.layout.disease_list_item, null);
		}
		
		TextView name = convertView.findViewById(R.id.disease_name);
		name.setText(this.getItem(position));
		
		return convertView;
	}

	@Override
	public Filter getFilter() {
		return super.getFilter();
	}
}
