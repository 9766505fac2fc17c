/*
 * A horizontal strip of count dots, all starting as dot_off. selectPage lights exactly one of
 * them.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import br.com.evridor.ereader.andr.R;

public class DotIndicator extends LinearLayout {

	ArrayList dots;
	int count;

	public DotIndicator(Context context, int count) {
		super(context);
		this.count = count;
		this.setOrientation(LinearLayout.HORIZONTAL);
		// One LayoutParams object is shared by every dot, so each dot gets the same size and
		// margins.
		LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Margins are in pixels on all four sides.
		params.setMargins(10, 10, 10, 10);

		dots = new ArrayList();

		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(context);

			dot.setImageResource(R.drawable.dot_off);
			this.addView(dot, params);
			dots.add(dot);
		}
	}

	/**
	 * Turns every dot off, then turns one on. For example, count 3 and selectPage(1) gives off,
	 * on, off. A count of 0 does nothing, and any page outside 0 to count - 1 throws.
	 */
	public void selectPage(int page) {
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				ImageView dot = (ImageView) dots.get(i);
				dot.setImageResource(R.drawable.dot_off);
			}

			// After the reset, exactly one dot shows dot_on.
			ImageView dot = (ImageView) dots.get(page);
			dot.setImageResource(R.drawable.dot_on);
		}
	}
}
