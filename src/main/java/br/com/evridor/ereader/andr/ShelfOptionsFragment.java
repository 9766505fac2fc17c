package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.evridor.ereader.andr.entity.LivroCliente;

//Fragment with the options of the shelf screen
public class ShelfOptionsFragment extends Fragment {

    /** The host activity */
    public Shelf shelfHost;

    public String pageTitle;

    /** The current clientBook */
    LivroCliente clientBook;

    /**
     * Called when the fragment is first attached to its owner.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to a Shelf host; any other activity throws
        // ClassCastException here. All listeners reach the host through shelfHost.
        shelfHost = (Shelf) activity;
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

        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View v =  inflater.inflate(R.layout.foptionsshelf, container, false);

        // Each of these ids must exist in foptionsshelf, or findViewById returns null and the
        // listener call throws.
        TextView changeUserText = (TextView) v.findViewById(R.id.changeUserText);
        changeUserText.setOnClickListener(new ChangeUserClickListener(this));

        TextView updateLibraryText = (TextView) v.findViewById(R.id.updateLibraryText);
        updateLibraryText.setOnClickListener(new UpdateLibraryClickListener(this));

        TextView importBookText = (TextView) v.findViewById(R.id.importBookText);
        importBookText.setOnClickListener(new ImportBookClickListener(this));

        TextView ajudaText = (TextView) v.findViewById(R.id.ajudaText);
        ajudaText.setOnClickListener(new ShelfOptionsHelpListener(this));

        return v;  
    }
}
