package br.com.evridor.loja.smartphone;

import br.com.evridor.loja.SaraivaListView;
import br.com.evridor.loja.feed.CatalogService;
import br.com.evridor.loja.feed.ImageLoader;

class ProductListLoadThread extends Thread {
    final ListaProdutos fragment;
    final String query;
    final SaraivaListView listView;
    final ImageLoader imageLoader;

    ProductListLoadThread(ListaProdutos fragment, String query, SaraivaListView listView, ImageLoader imageLoader) {
        this.fragment = fragment;
        this.query = query;
        this.listView = listView;
        this.imageLoader = imageLoader;
    }

    @Override
    public void run() {
        try {
            fragment.productList = CatalogService.fetchProductsFromUrl(query);
            // subList refers to the same list object as productList, not a copy.
            fragment.subList = fragment.productList;
            // Views are bound on the UI thread; on any exception this post never happens and the
            // loading dialog is closed instead.
            fragment.runOnUiThread(new ProductListBindTask(this));
        } catch (Exception e) {
            fragment.loadingDialog.dismiss();
        }
    }
}
