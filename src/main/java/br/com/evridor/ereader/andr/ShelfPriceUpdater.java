/*
 * Runs on the UI thread with a product that was found. It writes the price into the shelf cell's
 * priceLabel, then resizes the label to its text and centers it horizontally over the cover.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.AbsoluteLayout;

import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.loja.db.VOProduto;

class ShelfPriceUpdater implements Runnable {
	final ShelfPriceLoader outer;
	final VOProduto produto;


	ShelfPriceUpdater(ShelfPriceLoader outer, VOProduto produto){
		this.outer = outer;
		this.produto = produto;
	}



	@Override
	public void run() {
		
		// An exact price of zero shows "Grátis". Any other price shows "R$ " followed by the
		// product's preformatted price string.
		if(produto.preco==0.0F){
			outer.view.priceLabel.setText("Grátis");
		}else{
			outer.view.priceLabel.setText("R$ "+produto.precoString);
			
			
		}

		
		Rect bounds = new Rect();
		Paint textPaint = outer.view.priceLabel.getPaint();
		String precoStr = outer.view.priceLabel.getText().toString();
		
		textPaint.getTextBounds(precoStr, 0, precoStr.length(), bounds);
		int width = bounds.width();
		
		// The label is the text width plus 10 wide and 30 dp tall, with x = size/2 - width/2. With
		// size 200, density 2 and a text width of 60, it sits at x 70, y 248, which is 20 px lower
		// than the constructor's 228.
		outer.view.priceLabel.setLayoutParams(new AbsoluteLayout.LayoutParams(
				width+10, (int) (Configuration.density*30), 
				outer.view.cover.size/2-width/2, (int) ((outer.view.cover.size*1.44))-(int) (Configuration.density*20)));	
	}

}
