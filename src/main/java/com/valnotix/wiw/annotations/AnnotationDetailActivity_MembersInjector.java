/*
 * Fills the two injected fields of an AnnotationDetailActivity. injectMembers first sets the
 * presenter factory that belongs to the base activity, through that class's injector, and then
 * sets this activity's own AnnotationDetailPresenter. Each call takes a value from both providers.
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
public final class AnnotationDetailActivity_MembersInjector implements MembersInjector<AnnotationDetailActivity> {
  // Feeds the base-class field; this injector never assigns that field itself.
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AnnotationDetailPresenter> presenterProvider;

  public AnnotationDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnnotationDetailPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  // Stores the providers only; no presenter is requested until injectMembers.
  public static MembersInjector<AnnotationDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AnnotationDetailPresenter> presenterProvider) {
    return new AnnotationDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AnnotationDetailActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AnnotationDetailActivity instance,
      AnnotationDetailPresenter presenter) {
    // Assigned directly, so the presenter field must remain non-private and package-visible.
    instance.presenter = presenter;
  }
}
