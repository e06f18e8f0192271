/*
 * Snapshots a MotionWidget's edges and z translation into fields; width() and height() are
 * differences of those edges.
 */
package graphics.transform;

import motion.layout.MotionWidget;

/**
 * The bounds of a widget.
 *
 */
public class Bounds {
    public int left, right, top, bottom;
    public float weight;

    public void readFrom(MotionWidget v) {
        left = v.getPositionX();
        top = v.getPositionY();
        right = v.getRight();
        bottom = v.getBottom();
        // The int cast drops the fraction, so a z translation of 3.7 stores 3.0.
        weight = (int) v.getTranslationZ();
    }

    public int height() {
        return bottom - top;
    }

    public int width() {
        return right - left;
    }
}
