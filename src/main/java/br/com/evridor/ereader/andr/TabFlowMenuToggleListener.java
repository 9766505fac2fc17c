/*
 * Opens the annotation editor with true on each click.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TabFlowMenuToggleListener implements View.OnClickListener {

    final PaginaTabFlow flow;

    TabFlowMenuToggleListener(PaginaTabFlow flow) {
        this.flow = flow;
    }

    public void onClick(View v) {
        flow.showAnnotationEditor(true);
    }
}
