/*
 * Shared base for the card payment screens. getCards asks the payment service which forms apply to
 * the current basket and keeps only the single-installment interest-free ones. matchCards picks
 * the form whose brand name fits the card type that CCUtil detects from a number, and validaCard
 * checks the number with CCUtil. The formas field is filled outside this class and passed by
 * subclasses into matchCards.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.util.Log;

import br.com.evridor.loja.Basket;
import br.com.evridor.rest.message.ListaFormasDePagamentoInfoDataRest.FormasPagamento;
import br.com.evridor.ereader.andr.entity.ListaFormasDePagamentoDataRest;
import br.com.evridor.ereader.andr.helper.CCUtil;
import br.com.evridor.ereader.andr.srv.WSRestPedido;
import br.com.evridor.loja.db.VOProduto;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CartaoCommon extends Activity {
    ArrayList<FormasPagamento> formas;

    /**
     * Builds the request from the shared basket: product codes as ids and the sum of prices as the
     * total, with order type 1 and minimum value -1. The total is rounded to two decimals and
     * falls back to the raw float sum if rounding throws. Example: prices 9.9 and 19.99 sum to
     * about 29.889999 as a float and are sent as 29.89. Only forms whose name contains " - 1x sem
     * juros" are returned, so the list may be empty.
     */
    public ArrayList<FormasPagamento> getCards() throws Exception {
        String[] ids = new String[Basket.ensureInstance().items.size()];
        float res = 0f;

        for (int i = 0; i < Basket.ensureInstance().items.size(); i++) {
            VOProduto v = (VOProduto) Basket.ensureInstance().items.get(i);
            ids[i] = v.codigo;
            res += (v.preco);
        }

        List<FormasPagamento> formas = null;

        ListaFormasDePagamentoDataRest p = new ListaFormasDePagamentoDataRest();
        p.setIdProdutos(ids);
        p.setTipoEncomenda(new Integer(1));
        p.setValorMinimo(new Double(-1));
        double d = res;

        try {
            p.setValorTotal(roundTwoDecimals(d));
        } catch (Exception e) {
            p.setValorTotal(res);
        }

        formas = Arrays.asList(WSRestPedido.listaFormasDePagamento("SDR", p).getFormasPagamento());

        ArrayList<FormasPagamento> result = new ArrayList<FormasPagamento>();

        for (int i = 0; i < formas.size(); i++) {
            FormasPagamento val = formas.get(i);

            if (val.getCrbNome().indexOf(" - 1x sem juros") != -1) {
                result.add(val);
            }
        }

        return result;
    }

    /**
     * CCUtil.getCardID turns the number into a type code, and each handled code is paired with one
     * brand name. The first form in list order whose brand name equals that name, ignoring case,
     * is returned. Code 3, any code outside the switch, and a list without that brand all give
     * null.
     */
    public FormasPagamento matchCards(ArrayList<FormasPagamento> formas, String valtoCompare) {
        int type = CCUtil.getCardID(valtoCompare);

        for (int i = 0; i < formas.size(); i++) {
            FormasPagamento f = formas.get(i);

            switch (type) {
                case 0:
                    if (f.getMrbNome().equalsIgnoreCase("Visa")) {
                        Log.d("DEBUG", "CARD: " + f.getMrbNome());
                        return f;
                    }
                    break;
                case 1:
                    if (f.getMrbNome().equalsIgnoreCase("MasterCard")) {
                        Log.d("DEBUG", "CARD: " + f.getMrbNome());
                        return f;
                    }
                    break;
                case 2:
                    if (f.getMrbNome().equalsIgnoreCase("Amex")) {
                        Log.d("DEBUG", "CARD: " + f.getMrbNome());
                        return f;
                    }
                    break;
                case 5:
                    if (f.getMrbNome().equalsIgnoreCase("Elo")) {
                        Log.d("DEBUG", "CARD: " + f.getMrbNome());
                        return f;
                    }
                    break;
                case 6:
                    if (f.getMrbNome().equalsIgnoreCase("Saraiva")) {
                        Log.d("DEBUG", "CARD: " + f.getMrbNome());
                        return f;
                    }
                    break;
                case 8:
                    if (f.getMrbNome().equalsIgnoreCase("Hipercard")) {
                        Log.d("DEBUG", "CARD: " + f.getMrbNome());
                        return f;
                    }
                    break;
                case 7:
                    if (f.getMrbNome().equalsIgnoreCase("Aura")) {
                        Log.d("DEBUG", "CARD: " + f.getMrbNome());
                        return f;
                    }
                    break;
                case 4:
                    if (f.getMrbNome().equalsIgnoreCase("Diners")) {
                        Log.d("DEBUG", "CARD: " + f.getMrbNome());
                        return f;
                    }
                    break;

                default:
                    break;
            }
        }

        return null;
    }

    // DecimalFormat pode usar vírgula como separador decimal
    double roundTwoDecimals(double d) {
        // Example: 3.14159 formats to 3.14; in a comma locale the text 3,14 becomes 3.14 before
        // Double.valueOf parses it.
        DecimalFormat twoDForm = new DecimalFormat("#.##");
        return Double.valueOf(twoDForm.format(d).replace(",", "."));
    }

    public boolean validaCard(String numero) {
        // True when CCUtil accepts the number; CartaoActivity.validaDados calls it only after a
        // brand match succeeds.
        return CCUtil.validCC(numero);
    }

}
