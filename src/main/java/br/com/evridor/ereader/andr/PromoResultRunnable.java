/*
 * Runs on the UI thread after PromoCardThread finishes, and first dismisses the progress dialog.
 * If couponCode is set, it is shown as an error with PromoResultOkListener. If it is null, a
 * success message is shown with PromoSuccessOkListener.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class PromoResultRunnable implements Runnable
{

    final PromoCardThread owner;

    PromoResultRunnable(PromoCardThread promocardthread)
    {
        owner = promocardthread;
    }

    @Override
    public void run()
    {
        owner.dialog.dismiss();
        // Null means the service call threw none of the exceptions PromoCardThread catches.
        if(owner.owner.activity.couponCode != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.activity);
            builder.setMessage(owner.owner.activity.couponCode);
            builder.setPositiveButton("OK", new PromoResultOkListener(this));
            builder.setCancelable(true);
            builder.create().show();
        } else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.activity);
            builder.setMessage("Cartão cadastrado com sucesso");
            builder.setPositiveButton("OK", new PromoSuccessOkListener(this));
            builder.setCancelable(true);
            builder.create().show();
        }
    }
}
