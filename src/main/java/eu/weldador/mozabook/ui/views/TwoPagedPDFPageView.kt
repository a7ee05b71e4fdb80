package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import eu.weldador.mozabook.R

/**
 * View which displays two pdf pages, for example, in landscape mode of the pdf screen
 */
class TwoPagedPDFPageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both containers are filled in init from item_two_page, so the !! accesses below hold as long
     * as that layout keeps the left and right ids.
     */
    private var leftContainer: FrameLayout? = null
    private var rightContainer: FrameLayout? = null

    /**
     * Set page to the left side container
     */
    var leftPage: PDFPageView? = null
        set(value) {
            field?.let { leftContainer!!.removeView(it) }
            field = value
            // The container must already exist, which init guarantees. A page set earlier is
            // removed here.
            value?.let { leftContainer!!.addView(it) }
        }

    /**
     * Set page to the right side container
     */
    var rightPage: PDFPageView? = null
        set(value) {
            field?.let { rightContainer!!.removeView(it) }
            field = value
            value?.let { rightContainer!!.addView(it) }
        }

    init {
        init()
    }

    private fun init() {
        inflate(context, R.layout.item_two_page, this)
        leftContainer = findViewById(R.id.left)
        rightContainer = findViewById(R.id.right)
    }

    /**
     * Hide left side page
     */
    fun hideLeftPage() {
        // GONE releases the container's layout space, unlike INVISIBLE.
        leftContainer!!.visibility = View.GONE
    }

    /**
     * Show left side page
     */
    fun showLeftPage() {
        leftContainer!!.visibility = View.VISIBLE
    }

    /**
     * Hide right side page
     */
    fun hideRightPage() {
        rightContainer!!.visibility = View.GONE
    }

    /**
     * Show right side page
     */
    fun showRightPage() {
        rightContainer!!.visibility = View.VISIBLE
    }
}
