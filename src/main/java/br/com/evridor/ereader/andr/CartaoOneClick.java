/*
 * One-click checkout popup: it closes the basket order with buy-one-click set, sending only
 * credentials and product ids and no card data. onCreate sizes the window and wires the other-card
 * text to OpenCardClickListener and the OK button to PurchaseClickListener. It then starts
 * LoadOneClickCardThread with a spinner dialog. The two fields are not assigned in this class.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import br.com.evridor.loja.Basket;
import br.com.evridor.ereader.andr.entity.ClienteSaraivaDataRest;
import br.com.evridor.rest.message.FechaPedidoDataRest;
import br.com.evridor.ereader.andr.entity.ListaFormasDePagamentoOneClickInfoDataRest;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.srv.WSRestPedido;
import br.com.evridor.loja.db.VOProduto;

import java.util.ArrayList;
import java.util.List;

public class CartaoOneClick extends CartaoCommon {
    ListaFormasDePagamentoOneClickInfoDataRest listaFormasDePagamentoOneClickInfoDataRest;
    ClienteSaraivaDataRest cliente;

    /**
     * Unlike CartaoActivity.compra, sends buy-one-click S with no Payment object. Basket codes are
     * parsed with Integer.parseInt, so a non-numeric code throws NumberFormatException to the
     * caller.
     */
    public void compra(final String usuario, final String senha) throws Exception {
        String[] ids = new String[Basket.ensureInstance().items.size()];

        for (int i = 0; i < Basket.ensureInstance().items.size(); i++) {
            VOProduto v = (VOProduto) Basket.ensureInstance().items.get(i);
            ids[i] = v.codigo;
        }

        FechaPedidoDataRest rest = new FechaPedidoDataRest();
        rest.setLogin(usuario);
        rest.setPass(senha);
        rest.setBuyOneClick("S");

        List<Integer> lista = new ArrayList<Integer>();

        for (int i = 0; i < Basket.ensureInstance().items.size(); i++) {
            VOProduto v = (VOProduto) Basket.ensureInstance().items.get(i);
            lista.add(Integer.parseInt(v.codigo));
        }

        rest.setProductsId(lista);
        WSRestPedido.fechaPedido(
                "AND", rest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(R.layout.cartao_1click);
        // Sizes the window to the full screen width and a height of 200 scaled by display density,
        // offset -20 on x and -10 on y; for example, density 1.5 gives 300 pixels.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = -20;
        params.height = (int) (200.0 * Configuration.density);
        params.width = Configuration.screenWidth;
        params.y = -10;
        this.getWindow().setAttributes(params);

        TextView outro = (TextView) findViewById(R.id.outrocartao);
        outro.setOnClickListener(new OpenCardClickListener(this));

        Button ok = (Button) findViewById(R.id.ok);
        ok.setOnClickListener(new PurchaseClickListener(this));

        Log.i("HASH", "HASHCODE FOR: " + Configuration.clientId + " "
                + Configuration.clientId.hashCode());
        // Logged only when the basket is not empty; requires a non-null clientId.
        if (Basket.ensureInstance().items.size() > 0) {
            Log.i("|", "A: " + Configuration.clientId.hashCode() + " "
                    + ((VOProduto) Basket.ensureInstance().items.get(0)).codigo + " | 0000000 "
                    + ((VOProduto) Basket.ensureInstance().items.get(0)).preco);
        }

        // ProgressDialog.show creates and displays the spinner in one call; it is then handed to
        // the loader thread along with this activity.
        ProgressDialog progressDialog = ProgressDialog.show(this, "", "Aguarde...");
        new LoadOneClickCardThread(this, progressDialog).start();
    }
}
