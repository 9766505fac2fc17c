/*
 * Menu bar view that inflates menuLayout into itself and highlights the current tab: it first
 * hides all three indicator icons, then shows the one matching host.getCurrentTab() value 1, 2 or
 * 3. Each button gets its own click listener built with this view and the context.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.MainNavigator;

public class MenuView extends LinearLayout{
	MainNavigator host;

	

	

	/**
	 * The context must be a MainNavigator activity, since it is cast to one below; any other
	 * context throws.
	 */
	public MenuView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);



		// attachToRoot true places the layout's children under this LinearLayout, so the later
		// findViewById calls on this view find them.
		View view2=inflater.inflate(R.layout.menuLayout, this, true);
		ImageView homeIcon = (ImageView)view2.findViewById(R.id.homeIcon);
		ImageView sectionIcon=(ImageView)findViewById(R.id.sectionIcon);
		ImageView tabIcon=(ImageView)findViewById(R.id.tabIcon);

		host=(MainNavigator)context;

		hideIcons();
		
		// Any tab value other than 1, 2 or 3 leaves every icon hidden.
		if(host.getCurrentTab()==1)
			homeIcon.setVisibility(View.VISIBLE);
		if(host.getCurrentTab()==2)
			sectionIcon.setVisibility(View.VISIBLE);
		if(host.getCurrentTab()==3)
			tabIcon.setVisibility(View.VISIBLE);



		ImageButton homeButton=(ImageButton)findViewById(R.id.homeButton);
		homeButton
				.setOnClickListener(new MenuHomeClickListener(this, context, homeIcon));
		
		ImageButton sectionButton=(ImageButton)findViewById(R.id.sectionButton);
		sectionButton.setOnClickListener(new MenuSectionClickListener(this, context, sectionIcon));
		
		ImageButton tabButton=(ImageButton)findViewById(R.id.tabButton);
		tabButton.setOnClickListener(new MenuTabClickListener(this, context));
		
}
	public void hideIcons(){
		ImageView homeIcon = (ImageView)findViewById(R.id.homeIcon);
		ImageView sectionIcon=(ImageView)findViewById(R.id.sectionIcon);
		ImageView tabIcon=(ImageView)findViewById(R.id.tabIcon);
		
		homeIcon.setVisibility(View.INVISIBLE);
		sectionIcon.setVisibility(View.INVISIBLE);
		tabIcon.setVisibility(View.INVISIBLE);
	}

}
