/*
 * MapActivity counterpart of ActivityBase. The showContentView methods record the activity, the
 * context and optionally an animated view id. startActivityWithAnimation animates that view before
 * starting the intent through a MapActivityStarter callback.
 */
package br.com.beldelix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.maps.MapActivity;

import br.com.beldelix.animation.helper.ViewAnimator;

public class MapBaseActivity extends MapActivity {
	
	protected Activity activity;
	protected Context context;
	protected int viewAnimation = 0;
	
	
	public void startActivityWithAnimation(Intent i){			
			
			if(viewAnimation != 0){
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				ViewAnimator.animateAndThen(findViewById(viewAnimation), getWindowManager(), new MapActivityStarter(this, i));						
			}
			else{		
				startActivity(i);
			}		
				
	}	
	

	/**
	 * Not an onStart override, so the lifecycle never calls it; it plays the view animation and
	 * then calls MapActivity.onStart directly.
	 */
	protected void onStartWithAnimation() {
		
		if(viewAnimation != 0){		
			ViewAnimator.animate(findViewById(viewAnimation), getWindowManager());		
		}
		
		super.onStart();
	}
		
		
	public void showContentView(Context c, int v){		
		
		activity = (Activity)c;
		context = c;
		activity.setContentView(v);	
		
		AppUtils.forceGarbageCollection();
		
	}
	
	public void showContentViewWithAnimation(Context c, int v, int animation){
		
		activity = (Activity)c;
		context = c;
		viewAnimation = animation; 
		activity.setContentView(v);	
		
		AppUtils.forceGarbageCollection();
		
	}
	
	/**
	 * Reads the recorded fields, so a showContentView method must run first.
	 */
	public void go(Class<?> cls, boolean finish) {		
		
		startActivity(new Intent(context, cls));
		if(finish)
			activity.finish();		
	}

	/**
	 * MapActivity requires this method; returning false reports that no route is shown.
	 */
	@Override
	protected boolean isRouteDisplayed() {		
		return false;
	}
	
	
}
