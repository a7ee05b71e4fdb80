/*
 * View type for WebViewPresenter; it declares no callbacks.
 */
package eu.weldador.mozabook.ui.webview

interface WebPlayerView {
}
