/*
 * Runs on the carousel's handler thread: parses the fetched XML, copies at most ten products into
 * a fresh carousel list, then calls populate to build the pages.
 */
package br.com.evridor.loja.smartphone;

import android.util.Log;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ProductDetailParser;

import java.util.ArrayList;

class CarouselPopulateTask implements Runnable {
    final CarouselLoadThread loadThread;
    final String xml;

    CarouselPopulateTask(CarouselLoadThread loadThread, String xml) {
        this.loadThread = loadThread;
        this.xml = xml;
    }

    @Override
    public void run() {
        ProductDetailParser pp = new ProductDetailParser();
        Log.i("XML",xml + "");
        ArrayList<VOProduto> products = pp.parseProduct(xml);
        loadThread.carousel.products = new ArrayList<VOProduto>();

        // Show at most 10 products
        int productSize = products.size();
        // For example 25 parsed products leave 10 pages, and 4 leave 4.
        if (products.size() >= 10) {
            productSize = 10;
        } else {
            productSize = products.size();
        }

        for (int counter = 0; counter < productSize; counter ++) {
            loadThread.carousel.products.add(products.get(counter));
        }
        // populate is called after the list is filled, since it builds the pages and indicator
        // from it.
        loadThread.carousel.populate();
    }
}
