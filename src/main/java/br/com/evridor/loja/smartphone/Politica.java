/*
 * Activity showing policyLayout with no title bar; the window feature is requested before the
 * content is set.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import br.com.evridor.ereader.andr.R;

public class Politica extends Activity{
public Politica(){
    super();
    
  }
  protected void onCreate(Bundle bundle){
	  super.onCreate(bundle);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.policyLayout);
	  
  }
}
