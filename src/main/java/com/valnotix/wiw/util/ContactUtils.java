package com.valnotix.wiw.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Formatting of contact details for display.
 */
public final class ContactUtils {

    private ContactUtils() {}

    /**
     * The mobile number in national format (US as the default region), or the text as given when it
     * does not parse; null stays null.
     */
    public static String formatMobileAsNational(PhoneNumberUtil phoneNumberUtil, String mobile) {
        if (mobile == null) return null;
        try {
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(mobile, "US");
            return phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            return mobile;
        }
    }
}
