/*
 * Overlay that inflates the markoptions layout pinned to its bottom edge. It wires the mark,
 * comment and cancel buttons to small listener classes that call back into one shared
 * MarkOptionsListener. It also stores the selection's start and end offsets as public fields.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.helper.Configuration;

public class MarkOptionsView extends RelativeLayout
{
	public int startOffset;
	public int endOffset;
	
	/**
	 * Each button's listener object reads this field at click time, so reassigning it redirects
	 * later clicks.
	 */
	public MarkOptionsListener listener;
	
	public MarkOptionsView(Context context, int startOffset, int endOffset, MarkOptionsListener listener)
	{
		super(context);
		
		this.listener = listener;
		
		LayoutInflater inflater = (LayoutInflater) Configuration.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout params are set by hand before the view is added.
		View auxView = inflater.inflate(R.layout.markoptions, null);

		this.startOffset = startOffset;
		this.endOffset = endOffset;
		
		RelativeLayout.LayoutParams tempLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		tempLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
		auxView.setLayoutParams(tempLayout);
		
		// add the options view to this view
		this.addView(auxView);
		
		// These lookups succeed only after addView, because the buttons live in the inflated
		// child.
		Button auxButton = (Button) this.findViewById(R.id.buttonMarcar);
		
		auxButton.setOnClickListener(new MarkClickListener2(this));
		auxButton.setOnTouchListener(new MarkTouchListener(this));

		auxButton = (Button) this.findViewById(R.id.buttonComentario);
		
		auxButton.setOnClickListener(new CommentClickListener(this));
		auxButton.setOnTouchListener(new CommentTouchListener(this));
		
		auxButton = (Button) this.findViewById(R.id.buttonCancelar);
		
		auxButton.setOnClickListener(new CancelClickListener(this));
		// The cancel button reuses MarkTouchListener, whose touch-down handling matches
		// CommentTouchListener's.
		auxButton.setOnTouchListener(new MarkTouchListener(this));
	}
}
