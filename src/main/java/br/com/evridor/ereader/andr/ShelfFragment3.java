/*
 * Store shelf page that StorePagerAdapter creates for positions 1 to 3 when the store is closed.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ShelfFragment3 extends BaseShelfFragment {

	/**
	 * Unlike the base class, it neither sets rootView nor forces a software layer.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lojaestante, container, false);
	}
}
