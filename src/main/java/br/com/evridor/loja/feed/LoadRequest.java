/*
 * Pairs a URL and callback with a downloader; only this class can construct it.
 */
package br.com.evridor.loja.feed;

import java.net.URL;

final class LoadRequest {
    final ImageDownloader downloader;

    public URL url;
    public ImageCallback callback;

    private LoadRequest(ImageDownloader downloader) {
        this.downloader = downloader;
    }

}
