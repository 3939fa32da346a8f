// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar, HKM fork), which is not served:
// told the selected range once the user lets go of a thumb.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    /** The selected minimum and maximum after a drag ended. */
    void finalValue(Number minValue, Number maxValue);
}
