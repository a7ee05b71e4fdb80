/*
 * Adds an eye icon at the end of an editable text field that shows or hides the typed password.
 * passwordVisible and iconVisible hold the state: a tap released inside the icon flips
 * passwordVisible, and setTransformationMethodAndIcon then applies the matching transformation and
 * icon together. A text-change subscription made in onFinishInflate removes the icon while the
 * field is empty and brings it back once text appears. That subscription is disposed on detach and
 * made again on attach, and the visibility flag is kept in a Bundle around the superclass state.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.jakewharton.rxbinding2.widget.RxTextView

import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language

import io.reactivex.disposables.Disposable

class PasswordEditText : AppCompatEditText, Translated {

    private val visibleOffDrawable = resources.getDrawable(R.drawable.ic_visibility_off, null)
    private val visibleOnDrawable = resources.getDrawable(R.drawable.ic_visibility, null)
    /**
     * True while the eye icon is shown; onTouchEvent ignores taps in the icon area when it is
     * false, even though dRight still holds the last icon.
     */
    private var iconVisible = false
    private var passwordVisible = false

    /**
     * Setting this changes the hint only on the next updateLang call.
     */
    var hintLangKey : String? = null

    /**
     * Held so onDetachedFromWindow can dispose the subscription and onAttachedToWindow can tell
     * whether to subscribe again.
     */
    var disposable : Disposable? = null

    constructor(context: Context) : super(context) {
        initTogglePasswordIcon()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parseAttributes(context, attrs)
        initTogglePasswordIcon()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        parseAttributes(context, attrs)
        initTogglePasswordIcon()
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText)

        hintLangKey = array.getString(9)

        updateLang()

        array.recycle()
    }

    private fun initTogglePasswordIcon() {
        // Math.round turns the pixel dimension into a whole size, so 23.6 becomes a 24 by 24 box
        // for both icons.
        val iconSize = Math.round(resources.getDimension(R.dimen.icon_drawable_size))

        visibleOffDrawable.setBounds(0, 0, iconSize, iconSize)
        visibleOnDrawable.setBounds(0, 0, iconSize, iconSize)

        if (passwordVisible)
            setCompoundDrawables(null, null, visibleOnDrawable, null)
        else
            setCompoundDrawables(null, null, visibleOffDrawable, null)

        iconVisible = true
    }

    /**
     * Last non-null end drawable passed to setCompoundDrawables; onTouchEvent reads its bounds to
     * size the hit area.
     */
    private var dRight: Drawable? = null
    private var rBounds: Rect? = null

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        if (right != null)
            dRight = right

        // In RTL the left and right arguments are swapped, so the icon passed as right shows at
        // the left edge, which matches the paddingLeft branch of the hit test.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            super.setCompoundDrawables(right, top, left, bottom)
        } else {
            super.setCompoundDrawables(left, top, right, bottom)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP is tested, so each tap toggles at most once.
        if (event.action == MotionEvent.ACTION_UP) {
            if (iconVisible) dRight?.let {
                rBounds = it.bounds

                val x = event.x.toInt()
                val y = event.y.toInt()

                // The hit area spans the icon's width inside the end padding. For example, width
                // 300, icon 24 and paddingRight 16 give x from 260 to 284. In RTL it sits inside
                // the left padding instead.
                val iconHit = if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
                    x >= paddingLeft && x <= paddingLeft + rBounds!!.width()
                else
                    x >= width - paddingRight - rBounds!!.width() && x <= width - paddingRight
                if (iconHit) {

                    // The tap must also fall between the top and bottom padding.
                    if (y >= paddingTop && y <= height - paddingBottom) {
                        togglePasswordVisibility()
                    }
                }
            }
        }

        // The event always goes on to the superclass, so focus and cursor placement still happen
        // on an icon tap.
        return super.onTouchEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initTogglePasswordIcon()
        setTransformationMethodAndIcon()

        // RxTextView.textChanges emits the current text on subscribe, so an empty field loses its
        // icon straight away.
        disposable = subscribeTextChanges()
    }

    private fun subscribeTextChanges(): Disposable =
        RxTextView
                .textChanges(this)
                .subscribe { it ->
                    if (it.toString().isEmpty()) {
                        setCompoundDrawables(null, null, null, null)
                        iconVisible = false
                    } else if (!iconVisible) {
                        initTogglePasswordIcon()
                    }
                }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribes again only after a dispose; while disposable is still null nothing is
        // subscribed here.
        if (disposable?.isDisposed == true)
            disposable = subscribeTextChanges()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        disposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The superclass state is nested under its own key so onRestoreInstanceState can unwrap
        // it.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putBoolean("password_visible", passwordVisible)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var mutableState: Parcelable? = state

        // Only a Bundle is unwrapped; any other state goes to the superclass unchanged.
        if (state is Bundle) {
            passwordVisible = state.getBoolean("password_visible")
            mutableState = state.getParcelable<Parcelable>("superState")
            setTransformationMethodAndIcon()
        }

        super.onRestoreInstanceState(mutableState)
    }

    private fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        setTransformationMethodAndIcon()
    }

    private fun setTransformationMethodAndIcon() {
        // The selection end is saved and set again after the transformation change so the cursor
        // keeps its offset.
        val cursorPosition = selectionEnd

        if (passwordVisible) {
            transformationMethod = null
            setCompoundDrawables(null, null, visibleOnDrawable, null)
        } else {
            transformationMethod = PasswordTransformationMethod.getInstance()
            setCompoundDrawables(null, null, visibleOffDrawable, null)
        }

        setSelection(cursorPosition)
    }

    override fun updateLang() {
        if (hintLangKey != null)
            hint = Language.getLocalizedString(hintLangKey!!)
    }

}
