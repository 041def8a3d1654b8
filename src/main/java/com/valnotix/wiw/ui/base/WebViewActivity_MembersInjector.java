/*
 * Dagger members injector for WebViewActivity. It holds a provider of the base application, and on
 * injectMembers it fetches one instance from that provider and assigns it to the activity's
 * baseApp field.
 */
package com.valnotix.wiw.ui.base;

import com.cynovio.core.app.CynoVioBaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<CynoVioBaseApplication> baseAppProvider;

  public WebViewActivity_MembersInjector(Provider<CynoVioBaseApplication> baseAppProvider) {
    this.baseAppProvider = baseAppProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<CynoVioBaseApplication> baseAppProvider) {
    return new WebViewActivity_MembersInjector(baseAppProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // get() is called once for each injection, so the provider's scope decides whether activities
    // share one application object.
    injectBaseApp(instance, baseAppProvider.get());
  }

  public static void injectBaseApp(WebViewActivity instance,
      CynoVioBaseApplication baseApp) {
    instance.baseApp = baseApp;
  }
}
