/*
 * First sign-up step: the user types an e-mail login and a password twice. The input is checked
 * and then copied into a CadastroUsuario model. A failed check posts one error text to
 * CadastroMessageHandler as a TYPE_ERROR message instead of showing it directly. The model can be
 * seeded from the "cadUser" string list in the intent, and only its login is written back into the
 * form. cadastroTeste runs CadastroPostRunnable on a new background thread.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.CadastroUsuario;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.beldelix.ActivityBase;
import br.com.beldelix.AppUtils;

import com.facebook.AppEventsLogger;

public class Cadastro1 extends ActivityBase {

	final int TYPE_ERROR = 5;

	// view
	EditText editTextLogin;
	EditText editTextPassword;
	EditText editTextPassword2;
	View buttonProximo;

	// model
	CadastroUsuario cadastroUsuario = new CadastroUsuario();

	/**
	 * Created with the activity, so it is bound to the thread that built this activity; messages
	 * sent to it are handled later, not during validaDados.
	 */
	Handler handler = new CadastroMessageHandler(this);

	private void preencheCampos() {
		if (cadastroUsuario != null && cadastroUsuario.getLogin() != null) {
			editTextLogin.setText(cadastroUsuario.getLogin());
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so only one error is posted: the
	 * login already exists in the database, then an empty login, then the e-mail format, then an
	 * empty password, then fewer than 5 characters, then the two passwords not matching. For
	 * example, "abcd" fails with "Senha inválida!" before the match check. The login and password
	 * are copied into the model only when every check passes.
	 */
	final boolean validaDados() {
		Message msg;

		boolean valid = true;
		if (DatabaseHelper.getInstance().shelfDao.findByUsername(editTextLogin.getText().toString()) != null) {
			msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Usuário já cadastrado!";
			handler.sendMessage(msg);
			valid = false;
		} else if (AppUtils.isEditTextEmpty(editTextLogin)) {
			msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Digite um e-mail!";
			handler.sendMessage(msg);
			valid = false;
		} else if (!AppUtils.matchesPattern("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$",
				editTextLogin.getText().toString())) {
			msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "E-mail inválido!";
			handler.sendMessage(msg);
			valid = false;
		} else if (AppUtils.isEditTextEmpty(editTextPassword)) {
			msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Preencha os campos de senha!";
			handler.sendMessage(msg);
			valid = false;
		} else if (editTextPassword.length() < 5) {
			msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Senha inválida!";
			handler.sendMessage(msg);
			valid = false;
		} else if (!editTextPassword2.getText().toString()
				.equals(editTextPassword.getText().toString())) {
			msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Senhas não conferem!";
			handler.sendMessage(msg);
			valid = false;
		}

		if (valid) {
			cadastroUsuario.setLogin(editTextLogin.getText().toString());
			cadastroUsuario.setSenha(editTextPassword.getText().toString());
		}
		return valid;
	}

	public void cadastroTeste() {
		Log.d("DEBUG", "ENTRANDO NO CADASTRO");

		new Thread(new CadastroPostRunnable(this)).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(this, R.layout.cadastro1);
		
		GoogleAnalytics ga = new GoogleAnalytics(this);
		ga.send("SIGNUP", "START");

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			try {
				// If the list cannot be turned into a model, the stack trace is printed and the
				// empty model from the field initializer is kept.
				cadastroUsuario = new CadastroUsuario(
						bundle.getStringArrayList("cadUser"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		editTextLogin = (EditText) findViewById(R.id.editTextLogin);
		editTextPassword = (EditText) findViewById(R.id.editTextPassword);
		editTextPassword2 = (EditText) findViewById(R.id.editTextPassword2);

		buttonProximo = (View) findViewById(R.id.ButtonProximo);
		buttonProximo.setOnClickListener(new CadastroNextListener(this));

		// Must follow the findViewById calls, because it writes into editTextLogin.
		preencheCampos();

	}

	/**
	 * Returns false for every key, so the key is not consumed and Android's default handling still
	 * runs. For back, the Login screen is opened first and the event is logged.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			go(Login.class, true);
			GoogleAnalytics ga = new GoogleAnalytics(this);
			ga.send("SIGNUP", "BACK");
		}

		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(getBaseContext(),
				getResources().getString(R.string.app_id));
	}
}
