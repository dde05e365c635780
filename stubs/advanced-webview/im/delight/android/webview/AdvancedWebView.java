// Stand-in for the delight-im Android-AdvancedWebView library's AdvancedWebView (not served by Maven Central): a plain WebView; callers use only WebView members.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
