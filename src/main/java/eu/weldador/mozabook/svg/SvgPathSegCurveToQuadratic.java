/*
 * A quadratic curve segment of a path: the end point (x, y) and one control point (x1, y1), all
 * mutable floats, reported as Type.curveToQuadratic.
 */
package eu.weldador.mozabook.svg;

public class SvgPathSegCurveToQuadratic implements SvgPathSeg {

    private float x;
    private float y;
    private float x1;
    private float y1;

    /**
     * The end point comes first and the control second, the reverse of SVG's Q command, which
     * lists the control point first.
     */
    public SvgPathSegCurveToQuadratic(float x, float y, float x1, float y1) {
        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    public Type getType() {
        return Type.curveToQuadratic;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX1() {
        return x1;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    @Override
    public String toString() {
        return "SvgPathSegCurveToQuadratic [x=" + x + ", y=" + y + ", x1=" + x1 + ", y1=" + y1 + "]";
    }
}
