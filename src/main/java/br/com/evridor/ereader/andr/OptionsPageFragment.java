package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.evridor.ereader.andr.entity.LivroCliente;

//Fragment with the options of the reading page
public class OptionsPageFragment extends Fragment {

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
        // The cast ties this fragment to a Pagina host; attaching it to any other activity throws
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

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v =  inflater.inflate(R.layout.foptionspagina, container, false);

        // Swallows all touches on the panel so they are not passed on to the views underneath.
        v.setOnTouchListener(new OptionsTouchListener(this));


        // Each id must exist in foptionspagina, or findViewById returns null and setting the
        // listener throws.
        TextView mText = (TextView) v.findViewById(R.id.indiceText);
        mText.setOnClickListener(new IndexClickListener(this));

        TextView mText2 = (TextView) v.findViewById(R.id.bookmarkedText);
        mText2.setOnClickListener(new BookmarkClickListener(this));

        TextView mText3 = (TextView) v.findViewById(R.id.anottationText);
        mText3.setOnClickListener(new AnnotationClickListener(this));

        TextView mText4 = (TextView) v.findViewById(R.id.marcacaoText);
        mText4.setOnClickListener(new MarkClickListener(this));

        TextView mText5 = (TextView) v.findViewById(R.id.configText);
        mText5.setOnClickListener(new ConfigClickListener(this));
              
        return v;  
    } 
}
