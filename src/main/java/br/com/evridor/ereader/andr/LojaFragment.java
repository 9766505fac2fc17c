/*
 * Shows the online store in a WebView with JavaScript and built-in zoom enabled. If no url was set
 * on the fragment before its view is created, it builds one from a path chosen by device type plus
 * a query suffix chosen by vendor or market build name. Link clicks go through LojaWebViewClient.
 * Any exception during setup is caught, so the inflated layout is returned even if the page never
 * loads.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import br.com.evridor.ereader.andr.helper.Configuration;

public class LojaFragment extends Fragment 
{
    public LojaFragment() 
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        long inicio = System.currentTimeMillis();

        View rootView = inflater.inflate(R.layout.loja, container, false);

        try
        {
            webv = (WebView)rootView.findViewById(R.id.lojaWebview);
            webv.getSettings().setJavaScriptEnabled(true);
            webv.getSettings().setBuiltInZoomControls(true);
   
            webv.setPadding(0, 0, 0, 0);
            
            // A url set by the caller is loaded as given; otherwise the one built below is stored
            // in the field and reused when the view is created again.
            if(this.url == null)
            {
                String sufix = "";
                
                // Each branch matches when either the embedded vendor name or the market build
                // destination equals its name ignoring case, skipping null values; the first match
                // in this order wins. For example, a null vendor name with a build destination
                // equal to the third name picks the third suffix, and with no match the suffix
                // stays empty.
                if((Configuration.embbededVendorName != null && Configuration.embbededVendorName.equalsIgnoreCase("SAMSUNG")) || (Configuration.marketBuildDestination != null &&  Configuration.marketBuildDestination.equalsIgnoreCase("SAMSUNG")))
                {
                    sufix = "?PAC_ID=121230";
                }
                else if((Configuration.embbededVendorName != null && Configuration.embbededVendorName.equalsIgnoreCase("POSITIVO")) || (Configuration.marketBuildDestination != null && Configuration.marketBuildDestination.equalsIgnoreCase("POSITIVO")))
                {
                    sufix = "?PAC_ID=121231";
                }
                else if((Configuration.embbededVendorName != null && Configuration.embbededVendorName.equalsIgnoreCase("MOTOROLA")) || (Configuration.marketBuildDestination != null && Configuration.marketBuildDestination.equalsIgnoreCase("MOTOROLA")))
                {
                    sufix = "?PAC_ID=121316";
                }
                else if((Configuration.embbededVendorName != null && Configuration.embbededVendorName.equalsIgnoreCase("SONY")) || (Configuration.marketBuildDestination != null && Configuration.marketBuildDestination.equalsIgnoreCase("SONY")))
                {
                    sufix = "?PAC_ID=123189";
                }
                else if((Configuration.embbededVendorName != null && Configuration.embbededVendorName.equalsIgnoreCase("GRADIENTE")) || (Configuration.marketBuildDestination != null &&  Configuration.marketBuildDestination.equalsIgnoreCase("GRADIENTE")))
                {
                    sufix = "?PAC_ID=122269";
                }
                else if((Configuration.embbededVendorName != null && Configuration.embbededVendorName.equalsIgnoreCase("CCE")) || (Configuration.marketBuildDestination != null &&  Configuration.marketBuildDestination.equalsIgnoreCase("CCE")))
                {
                    sufix = "?PAC_ID=125179";
                }
                else if((Configuration.embbededVendorName != null && Configuration.embbededVendorName.equalsIgnoreCase("LENOVO")) || (Configuration.marketBuildDestination != null &&  Configuration.marketBuildDestination.equalsIgnoreCase("LENOVO")))
                {
                    sufix = "?PAC_ID=125180";
                }
                else if((Configuration.embbededVendorName != null && Configuration.embbededVendorName.equalsIgnoreCase("GRADIENTE_INFANTIL")) || (Configuration.marketBuildDestination != null && Configuration.marketBuildDestination.equalsIgnoreCase("GRADIENTE_INFANTIL")))
                {
                    // This last name maps to the same suffix as the fifth branch.
                    sufix = "?PAC_ID=122269";
                }
                 
                
                // Tablets are split again by isXoom and phones share one path; the suffix is
                // appended to whichever path is chosen.
                if(Configuration.isTablet() == true)
                {
                    if(Configuration.isXoom())
                    {
                        this.url = "http://www.bookstore.example/livro-digital/xoom"+sufix;
                    }
                    else 
                        this.url = "http://www.bookstore.example/livro-digital/android_tab"+sufix;
                }
                else 
                {
                    this.url = "http://www.bookstore.example/livro-digital/android"+sufix;
                }
            }    
            
            webv.loadUrl(url);
            webv.setWebViewClient(new LojaWebViewClient(LojaFragment.this));
        
        }
        catch(Exception e)
        {
        }
        
        return rootView;
    }
    
    WebView webv;
    public String url;
}
