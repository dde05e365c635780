// Stand-in for the unidentified live-chat SDK's chat configuration (kept under the names the code uses): holds what the app sets.
package l.c.a;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public enum d { USER }

    public static class Builder {
        private String accountId;
        private String customerId;

        Builder(String accountId) {
            this.accountId = accountId;
        }

        public void b(String accountId) {
            this.accountId = accountId;
        }

        public void c(String customerId) {
            this.customerId = customerId;
        }

        public g_2 a() {
            return new g_2(accountId, customerId);
        }
    }

    public final String accountId;
    public final String customerId;
    public String email;
    public String phone;
    public String configId;
    public String pushToken;
    public final Map<String, String> customFields = new HashMap<>();

    g_2(String accountId, String customerId) {
        this.accountId = accountId;
        this.customerId = customerId;
    }

    public static Builder a() {
        return new Builder(null);
    }

    public static Builder a(String accountId) {
        return new Builder(accountId);
    }

    public void w(String email) {
        this.email = email;
    }

    public void B(String phone) {
        this.phone = phone;
    }

    public void u(String configId) {
        this.configId = configId;
    }

    public void s(String key, String value, d scope) {
        customFields.put(key, value);
    }

    public void t(String pushToken) {
        this.pushToken = pushToken;
    }
}
