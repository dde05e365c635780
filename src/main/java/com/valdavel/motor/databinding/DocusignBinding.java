/*
 * Binds a screen made of a toolbar, a header holding an included layout, a hint text, a bottom bar
 * and a submit button. The included layout is a child binding, contentLayout, and its
 * invalidation, pending state, lifecycle owner and execution are all forwarded from this binding.
 * Dirty bits split the work: the back-button listener sets 0x2, a change in the child sets 0x1,
 * and a full invalidation sets 0x4. Only the full invalidation applies the fixed toolbar icon,
 * title and colour.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class DocusignBinding extends ViewBindingToolbarBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // There are seven binding slots; the include placed at index 3 is inflated inside the
        // header view at index 2 from layout_how_docusign_works.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(2, new String[]{"layout_how_docusign_works"}, new int[]{3}, new int[]{R.layout.layout_how_docusign_works});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.hintTV, 4);
        viewIdMap.put(R.id.bottomViewLL, 5);
        viewIdMap.put(R.id.submitCLB, 6);
    }

    // views
    private final ConstraintLayout headerLayout;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public DocusignBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private DocusignBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the included child binding.
        super(bindingComponent, root, 1

                , (LinearLayout) bindings[5]
                , (TextualCustomToolbar) bindings[1]
                , (TextView) bindings[4]
                , (ThreeOptionBinding) bindings[3]
                , (CustomLoadingButton) bindings[6]);
        toolbar.setTag(null);
        setContainedBinding(contentLayout);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        headerLayout = (ConstraintLayout) bindings[2];
        headerLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind also redraws the included layout.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        switch (localFieldId) {

            case 0: {

                return onStateChanged((ThreeOptionBinding) object, fieldId);
            }
        }
        return false;

    }

    private boolean onStateChanged(ThreeOptionBinding state, int fieldId) {
        // Only a whole-object change of the child (BR._all) marks bit 0x1; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the child observe LiveData under the same lifecycle as this
        // binding.
        contentLayout.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public void setBackButtonListener(final BackButtonListener viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final BackButtonListener viewModel = this.viewModel;

        String toolbarTitle = null;
        int titleColor = 0;
        Drawable iconStart = null;
        // Mask 0x6 pushes the listener after setBackButtonListener (0x2) or a full invalidation
        // (0x4). A child-only change (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setBackButtonListener(viewModel);
        }
        // This fixed toolbar setup runs only when bit 0x4 is set, which happens through
        // invalidateAll (the constructor calls it). So the end icon is disabled and the close
        // icon, title string and black title colour are applied once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbar.setEnableEndIcon(false);


            iconStart = AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_close);
            this.toolbar.setIconStart(iconStart);
            toolbarTitle = toolbar.getResources().getString(R.string.ferrari_service_details);
            this.toolbar.setToolbarTitle(toolbarTitle);
            titleColor = ViewDataBinding.getColorFromResource(this.toolbar, R.color.black);
            this.toolbar.setTitleColor(titleColor);

        }
        // Runs on every pass, whatever the flags are; what the child redraws depends on its own
        // dirty state.
        ViewDataBinding.executeBindingsOn(this.contentLayout);
    }

    @Override
    public void setSubmitListener(final BackButtonListener submitListener) {
        // The listener is stored without setting a dirty bit or requesting a rebind, and
        // setVariable has no id for it. It is set only by calling this method directly.
        this.submitListener = submitListener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) setBackButtonListener((BackButtonListener) variable);
        else return false;
        return true;
    }
}
