package eu.weldador.mozabook.ui.extraplayers.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import eu.weldador.mozabook.databinding.MyMediaControllerBinding;

/**
 * The player's control panel (layout my_media_controller), showing the name of the file played.
 */
public class MediaController extends FrameLayout {

    private final MyMediaControllerBinding binding;

    public MediaController(Context context) {
        super(context);
        binding = MyMediaControllerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setFileName(String name) {
        binding.mediacontrollerFileName.setText(name != null ? name : "");
    }

    /**
     * What the panel needs from the player it controls; positions and durations are in
     * milliseconds.
     */
    public interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long msec);

        boolean isPlaying();

        int getBufferPercentage();
    }
}
