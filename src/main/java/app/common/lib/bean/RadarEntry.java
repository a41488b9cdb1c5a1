/*
 * Holds one radar spoke's value and label in public fields.
 */
package app.common.lib.bean;

/**
 * One spoke of CircleRadarView: its value and its label (an ability's score in the learning report).
 */
public class RadarEntry {
    public float value;
    public String label;

    /**
     * A null value throws NullPointerException when it is unboxed.
     */
    public RadarEntry(Integer value, String label) {
        this.value = value;
        this.label = label;
    }
}
