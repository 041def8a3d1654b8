package com.valnotix.wiw.di;

import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodComponent;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodModule;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayComponent;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayModule;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryComponent;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryModule;
import com.valnotix.wiw.attendance.paystubs.PaychecksListComponent;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailComponent;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailModule;
import com.valnotix.wiw.attendance.paystubs.PaystubsListModule;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemComponent;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemModule;
import com.valnotix.wiw.employee.EmployeeDetailEditableComponent;
import com.valnotix.wiw.employee.EmployeeDetailEditableModule;
import com.valnotix.wiw.employee.management.EmployeeDetailComponent;
import com.valnotix.wiw.employee.management.EmployeeDetailModule;
import com.valnotix.wiw.employee.management.EmployeeListComponent;
import com.valnotix.wiw.employee.management.EmployeeListModule;
import com.valnotix.wiw.employee.picker.EmployeePickerComponent;
import com.valnotix.wiw.employee.picker.EmployeePickerModule;
import com.valnotix.wiw.feedback.FeedbackFormComponent;
import com.valnotix.wiw.feedback.FeedbackFormModule;
import com.valnotix.wiw.itempicker.ItemPickerComponent;
import com.valnotix.wiw.itempicker.ItemPickerModule;
import com.valnotix.wiw.login.LoginComponent;
import com.valnotix.wiw.login.LoginModule;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordComponent;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordModule;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailComponent;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailModule;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordComponent;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordModule;
import com.valnotix.wiw.mfa.MfaConfigurationComponent;
import com.valnotix.wiw.mfa.MfaConfigurationModule;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupComponent;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupModule;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingComponent;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingModule;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeComponent;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeModule;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingComponent;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingModule;
import com.valnotix.wiw.ondemandpay.OnDemandPayComponent;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule;
import com.valnotix.wiw.positions.PositionCreateUpdateComponent;
import com.valnotix.wiw.positions.PositionCreateUpdateModule;
import com.valnotix.wiw.positions.PositionDetailComponent;
import com.valnotix.wiw.positions.PositionDetailModule;
import com.valnotix.wiw.positions.PositionListComponent;
import com.valnotix.wiw.positions.PositionListModule;
import com.valnotix.wiw.registration.RegistrationComponent;
import com.valnotix.wiw.registration.RegistrationModule;
import com.valnotix.wiw.requests.conversations.ConversationsComponent;
import com.valnotix.wiw.requests.conversations.ConversationsModule;
import com.valnotix.wiw.requests.create.CreateRequestComponent;
import com.valnotix.wiw.requests.create.CreateRequestModule;
import com.valnotix.wiw.requests.create.ShiftDropCreateComponent;
import com.valnotix.wiw.requests.create.ShiftDropCreateModule;
import com.valnotix.wiw.requests.create.ShiftSwapCreateComponent;
import com.valnotix.wiw.requests.create.ShiftSwapCreateModule;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItemComponent;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItemModule;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItemComponent;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItemModule;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailComponent;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailModule;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailComponent;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailComponent;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailModule;
import com.valnotix.wiw.requests.list.RequestsListComponent;
import com.valnotix.wiw.requests.list.RequestsListModule;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationComponent;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardComponent;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardModule;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateComponent;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateModule;
import com.valnotix.wiw.schedules.detail.ScheduleDetailComponent;
import com.valnotix.wiw.schedules.detail.ScheduleDetailModule;
import com.valnotix.wiw.schedules.list.ScheduleListComponent;
import com.valnotix.wiw.schedules.list.ScheduleListModule;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateComponent;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateModule;
import com.valnotix.wiw.shift.openshift.EligibleEmployeeModule;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesComponent;
import com.valnotix.wiw.shift.read.ShiftDetailComponent;
import com.valnotix.wiw.shift.read.ShiftDetailModule;
import com.valnotix.wiw.sites.SiteCreateUpdateComponent;
import com.valnotix.wiw.sites.SiteCreateUpdateModule;
import com.valnotix.wiw.sites.SiteDetailComponent;
import com.valnotix.wiw.sites.SiteDetailModule;
import com.valnotix.wiw.sites.SiteListComponent;
import com.valnotix.wiw.sites.SiteListModule;
import com.valnotix.wiw.tags.TagCreateUpdateComponent;
import com.valnotix.wiw.tags.TagCreateUpdateModule;
import com.valnotix.wiw.tags.TagListComponent;
import com.valnotix.wiw.tags.TagListModule;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateComponent;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateModule;
import com.valnotix.wiw.tasks.management.TaskListComponent;
import com.valnotix.wiw.tasks.management.TaskListModule;
import com.valnotix.wiw.workchat.ChannelListComponent;
import com.valnotix.wiw.workchat.ChannelListModule;
import com.valnotix.wiw.workchat.StreamChannelDetailComponent;
import com.valnotix.wiw.workchat.StreamChannelDetailModule;
import com.valnotix.wiw.workchat.StreamChannelListComponent;
import com.valnotix.wiw.workchat.StreamChannelListModule;
import com.valnotix.wiw.workchat.StreamSelectMembersComponent;
import com.valnotix.wiw.workchat.StreamSelectMembersModule;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersComponent;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersModule;
import dagger.internal.Preconditions;

/**
 * Nested implementation classes live inside this outer class. The user-level one below hands every
 * feature subcomponent the same application and user instances it holds.
 */
public final class DaggerApplicationComponent {
  // User-scoped component; each plus(...) builds a feature subcomponent.
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Shared application-level parent. Every subcomponent built here receives this exact
     * reference, so all of them resolve application bindings through one object.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Alias for this instance, passed as the user-level parent to each subcomponent. Children
     * therefore resolve user bindings through this same object, not through a separate one.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * Overloads of plus are told apart only by the static type of the module argument, so each
     * feature needs its own module class. A bare plus(null) does not compile because the call is
     * ambiguous.
     */
    @Override
    public HoursAndPayComponent plus(HoursAndPayModule module) {
      // The check runs before construction, so a null module fails here with a
      // NullPointerException. No subcomponent is ever created without its module.
      Preconditions.checkNotNull(module);
      // Each call creates a new subcomponent and nothing is cached. Two calls with equal modules
      // still give two independent instances that share only the two parents.
      return new HoursAndPayComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public CurrentPayPeriodComponent plus(CurrentPayPeriodModule module) {
      Preconditions.checkNotNull(module);
      return new CurrentPayPeriodComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public PaystubDetailComponent plus(PaystubDetailModule module) {
      Preconditions.checkNotNull(module);
      return new PaystubDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public PaycheckSummaryComponent plus(PaycheckSummaryModule module) {
      Preconditions.checkNotNull(module);
      return new PaycheckSummaryComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    /**
     * The module and component names differ here. Callers must pass a PaystubsListModule to get a
     * PaychecksListComponent.
     */
    @Override
    public PaychecksListComponent plus(PaystubsListModule module) {
      Preconditions.checkNotNull(module);
      return new PaychecksListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    /**
     * Step-up authentication features are created through this user component like the rest, so
     * they receive the same user-level parent.
     */
    @Override
    public StepUpAuthPasswordComponent plus(StepUpAuthPasswordModule module) {
      Preconditions.checkNotNull(module);
      return new StepUpAuthPasswordComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public StepUpAuthEmailComponent plus(StepUpAuthEmailModule module) {
      Preconditions.checkNotNull(module);
      return new StepUpAuthEmailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ShiftConfirmationComponent plus(ShiftConfirmationModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftConfirmationComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MyScheduleCardComponent plus(MyScheduleCardModule module) {
      Preconditions.checkNotNull(module);
      return new MyScheduleCardComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public CreateRequestComponent plus(CreateRequestModule module) {
      Preconditions.checkNotNull(module);
      return new CreateRequestComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MyTimesheetDashItemComponent plus(MyTimesheetDashItemModule module) {
      Preconditions.checkNotNull(module);
      return new MyTimesheetDashItemComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ShiftRequestsDashboardItemComponent plus(ShiftRequestsDashboardItemModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftRequestsDashboardItemComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public TimeOffRequestsDashboardItemComponent plus(TimeOffRequestsDashboardItemModule module) {
      Preconditions.checkNotNull(module);
      return new TimeOffRequestsDashboardItemComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public RequestsListComponent plus(RequestsListModule module) {
      Preconditions.checkNotNull(module);
      return new RequestsListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public TimeOffRequestDetailComponent plus(TimeOffRequestDetailModule module) {
      Preconditions.checkNotNull(module);
      return new TimeOffRequestDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ShiftRequestDetailComponent plus(ShiftRequestDetailModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftRequestDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public OpenShiftRequestDetailComponent plus(OpenShiftRequestDetailModule module) {
      Preconditions.checkNotNull(module);
      return new OpenShiftRequestDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ConversationsComponent plus(ConversationsModule module) {
      Preconditions.checkNotNull(module);
      return new ConversationsComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ShiftDropCreateComponent plus(ShiftDropCreateModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftDropCreateComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ShiftSwapCreateComponent plus(ShiftSwapCreateModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftSwapCreateComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ShiftCreateUpdateComponent plus(ShiftCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ShiftDetailComponent plus(ShiftDetailModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public EmployeePickerComponent plus(EmployeePickerModule module) {
      Preconditions.checkNotNull(module);
      return new EmployeePickerComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    /**
     * The module name is singular while the component name is plural. The overload is selected by
     * the EligibleEmployeeModule type.
     */
    @Override
    public EligibleEmployeesComponent plus(EligibleEmployeeModule module) {
      Preconditions.checkNotNull(module);
      return new EligibleEmployeesComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public FeedbackFormComponent plus(FeedbackFormModule module) {
      Preconditions.checkNotNull(module);
      return new FeedbackFormComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    /**
     * The MFA setup, verification and configuration features are built here as well. Each one
     * receives this user component as its parent.
     */
    @Override
    public MfaAuthenticatorSetupComponent plus(MfaAuthenticatorSetupModule module) {
      Preconditions.checkNotNull(module);
      return new MfaAuthenticatorSetupComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MfaVerifyCodeLoadingComponent plus(MfaVerifyCodeLoadingModule module) {
      Preconditions.checkNotNull(module);
      return new MfaVerifyCodeLoadingComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MfaSmsSetupLoadingComponent plus(MfaSmsSetupLoadingModule module) {
      Preconditions.checkNotNull(module);
      return new MfaSmsSetupLoadingComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MfaConfigurationComponent plus(MfaConfigurationModule module) {
      Preconditions.checkNotNull(module);
      return new MfaConfigurationComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    /**
     * Login, password reset, registration and login-code verification are also reached through
     * this user component. An instance of it must exist before any of these can be built.
     */
    @Override
    public LoginComponent plus(LoginModule module) {
      Preconditions.checkNotNull(module);
      return new LoginComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ForgotPasswordComponent plus(ForgotPasswordModule module) {
      Preconditions.checkNotNull(module);
      return new ForgotPasswordComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public RegistrationComponent plus(RegistrationModule module) {
      Preconditions.checkNotNull(module);
      return new RegistrationComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MfaVerifyLoginCodeComponent plus(MfaVerifyLoginCodeModule module) {
      Preconditions.checkNotNull(module);
      return new MfaVerifyLoginCodeComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public TaskListComponent plus(TaskListModule module) {
      Preconditions.checkNotNull(module);
      return new TaskListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public TaskCreateUpdateComponent plus(TaskCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new TaskCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public SiteDetailComponent plus(SiteDetailModule module) {
      Preconditions.checkNotNull(module);
      return new SiteDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public SiteCreateUpdateComponent plus(SiteCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new SiteCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public SiteListComponent plus(SiteListModule module) {
      Preconditions.checkNotNull(module);
      return new SiteListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public TagListComponent plus(TagListModule module) {
      Preconditions.checkNotNull(module);
      return new TagListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public TagCreateUpdateComponent plus(TagCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new TagCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public EmployeeListComponent plus(EmployeeListModule module) {
      Preconditions.checkNotNull(module);
      return new EmployeeListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public EmployeeDetailComponent plus(EmployeeDetailModule module) {
      Preconditions.checkNotNull(module);
      return new EmployeeDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public EmployeeDetailEditableComponent plus(EmployeeDetailEditableModule module) {
      Preconditions.checkNotNull(module);
      return new EmployeeDetailEditableComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ScheduleListComponent plus(ScheduleListModule module) {
      Preconditions.checkNotNull(module);
      return new ScheduleListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ScheduleDetailComponent plus(ScheduleDetailModule module) {
      Preconditions.checkNotNull(module);
      return new ScheduleDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ScheduleCreateUpdateComponent plus(ScheduleCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new ScheduleCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public PositionListComponent plus(PositionListModule module) {
      Preconditions.checkNotNull(module);
      return new PositionListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public PositionDetailComponent plus(PositionDetailModule module) {
      Preconditions.checkNotNull(module);
      return new PositionDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public PositionCreateUpdateComponent plus(PositionCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new PositionCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ItemPickerComponent plus(ItemPickerModule module) {
      Preconditions.checkNotNull(module);
      return new ItemPickerComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public OnDemandPayComponent plus(OnDemandPayModule module) {
      Preconditions.checkNotNull(module);
      return new OnDemandPayComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ChannelListComponent plus(ChannelListModule module) {
      Preconditions.checkNotNull(module);
      return new ChannelListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    /**
     * The channel list comes in two forms, ChannelListComponent and StreamChannelListComponent.
     * Each has its own module type, so the module passed decides which one the caller gets.
     */
    @Override
    public StreamChannelListComponent plus(StreamChannelListModule module) {
      Preconditions.checkNotNull(module);
      return new StreamChannelListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public StreamChannelDetailComponent plus(StreamChannelDetailModule module) {
      Preconditions.checkNotNull(module);
      return new StreamChannelDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public StreamWorkChatViewMembersComponent plus(StreamWorkChatViewMembersModule module) {
      Preconditions.checkNotNull(module);
      return new StreamWorkChatViewMembersComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public StreamSelectMembersComponent plus(StreamSelectMembersModule module) {
      Preconditions.checkNotNull(module);
      return new StreamSelectMembersComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }
  }
}
