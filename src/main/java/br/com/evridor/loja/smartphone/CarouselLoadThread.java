package br.com.evridor.loja.smartphone;

import android.util.Log;

import br.com.evridor.loja.feed.CatalogService;

class CarouselLoadThread extends Thread {
    final ProductCarousel carousel;
    final String query;

    CarouselLoadThread(ProductCarousel carousel, String query) {
        this.carousel = carousel;
        this.query = query;
    }

    @Override
    public void run() {
        // Fetch runs off the UI thread; any exception is logged, but populate never runs and
        // ready stays false.
        try {
            final String xml = CatalogService.fetchContent(query,true);
            Log.i("XML2",xml + "");
            carousel.handler.post(new CarouselPopulateTask(this,xml));
        } catch (Exception e) {
            Log.e("XML2", "Carousel catalog fetch failed for query: " + query, e);
        }
    }
}
