/*
 * Shows the detail dialog of one annotation in the phone flowing layout. The list and index are
 * fixed at construction and read only on click.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.evridor.ereader.andr.entity.Annotation;

import java.util.List;

class PhoneFlowAnnotationClickListener implements View.OnClickListener {
    
    final int position;
    final PaginaPhoneFlow flow;
    final List annotations;
    
    PhoneFlowAnnotationClickListener(PaginaPhoneFlow flow, List list, int pos) {
        this.flow = flow;
        this.annotations = list;
        this.position = pos;
    }
    
    public void onClick(View v) {
        // The item is fetched at click time, so an index beyond the list's current size throws.
        Annotation temp = (Annotation)annotations.get(position);
        flow.showAnnotationDialog(temp);
    }
}
