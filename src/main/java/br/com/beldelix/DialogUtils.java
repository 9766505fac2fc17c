/*
 * Builds and shows alert dialogs with a message and optionally a title and icon, each with one
 * positive button labelled from positiveLabel. The attached listeners do nothing, so pressing the
 * button only closes the dialog. createIconDialog instead returns an unshown builder, so the
 * caller can add buttons before showing it.
 */
package br.com.beldelix;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Classe responsavel por exibir mensagens para o usuario 
 * do tipo dialog a partir de parametros que podem conter 
 * texto, icone e titulo.
 *
 */
public class DialogUtils {

	/**
	 * Shared by the three show methods; it is a literal rather than a string resource, so it is
	 * not localized.
	 */
	private static String positiveLabel = "OK"; 
	
	public static void showMessage(Context caller, String message){
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(caller);	
		dialog.setMessage(message);	    		
		dialog.setPositiveButton(positiveLabel, new MessageDialogListener()).show();
		
		
	}
	
	
	public static void showTitledMessage(Context caller, String message, String title){
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(caller);	
		dialog.setTitle(title);
		dialog.setMessage(message);	    		
		dialog.setPositiveButton(positiveLabel, new TitledDialogListener()).show();
		
		
	}
	
	public static void showIconMessage(Context caller, String message, String title, int icon){
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(caller);	
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIcon(icon);	    		
		dialog.setPositiveButton(positiveLabel, new IconDialogListener()).show();
		
		
	}
	
	public static AlertDialog.Builder createIconDialog(Context caller, String message, String title, int icon){
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(caller);	
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIcon(icon);	    		
		
		
		return dialog;
	}
	
}
