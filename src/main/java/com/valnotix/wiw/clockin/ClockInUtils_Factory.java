/*
 * Provides ClockInUtils through its no-argument constructor. The factory itself is a single shared
 * instance, and each get() creates a new ClockInUtils.
 */
package com.valnotix.wiw.clockin;

import dagger.internal.Provider;

public final class ClockInUtils_Factory implements Provider<ClockInUtils> {
  @Override
  public ClockInUtils get() {
    return newInstance();
  }

  public static ClockInUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClockInUtils newInstance() {
    return new ClockInUtils();
  }

  /**
   * The holder class loads on first access to INSTANCE, so create() builds the factory lazily.
   * Class initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    static final ClockInUtils_Factory INSTANCE = new ClockInUtils_Factory();
  }
}
