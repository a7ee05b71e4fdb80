/*
 * A RelativeLayout panel that slides vertically in or out, starting open. showBottom and showTop
 * each flip isOpen and run a 200 ms slide by one layout height, hiding the view when a closing
 * slide ends. showB and showT wrap them: opening arms a five-second timer whose finish slides the
 * panel shut, and closing cancels it.
 */
package eu.weldador.mozabook.ui.extraplayers.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import eu.weldador.mozabook.R;

public class AnimLayout extends RelativeLayout {
    private int speed;
    private boolean isOpen;
    private static final String TAG = "ANIM";
    /**
     * Only onFinish matters; after five seconds it toggles the panel through showTop, closing it
     * again after showT opened it.
     */
    private CountDownTimer countDownTop = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            showTop();
        }
    };

    private CountDownTimer countDownBottom = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            showBottom();
        }
    };

    public CountDownTimer getCountDownBottom() {
        return countDownBottom;
    }

    public CountDownTimer getCountDownTop() {
        return countDownTop;
    }

    public AnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
        speed = 200;
        // The panel starts open, so the first showB or showT call closes it.
        isOpen = true;
        a.recycle();
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Both branches toggle the panel; closing cancels a pending timer so it cannot reopen the
     * panel later.
     */
    public void showB() {
        if (!isOpen()) {
            showBottom();
            countDownBottom.start();
        } else {
            showBottom();
            countDownBottom.cancel();
        }
    }

    public void showT() {
        if (!isOpen()) {
            showTop();
            countDownTop.start();
        } else {
            showTop();
            countDownTop.cancel();
        }
    }

    // Toggles the open state and slides the layout in from / out to the bottom
    public void showBottom() {
        TranslateAnimation animate;
        // The assignment flips isOpen and the test reads the new value. With height 120 the
        // opening slide runs from 120 to 0, the closing one from 0 to 120.
        if ((isOpen = !isOpen)) {
            setVisibility(View.VISIBLE);
            animate = new TranslateAnimation(0, 0, getHeight(), 0);
        } else {
            animate = new TranslateAnimation(0, 0, 0, getHeight());
            // Only closing slides hide the view when they end.
            animate.setAnimationListener(animationListenerInvisible);
        }
        animate.setDuration(speed);
        animate.setInterpolator(new AccelerateInterpolator(1));
        startAnimation(animate);
    }

    // Toggles the open state and slides the layout in from / out to the top
    public void showTop() {
        TranslateAnimation animate;
        if ((isOpen = !isOpen)) {
            setVisibility(View.VISIBLE);
            animate = new TranslateAnimation(0, 0, -getHeight(), 0);
        } else {
            animate = new TranslateAnimation(0, 0, 0, -getHeight());
            animate.setAnimationListener(animationListenerInvisible);
        }
        animate.setDuration(speed);
        animate.setInterpolator(new AccelerateInterpolator(1));
        startAnimation(animate);
    }

    Animation.AnimationListener animationListenerInvisible = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation arg0) {
            setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };
}
