/*
 * An EditText that shows a search icon at its right edge only while it holds text, and reports
 * taps on that icon to a SearchClickListener. The constructors that receive XML attributes first
 * replace a hint key with its localized string. All three constructors then load the icon and add
 * a text watcher that adds or removes it. setCompoundDrawables remembers the last non-null right
 * drawable, so onTouchEvent can hit-test against its bounds.
 */
package eu.weldador.mozabook.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.utils.Language;

public class MediaSearchEditText extends AppCompatEditText {

    private Drawable dRight;
    private Rect rBounds;
    private Drawable searchDrawable;
    private SearchClickListener listener;

    public MediaSearchEditText(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context, attrs);
        setSearchIcon();
    }

    public MediaSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
        setSearchIcon();
    }

    public MediaSearchEditText(Context context) {
        super(context);
        setSearchIcon();
    }

    public void parseAttributes(Context context, AttributeSet attrs) {
        // If the hint attribute is absent, getString returns null and any hint already set is left
        // alone. recycle must run after reading so the TypedArray returns to the framework's pool.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TranslatedTextView);
        // index of the hint key attribute in the TranslatedTextView styleable
        String hint = typedArray.getString(9);

        if (hint != null) {
            setHint(Language.getLocalizedString(hint));
        }

        typedArray.recycle();
    }

    public void setSearchIcon() {
        searchDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_text_search);
        // The dimension is rounded to whole pixels, so 24.6 becomes 25. setBounds is needed
        // because setCompoundDrawables draws with the drawable's existing bounds rather than its
        // intrinsic size.
        int iconSize = Math.round(getResources().getDimension(R.dimen.icon_drawable_size));
        searchDrawable.setBounds(0, 0, iconSize, iconSize);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text of length 1 or more shows the icon, and clearing the text to empty
                // removes it.
                if (s.length() >= 1)
                    setCompoundDrawables(null, null, searchDrawable, null);
                else
                    setCompoundDrawables(null, null, null, null);
            }
        });
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            dRight = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a touch is checked, so the listener fires once per tap, when the
        // finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dRight != null) {
                rBounds = dRight.getBounds();
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                // check to make sure the touch event was within the bounds of the drawable
                if (x >= (this.getWidth() - rBounds.width())
                        && x <= (this.getWidth() - this.getPaddingRight())
                        && y >= this.getPaddingTop()
                        && y <= (this.getHeight() - this.getPaddingBottom())) {
                    if (null != listener) {
                        listener.onSearchButtonClick();
                    }
                    // The tap is turned into a cancel before it reaches the base view, so the icon
                    // tap is handled only by the listener.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        // Every event still goes to the base class, so normal editing gestures keep working. For a
        // width of 500, an icon width of 25 and right padding of 10, taps with x from 475 to 490
        // count as icon taps.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        dRight = null;
        rBounds = null;
        super.finalize();
    }

    /**
     * A later call replaces the earlier listener. With no listener set, icon taps are still
     * cancelled but nothing is notified.
     */
    public void setSearchClickListener(SearchClickListener listener) {
        this.listener = listener;
    }

    public interface SearchClickListener {
        void onSearchButtonClick();
    }
}
