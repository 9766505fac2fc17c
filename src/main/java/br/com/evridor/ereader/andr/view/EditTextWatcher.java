/*
 * Turns an EditText into a field with a clear icon in its right-hand compound drawable slot, shown
 * only while the field has focus and holds non-blank text. The view registers itself as its own
 * touch and focus listener. It overrides the public setters so that a caller's listeners are
 * stored and then called from its own handlers instead of replacing them. Text edits arrive
 * through onTextChanged and focus changes through onFocusChange, and both use
 * StringUtils.isNotBlank to decide whether the icon shows.
 */
package br.com.evridor.ereader.andr.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import br.com.evridor.ereader.andr.view.util.StringUtils;

public class EditTextWatcher extends EditText implements View.OnFocusChangeListener, View.OnTouchListener,
		OnTextChangedListener {
	
	private Drawable clearIcon;
	private OnTouchListener touchListener;
	private OnFocusChangeListener focusListener;
	private OnClearListener clearListener;

	public EditTextWatcher(final Context context) {
		super(context);
		init();
	}

	public EditTextWatcher(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWatcher(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Index 2 is the right drawable; an icon set in the layout is reused, otherwise the
		// platform's presence_offline drawable is used.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(android.R.drawable.presence_offline);
		}
		// setCompoundDrawables draws with each drawable's existing bounds, so the icon needs them
		// set to its intrinsic size here.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

		setClearIconVisible(false);

		// The calls go to super because the overridden setters below only store the caller's
		// listener.
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);
		addTextChangedListener(new EditTextWatcherWrapper(this, this));
	}

	@Override
	public void onTextChanged(final EditText watcher, final String text) {
		setClearIconVisible(StringUtils.isNotBlank(text));
	}

	public void setOnClearListener(OnClearListener listener) {
		clearListener = listener;
	}

	protected void setClearIconVisible(boolean visible) {
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], visible ? clearIcon : null,
				getCompoundDrawables()[3]);
		setCompoundDrawablePadding(8);
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(StringUtils.isNotBlank(getText()));
		} else {
			setClearIconVisible(false);
		}
		if (focusListener != null) {
			focusListener.onFocusChange(view, hasFocus);
		}
	}

	@Override
	public boolean onTouch(View view, final MotionEvent event) {
		// Staying false when no caller listener consumes the event lets the EditText's own touch
		// handling run.
		boolean touched = false;
		// a tap released over the right-hand icon clears the text
		if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
			setText("");
			touched = true;
			if (clearListener != null) {
				clearListener.onClear();
			}
		} else {
			if (touchListener != null) {
				touched = touchListener.onTouch(view, event);
			}
		}
		return touched;
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		focusListener = listener;
	}

	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		touchListener = listener;
	}
}
