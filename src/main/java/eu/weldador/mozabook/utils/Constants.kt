/*
 * Holds a single const Int, NEW_3D_PLAYER_PACKAGE_VERSION, which is readable without an instance.
 */
package eu.weldador.mozabook.utils

object Constants {
    const val NEW_3D_PLAYER_PACKAGE_VERSION = 3
}
