/*
 * Background thread that makes two blocking calls: it activates the logged user's account through
 * AdobeTool, then links the vendor ID through AdobeIDServiceRest. On success it hands off to
 * ActivationFinishedTask on the UI thread. ShelfTools.activateAdobeAccount starts it with a
 * spinner dialog already showing. Each checked failure type is logged and shown through
 * ShelfTools.showAlert, which posts to the UI thread. Both paths cast the context to Activity, so
 * the thread must be given an Activity.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import br.com.evridor.exception.CryptoException;
import br.com.evridor.exception.ExpiredLicenseException;
import br.com.evridor.exception.LicensingException;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.exception.ActivationException;
import br.com.evridor.ereader.andr.exception.AuthException;
import br.com.evridor.ereader.andr.exception.LicenseException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.NetworkException;
import br.com.evridor.ereader.andr.exception.ParseException2;
import br.com.evridor.ereader.andr.exception.StorageException;
import br.com.evridor.ereader.andr.exception.SyncException;
import br.com.evridor.ereader.andr.helper.AdobeTool;
import br.com.evridor.ereader.andr.srv.AdobeIDServiceRest;

final class AdobeActivationThread
	extends Thread
{
	/**
	 * Logged user whose credentials and IDs are sent. ActivationFinishedTask later sets this
	 * object's vendor_activated flag.
	 */
	final User user;
	final Context context;
	/**
	 * Book whose download is queued only after activation succeeds.
	 */
	final LivroCliente book;
	/**
	 * Spinner shown by the caller. It is dismissed here on failure and by ActivationFinishedTask
	 * on success.
	 */
	final ProgressDialog dialog;

	AdobeActivationThread(User user, Context context, LivroCliente book, ProgressDialog dialog)
	{
		this.user = user;
		this.context = context;
		this.book = book;
		this.dialog = dialog;
	}

	public void run()
	{
		// Any exception from either step skips the success task. The progress dialog is then
		// dismissed, and vendor_activated stays 0, so the next download tries activation again.
		boolean succeeded = false;
		try
		{
			// login/activate on adobe and associate vendor id
			AdobeTool.activate("Saraiva", this.user.getUsername(), this.user.getPassword(), false);
			// Runs only if activate returned without throwing. The UI task is posted only after
			// both calls have finished.
			AdobeIDServiceRest.associateVendorID(this.user.getClientID(), this.user.getUsername(), this.user.getPassword(), this.user.getFirstName(), this.user.getLastName());

			((Activity)this.context).runOnUiThread(new ActivationFinishedTask(this));
			// Set only after the task has been posted. If the post throws, for example because the
			// context is not an Activity, the finally block still dismisses the dialog.
			succeeded = true;
		}
		catch(SyncException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "AdobeInvalidPasswordException Exception");
		}
		catch(StorageException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "AdobeNoUserException Exception");
		}
		catch(ParseException2 ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "Numeros de ativoções excedida, contacte o suporte da saraiva.com");
		}
		catch(NetworkException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "Network error");
		}
		catch(AuthException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "Configuração do horario/fuso do aparelho incorreta");
		}
		catch(LicenseException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "AdobeGenericException");
		}
		catch(CryptoException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "AdobeIDAssociatedWithAnotherClientIDException Exception");
		}
		catch(ActivationException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "Adobe Exception");
		}
		catch(ExpiredLicenseException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "Invalid Login Exception");
		}
		catch(LoginException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "Communication Exception");
		}
		catch(LicensingException ex1)
		{
			ex1.printStackTrace();
			ShelfTools.showAlert(this.context, "DRM Exception");
		}
		finally
		{
			// Unchecked exceptions also pass through here, so the dialog is dismissed before they
			// propagate and end the thread.
			if (!succeeded)
			{
				this.dialog.dismiss();
			}
		}
	}
}
