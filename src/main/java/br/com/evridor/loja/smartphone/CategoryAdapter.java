/*
 * Renders VOCategoria items as single-label rows that show only the category name, inflating the
 * shared row layout for every position.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.db.VOCategoria;

import java.util.List;

	public class CategoryAdapter extends ArrayAdapter{
		private final Context context;
		private final List<VOCategoria> categories;

		/**
		 * Used with a category's subMenu list; every element must be a VOCategoria, or the cast in
		 * getView throws.
		 */
		public CategoryAdapter(Context context, List categories) {
			super(context, R.layout.listRowLayout, categories);
			this.context = context;
			this.categories = categories;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater2 = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			
			
			VOCategoria category = categories.get(position);

			// A new row is inflated per call, with attachToRoot false so the ListView attaches it
			// itself.
			View view = inflater2.inflate(R.layout.listRowLayout, parent, false);
			TextView label = (TextView) view.findViewById(R.id.label);

			label.setText(category.nome);
			
			return view;
		}
		
	}
