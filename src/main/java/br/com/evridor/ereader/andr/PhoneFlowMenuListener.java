package br.com.evridor.ereader.andr;

import android.view.View;

class PhoneFlowMenuListener implements View.OnClickListener {

    final PaginaPhoneFlow flow;

    PhoneFlowMenuListener(PaginaPhoneFlow flow) {
        this.flow = flow;
    }

    /**
     * Each click opens the annotation editor, like the other layouts' buttons.
     */
    public void onClick(View v) {
        flow.showAnnotationEditor(true);
    }
}
