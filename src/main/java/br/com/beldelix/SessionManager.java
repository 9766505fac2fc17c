package br.com.beldelix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {

	// Editor for Shared preferences
	SharedPreferences.Editor editor;
	// Context
	Context context;
	// Shared pref mode
	int mode = Context.MODE_PRIVATE;
	// Shared Preferences
	SharedPreferences prefs;
	// Sharedpref file name
	private static final String PREF_NAME = "PrefSessionManager";
	// All Shared Preferences Keys
	private static final String KEY_IS_LOGGED_IN = "IsLoggedIn";
	// User name (make variable public to access from outside)
	public static final String KEY_NAME = "name";
	// Email address (make variable public to access from outside)
	public static final String KEY_EMAIL = "email";
	public static final String KEY_PASSWORD = "password";
	//Target activity 
	Class<?> targetActivity;
	static SessionManager instance;
	
	private SessionManager(Context context, Class<?> targetActivity) {
		this.targetActivity = targetActivity; 	
		this.context = context;
		prefs = this.context.getSharedPreferences(PREF_NAME, mode);
		editor = prefs.edit();
	}
	
	/**
	 * Returns an instance of this class.
	 * @return SessionManager
	 */
	public static SessionManager getInstance(Context context, Class<?> target){
		
		if(instance == null)
			instance = new SessionManager(context, target);
		
		return instance;
		
	}

	// Redirect to login page if the user is not logged in

	public void redirectIfNotLoggedIn() {
		// Check login status
		if (!this.isLoggedIn()) {
			// user is not logged in redirect him to specific module	
			Intent i = new Intent(context, targetActivity);
			// Closing all the Activities
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);			
			// Staring Login Activity
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}

	// Create login session

	public void createSession(String name, String password, String email) {
		// Storing login value as TRUE
		editor.putBoolean(KEY_IS_LOGGED_IN, true);
		// Storing name in pref
		editor.putString(KEY_NAME, name);
		// Storing email in pref
		editor.putString(KEY_EMAIL, email);
		// Storing password in pref
		editor.putString(KEY_PASSWORD, password);

		// commit changes
		editor.commit();
	}

	// Get stored session data
	public HashMap<String, String> getUserDetails() {
		HashMap<String, String> user = new HashMap<String, String>();
		// user name
		user.put(KEY_NAME, prefs.getString(KEY_NAME, null));
		// user email id
		user.put(KEY_EMAIL, prefs.getString(KEY_EMAIL, null));
		// user password
		user.put(KEY_PASSWORD, prefs.getString(KEY_PASSWORD, null));
		
		// return user
		return user;
	}

	// Clear session details
	public void logoutUser() {
		// Clearing all data from Shared Preferences
		editor.clear();
		editor.commit();

		// After logout redirect user to Login Activity
		Intent i = new Intent(context, targetActivity);
		// Closing all the Activities
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
		// Staring Login Activity
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	// Get Login State
	public boolean isLoggedIn() {
		return prefs.getBoolean(KEY_IS_LOGGED_IN, false);
	}

}
