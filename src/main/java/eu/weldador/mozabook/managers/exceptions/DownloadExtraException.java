/*
 * Checked exception for a download failure that carries an integer status alongside its message,
 * readable through status().
 */
package eu.weldador.mozabook.managers.exceptions;

public class DownloadExtraException extends Exception {
    private int status;

    public DownloadExtraException(String msg, int status) {
        super(msg);
        this.status = status;
    }

    public int status() {
        return status;
    }
}
