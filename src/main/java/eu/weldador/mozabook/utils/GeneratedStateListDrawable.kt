/*
 * Builds a button-style drawable from two images. It shows the active one while pressed or
 * activated and the enabled one otherwise. Whenever the view is not enabled, it adds a grayscale,
 * semi-transparent filter. The states are registered in init, and onStateChange switches the
 * filter on every state change.
 */
package eu.weldador.mozabook.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet

class GeneratedStateListDrawable(drawableEnabled: Drawable?,
                                 drawableActive: Drawable?) :
    StateListDrawable() {

    // Definiujemy za pomocą macierzy filtr odcieni szarości
    private val disabledFilter: ColorMatrixColorFilter

    init {
        if (drawableActive != null) {
            this.addState(intArrayOf(android.R.attr.state_pressed), drawableActive)
            this.addState(intArrayOf(android.R.attr.state_activated), drawableActive)
        }
        if (drawableEnabled != null) {
            // Added last because StateListDrawable uses the first matching state, and the wildcard
            // matches every state.
            this.addState(StateSet.WILD_CARD, drawableEnabled)
        }

        val matrix = ColorMatrix()
        // ColorMatrix is a 4x5 row-major array: indices 0-2, 5-7 and 10-12 are the red, green and
        // blue rows, and 18 scales alpha, so an opaque 255 becomes 102.
        val matrixContents: FloatArray = matrix.array

        // Każdy kanał R, G, B = 0.33*R + 0.59*G + 0.11*B
        matrixContents[0] = 0.33f
        matrixContents[1] = 0.59f
        matrixContents[2] = 0.11f

        matrixContents[5] = 0.33f
        matrixContents[6] = 0.59f
        matrixContents[7] = 0.11f

        matrixContents[10] = 0.33f
        matrixContents[11] = 0.59f
        matrixContents[12] = 0.11f

        matrixContents[18] = 0.4f // zmiana transparency

        matrix.set(matrixContents)

        disabledFilter = ColorMatrixColorFilter(matrix)
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        for (state in stateSet) {
            if (state == android.R.attr.state_enabled) {
                clearColorFilter()
                return super.onStateChange(stateSet)
            }
        }
        // Reached only when state_enabled is absent from the set.
        setColorFilter(disabledFilter)
        return super.onStateChange(stateSet)
    }
}
