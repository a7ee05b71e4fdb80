@file:JvmName("SectionsPagerAdapterKt")

package eu.weldador.mozabook.ui.homework

/**
 * Localization keys indexed by tab position, in the same order as getItem.
 */
internal val TAB_TITLES = arrayOf(
    "homework.tab.active",
    "homework.tab.done"
)
