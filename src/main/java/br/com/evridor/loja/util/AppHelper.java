/*
 * Keeps app-wide static state and helpers: the context the feed classes use for the cache
 * directory and UI thread, the reader package, the category list, and two typefaces created on
 * first use. resolvePackage uses reflection to check whether a class exists in readerPackage and
 * otherwise falls back to a fixed package. launchReaderIntent uses that result to set an intent's
 * target class. setAppContext must run before any member that reads appContext.
 */
package br.com.evridor.loja.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;

import br.com.evridor.loja.db.VOCategoria;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class AppHelper {

    /**
     * ImageDownloader casts this to Activity, and the cache code and typeface getters dereference
     * it, so it must be set first.
     */
    public static Context appContext;
    private static Typeface typeface;
    private static Typeface boldTypeface;

    public static String readerPackage;

    public static ArrayList<VOCategoria> categories;

    public static String lastUrl = null;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Class.forName also initializes the class. Only ClassNotFoundException becomes false, so an
     * error thrown by a static initializer propagates.
     */
    public static boolean classExists(String className)
    {
        try
        {
            Class.forName(className);
            return true;
        }
        catch(ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * For example, readerPackage "a.b" and className "Leitor" test a.b.Leitor; if it loads, "a.b"
     * is returned, otherwise the fixed fallback package.
     */
    public static String resolvePackage(String className)
    {
        String fullClassName = readerPackage + "." + className;
        if(classExists(fullClassName)) {
            return readerPackage;
        }
        else {
            return "br.com.evridor.ereader.andr";
        }
    }

    public static void launchReaderIntent(Intent i, String selectedReader)
    {
        String classPackage = resolvePackage(selectedReader);
        Log.i("INTENT", "CALLING: " + classPackage + "." +selectedReader);

        // The intent's package argument stays readerPackage, whichever Java package the class was
        // found in.
        i.setClassName(readerPackage, classPackage + "." + selectedReader);
    }

    /**
     * Appends the line separator after every line, including the last. On IOException it returns
     * the text read so far, or "" if opening the file failed.
     */
    public static String readFile(File filePath) {

        StringBuilder builder = new StringBuilder();

        try {

            BufferedReader in = new BufferedReader(new FileReader(filePath));

            try {
                String line;
                while ((line = in.readLine()) != null) {
                    builder.append(line);
                    builder.append(System.getProperty("line.separator"));
                }
            }

            finally {
                in.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * Gives the same unpadded hex digest as the copies in ImageDownloader and ImageLoader.
     */
    public static String md5Hex(String input) {
        MessageDigest digest;
        String ret = "";
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i=0; i<messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            ret = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        return ret;
    }

	/**
	 * Each typeface getter caches its own typeface on first use.
	 */
	public static Typeface getRegularTypeface()
    {
        if(typeface==null) {
            typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        return typeface;
    }

	public static Typeface getBoldTypeface()
    {
        if(boldTypeface==null) {
            boldTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/Roboto-Bold.ttf");
        }
        return boldTypeface;
    }
}
