/*
 * Abstract binding base that holds four IconLabelBinding2 child bindings and a LinearLayout. It
 * declares no bindable variables, so subclasses only lay out and drive the four panels.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuadPanelBinding extends ViewDataBinding {
    /**
     * The four panels are assigned in order, first to fourth, into final fields, together with the
     * layout that contains them.
     */
    protected QuadPanelBinding(Object bindingComponent, View root, int localFieldCount, ae.branorio.common_ui.binding2.IconLabelBinding2 firstPanel, ae.branorio.common_ui.binding2.IconLabelBinding2 secondPanel, ae.branorio.common_ui.binding2.IconLabelBinding2 thirdPanel, ae.branorio.common_ui.binding2.IconLabelBinding2 fourthPanel, LinearLayout panelLayout, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.panelLayout = panelLayout;
    }
    // views
    public final ae.branorio.common_ui.binding2.IconLabelBinding2 firstPanel;
    public final ae.branorio.common_ui.binding2.IconLabelBinding2 secondPanel;
    public final ae.branorio.common_ui.binding2.IconLabelBinding2 thirdPanel;
    public final ae.branorio.common_ui.binding2.IconLabelBinding2 fourthPanel;
    public final LinearLayout panelLayout;

}
