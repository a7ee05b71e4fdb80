/*
 * Centres its text and draws it with an icon typeface loaded from the app's assets, so character
 * codes in the text appear as icons. Both constructors apply the same setup.
 */
package eu.weldador.mozabook.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws its text with the mozaicons icon font.
 */
public class TextViewIcon extends AppCompatTextView {

    private Context context;

    public TextViewIcon(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public TextViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    private void createView() {
        setGravity(Gravity.CENTER);
        // The font is loaded from assets again for each new view; Typeface.createFromAsset throws
        // if the file is missing.
        Typeface mozaicons = Typeface.createFromAsset(getContext().getAssets(),"fonts/mozaicons.ttf");
        this.setTypeface(mozaicons);
    }

}
