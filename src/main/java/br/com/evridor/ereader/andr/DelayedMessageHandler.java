/*
 * Handles the delayed message sent by DelayedTouchImageView.scheduleUpdate: it has the owner's
 * PageView refresh highlights, then clears busy and scheduled so the next update can be queued.
 */
package br.com.evridor.ereader.andr;

import android.os.Handler;
import android.os.Message;

class DelayedMessageHandler extends Handler
{
    final DelayedTouchImageView owner;

    DelayedMessageHandler(DelayedTouchImageView imageView)
    {
        this.owner = imageView;
    }

    @Override
    public void handleMessage(Message msg)
    {
        owner.controller.updateHighlightFromPins();
        
        owner.busy = false;
        owner.scheduled = false;
    }
}
