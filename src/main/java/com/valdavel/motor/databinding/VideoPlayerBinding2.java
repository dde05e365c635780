package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Binding with no variables and no observed fields. The local field count is 0, E() always returns
 * false, and m() only clears the flags.
 */
public class VideoPlayerBinding2 extends VideoPlayerBinding  {

    private static final ViewDataBinding.g_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1-5. Slot 0 is playerLayout, so six slots are requested.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.closeIV, 2);
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.ytPlayer, 5);
    }

    private long mDirtyFlags = -1L;

    public VideoPlayerBinding2(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, D(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding2(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ProgressBar) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (YouTubePlayerView) bindings[5]
        );
        this.playerLayout.setTag(null);
        O(root);
        A();
    }

    @Override
    public boolean y() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void A() {
        synchronized (this) {
            // 0x1 is the only bit. m() just clears it, which makes y() return false afterwards.
            mDirtyFlags = 0x1L;
        }
        I();
    }

    @Override
    protected boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void m() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
