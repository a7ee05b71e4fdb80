/*
 * Collects the drawing's size and its nodes in the order addElement appends them; width and height
 * stay 0 until they are set.
 */
package eu.weldador.mozabook.svg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A parsed SVG drawing: its size and its elements in drawing order.
 */
public class SvgImage implements Serializable {

    private float width;
    private float height;
    private final List<SvgNode> elements = new ArrayList<>();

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

    /**
     * Returns the live list, not a copy, so any change a caller makes to it changes this image.
     */
    public List<SvgNode> getElements() {
        return elements;
    }

    public void addElement(SvgNode element) {
        elements.add(element);
    }

    @Override
    public String toString() {
        return "SvgImage [width=" + width + ", height=" + height + ", elements=" + elements + "]";
    }
}
