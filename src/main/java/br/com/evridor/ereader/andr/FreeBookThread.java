package br.com.evridor.ereader.andr;

import android.content.Intent;

import br.com.evridor.ereader.andr.srv.WSRestPedido;
import br.com.evridor.loja.db.VOProduto;

/**
 * Orders a free book and shows the order confirmation.
 */
class FreeBookThread extends Thread 
	{
		
		final CartHost store;
		final VOProduto product;
		
		/**
		 * Instantiates a new free book thread.
		 *
		 * @param storePageFragment the store page fragment
		 * @param voProduct the vo product
		 */
		FreeBookThread(CartHost storePageFragment, VOProduto voProduct) 
		{
			super();
			store = storePageFragment;
			product = voProduct;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run()
		{
			try
			{
				// The network order runs on this thread. The confirmation opens only if the order
				// returns without throwing.
				WSRestPedido.getFreeBook("SDR", product.codigo, null, false);
				
				Intent orderComplete = new Intent(store.getActivity(), PedidoOk.class);
				store.getActivity().startActivity(orderComplete);
			} catch (IllegalArgumentException e) { e.printStackTrace();
			} catch(final Exception e)
			{
				store.getActivity().runOnUiThread(new ErrorMessageRunnable(this, e));
				e.printStackTrace();
			}
		}
		
	}
