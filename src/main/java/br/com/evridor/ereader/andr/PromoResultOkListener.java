/*
 * OK button of the error dialog. It sets result code 0 on the CupponActivity but leaves the
 * activity open, so another card can be tried.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class PromoResultOkListener implements android.content.DialogInterface.OnClickListener
{

    final PromoResultRunnable owner;

    PromoResultOkListener(PromoResultRunnable promoresultrunnable)
    {
        owner = promoresultrunnable;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        owner.owner.owner.activity.setResult(0);
    }
}
