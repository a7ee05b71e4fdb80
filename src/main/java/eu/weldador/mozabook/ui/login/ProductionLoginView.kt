/*
 * Login view that can also open a 3D extra offline, optionally animated, besides opening it
 * online.
 */
package eu.weldador.mozabook.ui.login

import eu.weldador.mozabook.database.entities.Extra

interface ProductionLoginView : LoginView {
	override fun openOnline3D(url: String)
	fun openOffline3D(extra: Extra, startWithAnimation: Boolean)
	override fun displayErrorToast(langKey: String)
}
