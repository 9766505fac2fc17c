/*
 * Third signup step: collects country, state, city, postal code, district, street, number and
 * complement for the CadastroUsuario carried in the "cadUser" extra. Countries and states are
 * loaded by PaisUfLoadRunnable on a new thread. Cities for the state named on buttonEstado are
 * fetched by this activity's own run on another thread, behind a spinner. Country and state are
 * picked from AlertDialog lists; cities come from a list dialog with a lettered side index, which
 * onWindowFocusChanged builds and displayListItem uses to scroll. validaDados copies the fields
 * into cadastroUser before gotoCadastro4 forwards it.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evridor.ereader.andr.entity.CadastroUsuario;
import br.com.evridor.ereader.andr.entity.Municipio;
import br.com.evridor.ereader.andr.entity.Pais;
import br.com.evridor.ereader.andr.entity.UnidadeFederacao;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.srv.CadastroSaraivaServiceRest;
import br.com.beldelix.AppUtils;

import com.facebook.AppEventsLogger;

import java.util.ArrayList;
import java.util.List;

public class Cadastro3 extends Activity implements Runnable {

	CadastroUsuario cadastroUser;

	List<Pais> listaPais;
	List<UnidadeFederacao> listaUf;
	/**
	 * Cities of the selected state, assigned from the background thread. It is null until a fetch
	 * returns a list, and exibeDialog refuses the city picker while it is null.
	 */
	private List<Municipio> listaCidade;

	private EditText cep;
	private EditText numero;
	private EditText complemento;
	private EditText bairro;
	private EditText endereco;

	Button buttonPais;
	Button buttonEstado;
	Button buttonCidade;

	private final int TYPE_ERROR = 5;
	Handler handler = new Cadastro3MessageHandler(this);

	ProgressDialog progressDialog;

	/**
	 * The same array backs the city ListView and createIndex, so index positions match list rows.
	 */
	String[] cidades;

	Dialog dialogCidades;

	// Index
	private ArrayList<Object[]> indexList = null; // Armazenar as letras que vao
													// aparecer na lista,
	private int sideIndexHeight; // Armazena a altura do indice lateral
	/**
	 * Null until the city dialog is first opened; onTouchEvent ignores touches until then.
	 */
	private GestureDetector mGestureDetector;
	private int indexListSize; // quantidade de itens do indice
	
	float sideIndexX;
	/**
	 * sideIndexY is read by displayListItem as the touch height inside the side index.
	 */
	float sideIndexY;
	
	// Obter as paises e estados
	final void CarregaPaisUF() {
		PaisUfLoadRunnable loadRunnable = new PaisUfLoadRunnable(this);
		new Thread(loadRunnable).start();
	}	

	// Carrega as cidades do estado selecionado em segundo plano
	final void carregaCidades() {
		// Non-cancelable spinner. insertComboCidades dismisses it in its finally block, including
		// on its early return for an empty state.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Carregando cidades....");
		progressDialog.setCancelable(false);
		progressDialog.show();
		new Thread(this).start();
	}

	/**
	 * Consecutive elements sharing a first letter become one entry {letter, first index, last
	 * index}. Each letter change closes the previous group, so the first entry added belongs to
	 * the empty starting letter and is removed at the end. For {"Abc","Acd","Bxx"} the result is
	 * {"A",0,1} and {"B",2,2}; an empty array gives an empty list. Elements must be non-empty for
	 * substring(0, 1).
	 */
	private ArrayList<Object[]> createIndex(String[] arr) {
		String curLetter, prevLetter = "";
		ArrayList<Object[]> al = new ArrayList<Object[]>();
		int itmCounter = 0;

		for (int i = 0; i < arr.length; i++) {
			curLetter = arr[i].substring(0, 1);

			// Se nao for a mesma letra, fecha o grupo anterior
			if (!curLetter.equals(prevLetter)) {
				al.add(new Object[] { prevLetter, itmCounter - 1, i - 1 });
				itmCounter = i + 1;
			}
			prevLetter = curLetter;
		}
		al.add(new Object[] { prevLetter, itmCounter - 1, arr.length - 1 });

		if (al != null && al.size() > 0)
			al.remove(0);

		return al;
	}

	private void dialogCidades() {
		dialogCidades = new Dialog(this);
		dialogCidades.setTitle("Cidades");
		dialogCidades.setContentView(R.layout.list_for_dialog);
		// cidades is refreshed here, so the side index later built from it matches this list.
		cidades = getCidadesArray();
		final ListView lCidades = (ListView) dialogCidades
				.findViewById(R.id.lvCidades);

		lCidades.setAdapter(new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, cidades));

		mGestureDetector = new GestureDetector(this,
				new SideIndexGestureListener(this));
		/*
		 * se o item selecionando na lista, entao voltar para o Edit Text o valor
		 * selecionado
		 */
		lCidades.setOnItemClickListener(new CidadeSelectListener(this));

		dialogCidades.show();
	}

	// Metodo para exibir o dialog para os itens PAIS e Estado
	final void exibeDialog(ListType tipoLista) {
		// Names are copied in list order, so a clicked position is the same position in listaPais
		// or listaUf.
		switch (tipoLista) {
		case PAIS:
			String[] arrayStringPais = new String[listaPais.size()];
			for (int i = 0; i < listaPais.size(); i++) {
				arrayStringPais[i] = listaPais.get(i).getNome();
			}

			new AlertDialog.Builder(this).setTitle("Pais")
					.setItems(arrayStringPais, new PaisSelectListener(this))
					.show();
			break;

		case ESTADO:
			String[] arrayStringEstado = new String[listaUf.size()];
			for (int i = 0; i < listaUf.size(); i++) {
				arrayStringEstado[i] = listaUf.get(i).getNome();
			}

			new AlertDialog.Builder(this).setTitle("Estado")
					.setItems(arrayStringEstado, new UfSelectListener(this))
					.show();
			break;

		case CIDADE:
			// The city picker needs a loaded city list; otherwise the user is asked to pick a
			// state.
			if (listaCidade == null) {
				Message msgToast = new Message();
				msgToast.what = TYPE_ERROR;
				msgToast.obj = "Favor selecionar o estado.";
				handler.sendMessage(msgToast);
			} else {
				dialogCidades();
			}
			break;
		default:
			break;
		}
	}

	private String[] getCidadesArray() {
		// With no city list this returns a one-element array holding null.
		String[] arrayStringCidades = listaCidade == null ? new String[1]
				: new String[listaCidade.size()];

		if (listaCidade != null) {
			int i = 0;
			for (Municipio cidade : listaCidade) {
				arrayStringCidades[i] = cidade.getNome();
				i++;
			}
		}

		return arrayStringCidades;
	}

	/**
	 * Body of the thread started by carregaCidades.
	 */
	@Override
	public void run() {
		insertComboCidades();
	}

	/**
	 * Runs off the UI thread and uses buttonEstado's text as the state to fetch. A null result
	 * posts an error message. Any exception instead runs InternetErrorRunnable on the UI thread.
	 * The spinner is dismissed in every case.
	 */
	private void insertComboCidades() {
		String estadoSelecionado = buttonEstado.getText().toString();

		try {
			if (AppUtils.isEmptyString(estadoSelecionado)) {
				return;
			}

			listaCidade = CadastroSaraivaServiceRest
					.getMunicipios(estadoSelecionado);
			if (listaCidade == null) {
				Message msgToast = new Message();
				msgToast.what = TYPE_ERROR;
				msgToast.obj = "Favor selecionar o estado.";
				handler.sendMessage(msgToast);
			}

		} catch (Exception e) {
			runOnUiThread(new InternetErrorRunnable(this));

		} finally {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Starts the country and state load, then copies saved fields into the views. Cities are
	 * refetched only when a city description was saved, so the city picker works without
	 * reselecting the state.
	 */
	private void preencheCampos() {
		CarregaPaisUF();

		if (cadastroUser != null) {
			if (cadastroUser.getPaisDescricao() != null) {
				buttonPais.setText(cadastroUser.getPaisDescricao());
			}
			if (cadastroUser.getCidadeDescricao() != null) {
				Log.d("DEBUG", "Estado: " + cadastroUser.getEstado());
				buttonEstado.setText(cadastroUser.getEstado());
				buttonCidade.setText(cadastroUser.getCidadeDescricao());
				carregaCidades();
			}
			cep.setText(cadastroUser.getCep() != null ? cadastroUser.getCep() : "" );
			numero.setText(cadastroUser.getNumero() != null ? cadastroUser.getNumero() : "" );
			complemento.setText(cadastroUser.getComplemento() != null ? cadastroUser.getComplemento() : "" );
			bairro.setText(cadastroUser.getBairro() != null ? cadastroUser.getBairro() : "" );
			cep.setText(cadastroUser.getCep() != null ? cadastroUser.getCep() : "" );
			endereco.setText(cadastroUser.getEndereco() != null ? cadastroUser.getEndereco() : "" );
		}
	}

	/**
	 * Empty text or no loaded list gives "". A name found in listaCidade gives its code, and a
	 * name not found gives null.
	 */
	private String retrieveCidadeCodigo() {
		String codCidade = null;
		String cidadeSelecionada = buttonCidade.getText().toString();
		if (cidadeSelecionada == null || cidadeSelecionada.equals("") || listaCidade == null) {
			codCidade = "";
		} else {
			for (Municipio cidade : listaCidade) {
				if (cidadeSelecionada.equals(cidade.getNome())) {
					codCidade = cidade.getCodigo();
					break;
				}
			}
		}
		return codCidade;
	}

	/**
	 * Compares the button text with each state's code and returns that code. Empty text or no
	 * loaded list gives "", and no match gives null.
	 */
	private String retrieveEstado() {
		String codEstado = null;
		String estadoSelecionado = buttonEstado.getText().toString();
		if (estadoSelecionado == null || estadoSelecionado.equals("") || listaUf == null) {
			codEstado = "";
		} else {
			for (UnidadeFederacao estado : listaUf) {
				if (estadoSelecionado.equals(estado.getCodigo())) {
					codEstado = estado.getCodigo();
					break;
				}
			}
		}
		return codEstado;
	}

	/**
	 * Looks the country code up by name. Empty text or no list gives "", and null is returned when
	 * no country has that name.
	 */
	private String retrievePaisCodigo() {
		String codPais = null;
		String paisSelecionado = buttonPais.getText().toString();
		if (paisSelecionado == null || paisSelecionado.equals("") || listaPais == null) {
			codPais = "";
		} else {
			for (Pais pais : listaPais) {
				if (pais.getNome().equals(paisSelecionado)) {
					codPais = pais.getCodigo();
					break;
				}
			}
		}
		return codPais;
	}

	/**
	 * Reports only the first empty field, in the order country, state, city, postal code,
	 * district, street, number; the complement may stay empty. One Message is built per call and
	 * sent at most once. On success every field is written into cadastroUser and true is returned.
	 */
	final boolean validaDados() {
		boolean validaRet = false;
		Message msgToast = new Message();
		msgToast.what = TYPE_ERROR;

		if (buttonPais.getText().toString().length() == 0) {
			msgToast.obj = "Favor preencher o país";
			handler.sendMessage(msgToast);
		} else if (buttonEstado.getText().toString().length() == 0) {
			msgToast.obj = "Favor preencher o estado";
			handler.sendMessage(msgToast);
		} else if (buttonCidade.getText().toString().length() == 0) {
			msgToast.obj = "Favor preencher a cidade";
			handler.sendMessage(msgToast);
		} else if (cep.getText().toString().length() == 0) {
			msgToast.obj = "Favor preencher o CEP";
			handler.sendMessage(msgToast);
		} else if (bairro.getText().toString().length() == 0) {
			msgToast.obj = "Favor preencher o bairro";
			handler.sendMessage(msgToast);
		} else if (AppUtils.isEditTextEmpty(endereco)) {
			msgToast.obj = "Favor preencher o endereço";
			handler.sendMessage(msgToast);
		} else if (AppUtils.isEditTextEmpty(numero)) {
			msgToast.obj = "Favor preencher o número";
			handler.sendMessage(msgToast);
		} else {
			cadastroUser.setPais(retrievePaisCodigo());
			cadastroUser.setPaisDescricao(buttonPais.getText().toString());
			cadastroUser.setEstado(retrieveEstado());
			cadastroUser.setCidade(retrieveCidadeCodigo());
			cadastroUser.setCidadeDescricao(buttonCidade.getText().toString());
			cadastroUser.setCep(cep.getText().toString());
			cadastroUser.setNumero(numero.getText().toString());
			cadastroUser.setComplemento(complemento.getText().toString());
			cadastroUser.setBairro(bairro.getText().toString());
			cadastroUser.setEndereco(endereco.getText().toString());
			validaRet = true;
		}

		return validaRet;
	}

	// Metodo ativado quando o usuário arrasta o dedo ao longo do indexador
	public void displayListItem() {
		// calcula o tamanho em pixels para cada item na lista de índice
		double pixelPerIndexItem = (double) sideIndexHeight / indexListSize;

		// calcula a posicao dependendo da posicao y na visualizacao
		int itemPosition = (int) (sideIndexY / pixelPerIndexItem);

		// recupera o item no indexlist no scrollview
		Object[] indexItem = indexList.get(itemPosition);

		// recupera o primeiro item do index
		int listItem = Integer.parseInt(indexItem[1].toString());

		// Calular o numero de pixel do indexlist
		// depende do tamanho da lista entre o seu start e o end index
		double pixelPerListItem = pixelPerIndexItem
				/ Math.max(1, Integer.parseInt(indexItem[2].toString())
						- listItem);

		// calcula o offset para a posição superior da view
		int listItemOffset = (int) (itemPosition * pixelPerIndexItem);

		// calcula a partir do ponto y e offset
		listItem = (int) ((sideIndexY - listItemOffset) / pixelPerListItem + listItem);

		// Trace: sideIndexHeight 400 and 20 letters give 20 px per letter, and sideIndexY 130
		// picks entry 6. For an entry {"G",50,59} each row gets 20 / 9 ≈ 2.22 px and the offset is
		// 120, so the row is (130 - 120) / 2.22 + 50 = 54.
		ListView lCidades = (ListView) dialogCidades
				.findViewById(R.id.lvCidades);
		lCidades.setSelection(listItem);
	}

	/**
	 * Returns to Cadastro2 with cadastroUser as it stands, without validating this screen.
	 */
	public void gotoCadastro2() {
		new GoogleAnalytics(Cadastro3.this).send("SIGNUP", "BACK");

		Intent gotoCadastroActivity = new Intent(Cadastro3.this,
				Cadastro2.class);
		gotoCadastroActivity.putStringArrayListExtra("cadUser",
				cadastroUser.toList());
		startActivity(gotoCadastroActivity);
		finish();
	}

	/**
	 * Forwards cadastroUser to Cadastro4 and finishes this step.
	 */
	public void gotoCadastro4() {
		new GoogleAnalytics(Cadastro3.this).send("SIGNUP", "NEXT");

		Intent gotoCadastroActivity = new Intent(Cadastro3.this,
				Cadastro4.class);
		gotoCadastroActivity.putStringArrayListExtra("cadUser",
				cadastroUser.toList());
		startActivity(gotoCadastroActivity);
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cadastro3);

		// Pega dados passados pela activity chamadora
		Bundle extras = getIntent().getExtras();
		// Without extras the lookup throws; the exception is printed and cadastroUser stays null.
		try {
			cadastroUser = new CadastroUsuario(
					extras.getStringArrayList("cadUser"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		cep = (EditText) findViewById(R.id.editTextCEP);
		numero = (EditText) findViewById(R.id.editTextNumero);
		complemento = (EditText) findViewById(R.id.editTextComplemento);
		bairro = (EditText) findViewById(R.id.editTextBairro);
		endereco = (EditText) findViewById(R.id.editTextEndereco);

		buttonPais = (Button) findViewById(R.id.buttonPais);
		buttonEstado = (Button) findViewById(R.id.buttonEstado);
		buttonPais.setOnClickListener(new PaisDialogClickListener(this));
		buttonEstado.setOnClickListener(new EstadoDialogClickListener(this));

		buttonCidade = (Button) findViewById(R.id.buttonCidade);
		buttonCidade.setOnClickListener(new CidadeDialogClickListener(this));

		findViewById(R.id.ButtonProximo).setOnClickListener(new Cadastro3NextClickListener(this));

		findViewById(R.id.ButtonAnterior).setOnClickListener(new GotoCadastro2ClickListener(this));

		// Runs last because it needs every view looked up above.
		preencheCampos();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back is consumed and leads to Cadastro2; other keys keep default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gotoCadastro2();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(this.getBaseContext(),getResources().getString(R.string.app_id));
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
	public boolean onTouchEvent(MotionEvent event) {
		if (mGestureDetector != null) {
			if (mGestureDetector.onTouchEvent(event))
				return true;
		}
		return false;
	}

	/**
	 * Monta o indice lateral de letras quando o dialogo de cidades esta visivel.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The index is rebuilt only while the city dialog is showing.
		if (dialogCidades == null || !dialogCidades.isShowing())
			return;

		LinearLayout sideIndex = (LinearLayout) dialogCidades
				.findViewById(R.id.sideIndex);
		TextView selectedIndexView;

		// Height is taken before the labels are cleared; displayListItem uses it to map touch
		// positions.
		sideIndexHeight = sideIndex.getHeight();
		sideIndex.removeAllViews();

		indexList = createIndex(cidades);
		indexListSize = indexList.size();

		// Allows one label per 20 px and halves the letter count until it fits. Example: 400 px
		// gives 20 slots, 26 letters halve to 13, and delta = 26 / 13 = 2, so every second letter
		// is shown as 13 labels. Below 20 px the count halves to 0, delta falls back to 1 and
		// every letter is shown.
		int findLetters = (int) Math.floor(sideIndex.getHeight() / 20);
		int indexListSize2 = indexListSize;

		while (indexListSize2 > findLetters) {
			indexListSize2 = indexListSize2 / 2;
		}

		double delta;

		if (indexListSize2 > 0) {
			delta = (indexListSize / indexListSize2);
		} else {
			delta = 1;
		}

		TextView tmpTV;
		double d = 1;

		while (d <= indexListSize) {
			// d is 1-based, so d - 1 indexes indexList.
			Object[] map = indexList.get((int) d - 1);
			String strIndex = map[0].toString();
			tmpTV = new TextView(this);
			tmpTV.setText(strIndex);
			tmpTV.setGravity(Gravity.CENTER);
			tmpTV.setTextSize(15);
			tmpTV.setTextColor(Color.WHITE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
			tmpTV.setLayoutParams(params);
			sideIndex.addView(tmpTV);

			d += delta;
		}

		// Touches on the side index go to SideIndexTouchListener.
		sideIndex.setOnTouchListener(new SideIndexTouchListener(this));
	}

}
