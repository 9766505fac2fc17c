/*
 * Runs the login screen. It reads the login and password fields, authenticates through
 * LoginServiceRest, and can then link an Adobe ID to the account by activating the device and
 * associating the vendor ID. Failures from either step are logged to the crash reporter and turned
 * into Portuguese alert dialogs through showError. showError, like the other UI helpers here,
 * posts a runnable to the UI thread, so it can be called from any thread. backupUserData parks
 * per-user reader data in a Backup folder keyed by client ID and switches the logged user to
 * LOCAL, restoreUserData moves the data back, and isAccountReady checks the shelf database and the
 * activation files on disk.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.evridor.exception.CryptoException;
import br.com.evridor.exception.ExpiredLicenseException;
import br.com.evridor.exception.LicensingException;
import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.exception.ActivationException;
import br.com.evridor.ereader.andr.exception.AuthException;
import br.com.evridor.ereader.andr.exception.ExportException;
import br.com.evridor.ereader.andr.exception.LicenseException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.NetworkException;
import br.com.evridor.ereader.andr.exception.ParseException2;
import br.com.evridor.ereader.andr.exception.RightsException;
import br.com.evridor.ereader.andr.exception.ServerException;
import br.com.evridor.ereader.andr.exception.StorageException;
import br.com.evridor.ereader.andr.exception.SyncException;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.AdobeTool;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.srv.AdobeIDServiceRest;
import br.com.evridor.ereader.andr.srv.LoginServiceRest;

import com.analytics.events.Analytics;
import com.facebook.AppEventsLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Login extends Activity {
    
    public final int stateFive = 5;
    public final int stateSix = 6;
    public final int stateSeven = 7;
    public final int stateNine = 9;
    /**
     * Starts at -1, and no method in this class assigns it, so any other value is set from outside
     * the class.
     */
    public int pendingState = -1;
    /**
     * Set to true in onCreate and never reset in this class.
     */
    public boolean loginScreenActive = false;
    ProgressDialog progressDialog;
    /**
     * Set in onCreate when the launching intent has an ignoreCheck string extra; only its presence
     * counts, not its value.
     */
    public boolean ignoreCheck;
    
    TextView forgotPasswordView;
    
    /**
     * Activates the device with the Adobe credentials, associates the Adobe ID with the store
     * account, then logs an analytics event. Returns 0 when both steps succeed and 1 on
     * ActivationException, where no dialog is shown, so reporting that case is left to the caller.
     * Returns 2 for each other handled exception, each of which has already posted an alert.
     * Exceptions outside the catch list propagate to the caller.
     */
    public int activateAdobeId(String clientId, String adobeId, String adobePassword, String login, String password) {
        int result = 0;
        try {
		// makes the SyncException handler below reachable for the compiler
		if (false) {
			throw (SyncException) null;
		}
		// Activation runs first; if it throws, associateVendorID is never reached, so an ID is
		// associated only after the device is activated.
		AdobeTool.activate("Bookstore", adobeId, adobePassword, false);
		AdobeIDServiceRest.associateVendorID(clientId, adobeId, adobePassword, login, password);
		Map params = new HashMap();
		// Milliseconds since the epoch, sent as a decimal string.
		long timestamp = System.currentTimeMillis();
		String timestampString = "" + timestamp;
		// The client ID and Adobe ID go to analytics only as MD5 hashes of a fixed prefix joined
		// to the value, so the raw identifiers are not put in the event.
		String clientIdString = "" + Configuration.md5("SDRSALT" + clientId);
		String adobeIdString = "" + Configuration.md5("SDRSALT" + adobeId);
		params.put("TIMESTAMP_V1", timestampString);
		params.put("CLIENTID_V1", clientIdString);
		params.put("LOGIN_V1", adobeIdString);
		
		Analytics.logEvent("LOGIN_ADOBE_VENDOR", params);
	} catch (CryptoException e1) {
		com.crittercism.app.Crittercism.logHandledException(e1);
		e1.printStackTrace();
		showError("Login", "Este adobeID ja esta associado com outro usuario");
		result = 2;
	} catch (ActivationException e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		result = 1;
	} catch (ExpiredLicenseException e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		showError("Login", "DRM Invalid Login Exception");
		result = 2;
	} catch (LoginException e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		showError("Login", "Houve um erro na comunica\u00e7\u00e3o com o servidor");
		result = 2;
	} catch (LicensingException e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		showError("Login", "DRM Exception");
		result = 2;
	} catch (SyncException e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		showError("Login", "Senha Adobe incorreta");
		result = 2;
	} catch (StorageException e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		showError("Login", "Usuario adobe nao encontrado");
		result = 2;
	} catch (ParseException2 e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		showError("Login", "Numero maximo de ativacoes de seu Adobe(VENDORID) foi esgotado");
		result = 2;
	} catch (NetworkException e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		showError("Login", "Erro de rede, tente novamente");
		result = 2;
	} catch (AuthException e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		showError("Login", "Erro de sincronizacao, verifique o horario/fuso de seu aparelho");
		result = 2;
	} catch (LicenseException e) {
		com.crittercism.app.Crittercism.logHandledException(e);
		e.printStackTrace();
		showError("Login", "Adobe Error");
		result = 2;
	}
	
	return result;
    }

    /**
     * Posts the dismissal to the UI thread, so a worker thread can call it when a login attempt
     * finishes.
     */
    public void hideProgressDialog() {
	    runOnUiThread(new LoginDismissProgressRunnable(this));

    }
 
    User currentUser = null;
    
	/**
	 * Hands the user to UserActivationRunnable on the UI thread; nothing else runs on the calling
	 * thread.
	 */
	public void onLoginSuccess(User user) {
	    runOnUiThread(new UserActivationRunnable(this, user));
	    
	}
	
	/**
	 * The alert is built on the UI thread by ShowAlertRunnable, which is what lets the catch
	 * blocks in performLogin and activateAdobeId call this from any thread.
	 */
	public void showError(String title, String message) {
	    runOnUiThread(new ShowAlertRunnable(this, message, title));
	    
    }

	/**
	 * Reads the current text of both fields and authenticates it. Returns the User on success. On
	 * any handled failure it returns null after posting an alert: a ServerException is reported as
	 * a wrong login or password, and a ProtocolException shows the server's own message text.
	 */
	public User performLogin() {
		EditText loginField = (EditText) findViewById(R.id.editTextLogin);
	    EditText passwordField = (EditText) findViewById(R.id.editTextPassword);
	    User user = null;
	    try {
	    	// make the ExportException and RightsException handlers below reachable for the compiler
	    	if (false) {
	    		throw (ExportException) null;
	    	}
	    	if (false) {
	    		throw (RightsException) null;
	    	}
	    	String login = "";
	    		login = loginField.getText().toString();


	    	// Empty fields are passed through unchanged; any validation is left to the login
	    	// service.
	    	user = login(login, passwordField.getText().toString());
	    } catch (ServerException e) {
	    	com.crittercism.app.Crittercism.logHandledException(e);

	    	showError("Login", "Login/Senha incorretas");
	    	e.printStackTrace();
	    } catch (LoginException e) {
	    	com.crittercism.app.Crittercism.logHandledException(e);

	    	showError("Login", "Ocorreu um problema na comunica\u00e7\u00e3o com o servidor, verifique sua conex\u00e3o com a internet");
	    	e.printStackTrace();
	    } catch (ExportException e) {
	    	com.crittercism.app.Crittercism.logHandledException(e);

	    	showError("Login", "Ocorreu um problema na comunica\u00e7\u00e3o com o servidor, verifique sua conex\u00e3o com a internet");
	    	e.printStackTrace();
	    } catch (IllegalArgumentException iae) {
	    	com.crittercism.app.Crittercism.logHandledException(iae);

	    	showError("Login", "Ocorreu um problema na comunica\u00e7\u00e3o com o servidor, Argumento invalido");
	    	iae.printStackTrace();
	    } catch (RightsException e) {
	    	com.crittercism.app.Crittercism.logHandledException(e);

	    	showError("Login", "Ocorreu um problema na comunica\u00e7\u00e3o com o servidor, Security error");
	    	e.printStackTrace();
	    } catch (ProtocolException e) {
	    	com.crittercism.app.Crittercism.logHandledException(e);

	    	showError("Login", e.getMessage());
	    	e.printStackTrace();
	    }

		return user;
	}


    /**
     * Thin delegate to the REST login; its checked exceptions are left for performLogin to map to
     * messages.
     */
    public User login(String userlogin, String password) throws ProtocolException, LoginException, ServerException {
            return LoginServiceRest.login(userlogin, password);
    }
    
	/**
	 * Inserts the user before marking it as logged in, so the user is already in the shelf
	 * database when setLoggedUser runs.
	 */
	public void saveUser(User user) {
		Log.i("INSERT", user.getUsername() + "");
		DatabaseHelper.getInstance().shelfDao.insertUser(user);
		DatabaseHelper.getInstance().shelfDao.setLoggedUser(user);
	}

	/**
	 * Posts LoginSuccessRunnable to the UI thread even on this cancel path; what happens there is
	 * up to that runnable.
	 */
	public void onLoginCanceled() {
	    runOnUiThread(new LoginSuccessRunnable(this));
	}

	/**
	 * Moves the live reader data into Backup/<clientID>. It first creates that folder and its
	 * .adept subfolder, then renames Documents and .adept into it. With a null user nothing is
	 * moved, but the LOCAL account still becomes the logged user and NativeLib.clear() still runs.
	 */
	public void backupUserData(User user) {
		if (user != null) {
			File f = new File("/data/data/br.com.evridor.ereader.andr/Backup/" + user.getClientID());
			if (!f.exists())
				f.mkdirs();

			File g = new File("/data/data/br.com.evridor.ereader.andr/Backup/" + user.getClientID()+"/.adept");
			if (!g.exists())
				g.mkdirs();

			
			new File("/data/data/br.com.evridor.ereader.andr/Documents").renameTo(new File("/data/data/br.com.evridor.ereader.andr/Backup/" + user.getClientID()+"/Documents"));
			new File("/data/data/br.com.evridor.ereader.andr/.adept").renameTo(new File("/data/data/br.com.evridor.ereader.andr/Backup/" + user.getClientID()+"/.adept"));
			// Deletes activation.xml at the live path after the move, so isAdobeActivated returns
			// false from now on even if the rename left .adept where it was.
			new File("/data/data/br.com.evridor.ereader.andr/.adept/activation.xml").delete();
			Log.d("LOGIN", "Dados do usuario[" + user.getUsername()+ "] MOVED!");
		}

		// Runs for every call, including a null user, so the logged user always ends up as
		// whatever findByUsername returns for LOCAL.
		DatabaseHelper.getInstance().shelfDao.setLoggedUser(DatabaseHelper.getInstance().shelfDao.findByUsername("LOCAL"));
		NativeLib.getInstance().clear();
	}
	
	/**
	 * Reverses backupUserData for the given user. The backup's .adept folder serves as the marker:
	 * only when it exists are Documents and then .adept renamed back to the live paths. A null
	 * user or a missing backup leaves the live directories untouched.
	 */
	public void restoreUserData(User user) {
		if (user != null) {
			File g = new File("/data/data/br.com.evridor.ereader.andr/Backup/" + user.getClientID()+"/.adept");
			if (g.exists()) {
				new File("/data/data/br.com.evridor.ereader.andr/Backup/" + user.getClientID()+"/Documents").renameTo(new File("/data/data/br.com.evridor.ereader.andr/Documents"));
				new File("/data/data/br.com.evridor.ereader.andr/Backup/" + user.getClientID()+"/.adept").renameTo(new File("/data/data/br.com.evridor.ereader.andr/.adept"));
			}
		}
	}
	
	/**
	 * True only when a user is logged in, the Adobe activation files are present and the user has
	 * a stored Adobe password. Because of the && order, hasAdobePassword is reached only after
	 * isAdobeActivated has already required a logged user.
	 */
	public boolean isAccountReady() {
		User user = DatabaseHelper.loadInstance(this).shelfDao.getLoggedUser();
    	boolean res = false;
    	
    	if (user != null) {
	    	if (isAdobeActivated() && hasAdobePassword())
	    		res = true;
	    	else
	    		res = false;
    	}
    	return res;
	}
	
	/**
	 * All four conditions must hold: a logged user, a non-zero activated flag, both devicekey and
	 * activation.xml under .adept, and a non-empty Adobe ID. For example, a user with activated =
	 * 1 but no activation.xml, as after backupUserData, gets false.
	 */
	public boolean isAdobeActivated() {
		File certFile = new File("/data/data/br.com.evridor.ereader.andr/.adept/devicekey");
		File xmlFile = new File("/data/data/br.com.evridor.ereader.andr/.adept/activation.xml");
		
		if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() == null || DatabaseHelper.getInstance().shelfDao.getLoggedUser().getActivated() == 0){
			return false;

		}

		User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		if (certFile.exists() && xmlFile.exists() && user.getAdobeID() != null && !user.getAdobeID().equals("")) {
		   	return true;
		}
			return false;
	}
	
	/**
	 * Treats a null and an empty Adobe password alike as no password. It reads the logged user
	 * without a null check, so a user must be logged in before calling.
	 */
	public boolean hasAdobePassword() {
	    User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		if (user.getPasswdAdobeID() == null || user.getPasswdAdobeID().length() == 0)
			return false;
		return true;
	}
    
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Must come before setContentView, because Android rejects window feature requests once
    	// content has been set.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// Any client ID left in Configuration from a previous session is cleared each time this
    	// screen is created.
    	Configuration.clientId = null; 
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		loginScreenActive = true;
		Intent intent = new Intent();
		// Broadcasts DOWNLOAD_ABORT_ALL before the layout loads, so any receiver registered for
		// that action is notified.
		intent.setAction("DOWNLOAD_ABORT_ALL");
		sendBroadcast(intent);
		// Device configuration setup is skipped when Configuration.initalized is already set.
		if (!Configuration.initalized)
			Configuration.initDeviceConfiguration(this);
		setContentView(R.layout.login);
		
		RelativeLayout menuLayout = (RelativeLayout) findViewById(R.id.top);
		Bundle extras = getIntent().getExtras();
		
		if (extras != null && extras.getString("ignoreCheck") != null)
			this.ignoreCheck = true;
		
		// Prefills the fields from the launching intent, except for the LOCAL account, whose name
		// is never put in the login field.
		if (extras != null && extras.getString("login") != null && !extras.getString("login").equals("LOCAL")) {
	        EditText loginField = (EditText) findViewById(R.id.editTextLogin);
	        EditText passwordField = (EditText) findViewById(R.id.editTextPassword);
			loginField.setText(extras.getString("login"));
			passwordField.setText(extras.getString("password"));

		}

		TextView cadastroBtn = (TextView) findViewById(R.id.cadastro);
		cadastroBtn.setOnClickListener(new SignupClickListener(this));

	    forgotPasswordView = (TextView) findViewById(R.id.tvEsqueciSenha);
	    forgotPasswordView.setOnClickListener(new LoginForgotPasswordListener(this));

	    EditText loginField = (EditText) findViewById(R.id.editTextLogin);
        EditText passwordField = (EditText) findViewById(R.id.editTextPassword);
        View buttonLoginOk = findViewById(R.id.buttonLoginOk);
        // The listener gets both fields, so it reads their text when the button is clicked, not
        // now.
        buttonLoginOk.setOnClickListener(new LoginClickListener(this, loginField, passwordField));
    
        com.crittercism.app.Crittercism.leaveBreadcrumb("LOGIN LOADED");
    }

    @Override
	public void onResume() {
		super.onResume();
		// The shelf DAO is opened in both onStart and onResume, so it is reopened every time the
		// screen comes back.
		DatabaseHelper.getInstance().shelfDao.open();
		AppEventsLogger.activateApp(getBaseContext(), getResources().getString(R.string.app_id));

	}

    @Override
    public void onStart() {
    	super.onStart();
        Configuration.startFlurry(this);
        DatabaseHelper.getInstance().shelfDao.open();

    }
    
    @Override
	public void onStop() {
		super.onStop();
        Analytics.endSession(this); 
    	// Set on every stop; nothing in this class clears it again.
    	Configuration.loginOpened = true;
	}
}
