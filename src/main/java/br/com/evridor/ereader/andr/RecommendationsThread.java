/*
 * In the background, fetches recommended products for the logged-in user's client ID from a
 * recommendation feed, with qtd=20 in the query. It publishes them as book entries in the static
 * Configuration.livrosRecomendados. Each entry carries only an id, a product id and a title. Any
 * failure, whether network, parsing or a non-numeric product code, is printed and leaves the
 * previous list in place.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;

import java.net.URLEncoder;
import java.util.ArrayList;

class RecommendationsThread extends Thread {

    final Shelf shelf;

    RecommendationsThread(Shelf instance) {
        this.shelf = instance;
    }

    public void run() {
        try {
            // The one-argument URLEncoder.encode uses the platform default charset.
            Log.i("LOGURL", "http://rec.leiturex.example/rec/recforuser?clientid=" + URLEncoder.encode(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getClientID()) + "&qtd=20&formato=xml");
            ArrayList products = CatalogService.searchProductsFromRoot((new StringBuilder()).append("http://rec.leiturex.example/rec/recforuser?clientid=").append(URLEncoder.encode(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getClientID())).append("&qtd=20&formato=xml").toString());
            java.util.ArrayList recommended = new ArrayList();
            for (int i = 0; i < products.size(); i++) {
                VOProduto produto = (VOProduto) products.get(i);
                LivroCliente livro = new LivroCliente();
                // The "VITRINE-" prefix plus the product code keeps these ids apart from the
                // "LOCAL-" ids of imported files.
                livro.setId((new StringBuilder()).append("VITRINE-").append(produto.codigo).toString());
                // Integer.parseInt throws on a non-numeric code, and that exception aborts the
                // whole batch rather than skipping one item.
                livro.setProdutoId(Integer.parseInt(produto.codigo));
                livro.setNomeExtenso(produto.titulo);
                recommended.add(livro);
            }

            // The static field is replaced only after the loop completes, so it never holds a
            // partly built list.
            Configuration.livrosRecomendados = recommended;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
