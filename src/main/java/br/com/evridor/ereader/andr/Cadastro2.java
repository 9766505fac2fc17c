/*
 * Second signup step: shows a form for name, CPF or CNPJ number, sex, marital status and birth
 * date, and prefills it from the CadastroUsuario received as the "cadUser" string-list extra.
 * onCreate rebuilds cadastroUser, binds and prefills the views, starts the marital-status load
 * task and wires the listeners. validaDados checks the fields in a fixed order, posts the first
 * failure to handler, and on success writes the values back into cadastroUser. goToCadastro then
 * hands that object to the previous or next step and finishes this one.
 */
package br.com.evridor.ereader.andr;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import br.com.evridor.ereader.andr.entity.CadastroUsuario;
import br.com.evridor.ereader.andr.entity.EstadoCivil;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.beldelix.ActivityBase;
import br.com.beldelix.AppUtils;

import com.facebook.AppEventsLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Cadastro2 extends ActivityBase {

	/**
	 * Form data carried between the signup steps. It stays null when the activity starts without
	 * extras or the list cannot be parsed, and validaDados writes into it.
	 */
	private CadastroUsuario cadastroUser;

	EditText editNome;
	EditText editNumDoc;
	RadioButton radioMasc;
	RadioButton radioFem;
	RadioButton radioCpf;
	RadioButton radioCnpj;
	RadioGroup radioEstadoCivil;
	Button buttonDataNascimento;
	View buttonProx;
	View buttonAnterior;

	ProgressDialog progressDialog;
	List<EstadoCivil> listaEstadoCivil;

	static final int DATE_DIALOG_ID = 0;

	// Tratamento voltar radio button
	List<RadioButton> listaRadios = new ArrayList<RadioButton>();

	/**
	 * Message.what value used for every validation error posted to handler.
	 */
	public final int TYPE_ERROR = 5;

	// Usado para Atualizar a data
	int mYear;
	/**
	 * mMonth is zero-based, as Calendar.MONTH returns it; updateDisplay adds one when formatting.
	 */
	int mMonth;
	int mDay;

	// the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new Cadastro2DateSetListener(
			this);

	// Tratamento das mensagens do handler
	Handler handler = new Cadastro2MessageHandler(this);

	/**
	 * Finds the checked radio by matching the group's checked id against listaRadios and returns
	 * its text. Returns null when listaEstadoCivil is null or empty, or when no radio in
	 * listaRadios has the checked id; with nothing checked the id is -1, which matches none.
	 */
	private String VerificaRadioChecado() {
		String valorRet = null;

		if (listaEstadoCivil != null && listaEstadoCivil.size() != 0) {
			int checkId = radioEstadoCivil.getCheckedRadioButtonId();

			for (RadioButton radioButton : listaRadios) {
				if (checkId == radioButton.getId()) {
					valorRet = radioButton.getText().toString();
					break;
				}
			}
		}

		return valorRet;
	}

	/**
	 * Null name or document becomes empty text. A missing or non-matching sex selects the female
	 * radio, and a missing or non-matching document type selects CPF. Marital status is matched by
	 * radio text against whatever radios are in listaRadios at call time.
	 */
	private void preencheCampos() {
		if (cadastroUser != null) {
			editNome
					.setText(cadastroUser.getNome() != null ? cadastroUser
							.getNome() : "");
			editNumDoc
					.setText(cadastroUser.getNumDoc() != null ? cadastroUser
							.getNumDoc() : "");

			if (cadastroUser.getDataNascimento() != null) {
				buttonDataNascimento.setText(cadastroUser
						.getDataNascimento());
			}

			if (cadastroUser.getSexo() != null
					&& cadastroUser.getSexo().equals(
							radioMasc.getText().toString())) {
				radioMasc.setChecked(true);
			} else {
				radioFem.setChecked(true);
			}
			
			// CPF / CNPJ
			if ( cadastroUser.getTipoDoc() != null && cadastroUser.getTipoDoc().equals(radioCnpj.getText().toString()) ) {
				radioCnpj.setChecked(true);
			} else {
				radioCpf.setChecked(true);
			}

			if (cadastroUser.getEstadoCivil() != null) {
				for (int i = 0; i < listaRadios.size(); i++) {
					if (listaRadios.get(i).getText().toString()
							.equals(cadastroUser.getEstadoCivil())) {
						listaRadios.get(i).setChecked(true);
						break;
					}
				}
			}
		}
	}

	/**
	 * Zero-pads day and month into dd/MM/yyyy. For example, mDay 5, mMonth 0 and mYear 1990 give
	 * "05/01/1990", because the zero-based month is shifted by one.
	 */
	final void updateDisplay() {

		String dia = Integer.toString(mDay);
		String mes = null;
		if (dia.length() == 1) {
			dia = "0" + Integer.toString(mDay);
		} else {
			dia = Integer.toString(mDay);
		}
		if (Integer.toString(mMonth + 1).length() == 1) {
			mes = "0" + Integer.toString(mMonth + 1);
		} else {
			mes = Integer.toString(mMonth + 1);
		}
		buttonDataNascimento.setText(new StringBuilder().append(dia)
				.append("/").append(mes).append("/").append(mYear));
	}

	/**
	 * Only the first failure is reported, in this order: a CPF rejected by verificaCPF (CNPJ
	 * numbers get no digit check), an empty name, an empty document number, no marital status, and
	 * a date button still reading "selecione". Values are copied into cadastroUser, and true is
	 * returned, only when every check passes.
	 */
	final boolean validaDados() {
		boolean validaRet = false;

		if (radioCpf.isChecked() && !verificaCPF(editNumDoc.getText().toString()) ) {
			Message msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Digite um CPF válido!";
			handler.sendMessage(msg);
		} else if (AppUtils.isEditTextEmpty(editNome)) {
			Message msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Favor preencher o nome!";
			handler.sendMessage(msg);
		} else if (AppUtils.isEditTextEmpty(editNumDoc)) {
			Message msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Favor preencher o numero do documento!";
			handler.sendMessage(msg);
		} else if (AppUtils.isEmptyString(VerificaRadioChecado())) {
			Message msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Selecione um estado civil!";
			handler.sendMessage(msg);
		} else if (buttonDataNascimento.getText().toString().equals("selecione")) {
			Message msg = new Message();
			msg.what = TYPE_ERROR;
			msg.obj = "Selecione uma data de nascimento!";
			handler.sendMessage(msg);
		} else {
			cadastroUser.setNome(editNome.getText().toString());
			// Document type, sex and marital status are stored as radio labels, the same texts
			// preencheCampos compares against when refilling.
			cadastroUser.setTipoDoc( radioCpf.isChecked() ? radioCpf.getText().toString() : radioCnpj.getText().toString() );
			cadastroUser.setNumDoc(editNumDoc.getText().toString());
			cadastroUser.setDataNascimento(buttonDataNascimento.getText()
					.toString());
			cadastroUser.setEstadoCivil(VerificaRadioChecado());
			cadastroUser
					.setSexo(radioMasc.isChecked() ? radioMasc.getText()
							.toString() : radioFem.getText().toString());
			
			validaRet = true;
		}


		return validaRet;
	}

	/**
	 * Logs BACK or NEXT, then starts Cadastro1 or Cadastro3 with cadastroUser serialized by toList
	 * under the same "cadUser" key this activity reads. It then finishes, so only one step stays
	 * open.
	 */
	public void goToCadastro(boolean goBack) {
		if (goBack) {
			new GoogleAnalytics(Cadastro2.this).send("SIGNUP", "BACK");
		} else {
			new GoogleAnalytics(this).send("SIGNUP", "NEXT");
		}

		Class<?> clazz = goBack ? Cadastro1.class : Cadastro3.class;
		Intent gotoCadastroActivity = new Intent(Cadastro2.this, clazz);
		gotoCadastroActivity.putStringArrayListExtra("cadUser",
				cadastroUser.toList());
		startActivity(gotoCadastroActivity);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(this, R.layout.cadastro2);

		// Pega dados passados pela activity chamadora
		Bundle extras = getIntent().getExtras();

		// Without extras cadastroUser stays null, and preencheCampos leaves the views as laid out.
		if (extras != null) {
			try {
				cadastroUser = new CadastroUsuario(
						extras.getStringArrayList("cadUser"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		buttonDataNascimento = (Button) findViewById(R.id.buttonDataNascimento);
		buttonProx = findViewById(R.id.ButtonProximo);
		buttonAnterior = findViewById(R.id.ButtonAnterior);

		editNome = (EditText) findViewById(R.id.editTextNome);
		editNumDoc = (EditText) findViewById(R.id.editTextNumDoc);
		radioMasc = (RadioButton) findViewById(R.id.radioMasculino);
		radioFem = (RadioButton) findViewById(R.id.radioFeminino);
		radioCpf = (RadioButton) findViewById(R.id.radioCpf);
		radioCnpj = (RadioButton) findViewById(R.id.radioCnpj);
		radioEstadoCivil = (RadioGroup) findViewById(R.id.radioEstadoCivil);

		preencheCampos();

		EstadoCivilLoadTask estadoCivilLoadTask = new EstadoCivilLoadTask(this);
		estadoCivilLoadTask.execute();

		// get the current date
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		buttonProx.setOnClickListener(new Cadastro2ValidateClickListener(this));
		buttonAnterior.setOnClickListener(new Cadastro2NextClickListener(this));
		buttonDataNascimento.setOnClickListener(new Cadastro2DialogClickListener(this));
		radioCpf.setOnCheckedChangeListener(new DocTypeCpfCheckListener(this));
		radioCnpj.setOnCheckedChangeListener(new DocTypeCnpjCheckListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog ret = null;
		switch (id) {
		case DATE_DIALOG_ID:
			ret = new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		default:
			break;
		}
		return ret;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goToCadastro(true);
		}
		return false;
	}

	/**
	 * For an 11-character input, all-equal digit strings are rejected. Both check digits are then
	 * recomputed from the first nine, and the rebuilt string must equal the input. Any other
	 * length leaves digitosCpf null, which gives false. A non-digit makes parseInt throw; the
	 * exception is swallowed and leaves a shorter string that cannot match.
	 */
	public boolean verificaCPF(String pCpf) {

		String digitosCpf = null;

		try {
			if (pCpf.length() == 11) {
				// rejeita CPFs com todos os digitos iguais
				for (int i = 0; i <= 9; i++) {
					if (pCpf.equals("" + i + i + i + i + i + i + i + i + i + i + i))
						return false;
				}

				digitosCpf = pCpf.substring(0, 9);

				int soma = 0;
				for (int i = 1; i <= 9; i++) {
					// substring(0, i).substring(i - 1) is the i-th digit, weighted 10 down to 2.
					// For 111444777 the sum is 162, and 162 % 11 = 8, so the first check digit is
					// 11 - 8 = 3.
					soma += Integer.parseInt(digitosCpf.substring(0,
							i).substring(i - 1)) * (11 - i);
				}

				int dig1 = 11 - (soma % 11);
				// Remainders 0 and 1 give 11 and 10, both mapped to digit 0.
				if ((dig1 == 10) || (dig1 == 11)) {
					digitosCpf += "0";
				} else {
					digitosCpf += dig1;
				}

				soma = 0;
				for (int i = 1; i <= 10; i++) {
					// Same scheme over ten digits with weights 11 down to 2. For 1114447773 the
					// sum is 204, 204 % 11 = 6, giving 5, so 11144477735 is accepted.
					soma += Integer.parseInt(digitosCpf.substring(0,
							i).substring(i - 1)) * (12 - i);
				}

				int dig2 = 11 - (soma % 11);
				if ((dig2 == 10) || (dig2 == 11)) {
					digitosCpf += "0";
				} else {
					digitosCpf += dig2;
				}
			}

		} catch (Exception e) {
		}

		return pCpf.equalsIgnoreCase(digitosCpf);
	}
	
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Reports app activation to the Facebook SDK on every resume, using the app_id string
	    // resource.
	    AppEventsLogger.activateApp(this.getBaseContext(),getResources().getString(R.string.app_id));
	}

}
