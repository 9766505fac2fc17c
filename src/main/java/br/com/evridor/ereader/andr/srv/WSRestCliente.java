/*
 * Static wrappers for the client-account REST calls. Each builds a path or JSON body, sends it
 * through Network with a token and maps the reply with JsonHelper. A DetailedException from the
 * call is turned into a plain Exception. That Exception carries the message field of the
 * ErrorMessage parsed from the exception's detail. Any other exception passes through unchanged.
 */
package br.com.evridor.ereader.andr.srv;

import android.util.Log;

import br.com.evridor.ereader.andr.exception.DetailedException;
import br.com.evridor.ereader.andr.entity.ClienteSaraivaDataRest;
import br.com.evridor.rest.message.ErrorMessage;
import br.com.evridor.ereader.andr.entity.SaldoSaraivaPlusDataRest;
import br.com.evridor.ereader.andr.entity.SaldoSaraivaPlusInfoDataRest;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.rest.message.LoginDataRest;

import java.net.URLEncoder;

public class WSRestCliente {

    /**
     * Relative REST paths; PATH_EXISTE_EMAIL already ends in the query key so the encoded address
     * is appended directly.
     */
    private static final String PATH_CALCULA_SALDO_SARAIVA_PLUS = "rest/calcularSaldoSaraivaPlus"; 
    private static final String PATH_LOGIN_SITE = "rest/loginvendorid";
    private static final String PATH_EXISTE_EMAIL = "rest/existeemail?email=";
    private static final String PATH_BUSCA_CLIENTE = "rest/consultaCliente";
    
    /**
     * Sends client id and reference value as a JSON body through alterData and maps the reply to
     * the balance info type.
     */
    public static SaldoSaraivaPlusInfoDataRest calcularSaldoSaraivaPlus(String token, int idClient, double valorRef) throws Exception{
    	
    	try {
    		
    		SaldoSaraivaPlusDataRest dataRest = new SaldoSaraivaPlusDataRest();
    		dataRest.setIdClient(idClient);
    		dataRest.setValorRef(valorRef);
    		
    		String json = JsonHelper.toJson(dataRest);
    		
    		json = Network.alterData(PATH_CALCULA_SALDO_SARAIVA_PLUS, json, token);
    		
    		return JsonHelper.fromJson(json, SaldoSaraivaPlusInfoDataRest.class);
    		
    	} catch (DetailedException e) {
    		
    		e.printStackTrace();
			System.err.println(e.getDetail());
			
			// The error detail is expected to be an ErrorMessage JSON document; its message
			// becomes the thrown exception's text.
			ErrorMessage message = JsonHelper.fromJson(e.getDetail(), ErrorMessage.class);
			
			throw new Exception(message.getMessage());
			
		} 
    }
    
    public static ClienteSaraivaDataRest consultaCliente(String token, String clientId) throws Exception{
    	
    	try {
    		
    		Log.i("GETDATA", PATH_BUSCA_CLIENTE + "?clientId=" + clientId + "&flagEncripted=true");
    		// Requests the client record with the flagEncripted=true query parameter; clientId is
    		// inserted without URL encoding.
    		String json = Network.getData(PATH_BUSCA_CLIENTE + String.format("?clientId=%s&flagEncripted=true", 
    				clientId), token);

    		return JsonHelper.fromJson(json, ClienteSaraivaDataRest.class);
    		
    	} catch (DetailedException e) {
    		
    		e.printStackTrace();
			System.err.println(e.getDetail());
			
			ErrorMessage message = JsonHelper.fromJson(e.getDetail(), ErrorMessage.class);
			
			throw new Exception(message.getMessage());
			
		} 
    }
    
    public static boolean existeEmail(String token, String email) throws Exception{
    	
    	// An empty or null address is rejected before any network call.
    	if(email == null || email.isEmpty()){
    		throw new IllegalArgumentException("E-mail é obrigatório");
    	}
		
    	try {
    		
    		String strBol = Network.getData(PATH_EXISTE_EMAIL + URLEncoder.encode(email, "UTF-8"), token);
    		// Boolean(String) is true only for the text true in any letter case, so a reply such
    		// as TRUE gives true while 1 or yes gives false.
    		Boolean booln = new Boolean(strBol);
    		
    		return booln.booleanValue();
    		
    	} catch (DetailedException e) {
    		
    		e.printStackTrace();
			System.err.println(e.getDetail());
			
			ErrorMessage message = JsonHelper.fromJson(e.getDetail(), ErrorMessage.class);
			
			throw new Exception(message.getMessage());
			
		} 
    }
    
    /**
     * Logs in with user name and password sent as URL-encoded query parameters and maps the reply
     * to LoginDataRest.
     */
    public static LoginDataRest login(String token, String usuario, String senha) throws Exception{
		
    	try {
    		
    		// getData is called with the fixed value VAREJO in its token position.
    		String json = Network.getData(PATH_LOGIN_SITE + String.format("?usuario=%s&senha=%s",
    				URLEncoder.encode(usuario, "UTF-8"), URLEncoder.encode(senha, "UTF-8")), 
    				"VAREJO");
    		return JsonHelper.fromJson(json, LoginDataRest.class);
    		
    	} catch (DetailedException e) {
    		
    		e.printStackTrace();
			System.err.println(e.getDetail());
			
			ErrorMessage message = JsonHelper.fromJson(e.getDetail(), ErrorMessage.class);
			
			throw new Exception(message.getMessage());
			
		} 
    }
}
