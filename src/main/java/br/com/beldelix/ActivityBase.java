/*
 * Base activity that records the hosting activity and context when its layout is set, and can play
 * a view animation around activity starts. A nonzero viewAnimation id, set through the
 * three-argument setContentView, makes onStart animate that view. It also makes
 * startActivityWithAnimation animate the view first and start the intent from a
 * BaseActivityStarter callback.
 */
package br.com.beldelix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import br.com.beldelix.animation.helper.ViewAnimator;

public class ActivityBase extends Activity {
	
	public Activity activity;
	public Context context;
	protected int viewAnimation = 0;
	
	public void startActivityWithAnimation(Intent i){		
			
			if(viewAnimation != 0){
				// Suppresses the system window transition so only the view animation is seen.
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				ViewAnimator.animateAndThen(findViewById(viewAnimation), getWindowManager(), new BaseActivityStarter(this, i));						
			}
			else{		
				startActivity(i);
			}		
				
	}
	
	public void startActivityWithAnimation(Intent i, int v){		
		
				// Animates view v whatever viewAnimation holds.
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				ViewAnimator.animateAndThen(findViewById(v), getWindowManager(), new BaseActivityViewStarter(this, i));						
					
	}

	@Override
	protected void onStart() {
		
		if(viewAnimation != 0){		
			ViewAnimator.animate(findViewById(viewAnimation), getWindowManager());		
		}
		
		super.onStart();
	}
		
		
	public void setContentView(Context c, int v){		
		
		activity = (Activity)c;
		context = c;
		activity.setContentView(v);	
		
		AppUtils.forceGarbageCollection();
		
	}
	
	public void setContentView(Context c, int v, int animation){
		
		activity = (Activity)c;
		context = c;
		viewAnimation = animation; 
		activity.setContentView(v);	
		
		AppUtils.forceGarbageCollection();
		
	}
	
	/**
	 * Reads context and activity, so a setContentView overload must have run first.
	 */
	public void go(Class<?> cls, boolean finish) {		
		
		startActivity(new Intent(context, cls));
		if(finish)
			activity.finish();		
	}
	
}
