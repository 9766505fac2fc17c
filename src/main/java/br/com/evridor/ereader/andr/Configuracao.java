/*
 * Builds the settings screen, where each text option gets its own click listener and the account
 * row shows the logged-in user or an add-account prompt. The logged user is read once, in
 * onCreate, from the shelf DAO of the shared DatabaseHelper. The label and the remove-account icon
 * share a single RemoveAccountClickListener. When any activity started from here returns, this
 * screen finishes, so the user lands back on the screen beneath it.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

import com.facebook.AppEventsLogger;

public class Configuracao extends Activity {
	public final int REQUEST_ACCOUNT = 5;
	public final int REQUEST_TERMS = 6;
	public final int REQUEST_RESET = 7;
	public final int REQUEST_ABOUT = 9;
	public int selectedOption = -1;
	public boolean connected;

	public boolean loggedOut = false;

	ProgressDialog progressDialog;

	User currentUser = null;

	/**
	 * Ignores the request code, result code and data, so every child activity that returns closes
	 * settings.
	 */
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		finish();
	}

	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.configuration);

		final GoogleAnalytics ga = new GoogleAnalytics(this);
		ga.send("SETTINGS",
				"ACCESS");

		// setFinishOnTouchOutside exists from API 11 on, so on older devices a touch outside the
		// window does not close it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			this.setFinishOnTouchOutside(true);
		}

		final TextView text = (TextView) this.findViewById(R.id.duvidas);
		text.setOnClickListener(new HelpClickListener(this));

		final TextView reset = (TextView) this.findViewById(R.id.reset);
		reset.setOnClickListener(new SettingsClickListener(this));

		final TextView termos = (TextView) this.findViewById(R.id.termos);
		termos.setOnClickListener(new TermsClickListener(this));

		final TextView sobre = (TextView) this.findViewById(R.id.sobre);
		sobre.setOnClickListener(new AboutClickListener(this));

		final TextView importBook = (TextView) this.findViewById(R.id.importBookText);
		importBook.setOnClickListener(new CloseClickListener(this));

		final DatabaseHelper dbHelper = DatabaseHelper.getInstance();

		final User user = dbHelper.shelfDao.getLoggedUser();
		final TextView accountLabel = (TextView) this.findViewById(R.id.accountLabel);
		final ImageView removeAccountButton = (ImageView) this.findViewById(R.id.removeAccountButton);

		// A null user and the username "LOCAL" are handled the same way: they show the add-account
		// text and hide the remove icon. INVISIBLE, unlike GONE, keeps the icon's space in the
		// layout.
		if (user == null) {
			accountLabel.setText("Adicionar conta                  ");
			removeAccountButton.setVisibility(View.INVISIBLE);
		} else {
			if (user.getUsername().equals("LOCAL")) {
				accountLabel.setText("Adicionar conta                  ");
				removeAccountButton.setVisibility(View.INVISIBLE);
			} else {
				accountLabel.setText(user.getUsername());
				removeAccountButton.setVisibility(View.VISIBLE);
			}
		}

		// A single listener instance serves both views, so tapping the label or the icon does the
		// same thing.
		final RemoveAccountClickListener removeAccountListener = new RemoveAccountClickListener(this);
		accountLabel.setOnClickListener(removeAccountListener);
		removeAccountButton.setOnClickListener(removeAccountListener);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Logs app activation on each resume, using the app_id string resource as the application
		// id.
		AppEventsLogger.activateApp(getBaseContext(),
				this.getResources().getString(R.string.app_id));
	}

}
