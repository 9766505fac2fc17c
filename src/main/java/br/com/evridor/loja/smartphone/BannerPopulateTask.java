/*
 * Runs on the UI thread: parses the fetched XML into products, copies up to ten into the fragment,
 * attaches the adapter and adds a dot indicator sized to that count.
 */
package br.com.evridor.loja.smartphone;

import android.widget.RelativeLayout;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ProductDetailParser;

import java.util.ArrayList;

class BannerPopulateTask implements Runnable {
    final BannerLoadThread loadThread;
    final String xml;

    BannerPopulateTask(BannerLoadThread loadThread, String xml) {
        this.loadThread = loadThread;
        this.xml = xml;
    }

    @Override
    public void run() {
        ProductDetailParser pp = new ProductDetailParser();
        ArrayList<VOProduto> products = pp.parseProduct(xml);
        // A new list replaces any earlier one, so a repeated run does not add to old products.
        loadThread.fragment.products = new ArrayList<VOProduto>();

        // Show at most 10 products
        int productSize = products.size();
        // Caps the count: 14 parsed products give 10 pages, 3 give 3.
        if (products.size() >= 10) {
            productSize = 10;
        } else {
            productSize = products.size();
        }

        for (int counter = 0; counter < productSize; counter ++) {
            loadThread.fragment.products.add(products.get(counter));
        }
        // The adapter is set only after the list is filled, since getCount reads its size.
        loadThread.pager.setAdapter(loadThread.adapter);

        // Page indicator centered at the bottom
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);

        loadThread.fragment.indicator = new DotIndicator(BannerFragment.appContext,loadThread.fragment.products.size());
        loadThread.layout.addView(loadThread.fragment.indicator,params);
        // Marks the first dot, matching the pager's initial page 0.
        loadThread.fragment.indicator.selectPage(0);

    }
}
