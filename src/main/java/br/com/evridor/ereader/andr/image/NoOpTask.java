/*
 * A Runnable whose run does nothing; main submits one.
 */
package br.com.evridor.ereader.andr.image;

final class NoOpTask implements Runnable {

  @Override
  public void run() {
  }

}
