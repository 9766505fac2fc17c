/*
 * Small UI helpers for unit conversion, asset fonts, screen metrics and layout inflation.
 */
package br.com.beldelix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Classe com métodos avulsos de utilização geral 
 * vinculdados a manipulação de componentes gráficos.
 *
 */
public class UiUtils {

	public static int dpToPx(Context ctx, int dp) {

		DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
		// Scales dp by screen density and truncates toward zero; at density 1.5, 10 dp gives 15 px
		// and 3 dp gives 4 (from 4.5).
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, displayMetrics);

		return px;
	}

	public static Typeface loadTypeface(Context ctx, String path) {

		return Typeface.createFromAsset(ctx.getAssets(), path);
	}


	public static DisplayMetrics getDisplayMetrics2(Activity act) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// Fills the metrics from the activity's default display.
		act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		return displayMetrics;
	}

	public static View inflateLayout(Activity ctx, int resource) {

		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflates with no parent, so the root's XML layout parameters are not applied until it is
		// added to a parent.
		return inflater.inflate(resource, null);
	}

}
