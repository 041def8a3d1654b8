// Stand-in for com.valnotix.core.model.Avatar, missing from the tree (this old core library's own class, in no registry): a user's avatar, a URL template with "%s" for the size.
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;

/** The URL arrives with "%s" where the size name goes, e.g. ".../abc/%s.png". */
public class Avatar {

    @SerializedName("url")
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    /** The URL for the size name that fits a square of aSize pixels; "" when there is no URL. */
    public String getUrlForGivenSize(int aSize) {
        return getUrlForGivenFormat(aSize, true);
    }

    /** As {@link #getUrlForGivenSize}; without a placeholder, "?default=f" asks for no stock picture. */
    public String getUrlForGivenFormat(int aSize, boolean showPlaceholder) {
        String result = mUrl == null ? "" : mUrl.replace("%s", getSizeName(aSize));
        if (!showPlaceholder) {
            result += "?default=f";
        }
        return result;
    }

    private static String getSizeName(int aSize) {
        if (aSize <= 32) return "micro";
        if (aSize <= 64) return "mini";
        if (aSize <= 128) return "small";
        if (aSize <= 256) return "medium";
        if (aSize <= 512) return "large";
        return "original";
    }
}
