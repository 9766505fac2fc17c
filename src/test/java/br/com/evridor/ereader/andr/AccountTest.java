package br.com.evridor.ereader.andr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.dao.UserDao;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.SimpleCrypto;
import br.com.evridor.ereader.andr.srv.LoginServiceRest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import stubs.server.StubServer;

/** Account jobs from the shelf, against the stub server; the licence stand-in refuses activation. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	static final String EMAIL = "leitor@mail.example", SENHA = "segredo1";

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	static void settle(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Builds the activity the screen started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", next);
		Class<T> c = (Class<T>) Class.forName(next.getComponent().getClassName());
		return Robolectric.buildActivity(c, next).setup().get();
	}

	static <T extends Activity> T click(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		settle(100);
		return next(from);
	}

	static String alert() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : String.valueOf(shadowOf(d).getMessage());
	}

	/** Runs the main looper until done says so (the app's threads talk to the stub server meanwhile). */
	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
			settle(100);
		assertTrue(done.getAsBoolean());
	}

	/** Waits for an alert saying text to have been shown (other screens may show theirs after it). */
	static void awaitAlert(String text) throws Exception {
		await(() -> shown(text));
	}

	static boolean shown(String text) {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && text.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
				return true;
		return false;
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** An account saved as activated through the app's DAO calls (as UserActivationRunnable does), with the reactivation preferences AdobeTool writes when reactivated. */
	static User activated(String email, String senha, int vendorActivated, boolean reactivated) throws Exception {
		UserDao dao = DatabaseHelper.getInstance().shelfDao;
		User u = LoginServiceRest.login(email, senha);
		u.setPassword(senha);
		dao.insertUser(u);
		dao.setActivated2(email, 1);
		dao.setVendorActivated(email, vendorActivated);
		if (reactivated)
			Configuration.getContext().getSharedPreferences(email, Context.MODE_PRIVATE).edit()
					.putString("userID", u.getAdobeID()).putBoolean("userReactivated", true).commit();
		return u;
	}

	/** The shelf, reached from the launcher through Splash. */
	static <T extends Shelf> T shelf() throws Exception {
		Splash splash = AppStart.launch();
		AppStart.run(3);
		T shelf = AppStart.next(splash);
		settle(300);
		return shelf;
	}

	/** Login as a new user reaches it: the shelf's settings, "Adicionar conta". */
	static Login login() throws Exception {
		return click(click(shelf(), R.id.config), R.id.accountLabel);
	}

	@After
	public void stop() {
		AppStart.stopServices();
	}

	/** Settings' "Adicionar conta" -> Login; a wrong password shows the server's error; the right one is refused by the licence check. */
	@Test
	public void loginOnline() throws Exception {
		Login login = login();
		type(login, R.id.editTextLogin, EMAIL);
		int broadcasts = shadowOf(login.getApplication()).getBroadcastIntents().size();
		login.findViewById(R.id.buttonLoginOk).performClick();
		assertEquals("Você precisa digitar o e-mail/senha", alert());
		// stopped at the empty field: downloads are not aborted
		assertEquals(broadcasts, shadowOf(login.getApplication()).getBroadcastIntents().size());

		type(login, R.id.editTextPassword, "errada");
		login.findViewById(R.id.buttonLoginOk).performClick();
		awaitAlert("Usuário ou senha inválidos.");

		type(login, R.id.editTextPassword, SENHA);
		login.findViewById(R.id.buttonLoginOk).performClick();
		awaitAlert("Adobe Error");
		assertFalse(login.isFinishing());
		assertNull(DatabaseHelper.getInstance().shelfDao.findByUsername(EMAIL));
		assertEquals("LOCAL", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
	}

	/** The tablet shelf's options -> change user -> Login prefilled -> log-in from the stored (encrypted) password, no server; the library follows. */
	@Test
	@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
	public void storedAccountsOffline() throws Exception {
		activated("novo@mail.example", "abc12345", 1, true);
		DatabaseHelper.getInstance().shelfDao.setLoggedUser(DatabaseHelper.getInstance().shelfDao.findByUsername("novo@mail.example"));
		ShelfTab shelf = shelf();
		activated(EMAIL, SENHA, 1, true);

		shelf.findViewById(R.id.options).performClick();
		settle(100);
		shelf.findViewById(R.id.changeUserText).performClick();
		settle(100);
		assertNull(shelf.findViewById(R.id.changeUserText));
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(0);
		assertEquals("Este usuário já esta selecionado.", alert());
		shadowOf(chooser).clickOnItem(1);
		Login login = next(shelf);
		assertEquals(EMAIL, ((TextView) login.findViewById(R.id.editTextLogin)).getText().toString());
		type(login, R.id.editTextPassword, SENHA);
		login.findViewById(R.id.buttonLoginOk).performClick();
		settle(200);
		assertTrue(login.isFinishing());
		assertFalse(shown("Verificando...."));
		User u = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		assertEquals(EMAIL, u.getUsername());
		Cursor c = DatabaseHelper.getInstance().getDatabase().rawQuery("select password from user where username=?", new String[] {EMAIL});
		c.moveToFirst();
		String stored = c.getString(0);
		c.close();
		assertTrue(stored.startsWith("ENCRYPTED:"));
		assertEquals(SENHA, SimpleCrypto.decrypt(Configuration.key, stored.substring("ENCRYPTED:".length())));
		await(() -> !DatabaseHelper.getInstance().bookDao.getBooks(u).isEmpty());
	}

	/** Comprar asks the password in the shelf's login dialog -> WS.login: a wrong password is refused, the right one opens the one-click card screen. */
	@Test
	public void passwordBeforeBuying() throws Exception {
		User u = activated(EMAIL, SENHA, 1, true);
		DatabaseHelper.getInstance().shelfDao.setLoggedUser(u);
		ShelfPhone shelf = shelf();
		CartHost store = StoreTest.details(shelf, "memorias", "Memórias do Rio");

		store.loadingView.findViewById(R.id.comprar).performClick();
		AlertDialog d = StoreTest.loginDialog();
		((EditText) d.findViewById(R.id.password)).setText("errada");
		d.findViewById(R.id.btn_login).performClick();
		awaitAlert("Login/Senha incorretos");

		Intent pay = StoreTest.buy(shelf, store, SENHA);
		assertEquals(CartaoOneClick.class.getName(), pay.getComponent().getClassName());
		assertEquals(u.getClientID(), Configuration.clientId);
		assertEquals(EMAIL, Configuration.storeLogin);
		assertTrue(Configuration.hasOneClick);
	}

	/** Login -> Cadastro1..4 with the server's lists -> the new account posted -> Login prefilled; missing fields show their message. */
	@Test
	public void signUp() throws Exception {
		Login login = login();
		Cadastro1 c1 = click(login, R.id.cadastro);
		type(c1, R.id.editTextLogin, "ana@mail.example");
		type(c1, R.id.editTextPassword, "senha123");
		type(c1, R.id.editTextPassword2, "senha123");

		Cadastro2 c2 = click(c1, R.id.ButtonProximo);
		RadioGroup estados = (RadioGroup) c2.findViewById(R.id.radioEstadoCivil);
		await(() -> estados.getChildCount() == 4);
		estados.check(estados.getChildAt(1).getId());
		type(c2, R.id.editTextNome, "Ana Lima");
		type(c2, R.id.editTextNumDoc, "28610473996");
		c2.findViewById(R.id.ButtonProximo).performClick();
		settle(100);
		assertEquals("Selecione uma data de nascimento!", alert());
		c2.findViewById(R.id.buttonDataNascimento).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(1990, 2, 15);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(100);

		Cadastro3 c3 = click(c2, R.id.ButtonProximo);
		await(() -> c3.listaPais != null && c3.listaUf != null);
		c3.findViewById(R.id.ButtonProximo).performClick();
		settle(100);
		assertEquals("Favor preencher o país", alert());
		c3.findViewById(R.id.buttonPais).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		c3.findViewById(R.id.buttonEstado).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		await(() -> !c3.progressDialog.isShowing());
		c3.findViewById(R.id.buttonCidade).performClick();
		ListView cidades = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvCidades);
		shadowOf(cidades).performItemClick(1);
		assertEquals("Campinas", ((TextView) c3.findViewById(R.id.buttonCidade)).getText().toString());
		type(c3, R.id.editTextCEP, "13010000");
		type(c3, R.id.editTextEndereco, "Rua das Flores");
		type(c3, R.id.editTextNumero, "10");
		type(c3, R.id.editTextBairro, "Centro");

		Cadastro4 c4 = click(c3, R.id.ButtonProximo);
		type(c4, R.id.editDDDCelular, "19");
		type(c4, R.id.editNumeroCelular, "987654321");
		c4.findViewById(R.id.ButtonEntrar).performClick();
		await(() -> c4.isFinishing());
		Login back = next(c4);
		assertEquals("ana@mail.example", ((TextView) back.findViewById(R.id.editTextLogin)).getText().toString());
		assertEquals("senha123", ((TextView) back.findViewById(R.id.editTextPassword)).getText().toString());
		String sent = StubServer.cadastro("ana@mail.example");
		assertTrue(sent, sent.contains("\"cidade\":\"Campinas\"")
				&& sent.contains("\"dataNascimento\":\"1990-03-15T00:00:00.000-0300\""));
	}

	/** Login -> EsqueciSenha -> the stand-in's page message; an empty e-mail shows the code's message. */
	@Test
	public void forgotPassword() throws Exception {
		Login login = login();
		EsqueciSenha esqueci = click(login, R.id.tvEsqueciSenha);
		esqueci.ClickEnviar(null);
		assertEquals("Favor preencher o e-mail para recuperação de senha!", alert());
		type(esqueci, R.id.etEmail, EMAIL);
		// a wifi-only device has no mobile network
		ConnectivityManager cm = (ConnectivityManager) esqueci.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		esqueci.ClickEnviar(null);
		awaitAlert("Sua senha foi enviada com sucesso para " + EMAIL + ".");
	}

	/** Settings show the account; import hands result 4 to the shelf; remove account; factory reset. */
	@Test
	public void settings() throws Exception {
		User u = activated(EMAIL, SENHA, 1, true);
		DatabaseHelper.getInstance().shelfDao.setLoggedUser(u);
		ShelfPhone shelf = shelf();
		Configuracao conf = click(shelf, R.id.config);
		assertEquals(EMAIL, ((TextView) conf.findViewById(R.id.accountLabel)).getText().toString());
		conf.findViewById(R.id.importBookText).performClick();
		assertEquals(4, shadowOf(conf).getResultCode());
		assertTrue(conf.isFinishing());

		conf = click(shelf, R.id.config);
		conf.findViewById(R.id.removeAccountButton).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Atenção: Todo o conteúdo do usuário será removido do aparelho.", alert());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(100);
		assertNull(DatabaseHelper.getInstance().shelfDao.findByUsername(EMAIL));
		assertEquals("LOCAL", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
		assertEquals(Login.class.getName(), shadowOf(conf).getNextStartedActivity().getComponent().getClassName());

		conf = click(shelf, R.id.config);
		conf.findViewById(R.id.reset).performClick();
		settle(100);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(100);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(conf.isFinishing());
		assertFalse(new File("/data/data/br.com.evridor.ereader.andr/market_destination.conf").exists());
	}

	/** Settings -> Ajuda: the FAQ pages the stand-in serves, a button swaps the page, a failed load shows the error page. */
	@Test
	public void help() throws Exception {
		Ajuda ajuda = click(click(shelf(), R.id.config), R.id.duvidas);
		WebView web = (WebView) ajuda.findViewById(R.id.ajudaWebView);
		assertEquals("http://ereader.example/help/2.0/ipad_ajuda_faq_1.html", shadowOf(web).getLastLoadedUrl());
		assertEquals("Dúvidas Gerais", ((TextView) ajuda.findViewById(R.id.headerName)).getText().toString());
		ajuda.findViewById(R.id.btn2).performClick();
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("http://ereader.example/help/2.0/ipad_ajuda_faq_3.html", url);
		assertTrue(fetch(url).contains("<title>Onde comprar</title>"));
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", url);
		assertTrue(shadowOf(web).getLastLoadData().data.contains("Erro ao exibir informa&ccedil;&otilde;es"));
	}

	/** Settings -> Termos (the store's terms page) and SobrePhone (version and link), each closed by its button. */
	@Test
	public void termsAndAbout() throws Exception {
		ShelfPhone shelf = shelf();
		Termos termos = click(click(shelf, R.id.config), R.id.termos);
		String url = shadowOf((WebView) termos.findViewById(R.id.termosWebView)).getLastLoadedUrl();
		assertEquals("http://www.bookstore.example/livros-digitais/termos-de-uso.htm", url);
		assertTrue(fetch(url).contains("licenciado para leitura pessoal"));
		termos.findViewById(R.id.termosClose).performClick();
		assertTrue(termos.isFinishing());

		SobrePhone sobre = click(click(shelf, R.id.config), R.id.sobre);
		assertEquals("Versão 1.0", ((TextView) sobre.findViewById(R.id.sobreVersao)).getText().toString());
		assertEquals("http://www.retailer.example", ((TextView) sobre.findViewById(R.id.sobreLink)).getText().toString());
		sobre.findViewById(R.id.sobreClose).performClick();
		assertTrue(sobre.isFinishing());
	}

	/** A first download needs the activation, which the licence stand-in refuses: the error shows, nothing is queued. */
	@Test
	public void activationBeforeFirstDownload() throws Exception {
		User u = activated(EMAIL, SENHA, 0, true);
		DatabaseHelper.getInstance().shelfDao.setLoggedUser(u);
		ShelfPhone shelf = shelf();
		await(() -> !DatabaseHelper.getInstance().bookDao.getBooks(u).isEmpty());
		List<LivroCliente> books = DatabaseHelper.getInstance().bookDao.getBooks(u);
		ShelfTools.openBookOrDownload(shelf, books.get(0));
		awaitAlert("AdobeGenericException");
		settle(300);
		for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
		assertEquals(0, DatabaseHelper.getInstance().shelfDao.findByUsername(EMAIL).getVendor_activated());
		assertFalse(Configuration.isDownloading(books.get(0)));
	}

	/** After an update the shelf re-activates the account; the licence stand-in refuses and the error shows. */
	@Test
	public void reactivationAfterUpdate() throws Exception {
		User u = activated(EMAIL, SENHA, 1, false);
		DatabaseHelper.getInstance().shelfDao.setLoggedUser(u);
		shelf();
		awaitAlert("Erro da adobe");
		assertNull(RuntimeEnvironment.getApplication().getSharedPreferences(EMAIL, Context.MODE_PRIVATE).getString("userID", null));
	}

	static String fetch(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}
}
