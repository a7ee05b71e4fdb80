/*
 * A straight path segment to the end point (x, y), reported as Type.lineTo; both coordinates are
 * set at construction and can be changed through the setters.
 */
package eu.weldador.mozabook.svg;

public class SvgPathSegLineTo implements SvgPathSeg {

    private float x;
    private float y;

    public SvgPathSegLineTo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Type getType() {
        return Type.lineTo;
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

    @Override
    public String toString() {
        return "SvgPathSegLineTo [x=" + x + ", y=" + y + "]";
    }
}
