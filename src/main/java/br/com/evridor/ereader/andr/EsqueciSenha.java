/*
 * Implements the forgot-password form. ClickEnviar runs three checks in order: the email field is
 * not empty, it matches Android's EMAIL_ADDRESS pattern, and a network is available. Only when all
 * three pass does it start SendPasswordTask; otherwise it shows a matching alert. The back key
 * ends the analytics session and returns to Login.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import br.com.beldelix.ActivityBase;
import br.com.beldelix.AppUtils;
import br.com.beldelix.DialogUtils;

import com.analytics.events.Analytics;
import com.facebook.AppEventsLogger;

public class EsqueciSenha extends ActivityBase {
 
	EditText emailField;
	TextView registerLink;
    
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The window feature is requested before super.onCreate and before any content view is
		// set; requestWindowFeature must be called before content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(this, R.layout.esqueci_senha);
		Analytics.logEvent("ESQUECI_SENHA");

		emailField = (EditText) findViewById(R.id.etEmail);
		registerLink = (TextView) findViewById(R.id.cadastro);

		registerLink.setOnClickListener(new ForgotPasswordClickListener(this));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// super.onKeyDown is never called, so the default key handling does not run for any key.
		// The method returns false for every key, including back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Analytics.endSession(context);
			go(Login.class, true);
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		AppEventsLogger.activateApp(getBaseContext(),
				this.getResources().getString(R.string.app_id));		
	}

	/**
	 * Takes a View, which is the signature used by layout onClick handlers. For example, "abc"
	 * passes the empty check but fails the pattern, so "Digite um e-mail válido!" is shown.
	 */
	public void ClickEnviar(final View v) {
		if (AppUtils.isEditTextEmpty(emailField)) {
			DialogUtils.showIconMessage(context,
					"Favor preencher o e-mail para recuperação de senha!",
					"E-mail", android.R.drawable.ic_dialog_alert);
		} else {
			if (!android.util.Patterns.EMAIL_ADDRESS.matcher(
					emailField.getText().toString()).matches()) {
				DialogUtils.showIconMessage(context,
						"Digite um e-mail válido!", "E-mail",
						android.R.drawable.ic_dialog_alert);
			} else {
				if (AppUtils.isNetworkAvailable(context)) {
					new SendPasswordTask(this).execute();
				} else {
					DialogUtils
							.showIconMessage(context,
									"Necessário estar conectado a internet!",
									"Internet",
									android.R.drawable.ic_dialog_alert);
				}
			}
		}
	}
}
