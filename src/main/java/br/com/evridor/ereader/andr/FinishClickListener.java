/*
 * Closes the CupponActivity on click, with no result set here and no other work done.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{

    final CupponActivity activity;

    FinishClickListener(CupponActivity cupponactivity)
    {
        activity = cupponactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
