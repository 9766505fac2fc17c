/*
 * Shows long or custom-length toasts from either literal text or a string resource id passed as
 * text.
 */
package br.com.beldelix;

import android.content.Context;
import android.widget.Toast;

/**
 * Classe responsável pela criação das mensagens Toast  
 *
 */
public class ToastHelper {

	public void showToast(Context context, String message, boolean isResourceKey){
		
		// With isResourceKey set, the text is parsed as an int resource id, so non-numeric text
		// throws NumberFormatException.
		if(isResourceKey)
			Toast.makeText(context, Integer.parseInt(message), Toast.LENGTH_LONG).show();
		else
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
	
	public void showToastWithDuration(Context context, String message, boolean isResourceKey, int duration){
		
		if(isResourceKey)
			Toast.makeText(context, Integer.parseInt(message), duration).show();
		else
			Toast.makeText(context, message, duration).show();
	}
	
	
}
