/*
 * A cubic curve segment of a path: the end point (x, y) and two control points, (x1, y1) and (x2,
 * y2), all mutable floats, reported as Type.curveToCubic.
 */
package eu.weldador.mozabook.svg;

public class SvgPathSegCurveToCubic implements SvgPathSeg {

    private float x;
    private float y;
    private float x1;
    private float y1;
    private float x2;
    private float y2;

    /**
     * The constructor takes the end point first and then the two controls, in field order; SVG's C
     * command writes the controls before the end point, so arguments read from path data must be
     * reordered.
     */
    public SvgPathSegCurveToCubic(float x, float y, float x1, float y1, float x2, float y2) {
        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public Type getType() {
        return Type.curveToCubic;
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

    public float getX2() {
        return x2;
    }

    public void setX2(float x2) {
        this.x2 = x2;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }

    @Override
    public String toString() {
        return "SvgPathSegCurveToCubic [x=" + x + ", y=" + y + ", x1=" + x1 + ", y1=" + y1 + ", x2=" + x2 + ", y2=" + y2 + "]";
    }
}
