// Stand-in for the Branch SDK (io.branch.sdk.android:library): the served SDK reports installs and opens to Branch, which must not happen here; holds only the members this project calls.
package io.branch.referral;

import android.content.Context;

public class Branch {
    private static Branch instance;

    private Branch() {}

    /** The one Branch instance; no session is opened with the Branch service. */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch();
        return instance;
    }
}
