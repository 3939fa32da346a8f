/*
 * Maps x linearly onto the line through (startX, startY) and (endX, endY), keeping only the start
 * point and slope; for (0,0)→(10,100), x=5 gives 50.
 */
package com.bartoszlipinski.flippablestackview.utilities;

public class ValueInterpolator {

    private float startX;
    private float startY;
    private float slope;

    public ValueInterpolator(float startX, float endX, float startY, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.slope = (endY - startY) / (endX - startX);
    }

    public float interpolate(float x) {
        return startY + (x - startX) * slope;
    }
}
