/*
 * A path segment that holds only an end point (x, y) and reports Type.arcTo; both coordinates are
 * required at construction and can be changed through the setters.
 */
package eu.weldador.mozabook.svg;

public class SvgPathSegArcTo implements SvgPathSeg {

    private float x;
    private float y;

    public SvgPathSegArcTo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Type getType() {
        return Type.arcTo;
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
        return "SvgPathSegArcTo [x=" + x + ", y=" + y + "]";
    }
}
