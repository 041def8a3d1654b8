/*
 * Provides WorkChatPreferences, built from the application on each call, and the shared
 * PhoneNumberUtil instance that the library's getInstance returns.
 */
package com.valnotix.wiw.di;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatPreferences;

public class UtilitiesModule {

  public WorkChatPreferences providesWorkchatPreferences(CynoVioApplication app) {
    return new WorkChatPreferences(app);
  }

  public PhoneNumberUtil providePhoneNumberUtil() {
    return PhoneNumberUtil.getInstance();
  }
}
