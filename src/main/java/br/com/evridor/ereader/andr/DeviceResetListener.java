/*
 * Splash-screen dialog button that resets activation state. It upgrades the stored vendor
 * activation and sets the cached user's activated and vendor_activated flags to 2. It then clears
 * the HARDWARE preferences, rebuilds the device configuration and posts message 0 to SplashHandler
 * after 2.5 seconds.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Message;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class DeviceResetListener
	implements DialogInterface.OnClickListener
{

	final Splash splash;

	DeviceResetListener(Splash splash)
	{
		super();
		this.splash = splash;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		DatabaseHelper.getInstance().shelfDao.upgradeVendorActivation();
		
		if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null)
		{
			DatabaseHelper.getInstance().shelfDao.getLoggedUser().setActivated(2);
			DatabaseHelper.getInstance().shelfDao.getLoggedUser().setVendor_activated(2);
		}
		
		SharedPreferences prefs = splash.getSharedPreferences("HARDWARE", 0);
		// commit writes synchronously, so the clearing is done before initDeviceConfiguration
		// runs.
		prefs.edit().clear().commit();
		
		// init configuration
		Configuration.initDeviceConfiguration(splash);	
		
		// tell the handler to continue after a delay
		Message msg = new Message();
		msg.what = 0;
		splash.handler.sendMessageDelayed(msg, 2500);
	}
}
