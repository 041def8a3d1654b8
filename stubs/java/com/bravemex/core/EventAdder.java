// Stand-in for the session-replay SDK's EventAdder type (the rest of that SDK is not in the tree and not served).
// The in-tree class that compiles against it (BaseApplicationLifecycleObserver) only stores it, so it declares no
// members; the SDK's event sink methods are called only by classes that stay out of the build.
package com.bravemex.core;

public interface EventAdder {
}
