/*
 * Holds the four numbers of an SVG ellipse as plain mutable floats: the centre (cx, cy) and the
 * radii (rx, ry). It reports itself as SVGNodeType.Ellipse, so code holding an SvgNode can branch
 * on getType; the no-argument constructor leaves all four at 0.
 */
package eu.weldador.mozabook.svg;

public class SvgEllipseElement extends SvgNode {

    private float cx;
    private float cy;
    private float rx;
    private float ry;

    public SvgEllipseElement() {
    }

    public SvgEllipseElement(float cx, float cy, float rx, float ry) {
        this.cx = cx;
        this.cy = cy;
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    public SVGNodeType getType() {
        return SVGNodeType.Ellipse;
    }

    public float getCx() {
        return cx;
    }

    public void setCx(float cx) {
        this.cx = cx;
    }

    public float getCy() {
        return cy;
    }

    public void setCy(float cy) {
        this.cy = cy;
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
        // Prints the four fields, then appends super.toString(), so the base node's own text
        // follows the bracket.
        return "SvgEllipseElement [cx=" + cx + ", cy=" + cy + ", rx=" + rx + ", ry=" + ry + "] " + super.toString();
    }
}
