package eu.weldador.mozabook.ui.views

/*
 * Simple interface to update Views containing text.
 */

interface Translated {
    /**
     * Reapplies text from the stored language keys; implementations do nothing for keys that are
     * unset.
     */
    fun updateLang()
}
