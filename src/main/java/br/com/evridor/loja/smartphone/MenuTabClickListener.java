/*
 * Third tab handler: it casts the context to MainNavigator, swaps in a new BasketFragment and
 * marks tab 3 as selected.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.View;

import br.com.evridor.loja.MainNavigator;

class MenuTabClickListener implements View.OnClickListener
{
	final MenuView menu;
	final Context activity;
	
	MenuTabClickListener(MenuView menu,
		Context activity)
	{
		super();
		this.menu = menu;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		BasketFragment fragment = new BasketFragment();
		
		// The host is stored on the shared MenuView, as the other tab listeners also do.
		menu.host = (MainNavigator)activity;
		menu.host.replaceFragment(fragment);
		menu.host.setSelectedTab(3);
	}
}
