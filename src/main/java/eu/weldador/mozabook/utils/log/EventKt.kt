package eu.weldador.mozabook.utils.log

/**
 * Platform id of MOZAbook on Android.
 */
@Suppress("unused")
private const val PLATFORM_MOZABOOK_ANDROID = 3
