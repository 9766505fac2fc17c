/*
 * Keeps the shared filter list in appState in step with a filter checkbox. Checking adds a BOAf
 * built from the facet and value, and unchecking removes one matching entry.
 */
package br.com.evridor.ereader.andr;

import android.widget.CompoundButton;

import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.evridor.ereader.andr.entity.BOValues;

class SearchResultFilterListener implements CompoundButton.OnCheckedChangeListener {

	final SearchResultActivity activity;
	final BOAf.AF filter;
	final BOValues values;

	SearchResultFilterListener(SearchResultActivity activity, BOAf.AF filter, BOValues values) {
		super();

		this.activity = activity;
		this.filter = filter;
		this.values = values;
	}

	@Override
	public void onCheckedChanged(CompoundButton cb, boolean check) {
		// Unchecking removes only the first filter with this facet and values.id.
		if(!check) {
			for(int i=0;i<SearchResultActivity.appState.filters.size();i++){
				BOAf current = SearchResultActivity.appState.filters.get(i);
				// Matches on values.id and the facet. A null filter matches only entries whose af
				// is null.
				if(current.id.equals(values.id) && (filter == null ? current.af == null : filter.equals(current.af))){
					SearchResultActivity.appState.filters.remove(i);
					return;
				}
			}
			return;
		}

		// Nothing checks for an existing entry first, so each check event appends another BOAf,
		// even one identical to an entry already in the list.
		BOAf temp = new BOAf();

		temp.af = filter;
		temp.id = values.id;
		temp.name = values.name;

		SearchResultActivity.appState.filters.add(temp);
	}
}
