/*
 * Base activity for extra players. It finishes when all extras are closed, when the closed extra's
 * id equals classworkExtraId, or on resume when classworkExtraId is set and classworkHelper says
 * to close.
 */
package eu.weldador.mozabook.ui

abstract class ExtraPlayerActivity : BaseActivity() {
    var classworkExtraId: String = ""

    override fun onResume() {
        super.onResume()
        if (classworkExtraId.isNotEmpty() && classworkHelper.get().shouldCloseClassworkExtraPlayer())
            finish()
    }

    override fun onCloseExtra(id: String?) {
        super.onCloseExtra(id)
        if (classworkExtraId == id)
            finish()
    }

    override fun onCloseAllExtra() {
        finish()
    }

    companion object {
        const val EXTRA_CLASSWORK_ID = "classwork_id"
    }
}
