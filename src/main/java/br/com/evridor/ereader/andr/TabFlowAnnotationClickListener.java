/*
 * Shows the detail dialog of one annotation in the tablet flowing layout. The list and position
 * are kept from construction and read only on click.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.evridor.ereader.andr.entity.Annotation;

import java.util.List;

class TabFlowAnnotationClickListener implements View.OnClickListener {

    final PaginaTabFlow flow;
    final List annotations;
    final int position;

    TabFlowAnnotationClickListener(PaginaTabFlow flow, List annotations, int position) {
        this.flow = flow;
        this.annotations = annotations;
        this.position = position;
    }

    public void onClick(View v) {
        // The lookup happens at click time, so a position beyond the list's size throws.
        Annotation annotation = (Annotation)this.annotations.get(this.position);
        flow.showAnnotationDialog(annotation);
    }
}
