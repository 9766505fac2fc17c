/*
 * Loads the data for the one-click purchase screen off the UI thread. It looks up the client by
 * Configuration.clientId and builds a payment-form request from the logged user's credentials and
 * the first basket item. The service reply is stored on the activity. On success,
 * ShowOneClickCardRunnable fills in the saved card and closes the progress dialog. Any exception
 * instead goes to LoginErrorRunnable, which closes the dialog and shows the exception message.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.ListaFormasDePagamentoOneClickDataRest;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.srv.WSRestCliente;
import br.com.evridor.ereader.andr.srv.WSRestPedido;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

class LoadOneClickCardThread extends Thread
{
	final CartaoOneClick activity;
	final ProgressDialog progressDialog;

	LoadOneClickCardThread( CartaoOneClick activity, ProgressDialog progressDialog )
	{
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run()
	{
		try
		{
			// Kept on the activity as well as used below for the client id.
			activity.cliente = WSRestCliente.consultaCliente( "SDR", Configuration.clientId );

			ListaFormasDePagamentoOneClickDataRest oneClickData = new ListaFormasDePagamentoOneClickDataRest();
			oneClickData.setIdCliente( activity.cliente.getClienteId() );
			oneClickData.setLogin( DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername() );
			oneClickData.setPassword( DatabaseHelper.getInstance().shelfDao.getLoggedUser().getPassword() );
			oneClickData.setFlagIdClienteCriptografado( true );
			// Only the first basket item sets product and value. An empty basket throws and ends
			// in the "Login" alert. A codigo that isn't an int throws NumberFormatException, which
			// the IllegalArgumentException catch logs before showing the same alert.
			oneClickData.setIdProduto( Integer.parseInt( ( (VOProduto) Basket.ensureInstance().items.get( 0 ) ).codigo ) );
			oneClickData.setIdEstruturado( "0000000" );
			oneClickData.setValor( ( (VOProduto) Basket.ensureInstance().items.get( 0 ) ).preco );

			// The reply is stored on the activity before the runnable is posted, so
			// ShowOneClickCardRunnable can read it on the UI thread.
			activity.listaFormasDePagamentoOneClickInfoDataRest = WSRestPedido.listaFormasDePagamentoOneClick( "XXX",
			    oneClickData );

			activity.runOnUiThread( new ShowOneClickCardRunnable( this ) );
		}
		catch( IllegalArgumentException e )
		{
			// Both catch blocks behave the same way: print the trace and report through
			// LoginErrorRunnable.
			e.printStackTrace();
			activity.runOnUiThread( new LoginErrorRunnable( this, e ) );
		}
		catch( Exception e )
		{
			e.printStackTrace();
			activity.runOnUiThread( new LoginErrorRunnable( this, e ) );
		}
	}
}
