/*
 * A horizontally paged product strip. The constructor builds a scroll view holding one horizontal
 * row and starts CarouselLoadThread, whose result returns through handler to CarouselPopulateTask,
 * which fills products and calls populate. populate adds one ProductItemView per product plus a
 * dot indicator, and CarouselTouchListener then snaps scrolling to pages while tracking
 * currentPage.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ImageLoader;

import java.util.ArrayList;

public class ProductCarousel extends RelativeLayout {
    LinearLayout row;
    Context context;
    ArrayList<VOProduto> products;
    int currentPage = 0;
    HorizontalScrollView scroller;
    /**
     * Set to true only once populate has added the item views.
     */
    public boolean ready = false;
    Handler handler;
    DotIndicator pageIndicator;

    public ProductCarousel(Context context, String queryUrl) {
        super(context);
        this.context = context;

        // Bound to the constructing thread's looper, so the populate task posted by the load
        // thread runs on that thread.
        this.handler = new Handler();

        scroller = new CarouselScrollView(context);
        this.addView(scroller);

        scroller.setVerticalFadingEdgeEnabled(false);
        scroller.setHorizontalFadingEdgeEnabled(false);

        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);

        scroller.addView(row);


        scroller.setOnTouchListener(new CarouselTouchListener(this));


        Thread thread = new CarouselLoadThread(this,queryUrl);
        thread.start();


    }

    public void populate() {
        // One loader is shared by every item view of this carousel.
        ImageLoader imageLoader = new ImageLoader();

        if (products != null) {
            for (int counter = 0; counter < products.size(); counter ++) {

                scroller.setBackgroundColor(Color.BLACK);

                // Each item takes the carousel's measured width, so one product fills a page, the
                // same page size the touch listener snaps by.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.getMeasuredWidth(),LayoutParams.WRAP_CONTENT);

                Log.i("PRODUTO",""+this.getWidth());
                ProductItemView itemView = new ProductItemView(context,products.get(counter),imageLoader);

                row.addView(itemView,params);

            }
            ready = true;
        }

        // Page indicator centered at the bottom
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params2.addRule(CENTER_HORIZONTAL,RelativeLayout.TRUE);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);

        // One dot per product, with the first marked since the carousel starts at scroll position
        // 0.
        pageIndicator = new DotIndicator(context,products.size());
        this.addView(pageIndicator,params2);

        pageIndicator.selectPage(0);

    }
}
