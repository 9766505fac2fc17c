/*
 * Reactivates the device off the UI thread: it deletes the stored activation file, then calls the
 * activation helper with the logged-in user's name and password. Each of the six caught exception
 * types is mapped to its own user-facing message, stored in shelf.error_string. On success this
 * method does not write that field. In every caught or successful case it then posts
 * ActivationResultRunnable, which dismisses the progress dialog and shows any message.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

import br.com.evridor.ereader.andr.exception.AuthException;
import br.com.evridor.ereader.andr.exception.LicenseException;
import br.com.evridor.ereader.andr.exception.NetworkException;
import br.com.evridor.ereader.andr.exception.ParseException2;
import br.com.evridor.ereader.andr.exception.StorageException;
import br.com.evridor.ereader.andr.exception.SyncException;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.AdobeTool;

import java.io.File;

class AdobeActivateRunnable implements Runnable {

    final Shelf shelf;

    AdobeActivateRunnable(Shelf instance) {
        this.shelf = instance;
    }

    public void run() {
        try {
            // never runs; keeps the SyncException catch below legal
            if (false) {
                throw (SyncException) null;
            }
            (new File("/data/data/br.com.evridor.ereader.andr/.adept/activation.xml")).delete();
            Log.d("SHELF", "Desativou... Agora reativando...");
            // The logged-in user is fetched once for each credential. A NullPointerException here
            // is not among the caught types, so it would leave run() before the UI step is posted.
            AdobeTool.activate("Leiturex", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), DatabaseHelper.getInstance().shelfDao.getLoggedUser().getPassword(), true);
        } catch (SyncException _ex) {
            shelf.error_string = "Adobe - senha invalida";
        } catch (StorageException _ex) {
            shelf.error_string = "Adobe nao encontrado.";
        } catch (ParseException2 _ex) {
            shelf.error_string = "O limite de ativações de sua conta Adobe foi excedido, contacte o suporte da Leiturex.example";
        } catch (NetworkException _ex) {
            shelf.error_string = "Erro de rede, tente novamente.";
        } catch (AuthException _ex) {
            shelf.error_string = "Erro de horario";
        } catch (LicenseException _ex) {
            shelf.error_string = "Erro da adobe";
        }
        // This is posted after the try, so success and each caught failure both reach the UI step.
        // runOnUiThread is needed because the dialogs belong to the main thread.
        shelf.runOnUiThread(new ActivationResultRunnable(this));

    }
}
