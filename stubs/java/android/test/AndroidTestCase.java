// Stand-in for android.test.AndroidTestCase (the deprecated android.test library, in no Maven artifact and not in android-all): a JUnit 3 TestCase with a Context; holds only what this project needs.
package android.test;

import android.content.Context;

import junit.framework.TestCase;

/** A TestCase that carries the Context its test runs in, given by {@link #setContext}. */
public class AndroidTestCase extends TestCase {
    protected Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
