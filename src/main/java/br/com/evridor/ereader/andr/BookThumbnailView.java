package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Represents one book on the grid view
*/
public class BookThumbnailView extends RelativeLayout {

	/** The cover bitmap */
	Bitmap cover;
	
    /** One Image for the entire item */
    public ImageView coverImage;   

    /** The label for the entire item */
    public TextView labelText;  
    
    /** What my density is for grid view*/
	public int density;
	
	/** Create a new ThumbnailView inside the context */
	public BookThumbnailView(Context context) {   
		super(context);

        coverImage = new ImageView(context); 
        labelText = new TextView(context); 
  
        //Adicione the image
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // The cover fills the whole item.
        addView(coverImage, params);
        
        //Add the label
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Added after the image, so the label is drawn on top of the cover.
        addView(labelText, params2); 
}     
	
    /** Pick the scale for the bitmap thumbnail */
	public float computeScale(int boxWidth, int boxHeight, int bmpwidth, int bmpheight) {
		
		// Both ratios are float; a zero bitmap side gives Infinity instead of throwing.
		float scaleW = (float)boxWidth / (float)bmpwidth;
    	float scaleH = (float) boxHeight / (float) bmpheight;
    	// The smaller ratio fits the bitmap inside the box with its proportions kept. E.g. box
    	// 155x227 and bitmap 300x600 give 0.52 and 0.38, so 0.38.
    	float scale = 1.0f;
    	
		//Mantem manhenamento e scala
    	if (scaleW < scaleH) {
    		scale = scaleW;
    	} else if (scaleH <= scaleW) {
    		scale = scaleH;
    	}    
    	
    	return scale;

	}

	/** setCover */
	public void setCover(Bitmap cover) {
		
		// The density is fixed at 160 every time a cover is set.
		density = 160;
		
		this.cover = cover;
        coverImage.setImageBitmap(cover);
        // FIT_XY stretches the bitmap to the ImageView bounds, ignoring its aspect ratio.
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        
        // cover must not be null, because its size is read here.
        int bmpwidth = cover.getWidth();
        int bmpheight = cover.getHeight();
        
        //MANTEM PROPROCAO E FA AJUSTES
        int w, h;
	    // With density 160 the box is 155 wide and (int)230.4 - 3 = 227 high.
	    w = density - 5;
	    h = ((int)(density * 1.44)) - 3;

        //Calculate ratio
		float ratio = computeScale(w, h, bmpwidth, bmpheight);
	
	    float x = (w - ((bmpwidth)*ratio))/2, y = ((h - ((bmpheight)*ratio))/2);
	    
	    x = x + ((bmpwidth)*ratio);
	    y = y + ((bmpheight)*ratio);
	    
	    x = (w - ((bmpwidth)*ratio))/2;
        
	    Log.i("SETPOSX",w + "-" + h + "-" + ((h - ((bmpheight)*ratio))/2));
	}
	
	/** setLabel */
	public void setLabel(String text) {
		
		//Ajust the label
		LayoutParams layout2 = (RelativeLayout.LayoutParams)labelText.getLayoutParams();
        // Centres the label inside the item, over the cover that fills it.
        layout2.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        // setMargins takes pixels, so the 30 side margins do not scale with screen density.
        layout2.setMargins(30, 0, 30, 0);
        labelText.setLayoutParams(layout2);

        labelText.setGravity(Gravity.CENTER);
        labelText.setText(text);        	
        // This setTextSize overload uses sp units.
        labelText.setTextSize((float) 10.0);
	}        
}
