/*
 * Logs a user in by sending the URL-encoded name and password as a GET query, parsing the JSON
 * reply, storing the server's date in Configuration, building a User from the reply and sending a
 * LOGIN analytics event. Every failure is turned into one of three exceptions by its message
 * prefix: a warning prefix gives ProtocolException, a "508" prefix gives ServerException, and
 * anything else, including a reply with no username or client ID, gives LoginException.
 */
package br.com.evridor.ereader.andr.srv;

import android.util.Log;

import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.ServerException;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.DateHelper;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.rest.message.LoginDataRest;

import com.analytics.events.Analytics;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginServiceRest {
	/*
	==========================================================
		CONSTANTS
	==========================================================
	 */
	public static final String PATH = "rest/loginvendorid";

	/*
	==========================================================
		PUBLIC METHODS
	==========================================================
	 */
	/**
	 * LOGIN
	 *
	 * @param username user name
	 * @param passwd password
	 * @return the logged-in user
	 * @throws ProtocolException on a server warning message
	 * @throws LoginException when the login fails
	 * @throws ServerException on a 508 answer
	 */
	public static User login(String username, String passwd)
		throws ProtocolException,
	            LoginException,
	            ServerException
	{
		// The LoginException thrown for missing fields is also raised inside this try, so the
		// catch below wraps it as the cause of a new LoginException.
		try {
			//	QUERY STRING
			String url = PATH + String.format("?usuario=%s&senha=%s",
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(passwd, "UTF-8")
			);
			//	CONNECTION
			String json = Network.getData(url, "VAREJO");
			//	JSON
			LoginDataRest loginDataRest = (LoginDataRest) JsonHelper.fromJson(json, LoginDataRest.class);
			// The server date is stored before validation, so Configuration receives it even when
			// the reply then fails the username or client ID check.
			Date date = DateHelper.string2dateI18n(loginDataRest.getDateServerGMT());
			Log.i("DATE", ""+date);
			Configuration.setDateEnv(date);
			//	VALIDATION
			if( loginDataRest.getUsername() == null || loginDataRest.getClientID() == null )
				throw new LoginException();

			//	USER
			User user = new User();

			user.setAdobeID(loginDataRest.getAdobeID());
			user.setFirstName(loginDataRest.getFirstName());
            user.setLastName(loginDataRest.getLastName());
            user.setUsername(loginDataRest.getUsername());
			user.setClientID(loginDataRest.getClientID());
			user.setPasswdAdobeID(loginDataRest.getPasswdAdobeID());

			//
			//	ANALYTICS
			//
			Map<String, String> p = new HashMap<String, String>();
				p.put("TIMESTAMP_V1", "" + System.currentTimeMillis());
				// The event carries a hash of a fixed prefix joined with the client ID, not the
				// raw client ID.
				p.put("LOGIN_V1", "" + Configuration.md5("SALT_PLACEHOLDER" + loginDataRest.getClientID()));
			Analytics.logEvent("LOGIN", p);

			return user;
		} catch(Exception launched) {
			//	Validation and Client
			if( launched != null && launched.getMessage() != null ) {
				// The new message is the text after the first "|": "E_SDS_MESSAGE_WARNING|Try
				// later" gives "Try later". With no "|", indexOf returns -1, so substring(0) keeps
				// the whole message.
				if( launched.getMessage().startsWith("E_SDS_MESSAGE_WARNING") )
					throw new ProtocolException(
							launched.getMessage().substring(launched.getMessage().indexOf("|") + 1),
							launched);
				// Same split as above; a message without a matching prefix, or with a null
				// message, ends as LoginException.
				if( launched.getMessage().startsWith("508") )
					throw new ServerException(
						launched.getMessage().substring(launched.getMessage().indexOf("|") +1),
						launched);
			}
			//	Login
			throw new LoginException(launched);
		}
	}

}
