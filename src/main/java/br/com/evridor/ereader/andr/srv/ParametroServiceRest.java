/*
 * Keeps the app's key/value parameters in the "PARAMETERS" shared preferences and builds cover
 * image URLs from them. defaultSync writes a built-in table of pairs, while sync overwrites the
 * keys it receives from the server through getParametro; both set the "FOUND" flag. getParametro
 * sends its request head as JSON that is deflated, encoded and URL-encoded into the path, then
 * reverses the decoding and decompression on the reply. genImageURL chooses an image URL by
 * looking in the cache directory for non-empty files named after md5 of a URL's file part, falling
 * back to URLs built from the stored parameters.
 */
package br.com.evridor.ereader.andr.srv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.crypto.UrlCodec;
import br.com.evridor.ereader.andr.entity.Parametro;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.ereader.codec.EncodingUtils;
import br.com.evridor.rest.message.ConfiguracaoDataRest;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.DataFormatException;

public class ParametroServiceRest {
    /*
    ==========================================================
        CONTANTS
    ==========================================================
     */
    public static final String PATH_PARAMETROS = "SERV/Parametros/";

    /**
     * Writes a fixed table of "key|value" lines into the preferences, so the app has parameters
     * before any server sync; keys with the same names are overwritten.
     */
    public static final void defaultSync(){
        String els =
"dataAlteracao|14/01/1311:23BRST\n" +
"lojaonline_url_linux|/livro-digital/?CLI_ID={id}&HD_LD=S&HD_ER=U\n" +
"lojaonline_pesquisa2|&PALAVRASN1={texto}&image2.x=0&image2.y=0\n" +
"lojaonline_url_win|/livro-digital/?CLI_ID={id}&HD_LD=S&HD_ER=L\n" +
"link_dialog_sobre|http://www.retailer.example\n" +
"link_produto|https://digital.bookstore.example/EReaderService/loja/{id}/{servico}\n" +
"lojaonline_url|/livro-digital/?CLI_ID={id}&HD_LD=S&HD_ER=L\n" +
"historicocompra_qtdlivro|3\n" +
"url_download_dicionario_pt_br|http://digital.bookstore.example/dicionario_pt_br.zip\n" +
"confirma_excl_biblioteca|sim\n" +
"online_url|http://www.bookstore.example\n" +
"link_produto_id|{id}\n" +
"link_esqueci_minha_senha|https://www.bookstore.example/central/central.dll/enviasenha?tptlogin=senha.htm\n" +
"link_sua_opiniao|http://www.bookstore.example/livros-digitais/deixe-sua-opiniao.htm\n" +
"link_ajuda|http://www.bookstore.example/livros-digitais/saiba-mais-reader.htm\n" +
"qtddiasatualiza|15\n" +
"aplicacao_altura_minima|615\n" +
"aplicacao_largura_minima|820\n" +
"timeout_millis_conex|15000\n" +
"imagem_url|/EReaderService/Download/IMG/{pro_id}\n" +
"imagem_proid|{pro_id}\n" +
"lojaonline_iduser|{id}\n" +
"link_produto_servico|{servico}\n" +
"tempo_vida_cache_capa|15\n" +
"lojaonline_texto|{texto}\n" +
"lojaonline_pesquisa1|/pesquisaweb/pesquisaweb.dll/pesquisa?FILTRON1=x&ESTRUTN1=031905&ORDEMN2=E\n" +
"lojaonline_url_mac|/livro-digital/?CLI_ID={id}&HD_LD=S&HD_ER=M\n" +
"historicolido_qtdmes|6\n" +
"historicolido_qtdlivro|3\n" +
"imagem_urlbase|http://digital.bookstore.example\n" +
"url_cadastro_adobe_id|https://www.adobe.com/cfusion/membership/index.cfm?loc=pt_br&nf=1&nl=1\n" +
"historicocompra_qtdmes|6\n";
        String[] parts = els.split("\n");

        //
        SharedPreferences.Editor editor = Configuration.getContext().getSharedPreferences("PARAMETERS", Context.MODE_PRIVATE).edit();
        for( int x = 0; x < parts.length; x++ ){
            // The pipe is escaped because split takes a regular expression; arr[1] is the text up
            // to any second pipe, and every line needs a pipe for arr[1] to exist.
            String[] arr = parts[x].split("\\|");
            editor.putString(arr[0], arr[1]);
        }
        // FOUND marks that the preferences have been filled; commit writes synchronously.
        editor.putBoolean("FOUND", true);
        editor.commit();
    }

    /*
    ==========================================================
        METHODS
    ==========================================================
     */
    public static final void sync(){
        // Any failure, including the LoginException from getParametro, is only printed, and
        // nothing is committed, so the stored parameters stay as they were.
        try {
            List<Parametro> ps = getParametro(null);
            SharedPreferences pref = Configuration.getContext().getSharedPreferences("PARAMETERS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            for( int x = 0; x < ps.size(); x++){
                Parametro p = ps.get(x);
                // Each key is the entry's idVar and each value its dsVar; keys absent from the
                // reply keep their earlier values.
                editor.putString(p.getIdVar(), p.getDsVar());
                Log.i("A:", p.getIdVar()+"|"+p.getDsVar());
            }
            editor.putBoolean("FOUND", true);
            editor.commit();
        }catch( Exception e ){
            e.printStackTrace();
        }
    }

    /**
     *  GET DATA FROM WS
     */
    public static final List<Parametro> getParametro( String pathParam )
            throws LoginException {
        //
        //  HEAD
        //
        ConfiguracaoDataRest head = new ConfiguracaoDataRest();
        // pathParam, which may be null, goes into the head's valor. The head is then turned into
        // JSON, converted to bytes in the platform charset, deflated, encoded with EncodingUtils,
        // URL-encoded and appended to PATH_PARAMETROS.
        head.setValor(pathParam);
        //
        //  PATH
        //
        String path = PATH_PARAMETROS +
            UrlCodec.urlEncode(
                    EncodingUtils.encodeBytes(
                        EncodingUtils.deflate(JsonHelper.toJson(head).getBytes())
                    )
            );
        // A null reply, a failed decode or a failed inflate each return an empty immutable list
        // rather than throwing.
        try {
            //
            //  NETWORK
            //
            String json = Network.getData(path, "VAREJO");
            //
            //  TREATMENT
            //
            if( json == null )
                return Collections.emptyList();
            //
            //  DECODE BASE64
            //
            byte[] ba = EncodingUtils.toBytes(json);
            if( ba == null )
                return Collections.emptyList();
            //
            //  DECOMPRESSION GZIP
            //
            ba = EncodingUtils.inflate(ba);
            if( ba == null )
                return Collections.emptyList();
            // The platform default charset is used, matching the getBytes call used for the
            // request.
            json = new String(ba);
            //
            //  FORMATADOR
            //
            List<Parametro> parametros = new ArrayList<Parametro>();
            // Each entry's atributo becomes idVar and its valor becomes dsVar; a null array yields
            // an empty list.
            ConfiguracaoDataRest[] dataEntrada = (ConfiguracaoDataRest[]) JsonHelper.fromJson(json, ConfiguracaoDataRest[].class);
            if (dataEntrada != null) {
                for (int x = 0; x < dataEntrada.length; x++) {
                    Parametro p = new Parametro();
                    p.setIdVar(dataEntrada[x].getAtributo());
                    p.setDsVar(dataEntrada[x].getValor());
                    parametros.add(p);
                }
            }
            return parametros;
        } catch (ValidationException ve) {
            // All three catches wrap the cause in LoginException, so callers deal with one
            // exception type.
            throw new LoginException(ve);
        } catch( DataFormatException dfe) {
            throw new LoginException(dfe);
        } catch( Exception e ){
            throw new LoginException(e);
        }
    }

    /**
     * Returns the hex MD5 of s's bytes in the platform charset, or "" if MD5 is unavailable.
     * toHexString does not pad, so a byte 0x0a appends "a" and the result can be shorter than 32
     * characters. genImageURL relies on this exact form for cache file names.
     */
    public static String md5(String s) {
        String ret = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return ret;
    }

    /**
     * Resolves an image URL in three stages: a low-memory shortcut, cached sizes on the image
     * server keyed by AREId, then the URL built from parameters with an optional CDN alternative.
     */
    public static String genImageURL(String proId, int AREId, String cdn_proid){
        //
        //  Check memory
        //
        float total = Runtime.getRuntime().maxMemory()/1024/1024;
        if( total < 35 && proId != null){
            Log.v("onCreate", "LOW MEMORY");
            SharedPreferences pref = Configuration.getContext().getSharedPreferences("PARAMETERS", Context.MODE_PRIVATE);
            String rv = "";
            if( pref != null ) {
                // Missing keys read as "", so with empty preferences the result is just "?L=100".
                rv = pref.getString("imagem_urlbase","") + pref.getString("imagem_url","");
                rv = rv.replace("{pro_id}", proId);
            }
            Log.i("URL", ""+rv);
            rv += "?L=100";
            return rv;
        }
        //
        //  CACHED IMAGE FROM THE IMAGE SERVER
        //
        if( AREId > 0 ) {
            // Sizes are tried in order L=160, 140 and 240, and the first one whose cache file
            // exists and is non-empty is returned.
            String imageUrl = "http://images.bookstore.example/imagem/imagem.dll?L=160&A=-1&pro_id=" + AREId;
            URL url;
            try{
                url = new URL( imageUrl );
            } catch( MalformedURLException mue ){
                mue.printStackTrace();
                url = null;
            }

            // The cache file is named after md5 of URL.getFile(), which is the path plus query,
            // followed by ".png".
            File sysImageFile = new File(Configuration.getContext().getCacheDir().getAbsolutePath() + "/" + md5(url.getFile()) + ".png");
            if( !sysImageFile.exists() || sysImageFile.length() <= 0)
            {

                imageUrl = "http://images.bookstore.example/imagem/imagem.dll?L=140&A=-1&pro_id=" + AREId;
                try{
                    url = new URL( imageUrl );
                } catch( MalformedURLException mue ){
                    mue.printStackTrace();
                    url = null;
                }
                sysImageFile = new File(Configuration.getContext().getCacheDir().getAbsolutePath() + "/" + md5(url.getFile()) + ".png");
                if( !sysImageFile.exists() || sysImageFile.length() <= 0)
                {

                    imageUrl = "http://images.bookstore.example/imagem/imagem.dll?L=240&A=-1&pro_id=" + AREId;
                    try{
                        url = new URL( imageUrl );
                    } catch( MalformedURLException mue ){
                        mue.printStackTrace();
                        url = null;
                    }
                    sysImageFile = new File(Configuration.getContext().getCacheDir().getAbsolutePath() + "/" + md5(url.getFile()) + ".png");
                    if( !sysImageFile.exists() || sysImageFile.length() <= 0)
                    {
                        //  not cached in any size: fall through to the parameters' URL
                    }else{
                        return imageUrl;
                    }
                }else{
                    return imageUrl;
                }
            }else{
                return imageUrl;
            }
        }

        //
        //  URL DA IMAGEM A PARTIR DOS PARAMETROS
        //
        if( proId == null )
            return "";

        // This stage is reached when AREId is not positive or no size was cached.
        SharedPreferences pref = Configuration.getContext().getSharedPreferences("PARAMETERS", Context.MODE_PRIVATE);
        String domain = "";
        if( pref != null ) {
            domain = pref.getString("imagem_urlbase","") + pref.getString("imagem_url","");
            domain = domain.replace("{pro_id}", proId);
        }

        //  CHECAGEM DE IMAGENS EXISTENTES
        domain += "?L=200";
        URL url = null;
        try{
            url = new URL(domain);
        } catch( java.net.MalformedURLException mfe ){  mfe.printStackTrace(); }
        // A malformed URL leaves url null, and it is then treated as not cached.
        File sysImageFile = url == null ? null : new File(Configuration.getContext().getCacheDir().getAbsolutePath() + "/" + ParametroServiceRest.md5(url.getFile()) + ".png");
        if( sysImageFile == null || !sysImageFile.exists() || sysImageFile.length() <= 0) {
            Log.i("RESULT", "" + domain);
            // TENTA BUSCAR URL ALTERNATIVA CDN
            if(cdn_proid != null && cdn_proid.length() > 0 && pref != null )
            {
                // If the L=200 image is not cached and cdn_proid is non-empty, the CDN base and
                // path are used instead, with cdn_proid substituted and no L parameter added.
                domain = pref.getString("cdn_imagem_urlbase","") + pref.getString("cdn_imagem_url","");
                domain =  domain.replace("{pro_id}", cdn_proid);
            }
        }

        // Returns the L=200 parameter URL when its image is cached or no CDN id is given.
        return domain;
    }
}
