/*
 * Exposes one int compile-time constant, inlined wherever it is read.
 */
package ae.branorio.common_ui;

public final class ThemeAttrHolder {
    public static final int ATTR = 2130772039;
}
