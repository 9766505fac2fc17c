/*
 * Delete button of the cart. It asks for confirmation in an alert-icon dialog; "yes" goes to
 * ConfirmDeleteListener and "no" to CancelDialogListener, and both reach the CartView through this
 * listener.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.beldelix.DialogUtils;

class DeleteClickListener implements View.OnClickListener
{
	final CartView cartView;

	DeleteClickListener( CartView cartView )
	{
		this.cartView = cartView;
	}

	@Override
	public void onClick( View paramView )
	{
		DialogUtils.createIconDialog( cartView.getContext(), "Deseja realmente excluir?",
		    "Confirmação", android.R.drawable.ic_dialog_alert )
		    .setPositiveButton( "Sim", new ConfirmDeleteListener( this ) )
		    .setNegativeButton( "Não", new CancelDialogListener(
		        this ) ).show();
	}
}
