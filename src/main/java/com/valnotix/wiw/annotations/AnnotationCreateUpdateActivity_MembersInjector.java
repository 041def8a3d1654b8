/*
 * Fills the two injected fields of an AnnotationCreateUpdateActivity: the presenter factory
 * declared on the shared base activity and the activity's own presenter. injectMembers takes one
 * value from each provider per call and assigns them in that order, the base field first.
 */
package com.valnotix.wiw.annotations;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnnotationCreateUpdateActivity_MembersInjector implements MembersInjector<AnnotationCreateUpdateActivity> {
  // Source for the base-class field, which is written through
  // BaseAppCompatActivity_MembersInjector rather than here.
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AnnotationCreateUpdatePresenter> presenterProvider;

  public AnnotationCreateUpdateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnnotationCreateUpdatePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  // Only wraps the providers; nothing is fetched from them until injectMembers runs.
  public static MembersInjector<AnnotationCreateUpdateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnnotationCreateUpdatePresenter> presenterProvider) {
    return new AnnotationCreateUpdateActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AnnotationCreateUpdateActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AnnotationCreateUpdateActivity instance,
      AnnotationCreateUpdatePresenter presenter) {
    // Direct assignment, so presenter must stay non-private and visible in this package.
    instance.presenter = presenter;
  }
}
