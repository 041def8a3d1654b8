/*
 * Fills the apiEnvironment field of a ShiftConflictAndProjectedImpactDialogFragment from a stored
 * Dagger Provider. The work is split in two steps. injectMembers resolves the provider at
 * injection time, and the static injectApiEnvironment only performs the assignment, so it can be
 * used on its own with a ready value.
 */
package com.valnotix.wiw.employee.overtime;

import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftConflictAndProjectedImpactDialogFragment_MembersInjector implements MembersInjector<ShiftConflictAndProjectedImpactDialogFragment> {
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ShiftConflictAndProjectedImpactDialogFragment_MembersInjector(
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  public static MembersInjector<ShiftConflictAndProjectedImpactDialogFragment> create(
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ShiftConflictAndProjectedImpactDialogFragment_MembersInjector(apiEnvironmentProvider);
  }

  @Override
  public void injectMembers(ShiftConflictAndProjectedImpactDialogFragment instance) {
    // The provider is asked at injection time, not in the constructor, so creating the injector
    // has no effect on the object graph.
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  public static void injectApiEnvironment(ShiftConflictAndProjectedImpactDialogFragment instance,
      APIEnvironment apiEnvironment) {
    // The value is written with no null check, so a null from the provider is stored as given.
    instance.apiEnvironment = apiEnvironment;
  }
}
