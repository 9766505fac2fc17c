package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.evridor.ereader.andr.helper.Configuration;

/**
 * Keeps loads the page starts itself inside the WebView and sends link taps out as an ACTION_VIEW
 * intent.
 */
class LojaWebViewClient extends WebViewClient
{

    LojaWebViewClient(LojaFragment fragment)
    {
        this.fragment = fragment;
    }

    final LojaFragment fragment;

    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean retValue = false;
        
        // A hit test type of 0 (UNKNOWN_TYPE) means no touched element, so the load counts as not
        // started by the user.
        if (view == null || view.getHitTestResult() == null || view.getHitTestResult().getType() <= 0)
        {
            // O usuário não interagiu com a página, carregar dentro do WebView
            retValue = false;
        }
        else 
        {   // O usuário interagiu com a página e clicou em um link, abrir um Intent para isso
            retValue = true;
            
            // Store parameters join with "&" if a query exists, else "?". For example, "a?x=1"
            // becomes "a?x=1&" + params.
            if (url.contains("?"))
                url += "&"+Configuration.genLojaParameters();
            else 
                url += "?"+Configuration.genLojaParameters();
            
            Uri uri = Uri.parse(url);
            
            Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW, uri);
            
            fragment.startActivity(myIntent);
        }
        
        // Returning true tells the WebView not to load the URL itself.
        return retValue;
    }    
    
}
