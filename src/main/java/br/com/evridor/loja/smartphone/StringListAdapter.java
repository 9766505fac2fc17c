/*
 * Shows each element of a list as text in a fresh simple_row, using the element's toString.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import br.com.evridor.ereader.andr.R;

public class StringListAdapter extends ArrayAdapter {
	private final Context context;
	private final List<String> products;

	public StringListAdapter(Context context, List values) {
		super(context, R.layout.simple_row, values);
		this.context = context;
		this.products = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is ignored.
		View rowView = inflater
				.inflate(R.layout.simple_row, parent, false);

		TextView view = (TextView) rowView.findViewById(R.id.text);
		// A null element throws a NullPointerException here.
		view.setText(products.get(position).toString());

		return rowView;
	}
}
