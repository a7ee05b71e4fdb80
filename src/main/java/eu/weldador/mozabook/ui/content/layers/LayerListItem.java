/*
 * Holds one row of the layers list: its kind (label, solution, built-in extras or user layer), a
 * display name, and the download, update and activation state that the presenter and list update
 * later. The static factories fix the kind through the private constructor. USER_LAYER derives the
 * name, downloaded, update and active values from the wrapped layer data, while SOLUTION takes
 * only an active flag and a localized name.
 */
package eu.weldador.mozabook.ui.content.layers;

import eu.weldador.mozabook.data.layers.LayerWithActiveData;
import eu.weldador.mozabook.utils.Language;

public class LayerListItem {

    /**
     * Row kinds returned by getType; a row's kind is fixed when it is created.
     */
    static final int TYPE_LABEL             = 0;
    static final int TYPE_SOLUTION          = 1;
    static final int TYPE_BUILD_IN_EXTRAS   = 2;
    static final int TYPE_USER_LAYER        = 3;

    private int type;
    private String name;
    private LayerWithActiveData data;
    private boolean active;
    private boolean visible;
    /**
     * -1 means no download is in progress, and isDownloading tests only this value, so
     * setProgress(0) marks a row as downloading before any bytes are counted.
     */
    private int progress = -1;
    /**
     * Extras percentage, kept apart from the layer's own progress; -1 until it is set.
     */
    private int extrasProgress = -1;
    private boolean downloaded;
    private boolean hasUpdate;
    private boolean extrasDownloading;

    /**
     * Private, so rows come only from the static factories, which pick the kind.
     */
    private LayerListItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public LayerWithActiveData getData() {
        return data;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isDownloading() {
        return progress != -1;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    int getExtrasProgress() {
        return extrasProgress;
    }

    void setExtrasProgress(int progress) {
        this.extrasProgress = progress;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Only solution and user-layer rows report their stored flag; label and built-in extras rows
     * read as inactive even after setActive(true).
     */
    public boolean isActive() {
        if (type == TYPE_SOLUTION) {
            return active;
        }
        if (type == TYPE_USER_LAYER) {
            return active;
        }
        return false;   //default disabled
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    /**
     * A row without layer data, such as a label or solution row, reads as not downloaded whatever
     * flag was set.
     */
    public boolean isDownloaded() {
        if (data == null || data.getLayer() == null) return false;
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean hasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean newVersion) {
        this.hasUpdate = newVersion;
    }

    boolean isExtrasDownloading() {
        return extrasDownloading;
    }

    void setExtrasDownloading(boolean downloadingExtras) {
        this.extrasDownloading = downloadingExtras;
    }

    static LayerListItem LABEL(String name) {
        return new LayerListItem(TYPE_LABEL, name);
    }

    static LayerListItem SOLUTION(boolean isActive) {
        LayerListItem item = new LayerListItem(TYPE_SOLUTION, Language.getLocalizedString("layer.solution"));
        item.setActive(isActive);
        return item;
    }

    /**
     * Needs data with a non-null layer, or the title lookup throws a NullPointerException. For
     * example, revision 3 with latest revision 5 sets hasUpdate, while equal revisions leave it
     * false. A row is active when an active-layer record is present.
     */
    static LayerListItem USER_LAYER(LayerWithActiveData data) {
        LayerListItem item = new LayerListItem(TYPE_USER_LAYER, data.getLayer().getTitle());
        item.data = data;
        item.downloaded = data.getLayer().isDownloaded();
        if (data.getLayer().getRevision() < data.getLayer().getLatestRevision()) {
            item.hasUpdate = true;
        }
        item.active = (data.getActiveLayer() != null);
        return item;
    }

}
