/*
 * A task with an empty body; ImageDownloader.main submits it.
 */
package br.com.evridor.loja.feed;

final class NoOpTask implements Runnable {
    public void run()
    {
    }
}
