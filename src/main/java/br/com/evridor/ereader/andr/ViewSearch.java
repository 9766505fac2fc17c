package br.com.evridor.ereader.andr;

import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.evridor.ereader.andr.entity.BOFacets;
import br.com.evridor.ereader.andr.entity.BOSearch;

import java.util.List;

/**
 * Advanced search panel: a search box, one label per facet of the last result (a tap opens its
 * values in a FacetDialog) and a search button. It keeps the store's filter list itself, so the
 * values checked in the dialogs go into the next search.
 */
public class ViewSearch extends LinearLayout {

	final CartHost host;
	final List<BOAf> filters;
	final EditText searchBox;

	public ViewSearch(CartHost host, BOSearch result, List<BOAf> filters) {
		super(host.getActivity());
		this.host = host;
		this.filters = filters;
		setOrientation(LinearLayout.VERTICAL);

		this.searchBox = new EditText(host.getActivity());
		this.searchBox.setSingleLine(true);
		if (host.searchText != null) this.searchBox.setText(host.searchText);
		this.searchBox.setOnTouchListener(new FocusTouchListener(this));
		addView(this.searchBox, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// A null result (failed or empty search) leaves only the search box and button.
		if (result != null && result.facets != null) {
			for (BOFacets facet : result.facets) {
				if (facet.name == null || facet.values == null) continue;
				TextView label = new TextView(host.getActivity());
				label.setText(Html.fromHtml(facet.name).toString());
				label.setTextSize(18F);
				label.setPadding(10, 10, 10, 10);
				label.setOnClickListener(new SortClickListener(this, label, facet));
				addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}

		Button search = new Button(host.getActivity());
		search.setText("Pesquisar");
		search.setOnClickListener(new SearchClickListener(this));
		addView(search, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Searches the text in the box with the filters now checked, keeping the store's sort.
	 */
	public void performSearch() {
		this.host.searchWithFilter(this.searchBox.getText().toString(), this.filters, this.host.sortOrder);
	}
}
