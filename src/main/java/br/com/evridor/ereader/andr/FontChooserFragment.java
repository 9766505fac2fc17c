package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

//Fragment with the background, brightness and font options of the reading page
public class FontChooserFragment extends Fragment {

	/** The host activity */
	public Pagina pageHost;

	public String pageTitle;

	/** The current clientBook */
	LivroCliente clientBook;

	/**
	 * Called when the fragment is first attached to its owner.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast ties this fragment to a Pagina host; any other activity throws
		// ClassCastException here.
		pageHost = (Pagina) activity;


	}

	/**
	 * Called when the fragment is instantiated.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** 
	 * The XML layout for this fragment does all the drawing, lets just tell it where each button goes
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  

		View v;

		//Set correct layout by device
		if(Configuration.isTablet()){
			// clientBook must be assigned before onCreateView; it is dereferenced here and below
			// without a null check.
			if (clientBook.isPDF()) {
				v = inflater.inflate(R.layout.fontchooserfragment_pdf, container, false);
			}else{
				v = inflater.inflate(R.layout.fontchooserfragment, container, false);
			}
		}else{
			if (clientBook.isPDF()) {
				v = inflater.inflate(R.layout.fontchooserfragment_phone_pdf, container, false);
			}else{
				v = inflater.inflate(R.layout.fontchooserfragment_phone, container, false);
			}
		}

		// The observer is used only while alive; adding a listener to a dead observer throws
		// IllegalStateException.
		final ViewTreeObserver observer = v.getViewTreeObserver();
		if (observer.isAlive()) {

			observer.addOnGlobalLayoutListener(new FontChooserLayoutListener(this, v));
		}

		////////////////////////
		//Region Controls
		////////////////////////

		//Background buttons
		ImageView btFundoBranco = (ImageView)v.findViewById(R.id.btFundoBranco);
		btFundoBranco.setOnClickListener(new WhiteBackgroundClickListener(this));

		ImageView btFundoSepia = (ImageView)v.findViewById(R.id.btFundoSepia);
		btFundoSepia.setOnClickListener(new SepiaBackgroundClickListener(this));

		ImageView btFundoPreto = (ImageView)v.findViewById(R.id.btFundoPreto);
		btFundoPreto.setOnClickListener(new BlackBackgroundClickListener(this));

		//Brightness
		final SeekBar seekBrilho = (SeekBar) v.findViewById(R.id.seekBrilho);

		// Progress runs from 0 to 255 and is handed unchanged to setBrightness.
		seekBrilho.setMax(255);
		// Set before the listener is attached, so restoring the stored value does not reach
		// BrightnessSeekListener.
		seekBrilho.setProgress(pageHost.brightness);

		seekBrilho.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

		// PDFs get no font size control; seekFont is looked up only for other books.
		if(!clientBook.isPDF()){
			//Font size
			final SeekBar seekFont = (SeekBar) v.findViewById(R.id.seekFont);
	
			// Progress 0 to 40 maps to font sizes 9 to 49 by adding 9; size 16 is progress 7.
			seekFont.setMax(40);
			// A fontSize below 9 gives a negative progress, which the SeekBar clamps to 0.
			seekFont.setProgress(pageHost.fontSize - 9);
	
			seekFont.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
		}

		return v;  
	} 


}
