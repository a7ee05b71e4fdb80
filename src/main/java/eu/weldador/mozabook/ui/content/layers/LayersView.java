/*
 * Callbacks through which the presenter drives the layers screen: loader and list visibility, the
 * list rows, the empty message, and download and extras progress and results keyed by layer id.
 */
package eu.weldador.mozabook.ui.content.layers;

import java.util.List;

public interface LayersView {

    void displayLoader();

    void hideLoader();

    void displayLayers(List<LayerListItem> layerList);

    void hideLayers();

    void setDownloadProgress(String layerId, int progress);

    void layerDownloadFailed(String layerId);

    void layerDownloaded(String layerId);

    void displayEmptyMessage();

    void hideEmptyMessage();

    void startExtrasDownloadForLayer(String layerId);

    void extrasDownloadedForLayer(String layerId);

    void updateLayersExtrasProgress(String layerId, short progress);

}
