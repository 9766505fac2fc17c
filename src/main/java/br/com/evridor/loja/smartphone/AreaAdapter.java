/*
 * Renders a list of VOArea entries as single-label rows showing each area's name followed by its
 * count in parentheses, using the shared row layout.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.db.VOArea;

import java.util.List;

public class AreaAdapter extends ArrayAdapter{

	private final Context context;
	private final List<VOArea> areas;

	/**
	 * The raw List is kept as List<VOArea>, so every element must be a VOArea or the cast in
	 * getView throws.
	 */
	public AreaAdapter(Context context, List areas) {
		super(context, R.layout.listRowLayout, areas);
		this.context = context;
		this.areas = areas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater2 = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		
		
		VOArea area = areas.get(position);

		// A fresh row is inflated on every call, with attachToRoot false so the list attaches it
		// itself.
		View view = inflater2.inflate(R.layout.listRowLayout, parent, false);
		TextView label = (TextView) view.findViewById(R.id.label);

		// For nome "Ficção" and quantidade 12 the label reads "Ficção ( 12 ) ".
		label.setText(area.nome+" ( "+area.quantidade+" ) ");
		
		return view;
	}
	
}
