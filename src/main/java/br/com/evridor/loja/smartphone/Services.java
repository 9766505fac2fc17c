/*
 * Services menu screen: fills a list with four fixed labels through StringListAdapter and routes
 * taps to MenuItemClickListener, built with this activity.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;
import br.com.evridor.ereader.andr.R;

public class Services extends Activity{
public Services(){
    super();
    
  }
  protected void onCreate(Bundle bundle){
	  super.onCreate(bundle);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.servicesLayout);
	   LayoutParams params=new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    ListView listView=(ListView)findViewById(R.id.resultList);
	    listView.setOnItemClickListener(new MenuItemClickListener(this));
	    // Entries sit at positions 0 to 3 in insertion order, and that position is what
	    // onItemClick receives for a tap.
	    ArrayList list=new ArrayList<String>();
	    list.add("www.bookstore.example");
	    list.add("Contato");
	    list.add("Lojas físicas");
	    list.add("Política de venda");
	    listView.setAdapter(new StringListAdapter(this, list));
  }
}
