/*
 * Runs on the UI thread after BookLoadThread has synced the library: it dismisses the progress
 * dialog, then looks up the logged user's book for the first basket item and shows it, or falls
 * back to the wait screen.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

class BookLoadRunnable implements Runnable
{
    final BookLoadThread loadThread;

    BookLoadRunnable(BookLoadThread bookLoadThread)
    {
        this.loadThread = bookLoadThread;
    }

    @Override
    public void run()
    {
        if (!this.loadThread.activity.isFinishing()) {
            this.loadThread.progressDialog.dismiss();
        }

        // The first basket item's codigo must parse as an int product id; a null lookup result
        // leads to showWait.
        VOProduto produto = (VOProduto) Basket.ensureInstance().items.get(0);
        this.loadThread.activity.livro = DatabaseHelper.getInstance().bookDao.getBookByProductId(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), Integer.parseInt(produto.codigo));
        if (this.loadThread.activity.livro != null) {
            this.loadThread.activity.showBook();
            return;
        }
        this.loadThread.activity.showWait();
    }
}
