// Stand-in for the nationality picker library's NationalityCodePicker (a CountryCodePicker fork, not served by Maven Central): the served ccp CountryCodePicker with the fork's own dialog-text types.
package com.nationality;

import android.content.Context;
import android.util.AttributeSet;
import com.hbb20.CountryCodePicker;

public class NationalityCodePicker extends CountryCodePicker {
    public enum Language { ARABIC, ENGLISH }

    public interface CustomDialogTextProvider {
        String getCCPDialogTitle(Language language, String defaultTitle);

        String getCCPDialogSearchHintText(Language language, String defaultSearchHintText);

        String getCCPDialogNoResultACK(Language language, String defaultNoResultACK);
    }

    public NationalityCodePicker(Context context) {
        super(context);
    }

    public NationalityCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomDialogTextProvider(final CustomDialogTextProvider provider) {
        super.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider() {
            public String getCCPDialogTitle(CountryCodePicker.Language language, String text) {
                return provider.getCCPDialogTitle(of(language), text);
            }

            public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String text) {
                return provider.getCCPDialogSearchHintText(of(language), text);
            }

            public String getCCPDialogNoResultACK(CountryCodePicker.Language language, String text) {
                return provider.getCCPDialogNoResultACK(of(language), text);
            }
        });
    }

    private static Language of(CountryCodePicker.Language language) {
        return language == CountryCodePicker.Language.ARABIC ? Language.ARABIC : Language.ENGLISH;
    }
}
