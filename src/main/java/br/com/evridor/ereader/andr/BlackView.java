/*
 * A plain view whose background is set to solid black when it is built.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BlackView extends View {

	public BlackView(Context context) {
		super(context);
		this.setBackgroundColor( Color.BLACK  );
	}



}
