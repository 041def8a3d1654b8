/*
 * Declares the AuthScope-annotated interface that hands out feature components and fills in
 * objects that already exist. It exposes two accessors, one for an LDClientFactory and one for a
 * set of Room databases. Many plus overloads each take a module object and return the component
 * paired with it. Many void inject overloads each take an existing object of one class and return
 * nothing. Every plus and every inject shares a name, so Java tells them apart only by the
 * compile-time type of the single argument, and each module type or target type can appear at most
 * once. The interface keeps no state, so whatever implements it decides what each call builds or
 * writes.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.AboutWiwActivity;
import com.valnotix.wiw.DbLoggingWorker;
import com.valnotix.wiw.EnvironmentDebugActivity;
import com.valnotix.wiw.LogoutIntentService;
import com.valnotix.wiw.MercuryDebugLoggingIntentService;
import com.valnotix.wiw.SingleScheduleFilterSelectionWorker;
import com.valnotix.wiw.absences.AbsenceDetailComponent;
import com.valnotix.wiw.absences.AbsenceDetailModule;
import com.valnotix.wiw.absences.AbsenceListComponent;
import com.valnotix.wiw.absences.AbsenceListModule;
import com.valnotix.wiw.absences.GetShiftCoveredBottomSheet;
import com.valnotix.wiw.absences.ReportAbsenceModalComponent;
import com.valnotix.wiw.absences.ReportAbsenceModalModule;
import com.valnotix.wiw.absences.data.AbsenceTypeConverters;
import com.valnotix.wiw.account.AccountTypeConverters;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateComponent;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateModule;
import com.valnotix.wiw.annotations.AnnotationDetailComponent;
import com.valnotix.wiw.annotations.AnnotationDetailModule;
import com.valnotix.wiw.announcement.AppAnnouncementFragment;
import com.valnotix.wiw.announcement.RipplingAnnouncementComponent;
import com.valnotix.wiw.announcement.RipplingAnnouncementModule;
import com.valnotix.wiw.announcement.RipplingMigrationDashboardItem;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollListComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollListModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryModule;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingComponent;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingModule;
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
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryComponent;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryModule;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailComponent;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailModule;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListComponent;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListModule;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditComponent;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditModule;
import com.valnotix.wiw.availability.AvailabilityActivityComponent;
import com.valnotix.wiw.availability.AvailabilityActivityModule;
import com.valnotix.wiw.availability.AvailabilityDashItemComponent;
import com.valnotix.wiw.availability.AvailabilityDashItemModule;
import com.valnotix.wiw.availability.edit.AvailabilityEditComponent;
import com.valnotix.wiw.availability.edit.AvailabilityEditModule;
import com.valnotix.wiw.availability.read.AvailabilityReadOnlyFragment;
import com.valnotix.wiw.chat.services.ParticipantsCacheWorker;
import com.valnotix.wiw.chat.services.WorkChatCacheWorker;
import com.valnotix.wiw.clockin.ClockInBottomSheetComponent;
import com.valnotix.wiw.clockin.ClockInBottomSheetModule;
import com.valnotix.wiw.clockin.ClockInModule;
import com.valnotix.wiw.clockin.ClockOutComponent;
import com.valnotix.wiw.clockin.ClockOutModule;
import com.valnotix.wiw.clockin.EmployeeActivityBottomSheet;
import com.valnotix.wiw.clockin.EmployeeActivityListComponent;
import com.valnotix.wiw.clockin.EmployeeActivityListModule;
import com.valnotix.wiw.clockin.LegacyClockInComponent;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticeBottomSheet;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesComponent;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesModule;
import com.valnotix.wiw.clockin.button.ClockinButtonComponent;
import com.valnotix.wiw.clockin.button.ClockinButtonModule;
import com.valnotix.wiw.clockin.fragment.ClockInErrorComponent;
import com.valnotix.wiw.clockin.fragment.ClockInErrorModule;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorComponent;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorModule;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionComponent;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionModule;
import com.valnotix.wiw.clockin.fragment.ShiftClockInComponent;
import com.valnotix.wiw.clockin.fragment.ShiftClockInModule;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutComponent;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutModule;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionComponent;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionModule;
import com.valnotix.wiw.clockin.fragment.StartBreakComponent;
import com.valnotix.wiw.clockin.fragment.StartBreakModule;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionComponent;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionModule;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInComponent;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInModule;
import com.valnotix.wiw.data.RefreshV2ApiWorker;
import com.valnotix.wiw.data.RefreshV3ApiWorker;
import com.valnotix.wiw.data.account.RefreshAccountWorker;
import com.valnotix.wiw.data.account.RefreshCurrentUserWorker;
import com.valnotix.wiw.data.annotations.AnnotationTypeConverters;
import com.valnotix.wiw.data.hire.HireApplicationConverters;
import com.valnotix.wiw.data.meta.MetaDataConverters;
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment;
import com.valnotix.wiw.data.shifts.ShiftsTypeConverters;
import com.valnotix.wiw.documents.DocumentsActivity;
import com.valnotix.wiw.employee.EmployeeDetailEditableComponent;
import com.valnotix.wiw.employee.EmployeeDetailEditableModule;
import com.valnotix.wiw.employee.management.EmployeeDetailComponent;
import com.valnotix.wiw.employee.management.EmployeeDetailModule;
import com.valnotix.wiw.employee.management.EmployeeListComponent;
import com.valnotix.wiw.employee.management.EmployeeListModule;
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.OpenShiftProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.SwapProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.picker.EmployeePickerComponent;
import com.valnotix.wiw.employee.picker.EmployeePickerModule;
import com.valnotix.wiw.fcm.FcmListenerService;
import com.valnotix.wiw.fcm.NotificationHandlerActivity;
import com.valnotix.wiw.featurewall.FeatureWallFragment;
import com.valnotix.wiw.feedback.FeedbackFormComponent;
import com.valnotix.wiw.feedback.FeedbackFormModule;
import com.valnotix.wiw.guidedsetup.EmployeeOnboardingDashboardItem;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddUserComponent;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddUserModule;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddYourTeamComponent;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddYourTeamModule;
import com.valnotix.wiw.guidedsetup.GuidedScheduleCreateShiftTemplateComponent;
import com.valnotix.wiw.guidedsetup.GuidedScheduleCreateShiftTemplateModule;
import com.valnotix.wiw.guidedsetup.GuidedSchedulePositionsComponent;
import com.valnotix.wiw.guidedsetup.GuidedSchedulePositionsModule;
import com.valnotix.wiw.guidedsetup.GuidedScheduleSetupActivity;
import com.valnotix.wiw.guidedsetup.GuidedScheduleSetupDashboardItem;
import com.valnotix.wiw.guidedsetup.GuidedScheduleShiftTemplatesComponent;
import com.valnotix.wiw.guidedsetup.GuidedScheduleShiftTemplatesModule;
import com.valnotix.wiw.guidedsetup.GuidedScheduleWelcomeSchedulerDialogFragment;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsComponent;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsModule;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportReviewDataComponent;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportReviewDataModule;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedSetupAutoImportEditObjectDialogFragment;
import com.valnotix.wiw.integrations.RipplingIntegrationStatusWorker;
import com.valnotix.wiw.invite.AcceptInviteComponent;
import com.valnotix.wiw.invite.AcceptInviteModule;
import com.valnotix.wiw.itempicker.ItemPickerComponent;
import com.valnotix.wiw.itempicker.ItemPickerModule;
import com.valnotix.wiw.launch.HomeActivity;
import com.valnotix.wiw.launch.NewTermsOfServiceComponent;
import com.valnotix.wiw.launch.NewTermsOfServiceModule;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.valnotix.wiw.login.LoginComponent;
import com.valnotix.wiw.login.LoginModule;
import com.valnotix.wiw.login.logintoken.RefreshLoginTokenWorker;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordComponent;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordModule;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailComponent;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailModule;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordComponent;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordModule;
import com.valnotix.wiw.mfa.MfaConfigurationComponent;
import com.valnotix.wiw.mfa.MfaConfigurationModule;
import com.valnotix.wiw.mfa.MfaOptionsActivity;
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupComponent;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupModule;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingComponent;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingModule;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeComponent;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeModule;
import com.valnotix.wiw.mfa.sms.MfaSmsActivity;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingComponent;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingModule;
import com.valnotix.wiw.missedpunch.MissedPunchComponent;
import com.valnotix.wiw.missedpunch.MissedPunchModule;
import com.valnotix.wiw.myhours.AverageHoursComponent;
import com.valnotix.wiw.myhours.AverageHoursModule;
import com.valnotix.wiw.navigation.more.MoreNavigationComponent;
import com.valnotix.wiw.navigation.more.MoreNavigationModule;
import com.valnotix.wiw.onboarding.PromoteWebFragment;
import com.valnotix.wiw.onboarding.fre.OnboardingComponent;
import com.valnotix.wiw.onboarding.fre.OnboardingModule;
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesComponent;
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesModule;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsComponent;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsModule;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersComponent;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersModule;
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsComponent;
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsModule;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredComponent;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredModule;
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizeComponent;
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizeModule;
import com.valnotix.wiw.ondemandpay.OnDemandPayComponent;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule;
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity;
import com.valnotix.wiw.permissions.AskPermissionDialogFragment;
import com.valnotix.wiw.positions.PositionCreateUpdateComponent;
import com.valnotix.wiw.positions.PositionCreateUpdateModule;
import com.valnotix.wiw.positions.PositionDetailComponent;
import com.valnotix.wiw.positions.PositionDetailModule;
import com.valnotix.wiw.positions.PositionListComponent;
import com.valnotix.wiw.positions.PositionListModule;
import com.valnotix.wiw.registration.FindInviteComponent;
import com.valnotix.wiw.registration.FindInviteModule;
import com.valnotix.wiw.registration.InviteLookupResultActivity;
import com.valnotix.wiw.registration.InviteNotFoundDialogFragment;
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity;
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
import com.valnotix.wiw.requests.detail.DropShiftsSuccessDialogFragment;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailComponent;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailModule;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailComponent;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule;
import com.valnotix.wiw.requests.detail.SwapShiftsSuccessDialogFragment;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailComponent;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailModule;
import com.valnotix.wiw.requests.filtering.RequestFiltersComponent;
import com.valnotix.wiw.requests.filtering.RequestFiltersModule;
import com.valnotix.wiw.requests.list.RequestsListComponent;
import com.valnotix.wiw.requests.list.RequestsListModule;
import com.valnotix.wiw.rippling.RipplingFindOutMoreActivity;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationComponent;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersComponent;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersModule;
import com.valnotix.wiw.scheduler.filters.TagPickerHeadsUpDialogFragment;
import com.valnotix.wiw.scheduler.schedule.AddShiftDialogFragment;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardComponent;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardModule;
import com.valnotix.wiw.scheduler.schedule.SchedulerComponent;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateComponent;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateModule;
import com.valnotix.wiw.schedules.detail.ScheduleDetailComponent;
import com.valnotix.wiw.schedules.detail.ScheduleDetailModule;
import com.valnotix.wiw.schedules.list.ScheduleListComponent;
import com.valnotix.wiw.schedules.list.ScheduleListModule;
import com.valnotix.wiw.services.RequestIntentService;
import com.valnotix.wiw.shift.assign.AssignToComponent;
import com.valnotix.wiw.shift.assign.AssignToModule;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateComponent;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateModule;
import com.valnotix.wiw.shift.openshift.EligibleEmployeeModule;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesComponent;
import com.valnotix.wiw.shift.read.SendShiftReminderComponent;
import com.valnotix.wiw.shift.read.SendShiftReminderModule;
import com.valnotix.wiw.shift.read.ShiftDetailComponent;
import com.valnotix.wiw.shift.read.ShiftDetailModule;
import com.valnotix.wiw.shiftbreaks.BreakAttestationComponent;
import com.valnotix.wiw.shiftbreaks.BreakAttestationModule;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateComponent;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateModule;
import com.valnotix.wiw.shiftbreaks.ShiftBreakComponent;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateComponent;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateModule;
import com.valnotix.wiw.shiftbreaks.ShiftBreakModule;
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
import com.valnotix.wiw.tasks.TasksComponent;
import com.valnotix.wiw.tasks.TasksModule;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateComponent;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateModule;
import com.valnotix.wiw.tasks.management.TaskListComponent;
import com.valnotix.wiw.tasks.management.TaskListModule;
import com.valnotix.wiw.tasks.services.CheckTasksCompletedIntentService;
import com.valnotix.wiw.trialawareness.TrialAwarenessDashboardItem;
import com.valnotix.wiw.trialawareness.TrialAwarenessStatusActivity;
import com.valnotix.wiw.ui.BaseAppCompatComponent;
import com.valnotix.wiw.ui.BaseAppCompatModule;
import com.valnotix.wiw.ui.LocalFlagView;
import com.valnotix.wiw.ui.NetworkAwareActivity;
import com.valnotix.wiw.ui.SendMessageActivity;
import com.valnotix.wiw.ui.TakeOrChoosePhotoBottomSheet;
import com.valnotix.wiw.ui.base.fragment.WebViewFragment;
import com.valnotix.wiw.ui.base.places.CheckPlacePickerComponent;
import com.valnotix.wiw.ui.base.places.CheckPlacePickerModule;
import com.valnotix.wiw.ui.base.places.PlacePickerFragment;
import com.valnotix.wiw.ui.dashboard.DashboardActivityComponent;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule;
import com.valnotix.wiw.ui.dashboard.cards.OnboardingCard;
import com.valnotix.wiw.ui.dashboard.fragment.RatingNegativeDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPositiveDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPromptDialogFragment;
import com.valnotix.wiw.ui.home.HomeNavigationActivityComponent;
import com.valnotix.wiw.ui.home.HomeNavigationActivityModule;
import com.valnotix.wiw.ui.paygates.PayGatesDialogComponent;
import com.valnotix.wiw.ui.paygates.PayGatesDialogModule;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsComponent;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsModule;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabModule;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceComponent;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceModule;
import com.valnotix.wiw.ui.workplaces.WorkplaceSwitcherFragment;
import com.valnotix.wiw.util.VerifyUserWorker;
import com.valnotix.wiw.workchat.ChannelDetailComponent;
import com.valnotix.wiw.workchat.ChannelDetailModule;
import com.valnotix.wiw.workchat.ChannelListComponent;
import com.valnotix.wiw.workchat.ChannelListModule;
import com.valnotix.wiw.workchat.StreamChannelDetailComponent;
import com.valnotix.wiw.workchat.StreamChannelDetailModule;
import com.valnotix.wiw.workchat.StreamChannelListComponent;
import com.valnotix.wiw.workchat.StreamChannelListModule;
import com.valnotix.wiw.workchat.StreamChatManager;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelComponent;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelModule;
import com.valnotix.wiw.workchat.StreamSelectMembersComponent;
import com.valnotix.wiw.workchat.StreamSelectMembersModule;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersComponent;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersModule;
import com.valnotix.wiw.workchat.WorkchatMessageBottomSheet;
import com.valnotix.wiw.workchat.WorkchatSplashComponent;
import com.valnotix.wiw.workchat.WorkchatSplashModule;
import com.valnotix.wiw.workchat.WorkchatViewMembersComponent;
import com.valnotix.wiw.workchat.WorkchatViewMembersModule;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateComponent;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateModule;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerComponent;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerModule;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterComponent;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterModule;
import com.valnotix.wiw.workchat.ui.ReactionView;
import com.valnotix.wiw.workchat.ui.WorkchatEmojiPickerBottomSheet;
import com.valnotix.wiw.workchat.ui.WorkchatReactorsBottomSheet;

import java.util.Set;

import kotlin.jvm.JvmSuppressWildcards;

/**
 * AuthScope is used without an import, so Java resolves it in this same package,
 * com.valnotix.wiw.di. An annotation is only metadata, so its meaning comes entirely from whatever
 * code reads it.
 */
@AuthScope
public interface UserComponent {
    /**
     * Takes no argument, so the return type alone identifies what is asked for. A caller that
     * already holds this interface can get the LDClientFactory directly, without declaring a field
     * and passing itself to an inject overload.
     */
    LDClientFactory ldClient();

    /**
     * Because the result is a Set, each database object appears at most once by equals, and
     * callers should not rely on iteration order. Kotlin's Set is covariant, so a JVM signature
     * for it may otherwise read as Set<? extends RoomDatabase>. The Kotlin JvmSuppressWildcards
     * marker asks for exactly Set<RoomDatabase>, so the element type lines up with Kotlin
     * declarations of the same set.
     */
    @JvmSuppressWildcards Set<RoomDatabase> dbs();

    /**
     * Each plus takes a module the caller has already constructed and returns the matching
     * component. Since the module travels as an argument, values placed in it can differ from one
     * call to the next.
     */
    AbsenceDetailComponent plus(AbsenceDetailModule module);

    /**
     * Java ignores return types when telling overloads apart. A second method taking
     * AbsenceListModule would therefore fail to compile, even if it returned a different component
     * type.
     */
    AbsenceListComponent plus(AbsenceListModule module);

    /**
     * The absence factories are three separate pairs, so a caller picks the component purely by
     * which module class it constructs and passes.
     */
    ReportAbsenceModalComponent plus(ReportAbsenceModalModule module);

    /**
     * Overload choice is fixed at compile time by the argument's declared type. An
     * AnnotationDetailModule argument can only reach the next method, never this one.
     */
    AnnotationCreateUpdateComponent plus(AnnotationCreateUpdateModule module);

    AnnotationDetailComponent plus(AnnotationDetailModule module);

    /**
     * The announcement package reaches this interface two ways. This pair goes through plus, while
     * AppAnnouncementFragment and RipplingMigrationDashboardItem are filled through inject further
     * down.
     */
    RipplingAnnouncementComponent plus(RipplingAnnouncementModule module);

    /**
     * The payroll read factories are split, three here and two more after the hire block.
     * Declaration order inside an interface has no effect on behaviour, so new pairs can go
     * anywhere.
     */
    PayrollDetailSummaryComponent plus(PayrollDetailSummaryModule module);

    PayrollEmployeeListComponent plus(PayrollEmployeeListModule module);

    /**
     * PayrollListModule must not be confused with PayrollEmployeeListModule just above, since each
     * selects its own overload and component.
     */
    PayrollListComponent plus(PayrollListModule module);

    /**
     * From here through the job posting factory, types are written fully qualified instead of
     * imported. They need no import line, and their simple names cannot clash with an imported
     * type.
     */
    com.valnotix.wiw.clockin.WorkingTodayListComponent plus(com.valnotix.wiw.clockin.WorkingTodayListModule module);

    /**
     * Both sides of each hire pair sit in the same package, hire.applicationdetail here. A
     * misspelled qualified name fails compilation rather than binding a different class.
     */
    com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailComponent plus(com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailModule module);

    /**
     * The list pair lives in hire.applicationlist, a sibling of the detail package above, so each
     * needs its own full qualification.
     */
    com.valnotix.wiw.hire.applicationlist.HireApplicationListComponent plus(com.valnotix.wiw.hire.applicationlist.HireApplicationListModule module);

    /**
     * HireFormModule is passed as-is, and the returned HireFormComponent is typed from the
     * hire.hireform package.
     */
    com.valnotix.wiw.hire.hireform.HireFormComponent plus(com.valnotix.wiw.hire.hireform.HireFormModule module);

    /**
     * The package segment sendarchivedemail differs from the class names ArchivedEmailComponent
     * and ArchivedEmailModule. Follow the qualified path when locating these files.
     */
    com.valnotix.wiw.hire.sendarchivedemail.ArchivedEmailComponent plus(com.valnotix.wiw.hire.sendarchivedemail.ArchivedEmailModule module);

    /**
     * This is the last of the fully qualified hire factories. The blank lines that follow carry no
     * meaning to the compiler.
     */
    com.valnotix.wiw.hire.jobposting.JobPostingListComponent plus(com.valnotix.wiw.hire.jobposting.JobPostingListModule module);


    /**
     * This continues the payroll read pairs from the imports under attendance.payroll.read, split
     * from their siblings above only by position.
     */
    PayrollPositionSummaryComponent plus(PayrollPositionSummaryModule module);

    /**
     * PayrollSummaryModule and PayrollDetailSummaryModule are different types, so the two summary
     * factories never compete for one call.
     */
    PayrollSummaryComponent plus(PayrollSummaryModule module);

    /**
     * This pair lives in di.workplaces.onboarding, a subpackage of this interface's own package.
     * Java gives no automatic access to subpackage names, so it is still written fully qualified.
     */
    com.valnotix.wiw.di.workplaces.onboarding.WorkplaceAdditionalInformationComponent plus(com.valnotix.wiw.di.workplaces.onboarding.WorkplaceAdditionalInformationModule module);

    /**
     * CheckOnboardingComponent is imported from attendance.paystubs, not from an onboarding
     * package. Follow the import, not the name, when locating it.
     */
    CheckOnboardingComponent plus(CheckOnboardingModule module);

    /**
     * OnboardComponent, in com.valnotix.wiw.onboarding, is a different type from
     * OnboardingComponent, which is imported from onboarding.fre and declared further down. Both
     * overloads coexist because their module types differ.
     */
    com.valnotix.wiw.onboarding.OnboardComponent plus(com.valnotix.wiw.onboarding.OnboardModule module);

    /**
     * SelectPositionModule sits in onboarding.positions, separate from the positions package whose
     * imported pairs appear later.
     */
    com.valnotix.wiw.onboarding.positions.SelectPositionComponent plus(com.valnotix.wiw.onboarding.positions.SelectPositionModule module);

    /**
     * The pay-period, hours-and-pay, paycheck and paystub factories all come from
     * attendance.paystubs, each with its own module class.
     */
    CurrentPayPeriodComponent plus(CurrentPayPeriodModule module);

    HoursAndPayComponent plus(HoursAndPayModule module);

    PaycheckSummaryComponent plus(PaycheckSummaryModule module);

    /**
     * The names do not line up here: PaychecksListComponent is built from PaystubsListModule. Find
     * the module to pass from this signature, not by guessing from the component name.
     */
    PaychecksListComponent plus(PaystubsListModule module);

    PaystubDetailComponent plus(PaystubDetailModule module);

    /**
     * This dashboard-item factory for timesheets sits in attendance.timesheets. The history, read
     * and update pairs below come from subpackages of it.
     */
    MyTimesheetDashItemComponent plus(MyTimesheetDashItemModule module);

    /**
     * EntryHistoryModule comes from attendance.timesheets.history, the only history subpackage
     * among the imports.
     */
    EntryHistoryComponent plus(EntryHistoryModule module);

    /**
     * The detail and list timesheet pairs both come from timesheets.read, and the edit pair comes
     * from timesheets.update.
     */
    TimesheetDetailComponent plus(TimesheetDetailModule module);

    TimesheetListComponent plus(TimesheetListModule module);

    TimesheetEditComponent plus(TimesheetEditModule module);

    /**
     * Availability reaches this interface from three places: these two factories,
     * AvailabilityDashItemComponent in the unspaced block below, and AvailabilityReadOnlyFragment
     * through inject.
     */
    AvailabilityActivityComponent plus(AvailabilityActivityModule module);

    AvailabilityEditComponent plus(AvailabilityEditModule module);

    /**
     * The clock-in bottom sheet has its own module, while EmployeeActivityBottomSheet, from the
     * same clockin package, is filled through inject instead.
     */
    ClockInBottomSheetComponent plus(ClockInBottomSheetModule module);

    /**
     * ClockOutComponent, from clockin, and ShiftClockOutComponent, from clockin.fragment, take
     * different modules. The two clock-out factories never collide.
     */
    ClockOutComponent plus(ClockOutModule module);

    /**
     * EmployeeActivityListModule yields the list component, separate from the bottom sheet that is
     * injected directly.
     */
    EmployeeActivityListComponent plus(EmployeeActivityListModule module);

    /**
     * LegacyClockInComponent takes ClockInModule, whose name lacks the Legacy prefix. A caller
     * wanting this component must construct ClockInModule.
     */
    LegacyClockInComponent plus(ClockInModule module);

    /**
     * AttendanceNoticesComponent comes from clockin.attendancenotices, the same package as
     * AttendanceNoticeBottomSheet, which is injected further down.
     */
    AttendanceNoticesComponent plus(AttendanceNoticesModule module);

    /**
     * The button pair lives in clockin.button and spells Clockin with a lower-case i, unlike the
     * neighbouring ClockIn names. Imports must match that exact spelling.
     */
    ClockinButtonComponent plus(ClockinButtonModule module);

    /**
     * The error components for clocking in and out are separate pairs, each with its own module
     * type.
     */
    ClockInErrorComponent plus(ClockInErrorModule module);

    ClockOutErrorComponent plus(ClockOutErrorModule module);

    /**
     * Scheduled and unscheduled break selection are separate pairs, the second declared a few
     * lines below.
     */
    ScheduledBreaksSelectionComponent plus(ScheduledBreaksSelectionModule module);

    /**
     * ShiftClockInModule and UnscheduledShiftClockInModule are distinct types, so a caller must
     * pick the module that matches the shift it has.
     */
    ShiftClockInComponent plus(ShiftClockInModule module);

    ShiftClockOutComponent plus(ShiftClockOutModule module);

    ShiftListSelectionComponent plus(ShiftListSelectionModule module);

    /**
     * StartBreakModule stands alone among the break factories, apart from the two selection pairs.
     */
    StartBreakComponent plus(StartBreakModule module);

    UnscheduledBreaksSelectionComponent plus(UnscheduledBreaksSelectionModule module);

    UnscheduledShiftClockInComponent plus(UnscheduledShiftClockInModule module);

    /**
     * EmployeeDetailEditableComponent comes from the employee package, and EmployeeDetailComponent
     * comes from employee.management. They are separate types with separate modules.
     */
    EmployeeDetailEditableComponent plus(EmployeeDetailEditableModule module);

    EmployeeDetailComponent plus(EmployeeDetailModule module);

    /**
     * The list factory shares employee.management with the detail factory just above.
     */
    EmployeeListComponent plus(EmployeeListModule module);

    /**
     * The picker pair lives in employee.picker, and ItemPickerComponent below is an unrelated
     * picker type.
     */
    EmployeePickerComponent plus(EmployeePickerModule module);

    /**
     * The feedback form pair takes FeedbackFormModule and nothing else.
     */
    FeedbackFormComponent plus(FeedbackFormModule module);

    /**
     * AcceptInviteModule yields the invite component. The registration invite lookup types appear
     * later as separate pairs and inject targets.
     */
    AcceptInviteComponent plus(AcceptInviteModule module);

    ItemPickerComponent plus(ItemPickerModule module);

    /**
     * The new terms-of-service pair lives in the launch package beside HomeActivity, which is
     * injected below instead.
     */
    NewTermsOfServiceComponent plus(NewTermsOfServiceModule module);

    /**
     * The login, forgot-password and step-up pairs are all reached through this interface, so a
     * caller on this route needs an instance of it first.
     */
    LoginComponent plus(LoginModule module);

    ForgotPasswordComponent plus(ForgotPasswordModule module);

    /**
     * The email and password step-up pairs share the login.stepuptoken package but use separate
     * modules.
     */
    StepUpAuthEmailComponent plus(StepUpAuthEmailModule module);

    StepUpAuthPasswordComponent plus(StepUpAuthPasswordModule module);

    /**
     * The Mfa configuration, setup, loading and login-code components each have their own module.
     * MfaOptionsActivity, MfaAuthAppActivity and MfaSmsActivity use inject below instead.
     */
    MfaConfigurationComponent plus(MfaConfigurationModule module);

    MfaAuthenticatorSetupComponent plus(MfaAuthenticatorSetupModule module);

    MfaVerifyCodeLoadingComponent plus(MfaVerifyCodeLoadingModule module);

    /**
     * MfaVerifyLoginCodeModule comes from mfa.login, while the other verify-code pair comes from
     * mfa.authapp.
     */
    MfaVerifyLoginCodeComponent plus(MfaVerifyLoginCodeModule module);

    MfaSmsSetupLoadingComponent plus(MfaSmsSetupLoadingModule module);
    /**
     * From here to the industries factory, declarations run without blank lines. The spacing means
     * nothing to the compiler.
     */
    AvailabilityDashItemComponent plus(AvailabilityDashItemModule module);
    /**
     * CheckPlacePickerComponent comes from ui.base.places. PlacePickerFragment, from the same
     * package, is filled through inject near the end.
     */
    CheckPlacePickerComponent plus(CheckPlacePickerModule module);
    /**
     * The guided schedule auto-import pairs come from guidedsetup.autoimport.
     * GuidedSetupAutoImportEditObjectDialogFragment, from that package, is injected instead.
     */
    GuidedScheduleAutoImportReviewDataComponent plus(GuidedScheduleAutoImportReviewDataModule module);
    GuidedScheduleAutoImportOptionsComponent plus(GuidedScheduleAutoImportOptionsModule module);
    /**
     * The guided schedule factories from the guidedsetup package continue through the add-user
     * pair.
     */
    GuidedScheduleShiftTemplatesComponent plus(GuidedScheduleShiftTemplatesModule module);
    GuidedSchedulePositionsComponent plus(GuidedSchedulePositionsModule module);
    GuidedScheduleCreateShiftTemplateComponent plus(GuidedScheduleCreateShiftTemplateModule module);
    GuidedScheduleAddYourTeamComponent plus(GuidedScheduleAddYourTeamModule module);
    GuidedScheduleAddUserComponent plus(GuidedScheduleAddUserModule module);
    /**
     * The workplace size, motivations and industries pairs each come from their own subpackage
     * under onboarding.fre.
     */
    OnboardingWorkplaceSizeComponent plus(OnboardingWorkplaceSizeModule module);
    OnboardingMotivationsComponent plus(OnboardingMotivationsModule module);
    OnboardingIndustriesComponent plus(OnboardingIndustriesModule module);

    /**
     * MissedPunchModule yields the missed punch component, alone in its package among the imports.
     */
    MissedPunchComponent plus(MissedPunchModule module);

    AverageHoursComponent plus(AverageHoursModule module);

    /**
     * The more-navigation pair is the only one from navigation.more.
     */
    MoreNavigationComponent plus(MoreNavigationModule module);

    /**
     * OnboardingComponent from onboarding.fre is unrelated to OnboardComponent above. The
     * different module parameter types keep the overloads apart.
     */
    OnboardingComponent plus(OnboardingModule module);

    /**
     * The import-from-contacts and invite-others pairs share onboarding.fre.inviteothers but take
     * different modules.
     */
    ImportFromContactsComponent plus(ImportFromContactsModule module);

    InviteOthersComponent plus(InviteOthersModule module);

    AlreadyRegisteredComponent plus(AlreadyRegisteredModule module);

    /**
     * OnDemandPayModule is the one parameter type from the ondemandpay package.
     */
    OnDemandPayComponent plus(OnDemandPayModule module);

    /**
     * The three positions pairs are create/update, detail and list, each with its own module.
     */
    PositionCreateUpdateComponent plus(PositionCreateUpdateModule module);

    PositionDetailComponent plus(PositionDetailModule module);

    PositionListComponent plus(PositionListModule module);

    /**
     * FindInviteModule and RegistrationModule come from the registration package, where three
     * activities and a dialog are injected below instead.
     */
    FindInviteComponent plus(FindInviteModule module);

    RegistrationComponent plus(RegistrationModule module);

    /**
     * The conversations pair comes from requests.conversations, apart from the create, detail,
     * filtering and list pairs.
     */
    ConversationsComponent plus(ConversationsModule module);

    /**
     * The general create-request pair and the drop and swap pairs that follow all live in
     * requests.create.
     */
    CreateRequestComponent plus(CreateRequestModule module);

    ShiftDropCreateComponent plus(ShiftDropCreateModule module);

    ShiftSwapCreateComponent plus(ShiftSwapCreateModule module);

    /**
     * The shift-request and time-off dashboard item pairs come from requests.dashboard.
     */
    ShiftRequestsDashboardItemComponent plus(ShiftRequestsDashboardItemModule module);

    TimeOffRequestsDashboardItemComponent plus(TimeOffRequestsDashboardItemModule module);

    /**
     * The three request detail pairs come from requests.detail, where the drop and swap success
     * dialogs use inject instead.
     */
    OpenShiftRequestDetailComponent plus(OpenShiftRequestDetailModule module);

    ShiftRequestDetailComponent plus(ShiftRequestDetailModule module);

    TimeOffRequestDetailComponent plus(TimeOffRequestDetailModule module);

    /**
     * The filters pair for requests is a different type from SchedulerFiltersComponent below,
     * despite the similar name.
     */
    RequestFiltersComponent plus(RequestFiltersModule module);

    RequestsListComponent plus(RequestsListModule module);

    /**
     * The scheduler pairs come from the scheduler package and its subpackages, which differ from
     * the schedules package of the next group.
     */
    ShiftConfirmationComponent plus(ShiftConfirmationModule module);

    SchedulerFiltersComponent plus(SchedulerFiltersModule module);

    MyScheduleCardComponent plus(MyScheduleCardModule module);

    SchedulerComponent plus(SchedulerModule module);

    /**
     * ScheduleCreateUpdate, ScheduleDetail and ScheduleList come from subpackages of schedules,
     * not scheduler.
     */
    ScheduleCreateUpdateComponent plus(ScheduleCreateUpdateModule module);

    ScheduleDetailComponent plus(ScheduleDetailModule module);

    ScheduleListComponent plus(ScheduleListModule module);

    /**
     * The shift pairs come from shift.assign, shift.create, shift.openshift and shift.read.
     */
    AssignToComponent plus(AssignToModule module);

    ShiftCreateUpdateComponent plus(ShiftCreateUpdateModule module);

    /**
     * EligibleEmployeesComponent pairs with EligibleEmployeeModule, singular. The module name is
     * not simply the component name with Module in place of Component.
     */
    EligibleEmployeesComponent plus(EligibleEmployeeModule module);

    SendShiftReminderComponent plus(SendShiftReminderModule module);

    /**
     * The shift detail pair shares shift.read with the reminder pair above.
     */
    ShiftDetailComponent plus(ShiftDetailModule module);

    /**
     * All four break pairs come from the shiftbreaks package. ShiftBreakComponent and
     * ShiftBreakCreateUpdateComponent stay apart by their module types.
     */
    BreakAttestationComponent plus(BreakAttestationModule module);

    ScheduledBreakCreateUpdateComponent plus(ScheduledBreakCreateUpdateModule module);

    ShiftBreakComponent plus(ShiftBreakModule module);

    ShiftBreakCreateUpdateComponent plus(ShiftBreakCreateUpdateModule module);

    /**
     * The site and tag create/update, detail and list pairs follow the same module-per-component
     * pattern.
     */
    SiteCreateUpdateComponent plus(SiteCreateUpdateModule module);

    SiteDetailComponent plus(SiteDetailModule module);

    SiteListComponent plus(SiteListModule module);

    TagCreateUpdateComponent plus(TagCreateUpdateModule module);

    TagListComponent plus(TagListModule module);

    /**
     * TasksComponent comes from tasks, while the create/update and list pairs come from
     * tasks.management.
     */
    TasksComponent plus(TasksModule module);

    TaskCreateUpdateComponent plus(TaskCreateUpdateModule module);

    TaskListComponent plus(TaskListModule module);

    /**
     * The base app-compat pair comes from the ui package, alongside several classes injected
     * directly below.
     */
    BaseAppCompatComponent plus(BaseAppCompatModule module);

    /**
     * The dashboard activity and home navigation activity pairs come from ui.dashboard and
     * ui.home.
     */
    DashboardActivityComponent plus(DashboardActivityModule module);

    HomeNavigationActivityComponent plus(HomeNavigationActivityModule module);

    /**
     * The pay gates dialog has its own module, while the rating dialogs in ui.dashboard.fragment
     * use inject.
     */
    PayGatesDialogComponent plus(PayGatesDialogModule module);

    /**
     * The four profile-settings pairs cover alert, pay, the settings screen and a generic tab,
     * each with a distinct module.
     */
    AlertSettingsTabComponent plus(AlertSettingsTabModule module);

    PaySettingsTabComponent plus(PaySettingsTabModule module);

    ProfileSettingsComponent plus(ProfileSettingsModule module);

    ProfileSettingsTabComponent plus(ProfileSettingsTabModule module);

    /**
     * CreateWorkplaceModule comes from ui.workplaces, where WorkplaceSwitcherFragment is injected
     * instead.
     */
    CreateWorkplaceComponent plus(CreateWorkplaceModule module);

    /**
     * Channel and StreamChannel pairs are distinct types in the same workchat package, so both
     * overloads coexist.
     */
    ChannelDetailComponent plus(ChannelDetailModule module);

    ChannelListComponent plus(ChannelListModule module);

    StreamChannelDetailComponent plus(StreamChannelDetailModule module);

    StreamChannelListComponent plus(StreamChannelListModule module);

    /**
     * The Stream create/update, select-members and view-members pairs each take their own module
     * from workchat.
     */
    StreamCreateUpdateChannelComponent plus(StreamCreateUpdateChannelModule module);

    StreamSelectMembersComponent plus(StreamSelectMembersModule module);

    StreamWorkChatViewMembersComponent plus(StreamWorkChatViewMembersModule module);

    /**
     * The splash pair and the non-Stream view-members pair complete the workchat package's
     * factories.
     */
    WorkchatSplashComponent plus(WorkchatSplashModule module);

    WorkchatViewMembersComponent plus(WorkchatViewMembersModule module);

    /**
     * The new-channel pairs come from workchat.newchannel, and the participant picker and filter
     * come from its picker subpackages.
     */
    WorkchatChannelCreateUpdateComponent plus(WorkchatChannelCreateUpdateModule module);

    WorkchatChannelParticipantPickerComponent plus(WorkchatChannelParticipantPickerModule module);

    WorkchatParticipantFilterComponent plus(WorkchatParticipantFilterModule module);

    /**
     * Each inject returns void and takes an object created elsewhere, so any effect lands on the
     * passed object itself. Call it before that object reads anything it expects to receive.
     */
    void inject(AboutWiwActivity aboutWiwActivity);
    /**
     * Java picks among inject overloads by the argument's compile-time type. A reference declared
     * as another type selects a different overload or fails to compile.
     */
    void inject(DbLoggingWorker dbLoggingWorker);
    void inject(EnvironmentDebugActivity debugActivity);
    /**
     * Services, like workers and activities, are filled here rather than built through a plus
     * factory, so they get no module of their own.
     */
    void inject(LogoutIntentService logoutIntentService);
    void inject(MercuryDebugLoggingIntentService service);
    void inject(SingleScheduleFilterSelectionWorker worker);
    /**
     * This bottom sheet is injected directly, while the report absence modal from the same
     * absences package goes through plus.
     */
    void inject(GetShiftCoveredBottomSheet bottomSheet);
    /**
     * Converter classes are inject targets too. An instance must exist and pass through inject
     * before the values it expects are present.
     */
    void inject(AbsenceTypeConverters target);
    void inject(AccountTypeConverters target);
    /**
     * A nested type is named through its outer class, so the single import of
     * AppAnnouncementFragment covers both this overload and the next.
     */
    void inject(AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper alertDialogWrapper);
    void inject(AppAnnouncementFragment fragment);
    void inject(RipplingMigrationDashboardItem rippling);
    /**
     * AvailabilityReadOnlyFragment is the availability type reached through inject rather than
     * plus.
     */
    void inject(AvailabilityReadOnlyFragment fragment);
    /**
     * The two chat cache workers come from chat.services, the same package as the fully qualified
     * intent services further down.
     */
    void inject(ParticipantsCacheWorker participantsCacheWorker);
    void inject(WorkChatCacheWorker worker);
    void inject(EmployeeActivityBottomSheet bottomSheet);
    void inject(AttendanceNoticeBottomSheet bottomSheet);
    /**
     * The V2 and V3 refresh workers are separate types, each needing its own overload.
     */
    void inject(RefreshV2ApiWorker refresh);
    void inject(RefreshV3ApiWorker refresh);
    /**
     * The account and current-user refresh workers share data.account but take distinct overloads.
     */
    void inject(RefreshAccountWorker worker);
    void inject(RefreshCurrentUserWorker worker);
    /**
     * MetaDataConverters and AnnotationTypeConverters differ in type, so each converter class
     * needs its own declaration.
     */
    void inject(AnnotationTypeConverters typeConverters);
    void inject(MetaDataConverters typeConverters);
    /**
     * SchedulingRulesDialogFragment lives under data.schedulingrules, a data package, yet it is
     * still filled through this interface.
     */
    void inject(SchedulingRulesDialogFragment schedulingRulesDialogFragment);
    void inject(ShiftsTypeConverters target);
    /**
     * HireApplicationConverters is imported from data.hire, unlike the fully qualified hire
     * factories above.
     */
    void inject(HireApplicationConverters target);
    void inject(RefreshLoginTokenWorker worker);
    /**
     * Feature wall and guided setup types from here to the setup activity each use a single inject
     * overload.
     */
    void inject(FeatureWallFragment target);
    void inject(GuidedSetupAutoImportEditObjectDialogFragment target);
    void inject(GuidedScheduleWelcomeSchedulerDialogFragment target);
    void inject(GuidedScheduleSetupDashboardItem target);
    void inject(GuidedScheduleSetupActivity target);
    /**
     * DocumentsActivity is the only documents type in this interface.
     */
    void inject(DocumentsActivity documentsActivity);
    /**
     * Each of the four projected impact dialogs has its own overload. Another dialog of this kind
     * needs its own line unless it is a subtype of one of these and that overload suits it.
     */
    void inject(DropProjectedImpactDialogFragment dropProjectedImpactDialogFragment);
    void inject(OpenShiftProjectedImpactDialogFragment openShiftProjectedImpactDialogFragment);
    void inject(ShiftConflictAndProjectedImpactDialogFragment shiftConflictAndProjectedImpactDialogFragment);
    void inject(SwapProjectedImpactDialogFragment swapProjectedImpactDialogFragment);
    /**
     * FcmListenerService and NotificationHandlerActivity share the fcm package and are both filled
     * through inject.
     */
    void inject(FcmListenerService service);
    void inject(NotificationHandlerActivity notificationHandlerActivity);
    /**
     * EmployeeOnboardingDashboardItem comes from guidedsetup, alongside the guided schedule
     * factories.
     */
    void inject(EmployeeOnboardingDashboardItem dashboardItem);
    void inject(RipplingIntegrationStatusWorker worker);
    void inject(HomeActivity homeActivity);
    /**
     * The three Mfa activities are injected, while their setup and loading screens are obtained
     * through plus above.
     */
    void inject(MfaOptionsActivity activity);
    void inject(MfaAuthAppActivity activity);
    void inject(MfaSmsActivity activity);
    void inject(PromoteWebFragment fragment);
    /**
     * The permissions activity and dialog each have their own overload.
     */
    void inject(AllowPermissionAccessActivity allowPermissionAccessActivity);
    void inject(AskPermissionDialogFragment askPermissionDialogFragment);
    /**
     * The registration activities and dialog here pair with the find-invite and registration
     * factories above.
     */
    void inject(InviteLookupResultActivity activity);
    void inject(InviteNotFoundDialogFragment fragment);
    void inject(JoinOrCreateWorkplaceActivity activity);
    /**
     * The drop and swap success dialogs are injected, unlike the request detail components from
     * the same package.
     */
    void inject(DropShiftsSuccessDialogFragment dropShiftsSuccessDialogFragment);
    void inject(SwapShiftsSuccessDialogFragment swapShiftsSuccessDialogFragment);
    void inject(RipplingFindOutMoreActivity activity);
    /**
     * TagPickerHeadsUpDialogFragment comes from scheduler.filters, not from the tags package.
     */
    void inject(TagPickerHeadsUpDialogFragment dialogFragment);
    void inject(AddShiftDialogFragment addShiftDialogFragment);
    /**
     * RequestIntentService is imported from the services package, unlike the chat intent services
     * that follow.
     */
    void inject(RequestIntentService requestIntentService);

    /**
     * This type shares chat.services with the imported cache workers but is written fully
     * qualified. Both forms name the type the same way to the compiler.
     */
    void inject(com.valnotix.wiw.chat.services.ParticipantsIntentService participantsIntentService);

    void inject(com.valnotix.wiw.chat.services.MessageSendIntentService messageSendIntentService);
    /**
     * CheckTasksCompletedIntentService comes from tasks.services, separate from the tasks
     * factories.
     */
    void inject(CheckTasksCompletedIntentService checkTasksCompletedIntentService);
    /**
     * The trial awareness dashboard item and status activity each take their own overload.
     */
    void inject(TrialAwarenessDashboardItem trialAwarenessDashboardItem);
    void inject(TrialAwarenessStatusActivity trialAwarenessStatusActivity);
    /**
     * View classes are inject targets as well. A view must be constructed first and then passed
     * here.
     */
    void inject(LocalFlagView localFlagView);
    /**
     * NetworkAwareActivity has its own overload. A reference typed as some other activity class
     * does not select it unless Java's overload rules allow that type.
     */
    void inject(NetworkAwareActivity networkAwareActivity);
    void inject(SendMessageActivity sendMessageActivity);
    void inject(TakeOrChoosePhotoBottomSheet takeOrChoosePhotoBottomSheet);
    /**
     * WebViewFragment and PlacePickerFragment come from ui.base subpackages and are filled
     * directly.
     */
    void inject(WebViewFragment webViewFragment);
    void inject(PlacePickerFragment placePickerFragment);
    void inject(OnboardingCard onboardingCard);
    /**
     * The three rating dialogs share ui.dashboard.fragment, each with a separate overload.
     */
    void inject(RatingNegativeDialogFragment ratingNegativeDialogFragment);
    void inject(RatingPositiveDialogFragment ratingPositiveDialogFragment);
    void inject(RatingPromptDialogFragment ratingPromptDialogFragment);
    /**
     * WorkplaceSwitcherFragment is injected, while workplace creation goes through plus.
     */
    void inject(WorkplaceSwitcherFragment workplaceSwitcherFragment);
    /**
     * VerifyUserWorker comes from the util package and is the last worker declared.
     */
    void inject(VerifyUserWorker worker);
    /**
     * StreamChatManager is filled through inject, so it is constructed elsewhere and then passed
     * here.
     */
    void inject(StreamChatManager manager);
    /**
     * The workchat bottom sheets and ReactionView come from workchat and workchat.ui.
     */
    void inject(WorkchatMessageBottomSheet workchatMessageBottomSheet);
    void inject(ReactionView reactionView);
    void inject(WorkchatEmojiPickerBottomSheet workchatEmojiPickerBottomSheet);
    void inject(WorkchatReactorsBottomSheet workchatReactorsBottomSheet);
    /**
     * The remaining declarations use fully qualified ui.chat types and mix inject with plus. That
     * is legal because the two method names never share an overload set.
     */
    void inject(com.valnotix.wiw.ui.chat.widget.ParticipantMissingView participantMissingView);
    void inject(com.valnotix.wiw.ui.chat.fragment.ChatReadReceiptListActivity chatReadReceiptListActivity);
    /**
     * This plus returns ChatDetailsComponent for a ChatDetailsModule, both from ui.chat.details.
     */
    com.valnotix.wiw.ui.chat.details.ChatDetailsComponent plus(com.valnotix.wiw.ui.chat.details.ChatDetailsModule module);
    /**
     * ChatAddCoworkersModule yields its component from ui.chat.addcoworkers.
     */
    com.valnotix.wiw.ui.chat.addcoworkers.ChatAddCoworkersComponent plus(com.valnotix.wiw.ui.chat.addcoworkers.ChatAddCoworkersModule module);
    void inject(com.valnotix.wiw.ui.chat.widget.MessageComposerView messageComposerView);
    /**
     * ChatPreferencesFragment and MessageComposerView close the list as inject targets. Order here
     * has no effect on the interface.
     */
    void inject(com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment chatPreferencesFragment);
}
