/*
 * Card checkout screen: the user types card number, name, security code and expiry, and the
 * activity detects the card brand from the number, checks the form and closes the order. onCreate
 * shows a spinner and starts LoadCardsThread, handing it the dialog. The inherited formas list is
 * what matchCards searches. Typing in the number field goes through FlagTextWatcher, and
 * updateFlag shows the brand image. The submit listener receives the fields and the policy
 * checkbox. compra builds a FechaPedidoDataRest from the basket products and the card data and
 * sends it.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import br.com.evridor.loja.Basket;
import br.com.evridor.rest.message.FechaPedidoDataRest;
import br.com.evridor.rest.message.FechaPedidoDataRest.CartaoBandeira;
import br.com.evridor.rest.message.FechaPedidoDataRest.Payment;
import br.com.evridor.rest.message.ListaFormasDePagamentoInfoDataRest.FormasPagamento;
import br.com.evridor.ereader.andr.srv.WSRestPedido;
import br.com.evridor.loja.db.VOProduto;

import java.util.ArrayList;
import java.util.List;

public class CartaoActivity extends CartaoCommon {
    /**
     * Last payment form matched from a card number; both updateFlag and compra overwrite it.
     */
    FormasPagamento forma;

    /**
     * Closes the order with a typed card. The matched form's brand name is turned into a
     * CartaoBandeira id by case-insensitive comparison, and a name matching none of the eight
     * leaves id 0. The number, month and year strings are parsed into Long, Byte and Short, so
     * non-digit input, or a month outside -128..127, throws NumberFormatException to the caller. A
     * non-numeric product code in Integer.parseInt throws the same way. Every failure, including
     * one from the service call, propagates through throws Exception.
     */
    public void compra(final String usuario, final String senha, final String numero, final String name,
                       final String cvc, final String mes, final String ano, boolean oneClick)
            throws Exception {
        this.forma = this.matchCards(this.formas, numero);
        short bandeira = 0;
        if (this.forma.getMrbNome().equalsIgnoreCase("Visa")) {
            bandeira = CartaoBandeira.VISA.getId();
        }

        if (this.forma.getMrbNome().equalsIgnoreCase("MasterCard")) {
            bandeira = CartaoBandeira.MASTERCARD.getId();
        }
        if (this.forma.getMrbNome().equalsIgnoreCase("Amex")) {
            bandeira = CartaoBandeira.AMEX.getId();
        }
        if (this.forma.getMrbNome().equalsIgnoreCase("Diners")) {
            bandeira = CartaoBandeira.DINERS.getId();
        }
        if (this.forma.getMrbNome().equalsIgnoreCase("Elo")) {
            bandeira = CartaoBandeira.ELO.getId();
        }
        if (this.forma.getMrbNome().equalsIgnoreCase("Saraiva")) {
            bandeira = CartaoBandeira.SARAIVA.getId();
        }
        if (this.forma.getMrbNome().equalsIgnoreCase("Aura")) {
            bandeira = CartaoBandeira.AURA.getId();
        }
        if (this.forma.getMrbNome().equalsIgnoreCase("Hipercard")) {
            bandeira = CartaoBandeira.HIPERCARD.getId();
        }

        String ids[] = new String[Basket.ensureInstance().items.size()];

        for (int i = 0; i < Basket.ensureInstance().items.size(); i++) {
            VOProduto v = (VOProduto) Basket.ensureInstance().items.get(i);
            ids[i] = v.codigo;
        }

        FechaPedidoDataRest rest = new FechaPedidoDataRest();
        rest.setLogin(usuario);
        rest.setPass(senha);

        // Buy-one-click is always N here, unlike CartaoOneClick, which sends S; the oneClick
        // argument only chooses optoneclick, S when true and N otherwise.
        rest.setBuyOneClick("N");

        if (!oneClick) {
            rest.setOptoneclick("N");
        } else {
            rest.setOptoneclick("S");
        }

        Payment payment = new Payment();
        Log.i("DEBUG", "PGMT FORMA: " + bandeira);
        payment.setPaymentcondid(bandeira);
        // The number is sent twice: parsed as a Long and as the original string.
        payment.setPlainCardNumber(new Long(numero));
        payment.setCardcvc(cvc);
        payment.setNameoncard(name);
        payment.setExpmonth(new Byte(mes));
        payment.setExpyear(new Short(ano));
        payment.setCardnumber(numero);
        rest.setPayment(payment);

        List<Integer> lista = new ArrayList<Integer>();

        // Basket product codes, in basket order, become the order's integer product ids.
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
        // Keeps the screen on and resizes the window when the soft keyboard opens, so the form is
        // laid out above the keyboard.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(R.layout.cartao_new);
        EditText numero = (EditText) findViewById(R.id.etNumeroCartao);
        EditText usuario = (EditText) findViewById(R.id.etNomeCartao);
        EditText cvc = (EditText) findViewById(R.id.etCodigoSeguranca);
        EditText ano = (EditText) findViewById(R.id.etAnoVencimento);
        EditText mes = (EditText) findViewById(R.id.etMesVencimento);
        CheckBox accept = (CheckBox) findViewById(R.id.cbPolitica);

        ImageButton bt = (ImageButton) findViewById(R.id.btOk);
        // The listener gets the views themselves rather than their text, so it reads the values at
        // click time.
        bt.setOnClickListener(new SubmitClickListener(this, numero, usuario, cvc, mes, ano, accept));
        Log.i("Cartao", "CartaoActivity: mostrando dialog de Aguarde...");
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Aguarde...");
        // The dialog is shown before LoadCardsThread starts and is handed to that thread together
        // with this activity.
        progressDialog.show();
        Log.i("Cartao", "CartaoActivity: mostrando dialog de Aguarde... 1");
        new LoadCardsThread(this, progressDialog).start();
        // The watcher is attached last, after the loader thread has started, and is given this
        // activity and the number field.
        numero.addTextChangedListener(new FlagTextWatcher(this, numero));
    }

    /**
     * Shows the brand image for the number typed so far. With a null or empty forms list it
     * returns at once; when no form matches, the image is made invisible.
     */
    public void updateFlag(ArrayList<FormasPagamento> formas, String number) {
        if ((formas == null) || (formas.size() == 0)) {
            return;
        }

        Log.i("C", "Updateing flag");

        ImageView flag = (ImageView) findViewById(R.id.ivBandeira);

        // Stores the match in forma; compra recomputes it independently from the full number.
        this.forma = this.matchCards(formas, number);

        if (this.forma != null) {
            flag.setVisibility(ImageView.VISIBLE);

            if (this.forma.getMrbNome().equalsIgnoreCase("Visa")) {
                flag.setImageResource(R.drawable.cartao_visa);
            }
            if (this.forma.getMrbNome().equalsIgnoreCase("MasterCard")) {
                flag.setImageResource(R.drawable.cartao_master);
            }
            if (this.forma.getMrbNome().equalsIgnoreCase("Amex")) {
                flag.setImageResource(R.drawable.cartao_american);
            }
            if (this.forma.getMrbNome().equalsIgnoreCase("Diners")) {
                flag.setImageResource(R.drawable.cartao_diners);
            }
            if (this.forma.getMrbNome().equalsIgnoreCase("Elo")) {
            }
            if (this.forma.getMrbNome().equalsIgnoreCase("Saraiva")) {
            }
            if (this.forma.getMrbNome().equalsIgnoreCase("Aura")) {

            }
            if (this.forma.getMrbNome().equalsIgnoreCase("Hipercard")) {

            }
        } else {
            flag.setVisibility(ImageView.INVISIBLE);
        }
    }

    /**
     * Returns null when the form passes, otherwise one message. Empty security code, name, year
     * and month are checked in that order. Then the number must match an accepted payment form and
     * pass CCUtil.validCC. Any exception thrown while matching or validating is printed, and its
     * message is returned.
     */
    public String validaDados() {
        String result = null;
        EditText numero = (EditText) findViewById(R.id.etNumeroCartao);
        EditText usuario = (EditText) findViewById(R.id.etNomeCartao);
        EditText cvc = (EditText) findViewById(R.id.etCodigoSeguranca);
        EditText ano = (EditText) findViewById(R.id.etAnoVencimento);
        EditText mes = (EditText) findViewById(R.id.etMesVencimento);

        if (cvc.getText().toString().length() == 0) {
            result = "Preencha o campo código de segurança";
        } else if (usuario.getText().toString().length() == 0) {
            result = "Preencha o nome";
        } else if (ano.getText().toString().length() == 0) {
            result = "Preencha o ano de vencimento";
        } else if (mes.getText().toString().length() == 0) {
            result = "Preencha o mes de vencimento";
        } else {
            // validação final do card
            try {
                FormasPagamento forma = this.matchCards(this.formas, numero
                        .getText().toString());
                if (forma == null) {
                    result = "Este cartão não é suportado.";
                } else if (!this.validaCard(numero.getText().toString())) {
                    result = "Numero de cartão incorreto";
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = e.getMessage();
            }
        }

        return result;
    }
}
