/*
 * Static helpers for form input: email, username and password checks, name splitting, and joining
 * items with a delimiter.
 */
package com.valnotix.wiw.util;

import androidx.core.util.Pair;

import java.util.regex.Pattern;

public final class FormUtils {

    public static final Pattern EMAIL_ADDRESS
            = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\#\\']{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-\\']{0,25}" +
                    ")+"
    );

    static final int MINIMUM_PASSWORD_LENGTH = 10;

    private FormUtils() {
    }

    /**
     * Puts the delimiter only between items, never before the first or after the last. Items go
     * through StringBuilder.append(Object), so a null item prints as "null".
     */
    public static String join(CharSequence delim, final Iterable iterable) {

        StringBuilder sb = new StringBuilder();
        boolean first = true;

        for (Object item : iterable) {
            if (first) {
                first = false;
            } else {
                sb.append(delim);
            }
            sb.append(item);
        }

        return sb.toString();
    }

    public static boolean isEmpty(final CharSequence target) {
        return target == null || target.length() == 0;
    }

    public static boolean isNotEmpty(final CharSequence target) {
        return target != null && target.length() != 0;
    }

    public static boolean isEmailValid(final CharSequence target) {
        return !isEmpty(target) && EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isUsernameValidForLogin(final CharSequence target) {
        if (isEmpty(target)) {
            return false;
        }

        CharSequence fixedTarget = target;
        if (target.charAt(0) == ':') {
            fixedTarget = target.subSequence(1, target.length());
        }
        return isEmailValid(fixedTarget);
    }

    public static boolean hasLastName(String target) {
        String cleanedTarget = removeExtraSpace(target);
        if (isEmpty(cleanedTarget)) {
            return false;
        }
        // Example: "  Ann   Lee " becomes "Ann Lee", which splits into two names and returns true.
        // A null target throws in removeExtraSpace.
        String[] names = cleanedTarget.split("\\s");
        return names.length > 1;
    }

    public static String removeExtraSpace(String target) {
        return target.trim().replaceAll(" +", " ");
    }

    public static boolean isPasswordValid(final String target) {
        // Leading and trailing whitespace does not count toward the 10-character minimum.
        return target.trim().length() >= MINIMUM_PASSWORD_LENGTH;
    }

    public static Pair<String, String> getFirstAndLastName(String target) {
        String[] names = removeExtraSpace(target).split("\\s");
        String firstName;
        String lastName;
        // Every word after the second is appended to the last name, so "Ann Marie de Vries" gives
        // "Ann" and "Marie de Vries". A single word gives an empty last name.
        if (names.length >= 2) {
            firstName = names[0];
            lastName = names[1];
            for (int i = 2; i < names.length; i++) {
                lastName += " " + names[i];
            }
        } else {
            firstName = names[0];
            lastName = "";
        }
        return new Pair(firstName, lastName);
    }
}
