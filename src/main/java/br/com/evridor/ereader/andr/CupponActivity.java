/*
 * Shows the coupon entry dialog: OK hands the number field to PromoCardClickListener, and Cancel
 * goes to FinishClickListener.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;

public class CupponActivity extends Activity {
	Exception lastError = null;

	String couponCode = null;

	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.cuppon);

		final EditText numero = (EditText) this.findViewById(R.id.numero);

		final ImageButton buttonOK = (ImageButton) this.findViewById(R.id.buttonOK);
		// The listener receives the EditText itself, not its text, so it reads whatever has been
		// typed at the moment of the click.
		buttonOK.setOnClickListener(new PromoCardClickListener(this,numero));
		
		final ImageButton buttonCancel = (ImageButton) this.findViewById(R.id.buttonCancel);
		buttonCancel.setOnClickListener(new FinishClickListener(this));		

	}
}
