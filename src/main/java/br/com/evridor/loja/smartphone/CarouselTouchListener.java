/*
 * Snaps the carousel to whole pages when a touch is released, moving at most one page from
 * currentPage in the scroll direction and updating the dot indicator.
 */
package br.com.evridor.loja.smartphone;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class CarouselTouchListener implements View.OnTouchListener {
    final ProductCarousel carousel;

    CarouselTouchListener(ProductCarousel carousel) {
        this.carousel = carousel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // On release, snap to the neighbouring page in the scroll direction
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            float scrollTo = carousel.scroller.getScrollX();
            float columns = carousel.scroller.getChildCount();
            // The scroller holds only the row, so columns is 1 and a page is the scroller's full
            // width, matching the width ProductCarousel gives each item.
            float pixelsPerColumn = (carousel.scroller.getMeasuredWidth() / columns);
            Log.i("PIXEL",scrollTo + " | " + carousel.currentPage * pixelsPerColumn);
            int targetPage = (int)(scrollTo / pixelsPerColumn);


            // With a 480-pixel page and currentPage 1, a release at scrollX 600 moves to page 2
            // and scrolls to 960; at exactly 480 the page stays.
            if (scrollTo > (carousel.currentPage * pixelsPerColumn)) {
                carousel.currentPage = carousel.currentPage + 1;
            } else if (scrollTo < (carousel.currentPage * pixelsPerColumn)) {
                carousel.currentPage = carousel.currentPage - 1;
            }

            int realScrollTo = (int) (carousel.currentPage * pixelsPerColumn);
            carousel.scroller.scrollTo(realScrollTo, 0);

            if (carousel.pageIndicator != null) {
                carousel.pageIndicator.selectPage(carousel.currentPage);
            }
        }
        // Returning false lets the scroll view still handle the event itself.
        return false;
    }
}
