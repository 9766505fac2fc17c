/*
 * Closes the PedidoOk activity when the attached view is clicked, by calling its finish method.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener
{
    final PedidoOk activity;

    FinishOnClickListener(PedidoOk pedidoOk)
    {
        this.activity = pedidoOk;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.finish();
    }
}
