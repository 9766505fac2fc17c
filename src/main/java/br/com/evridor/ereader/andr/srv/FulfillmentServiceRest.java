/*
 * Starts a fulfillment by posting the client and library IDs and parsing the reply into a
 * FulfillmentTokenDataRest. Parse, login and rights errors become SessionException. Validation
 * errors log an analytics event and become ProtocolException or LicensingException. Any other
 * error becomes SessionException, after possibly scheduling a re-login dialog on the main thread.
 * The throw happens at once, and the dialog appears later.
 */
package br.com.evridor.ereader.andr.srv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import br.com.evridor.exception.LicensingException;
import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.Login;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.RightsException;
import br.com.evridor.ereader.andr.exception.SessionException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.ereader.andr.helper.Network.NetworkRequest;
import br.com.evridor.rest.message.FulfillmentServiceDataRest;
import br.com.evridor.rest.message.FulfillmentTokenDataRest;

import com.analytics.events.Analytics;

import java.util.zip.DataFormatException;

import lombok.SneakyThrows;

public class FulfillmentServiceRest {
	
	private final static String TAG = "SDR";

	private final static String PATH = "rest/fulfillmenttoken/inicia";
	
	@SneakyThrows
	public static FulfillmentTokenDataRest getFulfillmentToken(String clientID, String biblID, String dbSchemaName) {
		String responseData;

		Log.i(TAG, "Recuperando o fulfillment token...");
		
		try {
			FulfillmentServiceDataRest ft = new FulfillmentServiceDataRest();
			ft
				.setBiblID(biblID)
				.setClientId(clientID);
			responseData = Network.alterData(PATH, JsonHelper.toJson(ft), dbSchemaName, NetworkRequest.Old);
			// The parsed token is returned from inside the try; this is the method's only normal
			// exit.
			return JsonHelper.fromJson(responseData, FulfillmentTokenDataRest.class);
		} catch (DataFormatException e) {
			e.printStackTrace();
			throw new SessionException("Erro ao executar o parser da resposta do Servidor", e);
		} catch (LoginException e) {
			e.printStackTrace();
			throw new SessionException("Houve um problema ao executar a comunicação com o servidor", e);
		}catch (RightsException e) {
			e.printStackTrace();
			throw new SessionException("Erro ao conectar ao Servidor", e);
		} catch (ValidationException e) {
			Analytics
				.logEvent("FULLFILMENT_ERROR");
			e.printStackTrace();
			// Only the text after the first | is kept, so "E_SDS_MESSAGE_WARNING|Busy" yields
			// "Busy". Unlike the earlier catch blocks, no cause is attached here.
			if (e.getMessage().startsWith("E_SDS_MESSAGE_WARNING")) {
				throw new ProtocolException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));
			}
			throw new LicensingException(e.getMessage().substring(e.getMessage().indexOf("|") + 1));
		} catch(Exception e) {
			// A message starting with "233" shows, on the UI thread, a dialog that cannot be
			// cancelled. Both buttons open Login with ignoreCheck set and mark loginOpened, and
			// "Sim" also passes the stored username and password.
			if(e.getMessage() != null && e.getMessage().startsWith("233")) {
				// The dialog is posted to the main looper because this method may run on a
				// background thread, and Android dialogs must be built on the UI thread. The
				// Runnable runs after the exception below has already been thrown.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(Configuration.getContext());
	            builder.setMessage("Foi encontrado um erro no app, e teremos que te relogar. Gostaria que seus dados de login fossem lembrados?")
	                   .setTitle("Login")
	                   .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
	                       @Override
	                       public void onClick(DialogInterface dialog, int which) {
	                    	   // Reads the logged user and stores it again with insertUser, then
	                    	   // passes its username and password to Login.
	                    	   User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
	                   		DatabaseHelper.getInstance().shelfDao.insertUser(user);
	                   		Intent it = new Intent(Configuration.getContext(), Login.class);
	                   		it.putExtra("ignoreCheck","true");
	                   		it.putExtra("login",user.getUsername());
	                   		it.putExtra("password",user.getPassword());
	                   		Configuration.loginOpened=true;
	                   		Configuration.getContext().startActivity(it);
	                       }
	                   })
	                   .setNegativeButton("Não", new DialogInterface.OnClickListener() {
	                       @Override
	                       public void onClick(DialogInterface dialog, int id) {
	           		    	Intent it = new Intent(Configuration.getContext(), Login.class);
	        				it.putExtra("ignoreCheck","true");
	        				Configuration.loginOpened=true;
	        				Configuration.getContext().startActivity(it);
	                       }
	                   })
	                   .setCancelable(false)
	            .create()
	            .show();
					}
				});
				}
			// Reached for every generic exception, whether or not the 233 dialog was scheduled.
			throw new SessionException("Erro ao conectar ao Servidor", e);
		} 
		
	}

}
