/*
 * Plays one video, chosen in onCreate from the intent extras: a path or http URL goes straight to
 * the VideoView, while a lexikon id alone first asks the server and then plays the first returned
 * file's URL with session parameters appended. A main-looper Handler, shared by positionUpdater
 * and hideOperation, refreshes the seek bar and time text every 250 ms until onDestroy clears it.
 * Touches go first to a GestureDetector whose SwipeListener routes vertical drags, by their
 * starting x, into volume or brightness changes, and a finger lift resets the per-swipe baselines.
 * The paused flag tracks the play button icon and is updated by togglePlay, completion and
 * onPause.
 */
package eu.weldador.mozabook.ui.extraplayers.video;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import eu.weldador.mozabook.R;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.entities.ExtraFiles;
import eu.weldador.mozabook.ui.ExtraPlayerActivity;
import eu.weldador.mozabook.ui.extraplayers.audio.AnimLayout;
import eu.weldador.mozabook.utils.Language;
import eu.weldador.mozabook.utils.Utils;
import timber.log.Timber;

/**
 * Plays a video the teacher sends to the class: a file already received into the temp folder
 * (extra "path"), or else the lexikon's video file streamed from the server once the server grants
 * it (lexikonFileList with classroomShareID). Volume and brightness change with a vertical swipe on
 * the right and left edge; a tap shows or hides the controls. The teacher's close_extra with the
 * same classwork id, or close_all_extra, closes it (ExtraPlayerActivity).
 */
public class VideoPlayerActivity extends ExtraPlayerActivity {

    /**
     * Keys of the extras read in onCreate; classworkIntent fills all five.
     */
    public static final String EXTRA_CLASSWORK_ID = "classwork_id";
    public static final String EXTRA_FROM_CLASSWORK = "from_classwork";
    public static final String EXTRA_LEXIKON_ID = "extra_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PATH = "path";

    /** The player for a video the classroom sent: a received file by its path, else the lexikon's video by its id. */
    public static Intent classworkIntent(Context context, String classworkId, String title, String lexikonId, String path) {
        return new Intent(context, VideoPlayerActivity.class)
                .putExtra(EXTRA_CLASSWORK_ID, classworkId)
                .putExtra(EXTRA_FROM_CLASSWORK, true)
                .putExtra(EXTRA_LEXIKON_ID, lexikonId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_PATH, path);
    }

    /**
     * Delay in milliseconds between refreshes of the seek bar and current-time text, so about four
     * per second.
     */
    private static final int UPDATE_FREQUENCY = 250;

    /**
     * Bound by ButterKnife in onCreate and unbound in onDestroy, so these are null before binding
     * and after unbinding, which is why the runnables and lifecycle methods test for null.
     */
    @BindView(R.id.surface_view) VideoView mVideoView;
    @BindView(R.id.operation_volume_brightness) View mVolumeBrightnessLayout;
    @BindView(R.id.operation_bg) ImageView mOperationBg;
    @BindView(R.id.operation_percent) ImageView mOperationPercent;
    @BindView(R.id.durationTime) TextView durationTime;
    @BindView(R.id.currentTime) TextView currentTime;
    @BindView(R.id.playPauseButton) ImageView playButton;
    @BindView(R.id.titleText) TextView titleText;
    @BindView(R.id.controlLayoutTop) AnimLayout animLayoutTop;
    @BindView(R.id.controlLayout) AnimLayout animLayoutBottom;
    @BindView(R.id.seekMedia) SeekBar seekMedia;
    @BindView(R.id.soundButton) ImageView soundButton;

    @Inject
    FileManager fileManager;

    private Unbinder unbinder;
    private GestureDetector gestureDetector;
    private AudioManager audioManager;
    /**
     * Main-looper handler shared by positionUpdater and hideOperation;
     * removeCallbacksAndMessages(null) in onDestroy stops both.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean fromClasswork;
    /**
     * Empty rather than null, so the isEmpty checks at the end of onCreate can pick the source
     * without null tests.
     */
    private String lexikonId = "";
    private String title = "";
    private String path = "";

    /**
     * True after a user pause, completion or onPause; togglePlay flips it, so it must stay in step
     * with the button icon.
     */
    private boolean paused;
    /**
     * Set while the user drags the seek bar, so positionUpdater does not pull the thumb away from
     * the finger.
     */
    private boolean movingSeekBar;
    private int maxVolume;
    // -1 while no volume or brightness swipe is in progress
    private int volume = -1;
    private float brightness = -1f;

    /**
     * Reposts itself every UPDATE_FREQUENCY ms until the handler is cleared. The seek bar max is
     * the duration in ms, so the position in ms can be used as progress directly.
     */
    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            if (mVideoView != null && !movingSeekBar) {
                int position = mVideoView.getCurrentPosition();
                seekMedia.setProgress(position);
                // The trailing slash makes this text read as "current/" in front of durationTime's
                // total.
                currentTime.setText(Utils.INSTANCE.generateTime(position) + "/");
            }
            handler.postDelayed(this, UPDATE_FREQUENCY);
        }
    };

    /**
     * Posted 500 ms after a finger lift so the indicator stays briefly; removing it before
     * reposting restarts the delay when another swipe ends.
     */
    private final Runnable hideOperation = () -> {
        if (mVolumeBrightnessLayout != null) mVolumeBrightnessLayout.setVisibility(View.GONE);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no source to choose; leaving before setContentView means nothing
        // is bound, which the null checks in onDestroy allow for.
        if (extras == null) {
            Toast.makeText(this, Language.getLocalizedString("extra.open.failed"), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setClassworkExtraId(extras.getString(EXTRA_CLASSWORK_ID, ""));
        fromClasswork = extras.getBoolean(EXTRA_FROM_CLASSWORK, false);
        lexikonId = valueOrEmpty(extras.getString(EXTRA_LEXIKON_ID));
        title = valueOrEmpty(extras.getString(EXTRA_TITLE));
        path = valueOrEmpty(extras.getString(EXTRA_PATH));

        setContentView(R.layout.activity_video_player);
        unbinder = ButterKnife.bind(this);

        titleText.setText(title);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        gestureDetector = new GestureDetector(this, new SwipeListener());

        // The duration is known only once the video is prepared; it then becomes the seek bar max,
        // so progress and position share the same millisecond unit.
        mVideoView.setOnPreparedListener(mp -> {
            int duration = mVideoView.getDuration();
            seekMedia.setMax(duration);
            durationTime.setText(Utils.INSTANCE.generateTime(duration));
        });
        // Rewinds to the start and shows the play icon, so the next tap on the button restarts
        // from the beginning through togglePlay.
        mVideoView.setOnCompletionListener(mp -> {
            mVideoView.seekTo(0);
            paused = true;
            playButton.setImageResource(android.R.drawable.ic_media_play);
        });
        // Returns true after logging and the toast; the activity stays open rather than finishing.
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            Timber.e("video error %d, %d", what, extra);
            Toast.makeText(this, Language.getLocalizedString("extra.open.failed"), Toast.LENGTH_SHORT).show();
            return true;
        });
        seekMedia.setOnSeekBarChangeListener(seekBarChanged);
        // Starts with the pause icon because play begins playback at once.
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        playButton.setOnClickListener(v -> togglePlay());

        enableImmersiveMode();

        // A given path wins over a lexikon id; with neither there is nothing to play and the
        // activity closes.
        if (!path.isEmpty()) {
            play(path);
        } else if (!lexikonId.isEmpty()) {
            requestPermission();
        } else {
            Toast.makeText(this, Language.getLocalizedString("extra.open.failed"), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private static String valueOrEmpty(String value) {
        return value != null ? value : "";
    }

    private void play(String source) {
        // Anything starting with http, https included, is treated as a URI; everything else as a
        // file path.
        if (source.startsWith("http")) {
            mVideoView.setVideoURI(Uri.parse(source));
        } else {
            mVideoView.setVideoPath(new File(source).getPath());
        }
        mVideoView.start();
        paused = false;
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        // Removing before posting keeps only one updater loop running if play is called again.
        handler.removeCallbacks(positionUpdater);
        handler.post(positionUpdater);
    }

    /**
     * Asks the server for the lexikon's files for the classroom. An error closes the player after
     * the user confirms it.
     */
    private void requestPermission() {
        // The request runs on the io scheduler and its result is handled on the ui scheduler, so
        // play and the dialog touch views from the main thread.
        getDisposables().add(api.requestPermissionForClassworkExtra(lexikonId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(extraFiles -> {
                    String error = extraFiles.getError();
                    // A null or empty error means the server granted the video; a missing or empty
                    // file list still counts as a failure, and only the first file is played.
                    if (error == null || error.isEmpty()) {
                        List<ExtraFiles.ExtraFile> files = extraFiles.getExtraFiles();
                        if (files != null && !files.isEmpty()) {
                            play(apiHelper.createUrl(files.get(0).getExtraUrl())
                                    + "?SID=" + loginRepository.getPhpSessionId()
                                    + "&classroomShareID=classroom&mobile_demo=1");
                        } else {
                            showOpenFailed();
                        }
                    } else {
                        Timber.d("no permission to watch this video: %s", error);
                        showOpenFailed();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    showOpenFailed();
                }));
    }

    /**
     * Not cancelable, so the only way out is OK, which finishes the activity.
     */
    private void showOpenFailed() {
        new AlertDialog.Builder(this)
                .setMessage(Language.getLocalizedString("extra.open.failed"))
                .setPositiveButton(Language.getLocalizedString("globals.ok"),
                        (DialogInterface dialog, int which) -> finish())
                .setCancelable(false)
                .show();
    }

    /**
     * The icon shows what a tap would do next: the pause icon while playing, the play icon while
     * paused.
     */
    private void togglePlay() {
        if (paused) {
            mVideoView.start();
            playButton.setImageResource(android.R.drawable.ic_media_pause);
        } else {
            mVideoView.pause();
            playButton.setImageResource(android.R.drawable.ic_media_play);
        }
        paused = !paused;
    }

    private final SeekBar.OnSeekBarChangeListener seekBarChanged = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user seek; the setProgress calls from positionUpdater come with
            // fromUser false, so they cause no seek.
            if (fromUser) {
                mVideoView.seekTo(progress);
                currentTime.setText(Utils.INSTANCE.generateTime(progress) + "/");
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            movingSeekBar = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            movingSeekBar = false;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first; an event it consumes skips the reset below.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) return true;
        // ACTION_MASK drops the pointer index bits. A finger lift ends a swipe, and the -1
        // baselines make the next swipe read the current volume and brightness again.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            volume = -1;
            brightness = -1f;
            handler.removeCallbacks(hideOperation);
            handler.postDelayed(hideOperation, 500);
        }
        return super.onTouchEvent(event);
    }

    private class SwipeListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            animLayoutTop.showT();
            animLayoutBottom.showB();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Without the down event there is no start point to measure from, so the scroll is
            // ignored.
            if (e1 == null) return false;
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            // Measured from the down point, so the value covers the whole swipe so far, positive
            // when dragging up; on a screen 1000 px tall, a drag 250 px upward gives 0.25.
            float percent = (e1.getY() - e2.getY()) / size.y;
            // A drag starting in the right 30% of the width changes volume, one in the left 30%
            // changes brightness, and the middle does nothing; returning false leaves the event
            // unconsumed.
            if (e1.getX() > size.x * 0.7f) {
                onVolumeSlide(percent);
            } else if (e1.getX() < size.x * 0.3f) {
                onBrightnessSlide(percent);
            }
            return false;
        }
    }

    private void onVolumeSlide(float percent) {
        // The first call of a swipe stores the baseline; later calls add the swipe's total percent
        // to that same baseline, so the level follows the finger.
        if (volume == -1) {
            volume = Math.max(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        // With maxVolume 15, baseline 6 and percent 0.25: (int) 3.75 is 3, so index 9, always
        // clamped to 0..maxVolume.
        int index = Math.max(0, Math.min(maxVolume, (int) (percent * maxVolume) + volume));
        // For maxVolume 15 the limits are 6 and 12: 0 mutes, 1 to 5 is low, 6 to 11 medium, 12 to
        // 15 high.
        if (index == 0) {
            mOperationBg.setImageResource(R.drawable.media_volume_mute);
        } else if (index < (int) (maxVolume * 0.4)) {
            mOperationBg.setImageResource(R.drawable.media_volume_low);
        } else if (index < (int) (maxVolume * 0.8)) {
            mOperationBg.setImageResource(R.drawable.media_volume_medium);
        } else {
            mOperationBg.setImageResource(R.drawable.media_volume_high);
        }
        // Flag 0 changes the volume without the system panel, since the overlay shows the level
        // instead.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // Guards against dividing by zero when the stream reports no volume steps.
        setOperationPercent(maxVolume == 0 ? 0f : (float) index / maxVolume);
    }

    private void onBrightnessSlide(float percent) {
        if (brightness < 0) {
            // A negative window brightness means the window follows the system setting; in that
            // case, or at 0, the swipe starts from 0.5.
            brightness = getWindow().getAttributes().screenBrightness;
            if (brightness <= 0f) brightness = 0.5f;
            mOperationBg.setImageResource(R.drawable.media_feedback_brightness);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // Clamped to 0.01..1, so the screen is never fully dark; a baseline of 0.5 with percent
        // -0.6 gives -0.1, clamped to 0.01.
        lpa.screenBrightness = Math.max(0.01f, Math.min(1f, brightness + percent));
        getWindow().setAttributes(lpa);
        setOperationPercent(lpa.screenBrightness);
    }

    /**
     * The filled bar's width is the layout width of operation_full times the fraction, so 200 px
     * at 0.6 gives 120 px.
     */
    private void setOperationPercent(float fraction) {
        View full = findViewById(R.id.operation_full);
        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        lp.width = (int) (full.getLayoutParams().width * fraction);
        mOperationPercent.setLayoutParams(lp);
    }

    void onSoundControlButtonClick() {
        // Setting the current level again with FLAG_SHOW_UI shows the system volume panel.
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current, AudioManager.FLAG_SHOW_UI);
    }

    void onBackButtonClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video stays paused after the activity returns, with the play icon shown, until the
        // user taps it.
        if (mVideoView != null) {
            mVideoView.pause();
            paused = true;
            playButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    @Override
    protected void onDestroy() {
        // Callbacks go first so positionUpdater cannot run against a stopped video or unbound
        // views.
        handler.removeCallbacksAndMessages(null);
        if (mVideoView != null) mVideoView.stopPlayback();
        // Cancels the countdowns held by the two control layouts before the views are unbound.
        if (animLayoutTop != null) animLayoutTop.getCountDownTop().cancel();
        if (animLayoutBottom != null) animLayoutBottom.getCountDownBottom().cancel();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "VideoPlayerActivity";
    }
}
