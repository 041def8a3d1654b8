// Stand-in for Fabric (io.fabric.sdk.android, Fabric's own repository, not on Maven Central): starts the kits it is given, in this process only; holds only the members this project calls.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Starts each kit once, with the application context; a kit of a class already started is skipped. */
public class Fabric {
    private static Fabric singleton;

    private final List<Kit> kits = new ArrayList<>();

    private Fabric() {}

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) singleton = new Fabric();
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (Kit kit : kits) {
            if (singleton.find(kit.getClass()) != null) continue;
            kit.context = appContext;
            kit.onStart(appContext);
            singleton.kits.add(kit);
        }
        return singleton;
    }

    public static synchronized boolean isInitialized() { return singleton != null; }

    /** The started kit of that class, or null. */
    public static synchronized <T extends Kit> T getKit(Class<T> kitClass) {
        return singleton == null ? null : kitClass.cast(singleton.find(kitClass));
    }

    public synchronized List<Kit> getKits() { return Collections.unmodifiableList(new ArrayList<>(kits)); }

    private Kit find(Class<?> kitClass) {
        for (Kit kit : kits) if (kit.getClass() == kitClass) return kit;
        return null;
    }
}
