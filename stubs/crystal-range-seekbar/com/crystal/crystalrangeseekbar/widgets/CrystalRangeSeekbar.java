// Stand-in for the CrystalRangeSeekbar library's CrystalRangeSeekbar (not served by Maven Central): a plain View; callers only show, hide and tag it.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the library's widget, which draws a two-thumb range bar.
 */
public class CrystalRangeSeekbar extends View {
    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
