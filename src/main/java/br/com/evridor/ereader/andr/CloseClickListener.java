/*
 * Close button on the Configuracao screen. It sets result code 4 before finishing, so the calling
 * activity receives 4.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{

    final Configuracao activity;

    CloseClickListener(Configuracao configuracao) {
        activity = configuracao;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(4);
        activity.finish();
    }
}
