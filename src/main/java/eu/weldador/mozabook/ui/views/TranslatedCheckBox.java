/*
 * A checkbox whose label comes from a language key set in layout XML. The label is set during
 * construction and again whenever updateLang is called.
 */
package eu.weldador.mozabook.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.utils.Language;

public class TranslatedCheckBox extends AppCompatCheckBox implements Translated {
    String langKey;

    public TranslatedCheckBox(Context context) {
        this(context, null);
    }

    public TranslatedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    public TranslatedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TranslatedCheckBox);
        // Index 0 is the first attribute declared in the TranslatedCheckBox styleable.
        langKey = a.getString(0);
        updateLang();
        a.recycle();
    }

    @Override
    public void updateLang() {
        // Without a key, the checkbox keeps whatever text it already has.
        if(langKey != null)
            this.setText(Language.getLocalizedString(langKey));
    }
}
