package eu.weldador.mozabook.utils.log

/**
 * This constant identifies Android platform.
 */
public const val PLATFORM_ANDROID = 3
