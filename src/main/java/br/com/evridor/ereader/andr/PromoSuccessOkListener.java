/*
 * OK button of the success dialog. It sets result code 3 and then finishes the CupponActivity, so
 * the caller receives 3 after a card is registered.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class PromoSuccessOkListener implements android.content.DialogInterface.OnClickListener
{

    final PromoResultRunnable owner;

    PromoSuccessOkListener(PromoResultRunnable promoresultrunnable)
    {
        owner = promoresultrunnable;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        owner.owner.owner.activity.setResult(3);
        owner.owner.owner.activity.finish();
    }
}
