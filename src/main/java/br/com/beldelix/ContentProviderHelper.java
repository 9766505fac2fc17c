/*
 * Thin wrappers over the ContentResolver of a static context. All state is static, so every
 * instance shares one context and one insert URI, and both must be assigned before any method
 * runs.
 */
package br.com.beldelix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

/**
 * Classe de acesso e manipulação de bases de dados 
 * utilizadas pela interface ContentProvider.
 *
 */
public class ContentProviderHelper {

	   public static String tableName;
	   public static String authority; 
	   public static Uri contentUri; 
	   public static HashMap<String, String> columnMap;
	   public static Context context;

	   public int insertRow(ContentValues contentValues) {
			  Uri _uri = context.getContentResolver().insert(contentUri, contentValues); 
			  // The returned URI's last segment is read as the new row id, so .../items/42 gives
			  // 42; a non-numeric segment throws NumberFormatException.
			  return Integer.parseInt(_uri.getLastPathSegment());
		 }	   
	      
	   public int updateRows(Uri _uri, ContentValues contentValues, String whereClause, String[] whereArgs){
	      
	      return context.getContentResolver().update(_uri, contentValues, whereClause, whereArgs);
	      
	   }

	   public int deleteRows(Uri _uri, String whereClause, String[] whereArgs){

		      
		      return context.getContentResolver().delete(_uri, whereClause, whereArgs);
	       
	   }

	   public Cursor queryFirstRow(Uri _uri, String[] projection, String selection, String[] selectionArgs, String order){

		   Cursor cursor = context.getContentResolver().query(_uri, projection, selection, selectionArgs, order);
		   // Returns the cursor even when it is empty, in which case moveToFirst was false; the
		   // caller must check this and close the cursor.
		   cursor.moveToFirst();
		   
		   return cursor;
		      
	   }

}//end main class
