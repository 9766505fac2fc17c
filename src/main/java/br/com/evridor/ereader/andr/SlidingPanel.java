/*
 * Slides a panel open and closed by animating its width between zero and three quarters of the
 * screen width, managing the soft keyboard at the same time. Clicking the trigger view hides the
 * panel if it is showing. Once a hide finishes, the panel is set to GONE, which is the state
 * toggle reads as closed.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import br.com.evridor.ereader.andr.helper.Configuration;

public class SlidingPanel {
	View panel, trigger;
	InputMethodManager inputMethodManager;

	public SlidingPanel(View panel, View trigger) {
		this.panel = panel;
		this.trigger = trigger;

		inputMethodManager = (InputMethodManager) this.panel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		this.trigger.setOnClickListener(new PanelHideClickListener(this));
	}

	public boolean toggle() {
		boolean shown;

		// Only GONE counts as closed. During a hide animation the panel is still VISIBLE, so
		// calling toggle then starts another hide.
		if(panel.getVisibility() == View.GONE) {
			show();
			shown = true;
		} else {
			hide();
			shown = false;
		}
		return shown;
	}

	public void show() {
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

		panel.setVisibility(View.VISIBLE);

		// Grows from 0 to screenWidth minus a quarter of it, for example 800 - 200 = 600. Both
		// height ends are MATCH_PARENT, so the height stays -1 throughout.
		ViewResizeAnimation anim = new ViewResizeAnimation(panel,
				0,
				ViewGroup.LayoutParams.MATCH_PARENT,
				Configuration.screenWidth-(Configuration.screenWidth/4),
				ViewGroup.LayoutParams.MATCH_PARENT
		);

		anim.setAnimationListener(new ShowAnimationListener(this));
		panel.startAnimation(anim);
	}

	public void hide() {
		try {
			// This throws when no view has focus or the context is not an Activity. The exception
			// is printed, and the hide animation still runs.
			inputMethodManager.hideSoftInputFromWindow(((Activity) panel.getContext())
					.getCurrentFocus().getWindowToken(), 0);
		} catch(Exception e) {
			e.printStackTrace();
		}

		ViewResizeAnimation anim = new ViewResizeAnimation(panel,
				Configuration.screenWidth-(Configuration.screenWidth/4),
				ViewGroup.LayoutParams.MATCH_PARENT,
				0,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// The panel becomes GONE only when this animation ends.
		anim.setAnimationListener(new HideAnimationEndListener(this));
		panel.startAnimation(anim);
	}
}
