/*
 * Runs on the UI thread after the product list loads: wires the item click listener, binds an
 * adapter over the fragment's subList and closes the loading dialog.
 */
package br.com.evridor.loja.smartphone;

class ProductListBindTask implements Runnable {
    final ProductListLoadThread task;

    ProductListBindTask(ProductListLoadThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listView.setOnItemClickListener(new ProductItemClickListener(this));
        ProductAdapter adapter = new ProductAdapter(task.fragment,task.fragment.subList,task.imageLoader);
        task.listView.setAdapter(adapter);
        task.fragment.loadingDialog.dismiss();
    }
}
