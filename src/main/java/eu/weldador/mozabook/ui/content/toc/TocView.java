/*
 * Display callbacks the presenter uses to switch between the loader, the list and the empty
 * message.
 */
package eu.weldador.mozabook.ui.content.toc;

interface TocView {
    void displayLoader();

    void hideLoader();

    void hideToc();

    void displayEmptyListMessage();

    void hideEmptyListMessage();

    void displayToc(TocState tocState);
}
