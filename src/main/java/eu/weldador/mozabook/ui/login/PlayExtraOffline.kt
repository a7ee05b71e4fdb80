/*
 * ExtraQrState case holding an Extra entity, with data-class equality and copy.
 */
package eu.weldador.mozabook.ui.login

import eu.weldador.mozabook.database.entities.Extra

data class PlayExtraOffline(val extra: Extra) : ExtraQrState()
