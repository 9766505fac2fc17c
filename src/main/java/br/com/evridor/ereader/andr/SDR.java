/*
 * Process-wide start-up: onCreate empties and recreates the dex cache directory, records the
 * version name once, resets the logged user and publishes this Application through static context
 * fields. It then opens the database, reads device settings and configures the native library,
 * including whether it runs in mobile mode. Next it copies the "spublic" asset into the data
 * directory, fills a 16-byte key from the native library, creates the local user and starts Flurry
 * analytics. It ends by registering for connectivity changes and calling WS.getParametros and
 * startDownloadVitrine.
 */
package br.com.evridor.ereader.andr;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.dao.UserDao;
import br.com.evridor.ereader.andr.entity.BOFacets;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuracoes;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.InternetChecker;
import br.com.evridor.ereader.andr.srv.WS;
import br.com.evridor.loja.util.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SDR extends Application {
	public static Context context;
	public static Socket socket;
	BOFacets facets;
	
	int pendingIndex = -1;
	
    /**
     * Copies the packaged asset once: existence is the only test, so a file already at
     * dataDir/spublic is never rewritten. The nested finally blocks close the output stream and
     * then the input stream even when a read or write fails.
     */
    public void extractSpublic() throws IOException {
        InputStream is;
       	is = getAssets().open("spublic");
       	try {
       	String dir = this.getApplicationInfo().dataDir;
       	File output = new File(dir + "/spublic");
       	if (!output.exists()) {
       		OutputStream os = new FileOutputStream(dir + "/spublic");
       		try {
       		byte bt[] = new byte[1024];
        	int c;
        	// read returns -1 at end of stream, which ends the loop; each pass writes exactly the
        	// c bytes just read.
        	while ((c = is.read(bt)) > 0) {
        		os.write(bt, 0, c);
        	}
        	os.flush();
       		} finally {
        	os.close();
       		}
       	}
       	} finally {
        	is.close();
       	}
    }
	
	@Override
	public void onCreate() {
		File dexCacheFile = new File("/data/data/br.com.evridor.ereader.andr/dex");
		try{
			// Only direct children are deleted, and File.delete fails on a non-empty subdirectory;
			// any exception, such as from list() returning null, is swallowed so start-up
			// continues.
			if (dexCacheFile.isDirectory()) {
				String[] children = dexCacheFile.list();
				for (int i = 0; i < children.length; i++) {
					File f = new File(dexCacheFile,children[i]);
					f.delete();
				}
			}
		}
		catch (Exception e) {
		}    	
		try{
			dexCacheFile.mkdir();
		}
		catch (Exception e) {
		}
		
		super.onCreate();

		// Configuration is static, so the package lookup runs only while versionName is still
		// null.
		if(Configuration.versionName == null)
			try {
				PackageInfo i = getPackageManager().getPackageInfo(getPackageName(), 0);
				Configuration.versionName = i.versionName;
				Log.d("PARAMS", "VersionName ["+ Configuration.versionName + "]");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

		
		UserDao.loggedUser = null;
		Configuration.dm = new DisplayMetrics();
		context = this;
		AppHelper.appContext = this;

		try {
			DatabaseHelper.createInstance(this);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		
		
		Configuration.initDeviceConfiguration(this);

		NativeLib.createInstance();
		NativeLib.getInstance().setEnv("ADEPT_ACTIVATION_FILE","/data/data/br.com.evridor.ereader.andr/.adept/activation.xml");
		NativeLib.getInstance().setPath("/data/data/br.com.evridor.ereader.andr");
		NativeLib.getInstance().setPackageName("br.com.evridor.ereader.andr");
		
		boolean hardwareCheck = this.getSharedPreferences("HARDWARE", MODE_PRIVATE).getBoolean("MOBILEID", false);
		
		// Example: on first launch with no users the size is 0, so mobile mode is set and MOBILEID
		// is saved; later launches see the flag and keep mobile mode even after users exist.
		if (hardwareCheck || DatabaseHelper.getInstance().shelfDao.listUsers().size() == 0) {
			Log.i("NATIVELIB", "USING MOBILE");
			NativeLib.getInstance().setMobile();
			if (!hardwareCheck) {
				SharedPreferences.Editor e = this.getSharedPreferences("HARDWARE", MODE_PRIVATE).edit();
				e.putBoolean("MOBILEID", true);
				e.commit();
			}
		}
		
    	try {
			extractSpublic();
		} 
		catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// A fresh 16-byte buffer that NativeLib.getKey writes into.
		Configuration.key = new byte[16];

		NativeLib.getInstance().getKey(Configuration.key);

		InternetChecker.getInstance();		

		DatabaseHelper.getInstance().shelfDao.createLocalUser();

		Configuration.startFlurry(SDR.this);
    	

	    // Both values are null-checked before the case-insensitive compare; if either matches,
	    // each of the three sample books is loaded for the logged user and written back.
	    if ((Configuration.embbededVendorName  != null && Configuration.embbededVendorName.equalsIgnoreCase("GRADIENTE_INFANTIL")) 
	    	|| (Configuration.marketBuildDestination != null && Configuration.marketBuildDestination.equalsIgnoreCase("GRADIENTE_INFANTIL"))) {
			LivroCliente livro = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance().shelfDao.getLoggedUser(),"SAMPLE-89a32f0b-c8fb-463b-a457-f907d187c03e");
			DatabaseHelper.getInstance().bookDao.updateBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), livro);
	  	  	livro = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance().shelfDao.getLoggedUser(),"SAMPLE-e69061de-3cac-4795-99b2-7a366ddc82cb");
			DatabaseHelper.getInstance().bookDao.updateBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), livro);
	  	  	livro = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance().shelfDao.getLoggedUser(),"SAMPLE-19b4f005-efe6-4fa4-9df8-90da97dab322");
			DatabaseHelper.getInstance().bookDao.updateBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), livro);
	    }

	    // Since API 24 connectivity changes reach only receivers registered at run time.
	    registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

	    WS ws = new WS();
	    WS.getParametros();
	    ws.startDownloadVitrine();
	}
    
}
