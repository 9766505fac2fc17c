/*
 * Handler for the splash screen's next step, run when message 0 arrives, as DeviceResetListener
 * posts after a delay. It hides the splash image and checks the device with the server. If the
 * check fails, it shows a non-cancelable dialog whose only button finishes the splash. Otherwise
 * it records the screen diagonal, size, margins and dp dimensions in Configuration. It then opens
 * either a reader for a file the app was launched with, first registering the file as a local
 * book, or the phone or tablet shelf, and finishes the splash. Other message codes go to the
 * default Handler.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.File;

class SplashHandler extends Handler
{

    final Splash splash;

    /**
     * The no-argument Handler constructor binds to the creating thread's looper. This handler
     * touches views, so it must be created on the UI thread.
     */
    SplashHandler(Splash splash)
    {
        super();
        this.splash = splash;
    }

    public void handleMessage(Message message1)
    {
        switch(message1.what)
        {
        default:
            super.handleMessage(message1);
            return;

        case 0:
            splash.splashScreen.setVisibility(android.view.View.GONE);
            LinearLayout linearlayout = (LinearLayout)splash.findViewById(R.id.splashLayout);
            
            // When the check fails, nothing below runs, so the screen values in Configuration are
            // not set on this pass.
            if (!DeviceInfo.queryServer())
            {
            	AlertDialog.Builder alertInternet = new AlertDialog.Builder(splash);
				alertInternet.setMessage("Houve um problema na identificação do dispositivo");
				alertInternet.setPositiveButton("Reiniciar", new SplashRestartListener(this));
				alertInternet.setCancelable(false);
				alertInternet.create().show();
            }
            else
            {
           	// check if we have a intent to open a book 
            Intent t = splash.getIntent();
            Intent i;
            
            // set screen information on configuration
            DisplayMetrics metrics = new DisplayMetrics();
    		splash.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    		 
    		// Diagonal in inches from pixel size over physical dpi. For example, 1080x1920 at 440
    		// dpi gives about 2.45 and 4.36 inches, so a diagonal of about 5.0, which is below the
    		// 6-inch reader cutoff used later.
    		Configuration.screenInches = Math.sqrt(
    			    Math.pow(metrics.widthPixels/metrics.xdpi, 2) +
    			    Math.pow(metrics.heightPixels/metrics.ydpi, 2)
    			);
    		
            // A launch with a file or content URI opens that file directly. This happens only when
            // a user is logged in, because the book row is stored under that user's name.
            if ((t.getData() != null) && (t.getData().getPath() != null) && (t.getData().getPath().length() > 0) && (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null))
            {
        		// reset native lib
        		NativeLib.getInstance().reset();
        		
        		// reset bookmark manager
        		BookmarkBitmapCache.ensureInstance().clear();
        		
        		// create the local database entries
        		String localFile;
        		
        		// For content URIs, the provider's _data column is tried first to get a real file
        		// path.
        		if (t.getData().toString().startsWith("content://"))
        		{
        			ContentResolver cr = Configuration.getContext().getContentResolver();
            		Cursor c = cr.query(t.getData(), null, null, null, null);
            		localFile = null;
            		if (c != null)
            		{
            			try
            			{
            				// The path column is looked up by name: providers such as FileProvider
            				// return only a name and a size, and column 1 is then the size.
            				int dataColumn = c.getColumnIndex("_data");
            				if (c.moveToFirst() && dataColumn >= 0)
            					localFile = c.getString(dataColumn); 
            			}
            			finally
            			{
            				c.close();
            			}
            		}
            		// Falls back to the URI path when the provider returned no cursor, no row, no
            		// _data column or an empty value.
            		if (localFile == null || localFile.length() == 0)
            			localFile = t.getData().getPath();
        		}
        		else
        			localFile = t.getData().getPath();
        		
        		LivroCliente l = new LivroCliente();
        		
        		l.setDownloaded(1);
        		l.setFilename(localFile);
        		// The ID and cd both come from the MD5 of the path, so the same file always gets
        		// the same ID. The reader intent below passes this same ID.
        		l.setId("LOCAL-" + Configuration.md5(localFile));
        		l.setTipoDRM("CSD");
        		l.setSinopse(new File(localFile).getName());
        		l.setFormato("EPUB");
        		l.setCd("LOCAL_" + Configuration.md5(localFile));
        		l.setNomeExtenso(new File(localFile).getName());
        		l.setUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
        		l.setTipoAcaoSigla("CSD");
        		
        		DatabaseHelper.getInstance().bookDao.insertBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), l, -1, "");
        		
        		// The reader class is chosen by the diagonal with a 6-inch cutoff, unlike
        		// ShelfTools.openReader, which uses isTablet.
        		if(Configuration.screenInches < 6)
        			i = new Intent(splash, PaginaPhoneNormal.class);
        		else
        			i = new Intent(splash, PaginaTabNormal.class);
        		
        		i.putExtra("path", localFile); 
        		i.putExtra("id", "LOCAL-" + Configuration.md5(localFile)); 
            }
            else
            {
	            // Without a file to open, isTablet chooses the shelf, and the device class is
	            // logged as an analytics event.
	            if(!Configuration.isTablet())
	            {
	            	com.analytics.events.Analytics.logEvent("DEVICE_PHONE");
	            	i = new Intent(splash, ShelfPhone.class);
	            }
	            else
	            {
	            	com.analytics.events.Analytics.logEvent("DEVICE_TABLET");
	            	i = new Intent(splash, ShelfTab.class);
	            }
            }
            
            // getHeight and getWidth return 0 if the splash layout has not been measured yet.
            Configuration.screenHeight = linearlayout.getHeight();
            Configuration.screenWidth = linearlayout.getWidth();
            
            // Pixel width sets the reader margins. For example, a 540-pixel-wide layout gets no
            // side border and 10-pixel top and bottom borders.
            if ( Configuration.screenWidth < 600 )
            {
            	Configuration.epubBorderWidth = 0;
            	Configuration.epubBorderHeight = 10;
            	Configuration.bottonBorderHeight = 10;
            }
            else
            {
            	Configuration.epubBorderWidth = 20;
            	Configuration.epubBorderHeight = 80;
            	Configuration.bottonBorderHeight = 20;
            }
            
            splash.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         
            // Converts pixels to dp as px / (dpi / 160), rounded up. For example, 1080 px at 480
            // dpi gives 1080 / 3 = 360 dp.
            Configuration.screenWidthDP = (int) Math.ceil(metrics.widthPixels / ((double)metrics.densityDpi / 160d));
            Configuration.screenHeightDP = (int) Math.ceil(metrics.heightPixels / ((double)metrics.densityDpi / 160d));
            
            // start new activity
            startActivity(i);
            // Finishing the splash removes it from the back stack, so pressing back on the next
            // screen does not return here.
            splash.finish();
            
            // continue with the default handling
            super.handleMessage(message1);
            }
            return;
        }
    }

    private void startActivity(Intent intent)
    {
        splash.startActivity(intent);
    }
}
