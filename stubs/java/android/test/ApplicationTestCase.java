// Stand-in for android.test.ApplicationTestCase (the deprecated android.test library, in no Maven artifact and not in android-all): creates the Application under test in this process; holds only the members this project calls.
package android.test;

import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;

/**
 * Creates an instance of the application class under test, attached to the test's Context (or, when
 * none was set, to the running application's), and calls its onCreate.
 */
public abstract class ApplicationTestCase<T extends Application> extends AndroidTestCase {
    private final Class<T> mApplicationClass;
    private T mApplication;
    private boolean mCreated;

    public ApplicationTestCase(Class<T> applicationClass) {
        mApplicationClass = applicationClass;
    }

    public T getApplication() {
        return mApplication;
    }

    @SuppressWarnings("unchecked")
    protected final void createApplication() {
        assertFalse(mCreated);
        Context context = getContext() != null ? getContext() : ActivityThread.currentApplication();
        if (context == null) {
            throw new IllegalStateException("No Context to create " + mApplicationClass.getName() + " in; call setContext first");
        }
        try {
            mApplication = (T) Instrumentation.newApplication(mApplicationClass, context);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create " + mApplicationClass.getName(), e);
        }
        mApplication.onCreate();
        mCreated = true;
    }

    protected final void terminateApplication() {
        if (mCreated) {
            mApplication.onTerminate();
        }
    }

    @Override
    protected void tearDown() throws Exception {
        terminateApplication();
        mApplication = null;
        super.tearDown();
    }
}
