/*
 * Task that sleeps one second and reports success, or failure if interrupted; every getKey call
 * returns a fresh random UUID.
 */
package br.com.evridor.gui;

import java.util.UUID;

class DefaultTask implements Task {
	private static final long serialVersionUID = 1L;

	@Override
	public boolean execute() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		}
		return true;
	}

	@Override
	public String getKey() {
		return UUID.randomUUID().toString();
	}
}
