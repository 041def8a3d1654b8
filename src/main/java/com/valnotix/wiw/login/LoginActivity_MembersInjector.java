/*
 * Fills the injectable fields of a LoginActivity, first the presenter factory declared by its base
 * activity, through the base class injector, and then the activity's own presenter field.
 */
package com.valnotix.wiw.login;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector {
   private final Provider presenterFactoryProvider;

   private final Provider presenterProvider;

   // Entry point of the raw MembersInjector interface
   public void injectMembers(Object instance) {
      // Passing anything that is not a LoginActivity fails this cast with a ClassCastException.
      injectMembers((LoginActivity)instance);
   }

   public LoginActivity_MembersInjector(Provider presenterFactoryProvider, Provider presenterProvider) {
      this.presenterFactoryProvider = presenterFactoryProvider;
      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector create(Provider presenterFactoryProvider, Provider presenterProvider) {
      return new LoginActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
   }

   /**
    * The base-class field is set before the subclass field, and both values are fetched from their
    * providers on each call.
    */
   public void injectMembers(LoginActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, (BaseAppCompatPresenterFactory)this.presenterFactoryProvider.get());
      injectPresenter(instance, (LoginPresenter)this.presenterProvider.get());
   }

   /**
    * Writes the field directly, so presenter must stay visible within this package; making it
    * private would break this method.
    */
   public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
      instance.presenter = presenter;
   }
}
