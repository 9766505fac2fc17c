/*
 * A floating magnifier made of a black 210 by 110 background button with a 200 by 100 ImageView
 * inset 5 pixels, hidden until shown. showAt grabs the root view's drawing cache and crops a
 * region around the touch point of previewWidth/zoomFactor by previewHeight/zoomFactor (100 by 50
 * by default). It scales that region up by zoomFactor to fill the preview and places the magnifier
 * above the point, clamped inside the image.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

public class MagnifierView extends AbsoluteLayout
{
    private ImageView previewImage;
    
    Matrix matrix = new Matrix();
    
    /**
     * previewWidth, previewHeight and zoomFactor set the crop size, while the constructor uses
     * fixed sizes (210, 110, 200, 100), so changing these fields means changing those numbers as
     * well.
     */
    int previewWidth=200;
    
    int previewHeight=100;
    
    int zoomFactor = 2;

    public MagnifierView(Context context, int x, int y, ImageView img)
    {
        super(context);

        Button background;
        background = new Button(context); 

        LayoutParams bgprms = 
            new AbsoluteLayout.LayoutParams(210, 110, 0, 0);
        background.setLayoutParams(bgprms);
        background.setTextColor(Color.WHITE);
        background.setBackgroundColor(Color.BLACK); 
        this.addView(background);
        
        previewImage = new ImageView(context);
        LayoutParams prevprms = 
            new AbsoluteLayout.LayoutParams(200, 100, 5, 5);
        // Shifts the preview one pixel right and down; it applies because the scale type below is
        // MATRIX.
        matrix.postTranslate(1,1);
        previewImage.setLayoutParams(prevprms);
        previewImage.setImageMatrix(matrix);
        previewImage.setScaleType(ImageView.ScaleType.MATRIX);
        previewImage.invalidate();
        this.addView(previewImage);
        
        this.setVisibility(View.INVISIBLE);
    }
    
    public void showAt(int x, int y, ImageView img)
    {
        this.setVisibility(View.VISIBLE);
        
        View v1 = img.getRootView();
        v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = v1.getDrawingCache();
        
        int cropX;
        // Keeps the 100-pixel-wide crop inside the bitmap: with a 480-wide bitmap, x=460 gives
        // 410+100=510 >= 480 so cropX=380, x=30 gives -20 so cropX=0, and x=200 gives cropX=150.
        if (x - (this.previewWidth / 2) / this.zoomFactor + (this.previewWidth / this.zoomFactor) >= bitmap.getWidth())
        {
            // muito a direita
            cropX = bitmap.getWidth() - (this.previewWidth / this.zoomFactor);
        }
        else if (x - (this.previewWidth / 2) / this.zoomFactor < 0)
        {
            cropX = 0;
        }
        else
        {
            cropX = x - (this.previewWidth / 2) / this.zoomFactor;
        }
        
        int cropY;
        // Same clamping vertically with a 50-pixel crop centred on y, e.g. y=10 gives -15 so
        // cropY=0.
        if (y - (this.previewHeight / 2) / this.zoomFactor + (this.previewHeight / this.zoomFactor) >= bitmap.getHeight()) 
        {
            cropY = bitmap.getHeight() - (this.previewHeight / this.zoomFactor);
        }
        else if (y - (this.previewHeight / 2) / this.zoomFactor < 0)
        {
            cropY = 0;
        }
        else 
        {
            cropY = y - (this.previewHeight / 2) / this.zoomFactor;
        }
        
        // The region stays inside the bitmap only when the bitmap is at least 100 by 50; otherwise
        // the clamped start goes negative and createBitmap throws IllegalArgumentException.
        Bitmap pviewBm = Bitmap.createBitmap(bitmap, cropX, cropY, this.previewWidth/this.zoomFactor, this.previewHeight/this.zoomFactor);

        pviewBm = Bitmap.createScaledBitmap(pviewBm, pviewBm.getWidth()*this.zoomFactor, pviewBm.getHeight()*this.zoomFactor, true);
        // The crop is its own bitmap, so the drawing cache can be turned off once it has been
        // made.
        v1.setDrawingCacheEnabled(false);
        
        this.previewImage.setImageBitmap(pviewBm);
        
        // Centres the 200-wide magnifier on x, then keeps it within img's width: with img 480
        // wide, x=460 gives 360 and 360+200 > 480, so x=280.
        x = x - previewWidth / 2;
        
        // verifica se estoura a direita
        if (x + previewWidth > img.getWidth())
        {
            x = img.getWidth() - previewWidth;
        }
        else
        {
            // verifica se estoura a esquerda
            if (x < 0)
                x = 0;
        }
        
        // Places the magnifier one preview height plus 50 pixels above the point, e.g. y=300 gives
        // 150; a result below zero is clamped to 0.
        y = y - previewHeight - 50;
        
        if (y + previewHeight > img.getHeight())
        {
            y = img.getHeight() - previewHeight;            
        }
        else 
        {
            if (y < 0)
                y = 0;                
        }
        
        // The frame is 10 pixels larger than the preview in each dimension to hold the 5-pixel
        // border of the background.
        LayoutParams layout = new AbsoluteLayout.LayoutParams(previewWidth+10, previewHeight+10, x, y);
        this.setLayoutParams(layout);
    }
}
