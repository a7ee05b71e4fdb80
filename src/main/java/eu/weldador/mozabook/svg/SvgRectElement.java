/*
 * Holds an SVG rectangle as six mutable floats: the corner (x, y), width and height, and the
 * corner radii rx and ry. It reports itself as SVGNodeType.Rect so code holding an SvgNode can
 * branch on getType.
 */
package eu.weldador.mozabook.svg;

public class SvgRectElement extends SvgNode {

    private float x;
    private float y;
    private float width;
    private float height;
    private float rx;
    private float ry;

    public SvgRectElement() {
    }

    /**
     * Arguments are taken in field order. Passing 0 for rx and ry gives square corners, which is
     * also what the no-argument constructor leaves, along with every other field at 0.
     */
    public SvgRectElement(float x, float y, float width, float height, float rx, float ry) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    public SVGNodeType getType() {
        return SVGNodeType.Rect;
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

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getRx() {
        return rx;
    }

    public void setRx(float rx) {
        this.rx = rx;
    }

    public float getRy() {
        return ry;
    }

    public void setRy(float ry) {
        this.ry = ry;
    }

    @Override
    public String toString() {
        // Prints all six values, then appends super.toString(), so the base node's text follows
        // the bracket.
        return "SvgRectElement [x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ", rx=" + rx + ", ry=" + ry + "] " + super.toString();
    }
}
