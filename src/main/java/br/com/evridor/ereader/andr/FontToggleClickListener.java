/*
 * On click, shows the active image on the given view, then asks the reading activity to invert the
 * font, passing that view.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.ImageView;

class FontToggleClickListener implements View.OnClickListener {
	final PaginaTabNormal activity;
	final ImageView imageView;
	
	FontToggleClickListener(PaginaTabNormal activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		imageView.setImageResource(R.drawable.type_active);
		// The activity receives the stored image view, not the click source v.
		activity.invertFont(imageView);
	}
}
