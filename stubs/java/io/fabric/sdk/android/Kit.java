// Stand-in for Fabric's Kit (io.fabric.sdk.android, Fabric's own repository, not on Maven Central): the base of what Fabric.with starts; holds only what this project needs.
package io.fabric.sdk.android;

import android.content.Context;

/** A kit that {@link Fabric#with} starts once, with the application context. */
public abstract class Kit {
    Context context;

    /** The context the kit was started with, or null before {@link Fabric#with}. */
    public Context getContext() { return context; }

    /** Called once when {@link Fabric#with} starts the kit. */
    protected void onStart(Context context) {}
}
