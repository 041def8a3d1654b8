/*
 * Declares the application-wide graph. Two methods hand out the CynoVioApplication and a
 * CoroutineContextProvider. A set of inject overloads fill in the dependencies of activities,
 * fragments, a view, services, a worker, a receiver and converters. Two plus methods open child
 * components, one from a UserModule and one from a ResetPasswordModule.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.ChatMessageTimeFormat;
import com.valnotix.wiw.chat.services.ChatImageWorker;
import com.valnotix.wiw.data.WorkchatConverters;
import com.valnotix.wiw.data.user.UserConverters;
import com.valnotix.wiw.fcm.RegistrationIntentService;
import com.valnotix.wiw.launch.LaunchActivity;
import com.valnotix.wiw.login.resetpassword.ResetPasswordComponent;
import com.valnotix.wiw.login.resetpassword.ResetPasswordModule;
import com.valnotix.wiw.rippling.RipplingReactActivity;
import com.valnotix.wiw.services.OpenShiftIntentService;
import com.valnotix.wiw.services.SwapDropIntentService;
import com.valnotix.wiw.services.UserIntentService;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakAlarmReceiver;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakJobIntentService;
import com.valnotix.wiw.ui.login.fragment.EnvironmentChoiceFragment;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

public interface ApplicationComponent {

  CynoVioApplication app();

  /**
   * Lets any holder of the component reach the coroutine context source directly, without being
   * injected.
   */
  CoroutineContextProvider contextProvider();

  /**
   * Each inject overload is chosen by the argument's compile-time type. A caller must pass a
   * reference typed as one of the listed classes, or the call will not compile.
   */
  void inject(CynoVioApplication app);

  void inject(com.valnotix.wiw.ui.account.AccountsActivity activity);

  void inject(com.valnotix.wiw.ui.widget.EnvironmentLabelView view);

  void inject(com.valnotix.wiw.ui.account.fragment.FindWorkplaceFragment fragment);

  void inject(com.valnotix.wiw.ui.workplaces.CreateWorkplaceConfirmDialogFragment fragment);

  void inject(com.valnotix.wiw.ui.user.fragment.UserDetailTaskFragment fragment);

  void inject(ChatMessageTimeFormat chatMessageTimeFormat);

  void inject(ChatImageWorker chatImageWorker);

  void inject(com.valnotix.wiw.chat.services.ChatImageIntentService chatImageIntentService);

  void inject(WorkchatConverters workchatConverters);

  void inject(UserConverters userConverters);

  void inject(RegistrationIntentService registrationIntentService);

  void inject(LaunchActivity activity);

  void inject(com.valnotix.wiw.ui.chat.conversation.NewConversationFragment fragment);

  void inject(com.valnotix.wiw.ui.chat.ChatImageActivity activity);

  void inject(RipplingReactActivity activity);

  void inject(OpenShiftIntentService openShiftIntentService);

  void inject(SwapDropIntentService swapDropIntentService);

  void inject(UserIntentService userIntentService);

  void inject(ScheduledBreakAlarmReceiver scheduledBreakAlarmReceiver);

  void inject(ScheduledBreakJobIntentService scheduledBreakJobIntentService);

  void inject(EnvironmentChoiceFragment environmentChoiceFragment);

  /**
   * Returns a child component built around the given UserModule. Both plus methods share a name,
   * so the type of the module argument picks the overload.
   */
  UserComponent plus(UserModule userModule);

  ResetPasswordComponent plus(ResetPasswordModule module);
}
