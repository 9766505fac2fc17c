/*
 * Home tab handler: it replaces the current screen with a new HomeFragment through the host
 * activity, shows the given image view and marks tab 1 as selected.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import br.com.evridor.loja.MainNavigator;

class MenuHomeClickListener implements View.OnClickListener
{
	final MenuView menu;
	final Context activity;
	final ImageView imageView;
	
	MenuHomeClickListener(MenuView menu, Context activity, ImageView imageView)
	{
		super();
		this.menu = menu;
		this.activity = activity;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View v)
	{
		HomeFragment fragment = new HomeFragment();
		
		// The context must be the MainNavigator host, or the cast throws ClassCastException.
		menu.host = (MainNavigator)activity;
		menu.host.replaceFragment(fragment);
		
		imageView.setVisibility(View.VISIBLE);
		menu.host.setSelectedTab(1);
	}
}
