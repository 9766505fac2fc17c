/*
 * Swing action that disposes the frame given at construction; BookImages binds it to the Escape
 * key.
 */
package br.com.evridor.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

class CloseFrameAction extends AbstractAction {

	private static final long serialVersionUID = 1L;
	private final JFrame frame;

	CloseFrameAction(JFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent e) {
		frame.dispose();
	}
}
