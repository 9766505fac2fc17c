/*
 * Background task that wraps the first view passed in a what-0 message and sends it to the owner's
 * viewRecycler, so the recycling itself runs on that handler's thread.
 */
package br.com.beldelix;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

class ViewRecycleTask extends AsyncTask<View, Integer, Void>
{

    final AppUtils owner;

        ViewRecycleTask(AppUtils app)
        {
            owner = app;
        }

    @Override
    protected Void doInBackground(View viewToRecycle[])
    {
        Message message = new Message();
        message.what = 0;
        message.obj = viewToRecycle[message.what];
        owner.viewRecycler.sendMessage(message);
        return null;
    }
}
