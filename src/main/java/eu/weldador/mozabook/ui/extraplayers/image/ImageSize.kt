package eu.weldador.mozabook.ui.extraplayers.image

/**
 * The pixel size of the shown image, from which the drawing view over it is scaled.
 */
data class ImageSize(val width: Int, val height: Int)
