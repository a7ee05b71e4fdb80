/*
 * Pairs an Extra entity with an optional icon file that defaults to null.
 */
package eu.weldador.mozabook.data.models

import eu.weldador.mozabook.database.entities.Extra
import java.io.File

data class ExtraWithIcon(val extra: Extra, val icon: File? = null)
