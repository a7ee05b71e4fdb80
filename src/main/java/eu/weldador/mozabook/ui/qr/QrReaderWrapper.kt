/*
 * A ViewGroup with an empty onLayout, so it positions no children; JvmOverloads supplies the
 * constructors that layout inflation expects.
 */
package eu.weldador.mozabook.ui.qr

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class QrReaderWrapper  @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

}
