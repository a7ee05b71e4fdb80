/*
 * Moves a CircleProgress from its current progress toward a target value, linearly in interpolated
 * time.
 */
package eu.weldador.mozabook.utils.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import eu.weldador.mozabook.ui.views.CircleProgress;

public class CircleProgressAnimation extends Animation {
    private CircleProgress circle;

    private float oldAngle;
    private float newAngle;

    public CircleProgressAnimation(CircleProgress circle, int angle) {
        this.oldAngle = circle.getProgress();
        this.newAngle = angle;
        this.circle = circle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        float angle = oldAngle + ((newAngle - oldAngle) * interpolatedTime);
        // Toggles the color on a frame whose angle equals the target. For example, going from 0 to
        // 90 at interpolatedTime 1 gives 0 + 90 * 1 = 90.
        if(angle == newAngle) {
            circle.toggleProgressColor();
        }
        // The cast truncates, so going from 0 to 90 at time 0.5 sets 45.
        circle.setProgress((int) angle);
        circle.requestLayout();
    }
}
