/*
 * Marker view type for the navigation presenter; it declares no methods.
 */
package eu.weldador.mozabook.ui.common.navigation

interface NavigationView
