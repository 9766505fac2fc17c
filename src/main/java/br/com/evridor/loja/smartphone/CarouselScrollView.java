/*
 * A plain horizontal scroll view with only the context constructor, used as the carousel's
 * scroller.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class CarouselScrollView extends HorizontalScrollView {
    public CarouselScrollView(Context context) {
        super(context);
    }
}
