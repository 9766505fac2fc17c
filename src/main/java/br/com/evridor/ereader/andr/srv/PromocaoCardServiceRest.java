/*
 * Posts a card number and client ID as JSON to the promotion card endpoint and parses the reply
 * into PromocaoDataRest. Arguments are checked before any network call. A ValidationException from
 * the call is mapped by its message prefix to ProtocolException, ReaderException or
 * LicensingException, and the new message is the text after the first "|".
 */
package br.com.evridor.ereader.andr.srv;

import br.com.evridor.exception.LicensingException;
import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.ReaderException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.ereader.andr.entity.PromocaoDataRest;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;

import java.util.zip.DataFormatException;

public class PromocaoCardServiceRest {
    /*
    ==========================================================
        CONSTANTS
    ==========================================================
     */
    private static final String PATH = "rest/promocaocard";

    public static PromocaoDataRest promocaoCard(String cardNumber, String adobeID)
            throws
                LoginException,
                LicensingException,
                ProtocolException,
                ReaderException
    {
        //
        //  DATA VALIDATOR
        //
        if( adobeID == null || adobeID.trim().length() < 2 )
            throw new IllegalArgumentException("adobeID is invalid!");
        // adobeID needs at least two characters after trimming, while cardNumber is only checked
        // for null, so an empty number is sent.
        if( cardNumber == null )
            throw new IllegalArgumentException("Numero is invalid!");
        //
        //  HEAD
        //
        PromocaoCardDataRest h = new PromocaoCardDataRest();
        // adobeID is sent in the clientID field.
        h.setClientID(adobeID).setNumero(cardNumber);
        String json = JsonHelper.toJson(h);
        //
        //  CONNECTION
        //
        PromocaoDataRest dataDownload;
        try {
            String ret = Network.postData(PATH, json, "VAREJO");
            dataDownload = (PromocaoDataRest) JsonHelper.fromJson(ret, PromocaoDataRest.class);
            return dataDownload;
        } catch( DataFormatException dfe ){
            // A decompression or format failure is reported as a login failure.
            throw new LoginException(dfe);
        } catch(ValidationException ve) {
            // Prefixes are tested in this order. Only E_SDS_CARD_NOT_FOUND gives ReaderException;
            // user-not-found, card-exception and any unknown prefix all give LicensingException.
            if( ve.getMessage().startsWith("E_SDS_MESSAGE_WARNING") )
                throw new ProtocolException(
                        ve.getMessage().substring(ve.getMessage().indexOf("|") + 1),
                        ve);
            if( ve.getMessage().startsWith("E_SDS_USER_NOT_FOUND"))
                throw new LicensingException(
                    ve.getMessage().substring(ve.getMessage().indexOf("|") + 1),
                    ve);
            if( ve.getMessage().startsWith("E_SDS_CARD_NOT_FOUND"))
                throw new ReaderException(
                            ve.getMessage().substring(ve.getMessage().indexOf("|") + 1),
                            ve);
            if( ve.getMessage().startsWith("E_SDS_CARD_EXCEPTION"))
                throw new LicensingException(
                        ve.getMessage().substring(ve.getMessage().indexOf("|") + 1),
                        ve);
            throw new LicensingException(
                    ve.getMessage().substring(ve.getMessage().indexOf("|") + 1),
                    ve);
        } catch(LoginException le) {
            // Rethrown unchanged so the general catch below does not turn it into a
            // LicensingException.
            throw le;
        } catch(Exception e ){
            // Every other failure, such as a JSON parse error, becomes a LicensingException with
            // the original as its cause.
            throw new LicensingException(e);
        }
    }
}
