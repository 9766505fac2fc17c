/*
 * A ProgressBar the user drags: each down or move event maps the touch x to a progress value, sets
 * it, and reports it to an optional OnSliderProgressListener.
 */
package br.com.evridor.ereader.andr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ProgressBar;

public class HorizontalSlider extends ProgressBar {

	OnSliderProgressListener sliderListener;
	int padding = 2;

	public HorizontalSlider(Context context) {
		super(context);
	}

	public HorizontalSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalSlider(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setSliderListener(OnSliderProgressListener sliderListener) {
		this.sliderListener = sliderListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			float pos = event.getX() - padding;

			float width = getWidth() - (padding * 2);

			// Example: width 200 leaves 196 usable, and with max 100 a touch at x=100 gives pos
			// 98, so 98/196*100 = 50. Touches in the padding or outside the view are clamped to
			// 0..max.
			int progress = Math.round(pos / width * getMax());
			if (progress < 0) {
				progress = 0;
			}
			if (progress > getMax()) {
				progress = getMax();
			}
			setProgress(progress);
			if (sliderListener != null) {
				sliderListener.onProgressChanged(this, progress);
			}
		}
		return true;
	}

}
