/*
 * Shows the detail dialog of one annotation in the phone page layout. The list and the position
 * are stored at construction, and the lookup happens only when clicked.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.evridor.ereader.andr.entity.Annotation;

import java.util.List;

class PhoneNormalAnnotationClickListener implements View.OnClickListener {

    final PaginaPhoneNormal normal;
    final int position;
    final List annotations;

    PhoneNormalAnnotationClickListener(PaginaPhoneNormal normal, List annotations, int position) {
        this.normal = normal;
        this.annotations = annotations;
        this.position = position;
    }

    public void onClick(View v) {
        // The index is resolved against the list at click time; a position outside it throws, and
        // a non-Annotation item fails the cast.
        Annotation temp = (Annotation)annotations.get(this.position);
        this.normal.showAnnotationDialog(temp);
    }
}
