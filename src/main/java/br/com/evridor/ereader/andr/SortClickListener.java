package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.TextView;

import br.com.evridor.ereader.andr.entity.BOAf.AF;
import br.com.evridor.ereader.andr.entity.BOFacets;

/**
 * Opens the facet dialog for the facet named by the clicked label.
 */
class SortClickListener implements View.OnClickListener {
		
		final ViewSearch search;
		final TextView label;
		final BOFacets facets;
		
		/**
		 * Instantiates a new sort click listener.
		 *
		 * @param viewSearch the view search
		 * @param textView the text view
		 * @param facets the facets
		 */
		SortClickListener(ViewSearch viewSearch, TextView textView, BOFacets facets) {
			this.search = viewSearch;
			this.label = textView;
			this.facets = facets;
		}
		
		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View v) {
			String text = this.label.getText().toString();
			AF sort = null;
			
			// The facet is chosen by the lowercased prefix of the label. Any other label,
			// including an empty one, falls back to the price facet.
			if(text.toLowerCase().startsWith("cat")) sort = AF.cat2;
			else if(text.toLowerCase().startsWith("aut")) sort = AF.autor;
			else if(text.toLowerCase().startsWith("edit")) sort = AF.editora;
			else sort = AF.preco;
			
			// No reference to the dialog is kept, so anything it does must start from its
			// constructor. It gets every facet value.
			new FacetDialog(this.search.host, this.facets.values, sort);
		}
		
	};
