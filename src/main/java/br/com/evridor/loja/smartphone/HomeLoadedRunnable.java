/*
 * Runs on the UI thread with the XML from LoadHomeThread: it parses the categories into the shared
 * AppHelper.categories, shows a copy in a CategoryAdapter between a "CATEGORIAS" header and an
 * empty-titled footer, and then closes the fragment's waiting dialog.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.evridor.loja.util.AppHelper;
import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;
import br.com.evridor.loja.feed.CategoryParser;

import java.util.ArrayList;

class HomeLoadedRunnable implements Runnable
{
	final LoadHomeThread thread;
	final String xml;
	
	HomeLoadedRunnable(LoadHomeThread thread, String xml)
	{
		this.thread = thread;
		this.xml = xml;
	}
	
	@Override
	public void run()
	{
		// The fragment may have been detached after the thread posted this.
		if (thread.fragment.getActivity() == null)
			return;

		CategoryParser p = new CategoryParser();		
		AppHelper.categories = p.parseCategories(xml);
		
		// The adapter gets a shallow clone, so later changes to the shared list do not change the
		// rows shown.
		ArrayList categoriesCopy = (ArrayList)AppHelper.categories.clone();
		
		CategoryAdapter adapter = new CategoryAdapter(thread.fragment.getActivity(), categoriesCopy);
		LayoutInflater inflater = (LayoutInflater) thread.fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View headerView = (View)inflater.inflate(Layout.categoryHeaderLayout, null, false);
		TextView text = (TextView)headerView.findViewById(Id.titleText);
		text.setText("CATEGORIAS");
		
		// Added after the home header, so this header sits at position 1 and the first category at
		// position 2.
		thread.listView.addHeaderView(headerView);
		
		View footerView = (View)inflater.inflate(Layout.categoryFooterLayout, null, false);
		
		TextView myText = (TextView)footerView.findViewById(Id.titleText);
		myText.setText("");
		
		thread.listView.addFooterView(footerView);		
		thread.listView.setAdapter(adapter);
		
		// Done last, so the dialog stays up until the list is filled.
		thread.fragment.loadingDialog.dismiss();
	}
}
