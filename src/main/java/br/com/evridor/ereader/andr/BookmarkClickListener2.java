/*
 * Clicking the badge on the link overlay empties that overlay and has the reader load
 * lastBookmark, the first field of the link string parsed by ReaderTouchListener; any exception is
 * printed and swallowed.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class BookmarkClickListener2 implements View.OnClickListener
{
    final ReaderTouchListener parentListener;

    BookmarkClickListener2(ReaderTouchListener aParentListener)
    {
        this.parentListener = aParentListener;
    }

    @Override
    public void onClick(View view)
    {
        System.currentTimeMillis();
        try
        {
            parentListener.reader.selectionLayer.removeAllViews();
            parentListener.reader.reader.loadBookmark(parentListener.reader.lastBookmark);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
