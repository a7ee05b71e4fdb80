/*
 * Shows a label and two toggle buttons for a true or false answer. Each button's click handler
 * toggles that button, unchecks the other one if it was checked, then notifies listener, so clicks
 * leave at most one checked. selected turns that state into a number, and the two setters force a
 * choice without calling listener.
 */
package eu.weldador.mozabook.ui.vote

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.views.ToggleTranslatedButton

class TrueFalseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val label: TextView
    private val trueButton: ToggleTranslatedButton
    private val falseButton: ToggleTranslatedButton
    var listener: TrueFalseButtonClickListener? = null

    init {
        View.inflate(context, R.layout.item_true_false, this)

        label = findViewById<TextView>(R.id.label)!!
        trueButton = findViewById<ToggleTranslatedButton>(R.id.btn_true)!!
        falseButton = findViewById<ToggleTranslatedButton>(R.id.btn_false)!!

        // Clicking the checked button unchecks it and leaves neither selected; clicking the
        // unchecked one checks it and unchecks its partner.
        trueButton.setOnClickListener {
            trueButton.toggle()
            if (falseButton.isChecked) {
                falseButton.isChecked = !trueButton.isChecked
            }
            listener?.onTrueButtonClick()
        }
        falseButton.setOnClickListener {
            falseButton.toggle()
            if (trueButton.isChecked) {
                trueButton.isChecked = !falseButton.isChecked
            }
            listener?.onFalseButtonClick()
        }

        orientation = LinearLayoutCompat.HORIZONTAL
    }

    /**
     * True is tested first: 1 for true, 0 for false and -1 when neither is checked, the same
     * encoding VotePresenter stores in TrueFalseOption.
     */
    val selected: Int
        get() = when {
            trueButton.isChecked -> {
                1
            }

            falseButton.isChecked -> {
                0
            }

            else -> {
                -1
            }
        }

    /**
     * Sets both buttons directly, so listener is not notified.
     */
    fun setTrueSelected() {
        trueButton.isChecked = true
        falseButton.isChecked = false
    }

    fun setFalseSelected() {
        falseButton.isChecked = true
        trueButton.isChecked = false
    }

    interface TrueFalseButtonClickListener {
        fun onTrueButtonClick()
        fun onFalseButtonClick()
    }
}
