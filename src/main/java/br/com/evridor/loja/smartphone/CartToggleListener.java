/*
 * Toggles the shown product in the shared Basket when the cart icon is tapped: if an item with the
 * same codigo is already there, one is removed, otherwise the product is added. Each branch shows
 * a cancelable OK dialog and swaps the icon to match the new basket state.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.Basket;

class CartToggleListener implements View.OnClickListener{
	final DetalhesLojaTab tab;
	final ImageView icon;
	
	CartToggleListener(DetalhesLojaTab tab, ImageView icon){
		this.tab=tab;
		this.icon=icon;
		
	}
	public void onClick(View view){
		// Membership is judged by codigo, so tab.product must already be loaded before this
		// listener fires.
		if (Basket.ensureInstance().findItem(tab.product.codigo)!=null){
		Basket.ensureInstance().removeOneItem(tab.product.codigo);
		
		AlertDialog.Builder toast = new AlertDialog.Builder(tab);
				toast.setMessage("Este item foi removido do carrinho."
						+ "");
				toast.setTitle("Carrinho");
				toast.setPositiveButton("OK", null);
				toast.setCancelable(true);
				toast.create().show();
		
		icon.setImageResource(R.drawable.cartAddIcon);
		}else{
			Basket.ensureInstance().addItem(tab.product);
			
			AlertDialog.Builder toast = new AlertDialog.Builder(tab);
					toast.setMessage("Este item foi adicionado ao carrinho."
							+ "");
					toast.setTitle("Carrinho");
					toast.setPositiveButton("OK", null);
					toast.setCancelable(true);
					toast.create().show();
			
			icon.setImageResource(R.drawable.cartInIcon);
		}
	}
	
}
