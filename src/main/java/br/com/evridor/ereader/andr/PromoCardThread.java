/*
 * Registers a promo card off the UI thread. It clears the activity's couponCode and calls
 * PromocaoCardServiceRest with the typed number and the logged-in client id. On each caught
 * failure it stores an error message in couponCode. It then posts PromoResultRunnable to the UI
 * thread, which treats a null couponCode as success.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

import br.com.evridor.exception.LicensingException;
import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.ReaderException;
import br.com.evridor.ereader.andr.srv.PromocaoCardServiceRest;

class PromoCardThread extends Thread
{

    final PromoCardClickListener owner;
    final ProgressDialog dialog;

    PromoCardThread(PromoCardClickListener listener, ProgressDialog progressdialog)
    {
        super();
        owner = listener;
        dialog = progressdialog;
    }

    @Override
    public void run()
    {
        // Cleared first, so a message left from an earlier attempt is not taken as this attempt's
        // outcome.
        owner.activity.couponCode = null;
        try
        {
            // getLoggedUser() is used directly, so a current user must exist when this runs.
            PromocaoCardServiceRest.promocaoCard(owner.input.getText().toString(), DatabaseHelper.getInstance().shelfDao.getLoggedUser().getClientID());
        }
        catch(LoginException _ex) {
            owner.activity.couponCode = "Erro na comunicação com o servidor";
        }
        catch(LicensingException e) {
            owner.activity.couponCode = "ERR ";
            // the server message comes as "code-text"; show the text part
            String s[] = e.getMessage().split("-");
            if(s.length > 1) {
                // "ERR " stays when the message has no dash. Example: "12-Cartão já usado" splits
                // into "12" and "Cartão já usado", and the second part is shown.
                owner.activity.couponCode = s[1];
            }
        }
        catch(ProtocolException e) {
            // Concatenating with "" gives "null" for a null message, which still counts as a
            // failure because couponCode is then not null.
            owner.activity.couponCode = "" + e.getMessage();
        }
        catch(ReaderException e)
        {
            owner.activity.couponCode = "Este número não corresponde a nenhum cartão valido";
        }
        // Reached after a successful call and after any of the four caught exceptions.
        owner.activity.runOnUiThread(new PromoResultRunnable(this));
    }

}
