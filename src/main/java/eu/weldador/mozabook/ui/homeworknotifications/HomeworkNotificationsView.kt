/*
 * An empty marker interface that serves as the type argument of BasePresenter.
 */
package eu.weldador.mozabook.ui.homeworknotifications

interface HomeworkNotificationsView
