/*
 * An image view for one slot of a page that batches highlight refreshes. scheduleUpdate queues at
 * most one delayed message at a time, and when it fires DelayedMessageHandler calls
 * controller.updateHighlightFromPins and resets the flags.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.ArrayList;

public class DelayedTouchImageView extends ImageView
{
    public PageView controller;

    ArrayList items;

    public int pageIndex;

    public int slot;

    public boolean enabled = false;

    boolean busy = false;

    /**
     * True from scheduleUpdate until the handler runs; calls made in the meantime do nothing.
     */
    boolean scheduled = false;

    public DelayedTouchImageView(Context context, int pageIndex, int slot, PageView controller)
    {
        super(context);
        this.controller = controller;
        this.items = items;
        this.pageIndex = pageIndex;
        this.slot = slot;
        
        // controller must not be null, since the highlight refresh runs once right away at
        // creation.
        controller.updateHighlightFromPins();
        setOnTouchListener(new NoOpTouchListener(this));
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so
     * construction has to happen on a thread with a Looper.
     */
    Handler delayHandler = new DelayedMessageHandler(this);
    
    void scheduleUpdate()
    {
        if(!scheduled)
        {
            scheduled = true;
            
            // The delay is 100 ms on tablets and 700 ms otherwise; on a phone, every call within
            // 700 ms of the first collapses into a single refresh.
            if (Configuration.isTablet()) 
            {
                delayHandler.sendEmptyMessageDelayed(0, 100);
            } 
            else 
            {
                delayHandler.sendEmptyMessageDelayed(0, 700);
            }
            
        }
    }
}
