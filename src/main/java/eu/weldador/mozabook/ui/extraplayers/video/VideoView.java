package eu.weldador.mozabook.ui.extraplayers.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The surface the classwork video plays on (R.id.surface_view in VideoPlayerActivity's layout).
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
