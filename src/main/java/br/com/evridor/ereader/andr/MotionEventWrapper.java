/*
 * Puts a pointer-index API in front of a MotionEvent. create first tries the multi-pointer
 * subclass MotionEventPointers and, if the runtime rejects it with a VerifyError, uses this class
 * instead. This class reports one pointer with id 0 and answers coordinates from the event's
 * primary pointer.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MotionEventWrapper {
	/**
	 * Each wrapper instance creates its own fixed pool of five threads.
	 */
	public ExecutorService executor = Executors.newFixedThreadPool(5);
	protected MotionEvent event;

	// Falls back to the single-pointer wrapper when the multi-pointer one fails to verify.
	public static MotionEventWrapper create(MotionEvent event) {
		MotionEventWrapper e;
		try {
			e = new MotionEventPointers(event);
		} catch (java.lang.VerifyError ve) {
			e = new MotionEventWrapper(event);
		}
		return e;
	}

	protected MotionEventWrapper(MotionEvent event) {
		this.event = event;
	}

	/**
	 * Only indices above 0 throw; 0 and negative indices pass and read the single pointer, so
	 * getX(1) throws while getX(0) returns getX().
	 */
	private void checkPointerIndex(int pointerIndex) {
		if (pointerIndex > 0)
			throw new IllegalArgumentException(
					"Invalid pointer index for Donut/Cupcake");
	}

	public float getX(int pointerIndex) {
		checkPointerIndex(pointerIndex);
		return getX();
	}

	public int getPointerCount() {
		return 1;
	}

	public float getY(int pointerIndex) {
		checkPointerIndex(pointerIndex);
		return getY();
	}

	public int getAction() {
		return this.event.getAction();
	}

	public float getX() {
		return this.event.getX();
	}

	public int getPointerId(int pointerIndex) {
		checkPointerIndex(pointerIndex);
		return 0;
	}

	public float getY() {
		return this.event.getY();
	}
}
