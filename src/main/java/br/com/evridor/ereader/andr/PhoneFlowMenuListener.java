package br.com.evridor.ereader.andr;

import android.view.View;

class PhoneFlowMenuListener implements View.OnClickListener {

    final PaginaPhoneFlow flow;

    PhoneFlowMenuListener(PaginaPhoneFlow flow) {
        this.flow = flow;
    }

    /**
     * Each click switches the menu state through toggleMenu.
     */
    public void onClick(View v) {
        flow.toggleMenu();
    }
}
