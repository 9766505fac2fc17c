/*
 * Finishes the tablet flowing reader activity on any click.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TabFlowCloseListener implements View.OnClickListener {

    final PaginaTabFlow flow;

    TabFlowCloseListener(PaginaTabFlow flow) {
        this.flow = flow;
    }

    public void onClick(View v) {
        flow.finish();
    }
}
