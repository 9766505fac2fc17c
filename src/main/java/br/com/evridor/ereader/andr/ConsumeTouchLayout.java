/*
 * An absolute layout that installs a TouchConsumer on itself, so every touch on it is consumed
 * there.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.widget.AbsoluteLayout;

public class ConsumeTouchLayout extends AbsoluteLayout {

	public ConsumeTouchLayout(Context context) {
		super(context);
		this.setOnTouchListener( new TouchConsumer(this) );
	}

}
