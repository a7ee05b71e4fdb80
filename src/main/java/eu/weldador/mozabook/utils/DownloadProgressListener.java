/*
 * Callback that reports bytes read so far against the content length.
 */
package eu.weldador.mozabook.utils;

public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength);
}
