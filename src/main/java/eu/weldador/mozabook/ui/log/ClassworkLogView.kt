/*
 * View interface with no callbacks, used to attach the log list screens to ClassworkLogPresenter.
 */
package eu.weldador.mozabook.ui.log

interface ClassworkLogView {
}
