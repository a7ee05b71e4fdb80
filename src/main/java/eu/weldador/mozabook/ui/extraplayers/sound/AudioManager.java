/*
 * Drives a small floating audio player. startAudio stores the source and title, stops any current
 * clip and fades the player view in beside a page position. After five seconds a delayed runnable
 * fades it out again unless sound is playing. The play toggle calls play(), which resets the
 * single MediaPlayer and prepares the stream asynchronously with this object as its listener;
 * onPrepared checks the toggle and starts playback. destroy() is the shared stop-and-reset step,
 * and release() frees the player.
 */
package eu.weldador.mozabook.ui.extraplayers.sound;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ToggleButton;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

import java.io.IOException;

import timber.log.Timber;

public class AudioManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {
    /**
     * One player reused for every clip; destroy() returns it to the idle state so play() can give
     * it a new data source.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    protected View playerView;
    protected TextView player_episode;
    protected String sound_url = "";
    protected String sound_name = "";
    Handler handler = new Handler();

    /**
     * Built in initializeButtons, which the constructor calls, so it exists before show() posts it
     * or destroy() removes it; it fades the player out only if nothing is playing when it runs.
     */
    Runnable hideaction;

    private Context ctx;
    private ToggleButton play_p;
    private View top;

    public AudioManager(Context ctx, View playerView, View top) {
        mMediaPlayer.setWakeMode(ctx.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        this.ctx = ctx;
        initializeButtons(playerView, top);
    }

    public void startAudio(String URL, String name, int pageMaxX, int yPos, int thumbSize, int contentHeight) {
        sound_url = URL;
        sound_name = name;
        Timber.d("Audio url: %s", sound_url);
        player_episode.setText(sound_name);
        // Stops and resets any clip already loaded; playback itself waits for the play toggle.
        destroy();
        show(pageMaxX, yPos, thumbSize, contentHeight);
    }

    public void initializeButtons(View playerView, View top) {
        this.top = top;
        hideaction = new Runnable() {
            @Override
            public void run() {
                if (!mMediaPlayer.isPlaying()) {
                    hide();
                }
            }
        };

        this.playerView = playerView;
        // Stays hidden until startAudio positions and shows it.
        this.playerView.setVisibility(View.GONE);

        play_p = (ToggleButton) this.playerView.findViewById(R.id.sound_play_pause);
        player_episode = (TextView) this.playerView.findViewById(R.id.sound_title);
        StatefulImageView close = (StatefulImageView) this.playerView.findViewById(R.id.sound_exit);

        play_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press while playing pauses. Otherwise play() resets and prepares the source
                // again, so playback starts from the beginning, and animate() moves the player to
                // the left edge just below the top view.
                if (AudioManager.this.mMediaPlayer.isPlaying()) {
                    AudioManager.this.mMediaPlayer.pause();
                } else {
                    play();
                    animate();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroy();
                hide();
            }
        });
    }

    public void show(int pageMaxX, int yPos, int thumbSize, int contentHeight) {
        // After release() ctx is null, so the player is no longer shown.
        if (ctx == null) return;

        int w = playerView.getMeasuredWidth();
        int h = playerView.getMeasuredHeight();
        // A view that has not been laid out yet reports zero size, so it is measured here to get
        // its natural width and height.
        if (w == 0 || h == 0) {
            playerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            w = playerView.getMeasuredWidth();
            h = playerView.getMeasuredHeight();
        }

        // Place the player left of pageMaxX if it fits, otherwise right of the thumbnail
        int x = pageMaxX - w;
        // Example: pageMaxX 800 and width 300 give x 500; pageMaxX 200 gives x -100, so the player
        // goes to 200 + thumbSize.
        playerView.setX((x >= 0) ? x : pageMaxX + thumbSize);
        // Centres the player on the content: yPos 100, contentHeight 400 and height 100 give y
        // 250.
        playerView.setY(yPos + ((contentHeight - h) / 2));
        playerView.setVisibility(View.VISIBLE);
        playerView.bringToFront();

        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.fadein);
        playerView.startAnimation(animation);
        animation.setFillAfter(true);

        // If play is pressed first, destroy() inside play() removes this callback, so a playing
        // clip keeps the player visible.
        handler.postDelayed(hideaction, 5000);
    }

    public void animate() {
        TypeEvaluator<PointF> bezierEvaluator = new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                // Plain linear interpolation: fraction 0.5 from (100, 200) to (0, 50) yields (50,
                // 125).
                float x = startValue.x + fraction * (endValue.x - startValue.x);
                float y = startValue.y + fraction * (endValue.y - startValue.y);

                return new PointF(x, y);
            }
        };

        PointF currentPointF = new PointF(playerView.getX(), playerView.getY());
        top.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PointF finalPointF = new PointF(0, top.getMeasuredHeight());
        ValueAnimator animation = ValueAnimator.ofObject(bezierEvaluator, currentPointF, finalPointF);
        animation.setDuration(1000);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                playerView.setX(pointF.x);
                playerView.setY(pointF.y);
            }
        });
        animation.start();
    }

    public void hide() {
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.fadeout);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE, unlike the initial GONE, keeps the view's size, so show() can skip
                // measuring next time.
                playerView.setVisibility(View.INVISIBLE);
            }
        });
        playerView.startAnimation(animation);
    }

    public void play() {
        playerView.setVisibility(View.VISIBLE);
        // Resets the player to idle, which setDataSource requires, and also cancels the pending
        // auto-hide.
        destroy();
        try {
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setDataSource(sound_url);
            mMediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            Timber.e(e, e.getMessage());
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        play_p.setChecked(true);
        mMediaPlayer = mp;
        mMediaPlayer.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        play_p.setChecked(false);
        destroy();
        Timber.d("mpe error" + String.valueOf(what) + "," + String.valueOf(extra));
        // Returning false makes MediaPlayer call onCompletion too, which resets again and fades
        // the player out.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        destroy();
        hide();
    }

    public void destroy() {
        handler.removeCallbacks(hideaction);
        play_p.setChecked(false);
        // stop() runs only while playing; reset() then returns the player to idle, and an
        // IllegalStateException is logged rather than thrown.
        if (mMediaPlayer != null) {
            try {
                if (mMediaPlayer.isPlaying())
                    mMediaPlayer.stop();

                mMediaPlayer.reset();
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    public void release() {
        handler.removeCallbacks(hideaction);
        // The player cannot be reused after this call.
        mMediaPlayer.release();
        ctx = null;
    }
}
