/*
 * Click handler for the selection menu's comment button. It forwards to the MarkOptionsView
 * listener's addComment, which takes no arguments.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class CommentClickListener implements View.OnClickListener
	
{

	final MarkOptionsView optionsView;

	CommentClickListener(MarkOptionsView optionsView)
	{
		this.optionsView = optionsView;
	}

	@Override
	public void onClick(View v)
	{
		this.optionsView.listener.addComment();
	}
}
