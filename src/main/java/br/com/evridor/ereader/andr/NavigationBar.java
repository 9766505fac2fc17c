/*
 * Inflates the roda layout, adds it as the only child, and wires its biblioteca, arquivados and
 * vitrine views to listeners that call into shelf.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class NavigationBar extends LinearLayout {

	/**
	 * Set this before any of the three buttons is clicked, because each listener reads it only at
	 * click time.
	 */
	public Shelf shelf;

	public NavigationBar(Context context) {
		super(context);

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.roda, null, false);

		view.findViewById(R.id.biblioteca).setOnClickListener(new LibraryClickListener(this));
		view.findViewById(R.id.arquivados).setOnClickListener(new ArchivedClickListener(this));
		view.findViewById(R.id.vitrine).setOnClickListener(new ShowcaseClickListener(this));

		addView(view);
	}
}
