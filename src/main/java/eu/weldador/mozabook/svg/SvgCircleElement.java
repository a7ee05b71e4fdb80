/*
 * A circle node of an SVG tree: centre cx, cy and radius r as plain mutable floats with no check
 * on sign or range, all 0 after the no-argument constructor. getType reports Circle, and toString
 * appends what the SvgNode toString gives.
 */
package eu.weldador.mozabook.svg;

public class SvgCircleElement extends SvgNode {

    private float cx;
    private float cy;
    private float r;

    public SvgCircleElement() {
    }

    public SvgCircleElement(float cx, float cy, float r) {
        this.cx = cx;
        this.cy = cy;
        this.r = r;
    }

    @Override
    public SVGNodeType getType() {
        return SVGNodeType.Circle;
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

    public float getR() {
        return r;
    }

    public void setR(float r) {
        this.r = r;
    }

    @Override
    public String toString() {
        return "SvgCircleElement [cx=" + cx + ", cy=" + cy + ", r=" + r + "] " + super.toString();
    }
}
