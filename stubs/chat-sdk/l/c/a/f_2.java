// Stand-in for the unidentified live-chat SDK's chat launcher (kept under the names the code uses): no chat service exists, so starting opens nothing.
package l.c.a;

import android.content.Context;

public class f_2 {
    private final Context context;
    private final g_2 config;

    public f_2(Context context, g_2 config) {
        this.context = context;
        this.config = config;
    }

    public void c() {
    }
}
