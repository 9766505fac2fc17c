/*
 * Runs on the UI thread with a product that was found. It writes the price into the cell's
 * titleView, then resizes that view to its text and centers it horizontally over the cover.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.AbsoluteLayout;

import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.loja.db.VOProduto;

class ProductPriceUpdater implements Runnable {
	final ProductPriceLoader outer;
	final VOProduto produto;


	ProductPriceUpdater(ProductPriceLoader outer, VOProduto produto){
		this.outer = outer;
		this.produto = produto;
	}





	@Override
	public void run() {
		
		// An exact price of zero shows "Grátis". Any other price shows "R$ " followed by the
		// product's preformatted price string.
		if(produto.preco==0.0F){
		outer.item.titleView.setText("Grátis");
		}else{
			outer.item.titleView.setText("R$ "+produto.precoString);
		}

		
		Rect bounds = new Rect();
		Paint textPaint = outer.item.titleView.getPaint();
		String text = outer.item.titleView.getText().toString();
		
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		int width = bounds.width();
		
		// The view is the text width plus 10 wide and 30 dp tall, with x = size/2 - width/2. With
		// size 200, density 2 and a text width of 60, it sits at x 70 and y 288 - 40 = 248.
		outer.item.titleView.setLayoutParams(new AbsoluteLayout.LayoutParams(
				width+10, (int) (Configuration.density*30), 
				outer.item.cover.size/2-width/2, (int) ((outer.item.cover.size*1.44))-(int) (Configuration.density*20)));		
	}

}
