/*
 * Holds a drawing tool's stroke settings (color, width and opacity) and connects them to the
 * controls in a header view. The constructor finds the controls and then calls the subclass's
 * initParameters to fill the color and width tables. Subclasses then supply the color adapter and
 * refresh the visuals. Two layouts are handled. If the header has no thickness popup button, each
 * color and width has its own toggle button; otherwise two popup buttons open a list dialog fed by
 * DrawPopupAdapter. Every way of choosing a color or width ends in setColorByIndex or
 * setWidthByIndex, which update the stroke fields and notify the registered listener.
 */
package eu.weldador.mozabook.draw

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ToggleButton

import androidx.core.content.ContextCompat

import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.views.StatefulImageView
import eu.weldador.mozabook.utils.Utils

abstract class DrawingPreferences(val context: Context, header_view: View) {
    /**
     * Construction only refreshes the visuals, so these keep their zero defaults until
     * setColorByIndex or setWidthByIndex runs.
     */
    var strokeColor: Int = 0
    var strokeWidth: Float = 0f
    var strokeOpacity: Float = 0f
    private var draw_delete: StatefulImageView? = null
    private var draw_undo: StatefulImageView? = null


    private var draw_thick_1: StatefulImageView? = null
    private var draw_thick_2: StatefulImageView? = null
    private var draw_thick_3: StatefulImageView? = null
    private var draw_thick_4: StatefulImageView? = null

    private var draw_color_1: ToggleButton? = null
    private var draw_color_2: ToggleButton? = null
    private var draw_color_3: ToggleButton? = null
    private var draw_color_4: ToggleButton? = null
    private var draw_color_5: ToggleButton? = null

    var thickPopup: ImageButton? = null
    var colorPopup: ImageButton? = null

    private var colorContainer: FrameLayout? = null
    private var thickContainer: FrameLayout? = null

    /**
     * These are positions in strokeColorArray and strokeWidthArray. Both start at 0, so the first
     * color and the thinnest pen are shown as selected at first.
     */
    var activeColorIndex: Int = 0
    var activeWidthIndex: Int = 0

    /**
     * Highlighted pen icons, in the same order as the plain icons in highlightThickAdapter, so
     * index i marks width i as active.
     */
    val activePens: IntArray = intArrayOf(
            R.drawable.pen_1_on,
            R.drawable.pen_2_on,
            R.drawable.pen_3_on,
            R.drawable.pen_4_on)

    /**
     * The subclass's init block assigns this after the base constructor has finished. It is
     * therefore null while initializeButtons runs and must only be read later, such as on a click.
     */
    protected var highlightColorAdapter: DrawPopupAdapter? = null
    private val highlightThickAdapter: DrawPopupAdapter
    private val filterDialog: Dialog
    /**
     * initParameters fills these during construction, and they already exist at that point because
     * they are declared above the init block. Their indices must match the five color controls and
     * the four width controls.
     */
    val strokeColorArray: ArrayList<Int> = ArrayList(5)
    val strokeWidthArray: ArrayList<Float> = ArrayList(4)

    private var listener: DrawingPreferencesListener? = null

    /**
     * Order matters here. The dialog and the thickness adapter must exist before the buttons are
     * wired. initParameters runs inside the base constructor, before any subclass property
     * initializers.
     */
    init {
        //dialog settings
        filterDialog = Dialog(context)
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        highlightThickAdapter = DrawPopupAdapter(context, 0, arrayOf(
                R.drawable.pen_1,
                R.drawable.pen_2,
                R.drawable.pen_3,
                R.drawable.pen_4
        ))
        initializeButtons(header_view)
        initParameters()
    }

    /**
     * Picks the layout by whether the thickness popup button exists, then attaches click handlers.
     * Views that the layout lacks stay null.
     */
    private fun initializeButtons(v: View) {
        draw_undo = v.findViewById(R.id.draw_undo)
        draw_delete = v.findViewById(R.id.draw_delete)
        thickContainer = v.findViewById(R.id._thick_container)
        colorContainer = v.findViewById(R.id.color_container)
        thickPopup = v.findViewById(R.id.highlight_thick_popup)
        colorPopup = v.findViewById(R.id.highlight_color_popup)
        if (thickPopup == null) {
            // Layout without popups: separate buttons for each color and thickness
            draw_color_1 = v.findViewById(R.id.draw_color_1)
            // Each button's tag is its index into the stroke tables, and the shared click
            // listeners read it back.
            draw_color_1?.tag = 0
            draw_color_2 = v.findViewById(R.id.draw_color_2)
            draw_color_2?.tag = 1
            draw_color_3 = v.findViewById(R.id.draw_color_3)
            draw_color_3?.tag = 2
            draw_color_4 = v.findViewById(R.id.draw_color_4)
            draw_color_4?.tag = 3
            draw_color_5 = v.findViewById(R.id.draw_color_5)
            draw_color_5?.tag = 4

            draw_thick_1 = v.findViewById(R.id.draw_thick_1)
            draw_thick_1?.tag = 0
            draw_thick_2 = v.findViewById(R.id.draw_thick_2)
            draw_thick_2?.tag = 1
            draw_thick_3 = v.findViewById(R.id.draw_thick_3)
            draw_thick_3?.tag = 2
            draw_thick_4 = v.findViewById(R.id.draw_thick_4)
            draw_thick_4?.tag = 3

            // A ToggleButton flips its own checked state before this listener runs.
            // refreshButtonState then sets every checked state again from activeColorIndex, so
            // clicking the color that is already chosen leaves it checked.
            val colorListener = View.OnClickListener { view ->
                val index = view.tag as Int
                setColorByIndex(index)
                refreshButtonState()
            }
            draw_color_1?.setOnClickListener(colorListener)
            draw_color_2?.setOnClickListener(colorListener)
            draw_color_3?.setOnClickListener(colorListener)
            draw_color_4?.setOnClickListener(colorListener)
            draw_color_5?.setOnClickListener(colorListener)

            val thickListener = View.OnClickListener { view ->
                view.isActivated = true
                val index = view.tag as Int
                setWidthByIndex(index)
                refreshButtonState()
            }
            draw_thick_1?.setOnClickListener(thickListener)
            draw_thick_2?.setOnClickListener(thickListener)
            draw_thick_3?.setOnClickListener(thickListener)
            draw_thick_4?.setOnClickListener(thickListener)
        } else {
            // The handler reads onThickItemClickListener and highlightColorAdapter only when
            // clicked, after construction has finished. Those fields are still unset while this
            // method runs from the init block.
            thickPopup?.setOnClickListener { view ->
                val container = thickContainer
                if (container != null) {
                    // Nothing happens if the container view is missing from the layout.
                    Utils.openPopUpDialog(filterDialog, "draw", "list", context,
                            container, highlightThickAdapter, onThickItemClickListener, null)
                }
            }

            colorPopup?.setOnClickListener { view ->
                val container = colorContainer
                if (container != null) {
                    Utils.openPopUpDialog(filterDialog, "draw", "list", context,
                            container, highlightColorAdapter!!,
                            onColorItemClickListener, null)
                }
            }
        }


        // Undo and clear are passed on to the listener and ignored while no listener is set.
        draw_undo?.setOnClickListener {
            listener?.onUndoClick()
        }

        draw_delete?.setOnClickListener {
            listener?.onClearClick()
        }
    }

    /**
     * The position in the popup list equals the color index. The popup button takes that swatch as
     * its background, the stroke color is applied, and then the dialog is closed.
     */
    private val onColorItemClickListener = AdapterView.OnItemClickListener { parent, arg1, position, arg3 ->
        colorPopup!!.setBackground(ContextCompat.getDrawable(
                context, highlightColorAdapter!!.getItem(position)))
        setColorByIndex(position)
        refreshButtonState()
        filterDialog.cancel()
    }

    /**
     * Unlike the color handler, this sets the pen icon directly and does not call
     * refreshButtonState.
     */
    private val onThickItemClickListener = AdapterView.OnItemClickListener { parent, arg1, position, arg3 ->
        thickPopup!!.setImageDrawable(ContextCompat.getDrawable(context, activePens[position]))
        setWidthByIndex(position)
        filterDialog.cancel()
    }

    abstract fun initParameters()
    abstract fun init()

    /**
     * Throws IndexOutOfBoundsException for an index outside strokeColorArray. For example, index 2
     * on PencilPreferences gives Color.argb(255, 254, 195, 34), and the listener receives both the
     * index and that ARGB value.
     */
    fun setColorByIndex(index: Int) {
        activeColorIndex = index
        strokeColor = strokeColorArray[index]
        listener?.onColorChanged(index, strokeColor)
    }

    /**
     * For example, index 1 on HighlightPreferences sets strokeWidth to 16f and reports (1, 16f) to
     * the listener.
     */
    fun setWidthByIndex(index: Int) {
        activeWidthIndex = index
        strokeWidth = strokeWidthArray[index]
        listener?.onThicknessChanged(index, strokeWidth)
    }

    /**
     * Brings the controls in line with activeColorIndex and activeWidthIndex. In the button layout
     * exactly one color ends up checked and one width activated, and all nine buttons must be
     * present because they are dereferenced with !!.
     */
    fun refreshButtonState() {
        if (thickPopup == null) {
            draw_color_1!!.isChecked = activeColorIndex == 0
            draw_color_2!!.isChecked = activeColorIndex == 1
            draw_color_3!!.isChecked = activeColorIndex == 2
            draw_color_4!!.isChecked = activeColorIndex == 3
            draw_color_5!!.isChecked = activeColorIndex == 4

            draw_thick_1!!.isActivated = activeWidthIndex == 0
            draw_thick_2!!.isActivated = activeWidthIndex == 1
            draw_thick_3!!.isActivated = activeWidthIndex == 2
            draw_thick_4!!.isActivated = activeWidthIndex == 3
        } else {
            refreshDrawables()
        }

    }

    /**
     * Called only in the popup layout. Implementations show the active pen and the active color
     * swatch on the popup buttons.
     */
    abstract fun refreshDrawables()

    fun setListener(listener: DrawingPreferencesListener?) {
        this.listener = listener
    }

    interface DrawingPreferencesListener {
        fun onClearClick()
        fun onUndoClick()
        fun onThicknessChanged(thicknessIndex: Int, thicknessWidth: Float)
        /**
         * The second argument receives the resolved ARGB color from setColorByIndex, not an index.
         */
        fun onColorChanged(index: Int, colorIndex: Int)

    }

    /**
     * Declared inner so that getView can read the outer activeWidthIndex and activePens. Type 0
     * draws pen icons, and any other type draws color swatches.
     */
    inner class DrawPopupAdapter(val context: Context, val type: Int, val items: Array<Int>) : BaseAdapter() {

        val TYPE_IMAGE : Int = 0

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Int {
            return items.get(position)
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Recycled rows are reused, so both branches set the drawable every time. Image mode needs
         * the root of draw_thick_item to be an ImageView. The row at activeWidthIndex shows the
         * highlighted pen, and the other rows show the plain one.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView

            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.draw_thick_item, parent, false)
            }

            if (type == TYPE_IMAGE) {
                if (activeWidthIndex == position) {
                    (view as ImageView).setImageDrawable(ContextCompat.getDrawable(
                            context, activePens[position]))
                } else {
                    (view as ImageView).setImageDrawable(ContextCompat.getDrawable(
                            context, this.getItem(position)))
                }
            } else {
                view!!.setBackground(ContextCompat.getDrawable(context, this.getItem(position)))
            }
            return view!!
        }
    }
}
