/*
 * Abstract base for activity lifecycle callbacks. It holds the EventAdder passed to its
 * constructor and a logger tagged "lifecycle". Page tagging, URL lookup and the started and
 * resumed handlers are left to subclasses.
 */
package com.bravemex.core;

import android.app.Activity;
import android.app.Application;

import com.bravemex.core.util.logging.Logger;
import com.bravemex.core.util.logging.TaggedLogger;

public abstract class BaseApplicationLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    protected EventAdder eventAdder;
    protected Logger logger = new TaggedLogger("lifecycle");

    protected BaseApplicationLifecycleObserver(EventAdder eventAdder) {
        this.eventAdder = eventAdder;
    }

    /**
     * Per-activity URL lookup, visible to subclasses only.
     */
    protected abstract String getUrl(Activity activity);
    abstract public void tagPage(String tag);
    abstract public String getUrl();
    @Override
    abstract public void onActivityResumed(Activity activity);
    @Override
    abstract public void onActivityStarted(Activity activity);
    abstract public void onActivityResumedAfterInactivity();
}
