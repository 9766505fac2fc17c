/*
 * Closes the phone flowing reader by finishing its activity on any click.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

/**
 * Listener que encerra a atividade.
 */
class PhoneFlowCloseListener implements View.OnClickListener {

    final PaginaPhoneFlow flow;

    PhoneFlowCloseListener(PaginaPhoneFlow flow) {
        this.flow = flow;
    }

    public void onClick(View v) {
        flow.finish();
    }
}
