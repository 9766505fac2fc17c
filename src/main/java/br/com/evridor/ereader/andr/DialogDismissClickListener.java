/*
 * Click handler whose only effect is to dismiss the FacetDialog it was built with.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener
{
	final FacetDialog owner;

	DialogDismissClickListener(FacetDialog target)
	{
		owner = target;
	}

	@Override
	public void onClick(View v)
	{
		owner.dismiss();
	}
}
