/*
 * Collects up to three phone numbers for a user-registration record carried over from the previous
 * screen, checks them and submits the registration. Each phone is an area code plus a number.
 * onCreate rebuilds the CadastroUsuario from the "cadUser" string-list extra and fills the fields.
 * validaDados checks the fields and copies them into the record, and run() sends the record
 * through cadastraUsuario. Errors are posted to handler as TYPE_ERROR Messages whose obj is the
 * text. Success opens the login screen with the new credentials; going back sends the record to
 * Cadastro3 under the same extra key.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;

import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.dao.UserDao;
import br.com.evridor.ereader.andr.entity.CadastroUsuario;
import br.com.evridor.ereader.andr.exception.ConfigException;
import br.com.evridor.ereader.andr.exception.SessionException;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.srv.CadastroSaraivaServiceRest;
import br.com.beldelix.AppUtils;

import com.analytics.events.Analytics;
import com.facebook.AppEventsLogger;

public class Cadastro4 extends Activity implements Runnable {
	/**
	 * Registration record rebuilt from the intent extra. It stays null if that constructor throws
	 * in onCreate, and then preencheCampos and cadastraUsuario return without acting.
	 */
	CadastroUsuario cadastroUser;
	EditText dddFixo;
	EditText dddCelular;
	EditText dddOutro;
	EditText numFixo;
	EditText numCelular;
	EditText numOutro;
	ProgressDialog progressDialog;
	/**
	 * Value of Message.what for every error posted to handler; the obj field carries the error
	 * text.
	 */
	private final int TYPE_ERROR = 5;
	Handler handler = new Cadastro4MessageHandler(this);

	/**
	 * Sends the record to the registration service, then records the signup event and opens the
	 * login screen. Each caught exception becomes one TYPE_ERROR message: argument, protocol and
	 * config errors pass their own message, while a session error is replaced by a fixed
	 * server-access text. The finally block dismisses the progress dialog, if one is set, on every
	 * path, including the early return for a null record.
	 */
	private void cadastraUsuario() {
		System.currentTimeMillis();
		try {
			if (cadastroUser == null)
				return;
			try {
				CadastroSaraivaServiceRest.cadastraCliente(cadastroUser);
				new GoogleAnalytics(this)
						.send("SIGNUP", "COMPLETE");
				Analytics.logEvent("CADASTRO_NEW_OK");
				gotoLogin();
			} catch (IllegalArgumentException e) {
				Message message = new Message();
				message.what = TYPE_ERROR;
				message.obj = e.getMessage();
				handler.sendMessage(message);
			} catch (SessionException e) {
				Message message = new Message();
				message.what = TYPE_ERROR;
				message.obj = "Ocorreu um problema ao acessar o servidor.";
				handler.sendMessage(message);
			} catch (ProtocolException e) {
				Message message = new Message();
				message.what = TYPE_ERROR;
				message.obj = e.getMessage();
				handler.sendMessage(message);
			} catch (ConfigException e) {
				Message message = new Message();
				message.what = TYPE_ERROR;
				message.obj = e.getMessage();
				handler.sendMessage(message);
			}
		} finally {
			if (progressDialog != null)
				progressDialog.dismiss();
		}
	}

	/**
	 * Copies the record's six phone fields into the views and shows an empty string wherever the
	 * record holds null.
	 */
	private void preencheCampos() {
		if (cadastroUser != null) {
			dddFixo
					.setText((cadastroUser.getDddFixo() != null ? cadastroUser
							.getDddFixo() : ""));
			dddCelular
					.setText((cadastroUser.getDddCelular() != null ? cadastroUser
							.getDddCelular() : ""));
			dddOutro
					.setText((cadastroUser.getDddOutros() != null ? cadastroUser
							.getDddOutros() : ""));
			numFixo
					.setText((cadastroUser.getNumeroFixo() != null ? cadastroUser
							.getNumeroFixo() : ""));
			numCelular
					.setText((cadastroUser.getNumeroCelular() != null ? cadastroUser
							.getNumeroCelular() : ""));
			numOutro
					.setText((cadastroUser.getNumeroOutros() != null ? cadastroUser
							.getNumeroOutros() : ""));
		}
	}

	/**
	 * Returns true only after all six fields are copied into the record. At least one of the three
	 * numbers must be non-empty; filled area codes alone do not count. Otherwise the first problem
	 * found is posted as a TYPE_ERROR message and false is returned; for example, all numbers
	 * blank gives the mandatory-phone text. The single Message is sent at most once, because a
	 * Message may not be queued twice.
	 */
	final boolean validaDados() {
		boolean result = false;
		Message message = new Message();
		message.what = TYPE_ERROR;
		if (AppUtils.isEmptyString(numFixo.getText().toString())
				&& AppUtils.isEmptyString(numCelular.getText().toString())
				&& AppUtils.isEmptyString(numOutro.getText().toString())) {
			message.obj = "Ao menos um dos telefones é obrigatório!";
			handler.sendMessage(message);
		} else {
			final String validaTelefones = validaTelefones();
			if (validaTelefones != null) {
				message.obj = validaTelefones;
				handler.sendMessage(message);
			} else {
				cadastroUser.setDddFixo(dddFixo.getText().toString());
				cadastroUser.setDddCelular(dddCelular.getText().toString());
				cadastroUser.setDddOutros(dddOutro.getText().toString());
				cadastroUser.setNumeroFixo(numFixo.getText().toString());
				cadastroUser.setNumeroCelular(numCelular.getText().toString());
				cadastroUser.setNumeroOutros(numOutro.getText().toString());
				result = true;
			}
		}
		return result;
	}

	/**
	 * Returns the first error text, or null if there is none. Empty fields pass; a filled area
	 * code needs at least 2 characters and a filled number at least 8, checked in the order
	 * landline, mobile, other. Example: area code "1" fails and "11" passes; number "1234567" (7
	 * characters) fails.
	 */
	private String validaTelefones() {
		String result = null;
		if (dddFixo.getText().toString().length() > 0
				&& dddFixo.getText().toString().length() < 2)
			result = "DDD do telefone fixo inválido!";
		else if (numFixo.getText().toString().length() > 0
				&& numFixo.getText().toString().length() < 8)
			result = "Telefone fixo inválido!";
		else if (dddCelular.getText().toString().length() > 0
				&& dddCelular.getText().toString().length() < 2)
			result = "DDD do telefone celular inválido!";
		else if (numCelular.getText().toString().length() > 0
				&& numCelular.getText().toString().length() < 8)
			result = "Telefone celular inválido!";
		else if (dddOutro.getText().toString().length() > 0
				&& dddOutro.getText().toString().length() < 2)
			result = "DDD do telefone (outros) inválido!";
		else if (numOutro.getText().toString().length() > 0
				&& numOutro.getText().toString().length() < 8)
			result = "Telefone (outros) inválido!";
		return result;
	}

	public void gotoCadastro3() {
		new GoogleAnalytics(this)
				.send("SIGNUP", "BACK");
		Intent intent = new Intent(this, Cadastro3.class);
		// Serializes the record with toList under the same "cadUser" key that onCreate here reads,
		// so the previous screen receives the values gathered so far.
		intent.putStringArrayListExtra("cadUser", cadastroUser.toList());
		startActivity(intent);
		finish();
	}

	public void gotoLogin() {
		Intent intent = new Intent(this, Login.class);
		// The login screen receives the just-registered login and password as extras.
		intent.putExtra("login", cadastroUser.getLogin());
		intent.putExtra("password", cadastroUser.getSenha());
		startActivity(intent);
		// Clears the shared logged-user reference after launching login; finish then removes this
		// screen from the back stack.
		UserDao.loggedUser = null;
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cadastro4);

		final Bundle extras = getIntent().getExtras();
		try {
			// If the extras or the list are missing or malformed, the exception is only printed
			// and cadastroUser stays null.
			cadastroUser = new CadastroUsuario(extras
					.getStringArrayList("cadUser"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		dddFixo = (EditText) findViewById(R.id.editDDDFixo);
		dddCelular = (EditText) findViewById(R.id.editDDDCelular);
		dddOutro = (EditText) findViewById(R.id.editDDDOutro);

		numFixo = (EditText) findViewById(R.id.editNumeroFixo);
		numCelular = (EditText) findViewById(R.id.editNumeroCelular);
		numOutro = (EditText) findViewById(R.id.editNumeroOutro);
		findViewById(R.id.ButtonEntrar).setOnClickListener(
				new Cadastro4SubmitClickListener(this));
		findViewById(R.id.ButtonAnterior).setOnClickListener(
				new GotoCadastro3ClickListener(this));
		// Must run after all six views are bound, because it writes into them.
		preencheCampos();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key goes to Cadastro3 carrying the record and is consumed, so the default back
		// handling, which would just close this activity, is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gotoCadastro3();
			result = true;
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports app activation to the events logger on each resume, using the app_id string
		// resource.
		AppEventsLogger.activateApp(this.getBaseContext(), getResources()
				.getString(R.string.app_id));
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void run() {
		cadastraUsuario();
	}
}
