/*
 * Holds a download progress value for one id, plus a flag that marks a placeholder instead of real
 * progress. The constructor always creates a valid instance; only INVALID_PROGRESS yields an
 * invalid one, and its percent is -1.
 */
package eu.weldador.mozabook.ui.content.extras;

import java.util.Objects;

public class ProgressPercent {
    private String id;
    private short percent;
    private boolean valid;

    public ProgressPercent(String id, short percent) {
        this.id = id;
        this.percent = percent;
        this.valid = true;
    }

    public String getId() {
        return id;
    }

    public short getPercent() {
        return percent;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Equality and hash use id and percent only; the valid flag takes no part in them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProgressPercent that = (ProgressPercent) o;
        return percent == that.percent &&
                Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {

        return Objects.hash(id, percent);
    }

    /**
     * Builds the invalid placeholder for an id. Percent is set to -1, and valid is cleared
     * afterwards because the constructor always sets it to true.
     */
    public static ProgressPercent INVALID_PROGRESS(String id) {
        ProgressPercent progressPercent = new ProgressPercent(id, (short) -1);
        progressPercent.valid = false;
        return progressPercent;
    }

    @Override
    public String toString() {
        return "ProgressPercent{" +
                "id='" + id + '\'' +
                ", percent=" + percent +
                ", valid=" + valid +
                '}';
    }
}
