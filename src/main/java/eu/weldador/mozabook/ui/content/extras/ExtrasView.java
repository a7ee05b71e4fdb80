/*
 * Declares the callbacks an extras screen exposes: showing the extra list or an empty-list
 * message, toggling a loader, reporting per-extra download progress, success and failure keyed by
 * extra id, starting playback of an extra for a book, and filling a spinner with string items.
 */
package eu.weldador.mozabook.ui.content.extras;

import eu.weldador.mozabook.database.entities.Extra;
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData;

import java.util.List;

public interface ExtrasView {
    void extraDownloaded(Extra extra);
    void displayExtras(List<ExtraAdapterItem> extraItems);
    void displayLoader();
    void hideLoader();
    void playExtra(MbBookWithLicenseAndDownloadData book, Extra extra);
    void updateProgress(String extraId, int percent);
    void displayTemporaryMessage(String message);
    void displayEmptyListMessage();
    void hideEmptyListMessage();
    void extraDownloadFailed(String extraId);
    void createSpinner(List<String> items);
    void hideExtras(String extraId, boolean hide);
    void downloadExtras(List<String> extraIds);
}
