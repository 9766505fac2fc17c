/*
 * Finishes the given Pagina when the attached view is clicked, by calling its finish method.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class PaginaFinishClickListener
    implements View.OnClickListener
{

    PaginaFinishClickListener(Pagina pagina)
    {
        page = pagina;
    }

    public void onClick(View view)
    {
        page.finish();
    }

    final Pagina page;
}
