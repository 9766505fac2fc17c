package br.com.evridor.ereader.andr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll position change to a single optional listener.
 */
public class ScrollLB extends ScrollView {

    private ScrollLBListener     scrollListener  = null;
    
    public ScrollLB(Context context) {
        super(context);
    }

    public ScrollLB(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLB(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the listener that receives scroll events.
     *
     * @param scrollListener
     *        The listener that will receive scroll events.
     */
    public void setScrollListener(ScrollLBListener scrollListener) {
        this.scrollListener = scrollListener;
    }
    
	/**
	 * Method to forward the onScrollChanged event to the Listener
	 */
	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener gets this view with the new and old offsets after the base class has
        // scrolled. With no listener, nothing is forwarded.
        if (scrollListener != null){
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
    
}
