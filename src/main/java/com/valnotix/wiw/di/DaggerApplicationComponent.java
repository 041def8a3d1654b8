package com.valnotix.wiw.di;

import android.content.res.Resources;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;
import com.cynovio.core.api.AbsencesApi;
import com.cynovio.core.api.AccountsApi;
import com.cynovio.core.api.AnnotationsApi;
import com.cynovio.core.api.AnnouncementsApi;
import com.cynovio.core.api.AttendanceApi;
import com.cynovio.core.api.AttendanceNoticesApi;
import com.cynovio.core.api.AutoImportApi;
import com.cynovio.core.api.AutologinApi;
import com.cynovio.core.api.AvailabilityApi;
import com.cynovio.core.api.BillingApi;
import com.cynovio.core.api.ClairApi;
import com.cynovio.core.api.DocumentsApi;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.IndustryApi;
import com.cynovio.core.api.IntegrationsApi;
import com.cynovio.core.api.InvitationApi;
import com.cynovio.core.api.LocationsApi;
import com.cynovio.core.api.LocationsV3Api;
import com.cynovio.core.api.LoginApi;
import com.cynovio.core.api.LoginApiMonolith;
import com.cynovio.core.api.MetaDataApi;
import com.cynovio.core.api.MfaApi;
import com.cynovio.core.api.OpenShiftRequestsApi;
import com.cynovio.core.api.PayrollApi;
import com.cynovio.core.api.PaystubsApi;
import com.cynovio.core.api.PeopleApi;
import com.cynovio.core.api.PositionsApi;
import com.cynovio.core.api.PunchApi;
import com.cynovio.core.api.PunchJankApi;
import com.cynovio.core.api.PunchesApi;
import com.cynovio.core.api.RequestTypeApi;
import com.cynovio.core.api.RipplingMigrationApi;
import com.cynovio.core.api.SchedulingRulesApi;
import com.cynovio.core.api.ShiftBreaksApi;
import com.cynovio.core.api.ShiftRequestsApi;
import com.cynovio.core.api.ShiftTemplateApi;
import com.cynovio.core.api.ShiftsApi;
import com.cynovio.core.api.SitesApi;
import com.cynovio.core.api.StatusPageApi;
import com.cynovio.core.api.TagsApi;
import com.cynovio.core.api.TasksApi;
import com.cynovio.core.api.TermsOfServiceApi;
import com.cynovio.core.api.TimeOffBalancesApi;
import com.cynovio.core.api.TimeOffRequestsApi;
import com.cynovio.core.api.TimesApi;
import com.cynovio.core.api.TimesHistoryApi;
import com.cynovio.core.api.TimesV2Api;
import com.cynovio.core.api.UnauthAPI;
import com.cynovio.core.api.UsersApi;
import com.cynovio.core.api.UsersV3Api;
import com.cynovio.core.api.Version3API;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.api.WorkalyticsApi;
import com.cynovio.core.api.WorkgroupApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.model.settings.ScheduleSettings;
import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.AttendanceApiEndpoint;
import com.cynovio.core.pref.BillingApiEndpoint;
import com.cynovio.core.pref.ConfigApiEndpoint;
import com.cynovio.core.pref.CynoVioAPIEndpoint;
import com.cynovio.core.pref.DocumentsApiEndpoint;
import com.cynovio.core.pref.IntegrationsApiEndpoint;
import com.cynovio.core.pref.LoginApiEndpoint;
import com.cynovio.core.pref.MercuryAPIEndpoint;
import com.cynovio.core.pref.PaystubsApiEndpoint;
import com.cynovio.core.pref.PlatformApiEndpoint;
import com.cynovio.core.pref.SchedulingServiceApiEndpoint;
import com.cynovio.core.pref.StatusPageApiEndpoint;
import com.cynovio.core.pref.TagsApiEndpoint;
import com.cynovio.core.pref.TasksApiEndpoint;
import com.cynovio.core.pref.Version3APIEndpoint;
import com.cynovio.core.pref.WorkChatAPIEndpoint;
import com.github.tony19.loggly.LogglyClient;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.LDConfig;
import com.valnotix.wiw.AboutWiwActivity;
import com.valnotix.wiw.AboutWiwActivity_MembersInjector;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.CynoVioApplication_MembersInjector;
import com.valnotix.wiw.DbLoggingWorker;
import com.valnotix.wiw.DbLoggingWorker_MembersInjector;
import com.valnotix.wiw.EnvironmentDebugActivity;
import com.valnotix.wiw.EnvironmentDebugActivity_MembersInjector;
import com.valnotix.wiw.FeatureFlags;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.Flag;
import com.valnotix.wiw.LogoutIntentService;
import com.valnotix.wiw.LogoutIntentService_MembersInjector;
import com.valnotix.wiw.MercuryDebugLoggingIntentService;
import com.valnotix.wiw.MercuryDebugLoggingIntentService_MembersInjector;
import com.valnotix.wiw.RoomManager;
import com.valnotix.wiw.SingleScheduleFilterSelectionWorker;
import com.valnotix.wiw.SingleScheduleFilterSelectionWorker_MembersInjector;
import com.valnotix.wiw.absences.AbsenceDetailActivity;
import com.valnotix.wiw.absences.AbsenceDetailActivity_MembersInjector;
import com.valnotix.wiw.absences.AbsenceDetailComponent;
import com.valnotix.wiw.absences.AbsenceDetailModule;
import com.valnotix.wiw.absences.AbsenceDetailModule_ProvidesAbsenceDetailPresenterFactory;
import com.valnotix.wiw.absences.AbsenceDetailPresenter;
import com.valnotix.wiw.absences.AbsenceListActivity;
import com.valnotix.wiw.absences.AbsenceListActivity_MembersInjector;
import com.valnotix.wiw.absences.AbsenceListComponent;
import com.valnotix.wiw.absences.AbsenceListModule;
import com.valnotix.wiw.absences.AbsenceListModule_ProvidesAbsenceListPresenterFactory;
import com.valnotix.wiw.absences.AbsenceListPresenter;
import com.valnotix.wiw.absences.AbsenceModule;
import com.valnotix.wiw.absences.AbsenceModule_ProvideAbsencesLoggerFactory;
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase;
import com.valnotix.wiw.absences.EmployeeAbsenceListUseCase;
import com.valnotix.wiw.absences.GetShiftCoveredBottomSheet;
import com.valnotix.wiw.absences.GetShiftCoveredBottomSheet_MembersInjector;
import com.valnotix.wiw.absences.IsAbsenceReportableUseCase;
import com.valnotix.wiw.absences.ReportAbsenceModalActivity;
import com.valnotix.wiw.absences.ReportAbsenceModalActivity_MembersInjector;
import com.valnotix.wiw.absences.ReportAbsenceModalComponent;
import com.valnotix.wiw.absences.ReportAbsenceModalModule;
import com.valnotix.wiw.absences.ReportAbsenceModalModule_ProvideReportAbsenceModalPresenterFactory;
import com.valnotix.wiw.absences.ReportAbsenceModalPresenter;
import com.valnotix.wiw.absences.SMAAbsenceListUseCase;
import com.valnotix.wiw.absences.data.AbsenceTypeConverters;
import com.valnotix.wiw.absences.data.AbsenceTypeConverters_MembersInjector;
import com.valnotix.wiw.absences.data.AbsencesDatabase;
import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.account.AccountTypeConverters;
import com.valnotix.wiw.account.AccountTypeConverters_MembersInjector;
import com.valnotix.wiw.account.AccountsDatabase;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.CurrentAccountProvider;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.account.workgroup.WorkgroupRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateActivity;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateComponent;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateModule;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateModule_ProvidesAnnotationsCreateUpdatePresenterFactory;
import com.valnotix.wiw.annotations.AnnotationCreateUpdatePresenter;
import com.valnotix.wiw.annotations.AnnotationDetailActivity;
import com.valnotix.wiw.annotations.AnnotationDetailActivity_MembersInjector;
import com.valnotix.wiw.annotations.AnnotationDetailComponent;
import com.valnotix.wiw.annotations.AnnotationDetailModule;
import com.valnotix.wiw.annotations.AnnotationDetailModule_ProvidesAnnotationDetailPresenterFactory;
import com.valnotix.wiw.annotations.AnnotationDetailPresenter;
import com.valnotix.wiw.announcement.AnnouncementDisplayManager;
import com.valnotix.wiw.announcement.AppAnnouncementFragment;
import com.valnotix.wiw.announcement.AppAnnouncementFragment_AppAnnouncementAlertDialogWrapper_MembersInjector;
import com.valnotix.wiw.announcement.AppAnnouncementFragment_MembersInjector;
import com.valnotix.wiw.announcement.RipplingAnnouncementComponent;
import com.valnotix.wiw.announcement.RipplingAnnouncementFragment;
import com.valnotix.wiw.announcement.RipplingAnnouncementFragment_MembersInjector;
import com.valnotix.wiw.announcement.RipplingAnnouncementModule;
import com.valnotix.wiw.announcement.RipplingAnnouncementModule_ProvidesRipplingAnnouncementPresenterFactory;
import com.valnotix.wiw.announcement.RipplingAnnouncementPresenter;
import com.valnotix.wiw.announcement.RipplingMigrationDashboardItem;
import com.valnotix.wiw.announcement.RipplingMigrationDashboardItem_MembersInjector;
import com.valnotix.wiw.announcement.model.AnnouncementRepository;
import com.valnotix.wiw.announcement.model.AppAnnouncementDatabase;
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository;
import com.valnotix.wiw.attendance.PunchesRepository;
import com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider;
import com.valnotix.wiw.attendance.payroll.PayrollDatabase;
import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryActivity;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryActivity_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryPresenter;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListActivity;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListActivity_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListPresenter;
import com.valnotix.wiw.attendance.payroll.read.PayrollListComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollListFragment;
import com.valnotix.wiw.attendance.payroll.read.PayrollListFragment_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollListModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollListPresenter;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryActivity;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryActivity_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryPresenter;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryActivity;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryActivity_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryPresenter;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingActivity;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingActivity_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingComponent;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingModule;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingModule_ProvidesCheckOnboardingPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingPresenter;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodComponent;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodFragment;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodModule;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodModule_ProvidesCurrentPayPeriodPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodPresenter;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayComponent;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayFragment;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayModule;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayModule_ProvidesHoursAndPayPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.HoursAndPayPresenter;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryComponent;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryFragment;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryModule;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryModule_ProvidesPaycheckSummaryPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryPresenter;
import com.valnotix.wiw.attendance.paystubs.PaychecksListComponent;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailComponent;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailFragment;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailModule;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailModule_ProvidesPaystubDetailPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailPresenter;
import com.valnotix.wiw.attendance.paystubs.PaystubRepository;
import com.valnotix.wiw.attendance.paystubs.PaystubsDatabase;
import com.valnotix.wiw.attendance.paystubs.PaystubsListFragment;
import com.valnotix.wiw.attendance.paystubs.PaystubsListFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.PaystubsListModule;
import com.valnotix.wiw.attendance.paystubs.PaystubsListModule_ProvidesPaystubsListPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.PaystubsListPresenter;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItem;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemComponent;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemModule;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemPresenter;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItem_MembersInjector;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase;
import com.valnotix.wiw.attendance.timesheets.UserTimesStatsDatabase;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryActivity;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryActivityPresenter;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryActivity_MembersInjector;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryComponent;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryModule;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailActivity;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailActivity_MembersInjector;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailComponent;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailModule;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailPresenter;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity_MembersInjector;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListComponent;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListModule;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListPresenter;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity_MembersInjector;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditComponent;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditModule;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditPresenter;
import com.valnotix.wiw.availability.AvailabilityActivity;
import com.valnotix.wiw.availability.AvailabilityActivityComponent;
import com.valnotix.wiw.availability.AvailabilityActivityModule;
import com.valnotix.wiw.availability.AvailabilityActivityModule_ProvidesAvailabilityActivityPresenterFactory;
import com.valnotix.wiw.availability.AvailabilityActivityPresenter;
import com.valnotix.wiw.availability.AvailabilityActivity_MembersInjector;
import com.valnotix.wiw.availability.AvailabilityDashItem;
import com.valnotix.wiw.availability.AvailabilityDashItemComponent;
import com.valnotix.wiw.availability.AvailabilityDashItemModule;
import com.valnotix.wiw.availability.AvailabilityDashItemModule_ProvidesPresenterFactory;
import com.valnotix.wiw.availability.AvailabilityDashItemPresenter;
import com.valnotix.wiw.availability.AvailabilityDashItem_MembersInjector;
import com.valnotix.wiw.availability.data.AvailabilityDatabase;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.availability.edit.AvailabilityEditComponent;
import com.valnotix.wiw.availability.edit.AvailabilityEditFragment;
import com.valnotix.wiw.availability.edit.AvailabilityEditFragment_MembersInjector;
import com.valnotix.wiw.availability.edit.AvailabilityEditModule;
import com.valnotix.wiw.availability.edit.AvailabilityEditModule_ProvidePresenterFactory;
import com.valnotix.wiw.availability.edit.AvailabilityEditPresenter;
import com.valnotix.wiw.availability.read.AvailabilityReadOnlyFragment;
import com.valnotix.wiw.availability.read.AvailabilityReadOnlyFragment_MembersInjector;
import com.valnotix.wiw.billing.BillingRepository;
import com.valnotix.wiw.chat.ChatMessageTimeFormat;
import com.valnotix.wiw.chat.ChatNotificationManager;
import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.chat.WorkChatCachingUseCase;
import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.WorkChatLoggingUseCase;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.WorkChatTokenDatabase;
import com.valnotix.wiw.chat.WorkchatRepository;
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository;
import com.valnotix.wiw.chat.message.MessageRepository;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.services.ChatImageWorker;
import com.valnotix.wiw.chat.services.ChatImageWorker_MembersInjector;
import com.valnotix.wiw.chat.services.DownoadFileApi;
import com.valnotix.wiw.chat.services.ParticipantsCacheManager;
import com.valnotix.wiw.chat.services.ParticipantsCacheWorker;
import com.valnotix.wiw.chat.services.ParticipantsCacheWorker_MembersInjector;
import com.valnotix.wiw.chat.services.WorkChatCacheWorker;
import com.valnotix.wiw.chat.services.WorkChatCacheWorker_MembersInjector;
import com.valnotix.wiw.clockin.ClockInActivity;
import com.valnotix.wiw.clockin.ClockInActivity_MembersInjector;
import com.valnotix.wiw.clockin.ClockInBottomSheet;
import com.valnotix.wiw.clockin.ClockInBottomSheetComponent;
import com.valnotix.wiw.clockin.ClockInBottomSheetModule;
import com.valnotix.wiw.clockin.ClockInBottomSheetModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.ClockInBottomSheetPresenter;
import com.valnotix.wiw.clockin.ClockInBottomSheet_MembersInjector;
import com.valnotix.wiw.clockin.ClockInFragment;
import com.valnotix.wiw.clockin.ClockInFragment_MembersInjector;
import com.valnotix.wiw.clockin.ClockInModule;
import com.valnotix.wiw.clockin.ClockInModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.ClockInOutRepository;
import com.valnotix.wiw.clockin.ClockInPresenter;
import com.valnotix.wiw.clockin.ClockInUtils;
import com.valnotix.wiw.clockin.ClockOutActivity;
import com.valnotix.wiw.clockin.ClockOutActivity_MembersInjector;
import com.valnotix.wiw.clockin.ClockOutComponent;
import com.valnotix.wiw.clockin.ClockOutFragment;
import com.valnotix.wiw.clockin.ClockOutFragment_MembersInjector;
import com.valnotix.wiw.clockin.ClockOutModule;
import com.valnotix.wiw.clockin.ClockOutModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.ClockOutPresenter;
import com.valnotix.wiw.clockin.EmployeeActivityBottomSheet;
import com.valnotix.wiw.clockin.EmployeeActivityBottomSheet_MembersInjector;
import com.valnotix.wiw.clockin.EmployeeActivityListComponent;
import com.valnotix.wiw.clockin.EmployeeActivityListFragment;
import com.valnotix.wiw.clockin.EmployeeActivityListFragment_MembersInjector;
import com.valnotix.wiw.clockin.EmployeeActivityListModule;
import com.valnotix.wiw.clockin.EmployeeActivityListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.EmployeeActivityListPresenter;
import com.valnotix.wiw.clockin.LegacyClockInComponent;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticeBottomSheet;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticeBottomSheet_MembersInjector;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesActivity;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesActivity_MembersInjector;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesComponent;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesModule;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesModule_ProvidesAttendanceNoticesPresenterFactory;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesPresenter;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesRepository;
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeDatabase;
import com.valnotix.wiw.clockin.button.ClockinButton;
import com.valnotix.wiw.clockin.button.ClockinButtonComponent;
import com.valnotix.wiw.clockin.button.ClockinButtonModule;
import com.valnotix.wiw.clockin.button.ClockinButtonModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.button.ClockinButtonPresenter;
import com.valnotix.wiw.clockin.button.ClockinButton_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockInErrorBottomSheetFragment;
import com.valnotix.wiw.clockin.fragment.ClockInErrorBottomSheetFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockInErrorComponent;
import com.valnotix.wiw.clockin.fragment.ClockInErrorFragment;
import com.valnotix.wiw.clockin.fragment.ClockInErrorFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockInErrorModule;
import com.valnotix.wiw.clockin.fragment.ClockInErrorModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ClockInErrorPresenter;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorBottomSheetFragment;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorBottomSheetFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorComponent;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorFragment;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorModule;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorPresenter;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionComponent;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionFragment;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionModule;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionPresenter;
import com.valnotix.wiw.clockin.fragment.ShiftClockInBottomFragment;
import com.valnotix.wiw.clockin.fragment.ShiftClockInBottomFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftClockInComponent;
import com.valnotix.wiw.clockin.fragment.ShiftClockInFragment;
import com.valnotix.wiw.clockin.fragment.ShiftClockInFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftClockInModule;
import com.valnotix.wiw.clockin.fragment.ShiftClockInModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ShiftClockInPresenter;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutBottomSheetFragment;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutBottomSheetFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutComponent;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutFragment;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutModule;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutModule_ProvidesPromoStrategyFactory;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutPresenter;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionBottomFragment;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionBottomFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionComponent;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionFragment;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionModule;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionPresenter;
import com.valnotix.wiw.clockin.fragment.StartBreakComponent;
import com.valnotix.wiw.clockin.fragment.StartBreakFragment;
import com.valnotix.wiw.clockin.fragment.StartBreakFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.StartBreakModule;
import com.valnotix.wiw.clockin.fragment.StartBreakModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.StartBreakPresenter;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionComponent;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionFragment;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionModule;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionPresenter;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInBottomFragment;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInBottomFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInComponent;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInFragment;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInModule;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInPresenter;
import com.valnotix.wiw.data.RefreshV2ApiWorker;
import com.valnotix.wiw.data.RefreshV2ApiWorker_MembersInjector;
import com.valnotix.wiw.data.RefreshV3ApiWorker;
import com.valnotix.wiw.data.RefreshV3ApiWorker_MembersInjector;
import com.valnotix.wiw.data.TimeToLiveDatabase;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.WorkchatConverters;
import com.valnotix.wiw.data.WorkchatConverters_MembersInjector;
import com.valnotix.wiw.data.account.RefreshAccountWorker;
import com.valnotix.wiw.data.account.RefreshAccountWorker_MembersInjector;
import com.valnotix.wiw.data.account.RefreshCurrentUserWorker;
import com.valnotix.wiw.data.account.RefreshCurrentUserWorker_MembersInjector;
import com.valnotix.wiw.data.annotations.AnnotationTypeConverters;
import com.valnotix.wiw.data.annotations.AnnotationTypeConverters_MembersInjector;
import com.valnotix.wiw.data.hire.HireApplicationConverters;
import com.valnotix.wiw.data.hire.HireApplicationConverters_MembersInjector;
import com.valnotix.wiw.data.annotations.AnnotationsDatabase;
import com.valnotix.wiw.data.annotations.AnnotationsRepository;
import com.valnotix.wiw.data.autoimport.AutoImportDatabase;
import com.valnotix.wiw.data.autoimport.AutoImportRepository;
import com.valnotix.wiw.data.identity.IdentityDatabase;
import com.valnotix.wiw.data.identity.IdentityRepository;
import com.valnotix.wiw.data.identity.LDAttributesProvider;
import com.valnotix.wiw.data.location.LocationsDatabase;
import com.valnotix.wiw.data.location.LocationsLiteDatabase;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.meta.MetaDataConverters;
import com.valnotix.wiw.data.meta.MetaDataConverters_MembersInjector;
import com.valnotix.wiw.data.meta.MetaDataDatabase;
import com.valnotix.wiw.data.meta.MetaDataRepository;
import com.valnotix.wiw.data.people.PeopleDatabase;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.data.position.PositionsDatabase;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment;
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment_MembersInjector;
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesRepository;
import com.valnotix.wiw.data.shifts.ShiftChainsDatabase;
import com.valnotix.wiw.data.shifts.ShiftsDatabase;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.shifts.ShiftsTypeConverters;
import com.valnotix.wiw.data.shifts.ShiftsTypeConverters_MembersInjector;
import com.valnotix.wiw.data.site.SitesDatabase;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UserConverters;
import com.valnotix.wiw.data.user.UserConverters_MembersInjector;
import com.valnotix.wiw.data.user.UsersDatabase;
import com.valnotix.wiw.data.user.UsersLiteDatabase;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.documents.DocumentsActivity;
import com.valnotix.wiw.documents.DocumentsActivity_MembersInjector;
import com.valnotix.wiw.documents.DocumentsModule;
import com.valnotix.wiw.documents.DocumentsModule_ProvideRepositoryFactory;
import com.valnotix.wiw.documents.DocumentsModule_ProvidesDocumentDownloadApiFactory;
import com.valnotix.wiw.documents.DocumentsModule_ProvidesDocumentLoggerFactory;
import com.valnotix.wiw.documents.DocumentsModule_ProvidesDocumentsPresenterFactory;
import com.valnotix.wiw.documents.DocumentsPresenter;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.documents.data.DocumentsDatabase;
import com.valnotix.wiw.employee.EmployeeDetailEditableComponent;
import com.valnotix.wiw.employee.EmployeeDetailEditableModule;
import com.valnotix.wiw.employee.EmployeeDetailEditableModule_ProvidesEmployeeDetailEditablePresenterFactory;
import com.valnotix.wiw.employee.EmployeeDetailEditablePresenter;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.employee.WorkalyticsRepository;
import com.valnotix.wiw.employee.management.EmployeeDetailComponent;
import com.valnotix.wiw.employee.management.EmployeeDetailEditableFragment;
import com.valnotix.wiw.employee.management.EmployeeDetailEditableFragment_MembersInjector;
import com.valnotix.wiw.employee.management.EmployeeDetailFragment;
import com.valnotix.wiw.employee.management.EmployeeDetailFragment_MembersInjector;
import com.valnotix.wiw.employee.management.EmployeeDetailModule;
import com.valnotix.wiw.employee.management.EmployeeDetailModule_ProvidesEmployeeDetailPresenterFactory;
import com.valnotix.wiw.employee.management.EmployeeDetailPresenter;
import com.valnotix.wiw.employee.management.EmployeeListActivity;
import com.valnotix.wiw.employee.management.EmployeeListActivityPresenter;
import com.valnotix.wiw.employee.management.EmployeeListActivity_MembersInjector;
import com.valnotix.wiw.employee.management.EmployeeListComponent;
import com.valnotix.wiw.employee.management.EmployeeListFragment;
import com.valnotix.wiw.employee.management.EmployeeListFragmentPresenter;
import com.valnotix.wiw.employee.management.EmployeeListFragment_MembersInjector;
import com.valnotix.wiw.employee.management.EmployeeListModule;
import com.valnotix.wiw.employee.management.EmployeeListModule_ProvidesEmployeeListActivityPresenterFactory;
import com.valnotix.wiw.employee.management.EmployeeListModule_ProvidesEmployeeListFragmentPresenterFactory;
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.DropProjectedImpactDialogFragment_MembersInjector;
import com.valnotix.wiw.employee.overtime.OpenShiftProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.OpenShiftProjectedImpactDialogFragment_MembersInjector;
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment_MembersInjector;
import com.valnotix.wiw.employee.overtime.SwapProjectedImpactDialogFragment;
import com.valnotix.wiw.employee.overtime.SwapProjectedImpactDialogFragment_MembersInjector;
import com.valnotix.wiw.employee.picker.AllEmployeePickerListFragment;
import com.valnotix.wiw.employee.picker.AllEmployeePickerListFragment_MembersInjector;
import com.valnotix.wiw.employee.picker.EmployeePickerActivity;
import com.valnotix.wiw.employee.picker.EmployeePickerActivity_MembersInjector;
import com.valnotix.wiw.employee.picker.EmployeePickerComponent;
import com.valnotix.wiw.employee.picker.EmployeePickerListPresenter;
import com.valnotix.wiw.employee.picker.EmployeePickerModule;
import com.valnotix.wiw.employee.picker.EmployeePickerModule_ProvidesActivityVMFactory;
import com.valnotix.wiw.employee.picker.EmployeePickerModule_ProvidesAllPresenterFactory;
import com.valnotix.wiw.employee.picker.EmployeePickerModule_ProvidesQualifiedPresenterFactory;
import com.valnotix.wiw.employee.picker.QualifiedEmployeePickerListFragment;
import com.valnotix.wiw.employee.picker.QualifiedEmployeePickerListFragment_MembersInjector;
import com.valnotix.wiw.fcm.FcmListenerService;
import com.valnotix.wiw.fcm.FcmListenerService_MembersInjector;
import com.valnotix.wiw.fcm.FcmMessagePresenter;
import com.valnotix.wiw.fcm.NotificationHandlerActivity;
import com.valnotix.wiw.fcm.NotificationHandlerActivity_MembersInjector;
import com.valnotix.wiw.fcm.RegistrationIntentService;
import com.valnotix.wiw.fcm.RegistrationIntentService_MembersInjector;
import com.valnotix.wiw.featurewall.FeatureWallFragment;
import com.valnotix.wiw.featurewall.FeatureWallFragment_MembersInjector;
import com.valnotix.wiw.feedback.FeedbackFormComponent;
import com.valnotix.wiw.feedback.FeedbackFormDialogFragment;
import com.valnotix.wiw.feedback.FeedbackFormDialogFragment_MembersInjector;
import com.valnotix.wiw.feedback.FeedbackFormModule;
import com.valnotix.wiw.feedback.FeedbackFormModule_ProvidesFeedbackFormPresenterFactory;
import com.valnotix.wiw.feedback.FeedbackFormPresenter;
import com.valnotix.wiw.feedback.FeedbackRepository;
import com.valnotix.wiw.guidedsetup.autoimport.ProposedPositionRepository_Factory;
import com.valnotix.wiw.guidedsetup.EmployeeOnboardingDashboardItem;
import com.valnotix.wiw.guidedsetup.EmployeeOnboardingDashboardItem_MembersInjector;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddUserActivity;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddUserActivity_MembersInjector;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddUserComponent;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddUserModule;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddUserModule_ProvideGuidedScheduleAddUserPresenterFactory;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddUserPresenter;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddYourTeamComponent;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddYourTeamFragment;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddYourTeamFragment_MembersInjector;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddYourTeamModule;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddYourTeamModule_ProvidesGuidedScheduleAddYourTeamPresenterFactory;
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddYourTeamPresenter;
import com.valnotix.wiw.guidedsetup.GuidedScheduleCreateShiftTemplateActivity;
import com.valnotix.wiw.guidedsetup.GuidedScheduleCreateShiftTemplateActivity_MembersInjector;
import com.valnotix.wiw.guidedsetup.GuidedScheduleCreateShiftTemplateComponent;
import com.valnotix.wiw.guidedsetup.GuidedScheduleCreateShiftTemplateModule;
import com.valnotix.wiw.guidedsetup.GuidedScheduleCreateShiftTemplateModule_ProvidesGSSCreateShiftTemplatePresenterFactory;
import com.valnotix.wiw.guidedsetup.GuidedScheduleCreateShiftTemplatePresenter;
import com.valnotix.wiw.guidedsetup.GuidedSchedulePositionsComponent;
import com.valnotix.wiw.guidedsetup.GuidedSchedulePositionsFragment;
import com.valnotix.wiw.guidedsetup.GuidedSchedulePositionsFragment_MembersInjector;
import com.valnotix.wiw.guidedsetup.GuidedSchedulePositionsModule;
import com.valnotix.wiw.guidedsetup.GuidedSchedulePositionsModule_ProvidesGuidedSchedulePositionsPresenterFactory;
import com.valnotix.wiw.guidedsetup.GuidedSchedulePositionsPresenter;
import com.valnotix.wiw.guidedsetup.GuidedScheduleSetupActivity;
import com.valnotix.wiw.guidedsetup.GuidedScheduleSetupActivity_MembersInjector;
import com.valnotix.wiw.guidedsetup.GuidedScheduleSetupDashboardItem;
import com.valnotix.wiw.guidedsetup.GuidedScheduleSetupDashboardItem_MembersInjector;
import com.valnotix.wiw.guidedsetup.GuidedScheduleShiftTemplatesComponent;
import com.valnotix.wiw.guidedsetup.GuidedScheduleShiftTemplatesFragment;
import com.valnotix.wiw.guidedsetup.GuidedScheduleShiftTemplatesFragment_MembersInjector;
import com.valnotix.wiw.guidedsetup.GuidedScheduleShiftTemplatesModule;
import com.valnotix.wiw.guidedsetup.GuidedScheduleShiftTemplatesModule_ProvidesGSSShiftTemplatesPresenterFactory;
import com.valnotix.wiw.guidedsetup.GuidedScheduleShiftTemplatesPresenter;
import com.valnotix.wiw.guidedsetup.GuidedScheduleWelcomeSchedulerDialogFragment;
import com.valnotix.wiw.guidedsetup.GuidedScheduleWelcomeSchedulerDialogFragment_MembersInjector;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsActivity;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsActivity_MembersInjector;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsComponent;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsModule;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsModule_ProvidesGuidedScheduleAutoImportOptionsPresenterFactory;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsPresenter;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportReviewDataActivity;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportReviewDataActivity_MembersInjector;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportReviewDataComponent;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportReviewDataModule;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportReviewDataModule_ProvidesGuidedScheduleAutoImportReviewDataPresenterFactory;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportReviewDataPresenter;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedSetupAutoImportEditObjectDialogFragment;
import com.valnotix.wiw.guidedsetup.autoimport.GuidedSetupAutoImportEditObjectDialogFragment_MembersInjector;
import com.valnotix.wiw.integrations.IntegrationsRepository;
import com.valnotix.wiw.integrations.RipplingIntegrationStatusWorker;
import com.valnotix.wiw.integrations.RipplingIntegrationStatusWorker_MembersInjector;
import com.valnotix.wiw.invite.AcceptInviteActivity;
import com.valnotix.wiw.invite.AcceptInviteActivity_MembersInjector;
import com.valnotix.wiw.invite.AcceptInviteComponent;
import com.valnotix.wiw.invite.AcceptInviteModule;
import com.valnotix.wiw.invite.AcceptInviteModule_ProvidesAcceptInvitePresenterFactory;
import com.valnotix.wiw.invite.AcceptInvitePresenter;
import com.valnotix.wiw.itempicker.ItemPickerActivity;
import com.valnotix.wiw.itempicker.ItemPickerActivity_MembersInjector;
import com.valnotix.wiw.itempicker.ItemPickerBottomSheetFragment;
import com.valnotix.wiw.itempicker.ItemPickerBottomSheetFragment_MembersInjector;
import com.valnotix.wiw.itempicker.ItemPickerComponent;
import com.valnotix.wiw.itempicker.ItemPickerModule;
import com.valnotix.wiw.itempicker.ItemPickerModule_ProvideItemPickerPresenterFactory;
import com.valnotix.wiw.itempicker.ItemPickerPresenter;
import com.valnotix.wiw.itempicker.LocationAddressItemPickerRepository;
import com.valnotix.wiw.itempicker.ShiftTaskListItemPickerRepository;
import com.valnotix.wiw.launch.DeepLinkRouter;
import com.valnotix.wiw.launch.HomeActivity;
import com.valnotix.wiw.launch.HomeActivity_MembersInjector;
import com.valnotix.wiw.launch.LaunchActivity;
import com.valnotix.wiw.launch.LaunchActivity_MembersInjector;
import com.valnotix.wiw.launch.LaunchPresenter;
import com.valnotix.wiw.launch.NewTermsOfServiceComponent;
import com.valnotix.wiw.launch.NewTermsOfServiceDialogFragment;
import com.valnotix.wiw.launch.NewTermsOfServiceDialogFragment_MembersInjector;
import com.valnotix.wiw.launch.NewTermsOfServiceModule;
import com.valnotix.wiw.launch.NewTermsOfServiceModule_ProvidesNewTermsOfServicePresenterFactory;
import com.valnotix.wiw.launch.NewTermsOfServicePresenter;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.login.LoginActivity;
import com.valnotix.wiw.login.LoginActivity_MembersInjector;
import com.valnotix.wiw.login.LoginComponent;
import com.valnotix.wiw.login.LoginModule;
import com.valnotix.wiw.login.LoginModule_ProvidesLoginPresenterFactory;
import com.valnotix.wiw.login.LoginPresenter;
import com.valnotix.wiw.login.logintoken.AuthTokenRepository;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.login.logintoken.RefreshLoginTokenWorker;
import com.valnotix.wiw.login.logintoken.RefreshLoginTokenWorker_MembersInjector;
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordComponent;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordFragment;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordFragment_MembersInjector;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordModule;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordModule_ProvidesForgotPasswordPresenterFactory;
import com.valnotix.wiw.login.resetpassword.ForgotPasswordPresenter;
import com.valnotix.wiw.login.resetpassword.ResetPasswordActivity;
import com.valnotix.wiw.login.resetpassword.ResetPasswordActivity_MembersInjector;
import com.valnotix.wiw.login.resetpassword.ResetPasswordComponent;
import com.valnotix.wiw.login.resetpassword.ResetPasswordModule;
import com.valnotix.wiw.login.resetpassword.ResetPasswordModule_ProvidesResetPasswordPresenterFactory;
import com.valnotix.wiw.login.resetpassword.ResetPasswordPresenter;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailComponent;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailFragment;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailFragment_MembersInjector;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailModule;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailModule_ProvidesStepUpAuthEmailPresenterFactory;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailPresenter;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordComponent;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordFragment;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordFragment_MembersInjector;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordModule;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordModule_ProvidesStepUpAuthPasswordPresenterFactory;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordPresenter;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenDatabase;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.mercury.api.MercuryApi;
import com.valnotix.wiw.messages.MessagesRepository;
import com.valnotix.wiw.messages.ShiftMessagesDatabase;
import com.valnotix.wiw.messages.TimeOffMessagesDatabase;
import com.valnotix.wiw.mfa.MfaConfigurationActivity;
import com.valnotix.wiw.mfa.MfaConfigurationActivity_MembersInjector;
import com.valnotix.wiw.mfa.MfaConfigurationComponent;
import com.valnotix.wiw.mfa.MfaConfigurationModule;
import com.valnotix.wiw.mfa.MfaConfigurationModule_ProvidesMfaConfigurationPresenterFactory;
import com.valnotix.wiw.mfa.MfaConfigurationPresenter;
import com.valnotix.wiw.mfa.MfaOptionsActivity;
import com.valnotix.wiw.mfa.MfaOptionsActivity_MembersInjector;
import com.valnotix.wiw.mfa.MfaRepository;
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity;
import com.valnotix.wiw.mfa.authapp.MfaAuthAppActivity_MembersInjector;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupComponent;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupFragment;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupFragment_MembersInjector;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupModule;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupModule_ProvidesMfaAuthenticatorSetupPresenterFactory;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupPresenter;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingComponent;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingFragment;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingFragment_MembersInjector;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingModule;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingModule_ProvidesMfaVerifyCodeLoadingPresenterFactory;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingPresenter;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeActivity;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeActivity_MembersInjector;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeComponent;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeModule;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeModule_ProvidesMfaVerifyCodeLoginPresenterFactory;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodePresenter;
import com.valnotix.wiw.mfa.sms.MfaSmsActivity;
import com.valnotix.wiw.mfa.sms.MfaSmsActivity_MembersInjector;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingComponent;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingFragment;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingFragment_MembersInjector;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingModule;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingModule_ProvideMfaSmsSetupLoadingPresenterFactory;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingPresenter;
import com.valnotix.wiw.missedpunch.MissedPunchComponent;
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment;
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment_MembersInjector;
import com.valnotix.wiw.missedpunch.MissedPunchModule;
import com.valnotix.wiw.missedpunch.MissedPunchModule_ProvidesMissedPunchPresenterFactory;
import com.valnotix.wiw.missedpunch.MissedPunchPresenter;
import com.valnotix.wiw.myhours.AverageHoursComponent;
import com.valnotix.wiw.myhours.AverageHoursModule;
import com.valnotix.wiw.myhours.AverageHoursModule_ProvidesAverageHoursPresenterFactory;
import com.valnotix.wiw.myhours.AverageHoursModule_ProvidesLoggerFactory;
import com.valnotix.wiw.myhours.ui.AverageHoursContract;
import com.valnotix.wiw.myhours.ui.AverageHoursFragment;
import com.valnotix.wiw.myhours.ui.AverageHoursFragment_MembersInjector;
import com.valnotix.wiw.myhours.ui.MyHoursActivity;
import com.valnotix.wiw.myhours.ui.MyHoursActivity_MembersInjector;
import com.valnotix.wiw.navigation.more.MoreNavigationComponent;
import com.valnotix.wiw.navigation.more.MoreNavigationFragment;
import com.valnotix.wiw.navigation.more.MoreNavigationFragment_MembersInjector;
import com.valnotix.wiw.navigation.more.MoreNavigationModule;
import com.valnotix.wiw.navigation.more.MoreNavigationModule_ProvidesMoreNavigationPresenterFactory;
import com.valnotix.wiw.navigation.more.MoreNavigationPresenter;
import com.valnotix.wiw.navigation.more.MoreNavigationVisibilityAccess;
import com.valnotix.wiw.onboarding.PromoteWebFragment;
import com.valnotix.wiw.onboarding.PromoteWebFragment_MembersInjector;
import com.valnotix.wiw.onboarding.fre.OnboardingActivity;
import com.valnotix.wiw.onboarding.fre.OnboardingActivity_MembersInjector;
import com.valnotix.wiw.onboarding.fre.OnboardingComponent;
import com.valnotix.wiw.onboarding.fre.OnboardingModule;
import com.valnotix.wiw.onboarding.fre.OnboardingModule_ProvidesOnboardingPresenterFactory;
import com.valnotix.wiw.onboarding.fre.OnboardingPresenter;
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesComponent;
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesFragment;
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesFragment_MembersInjector;
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesModule;
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesModule_ProvidesOnboardingIndustriesPresenterFactory;
import com.valnotix.wiw.onboarding.fre.industries.OnboardingIndustriesPresenter;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsActivity;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsActivity_MembersInjector;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsComponent;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsModule;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsModule_ProvidesImportFromContactsPresenterFactory;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsPresenter;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersActivity;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersActivity_MembersInjector;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersComponent;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersModule;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersModule_ProvidesInviteOthersPresenterFactory;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersPresenter;
import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactsRepository;
import com.valnotix.wiw.onboarding.fre.model.IndustryRepository;
import com.valnotix.wiw.onboarding.fre.model.MotivationsRepository;
import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeRepository;
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsComponent;
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsFragment;
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsFragment_MembersInjector;
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsModule;
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsModule_ProvidesOnboardingMotivationsPresenterFactory;
import com.valnotix.wiw.onboarding.fre.motivations.OnboardingMotivationsPresenter;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredComponent;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredDialogFragment;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredDialogFragment_MembersInjector;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredModule;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredModule_ProvidesAlreadyRegisteredPresenterFactory;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredPresenter;
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationFragment;
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationFragment_MembersInjector;
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationPasswordFragment;
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationPasswordFragment_MembersInjector;
import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository;
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizeComponent;
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizeFragment;
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizeFragment_MembersInjector;
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizeModule;
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizeModule_ProvidesWorkplaceSizePresenterFactory;
import com.valnotix.wiw.onboarding.fre.workplacesize.OnboardingWorkplaceSizePresenter;
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy;
import com.valnotix.wiw.ondemandpay.ClairLogger;
import com.valnotix.wiw.ondemandpay.ClairUserRepository;
import com.valnotix.wiw.ondemandpay.OnDemandPayComponent;
import com.valnotix.wiw.ondemandpay.OnDemandPayDisclaimerActivity;
import com.valnotix.wiw.ondemandpay.OnDemandPayDisclaimerActivity_MembersInjector;
import com.valnotix.wiw.ondemandpay.OnDemandPayDisclaimerPresenter;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule_ProvidesClairLoggerFactory;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule_ProvidesOnDemandPayDisclaimerPresenterFactory;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule_ProvidesOnDemandPayPromotionPresenterFactory;
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionActivity;
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionActivity_MembersInjector;
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionPresenter;
import com.valnotix.wiw.ondemandpay.PromoStrategy;
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity;
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity_MembersInjector;
import com.valnotix.wiw.permissions.AskPermissionDialogFragment;
import com.valnotix.wiw.permissions.AskPermissionDialogFragment_MembersInjector;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.positions.PositionCreateUpdateActivity;
import com.valnotix.wiw.positions.PositionCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.positions.PositionCreateUpdateComponent;
import com.valnotix.wiw.positions.PositionCreateUpdateModule;
import com.valnotix.wiw.positions.PositionCreateUpdateModule_ProvidesPositionCreateUpdatePresenterFactory;
import com.valnotix.wiw.positions.PositionCreateUpdatePresenter;
import com.valnotix.wiw.positions.PositionDetailActivity;
import com.valnotix.wiw.positions.PositionDetailActivity_MembersInjector;
import com.valnotix.wiw.positions.PositionDetailComponent;
import com.valnotix.wiw.positions.PositionDetailModule;
import com.valnotix.wiw.positions.PositionDetailModule_ProvidesPositionDetailPresenterFactory;
import com.valnotix.wiw.positions.PositionDetailPresenter;
import com.valnotix.wiw.positions.PositionListActivity;
import com.valnotix.wiw.positions.PositionListActivity_MembersInjector;
import com.valnotix.wiw.positions.PositionListComponent;
import com.valnotix.wiw.positions.PositionListModule;
import com.valnotix.wiw.positions.PositionListModule_ProvidesPositionListPresenterFactory;
import com.valnotix.wiw.positions.PositionListPresenter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider;
import com.valnotix.wiw.registration.FindInviteActivity;
import com.valnotix.wiw.registration.FindInviteActivity_MembersInjector;
import com.valnotix.wiw.registration.FindInviteComponent;
import com.valnotix.wiw.registration.FindInviteModule;
import com.valnotix.wiw.registration.FindInviteModule_ProvidesFindInvitePresenterFactory;
import com.valnotix.wiw.registration.FindInvitePresenter;
import com.valnotix.wiw.registration.InviteLookupResultActivity;
import com.valnotix.wiw.registration.InviteLookupResultActivity_MembersInjector;
import com.valnotix.wiw.registration.InviteNotFoundDialogFragment;
import com.valnotix.wiw.registration.InviteNotFoundDialogFragment_MembersInjector;
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity;
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity_MembersInjector;
import com.valnotix.wiw.registration.RegistrationComponent;
import com.valnotix.wiw.registration.RegistrationModule;
import com.valnotix.wiw.registration.RegistrationModule_ProvidesRegistrationPresenterFactory;
import com.valnotix.wiw.registration.RegistrationPresenter;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.requests.conversations.ConversationsComponent;
import com.valnotix.wiw.requests.conversations.ConversationsModule;
import com.valnotix.wiw.requests.conversations.ConversationsModule_ProvidesConversationsPresenterFactory;
import com.valnotix.wiw.requests.conversations.ConversationsPresenter;
import com.valnotix.wiw.requests.conversations.RequestConversationsActivity;
import com.valnotix.wiw.requests.conversations.RequestConversationsActivity_MembersInjector;
import com.valnotix.wiw.requests.create.CreateRequestComponent;
import com.valnotix.wiw.requests.create.CreateRequestModule;
import com.valnotix.wiw.requests.create.CreateRequestModule_ProvidePresenterFactory;
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestActivity;
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestActivity_MembersInjector;
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestPresenter;
import com.valnotix.wiw.requests.create.ShiftDropCreateActivity;
import com.valnotix.wiw.requests.create.ShiftDropCreateActivity_MembersInjector;
import com.valnotix.wiw.requests.create.ShiftDropCreateComponent;
import com.valnotix.wiw.requests.create.ShiftDropCreateModule;
import com.valnotix.wiw.requests.create.ShiftDropCreateModule_ProvidesShiftDropCreatePresenterFactory;
import com.valnotix.wiw.requests.create.ShiftDropCreatePresenter;
import com.valnotix.wiw.requests.create.ShiftSwapCreateActivity;
import com.valnotix.wiw.requests.create.ShiftSwapCreateActivity_MembersInjector;
import com.valnotix.wiw.requests.create.ShiftSwapCreateComponent;
import com.valnotix.wiw.requests.create.ShiftSwapCreateModule;
import com.valnotix.wiw.requests.create.ShiftSwapCreateModule_ProvidesShiftSwapCreatePresenterFactory;
import com.valnotix.wiw.requests.create.ShiftSwapCreatePresenter;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItem;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItemComponent;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItemModule;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItemModule_ProvidesPresenterFactory;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItem_MembersInjector;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardPresenter;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItem;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItemComponent;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItemModule;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItemModule_ProvidesPresenterFactory;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItem_MembersInjector;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardPresenter;
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase;
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase;
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase;
import com.valnotix.wiw.requests.detail.CoworkersDeclinedSwapsActivity;
import com.valnotix.wiw.requests.detail.CoworkersDeclinedSwapsActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.CoworkersDeclinedSwapsPresenter;
import com.valnotix.wiw.requests.detail.CoworkersPendingSwapsActivity;
import com.valnotix.wiw.requests.detail.CoworkersPendingSwapsActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.CoworkersPendingSwapsPresenter;
import com.valnotix.wiw.requests.detail.DeclinedCoworkersActivity;
import com.valnotix.wiw.requests.detail.DeclinedCoworkersActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.DeclinedCoworkersPresenter;
import com.valnotix.wiw.requests.detail.DeniedApplicantsActivity;
import com.valnotix.wiw.requests.detail.DeniedApplicantsActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.DeniedApplicantsPresenter;
import com.valnotix.wiw.requests.detail.DropShiftsSuccessDialogFragment;
import com.valnotix.wiw.requests.detail.DropShiftsSuccessDialogFragment_MembersInjector;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailComponent;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailModule;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailModule_ProvidesDeclinedApplicantsPresenterFactory;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailModule_ProvidesOpenShiftDetailPresenterFactory;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailPresenter;
import com.valnotix.wiw.requests.detail.PendingCoworkersActivity;
import com.valnotix.wiw.requests.detail.PendingCoworkersActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.PendingCoworkersPresenter;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailComponent;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesCoworkersDeclinedSwapsPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesCoworkersPendingSwapsPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesDeclinedCoworkersPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesPendingCoworkersPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesShiftDetailPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailPresenter;
import com.valnotix.wiw.requests.detail.SwapShiftsSuccessDialogFragment;
import com.valnotix.wiw.requests.detail.SwapShiftsSuccessDialogFragment_MembersInjector;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailActivity;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailComponent;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailModule;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailModule_ProvidesTimeOffDetailPresenterFactory;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailPresenter;
import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity;
import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity_MembersInjector;
import com.valnotix.wiw.requests.filtering.RequestFiltersActivity;
import com.valnotix.wiw.requests.filtering.RequestFiltersActivity_MembersInjector;
import com.valnotix.wiw.requests.filtering.RequestFiltersComponent;
import com.valnotix.wiw.requests.filtering.RequestFiltersDatabase;
import com.valnotix.wiw.requests.filtering.RequestFiltersModule;
import com.valnotix.wiw.requests.filtering.RequestFiltersModule_ProvidesRequestFiltersPresenterFactory;
import com.valnotix.wiw.requests.filtering.RequestFiltersPresenter;
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository;
import com.valnotix.wiw.requests.list.OpenShiftRequestsListFragment;
import com.valnotix.wiw.requests.list.OpenShiftRequestsListFragment_MembersInjector;
import com.valnotix.wiw.requests.list.OpenShiftRequestsListPresenter;
import com.valnotix.wiw.requests.list.RequestsListActivityVM;
import com.valnotix.wiw.requests.list.RequestsListComponent;
import com.valnotix.wiw.requests.list.RequestsListFragment;
import com.valnotix.wiw.requests.list.RequestsListFragment_MembersInjector;
import com.valnotix.wiw.requests.list.RequestsListModule;
import com.valnotix.wiw.requests.list.RequestsListModule_ProvidesOpenShiftRequestsListPresenterFactory;
import com.valnotix.wiw.requests.list.RequestsListModule_ProvidesRequestsListVMFactory;
import com.valnotix.wiw.requests.list.RequestsListModule_ProvidesShiftRequestsListPresenterFactory;
import com.valnotix.wiw.requests.list.RequestsListModule_ProvidesTimeOffRequestsListPresenterFactory;
import com.valnotix.wiw.requests.list.ShiftRequestsListFragment;
import com.valnotix.wiw.requests.list.ShiftRequestsListFragment_MembersInjector;
import com.valnotix.wiw.requests.list.ShiftRequestsListPresenter;
import com.valnotix.wiw.requests.list.TimeOffRequestsListFragment;
import com.valnotix.wiw.requests.list.TimeOffRequestsListFragment_MembersInjector;
import com.valnotix.wiw.requests.list.TimeOffRequestsListPresenter;
import com.valnotix.wiw.rippling.RipplingFindOutMoreActivity;
import com.valnotix.wiw.rippling.RipplingFindOutMoreActivity_MembersInjector;
import com.valnotix.wiw.rippling.RipplingReactActivity;
import com.valnotix.wiw.rippling.RipplingReactActivity_MembersInjector;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.scheduler.confirmation.ConfirmationActivity;
import com.valnotix.wiw.scheduler.confirmation.ConfirmationActivity_MembersInjector;
import com.valnotix.wiw.scheduler.confirmation.ConfirmationRepository;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmPresenter;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationComponent;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideItemDecorationFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvidePresenterFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideRemindMeLaterLoggerFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideShiftAdapterFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideShiftConfirmationRepositoryFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideStartDateFactory;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity_MembersInjector;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersComponent;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersDatabase;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersModule;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersModule_ProvidesSchedulerFiltersPresenterFactory;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersPresenter;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase;
import com.valnotix.wiw.scheduler.filters.TagPickerHeadsUpDialogFragment;
import com.valnotix.wiw.scheduler.filters.TagPickerHeadsUpDialogFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.AddShiftDialogFragment;
import com.valnotix.wiw.scheduler.schedule.AddShiftDialogFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.BaseSchedulerFragment;
import com.valnotix.wiw.scheduler.schedule.BaseSchedulerFragment_BaseFragmentDeps_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardComponent;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardModule;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardModule_ProvidePresenterFactory;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardPresenter;
import com.valnotix.wiw.scheduler.schedule.MyScheduleDashItem;
import com.valnotix.wiw.scheduler.schedule.MyScheduleDashItem_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.SchedulerComponent;
import com.valnotix.wiw.scheduler.schedule.SchedulerFragment;
import com.valnotix.wiw.scheduler.schedule.SchedulerFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideDateRangePublishProcessorFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideDateTrackerFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideEmptyMessageBuilderFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideOnPageChangeListenerFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideRangeDateFlowableFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideResourcesFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideSaveStateListenerFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideScheduleSettingsFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideSchedulerPresenterFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideSchedulerViewModelFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideWeekViewBinderFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvidesTabSchedulerFiltersUseCaseFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvidesViewFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter;
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository;
import com.valnotix.wiw.scheduler.schedule.SchedulerVM;
import com.valnotix.wiw.scheduler.schedule.SchedulerView;
import com.valnotix.wiw.scheduler.schedule.StateSaver;
import com.valnotix.wiw.scheduler.schedule.WeekViewPresenter;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsArchitecture;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsComponent;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule_ProvidePresenterFactory;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule_ProvideScheduleRepositoryFactory;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule_ProvideShiftsAdapterFactory;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule_ProvideShiftsPublishedLoggingFactory;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsComponent;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule_ProvideConfirmShiftNavigationFactory;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule_ProvideMyScheduleFragmentPresenterFactory;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule_ProvideScheduleRepositoryFactory;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule_ProvideShiftsAdapterFactory;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsPresenter;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsComponent;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsFragment;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsModule;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsModule_ProvideScheduleRepositoryFactory;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsModule_ProvideShiftsAdapterFactory;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateActivity;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateComponent;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateModule;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateModule_ProvidesScheduleCreateUpdatePresenterFactory;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdatePresenter;
import com.valnotix.wiw.schedules.detail.ScheduleDetailActivity;
import com.valnotix.wiw.schedules.detail.ScheduleDetailActivity_MembersInjector;
import com.valnotix.wiw.schedules.detail.ScheduleDetailComponent;
import com.valnotix.wiw.schedules.detail.ScheduleDetailModule;
import com.valnotix.wiw.schedules.detail.ScheduleDetailModule_ProvidesScheduleDetailPresenterFactory;
import com.valnotix.wiw.schedules.detail.ScheduleDetailPresenter;
import com.valnotix.wiw.schedules.list.ScheduleListActivity;
import com.valnotix.wiw.schedules.list.ScheduleListActivity_MembersInjector;
import com.valnotix.wiw.schedules.list.ScheduleListComponent;
import com.valnotix.wiw.schedules.list.ScheduleListModule;
import com.valnotix.wiw.schedules.list.ScheduleListModule_ProvidesLocationListPresenterFactory;
import com.valnotix.wiw.schedules.list.ScheduleListPresenter;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.services.OpenShiftIntentService;
import com.valnotix.wiw.services.OpenShiftIntentService_MembersInjector;
import com.valnotix.wiw.services.RequestIntentService;
import com.valnotix.wiw.services.RequestIntentService_MembersInjector;
import com.valnotix.wiw.services.SwapDropIntentService;
import com.valnotix.wiw.services.SwapDropIntentService_MembersInjector;
import com.valnotix.wiw.services.UserIntentService;
import com.valnotix.wiw.services.UserIntentService_MembersInjector;
import com.valnotix.wiw.shift.assign.AssignToActivity;
import com.valnotix.wiw.shift.assign.AssignToActivity_MembersInjector;
import com.valnotix.wiw.shift.assign.AssignToComponent;
import com.valnotix.wiw.shift.assign.AssignToModule;
import com.valnotix.wiw.shift.assign.AssignToModule_ProvidesAssignToPresenterFactory;
import com.valnotix.wiw.shift.assign.AssignToPresenter;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateComponent;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateModule;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shift.create.ShiftCreateUpdatePresenter;
import com.valnotix.wiw.shift.openshift.EligibleEmployeeModule;
import com.valnotix.wiw.shift.openshift.EligibleEmployeeModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesActivity;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesActivity_MembersInjector;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesComponent;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesFragment;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesFragment_MembersInjector;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesPresenter;
import com.valnotix.wiw.shift.read.SendShiftReminderActivity;
import com.valnotix.wiw.shift.read.SendShiftReminderActivity_MembersInjector;
import com.valnotix.wiw.shift.read.SendShiftReminderComponent;
import com.valnotix.wiw.shift.read.SendShiftReminderModule;
import com.valnotix.wiw.shift.read.SendShiftReminderModule_ProvidesSendShiftReminderPresenterFactory;
import com.valnotix.wiw.shift.read.SendShiftReminderPresenter;
import com.valnotix.wiw.shift.read.ShiftDetailActivity;
import com.valnotix.wiw.shift.read.ShiftDetailActivity_MembersInjector;
import com.valnotix.wiw.shift.read.ShiftDetailComponent;
import com.valnotix.wiw.shift.read.ShiftDetailModule;
import com.valnotix.wiw.shift.read.ShiftDetailModule_ProvidesShiftDetailPresenterFactory;
import com.valnotix.wiw.shift.read.ShiftDetailPresenter;
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository;
import com.valnotix.wiw.shiftbreaks.BreakAttestationActivity;
import com.valnotix.wiw.shiftbreaks.BreakAttestationActivity_MembersInjector;
import com.valnotix.wiw.shiftbreaks.BreakAttestationComponent;
import com.valnotix.wiw.shiftbreaks.BreakAttestationModule;
import com.valnotix.wiw.shiftbreaks.BreakAttestationModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shiftbreaks.BreakAttestationPresenter;
import com.valnotix.wiw.shiftbreaks.BreakReminderBottomDialogFragment;
import com.valnotix.wiw.shiftbreaks.BreakReminderBottomDialogFragment_MembersInjector;
import com.valnotix.wiw.shiftbreaks.BreakReminderDialogPresenter;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakAlarmReceiver;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakAlarmReceiver_MembersInjector;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateActivity;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateComponent;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateModule;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdatePresenter;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakJobIntentService;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakJobIntentService_MembersInjector;
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksDatabase;
import com.valnotix.wiw.shiftbreaks.ShiftBreakComponent;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateActivity;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateComponent;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateModule;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdatePresenter;
import com.valnotix.wiw.shiftbreaks.ShiftBreakModule;
import com.valnotix.wiw.shiftbreaks.ShiftBreakModule_ProvidesShiftBreakAuditBottomSheetPresenterFactory;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.sites.SiteCreateUpdateActivity;
import com.valnotix.wiw.sites.SiteCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.sites.SiteCreateUpdateComponent;
import com.valnotix.wiw.sites.SiteCreateUpdateModule;
import com.valnotix.wiw.sites.SiteCreateUpdateModule_ProvidesSiteCreateUpdatePresenterFactory;
import com.valnotix.wiw.sites.SiteCreateUpdatePresenter;
import com.valnotix.wiw.sites.SiteDetailActivity;
import com.valnotix.wiw.sites.SiteDetailActivity_MembersInjector;
import com.valnotix.wiw.sites.SiteDetailComponent;
import com.valnotix.wiw.sites.SiteDetailModule;
import com.valnotix.wiw.sites.SiteDetailModule_ProvidesSiteDetailPresenterFactory;
import com.valnotix.wiw.sites.SiteDetailPresenter;
import com.valnotix.wiw.sites.SiteListActivity;
import com.valnotix.wiw.sites.SiteListActivity_MembersInjector;
import com.valnotix.wiw.sites.SiteListComponent;
import com.valnotix.wiw.sites.SiteListModule;
import com.valnotix.wiw.sites.SiteListModule_ProvidesSiteListPresenterFactory;
import com.valnotix.wiw.sites.SiteListPresenter;
import com.valnotix.wiw.tags.TagCreateUpdateActivity;
import com.valnotix.wiw.tags.TagCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.tags.TagCreateUpdateComponent;
import com.valnotix.wiw.tags.TagCreateUpdateModule;
import com.valnotix.wiw.tags.TagCreateUpdateModule_ProvidesTagCreateUpdatePresenterFactory;
import com.valnotix.wiw.tags.TagCreateUpdatePresenter;
import com.valnotix.wiw.tags.TagListActivity;
import com.valnotix.wiw.tags.TagListActivity_MembersInjector;
import com.valnotix.wiw.tags.TagListComponent;
import com.valnotix.wiw.tags.TagListModule;
import com.valnotix.wiw.tags.TagListModule_ProvidesTagListPresenterFactory;
import com.valnotix.wiw.tags.TagListPresenter;
import com.valnotix.wiw.tags.TagsDatabase;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.tasks.TaskHideCompletedCache;
import com.valnotix.wiw.tasks.TasksComponent;
import com.valnotix.wiw.tasks.TasksModule;
import com.valnotix.wiw.tasks.TasksModule_ProvidesAssignTaskDetailPresenterFactory;
import com.valnotix.wiw.tasks.TasksModule_ProvidesAssignTaskListPresenterFactory;
import com.valnotix.wiw.tasks.TasksModule_ProvidesAssignTasksPresenterFactory;
import com.valnotix.wiw.tasks.TasksModule_ProvidesTabbedTaskListPresenterFactory;
import com.valnotix.wiw.tasks.TasksRepository;
import com.valnotix.wiw.tasks.assign.AssignTaskDetailActivity;
import com.valnotix.wiw.tasks.assign.AssignTaskDetailActivity_MembersInjector;
import com.valnotix.wiw.tasks.assign.AssignTaskListPresenter;
import com.valnotix.wiw.tasks.assign.AssignTasksActivity;
import com.valnotix.wiw.tasks.assign.AssignTasksActivity_MembersInjector;
import com.valnotix.wiw.tasks.assign.AssignTasksPresenter;
import com.valnotix.wiw.tasks.assign.AssignableTaskListActivity;
import com.valnotix.wiw.tasks.assign.AssignableTaskListActivity_MembersInjector;
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskCompletedAdapterDelegate;
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskCompletedAdapterDelegate_MembersInjector;
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskUnfinishedItemAdapterDelegate;
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskUnfinishedItemAdapterDelegate_MembersInjector;
import com.valnotix.wiw.tasks.management.TaskCreateActivity;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateActivityPresenter;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateComponent;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateModule;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateModule_ProvidesTaskCreateUpdateActivityPresenterFactory;
import com.valnotix.wiw.tasks.management.TaskListComponent;
import com.valnotix.wiw.tasks.management.TaskListFragment;
import com.valnotix.wiw.tasks.management.TaskListFragmentPresenter;
import com.valnotix.wiw.tasks.management.TaskListFragment_MembersInjector;
import com.valnotix.wiw.tasks.management.TaskListLoadingUseCase;
import com.valnotix.wiw.tasks.management.TaskListModule;
import com.valnotix.wiw.tasks.management.TaskListModule_ProvidesTaskListActivityPresenterFactory;
import com.valnotix.wiw.tasks.management.TaskListModule_ProvidesTaskListFragmentPresenterFactory;
import com.valnotix.wiw.tasks.management.TaskListModule_TaskListLoadingUseCaseFactory;
import com.valnotix.wiw.tasks.management.TaskListsActivity;
import com.valnotix.wiw.tasks.management.TaskListsActivity_MembersInjector;
import com.valnotix.wiw.tasks.management.TaskManagementActivity;
import com.valnotix.wiw.tasks.management.TaskManagementActivity_MembersInjector;
import com.valnotix.wiw.tasks.management.TaskUpdateActivity;
import com.valnotix.wiw.tasks.room.TasksDao;
import com.valnotix.wiw.tasks.room.TasksDatabase;
import com.valnotix.wiw.tasks.services.CheckTasksCompletedIntentService;
import com.valnotix.wiw.tasks.services.CheckTasksCompletedIntentService_MembersInjector;
import com.valnotix.wiw.tasks.tasklists.MyTaskListsFragment;
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListActivity;
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListActivity_MembersInjector;
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListsPresenter;
import com.valnotix.wiw.tasks.tasklists.adapters.TaskCompletedAdapterDelegate;
import com.valnotix.wiw.tasks.tasklists.adapters.TaskCompletedAdapterDelegate_MembersInjector;
import com.valnotix.wiw.tasks.tasklists.adapters.TaskUnfinishedAdapterDelegate;
import com.valnotix.wiw.tasks.tasklists.adapters.TaskUnfinishedAdapterDelegate_MembersInjector;
import com.valnotix.wiw.timeoff.TimeOffBalancesDatabase;
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository;
import com.valnotix.wiw.trialawareness.TrialAwarenessDashboardItem;
import com.valnotix.wiw.trialawareness.TrialAwarenessDashboardItem_MembersInjector;
import com.valnotix.wiw.trialawareness.TrialAwarenessStatusActivity;
import com.valnotix.wiw.trialawareness.TrialAwarenessStatusActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatComponent;
import com.valnotix.wiw.ui.BaseAppCompatModule;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.valnotix.wiw.ui.LocalFlagView;
import com.valnotix.wiw.ui.LocalFlagView_MembersInjector;
import com.valnotix.wiw.ui.NetworkAwareActivity;
import com.valnotix.wiw.ui.NetworkAwareActivity_MembersInjector;
import com.valnotix.wiw.ui.SendMessageActivity;
import com.valnotix.wiw.ui.SendMessageActivity_MembersInjector;
import com.valnotix.wiw.ui.TakeOrChoosePhotoBottomSheet;
import com.valnotix.wiw.ui.base.fragment.WebViewFragment;
import com.valnotix.wiw.ui.base.fragment.WebViewFragment_MembersInjector;
import com.valnotix.wiw.ui.base.places.CheckPlacePickerComponent;
import com.valnotix.wiw.ui.base.places.CheckPlacePickerFragment;
import com.valnotix.wiw.ui.base.places.CheckPlacePickerFragment_MembersInjector;
import com.valnotix.wiw.ui.base.places.CheckPlacePickerModule;
import com.valnotix.wiw.ui.base.places.CheckPlacePickerModule_ProvidesCheckPlacePickerPresenterFactory;
import com.valnotix.wiw.ui.base.places.CheckPlacePickerPresenter;
import com.valnotix.wiw.ui.base.places.PlacePickerFragment;
import com.valnotix.wiw.ui.base.places.PlacePickerFragment_MembersInjector;
import com.valnotix.wiw.ui.dashboard.DashboardActivityComponent;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule_ProvidePresenterFactory;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule_ProvidesEmployeeDashboardContentUseCaseFactory;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule_ProvidesSmaDashboardContentUseCaseFactory;
import com.valnotix.wiw.ui.dashboard.DashboardFragment;
import com.valnotix.wiw.ui.dashboard.DashboardFragment_MembersInjector;
import com.valnotix.wiw.ui.dashboard.DashboardPreferences;
import com.valnotix.wiw.ui.dashboard.DashboardPresenter;
import com.valnotix.wiw.ui.dashboard.DashboardRepository;
import com.valnotix.wiw.ui.dashboard.EmployeeDashboardContentUseCase;
import com.valnotix.wiw.ui.dashboard.SmaDashboardContentUseCase;
import com.valnotix.wiw.ui.dashboard.cards.NextShiftCard;
import com.valnotix.wiw.ui.dashboard.cards.NextShiftCard_MembersInjector;
import com.valnotix.wiw.ui.dashboard.cards.OnboardingCard;
import com.valnotix.wiw.ui.dashboard.cards.OnboardingCard_MembersInjector;
import com.valnotix.wiw.ui.dashboard.fragment.RatingNegativeDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingNegativeDialogFragment_MembersInjector;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPositiveDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPositiveDialogFragment_MembersInjector;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPromptDialogFragment;
import com.valnotix.wiw.ui.dashboard.fragment.RatingPromptDialogFragment_MembersInjector;
import com.valnotix.wiw.ui.home.HomeNavigationActivity;
import com.valnotix.wiw.ui.home.HomeNavigationActivityComponent;
import com.valnotix.wiw.ui.home.HomeNavigationActivityModule;
import com.valnotix.wiw.ui.home.HomeNavigationActivityModule_ProvidesHomeNavigationPresenterFactory;
import com.valnotix.wiw.ui.home.HomeNavigationActivityModule_ProvidesWorkchatActivityPresenterFactory;
import com.valnotix.wiw.ui.home.HomeNavigationActivity_MembersInjector;
import com.valnotix.wiw.ui.home.HomeNavigationPresenter;
import com.valnotix.wiw.ui.login.fragment.EnvironmentChoiceFragment;
import com.valnotix.wiw.ui.login.fragment.EnvironmentChoiceFragment_MembersInjector;
import com.valnotix.wiw.ui.paygates.PayGateDialogFragment;
import com.valnotix.wiw.ui.paygates.PayGateDialogFragment_MembersInjector;
import com.valnotix.wiw.ui.paygates.PayGatesDialogComponent;
import com.valnotix.wiw.ui.paygates.PayGatesDialogModule;
import com.valnotix.wiw.ui.paygates.PayGatesDialogModule_ProvidesPayGatesDialogPresenterFactory;
import com.valnotix.wiw.ui.paygates.PayGatesDialogPresenter;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabFragment;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabFragment_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabModule_ProvidesAlertSettingsTabPresenterFactory;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabPresenter;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabFragment;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabFragment_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabModule_ProvidesPaySettingsTabPresenterFactory;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabPresenter;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsComponent;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsModule;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsModule_ProvidesProfileSettingsPresenterFactory;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsPresenter;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabFragment;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabFragment_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabModule_ProvidesProfileSettingsTabPresenterFactory;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabPresenter;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceComponent;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceFragment;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceFragment_MembersInjector;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceModule;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceModule_ProvidesCreateWorkplacePresenterFactory;
import com.valnotix.wiw.ui.workplaces.CreateWorkplacePresenter;
import com.valnotix.wiw.ui.workplaces.WorkplaceSwitcherFragment;
import com.valnotix.wiw.ui.workplaces.WorkplaceSwitcherFragment_MembersInjector;
import com.valnotix.wiw.util.HelpCenterHelper;
import com.valnotix.wiw.util.NetworkStatusRepository;
import com.valnotix.wiw.util.NotificationSharedPreferences;
import com.valnotix.wiw.util.VerifyUserWorker;
import com.valnotix.wiw.util.VerifyUserWorker_MembersInjector;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.ChannelDetailComponent;
import com.valnotix.wiw.workchat.ChannelDetailFragment;
import com.valnotix.wiw.workchat.ChannelDetailFragment_MembersInjector;
import com.valnotix.wiw.workchat.ChannelDetailModule;
import com.valnotix.wiw.workchat.ChannelDetailModule_ProvidesChannelPresenterFactory;
import com.valnotix.wiw.workchat.ChannelDetailPresenter;
import com.valnotix.wiw.workchat.ChannelListComponent;
import com.valnotix.wiw.workchat.ChannelListFragment;
import com.valnotix.wiw.workchat.ChannelListFragment_MembersInjector;
import com.valnotix.wiw.workchat.ChannelListModule;
import com.valnotix.wiw.workchat.ChannelListModule_ProvidesChannelListPresenterFactory;
import com.valnotix.wiw.workchat.ChannelListPresenter;
import com.valnotix.wiw.workchat.ChannelSharedViewModelFactory;
import com.valnotix.wiw.workchat.StreamChannelDetailComponent;
import com.valnotix.wiw.workchat.StreamChannelDetailFragment;
import com.valnotix.wiw.workchat.StreamChannelDetailFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamChannelDetailModule;
import com.valnotix.wiw.workchat.StreamChannelDetailModule_ProvidesPresenterFactory;
import com.valnotix.wiw.workchat.StreamChannelDetailPresenter;
import com.valnotix.wiw.workchat.StreamChannelListComponent;
import com.valnotix.wiw.workchat.StreamChannelListFragment;
import com.valnotix.wiw.workchat.StreamChannelListFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamChannelListModule;
import com.valnotix.wiw.workchat.StreamChannelListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.workchat.StreamChannelListPresenter;
import com.valnotix.wiw.workchat.StreamChatManager;
import com.valnotix.wiw.workchat.StreamChatManager_MembersInjector;
import com.valnotix.wiw.workchat.StreamCreateChannelViewModelFactory;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelComponent;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelFragment;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelModule;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelModule_ProvideStreamCreateChannelFactoryFactory;
import com.valnotix.wiw.workchat.StreamSelectMembersComponent;
import com.valnotix.wiw.workchat.StreamSelectMembersFragment;
import com.valnotix.wiw.workchat.StreamSelectMembersFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamSelectMembersModule;
import com.valnotix.wiw.workchat.StreamSelectMembersModule_ProvideStreamSelectMembersFactoryFactory;
import com.valnotix.wiw.workchat.StreamSelectMembersViewModelFactory;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersComponent;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersFragment;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersModule;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersModule_ProvideStreamWorkChatViewMembersFactoryFactory;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersViewModelFactory;
import com.valnotix.wiw.workchat.UnreadCountRepository;
import com.valnotix.wiw.workchat.WorkchatActivityPresenter;
import com.valnotix.wiw.workchat.WorkchatMessageBottomSheet;
import com.valnotix.wiw.workchat.WorkchatMessageBottomSheet_MembersInjector;
import com.valnotix.wiw.workchat.WorkchatSplashActivity;
import com.valnotix.wiw.workchat.WorkchatSplashActivity_MembersInjector;
import com.valnotix.wiw.workchat.WorkchatSplashComponent;
import com.valnotix.wiw.workchat.WorkchatSplashModule;
import com.valnotix.wiw.workchat.WorkchatSplashModule_ProvidesPresenterFactory;
import com.valnotix.wiw.workchat.WorkchatSplashPresenter;
import com.valnotix.wiw.workchat.WorkchatViewMembersComponent;
import com.valnotix.wiw.workchat.WorkchatViewMembersFragment;
import com.valnotix.wiw.workchat.WorkchatViewMembersFragment_MembersInjector;
import com.valnotix.wiw.workchat.WorkchatViewMembersModule;
import com.valnotix.wiw.workchat.WorkchatViewMembersModule_ProvidesWorkchatViewMembersPresenterFactory;
import com.valnotix.wiw.workchat.WorkchatViewMembersPresenter;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateComponent;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateFragment;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateFragment_MembersInjector;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateModule;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateModule_ProvidesWorkchatChannelCreateUpdatePresenterFactory;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdatePresenter;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerComponent;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerFragment;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerFragment_MembersInjector;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerModule;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerModule_ProvidesWorkchatChannelParticipantPickerPresenterFactory;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerPresenter;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterComponent;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterModule;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterModule_ProvidesWorkchatParticipantFilterPresenterFactory;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterPresenter;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFiltersFragment;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFiltersFragment_MembersInjector;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFiltersDatabase;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository;
import com.valnotix.wiw.workchat.ui.ReactionView;
import com.valnotix.wiw.workchat.ui.ReactionView_MembersInjector;
import com.valnotix.wiw.workchat.ui.WorkchatEmojiPickerBottomSheet;
import com.valnotix.wiw.workchat.ui.WorkchatEmojiPickerBottomSheet_MembersInjector;
import com.valnotix.wiw.workchat.ui.WorkchatReactorsBottomSheet;
import com.valnotix.wiw.workchat.ui.WorkchatReactorsBottomSheet_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import io.getstream.chat.android.client.ChatClient;
import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import rx.functions.Action0;
import rx.functions.Func1;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent {
  /**
   * Private constructor: the only way in is builder().
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a new Builder, so nothing is shared between two builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Graph for one signed-in user. The Provider fields are raw, so every get() result is cast at
   * the call site, and a binding of the wrong type fails there with ClassCastException. The fields
   * are not final because they are filled in after construction, and they are package-private
   * because the child components below read several of them directly.
   */
  /**
   * Builds the objects listed in UserComponent from this component's own Provider fields and from
   * the enclosing application component. None of the accessor methods below caches its result:
   * every call runs the module factory or constructor again and returns a new object.
   */
  /**
   * User-level graph. Bindings held in the Provider fields are cached by the wrappers set up in
   * initialize, so one component instance keeps one object for each of them. Every method below
   * calls its module factory again on each invocation, and application-wide objects are reached
   * through applicationComponentImpl.
   */
  /**
   * Object graph for one user. Every DoubleCheck or SingleCheck provider here caches its object
   * per UserComponentImpl instance, so a new instance of this class starts with fresh databases,
   * caches and clients. Objects are not shared with any earlier instance.
   */
  /**
   * User-level component. It owns the per-user database providers and is the parent of every
   * screen-level component built through the plus overloads below.
   */
  // User-scoped component; each plus(...) builds a feature subcomponent.
  /**
   * User-level scope that sits between the application graph and the per-screen subcomponents.
   * Each plus overload is chosen by its module type and returns a child that can reach both parent
   * scopes.
   */
  /**
   * User-level component. Room manager, feature router and the two work-chat bindings come from
   * this class's own provider fields. Every other binding is read from the parent through
   * applicationComponentImpl. Each inject method sets the target's fields and returns the same
   * instance, so callers can use the result inline.
   */
  /**
   * User-scoped injector. It never creates the objects it fills; activities, fragments, dialogs,
   * views and workers are constructed elsewhere and handed in, so every dependency arrives by
   * field injection rather than through a constructor.
   */
	/**
	 * User-level component. It holds the user modules and the provider fields the switch reads,
	 * and reaches application-wide bindings through applicationComponentImpl.
	 */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * These provider fields stay null until the initialize methods assign them. Any get() on one
     * before initialization throws a NullPointerException, so initialize2, initialize3 and
     * initialize4 must all have run before the first inject call.
     */
    /**
     * These providers are raw, so get() returns Object and every use casts it to the expected
     * type. If a binding's type changes, the mismatch shows up only at injection time, as a
     * ClassCastException. The compiler will not catch it.
     */
    Provider chatNotificationManagerProvider;

    /**
     * The fields are raw Providers, so get() returns Object and each call site casts it. A
     * provider wired to the wrong binding fails with ClassCastException at that cast, not when the
     * field is assigned.
     */
    /**
     * This field is not final and is not assigned in any code here. Each inject method calls get()
     * on it, so it must be set before the first injection, or that call throws
     * NullPointerException.
     */
    /**
     * Declared with the raw Provider type, so get() returns Object and every use casts to
     * FeatureRouter. It is not final and is assigned outside these methods; it must be set before
     * any method below that reads it runs, or get() throws NullPointerException.
     */
    /**
     * These provider fields are raw, so get() yields Object and every use below casts to the
     * expected type. A provider bound to a different type fails with ClassCastException only when
     * a worker is injected, not when the component is built.
     */
    Provider<FeatureRouter> provideFeatureRouterProvider;

    Provider provideParticipantsCacheProvider;

    /**
     * These are raw providers whose get() returns Object, so every use site casts to RoomDatabase.
     * A provider yielding another type fails only at that cast, as a ClassCastException.
     */
    Provider providesAbsencesDatabaseIntoSetProvider;

    /**
     * The Provider fields are raw and non-final, so get() returns Object and each use site casts
     * it. A provider holding the wrong type fails with ClassCastException only when an accessor
     * that reads it is called, and a field still null at that point fails with
     * NullPointerException the same way.
     */
    Provider providesAbsencesDatabaseProvider;

    Provider providesAnnotationsDatabaseIntoSetProvider;

    Provider providesAnnotationsDatabaseProvider;

    Provider providesAttendanceNoticeDatabaseProvider;

    Provider providesAutoImportDatabaseIntoSetProvider;

    Provider providesAutoImportDatabaseProvider;

    Provider providesAvailabilityDatabaseForSetProvider;

    Provider providesAvailabilityDatabaseProvider;

    Provider providesDocumentsDatabaseForSetProvider;

    Provider providesDocumentsDatabaseProvider;

    Provider providesLocationsDatabaseForSetProvider;

    Provider providesLocationsDatabaseProvider;

    Provider providesLocationsLiteDatabaseForSetProvider;

    Provider providesLocationsLiteDatabaseProvider;

    Provider<MessageRepository> providesMessageRepositoryProvider;

    Provider providesMetaDataDatabaseForSetProvider;

    Provider providesMetaDataDatabaseProvider;

    Provider providesOpenShiftRequestsDatabaseForSetProvider;

    Provider providesOpenShiftRequestsDatabaseProvider;

    Provider providesOpenShiftRequestsShiftsDatabaseForSetProvider;

    Provider providesOpenShiftRequestsShiftsDatabaseProvider;

    Provider<ParticipantRepository> providesParticipantRepositoryProvider;

    Provider providesPayrollDatabaseForSetProvider;

    Provider providesPayrollDatabaseProvider;

    Provider providesPaystubsDatabaseProvider;

    Provider providesPositionsDatabaseForSetProvider;

    Provider providesPositionsDatabaseProvider;

    Provider providesRequestFiltersDatabaseForSetProvider;

    Provider providesRequestFiltersDatabaseProvider;

    Provider providesScheduleFiltersDatabaseForSetProvider;

    Provider providesScheduleFiltersDatabaseProvider;

    Provider providesScheduledBreaksDatabaseForSetProvider;

    Provider providesScheduledBreaksDatabaseProvider;

    Provider providesShiftChainsDatabaseForSetProvider;

    Provider providesShiftChainsDatabaseProvider;

    Provider providesShiftMessagesDatabaseForSetProvider;

    Provider providesShiftMessagesDatabaseProvider;

    Provider providesShiftRequestsDatabaseForSetProvider;

    Provider providesShiftRequestsDatabaseProvider;

    Provider providesShiftRequestsShiftsDatabaseForSetProvider;

    Provider providesShiftRequestsShiftsDatabaseProvider;

    Provider providesShiftsDatabaseForSetProvider;

    Provider providesShiftsDatabaseProvider;

    Provider providesSitesDatabaseForSetProvider;

    Provider providesSitesDatabaseProvider;

    Provider providesStreamWorkChatClientProvider;

    Provider providesTagsDatabaseForSetProvider;

    Provider providesTagsDatabaseProvider;

    Provider providesTaskHideCompletedCacheProvider;

    Provider providesTasksDaoProvider;

    Provider providesTasksDatabaseProvider;

    Provider providesTimeOffBalancesDatabaseForSetProvider;

    Provider providesTimeOffBalancesDatabaseProvider;

    Provider providesTimeOffMessagesDatabaseForSetProvider;

    Provider providesTimeOffMessagesDatabaseProvider;

    Provider providesTimeOffRequestsDatabaseForSetProvider;

    Provider providesTimeOffRequestsDatabaseProvider;

    Provider providesTimeToLiveDatabaseForSetProvider;

    Provider providesUserTimesDatabaseForSetProvider;

    Provider providesUserTimesDatabaseProvider;

    Provider providesUserTimesStatsDatabaseProvider;

    Provider providesUsersDatabaseForSetProvider;

    Provider providesUsersLiteDatabaseForSetProvider;

    Provider<WorkChatCacheManager> providesWorkChatCacheManagerProvider;

    Provider providesWorkChatCachingUseCaseProvider;

    Provider<WorkChatLifecycleOwner> providesWorkChatConversationsManagerProvider;

    Provider providesWorkChatLoggingUseCaseProvider;

    Provider providesWorkChatTokenDatabaseProvider;

    Provider<WorkChatDatabase> providesWorkchatDatabaseProvider;

    Provider providesWorkchatParticipantFilterDatabaseProvider;

    Provider roomManagerProvider;

    Provider unreadCountRepositoryProvider;

    /**
     * Reference to this instance that is passed to every SwitchingProvider in initialize,
     * alongside the application component.
     */
    /**
     * Passed to every SwitchingProvider so it builds objects against this user component, not a
     * sibling one. The field aliases this, so it is never null once construction starts.
     */
    /**
     * Handed to every subcomponent built by plus, so each child reaches user-level bindings
     * through the same instance that created it.
     */
    /**
     * Alias for this instance, passed as the user-level parent to each subcomponent. Children
     * therefore resolve user bindings through this same object, not through a separate one.
     */
    /**
     * Every subcomponent built below receives this same instance, so the bindings held here are
     * shared by all of them rather than copied per screen.
     */
    /**
     * Self-reference kept as a field so that code holding this component can hand it on under the
     * same name as the parent reference.
     */
		/**
		 * Self reference handed to nested providers so they can reach this component's modules and
		 * provider fields.
		 */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * Application-level dependencies such as the APIs, the users repository, the time-to-live
     * repository and the application instance are reached through this reference rather than kept
     * in fields here.
     */
    /**
     * Source of application-scoped dependencies. It outlives this component, so nothing
     * user-specific should be cached through it.
     */
    /**
     * Parent graph. Bindings not owned at user level, such as the announcements database and the
     * current user provider, are read through this reference.
     */
    /**
     * Shared application-level parent. Every subcomponent built here receives this exact
     * reference, so all of them resolve application bindings through one object.
     */
    /**
     * Parent graph. Application-wide providers such as preferences, analytics, coroutine context
     * and the API are always read from here, never rebuilt in this scope.
     */
    /**
     * Parent component. It is final and assigned once, and every parent-level binding used below
     * is reached through it.
     */
    /**
     * Application-wide bindings (Gson, analytics, preferences, repositories) are read through this
     * reference. It is final, so one user component always draws on the same application graph.
     */
		/**
		 * Parent component. User-level bindings get the application, the API environment, the
		 * coroutine context and the shared repositories through it.
		 */
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserModule userModule;

    private final RepositoryModule repositoryModule;

    private final DatabaseModule databaseModule;

    private final WorkChatModule workChatModule;

    private final DocumentsModule documentsModule;

    /**
     * Module instance passed to the LD client factory method in ldClient().
     */
    private final LDModule lDModule;

    private final AbsenceModule absenceModule;

    /**
     * The application graph and the UserModule come from outside. Every other module is created
     * fresh here, so two user graphs never share module instances.
     */
    UserComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        UserModule userModuleParam) {
      // All final fields are assigned before any initialize call, so they are already non-null
      // when provider setup runs.
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userModule = userModuleParam;
      this.repositoryModule = new RepositoryModule();
      this.databaseModule = new DatabaseModule();
      this.workChatModule = new WorkChatModule();
      this.documentsModule = new DocumentsModule();
      this.lDModule = new LDModule();
      this.absenceModule = new AbsenceModule();
      // Provider setup is split across several methods
      initialize(userModuleParam);
      // The four setup calls run in a fixed order, all in the constructor, so every Provider field
      // is set before the object can be used.
      initialize2(userModuleParam);
      initialize3(userModuleParam);
      initialize4(userModuleParam);
    }

    /**
     * The result is not stored. Each call resolves the current user again from
     * CurrentUserProvider, UsersDatabase and AppPreferences, so it reflects whatever those sources
     * hold at that moment.
     */
    User user() {
      return UserModule_ProvidesCurrentUserFactory.providesCurrentUser(userModule, (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (UsersDatabase) applicationComponentImpl.providesUsersDatabaseProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
    }

    /**
     * Calls user() every time, so resolving the account also resolves the current user again
     * first.
     */
    Account account() {
      return UserModule_ProvidesAccountFactory.providesAccount(userModule, (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(), user(), (CurrentAccountProvider) applicationComponentImpl.currentAccountProvider.get());
    }

    /**
     * A new repository call is made on every invocation, unlike the Provider fields, which are
     * only read here. Two callers may therefore not receive the same repository object.
     */
    PositionsRepository positionsRepository() {
      return RepositoryModule_ProvidesPositionsRepositoryFactory.providesPositionsRepository(repositoryModule, (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), applicationComponentImpl.industryApi(), (PositionsDatabase) providesPositionsDatabaseProvider.get(), applicationComponentImpl.positionsApi());
    }

    /**
     * Like positionsRepository(), this runs its factory on every call. It takes both the full and
     * the lite locations databases, plus both location APIs.
     */
    LocationsRepository locationsRepository() {
      return RepositoryModule_ProvidesLocationsRepositoryFactory.providesLocationsRepository(repositoryModule, (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (LocationsDatabase) providesLocationsDatabaseProvider.get(), (LocationsLiteDatabase) providesLocationsLiteDatabaseProvider.get(), applicationComponentImpl.locationsApi(), applicationComponentImpl.locationsV3Api());
    }

    /**
     * Runs its factory on every call. It shares the application-wide TimeToLiveRepository with the
     * positions and locations repositories.
     */
    SitesRepository sitesRepository() {
      return RepositoryModule_ProvidesSitesRepositoryFactory.providesSitesRepository(repositoryModule, (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (SitesDatabase) providesSitesDatabaseProvider.get(), applicationComponentImpl.sitesApi());
    }

    TasksRepository tasksRepository() {
      // A new SchedulerProviderV2 is created on every call, so each TasksRepository gets its own
      // scheduler provider instance.
      return RepositoryModule_ProvidesTasksRepositoryFactory.providesTasksRepository(repositoryModule, applicationComponentImpl.tasksApi(), (TasksDao) providesTasksDaoProvider.get(), (TasksDatabase) providesTasksDatabaseProvider.get(), locationsRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), new SchedulerProviderV2());
    }

    ShiftsRepository shiftsRepository() {
      // Arguments are positional and must follow the parameter order of providesShiftsRepository.
      // Every call also builds a fresh TasksRepository through tasksRepository().
      return RepositoryModule_ProvidesShiftsRepositoryFactory.providesShiftsRepository(repositoryModule, user(), account(), (ShiftsDatabase) providesShiftsDatabaseProvider.get(), (ShiftChainsDatabase) providesShiftChainsDatabaseProvider.get(), (ScheduledBreaksDatabase) providesScheduledBreaksDatabaseProvider.get(), locationsRepository(), sitesRepository(), positionsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), applicationComponentImpl.shiftsApi(), tasksRepository(), (FeatureRouter) provideFeatureRouterProvider.get());
    }

    PaystubRepository paystubRepository() {
      return RepositoryModule_ProvidesPaystubRepositoryFactory.providesPaystubRepository(repositoryModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), user(), applicationComponentImpl.paystubsApi(), applicationComponentImpl.stepUpTokenRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (FeatureRouter) provideFeatureRouterProvider.get(), (PaystubsDatabase) providesPaystubsDatabaseProvider.get());
    }

    TimesRepository timesRepository() {
      return RepositoryModule_ProvidesTimesRepositoryFactory.providesTimesRepository(repositoryModule, applicationComponentImpl.timesApi(), applicationComponentImpl.timesHistoryApi(), applicationComponentImpl.attendanceApi(), (UserTimesDatabase) providesUserTimesDatabaseProvider.get(), (UserTimesStatsDatabase) providesUserTimesStatsDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    RequestsRepository requestsRepository() {
      // Calls messagesRepository() and shiftsRepository(), so each RequestsRepository carries its
      // own new MessagesRepository, ShiftsRepository and TasksRepository rather than sharing them
      // with other callers.
      return RepositoryModule_ProvidesRequestsRepositoryFactory.providesRequestsRepository(repositoryModule, user(), account(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), messagesRepository(), shiftsRepository(), positionsRepository(), locationsRepository(), sitesRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (ShiftRequestsDatabase) providesShiftRequestsDatabaseProvider.get(), (ShiftRequestsShiftsDatabase) providesShiftRequestsShiftsDatabaseProvider.get(), (OpenShiftRequestsDatabase) providesOpenShiftRequestsDatabaseProvider.get(), (OpenShiftRequestsShiftsDatabase) providesOpenShiftRequestsShiftsDatabaseProvider.get(), (TimeOffRequestsDatabase) providesTimeOffRequestsDatabaseProvider.get(), applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.shiftRequestsApi(), applicationComponentImpl.openShiftRequestsApi(), applicationComponentImpl.timeOffRequestsApi(), applicationComponentImpl.shiftsApi(), applicationComponentImpl.requestTypeApi(), (FeatureRouter) provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    MessagesRepository messagesRepository() {
      return RepositoryModule_ProvidesMessagesRepositoryFactory.providesMessagesRepository(repositoryModule, user(), account(), (ShiftMessagesDatabase) providesShiftMessagesDatabaseProvider.get(), (TimeOffMessagesDatabase) providesTimeOffMessagesDatabaseProvider.get());
    }

    AbsencesRepository absencesRepository() {
      // One call builds two ShiftsRepository instances: one passed directly and one inside the
      // RequestsRepository from requestsRepository(). Each of those creates its own
      // TasksRepository, giving two of each. The shift-request, shift-request-shifts and
      // time-off-request databases passed here are read from the same providers that
      // requestsRepository() reads.
      return RepositoryModule_ProvidesAbsencesRepositoryFactory.providesAbsencesRepository(repositoryModule, applicationComponentImpl.absencesApi(), (AbsencesDatabase) providesAbsencesDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (UsersDatabase) applicationComponentImpl.providesUsersDatabaseProvider.get(), shiftsRepository(), (ShiftsDatabase) providesShiftsDatabaseProvider.get(), sitesRepository(), (SitesDatabase) providesSitesDatabaseProvider.get(), locationsRepository(), (LocationsDatabase) providesLocationsDatabaseProvider.get(), positionsRepository(), (PositionsDatabase) providesPositionsDatabaseProvider.get(), requestsRepository(), (ShiftRequestsDatabase) providesShiftRequestsDatabaseProvider.get(), (ShiftRequestsShiftsDatabase) providesShiftRequestsShiftsDatabaseProvider.get(), (TimeOffRequestsDatabase) providesTimeOffRequestsDatabaseProvider.get());
    }

    FcmMessagePresenter fcmMessagePresenter() {
      // Built with its constructor rather than a module factory. As in absencesRepository(), it
      // ends up with two ShiftsRepository instances: one passed directly and one inside the
      // RequestsRepository.
      return new FcmMessagePresenter(applicationComponentImpl.fullyAuthAPI(), user(), applicationComponentImpl.analyticsLogger(), (Gson) applicationComponentImpl.providesGsonProvider.get(), (FeatureRouter) provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), account(), timesRepository(), requestsRepository(), locationsRepository(), sitesRepository(), positionsRepository(), shiftsRepository(), (NotificationSharedPreferences) applicationComponentImpl.providesNotificationSharedPrefsProvider.get());
    }

    WorkchatChannelRepository workchatChannelRepository() {
      // The participant repository and conversations manager are whatever their provider fields
      // return. Only the channel repository wrapping them is new on each call.
      return RepositoryModule_ProvidesConversationRepositoryFactory.providesConversationRepository(repositoryModule, (WorkChatDatabase) providesWorkchatDatabaseProvider.get(), (ParticipantRepository) providesParticipantRepositoryProvider.get(), applicationComponentImpl.workChatApi(), (WorkChatLifecycleOwner) providesWorkChatConversationsManagerProvider.get(), user(), account());
    }

    MercuryLogger mercuryLogger() {
      return UserModule_ProvidesMercuryLoggerFactory.providesMercuryLogger(userModule, applicationComponentImpl.aPIEnvironment(), applicationComponentImpl.mercuryApi(), account(), user(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    DocumentsRepository documentsRepository() {
      // The download API comes from the module factory on each call, not from a provider field.
      // Each DocumentsRepository therefore gets whatever that factory method returns at that
      // moment.
      return DocumentsModule_ProvideRepositoryFactory.provideRepository(documentsModule, applicationComponentImpl.documentsApi(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (DocumentsDatabase) providesDocumentsDatabaseProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), DocumentsModule_ProvidesDocumentDownloadApiFactory.providesDocumentDownloadApi(documentsModule));
    }

    DocumentsPresenter documentsPresenter() {
      return DocumentsModule_ProvidesDocumentsPresenterFactory.providesDocumentsPresenter(documentsModule, documentsRepository(), new SchedulerProviderV2(), user());
    }

    Function2<String, String, Unit> documentsLoggerFunction2OfStringAndStringAndUnit() {
      // Each call builds a new MercuryLogger for the returned function.
      return DocumentsModule_ProvidesDocumentLoggerFactory.providesDocumentLogger(documentsModule, user(), mercuryLogger());
    }

    LDContext lDContext() {
      // Rebuilt on every call from user(), account(), the API environment, app preferences and the
      // attributes provider. Nothing here keeps a context from an earlier call.
      return LDModule_ProvidesLaunchDarklyContextFactory.providesLaunchDarklyContext(lDModule, user(), account(), applicationComponentImpl.aPIEnvironment(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (LDAttributesProvider) applicationComponentImpl.lDAttributesProvider.get());
    }

    MetaDataRepository metaDataRepository() {
      return RepositoryModule_ProvidesMetaDataRepositoryFactory.providesMetaDataRepository(repositoryModule, applicationComponentImpl.metaDataApi(), (MetaDataDatabase) providesMetaDataDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    HelpCenterHelper helpCenterHelper() {
      return new HelpCenterHelper(user(), applicationComponentImpl.aPIEnvironment());
    }

    SchedulerFiltersRepository schedulerFiltersRepository() {
      return RepositoryModule_ProvidesSchedulerFiltersRepositoryFactory.providesSchedulerFiltersRepository(repositoryModule, (SchedulerFiltersDatabase) providesScheduleFiltersDatabaseProvider.get());
    }

    WorkchatRepository workchatRepository() {
      // Reads the same token-database provider as providesWorkChatTokenDatabase(), so both see
      // whatever instance that provider returns.
      return RepositoryModule_ProvidesWorkChatRepositoryFactory.providesWorkChatRepository(repositoryModule, applicationComponentImpl.workChatApi(), (WorkChatTokenDatabase) providesWorkChatTokenDatabaseProvider.get());
    }

    IntegrationsRepository integrationsRepository() {
      return RepositoryModule_ProvidesIntegrationsApiRepositoryFactory.providesIntegrationsApiRepository(repositoryModule, applicationComponentImpl.integrationsApi());
    }

    /**
     * The accounts, people, login-token, step-up-token and identity databases come from the
     * application component's providers. The work-chat-token, tasks, work-chat, participant-filter
     * and paystubs databases come from this component's own fields. Each method returns its
     * database widened to RoomDatabase, so its callers see only the RoomDatabase API.
     */
    RoomDatabase providesAccountsDatabase() {
      return DatabaseModule_ProvidesAccountsDatabaseFactory.providesAccountsDatabase(databaseModule, (AccountsDatabase) applicationComponentImpl.providesAccountsDatabaseProvider.get());
    }

    RoomDatabase providesPersonDatabase() {
      return DatabaseModule_ProvidesPersonDatabaseFactory.providesPersonDatabase(databaseModule, (PeopleDatabase) applicationComponentImpl.providesPeopleDatabaseProvider.get());
    }

    RoomDatabase providesLoginTokenDatabase() {
      return DatabaseModule_ProvidesLoginTokenDatabaseFactory.providesLoginTokenDatabase(databaseModule, (LoginTokenDatabase) applicationComponentImpl.providesLoginTokenDatabaseProvider.get());
    }

    RoomDatabase providesStepUpTokenDatabase() {
      return DatabaseModule_ProvidesStepUpTokenDatabaseFactory.providesStepUpTokenDatabase(databaseModule, (StepUpTokenDatabase) applicationComponentImpl.providesStepUpTokenDatabaseProvider.get());
    }

    RoomDatabase providesWorkChatTokenDatabase() {
      return DatabaseModule_ProvidesWorkChatTokenDatabaseFactory.providesWorkChatTokenDatabase(databaseModule, (WorkChatTokenDatabase) providesWorkChatTokenDatabaseProvider.get());
    }

    RoomDatabase providesTasksDatabaseForSet() {
      return DatabaseModule_ProvidesTasksDatabaseForSetFactory.providesTasksDatabaseForSet(databaseModule, (TasksDatabase) providesTasksDatabaseProvider.get());
    }

    RoomDatabase providesWorkchatDatabseForSet() {
      return DatabaseModule_ProvidesWorkchatDatabseForSetFactory.providesWorkchatDatabseForSet(databaseModule, (WorkChatDatabase) providesWorkchatDatabaseProvider.get());
    }

    RoomDatabase providesWorkchatParticipantFiltersDatabaseForSet() {
      return DatabaseModule_ProvidesWorkchatParticipantFiltersDatabaseForSetFactory.providesWorkchatParticipantFiltersDatabaseForSet(databaseModule, (ParticipantFiltersDatabase) providesWorkchatParticipantFilterDatabaseProvider.get());
    }

    RoomDatabase providesPaystubsDatabaseForSet() {
      return DatabaseModule_ProvidesPaystubsDatabaseForSetFactory.providesPaystubsDatabaseForSet(databaseModule, (PaystubsDatabase) providesPaystubsDatabaseProvider.get());
    }

    RoomDatabase providesIdentityDatabaseForSet() {
      return DatabaseModule_ProvidesIdentityDatabaseForSetFactory.providesIdentityDatabaseForSet(databaseModule, (IdentityDatabase) applicationComponentImpl.providesIdentityDatabaseProvider.get());
    }

    LDConfig lDConfig() {
      // Unlike lDContext(), this depends only on the application instance and the API environment,
      // not on user or account.
      return LDModule_ProvidesLaunchDarklyConfigFactory.providesLaunchDarklyConfig(lDModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.aPIEnvironment());
    }

    PunchStateRepository punchStateRepository() {
      // Each call builds a new ShiftsRepository, with its own TasksRepository, for the punch-state
      // repository.
      return RepositoryModule_ProvidesPunchStateRepositoryFactory.providesPunchStateRepository(repositoryModule, locationsRepository(), positionsRepository(), applicationComponentImpl.punchApi(), applicationComponentImpl.punchJankApi(), shiftsRepository(), sitesRepository(), applicationComponentImpl.fullyAuthAPI());
    }

    ShiftBreaksRepository shiftBreaksRepository() {
      return RepositoryModule_ProvideShiftBreaksRepositoryFactory.provideShiftBreaksRepository(repositoryModule, applicationComponentImpl.shiftBreaksApi(), applicationComponentImpl.version3API(), applicationComponentImpl.fullyAuthAPI());
    }

    ClockInOutRepository clockInOutRepository() {
      return RepositoryModule_ProvidesClockInOutRepositoryFactory.providesClockInOutRepository(repositoryModule, applicationComponentImpl.timesV2Api());
    }

    PayrollRepository payrollRepository() {
      return RepositoryModule_ProvidesPayrollRepositoryFactory.providesPayrollRepository(repositoryModule, applicationComponentImpl.payrollApi(), (PayrollDatabase) providesPayrollDatabaseProvider.get(), (CurrentPayrollProvider) applicationComponentImpl.currentPayrollProvider.get());
    }

    /**
     * Not cached. Each call runs the factory again, so a caller that needs one shared repository
     * must hold on to the result itself.
     */
    PunchesRepository punchesRepository() {
      return RepositoryModule_ProvidesPunchesRepositoryFactory.providesPunchesRepository(repositoryModule, applicationComponentImpl.punchesApi());
    }

    AvailabilityRepository availabilityRepository() {
      return RepositoryModule_ProvidesAvailabilityRepositoryFactory.providesAvailabilityRepository(repositoryModule, user(), account(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (AvailabilityDatabase) providesAvailabilityDatabaseProvider.get(), applicationComponentImpl.availabilityApi());
    }

    AttendanceNoticesRepository attendanceNoticesRepository() {
      // The repository methods passed here (shifts, sites, times, punches, positions, locations,
      // absences) are all invoked anew on every call. The database arguments come from the cached
      // providers, so they are the same objects across calls.
      return RepositoryModule_ProvidesAttendanceNoticesRepositoryFactory.providesAttendanceNoticesRepository(repositoryModule, (FeatureRouter) provideFeatureRouterProvider.get(), applicationComponentImpl.attendanceNoticesApi(), (AttendanceNoticeDatabase) providesAttendanceNoticeDatabaseProvider.get(), shiftsRepository(), (ShiftsDatabase) providesShiftsDatabaseProvider.get(), sitesRepository(), timesRepository(), (UserTimesDatabase) providesUserTimesDatabaseProvider.get(), punchesRepository(), positionsRepository(), (PositionsDatabase) providesPositionsDatabaseProvider.get(), locationsRepository(), (LocationsDatabase) providesLocationsDatabaseProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), absencesRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), account(), user());
    }

    ClairUserRepository clairUserRepository() {
      return RepositoryModule_ProvidesClairUserRepositoryFactory.providesClairUserRepository(repositoryModule, user(), account(), applicationComponentImpl.clairApi());
    }

    ClairEnablementStrategy clairEnablementStrategy() {
      return UserModule_ProvidesClairEnablementStrategyFactory.providesClairEnablementStrategy(userModule, account(), user(), (FeatureRouter) provideFeatureRouterProvider.get());
    }

    AnnotationsRepository annotationsRepository() {
      return RepositoryModule_ProvidesAnnotationsRepositoryFactory.providesAnnotationsRepository(repositoryModule, applicationComponentImpl.annotationsApi(), (AnnotationsDatabase) providesAnnotationsDatabaseProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    FeedbackRepository feedbackRepository() {
      return RepositoryModule_ProvidesFeedbackRepositoryFactory.providesFeedbackRepository(repositoryModule, metaDataRepository(), user());
    }

    DashboardRepository dashboardRepository() {
      // A new SchedulerProviderV2 is constructed on every call, not taken from the graph.
      return RepositoryModule_ProvidesDashboardRepositoryFactory.providesDashboardRepository(repositoryModule, applicationComponentImpl.timesV2Api(), shiftsRepository(), annotationsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), timesRepository(), feedbackRepository(), new SchedulerProviderV2(), (FeatureRouter) provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), user());
    }

    TagsRepository tagsRepository() {
      return RepositoryModule_ProvidesTagsRepositoryFactory.providesTagsRepository(repositoryModule, (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), applicationComponentImpl.tagsApi(), (TagsDatabase) providesTagsDatabaseProvider.get());
    }

    WorkalyticsRepository workalyticsRepository() {
      return RepositoryModule_ProvidesWorkalyticsRepositoryFactory.providesWorkalyticsRepository(repositoryModule, applicationComponentImpl.workalyticsApi(), user(), account());
    }

    EmployeeRepository employeeRepository() {
      // This calls availabilityRepository(), requestsRepository() and shiftsRepository() itself.
      // conflictsRepository() calls them again separately, so the two are not guaranteed to share
      // instances.
      return RepositoryModule_ProvidesEmployeeRepositoryFactory.providesEmployeeRepository(repositoryModule, user(), account(), (FeatureRouter) provideFeatureRouterProvider.get(), availabilityRepository(), requestsRepository(), shiftsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), applicationComponentImpl.aPIEnvironment(), workalyticsRepository());
    }

    SchedulingRulesRepository schedulingRulesRepository() {
      return RepositoryModule_ProvidesSchedulingRulesRepositoryFactory.providesSchedulingRulesRepository(repositoryModule, applicationComponentImpl.schedulingRulesApi(), user());
    }

    ConflictsRepository conflictsRepository() {
      // employeeRepository() is built first and brings its own nested repositories. The
      // availability, requests and shifts repositories passed after it come from separate calls.
      return RepositoryModule_ProvidesConflictRepositoryFactory.providesConflictRepository(repositoryModule, account(), employeeRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), schedulingRulesRepository(), availabilityRepository(), shiftsRepository(), requestsRepository(), (FeatureRouter) provideFeatureRouterProvider.get());
    }

    TimeOffBalancesRepository timeOffBalancesRepository() {
      // The time-off requests database is the cached provider also used elsewhere in this
      // component, so balances and requests read through the same database object.
      return RepositoryModule_ProvidesTimeOffBalancesRepositoryFactory.providesTimeOffBalancesRepository(repositoryModule, applicationComponentImpl.timeOffBalancesApi(), requestsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (TimeOffBalancesDatabase) providesTimeOffBalancesDatabaseProvider.get(), (TimeOffRequestsDatabase) providesTimeOffRequestsDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    RequestFiltersRepository requestFiltersRepository() {
      return RepositoryModule_ProvidesRequestFiltersRepositoryFactory.providesRequestFiltersRepository(repositoryModule, (RequestFiltersDatabase) providesRequestFiltersDatabaseProvider.get());
    }

    ShiftTemplatesRepository shiftTemplatesRepository() {
      return RepositoryModule_ProvidesShiftTemplateRepositoryFactory.providesShiftTemplateRepository(repositoryModule, applicationComponentImpl.shiftTemplateApi(), positionsRepository(), locationsRepository(), tasksRepository(), tagsRepository(), account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    AutoImportRepository autoImportRepository() {
      return RepositoryModule_ProvidesAutoImportRepositoryFactory.providesAutoImportRepository(repositoryModule, applicationComponentImpl.autoImportApi(), applicationComponentImpl.accountsApi(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (AutoImportDatabase) providesAutoImportDatabaseProvider.get());
    }

    /**
     * Returns a callback taking a Flag and a String. A new one is produced per call, with the
     * feature router taken from the cached provider.
     */
    Function2<Flag, String, Unit> function2OfFlagAndStringAndUnit() {
      return LDModule_ProvidesLDFlagLoggerFactory.providesLDFlagLogger(lDModule, mercuryLogger(), (FeatureRouter) provideFeatureRouterProvider.get(), lDConfig());
    }

    PasswordRepository passwordRepository() {
      return RepositoryModule_ProvidesPasswordRepositoryFactory.providesPasswordRepository(repositoryModule, applicationComponentImpl.loginApi());
    }

    LocationAddressItemPickerRepository locationAddressItemPickerRepository() {
      return RepositoryModule_ProvidesLocationAddressItemPickerRepositoryFactory.providesLocationAddressItemPickerRepository(repositoryModule, locationsRepository());
    }

    ShiftTaskListItemPickerRepository shiftTaskListItemPickerRepository() {
      return RepositoryModule_ProvidesShiftTaskListItemPickerRepositoryFactory.providesShiftTaskListItemPickerRepository(repositoryModule, tasksRepository());
    }

    WorkchatParticipantFilterRepository workchatParticipantFilterRepository(
        ) {
      return RepositoryModule_ProvidesWorkchatParticipantFilterRepositoryFactory.providesWorkchatParticipantFilterRepository(repositoryModule, (ParticipantFiltersDatabase) providesWorkchatParticipantFilterDatabaseProvider.get());
    }

    Function1<String, Unit> absencesLoggerFunction1OfStringAndUnit() {
      // The callback is bound to user() at the moment it is created. It is not looked up again
      // when it is invoked.
      return AbsenceModule_ProvideAbsencesLoggerFactory.provideAbsencesLogger(absenceModule, mercuryLogger(), user());
    }

    ContactsRepository contactsRepository() {
      return RepositoryModule_ProvidesContactsRepositoryFactory.providesContactsRepository(repositoryModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    BillingRepository billingRepository() {
      return RepositoryModule_ProvidesBillingRepositoryFactory.providesBillingRepository(repositoryModule, applicationComponentImpl.billingApi());
    }

    /**
     * Must run before any method above reads a Provider field. Until then those fields are null,
     * and get() would throw NullPointerException.
     */
    private void initialize(final UserModule userModuleParam) {
      // DoubleCheck caches the first result and creates it at most once, even when several threads
      // call get() concurrently. Each later get() returns that same object for the life of this
      // component.
      this.provideFeatureRouterProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 0));
      this.providesPositionsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 1));
      this.providesShiftsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 2));
      this.providesShiftChainsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 3));
      this.providesScheduledBreaksDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 4));
      this.providesLocationsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 5));
      this.providesLocationsLiteDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 6));
      this.providesSitesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 7));
      // The integer ids do not follow field order. Here the tasks DAO uses 8 and the tasks
      // database uses 9, so when moving or adding lines keep each id paired with its own field.
      this.providesTasksDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 9));
      this.providesTasksDaoProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 8));
      this.providesPaystubsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 10));
      this.roomManagerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 11));
      this.providesUserTimesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 12));
      this.providesUserTimesStatsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 13));
      this.providesShiftMessagesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 14));
      this.providesTimeOffMessagesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 15));
      this.providesShiftRequestsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 16));
      this.providesShiftRequestsShiftsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 17));
      this.providesOpenShiftRequestsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 18));
      this.providesOpenShiftRequestsShiftsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 19));
      this.providesTimeOffRequestsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 20));
      this.providesWorkchatDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 22));
      this.providesParticipantRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 23));
      // Assigned after ids 22 and 23 even though its id is 21. Only the id-to-field pairing
      // matters, not the order of these statements.
      this.providesWorkChatConversationsManagerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 21));
      // SingleCheck also caches after the first successful get(), but it does not lock. Concurrent
      // first calls may each run the underlying provider, and one of the results is kept. Use
      // DoubleCheck if exactly one instance must ever be created.
      this.providesMessageRepositoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, userComponentImpl, 25));
    }

    /**
     * Holds the application-wide object graph. The nested user component below hangs off it and reads
     * application-level bindings through applicationComponentImpl.
     */
    /**
     * The integer handed to each SwitchingProvider selects which binding it builds. Each id must
     * stay unique within this component, because a duplicated id would hand out the wrong object
     * type. Wrapping in DoubleCheck makes the first get() build the object under a lock, and every
     * later get() returns that same instance, even from several threads.
     */
    private void initialize2(UserModule module) {
      // Assignment order here is not the id order. For example, 28, 29 and 30 are set before 27.
      // When adding a binding, keep a provider after any provider it is set up beside, rather than
      // sorting by id.
      this.chatNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 24));
      this.providesDocumentsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 26));
      this.provideParticipantsCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 28));
      // SingleCheck caches the first value without locking. Two threads calling get() at the same
      // moment may each build an object, and only one is kept. Any binding moved to SingleCheck
      // must tolerate being built more than once.
      this.providesWorkChatCachingUseCaseProvider = SingleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 29));
      this.providesWorkChatLoggingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 30));
      // The cache manager (id 27) is assigned after the participants cache (28), the caching use
      // case (29) and the logging use case (30). Keep these four together in this order.
      this.providesWorkChatCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 27));
      this.providesMetaDataDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 31));
      this.providesScheduleFiltersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 32));
      // The token database uses SingleCheck, unlike the other databases. Concurrent first access
      // may therefore create it twice, and the instances are not guaranteed to be the same object
      // during that race.
      this.providesWorkChatTokenDatabaseProvider = SingleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 33));
      this.providesStreamWorkChatClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 34));
      // Each plain database provider is assigned just before its IntoSet or ForSet counterpart.
      // For example, 36 comes before 35 and 38 before 37. Keep each pair adjacent and in this
      // order when adding a database.
      this.providesAbsencesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 36));
      this.providesAbsencesDatabaseIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 35));
      this.providesAnnotationsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 38));
      this.providesAnnotationsDatabaseIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 37));
      this.providesAutoImportDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 40));
      this.providesAutoImportDatabaseIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 39));
      this.providesAvailabilityDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 42));
      this.providesAvailabilityDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 41));
      // A set-contribution provider that has no plain counterpart in this method is assigned on
      // its own. providesDocumentsDatabaseProvider (26) was set earlier, so id 43 comes after it.
      this.providesDocumentsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 43));
      this.providesLocationsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 44));
      this.providesLocationsLiteDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 45));
      this.providesShiftMessagesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 46));
      this.providesTimeOffMessagesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 47));
      this.providesOpenShiftRequestsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 48));
      this.providesOpenShiftRequestsShiftsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 49));
    }

    /**
     * Continues initialize2. It must run after initialize2 and before any inject call, and the
     * field assignments are split across methods without changing how each provider caches.
     */
    private void initialize3(UserModule module) {
      this.providesMetaDataDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 50));
      // The same pairing rule applies: the plain payroll provider (52) goes before its ForSet
      // counterpart (51). The same holds for request filters (55, 54), tags (64, 63) and time-off
      // balances (66, 65).
      this.providesPayrollDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 52));
      this.providesPayrollDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 51));
      this.providesPositionsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 53));
      this.providesRequestFiltersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 55));
      this.providesRequestFiltersDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 54));
      // The schedule-filters set contribution (56) comes after the plain schedule-filters
      // provider, which initialize2 assigns (id 32). initialize2 therefore has to run first.
      this.providesScheduleFiltersDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 56));
      this.providesShiftsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 57));
      this.providesShiftChainsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 58));
      this.providesScheduledBreaksDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 59));
      this.providesShiftRequestsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 60));
      this.providesShiftRequestsShiftsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 61));
      this.providesSitesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 62));
      this.providesTagsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 64));
      this.providesTagsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 63));
      this.providesTimeOffBalancesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 66));
      this.providesTimeOffBalancesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 65));
      this.providesTimeOffRequestsDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 67));
      this.providesTimeToLiveDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 68));
      this.providesUsersDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 69));
      this.providesUsersLiteDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 70));
      this.providesUserTimesDatabaseForSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 71));
      this.providesWorkchatParticipantFilterDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 72));
      this.providesAttendanceNoticeDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 73));
      this.providesTaskHideCompletedCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 74));
    }

    /**
     * Assigns the last id, 75. It must run after initialize3, keeping the order of assignment
     * across all three methods.
     */
    private void initialize4(UserModule module) {
      // A DoubleCheck here means one unread-count repository per user component. Every caller
      // within this component sees the same counts.
      this.unreadCountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, 75));
    }

    /**
     * Each inject override forwards to a matching private method. The target's fields are filled
     * only when this is called, so they must not be read before inject runs on that instance.
     * Calling inject again on the same instance runs the injection again.
     */
    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }

    @Override
    public void inject(AddShiftDialogFragment fragment) {
      injectAddShiftDialogFragment(fragment);
    }

    @Override
    public void inject(OnboardingCard card) {
      injectOnboardingCard(card);
    }

    @Override
    public void inject(RequestIntentService service) {
      injectRequestIntentService(service);
    }

    @Override
    public void inject(com.valnotix.wiw.chat.services.ParticipantsIntentService service) {
      com.valnotix.wiw.chat.services.ParticipantsIntentService_MembersInjector.injectWorkChatApi(service, applicationComponentImpl.workChatApi());
      com.valnotix.wiw.chat.services.ParticipantsIntentService_MembersInjector.injectParticipantsCache(service, (ParticipantsCache) provideParticipantsCacheProvider.get());
    }

    @Override
    public void inject(com.valnotix.wiw.chat.services.MessageSendIntentService service) {
      com.valnotix.wiw.chat.services.MessageSendIntentService_MembersInjector.injectCurrentUser(service, user());
      com.valnotix.wiw.chat.services.MessageSendIntentService_MembersInjector.injectPrefs(service, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      com.valnotix.wiw.chat.services.MessageSendIntentService_MembersInjector.injectAttachmentUploader(service, com.valnotix.wiw.ui.chat.widget.MessageAttachmentUploader_Factory.newInstance((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.workChatApi()));
      com.valnotix.wiw.chat.services.MessageSendIntentService_MembersInjector.injectAnalyticsLogger(service, applicationComponentImpl.analyticsLogger());
      com.valnotix.wiw.chat.services.MessageSendIntentService_MembersInjector.injectAccount(service, account());
    }

    @Override
    public void inject(SendMessageActivity activity) {
      injectSendMessageActivity(activity);
    }

    @Override
    public void inject(WorkplaceSwitcherFragment fragment) {
      injectWorkplaceSwitcherFragment(fragment);
    }

    @Override
    public void inject(RatingPositiveDialogFragment fragment) {
      injectRatingPositiveDialogFragment(fragment);
    }

    @Override
    public void inject(RatingNegativeDialogFragment fragment) {
      injectRatingNegativeDialogFragment(fragment);
    }

    @Override
    public void inject(RatingPromptDialogFragment fragment) {
      injectRatingPromptDialogFragment(fragment);
    }

    @Override
    public void inject(FcmListenerService service) {
      injectFcmListenerService(service);
    }

    @Override
    public void inject(NotificationHandlerActivity activity) {
      injectNotificationHandlerActivity(activity);
    }

    @Override
    public void inject(TrialAwarenessDashboardItem item) {
      injectTrialAwarenessDashboardItem(item);
    }

    @Override
    public void inject(AvailabilityReadOnlyFragment fragment) {
      injectAvailabilityReadOnlyFragment(fragment);
    }

    @Override
    public void inject(CheckTasksCompletedIntentService service) {
      injectCheckTasksCompletedIntentService(service);
    }

    @Override
    public void inject(PromoteWebFragment fragment) {
      injectPromoteWebFragment(fragment);
    }

    @Override
    public void inject(DocumentsActivity activity) {
      injectDocumentsActivity(activity);
    }

    @Override
    public void inject(EnvironmentDebugActivity activity) {
      injectEnvironmentDebugActivity(activity);
    }

    /**
     * Type converters are injected like screens. An instance used before inject runs has none of
     * its injected fields set.
     */
    @Override
    public void inject(ShiftsTypeConverters converters) {
      injectShiftsTypeConverters(converters);
    }

    @Override
    public void inject(PlacePickerFragment fragment) {
      injectPlacePickerFragment(fragment);
    }

    @Override
    public void inject(MetaDataConverters converters) {
      injectMetaDataConverters(converters);
    }

    @Override
    public void inject(DropShiftsSuccessDialogFragment fragment) {
      injectDropShiftsSuccessDialogFragment(fragment);
    }

    @Override
    public void inject(SwapShiftsSuccessDialogFragment fragment) {
      injectSwapShiftsSuccessDialogFragment(fragment);
    }

    @Override
    public void inject(ShiftConflictAndProjectedImpactDialogFragment fragment) {
      injectShiftConflictAndProjectedImpactDialogFragment(fragment);
    }

    @Override
    public void inject(SwapProjectedImpactDialogFragment fragment) {
      injectSwapProjectedImpactDialogFragment(fragment);
    }

    @Override
    public void inject(OpenShiftProjectedImpactDialogFragment fragment) {
      injectOpenShiftProjectedImpactDialogFragment(fragment);
    }

    @Override
    public void inject(DropProjectedImpactDialogFragment fragment) {
      injectDropProjectedImpactDialogFragment(fragment);
    }

    /**
     * Only fills the service's fields from this user component. Whatever the service does with
     * them happens outside this method.
     */
    @Override
    public void inject(LogoutIntentService service) {
      injectLogoutIntentService(service);
    }

    @Override
    public void inject(MercuryDebugLoggingIntentService service) {
      injectMercuryDebugLoggingIntentService(service);
    }

    @Override
    public void inject(TagPickerHeadsUpDialogFragment fragment) {
      injectTagPickerHeadsUpDialogFragment(fragment);
    }

    @Override
    public void inject(AccountTypeConverters converters) {
      injectAccountTypeConverters(converters);
    }

    @Override
    public void inject(SchedulingRulesDialogFragment fragment) {
      injectSchedulingRulesDialogFragment(fragment);
    }

    @Override
    public void inject(AbsenceTypeConverters converters) {
      injectAbsenceTypeConverters(converters);
    }

    @Override
    public void inject(HireApplicationConverters converters) {
      injectHireApplicationConverters(converters);
    }

    @Override
    public void inject(RefreshLoginTokenWorker worker) {
      injectRefreshLoginTokenWorker(worker);
    }

    @Override
    public void inject(FeatureWallFragment target) {
      injectFeatureWallFragment(target);
    }

    @Override
    public void inject(GuidedSetupAutoImportEditObjectDialogFragment target) {
      injectGuidedSetupAutoImportEditObjectDialogFragment(target);
    }

    @Override
    public void inject(GuidedScheduleWelcomeSchedulerDialogFragment target) {
      injectGuidedScheduleWelcomeSchedulerDialogFragment(target);
    }

    @Override
    public void inject(GuidedScheduleSetupDashboardItem target) {
      injectGuidedScheduleSetupDashboardItem(target);
    }

    @Override
    public void inject(GuidedScheduleSetupActivity target) {
      injectGuidedScheduleSetupActivity(target);
    }

    @Override
    public void inject(AnnotationTypeConverters converters) {
      injectAnnotationTypeConverters(converters);
    }

    @Override
    public void inject(TrialAwarenessStatusActivity activity) {
      injectTrialAwarenessStatusActivity(activity);
    }

    @Override
    public void inject(GetShiftCoveredBottomSheet sheet) {
      injectGetShiftCoveredBottomSheet(sheet);
    }

    @Override
    public void inject(JoinOrCreateWorkplaceActivity activity) {
      injectJoinOrCreateWorkplaceActivity(activity);
    }

    @Override
    public void inject(EmployeeActivityBottomSheet sheet) {
      injectEmployeeActivityBottomSheet(sheet);
    }

    @Override
    public void inject(WorkchatMessageBottomSheet sheet) {
      injectWorkchatMessageBottomSheet(sheet);
    }

    @Override
    public void inject(AttendanceNoticeBottomSheet sheet) {
      injectAttendanceNoticeBottomSheet(sheet);
    }

    /**
     * Injects only the members declared for NetworkAwareActivity. A subclass that needs its own
     * fields has to be covered by its own inject overload, such as the HomeActivity one, and that
     * overload must be the one called.
     */
    @Override
    public void inject(NetworkAwareActivity activity) {
      injectNetworkAwareActivity(activity);
    }

    /**
     * Overload resolution is by the argument's static type. Passing a HomeActivity typed as
     * NetworkAwareActivity calls the NetworkAwareActivity overload instead.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Custom views are injected too. The view must be given this component and have inject called
     * before it reads its injected fields.
     */
    @Override
    public void inject(LocalFlagView view) {
      injectLocalFlagView(view);
    }

    @Override
    public void inject(WorkchatEmojiPickerBottomSheet sheet) {
      injectWorkchatEmojiPickerBottomSheet(sheet);
    }

    @Override
    public void inject(ReactionView view) {
      injectReactionView(view);
    }

    @Override
    public void inject(com.valnotix.wiw.ui.chat.widget.ParticipantMissingView view) {
      com.valnotix.wiw.ui.chat.widget.ParticipantMissingView_MembersInjector.injectAccount(view, account());
    }

    @Override
    public void inject(com.valnotix.wiw.ui.chat.fragment.ChatReadReceiptListActivity activity) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(activity, applicationComponentImpl.baseAppCompatPresenterFactory());
      com.valnotix.wiw.ui.chat.fragment.ChatReadReceiptListActivity_MembersInjector.injectPresenter(activity, com.valnotix.wiw.ui.chat.ChatReadReceiptListPresenter_Factory.newInstance((ParticipantsCache) provideParticipantsCacheProvider.get(), new SchedulerProviderV2()));
    }

    // The Twilio chat client, its unread counts and the conversations built from it: one each per
    // user graph (all @AuthScope).
    final Provider<com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache> workChatUnreadCountCacheProvider = DoubleCheck.provider((Provider<com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache>) com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache::new);

    final Provider<com.valnotix.wiw.chat.twilio.WorkChatMessagingClient> workChatMessagingClientProvider = DoubleCheck.provider((Provider<com.valnotix.wiw.chat.twilio.WorkChatMessagingClient>) this::newWorkChatMessagingClient);

    private com.valnotix.wiw.chat.twilio.WorkChatMessagingClient newWorkChatMessagingClient() {
      return new com.valnotix.wiw.chat.twilio.WorkChatMessagingClient((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.workChatApi(), applicationComponentImpl.workChatPreferences(), (ParticipantsCache) provideParticipantsCacheProvider.get(), workChatUnreadCountCacheProvider.get());
    }

    final Provider<com.valnotix.wiw.chat.ConversationsRepository> conversationsRepositoryProvider = DoubleCheck.provider((Provider<com.valnotix.wiw.chat.ConversationsRepository>) () -> com.valnotix.wiw.chat.ConversationsRepository_Factory.newInstance(user(), account(), workChatMessagingClientProvider.get(), (ParticipantsCache) provideParticipantsCacheProvider.get()));

    com.valnotix.wiw.ui.chat.ChatNavigationPresenter chatNavigationPresenter() {
      return com.valnotix.wiw.ui.chat.ChatNavigationPresenter_Factory.newInstance(user(), account(), applicationComponentImpl.workChatPreferences(), workChatMessagingClientProvider.get(), workChatUnreadCountCacheProvider.get());
    }

    @Override
    public com.valnotix.wiw.ui.chat.details.ChatDetailsComponent plus(com.valnotix.wiw.ui.chat.details.ChatDetailsModule module) {
      Preconditions.checkNotNull(module);
      return activity -> {
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(activity, applicationComponentImpl.baseAppCompatPresenterFactory());
        com.valnotix.wiw.ui.chat.details.ChatDetailsActivity_MembersInjector.injectPresenter(activity, module.providePresenter(workChatMessagingClientProvider.get(), conversationsRepositoryProvider.get(), (ParticipantsCache) provideParticipantsCacheProvider.get(), new SchedulerProvider(), user()));
      };
    }

    @Override
    public com.valnotix.wiw.ui.chat.addcoworkers.ChatAddCoworkersComponent plus(com.valnotix.wiw.ui.chat.addcoworkers.ChatAddCoworkersModule module) {
      Preconditions.checkNotNull(module);
      return activity -> {
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(activity, applicationComponentImpl.baseAppCompatPresenterFactory());
        com.valnotix.wiw.ui.chat.addcoworkers.ChatAddCoworkersActivity_MembersInjector.injectPresenter(activity, module.providePresenter(workChatMessagingClientProvider.get(), applicationComponentImpl.workChatApi(), conversationsRepositoryProvider.get(), (ParticipantsCache) provideParticipantsCacheProvider.get(), new SchedulerProvider(), user(), account(), module.provideViewModel()));
      };
    }

    @Override
    public void inject(com.valnotix.wiw.ui.chat.widget.MessageComposerView view) {
      com.valnotix.wiw.ui.chat.widget.MessageComposerView_MembersInjector.injectPresenter(view, com.valnotix.wiw.ui.chat.widget.MessageComposerPresenter_Factory.newInstance((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), user(), workChatMessagingClientProvider.get()));
      com.valnotix.wiw.ui.chat.widget.MessageComposerView_MembersInjector.injectMessagingClient(view, workChatMessagingClientProvider.get());
      com.valnotix.wiw.ui.chat.widget.MessageComposerView_MembersInjector.injectFeatureRouter(view, (FeatureRouter) provideFeatureRouterProvider.get());
      com.valnotix.wiw.ui.chat.widget.MessageComposerView_MembersInjector.injectCurrentUser(view, user());
    }

    @Override
    public void inject(com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment fragment) {
      com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment_MembersInjector.injectApi(fragment, applicationComponentImpl.fullyAuthAPI());
      com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment_MembersInjector.injectPrefs(fragment, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment_MembersInjector.injectWorkChatPreferences(fragment, applicationComponentImpl.workChatPreferences());
      com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment_MembersInjector.injectCurrentUser(fragment, user());
      com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment_MembersInjector.injectAccount(fragment, account());
      com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment_MembersInjector.injectAccountsRepository(fragment, (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get());
      com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment_MembersInjector.injectMessagingClient(fragment, workChatMessagingClientProvider.get());
      com.valnotix.wiw.ui.chat.fragment.ChatPreferencesFragment_MembersInjector.injectAnalyticsLogger(fragment, applicationComponentImpl.analyticsLogger());
    }

    @Override
    public void inject(EmployeeOnboardingDashboardItem item) {
      injectEmployeeOnboardingDashboardItem(item);
    }

    @Override
    public void inject(RipplingMigrationDashboardItem item) {
      injectRipplingMigrationDashboardItem(item);
    }

    @Override
    public void inject(RipplingFindOutMoreActivity activity) {
      injectRipplingFindOutMoreActivity(activity);
    }

    @Override
    public void inject(WorkchatReactorsBottomSheet sheet) {
      injectWorkchatReactorsBottomSheet(sheet);
    }

    @Override
    public void inject(AllowPermissionAccessActivity activity) {
      injectAllowPermissionAccessActivity(activity);
    }

    /**
     * Holder for the component implementations; it has no state of its own.
     */
    /**
     * Overloads are chosen by the argument's compile-time type. A subclass passed here gets only
     * the injections declared for this type, not any that the subclass adds. Each overload only
     * forwards to the matching inject helper.
     */
    @Override
    public void inject(AboutWiwActivity aboutWiwActivity) {
      injectAboutWiwActivity(aboutWiwActivity);
    }

    @Override
    public void inject(MfaOptionsActivity mfaOptionsActivity) {
      injectMfaOptionsActivity(mfaOptionsActivity);
    }

    @Override
    public void inject(MfaAuthAppActivity mfaAuthAppActivity) {
      injectMfaAuthAppActivity(mfaAuthAppActivity);
    }

    @Override
    public void inject(MfaSmsActivity mfaSmsActivity) {
      injectMfaSmsActivity(mfaSmsActivity);
    }

    @Override
    public void inject(InviteLookupResultActivity inviteLookupResultActivity) {
      injectInviteLookupResultActivity(inviteLookupResultActivity);
    }

    @Override
    public void inject(InviteNotFoundDialogFragment inviteNotFoundDialogFragment) {
      injectInviteNotFoundDialogFragment(inviteNotFoundDialogFragment);
    }

    @Override
    public void inject(AskPermissionDialogFragment askPermissionDialogFragment) {
      injectAskPermissionDialogFragment(askPermissionDialogFragment);
    }

    @Override
    public void inject(AppAnnouncementFragment appAnnouncementFragment) {
      injectAppAnnouncementFragment(appAnnouncementFragment);
    }

    /**
     * The nested dialog wrapper has its own overload because it is not an AppAnnouncementFragment,
     * so it cannot go through the overload above.
     */
    @Override
    public void inject(AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper appAnnouncementAlertDialogWrapper) {
      injectAppAnnouncementAlertDialogWrapper(appAnnouncementAlertDialogWrapper);
    }

    /**
     * Workers are injected through the user component, so they see the same user-level bindings as
     * the screens do.
     */
    @Override
    public void inject(RefreshAccountWorker refreshAccountWorker) {
      injectRefreshAccountWorker(refreshAccountWorker);
    }

    @Override
    public void inject(RefreshCurrentUserWorker worker) {
      injectRefreshCurrentUserWorker(worker);
    }

    @Override
    public void inject(RefreshV2ApiWorker refreshV2ApiWorker) {
      injectRefreshV2ApiWorker(refreshV2ApiWorker);
    }

    @Override
    public void inject(RefreshV3ApiWorker refreshV3ApiWorker) {
      injectRefreshV3ApiWorker(refreshV3ApiWorker);
    }

    @Override
    public void inject(DbLoggingWorker dbLoggingWorker) {
      injectDbLoggingWorker(dbLoggingWorker);
    }

    @Override
    public void inject(VerifyUserWorker verifyUserWorker) {
      injectVerifyUserWorker(verifyUserWorker);
    }

    @Override
    public void inject(SingleScheduleFilterSelectionWorker singleScheduleFilterSelectionWorker) {
      injectSingleScheduleFilterSelectionWorker(singleScheduleFilterSelectionWorker);
    }

    @Override
    public void inject(WorkChatCacheWorker workChatCacheWorker) {
      injectWorkChatCacheWorker(workChatCacheWorker);
    }

    /**
     * Its fields are filled by this call rather than through a constructor, like the workers
     * around it.
     */
    @Override
    public void inject(StreamChatManager streamChatManager) {
      injectStreamChatManager(streamChatManager);
    }

    @Override
    public void inject(ParticipantsCacheWorker participantsCacheWorker) {
      injectParticipantsCacheWorker(participantsCacheWorker);
    }

    @Override
    public void inject(RipplingIntegrationStatusWorker ripplingIntegrationStatusWorker) {
      injectRipplingIntegrationStatusWorker(ripplingIntegrationStatusWorker);
    }

    /**
     * Collects every Room database visible to this user scope, including the announcements
     * database held by the application component. A new database binding appears here only if it
     * is added to the list below.
     */
    @Override
    public Set<RoomDatabase> dbs() {
      // Guava's ImmutableSet.of takes six single elements and then a varargs array, which is why
      // the list switches to an array partway through; every entry counts the same. The set keeps
      // insertion order and drops duplicates, so two providers handing back the same instance
      // yield one entry. A provider or method returning null makes this throw
      // NullPointerException. Calling dbs() calls get() on every provider, so each database is
      // obtained here even if nothing else has asked for it yet.
      return ImmutableSet.of((RoomDatabase) this.applicationComponentImpl.providesAnnouncementsDatabaseIntoSetProvider.get(), (RoomDatabase) this.providesAbsencesDatabaseIntoSetProvider.get(), (RoomDatabase) this.providesAnnotationsDatabaseIntoSetProvider.get(), (RoomDatabase) this.providesAutoImportDatabaseIntoSetProvider.get(), (RoomDatabase) this.providesAvailabilityDatabaseForSetProvider.get(), (RoomDatabase) this.providesDocumentsDatabaseForSetProvider.get(), new RoomDatabase[]{(RoomDatabase) this.providesLocationsDatabaseForSetProvider.get(), (RoomDatabase) this.providesLocationsLiteDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftMessagesDatabaseForSetProvider.get(), (RoomDatabase) this.providesTimeOffMessagesDatabaseForSetProvider.get(), (RoomDatabase) this.providesOpenShiftRequestsDatabaseForSetProvider.get(), (RoomDatabase) this.providesOpenShiftRequestsShiftsDatabaseForSetProvider.get(), (RoomDatabase) this.providesMetaDataDatabaseForSetProvider.get(), (RoomDatabase) this.providesPayrollDatabaseForSetProvider.get(), (RoomDatabase) this.providesPositionsDatabaseForSetProvider.get(), (RoomDatabase) this.providesRequestFiltersDatabaseForSetProvider.get(), (RoomDatabase) this.providesScheduleFiltersDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftsDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftChainsDatabaseForSetProvider.get(), (RoomDatabase) this.providesScheduledBreaksDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftRequestsDatabaseForSetProvider.get(), (RoomDatabase) this.providesShiftRequestsShiftsDatabaseForSetProvider.get(), (RoomDatabase) this.providesSitesDatabaseForSetProvider.get(), (RoomDatabase) this.providesTagsDatabaseForSetProvider.get(), (RoomDatabase) this.providesTimeOffBalancesDatabaseForSetProvider.get(), (RoomDatabase) this.providesTimeOffRequestsDatabaseForSetProvider.get(), (RoomDatabase) this.providesTimeToLiveDatabaseForSetProvider.get(), (RoomDatabase) this.providesUsersDatabaseForSetProvider.get(), (RoomDatabase) this.providesUsersLiteDatabaseForSetProvider.get(), (RoomDatabase) this.providesUserTimesDatabaseForSetProvider.get(), providesAccountsDatabase(), providesPersonDatabase(), providesLoginTokenDatabase(), providesStepUpTokenDatabase(), providesWorkChatTokenDatabase(), providesTasksDatabaseForSet(), providesWorkchatDatabseForSet(), providesWorkchatParticipantFiltersDatabaseForSet(), providesPaystubsDatabaseForSet(), providesIdentityDatabaseForSet()});
    }

    @Override
    public LDClientFactory ldClient() {
      // The module's factory method runs on every call, and lDConfig(), account() and
      // mercuryLogger() are evaluated again each time; this method keeps no result of its own. The
      // remaining arguments come from the application component's providers.
      return LDModule_ProvidesLDClientFactoryFactory.providesLDClientFactory(this.lDModule, lDConfig(), (CurrentUserProvider) this.applicationComponentImpl.currentUserProvider.get(), account(), this.applicationComponentImpl.aPIEnvironment(), (AppPreferences) this.applicationComponentImpl.providesAppPreferencesProvider.get(), (LDAttributesProvider) this.applicationComponentImpl.lDAttributesProvider.get(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), (AnalyticsDispatcher) this.applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), mercuryLogger());
    }

    /**
     * Each plus call rejects a null module with NullPointerException before anything is built,
     * then returns a new subcomponent instance. Nothing here caches that result, so a caller that
     * needs one graph for a screen must keep the returned component.
     */
    @Override
    public BaseAppCompatComponent plus(BaseAppCompatModule baseAppCompatModule) {
      Preconditions.checkNotNull(baseAppCompatModule);
      // Both the application and user components are passed so the child can resolve bindings from
      // either parent level.
      return new BaseAppCompatComponentImpl(this.applicationComponentImpl, this.userComponentImpl, baseAppCompatModule);
    }

    @Override
    public ClockinButtonComponent plus(ClockinButtonModule clockinButtonModule) {
      Preconditions.checkNotNull(clockinButtonModule);
      return new ClockinButtonComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockinButtonModule);
    }

    @Override
    public ClockInBottomSheetComponent plus(ClockInBottomSheetModule clockInBottomSheetModule) {
      Preconditions.checkNotNull(clockInBottomSheetModule);
      return new ClockInBottomSheetComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockInBottomSheetModule);
    }

    @Override
    public StartBreakComponent plus(StartBreakModule startBreakModule) {
      Preconditions.checkNotNull(startBreakModule);
      return new StartBreakComponentImpl(this.applicationComponentImpl, this.userComponentImpl, startBreakModule);
    }

    /**
     * The overload is picked by module type alone, so ClockInModule maps to
     * LegacyClockInComponent. Each module type can back only one plus overload here.
     */
    @Override
    public LegacyClockInComponent plus(ClockInModule clockInModule) {
      Preconditions.checkNotNull(clockInModule);
      return new LegacyClockInComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockInModule);
    }

    @Override
    public ShiftClockInComponent plus(ShiftClockInModule shiftClockInModule) {
      Preconditions.checkNotNull(shiftClockInModule);
      return new ShiftClockInComponentImpl(this.applicationComponentImpl, this.userComponentImpl, shiftClockInModule);
    }

    @Override
    public UnscheduledShiftClockInComponent plus(UnscheduledShiftClockInModule unscheduledShiftClockInModule) {
      Preconditions.checkNotNull(unscheduledShiftClockInModule);
      return new UnscheduledShiftClockInComponentImpl(this.applicationComponentImpl, this.userComponentImpl, unscheduledShiftClockInModule);
    }

    @Override
    public ShiftListSelectionComponent plus(ShiftListSelectionModule shiftListSelectionModule) {
      Preconditions.checkNotNull(shiftListSelectionModule);
      return new ShiftListSelectionComponentImpl(this.applicationComponentImpl, this.userComponentImpl, shiftListSelectionModule);
    }

    @Override
    public ClockInErrorComponent plus(ClockInErrorModule clockInErrorModule) {
      Preconditions.checkNotNull(clockInErrorModule);
      return new ClockInErrorComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockInErrorModule);
    }

    @Override
    public ClockOutComponent plus(ClockOutModule clockOutModule) {
      Preconditions.checkNotNull(clockOutModule);
      return new ClockOutComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockOutModule);
    }

    @Override
    public ShiftClockOutComponent plus(ShiftClockOutModule shiftClockOutModule) {
      Preconditions.checkNotNull(shiftClockOutModule);
      return new ShiftClockOutComponentImpl(this.applicationComponentImpl, this.userComponentImpl, shiftClockOutModule);
    }

    @Override
    public ClockOutErrorComponent plus(ClockOutErrorModule clockOutErrorModule) {
      Preconditions.checkNotNull(clockOutErrorModule);
      return new ClockOutErrorComponentImpl(this.applicationComponentImpl, this.userComponentImpl, clockOutErrorModule);
    }

    @Override
    public EmployeeActivityListComponent plus(EmployeeActivityListModule employeeActivityListModule) {
      Preconditions.checkNotNull(employeeActivityListModule);
      return new EmployeeActivityListComponentImpl(this.applicationComponentImpl, this.userComponentImpl, employeeActivityListModule);
    }

    @Override
    public TimesheetListComponent plus(TimesheetListModule timesheetListModule) {
      Preconditions.checkNotNull(timesheetListModule);
      return new TimesheetListComponentImpl(this.applicationComponentImpl, this.userComponentImpl, timesheetListModule);
    }

    @Override
    public PayrollEmployeeListComponent plus(PayrollEmployeeListModule payrollEmployeeListModule) {
      Preconditions.checkNotNull(payrollEmployeeListModule);
      return new PayrollEmployeeListComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollEmployeeListModule);
    }

    @Override
    public PayrollListComponent plus(PayrollListModule payrollListModule) {
      Preconditions.checkNotNull(payrollListModule);
      return new PayrollListComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollListModule);
    }

    @Override
    public com.valnotix.wiw.clockin.WorkingTodayListComponent plus(com.valnotix.wiw.clockin.WorkingTodayListModule module) {
      Preconditions.checkNotNull(module);
      UserComponentImpl u = this.userComponentImpl;
      ApplicationComponentImpl app = this.applicationComponentImpl;
      return fragment -> {
        fragment.presenter = module.providesPresenter(u.punchStateRepository(), u.shiftsRepository(), u.shiftBreaksRepository(), u.timesRepository(), (UsersRepository) app.providesUsersRepositoryProvider.get(), u.account(), u.user(), (FeatureRouter) u.provideFeatureRouterProvider.get(), (CoroutineContextProvider) app.coroutineContextProvider.get());
        fragment.featureRouter = (FeatureRouter) u.provideFeatureRouterProvider.get();
      };
    }

    private com.valnotix.wiw.hire.HireRepository hireRepository;

    /**
     * One hiring repository per user session.
     */
    com.valnotix.wiw.hire.HireRepository hireRepository() {
      if (hireRepository == null) {
        ApplicationComponentImpl app = applicationComponentImpl;
        CynoVioApplication application = (CynoVioApplication) app.providesWIWApplicationProvider.get();
        hireRepository = new com.valnotix.wiw.hire.HireRepository(
            app.apiModule.providesHireApi((GsonBuilder) app.providesGsonBuilderProvider.get(), app.apiModule.providesHireApiEndpoint(app.aPIEnvironment()), (OkHttpClient) app.providesHttpClientProvider.get()),
            app.usersApi(), app.availabilityApi(), DocumentsModule_ProvidesDocumentDownloadApiFactory.providesDocumentDownloadApi(documentsModule), application, account(),
            (UsersRepository) app.providesUsersRepositoryProvider.get(), locationsRepository(),
            databaseModule.providesJobPostingDatabase(application), databaseModule.providesHireApplicationDatabase(application),
            (TimeToLiveRepository) app.timeToLiveRepositoryProvider.get());
      }
      return hireRepository;
    }

    @Override
    public com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailComponent plus(com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailModule module) {
      Preconditions.checkNotNull(module);
      return activity -> {
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(activity, applicationComponentImpl.baseAppCompatPresenterFactory());
        com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailActivity_MembersInjector.injectPresenter(activity, com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailModule_ProvidesHireApplicationDetailPresenterFactory.providesHireApplicationDetailPresenter(module, hireRepository(), new SchedulerProviderV2(), user()));
        com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailActivity_MembersInjector.injectMercuryLogger(activity, mercuryLogger());
      };
    }

    @Override
    public com.valnotix.wiw.hire.applicationlist.HireApplicationListComponent plus(com.valnotix.wiw.hire.applicationlist.HireApplicationListModule module) {
      Preconditions.checkNotNull(module);
      return new com.valnotix.wiw.hire.applicationlist.HireApplicationListComponent() {
        @Override
        public void inject(com.valnotix.wiw.hire.applicationlist.BaseHireApplicationListFragment fragment) {
          com.valnotix.wiw.hire.applicationlist.BaseHireApplicationListFragment_MembersInjector.injectPresenter(fragment, com.valnotix.wiw.hire.applicationlist.HireApplicationListModule_ProvidesHireApplicationFragmentListPresenterFactory.providesHireApplicationFragmentListPresenter(module, hireRepository(), new SchedulerProviderV2(), user()));
        }

        @Override
        public void inject(com.valnotix.wiw.hire.applicationlist.HireApplicationListActivity activity) {
          BaseAppCompatActivity_MembersInjector.injectPresenterFactory(activity, applicationComponentImpl.baseAppCompatPresenterFactory());
          com.valnotix.wiw.hire.applicationlist.HireApplicationListActivity_MembersInjector.injectPresenter(activity, com.valnotix.wiw.hire.applicationlist.HireApplicationListModule_ProvidesHireApplicationActivityListPresenterFactory.providesHireApplicationActivityListPresenter(module, hireRepository(), new SchedulerProviderV2(), user()));
          com.valnotix.wiw.hire.applicationlist.HireApplicationListActivity_MembersInjector.injectMercuryLogger(activity, mercuryLogger());
        }
      };
    }

    @Override
    public com.valnotix.wiw.hire.hireform.HireFormComponent plus(com.valnotix.wiw.hire.hireform.HireFormModule module) {
      Preconditions.checkNotNull(module);
      return activity -> {
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(activity, applicationComponentImpl.baseAppCompatPresenterFactory());
        com.valnotix.wiw.hire.hireform.HireFormActivity_MembersInjector.injectPresenter(activity, com.valnotix.wiw.hire.hireform.HireFormModule_ProvidesHireFormPresenterFactory.providesHireFormPresenter(module, hireRepository(), new SchedulerProviderV2(), user()));
        com.valnotix.wiw.hire.hireform.HireFormActivity_MembersInjector.injectMercuryLogger(activity, mercuryLogger());
      };
    }

    @Override
    public com.valnotix.wiw.hire.jobposting.JobPostingListComponent plus(com.valnotix.wiw.hire.jobposting.JobPostingListModule module) {
      Preconditions.checkNotNull(module);
      return new com.valnotix.wiw.hire.jobposting.JobPostingListComponent() {
        @Override
        public void inject(com.valnotix.wiw.hire.jobposting.JobPostingListActivity activity) {
          com.valnotix.wiw.hire.jobposting.JobPostingListActivity_MembersInjector.create(() -> user(), () -> applicationComponentImpl.aPIEnvironment(), () -> applicationComponentImpl.fullyAuthAPI(), () -> (FeatureRouter) provideFeatureRouterProvider.get(), () -> chatNavigationPresenter(), () -> applicationComponentImpl.analyticsLogger(), () -> (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), () -> mercuryLogger(), () -> account(),
              () -> com.valnotix.wiw.hire.jobposting.JobPostingListModule_ProvidesJobPostingListViewModelFactory.providesJobPostingListViewModel(module), () -> mercuryLogger(),
              () -> com.valnotix.wiw.hire.jobposting.JobPostingListModule_ProvidesJobPostingListPresenterFactory.providesJobPostingListPresenter(module, hireRepository(), new SchedulerProviderV2(), user())).injectMembers(activity);
        }

        @Override
        public void inject(com.valnotix.wiw.hire.jobposting.BaseJobPostingListFragment fragment) {
          com.valnotix.wiw.hire.jobposting.BaseJobPostingListFragment_MembersInjector.injectPresenter(fragment, com.valnotix.wiw.hire.jobposting.JobPostingListModule_ProvidesJobPostingListPresenterFactory.providesJobPostingListPresenter(module, hireRepository(), new SchedulerProviderV2(), user()));
          com.valnotix.wiw.hire.jobposting.BaseJobPostingListFragment_MembersInjector.injectMercuryLogger(fragment, mercuryLogger());
        }
      };
    }

    @Override
    public com.valnotix.wiw.hire.sendarchivedemail.ArchivedEmailComponent plus(com.valnotix.wiw.hire.sendarchivedemail.ArchivedEmailModule module) {
      Preconditions.checkNotNull(module);
      return activity -> {
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(activity, applicationComponentImpl.baseAppCompatPresenterFactory());
        activity.presenter = module.providesArchivedEmailPresenter(hireRepository(), new SchedulerProviderV2());
      };
    }

    @Override
    public com.valnotix.wiw.di.workplaces.onboarding.WorkplaceAdditionalInformationComponent plus(com.valnotix.wiw.di.workplaces.onboarding.WorkplaceAdditionalInformationModule module) {
      Preconditions.checkNotNull(module);
      UserComponentImpl u = this.userComponentImpl;
      ApplicationComponentImpl app = this.applicationComponentImpl;
      return fragment -> {
        com.valnotix.wiw.ui.workplaces.WorkplaceAdditionalInformationFragment_MembersInjector.injectPresenter(fragment, com.valnotix.wiw.di.workplaces.onboarding.WorkplaceAdditionalInformationModule_ProvidesWorkplaceAdditionalInformationPresenterFactory.providesWorkplaceAdditionalInformationPresenter(module, (AppPreferences) app.providesAppPreferencesProvider.get(), app.fullyAuthAPI(), new SchedulerProviderV2(), app.authenticationDataStorage(), app.analyticsLogger(), app.loginTokenRepository()));
        com.valnotix.wiw.ui.workplaces.WorkplaceAdditionalInformationFragment_MembersInjector.injectLogger(fragment, u.mercuryLogger());
        com.valnotix.wiw.ui.workplaces.WorkplaceAdditionalInformationFragment_MembersInjector.injectUser(fragment, u.user());
      };
    }

    @Override
    public PayrollSummaryComponent plus(PayrollSummaryModule payrollSummaryModule) {
      Preconditions.checkNotNull(payrollSummaryModule);
      return new PayrollSummaryComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollSummaryModule);
    }

    @Override
    public PayrollDetailSummaryComponent plus(PayrollDetailSummaryModule payrollDetailSummaryModule) {
      Preconditions.checkNotNull(payrollDetailSummaryModule);
      return new PayrollDetailSummaryComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollDetailSummaryModule);
    }

    @Override
    public PayrollPositionSummaryComponent plus(PayrollPositionSummaryModule payrollPositionSummaryModule) {
      Preconditions.checkNotNull(payrollPositionSummaryModule);
      return new PayrollPositionSummaryComponentImpl(this.applicationComponentImpl, this.userComponentImpl, payrollPositionSummaryModule);
    }

    @Override
    public TimesheetDetailComponent plus(TimesheetDetailModule timesheetDetailModule) {
      Preconditions.checkNotNull(timesheetDetailModule);
      return new TimesheetDetailComponentImpl(this.applicationComponentImpl, this.userComponentImpl, timesheetDetailModule);
    }

    @Override
    public TimesheetEditComponent plus(TimesheetEditModule timesheetEditModule) {
      Preconditions.checkNotNull(timesheetEditModule);
      return new TimesheetEditComponentImpl(this.applicationComponentImpl, this.userComponentImpl, timesheetEditModule);
    }

    @Override
    public EntryHistoryComponent plus(EntryHistoryModule entryHistoryModule) {
      Preconditions.checkNotNull(entryHistoryModule);
      return new EntryHistoryComponentImpl(this.applicationComponentImpl, this.userComponentImpl, entryHistoryModule);
    }

    @Override
    public AvailabilityActivityComponent plus(AvailabilityActivityModule availabilityActivityModule) {
      Preconditions.checkNotNull(availabilityActivityModule);
      return new AvailabilityActivityComponentImpl(this.applicationComponentImpl, this.userComponentImpl, availabilityActivityModule);
    }

    @Override
    public AvailabilityEditComponent plus(AvailabilityEditModule availabilityEditModule) {
      Preconditions.checkNotNull(availabilityEditModule);
      return new AvailabilityEditComponentImpl(this.applicationComponentImpl, this.userComponentImpl, availabilityEditModule);
    }

    @Override
    public DashboardActivityComponent plus(DashboardActivityModule dashboardActivityModule) {
      Preconditions.checkNotNull(dashboardActivityModule);
      return new DashboardActivityComponentImpl(this.applicationComponentImpl, this.userComponentImpl, dashboardActivityModule);
    }

    @Override
    public SchedulerComponent plus(SchedulerModule schedulerModule) {
      Preconditions.checkNotNull(schedulerModule);
      return new SchedulerComponentImpl(this.applicationComponentImpl, this.userComponentImpl, schedulerModule);
    }

    @Override
    public TasksComponent plus(TasksModule tasksModule) {
      Preconditions.checkNotNull(tasksModule);
      return new TasksComponentImpl(this.applicationComponentImpl, this.userComponentImpl, tasksModule);
    }

    @Override
    public ShiftBreakComponent plus(ShiftBreakModule shiftBreakModule) {
      Preconditions.checkNotNull(shiftBreakModule);
      return new ShiftBreakComponentImpl(this.applicationComponentImpl, this.userComponentImpl, shiftBreakModule);
    }

    @Override
    public SchedulerFiltersComponent plus(SchedulerFiltersModule schedulerFiltersModule) {
      Preconditions.checkNotNull(schedulerFiltersModule);
      return new SchedulerFiltersComponentImpl(this.applicationComponentImpl, this.userComponentImpl, schedulerFiltersModule);
    }

    @Override
    public AverageHoursComponent plus(AverageHoursModule averageHoursModule) {
      Preconditions.checkNotNull(averageHoursModule);
      return new AverageHoursComponentImpl(this.applicationComponentImpl, this.userComponentImpl, averageHoursModule);
    }

    /**
     * Nested implementation classes live inside this outer class. The user-level one below hands every
     * feature subcomponent the same application and user instances it holds.
     */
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
    public AvailabilityDashItemComponent plus(AvailabilityDashItemModule module) {
      Preconditions.checkNotNull(module);
      return new AvailabilityDashItemComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public CheckPlacePickerComponent plus(CheckPlacePickerModule module) {
      Preconditions.checkNotNull(module);
      return new CheckPlacePickerComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public GuidedScheduleAutoImportReviewDataComponent plus(GuidedScheduleAutoImportReviewDataModule module) {
      Preconditions.checkNotNull(module);
      return new GuidedScheduleAutoImportReviewDataComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public GuidedScheduleAutoImportOptionsComponent plus(GuidedScheduleAutoImportOptionsModule module) {
      Preconditions.checkNotNull(module);
      return new GuidedScheduleAutoImportOptionsComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public GuidedScheduleShiftTemplatesComponent plus(GuidedScheduleShiftTemplatesModule module) {
      Preconditions.checkNotNull(module);
      return new GuidedScheduleShiftTemplatesComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public GuidedSchedulePositionsComponent plus(GuidedSchedulePositionsModule module) {
      Preconditions.checkNotNull(module);
      return new GuidedSchedulePositionsComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public GuidedScheduleCreateShiftTemplateComponent plus(GuidedScheduleCreateShiftTemplateModule module) {
      Preconditions.checkNotNull(module);
      return new GuidedScheduleCreateShiftTemplateComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public GuidedScheduleAddYourTeamComponent plus(GuidedScheduleAddYourTeamModule module) {
      Preconditions.checkNotNull(module);
      return new GuidedScheduleAddYourTeamComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public GuidedScheduleAddUserComponent plus(GuidedScheduleAddUserModule module) {
      Preconditions.checkNotNull(module);
      return new GuidedScheduleAddUserComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public OnboardingWorkplaceSizeComponent plus(OnboardingWorkplaceSizeModule module) {
      Preconditions.checkNotNull(module);
      return new OnboardingWorkplaceSizeComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public OnboardingMotivationsComponent plus(OnboardingMotivationsModule module) {
      Preconditions.checkNotNull(module);
      return new OnboardingMotivationsComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public OnboardingIndustriesComponent plus(OnboardingIndustriesModule module) {
      Preconditions.checkNotNull(module);
      return new OnboardingIndustriesComponentImpl(applicationComponentImpl, userComponentImpl, module);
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

    /**
     * Holds the concrete component graphs as nested final classes. All wiring between scopes is done
     * by passing the enclosing impl objects into constructors.
     */
    @Override
    public StreamCreateUpdateChannelComponent plus(StreamCreateUpdateChannelModule module) {
      // Preconditions.checkNotNull throws NullPointerException on a null module. The check runs
      // before the subcomponent is built, so a missing module fails at this call and not later,
      // deep inside the subcomponent.
      Preconditions.checkNotNull(module);
      // Each call builds a new subcomponent, and nothing is cached. Calling plus twice with the
      // same module gives two independent graphs that still share this user scope and the
      // application scope.
      return new StreamCreateUpdateChannelComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public ChannelDetailComponent plus(ChannelDetailModule module) {
      Preconditions.checkNotNull(module);
      return new ChannelDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public WorkchatChannelCreateUpdateComponent plus(WorkchatChannelCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new WorkchatChannelCreateUpdateComponentImpl(applicationComponentImpl,
          userComponentImpl, module);
    }

    @Override
    public WorkchatChannelParticipantPickerComponent plus(
        WorkchatChannelParticipantPickerModule module) {
      Preconditions.checkNotNull(module);
      return new WorkchatChannelParticipantPickerComponentImpl(applicationComponentImpl,
          userComponentImpl, module);
    }

    @Override
    public WorkchatParticipantFilterComponent plus(WorkchatParticipantFilterModule module) {
      // Same shape as every plus method here: validate the module, then build the child with both
      // parent scopes.
      Preconditions.checkNotNull(module);
      return new WorkchatParticipantFilterComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public WorkchatViewMembersComponent plus(WorkchatViewMembersModule module) {
      Preconditions.checkNotNull(module);
      return new WorkchatViewMembersComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public AbsenceListComponent plus(AbsenceListModule module) {
      Preconditions.checkNotNull(module);
      return new AbsenceListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AbsenceDetailComponent plus(AbsenceDetailModule module) {
      Preconditions.checkNotNull(module);
      return new AbsenceDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ReportAbsenceModalComponent plus(ReportAbsenceModalModule module) {
      Preconditions.checkNotNull(module);
      return new ReportAbsenceModalComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public FindInviteComponent plus(FindInviteModule module) {
      Preconditions.checkNotNull(module);
      return new FindInviteComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public SendShiftReminderComponent plus(SendShiftReminderModule module) {
      Preconditions.checkNotNull(module);
      return new SendShiftReminderComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MoreNavigationComponent plus(MoreNavigationModule module) {
      Preconditions.checkNotNull(module);
      return new MoreNavigationComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AttendanceNoticesComponent plus(AttendanceNoticesModule module) {
      Preconditions.checkNotNull(module);
      return new AttendanceNoticesComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public HomeNavigationActivityComponent plus(HomeNavigationActivityModule module) {
      Preconditions.checkNotNull(module);
      return new HomeNavigationActivityComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public CreateWorkplaceComponent plus(CreateWorkplaceModule module) {
      Preconditions.checkNotNull(module);
      return new CreateWorkplaceComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MissedPunchComponent plus(MissedPunchModule module) {
      Preconditions.checkNotNull(module);
      return new MissedPunchComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public RequestFiltersComponent plus(RequestFiltersModule module) {
      Preconditions.checkNotNull(module);
      return new RequestFiltersComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AnnotationDetailComponent plus(AnnotationDetailModule module) {
      Preconditions.checkNotNull(module);
      return new AnnotationDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AnnotationCreateUpdateComponent plus(AnnotationCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new AnnotationCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public OnboardingComponent plus(OnboardingModule module) {
      Preconditions.checkNotNull(module);
      return new OnboardingComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AlreadyRegisteredComponent plus(AlreadyRegisteredModule module) {
      Preconditions.checkNotNull(module);
      return new AlreadyRegisteredComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public ImportFromContactsComponent plus(ImportFromContactsModule module) {
      Preconditions.checkNotNull(module);
      return new ImportFromContactsComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public InviteOthersComponent plus(InviteOthersModule module) {
      Preconditions.checkNotNull(module);
      return new InviteOthersComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public NewTermsOfServiceComponent plus(NewTermsOfServiceModule module) {
      Preconditions.checkNotNull(module);
      return new NewTermsOfServiceComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public AssignToComponent plus(AssignToModule module) {
      Preconditions.checkNotNull(module);
      return new AssignToComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public CheckOnboardingComponent plus(CheckOnboardingModule module) {
      Preconditions.checkNotNull(module);
      return new CheckOnboardingComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    /**
     * OnboardScope: one presenter and one repository per component, shared with the start-day and
     * add-employee steps; each step's scoped objects are made once per step component.
     */
    @Override
    public com.valnotix.wiw.onboarding.OnboardComponent plus(com.valnotix.wiw.onboarding.OnboardModule module) {
      Preconditions.checkNotNull(module);
      UserComponentImpl u = this.userComponentImpl;
      ApplicationComponentImpl app = this.applicationComponentImpl;
      CynoVioApplication context = (CynoVioApplication) app.providesWIWApplicationProvider.get();
      // No module of the current graph binds the (experiment, variant, reason) logger, so it is
      // bound here: one Mercury experiment event per call.
      kotlin.jvm.functions.Function3<String, String, String, Unit> experimentsLogger = (experiment, variant, reason) -> {
        u.mercuryLogger().logEvent(com.valnotix.wiw.mercury.EventType.Experiment.INSTANCE, payload -> {
          payload.put("experimentId", experiment);
          payload.put("variation", variant);
          payload.put("reason", reason);
          return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
      };
      com.valnotix.wiw.onboarding.OnboardPresenter presenter = com.valnotix.wiw.onboarding.OnboardModule_ProvideOnboardPresenterFactory.provideOnboardPresenter(module, context, experimentsLogger, (FeatureRouter) u.provideFeatureRouterProvider.get());
      com.valnotix.wiw.onboarding.OnboardRepository repository = com.valnotix.wiw.onboarding.OnboardModule_ProvideRepositoryFactory.provideRepository(module, u.account(), app.fullyAuthAPI(), app.usersApi(), app.accountsApi(), context);
      return new com.valnotix.wiw.onboarding.OnboardComponent() {
        @Override
        public void inject(com.valnotix.wiw.onboarding.OnboardActivity activity) {
          com.valnotix.wiw.onboarding.OnboardActivity_MembersInjector.injectPresenter(activity, presenter);
        }

        @Override
        public com.valnotix.wiw.onboarding.startday.StartDayComponent plus(com.valnotix.wiw.onboarding.startday.StartDayModule m) {
          com.bignerdranch.android.multiselector.SingleSelector selector = com.valnotix.wiw.onboarding.startday.StartDayModule_ProvideSingleSelectorFactory.provideSingleSelector(m, u.account());
          com.valnotix.wiw.onboarding.startday.StartDayPresenter stepPresenter = com.valnotix.wiw.onboarding.startday.StartDayModule_ProvidePresenterFactory.providePresenter(m, presenter, selector, repository);
          rx.functions.Action0 logNextClick = com.valnotix.wiw.onboarding.startday.StartDayModule_ProvideNextClickLoggerFactory.provideNextClickLogger(m, u.mercuryLogger(), u.user());
          return fragment -> {
            com.valnotix.wiw.onboarding.startday.StartDayFragment_MembersInjector.injectPresenter(fragment, stepPresenter);
            com.valnotix.wiw.onboarding.startday.StartDayFragment_MembersInjector.injectDaysAdapter(fragment, com.valnotix.wiw.onboarding.startday.StartDayModule_ProvideAdapterFactory.provideAdapter(m, context, selector, stepPresenter));
            com.valnotix.wiw.onboarding.startday.StartDayFragment_MembersInjector.injectLogNextClick(fragment, logNextClick);
            com.valnotix.wiw.onboarding.startday.StartDayFragment_MembersInjector.injectMixpanelDispatcher(fragment, com.valnotix.wiw.MixpanelDispatcher_Factory.newInstance(context));
          };
        }

        @Override
        public com.valnotix.wiw.onboarding.addemployee.AddEmployeeComponent plus(com.valnotix.wiw.onboarding.addemployee.AddEmployeeModule m) {
          com.valnotix.wiw.onboarding.addemployee.AddEmployeePresenter stepPresenter = com.valnotix.wiw.onboarding.addemployee.AddEmployeeModule_ProvidePresenterFactory.providePresenter(m, presenter, repository, u.user());
          com.valnotix.wiw.util.ui.DelegatesAdapter adapter = com.valnotix.wiw.onboarding.addemployee.AddEmployeeModule_ProvideAdapterFactory.provideAdapter(m);
          rx.functions.Action0 logAddEmployee = com.valnotix.wiw.onboarding.addemployee.AddEmployeeModule_ProvideAddEmployeeClickLoggerFactory.provideAddEmployeeClickLogger(m, u.mercuryLogger(), u.user());
          rx.functions.Action0 logAddPosition = com.valnotix.wiw.onboarding.addemployee.AddEmployeeModule_ProvideQualifiedPositionClickLoggerFactory.provideQualifiedPositionClickLogger(m, u.mercuryLogger(), u.user());
          rx.functions.Action0 logNext = com.valnotix.wiw.onboarding.addemployee.AddEmployeeModule_ProvideNextClickLoggerFactory.provideNextClickLogger(m, u.mercuryLogger(), u.user());
          return fragment -> {
            com.valnotix.wiw.onboarding.addemployee.AddEmployeeFragment_MembersInjector.injectPresenter(fragment, stepPresenter);
            com.valnotix.wiw.onboarding.addemployee.AddEmployeeFragment_MembersInjector.injectEmployeesAdapter(fragment, adapter);
            com.valnotix.wiw.onboarding.addemployee.AddEmployeeFragment_MembersInjector.injectMixpanelDispatcher(fragment, com.valnotix.wiw.MixpanelDispatcher_Factory.newInstance(context));
            com.valnotix.wiw.onboarding.addemployee.AddEmployeeFragment_MembersInjector.injectLogNextAction(fragment, logNext);
            com.valnotix.wiw.onboarding.addemployee.AddEmployeeFragment_MembersInjector.injectLogAddPositionAction(fragment, logAddPosition);
            com.valnotix.wiw.onboarding.addemployee.AddEmployeeFragment_MembersInjector.injectLogAddEmployeeAction(fragment, logAddEmployee);
          };
        }
      };
    }

    /**
     * SelectPositionScope: the presenter and the adapter share one selector and one repository.
     */
    @Override
    public com.valnotix.wiw.onboarding.positions.SelectPositionComponent plus(com.valnotix.wiw.onboarding.positions.SelectPositionModule module) {
      Preconditions.checkNotNull(module);
      UserComponentImpl u = this.userComponentImpl;
      ApplicationComponentImpl app = this.applicationComponentImpl;
      CynoVioApplication context = (CynoVioApplication) app.providesWIWApplicationProvider.get();
      boolean inEmployeeMode = com.valnotix.wiw.onboarding.positions.SelectPositionModule_ProvideInEmployeePositionsModeFactory.provideInEmployeePositionsMode(module);
      com.valnotix.wiw.picker.SelectedPositionIdsMap selector = com.valnotix.wiw.onboarding.positions.SelectPositionModule_ProvideSelectorFactory.provideSelector(module, inEmployeeMode);
      com.valnotix.wiw.onboarding.OnboardRepository repository = com.valnotix.wiw.onboarding.positions.SelectPositionModule_ProvideRepositoryFactory.provideRepository(module, u.account(), app.fullyAuthAPI(), app.usersApi(), app.accountsApi(), context);
      com.valnotix.wiw.onboarding.positions.SelectPositionPresenter presenter = com.valnotix.wiw.onboarding.positions.SelectPositionModule_ProvidePresenterFactory.providePresenter(module, selector, repository, inEmployeeMode);
      com.valnotix.wiw.picker.ItemPickerAdapter adapter = com.valnotix.wiw.onboarding.positions.SelectPositionModule_ProvideAdapterFactory.provideAdapter(module, context, selector);
      return fragment -> {
        com.valnotix.wiw.onboarding.positions.SelectPositionFragment_MembersInjector.injectToolbarTitle(fragment, com.valnotix.wiw.onboarding.positions.SelectPositionModule_ProvideToolbarTitleFactory.provideToolbarTitle(module, inEmployeeMode, context));
        com.valnotix.wiw.onboarding.positions.SelectPositionFragment_MembersInjector.injectLogCancelAction(fragment, com.valnotix.wiw.onboarding.positions.SelectPositionModule_ProvideCancelClickLoggerFactory.provideCancelClickLogger(module, u.mercuryLogger(), u.user(), inEmployeeMode));
        com.valnotix.wiw.onboarding.positions.SelectPositionFragment_MembersInjector.injectLogSaveAction(fragment, com.valnotix.wiw.onboarding.positions.SelectPositionModule_ProvideSaveClickLoggerFactory.provideSaveClickLogger(module, u.mercuryLogger(), u.user(), inEmployeeMode));
        com.valnotix.wiw.onboarding.positions.SelectPositionFragment_MembersInjector.injectAdminHint(fragment, com.valnotix.wiw.onboarding.positions.SelectPositionModule_ProvideAdminHintFactory.provideAdminHint(module, inEmployeeMode, context));
        com.valnotix.wiw.onboarding.positions.SelectPositionFragment_MembersInjector.injectPositionsAdapter(fragment, adapter);
        com.valnotix.wiw.onboarding.positions.SelectPositionFragment_MembersInjector.injectMixpanelDispatcher(fragment, com.valnotix.wiw.MixpanelDispatcher_Factory.newInstance(context));
        com.valnotix.wiw.onboarding.positions.SelectPositionFragment_MembersInjector.injectPresenter(fragment, presenter);
      };
    }

    @Override
    public ProfileSettingsComponent plus(ProfileSettingsModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileSettingsComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ProfileSettingsTabComponent plus(ProfileSettingsTabModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileSettingsTabComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public AlertSettingsTabComponent plus(AlertSettingsTabModule module) {
      Preconditions.checkNotNull(module);
      return new AlertSettingsTabComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public PaySettingsTabComponent plus(PaySettingsTabModule module) {
      Preconditions.checkNotNull(module);
      return new PaySettingsTabComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public PayGatesDialogComponent plus(PayGatesDialogModule module) {
      Preconditions.checkNotNull(module);
      return new PayGatesDialogComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public RipplingAnnouncementComponent plus(RipplingAnnouncementModule module) {
      Preconditions.checkNotNull(module);
      return new RipplingAnnouncementComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public ScheduledBreakCreateUpdateComponent plus(ScheduledBreakCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new ScheduledBreakCreateUpdateComponentImpl(applicationComponentImpl,
          userComponentImpl, module);
    }

    @Override
    public WorkchatSplashComponent plus(WorkchatSplashModule module) {
      Preconditions.checkNotNull(module);
      return new WorkchatSplashComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public BreakAttestationComponent plus(BreakAttestationModule module) {
      Preconditions.checkNotNull(module);
      return new BreakAttestationComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ScheduledBreaksSelectionComponent plus(ScheduledBreaksSelectionModule module) {
      Preconditions.checkNotNull(module);
      return new ScheduledBreaksSelectionComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public UnscheduledBreaksSelectionComponent plus(UnscheduledBreaksSelectionModule module) {
      Preconditions.checkNotNull(module);
      return new UnscheduledBreaksSelectionComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public ShiftBreakCreateUpdateComponent plus(ShiftBreakCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftBreakCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public AcceptInviteComponent plus(AcceptInviteModule module) {
      Preconditions.checkNotNull(module);
      return new AcceptInviteComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    /**
     * Sets every injectable field on an existing fragment and returns the same instance.
     * Application-level values are read through their providers and user-level ones through this
     * scope, so values that differ per user come from the user graph.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // The cast is needed because the provider is raw. Callers may rely on it being the
      // application subclass, not just a Context.
      WebViewFragment_MembersInjector.injectBaseApp(instance, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
      WebViewFragment_MembersInjector.injectUser(instance, user());
      WebViewFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      WebViewFragment_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      WebViewFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      // The same router provider is used by all three inject methods, so these fragments and cards
      // share whatever scoping that binding has.
      WebViewFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      WebViewFragment_MembersInjector.injectApiEndpoint(instance, applicationComponentImpl.cynoVioAPIEndpoint());
      // Returns the argument itself, not a copy, so callers can chain on it or ignore the result.
      return instance;
    }

    /**
     * The API, preferences and analytics come from the application scope, while user and account
     * come from this scope. Swapping the source of either group changes which values are shared
     * across users.
     */
    private AddShiftDialogFragment injectAddShiftDialogFragment(AddShiftDialogFragment instance) {
      AddShiftDialogFragment_MembersInjector.injectApi(instance, applicationComponentImpl.fullyAuthAPI());
      AddShiftDialogFragment_MembersInjector.injectUser(instance, user());
      AddShiftDialogFragment_MembersInjector.injectAccount(instance, account());
      AddShiftDialogFragment_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      AddShiftDialogFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      AddShiftDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * This card takes the most dependencies here, mixing user-scoped repositories (positions,
     * shifts, paystubs) with the application-scoped users repository. Moving a repository between
     * scopes changes whether it survives past the current user.
     */
    private OnboardingCard injectOnboardingCard(OnboardingCard instance) {
      OnboardingCard_MembersInjector.injectUser(instance, user());
      OnboardingCard_MembersInjector.injectAccount(instance, account());
      OnboardingCard_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      OnboardingCard_MembersInjector.injectPositionsRepository(instance, positionsRepository());
      OnboardingCard_MembersInjector.injectUsersRepository(instance, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get());
      OnboardingCard_MembersInjector.injectShiftsRepository(instance, shiftsRepository());
      OnboardingCard_MembersInjector.injectPaystubRepository(instance, paystubRepository());
      OnboardingCard_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      OnboardingCard_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * Only the API is injected into this service. Any other field it declares stays at its default
     * value.
     */
    private RequestIntentService injectRequestIntentService(RequestIntentService instance) {
      RequestIntentService_MembersInjector.injectApi(instance, applicationComponentImpl.fullyAuthAPI());
      return instance;
    }

    /**
     * Injects both the base activity members and the subclass members into one instance. Removing
     * the first call would leave the presenter factory unset.
     */
    private SendMessageActivity injectSendMessageActivity(SendMessageActivity instance) {
      // Superclass members are injected before subclass members, so the presenter factory is in
      // place before the fields declared on SendMessageActivity are set.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      SendMessageActivity_MembersInjector.injectApi(instance, applicationComponentImpl.fullyAuthAPI());
      SendMessageActivity_MembersInjector.injectMUser(instance, user());
      // A new SchedulerProvider is created on every injection, so each activity instance gets its
      // own rather than a shared one.
      SendMessageActivity_MembersInjector.injectSchedulerProvider(instance, new SchedulerProvider());
      return instance;
    }

    /**
     * Outer container for the component implementations. UserComponentImpl below is the user-level
     * component.
     */
    /**
     * This mixes both levels. Room manager and feature router come from this component, and the
     * rest come from the parent. get() is called on every injection. Whether it returns the same
     * object each time depends on how each provider is scoped.
     */
    private WorkplaceSwitcherFragment injectWorkplaceSwitcherFragment(WorkplaceSwitcherFragment instance) {
      WorkplaceSwitcherFragment_MembersInjector.injectApplication(instance, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectFullAuthAPI(instance, applicationComponentImpl.fullyAuthAPI());
      WorkplaceSwitcherFragment_MembersInjector.injectWorkgroupRepository(instance, (WorkgroupRepository) applicationComponentImpl.providesWorkgroupRepositoryProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectAuthenticationController(instance, (AuthenticationController) applicationComponentImpl.providesLoginControllerProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectAuthenticationDataStorage(instance, applicationComponentImpl.authenticationDataStorage());
      WorkplaceSwitcherFragment_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      WorkplaceSwitcherFragment_MembersInjector.injectRoomManager(instance, (RoomManager) roomManagerProvider.get());
      // user() is called again on every injection rather than being held in a field of this class.
      WorkplaceSwitcherFragment_MembersInjector.injectUser(instance, user());
      WorkplaceSwitcherFragment_MembersInjector.injectCoroutineContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      WorkplaceSwitcherFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * The three rating dialogs all receive user, analytics logger and dispatcher. Positive and
     * negative also receive DashboardPreferences, but the prompt dialog does not.
     */
    private RatingPositiveDialogFragment injectRatingPositiveDialogFragment(
        RatingPositiveDialogFragment instance) {
      RatingPositiveDialogFragment_MembersInjector.injectUser(instance, user());
      RatingPositiveDialogFragment_MembersInjector.injectDashboardPreferences(instance, (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get());
      RatingPositiveDialogFragment_MembersInjector.injectAnalyticsLogger(instance, applicationComponentImpl.analyticsLogger());
      RatingPositiveDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private RatingNegativeDialogFragment injectRatingNegativeDialogFragment(
        RatingNegativeDialogFragment instance) {
      RatingNegativeDialogFragment_MembersInjector.injectUser(instance, user());
      RatingNegativeDialogFragment_MembersInjector.injectDashboardPreferences(instance, (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get());
      RatingNegativeDialogFragment_MembersInjector.injectAnalyticsLogger(instance, applicationComponentImpl.analyticsLogger());
      RatingNegativeDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private RatingPromptDialogFragment injectRatingPromptDialogFragment(
        RatingPromptDialogFragment instance) {
      RatingPromptDialogFragment_MembersInjector.injectUser(instance, user());
      RatingPromptDialogFragment_MembersInjector.injectAnalyticsLogger(instance, applicationComponentImpl.analyticsLogger());
      RatingPromptDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * The presenter comes from fcmMessagePresenter() and is requested once per service injection.
     */
    private FcmListenerService injectFcmListenerService(FcmListenerService instance) {
      FcmListenerService_MembersInjector.injectPresenter(instance, fcmMessagePresenter());
      FcmListenerService_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      FcmListenerService_MembersInjector.injectWorkChatPreferences(instance, applicationComponentImpl.workChatPreferences());
      FcmListenerService_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      // The binding held under the conversations-manager provider is handed over as a
      // WorkChatLifecycleOwner. The object it supplies must implement that type, or this cast
      // fails. LogoutIntentService receives it through the same cast.
      FcmListenerService_MembersInjector.injectWorkChatLifecycleOwner(instance, (WorkChatLifecycleOwner) providesWorkChatConversationsManagerProvider.get());
      FcmListenerService_MembersInjector.injectCoroutineContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      FcmListenerService_MembersInjector.injectChatNotificationManager(instance, (ChatNotificationManager) chatNotificationManagerProvider.get());
      FcmListenerService_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private NotificationHandlerActivity injectNotificationHandlerActivity(
        NotificationHandlerActivity instance) {
      // The base-class member (the presenter factory declared for BaseAppCompatActivity) is set
      // before the subclass's own members. DocumentsActivity and EnvironmentDebugActivity follow
      // the same order.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      NotificationHandlerActivity_MembersInjector.injectApi(instance, applicationComponentImpl.fullyAuthAPI());
      return instance;
    }

    private TrialAwarenessDashboardItem injectTrialAwarenessDashboardItem(
        TrialAwarenessDashboardItem instance) {
      // Only the analytics dispatcher and feature router are set. No user or account is given to
      // this item.
      TrialAwarenessDashboardItem_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      TrialAwarenessDashboardItem_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private AvailabilityReadOnlyFragment injectAvailabilityReadOnlyFragment(
        AvailabilityReadOnlyFragment instance) {
      // The value from account() is injected into the member named workplace.
      AvailabilityReadOnlyFragment_MembersInjector.injectWorkplace(instance, account());
      AvailabilityReadOnlyFragment_MembersInjector.injectUser(instance, user());
      return instance;
    }

    private CheckTasksCompletedIntentService injectCheckTasksCompletedIntentService(
        CheckTasksCompletedIntentService instance) {
      CheckTasksCompletedIntentService_MembersInjector.injectTasksApi(instance, applicationComponentImpl.tasksApi());
      CheckTasksCompletedIntentService_MembersInjector.injectCurrentUser(instance, user());
      // A new SchedulerProviderV2 is constructed on every injection. Each service instance gets
      // its own object rather than one taken from a provider.
      CheckTasksCompletedIntentService_MembersInjector.injectSchedulerProvider(instance, new SchedulerProviderV2());
      CheckTasksCompletedIntentService_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      CheckTasksCompletedIntentService_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    private PromoteWebFragment injectPromoteWebFragment(PromoteWebFragment instance) {
      PromoteWebFragment_MembersInjector.injectLogger(instance, mercuryLogger());
      PromoteWebFragment_MembersInjector.injectUser(instance, user());
      PromoteWebFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private DocumentsActivity injectDocumentsActivity(DocumentsActivity instance) {
      // The presenter factory from the base class is set first, then the documents presenter, the
      // Mercury logger and the documents logger.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      DocumentsActivity_MembersInjector.injectPresenter(instance, documentsPresenter());
      DocumentsActivity_MembersInjector.injectMercuryLogger(instance, mercuryLogger());
      DocumentsActivity_MembersInjector.injectDocumentsLogger(instance, documentsLoggerFunction2OfStringAndStringAndUnit());
      return instance;
    }

    private EnvironmentDebugActivity injectEnvironmentDebugActivity(
        EnvironmentDebugActivity instance) {
      // This activity receives both the API environment and the login token repository, alongside
      // the current account and user.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      EnvironmentDebugActivity_MembersInjector.injectLdClientFactory(instance, ldClient());
      EnvironmentDebugActivity_MembersInjector.injectLdContext(instance, lDContext());
      EnvironmentDebugActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      EnvironmentDebugActivity_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      EnvironmentDebugActivity_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      EnvironmentDebugActivity_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      EnvironmentDebugActivity_MembersInjector.injectAccount(instance, account());
      EnvironmentDebugActivity_MembersInjector.injectUser(instance, user());
      return instance;
    }

    /**
     * The shift, metadata and account type converters all take Gson from the parent's
     * providesGsonProvider. Changing that binding changes how all three read and write their
     * values.
     */
    private ShiftsTypeConverters injectShiftsTypeConverters(ShiftsTypeConverters instance) {
      ShiftsTypeConverters_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    /**
     * Both the place and location providers come from the parent component. Nothing user-level is
     * needed here.
     */
    private PlacePickerFragment injectPlacePickerFragment(PlacePickerFragment instance) {
      PlacePickerFragment_MembersInjector.injectPlaceProvider(instance, (PlaceProvider) applicationComponentImpl.providesPlaceProvider.get());
      PlacePickerFragment_MembersInjector.injectLocationProvider(instance, (LocationProvider) applicationComponentImpl.providesLocationProvider.get());
      return instance;
    }

    private MetaDataConverters injectMetaDataConverters(MetaDataConverters instance) {
      MetaDataConverters_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    /**
     * The drop and swap success dialogs need only the feature router from this component.
     */
    private DropShiftsSuccessDialogFragment injectDropShiftsSuccessDialogFragment(
        DropShiftsSuccessDialogFragment instance) {
      DropShiftsSuccessDialogFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private SwapShiftsSuccessDialogFragment injectSwapShiftsSuccessDialogFragment(
        SwapShiftsSuccessDialogFragment instance) {
      SwapShiftsSuccessDialogFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    /**
     * The four projected-impact dialogs (conflict, swap, open shift, drop) each receive only the
     * API environment.
     */
    private ShiftConflictAndProjectedImpactDialogFragment injectShiftConflictAndProjectedImpactDialogFragment(
        ShiftConflictAndProjectedImpactDialogFragment instance) {
      ShiftConflictAndProjectedImpactDialogFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private SwapProjectedImpactDialogFragment injectSwapProjectedImpactDialogFragment(
        SwapProjectedImpactDialogFragment instance) {
      SwapProjectedImpactDialogFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private OpenShiftProjectedImpactDialogFragment injectOpenShiftProjectedImpactDialogFragment(
        OpenShiftProjectedImpactDialogFragment instance) {
      OpenShiftProjectedImpactDialogFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private DropProjectedImpactDialogFragment injectDropProjectedImpactDialogFragment(
        DropProjectedImpactDialogFragment instance) {
      DropProjectedImpactDialogFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    /**
     * This service takes the widest set in this class. It gets the resolved user() and account()
     * values and also CurrentUserProvider and CurrentAccountProvider, which are read separately.
     * It also receives the chat cache manager and the lifecycle owner from this component.
     */
    private LogoutIntentService injectLogoutIntentService(LogoutIntentService instance) {
      LogoutIntentService_MembersInjector.injectApp(instance, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
      LogoutIntentService_MembersInjector.injectRoomManager(instance, (RoomManager) roomManagerProvider.get());
      LogoutIntentService_MembersInjector.injectCurrentUser(instance, user());
      LogoutIntentService_MembersInjector.injectAccount(instance, account());
      LogoutIntentService_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.providesGsonProvider.get());
      LogoutIntentService_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      LogoutIntentService_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      // currentAccountProvider and currentUserProvider on the parent carry no "Provider" suffix on
      // the field name. They are still providers, and get() yields the provider objects that are
      // injected.
      LogoutIntentService_MembersInjector.injectCurrentAccountProvider(instance, (CurrentAccountProvider) applicationComponentImpl.currentAccountProvider.get());
      LogoutIntentService_MembersInjector.injectCurrentUserProvider(instance, (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get());
      LogoutIntentService_MembersInjector.injectWorkChatCacheManager(instance, (WorkChatCacheManager) providesWorkChatCacheManagerProvider.get());
      LogoutIntentService_MembersInjector.injectWorkChatLifecycleOwner(instance, (WorkChatLifecycleOwner) providesWorkChatConversationsManagerProvider.get());
      LogoutIntentService_MembersInjector.injectFullyAuthApi(instance, applicationComponentImpl.fullyAuthAPI());
      LogoutIntentService_MembersInjector.injectCoroutineContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      LogoutIntentService_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private MercuryDebugLoggingIntentService injectMercuryDebugLoggingIntentService(
        MercuryDebugLoggingIntentService instance) {
      // Mercury logger and user are the only members set, so this service gets nothing from the
      // parent directly.
      MercuryDebugLoggingIntentService_MembersInjector.injectMercuryLogger(instance, mercuryLogger());
      MercuryDebugLoggingIntentService_MembersInjector.injectUser(instance, user());
      return instance;
    }

    private TagPickerHeadsUpDialogFragment injectTagPickerHeadsUpDialogFragment(
        TagPickerHeadsUpDialogFragment instance) {
      // The metadata repository comes from metaDataRepository() on this component, and the
      // coroutine context provider comes from the parent.
      TagPickerHeadsUpDialogFragment_MembersInjector.injectMetaDataRepository(instance, metaDataRepository());
      TagPickerHeadsUpDialogFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }

    /**
     * Same Gson binding as the other type converters. Only Gson is injected.
     */
    private AccountTypeConverters injectAccountTypeConverters(AccountTypeConverters instance) {
      AccountTypeConverters_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    /*
     * Generated dependency-injection component. The nested user-scoped component
     * injects fields into activities, fragments, dialogs, views and workers using
     * the shared application graph.
     */
    private SchedulingRulesDialogFragment injectSchedulingRulesDialogFragment(
        SchedulingRulesDialogFragment instance) {
      // account() is called on this component, not on the application graph, so injecting this
      // dialog needs a user component.
      SchedulingRulesDialogFragment_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    private AbsenceTypeConverters injectAbsenceTypeConverters(AbsenceTypeConverters instance) {
      // The type converters take only Gson and no user state. If the Gson binding yields another
      // type, the cast fails at runtime with ClassCastException.
      AbsenceTypeConverters_MembersInjector.injectGson(instance,
          (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    private HireApplicationConverters injectHireApplicationConverters(
        HireApplicationConverters instance) {
      HireApplicationConverters_MembersInjector.injectGson(instance,
          (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    private GuidedScheduleSetupActivity injectGuidedScheduleSetupActivity(GuidedScheduleSetupActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      GuidedScheduleSetupActivity_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      GuidedScheduleSetupActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private GuidedScheduleSetupDashboardItem injectGuidedScheduleSetupDashboardItem(GuidedScheduleSetupDashboardItem instance) {
      GuidedScheduleSetupDashboardItem_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      GuidedScheduleSetupDashboardItem_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private GuidedScheduleWelcomeSchedulerDialogFragment injectGuidedScheduleWelcomeSchedulerDialogFragment(GuidedScheduleWelcomeSchedulerDialogFragment instance) {
      GuidedScheduleWelcomeSchedulerDialogFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      GuidedScheduleWelcomeSchedulerDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      GuidedScheduleWelcomeSchedulerDialogFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private GuidedSetupAutoImportEditObjectDialogFragment injectGuidedSetupAutoImportEditObjectDialogFragment(GuidedSetupAutoImportEditObjectDialogFragment instance) {
      GuidedSetupAutoImportEditObjectDialogFragment_MembersInjector.injectCurrentUser(instance, user());
      GuidedSetupAutoImportEditObjectDialogFragment_MembersInjector.injectAccount(instance, account());
      GuidedSetupAutoImportEditObjectDialogFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }

    private FeatureWallFragment injectFeatureWallFragment(FeatureWallFragment instance) {
      FeatureWallFragment_MembersInjector.injectUser(instance, user());
      FeatureWallFragment_MembersInjector.injectMercuryLogger(instance, mercuryLogger());
      return instance;
    }

    private RefreshLoginTokenWorker injectRefreshLoginTokenWorker(RefreshLoginTokenWorker instance) {
      RefreshLoginTokenWorker_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      RefreshLoginTokenWorker_MembersInjector.injectSchedulerProviderV2(instance, new SchedulerProviderV2());
      return instance;
    }

    private AnnotationTypeConverters injectAnnotationTypeConverters(
        AnnotationTypeConverters instance) {
      AnnotationTypeConverters_MembersInjector.injectGson(instance,
          (Gson) applicationComponentImpl.providesGsonProvider.get());
      return instance;
    }

    private TrialAwarenessStatusActivity injectTrialAwarenessStatusActivity(
        TrialAwarenessStatusActivity instance) {
      // The base-class field is set before the subclass's own fields, in supertype-first order.
      // Keep it first when adding fields, so the presenter factory is present before anything the
      // subclass injects.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance,
          applicationComponentImpl.baseAppCompatPresenterFactory());
      TrialAwarenessStatusActivity_MembersInjector.injectAccount(instance, account());
      TrialAwarenessStatusActivity_MembersInjector.injectHelpCenterHelper(instance, helpCenterHelper());
      // The cast is needed because the provider field is raw. A mismatched binding surfaces here
      // as ClassCastException, not at compile time.
      TrialAwarenessStatusActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      // API environment and login token repository come from the application graph. Account, help
      // center helper, current user and feature router come from this component.
      TrialAwarenessStatusActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      TrialAwarenessStatusActivity_MembersInjector.injectCurrentUser(instance, user());
      TrialAwarenessStatusActivity_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      TrialAwarenessStatusActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private GetShiftCoveredBottomSheet injectGetShiftCoveredBottomSheet(
        GetShiftCoveredBottomSheet instance) {
      // Only the current user is injected. A sheet that reads other dependencies must get them
      // another way.
      GetShiftCoveredBottomSheet_MembersInjector.injectCurrentUser(instance, user());
      return instance;
    }

    private JoinOrCreateWorkplaceActivity injectJoinOrCreateWorkplaceActivity(
        JoinOrCreateWorkplaceActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance,
          applicationComponentImpl.baseAppCompatPresenterFactory());
      JoinOrCreateWorkplaceActivity_MembersInjector.injectAnalyticsDispatcher(instance,
          (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      JoinOrCreateWorkplaceActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private EmployeeActivityBottomSheet injectEmployeeActivityBottomSheet(
        EmployeeActivityBottomSheet instance) {
      EmployeeActivityBottomSheet_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private WorkchatMessageBottomSheet injectWorkchatMessageBottomSheet(
        WorkchatMessageBottomSheet instance) {
      WorkchatMessageBottomSheet_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private AttendanceNoticeBottomSheet injectAttendanceNoticeBottomSheet(
        AttendanceNoticeBottomSheet instance) {
      AttendanceNoticeBottomSheet_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * No presenter factory is injected here, unlike the BaseAppCompatActivity subclasses. This
     * activity gets the network status repository, coroutine context provider, ldClient and
     * analytics.
     */
    private NetworkAwareActivity injectNetworkAwareActivity(NetworkAwareActivity instance) {
      NetworkAwareActivity_MembersInjector.injectNetworkStatusRepository(instance, (NetworkStatusRepository) applicationComponentImpl.networkStatusRepositoryProvider.get());
      NetworkAwareActivity_MembersInjector.injectCoroutineContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      NetworkAwareActivity_MembersInjector.injectLdClient(instance, ldClient());
      NetworkAwareActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // A new SchedulerProviderV2 is built for every injection. This activity never shares its
      // instance with any other injected object, such as RefreshAccountWorker.
      HomeActivity_MembersInjector.injectSchedulerProviderV2(instance, new SchedulerProviderV2());
      HomeActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      HomeActivity_MembersInjector.injectLdClient(instance, ldClient());
      HomeActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      // The API environment comes from the application graph, while ldClient() and the feature
      // router come from this component.
      HomeActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());

      return instance;
    }

    private LocalFlagView injectLocalFlagView(LocalFlagView instance) {
      // The view receives only FeatureFlags. The view is constructed outside this component, so
      // the field stays unset until this method is called on it.
      LocalFlagView_MembersInjector.injectFeatureFlags(instance, (FeatureFlags) applicationComponentImpl.providesFeatureFlagsProvider.get());
      return instance;
    }

    private WorkchatEmojiPickerBottomSheet injectWorkchatEmojiPickerBottomSheet(
        WorkchatEmojiPickerBottomSheet instance) {
      WorkchatEmojiPickerBottomSheet_MembersInjector.injectCurrentUser(instance, user());
      return instance;
    }

    private ReactionView injectReactionView(ReactionView instance) {
      ReactionView_MembersInjector.injectCurrentUser(instance, user());
      return instance;
    }

    private EmployeeOnboardingDashboardItem injectEmployeeOnboardingDashboardItem(
        EmployeeOnboardingDashboardItem instance) {
      // Preferences and analytics come from the application graph. The feature router, current
      // user and account come from this component, so this item can only be filled inside a user
      // scope.
      EmployeeOnboardingDashboardItem_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      EmployeeOnboardingDashboardItem_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      EmployeeOnboardingDashboardItem_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      EmployeeOnboardingDashboardItem_MembersInjector.injectCurrentUser(instance, user());
      EmployeeOnboardingDashboardItem_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    private RipplingMigrationDashboardItem injectRipplingMigrationDashboardItem(
        RipplingMigrationDashboardItem instance) {
      // This item takes six fields, mixing user-scoped values (account, user, feature router) with
      // application-wide ones (preferences, dashboard preferences, analytics).
      RipplingMigrationDashboardItem_MembersInjector.injectAccount(instance, account());
      RipplingMigrationDashboardItem_MembersInjector.injectUser(instance, user());
      RipplingMigrationDashboardItem_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      RipplingMigrationDashboardItem_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      RipplingMigrationDashboardItem_MembersInjector.injectDashboardPreferences(instance, (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get());
      RipplingMigrationDashboardItem_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());

      return instance;
    }

    private RipplingFindOutMoreActivity injectRipplingFindOutMoreActivity(
        RipplingFindOutMoreActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      RipplingFindOutMoreActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private WorkchatReactorsBottomSheet injectWorkchatReactorsBottomSheet(
        WorkchatReactorsBottomSheet instance) {
      // The users repository and coroutine context provider are application-wide. The current user
      // and feature router are user-scoped.
      WorkchatReactorsBottomSheet_MembersInjector.injectUsersRepository(instance, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get());
      WorkchatReactorsBottomSheet_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      WorkchatReactorsBottomSheet_MembersInjector.injectCurrentUser(instance, user());
      WorkchatReactorsBottomSheet_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    private AllowPermissionAccessActivity injectAllowPermissionAccessActivity(
        AllowPermissionAccessActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AllowPermissionAccessActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private AboutWiwActivity injectAboutWiwActivity(AboutWiwActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AboutWiwActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      AboutWiwActivity_MembersInjector.injectAnnouncementRepository(instance, (AnnouncementRepository) applicationComponentImpl.providesAnnouncementRepositoryProvider.get());
      AboutWiwActivity_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }

    private MfaOptionsActivity injectMfaOptionsActivity(MfaOptionsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaOptionsActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private MfaAuthAppActivity injectMfaAuthAppActivity(MfaAuthAppActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaAuthAppActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private MfaSmsActivity injectMfaSmsActivity(MfaSmsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaSmsActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private InviteLookupResultActivity injectInviteLookupResultActivity(
        InviteLookupResultActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      InviteLookupResultActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private InviteNotFoundDialogFragment injectInviteNotFoundDialogFragment(
        InviteNotFoundDialogFragment instance) {
      InviteNotFoundDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private AskPermissionDialogFragment injectAskPermissionDialogFragment(
        AskPermissionDialogFragment instance) {
      AskPermissionDialogFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      AskPermissionDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private AppAnnouncementFragment injectAppAnnouncementFragment(
        AppAnnouncementFragment instance) {
      // Only the announcement repository is injected into the fragment; its nested dialog wrapper
      // below is filled separately.
      AppAnnouncementFragment_MembersInjector.injectAnnouncementRepository(instance, (AnnouncementRepository) applicationComponentImpl.providesAnnouncementRepositoryProvider.get());
      return instance;
    }

    /**
     * The nested dialog wrapper has its own injector, named with an underscore between outer and
     * inner class. Injecting the fragment does not fill the wrapper, and the wrapper must be
     * passed in on its own.
     */
    private AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper injectAppAnnouncementAlertDialogWrapper(
        AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper instance) {
      AppAnnouncementFragment_AppAnnouncementAlertDialogWrapper_MembersInjector.injectAnnouncementRepository(instance, (AnnouncementRepository) applicationComponentImpl.providesAnnouncementRepositoryProvider.get());
      return instance;
    }

    private RefreshAccountWorker injectRefreshAccountWorker(RefreshAccountWorker instance) {
      // Workers are instantiated by WorkManager, not by this component, so their fields are filled
      // after construction. Each one needs this call before it does any work.
      RefreshAccountWorker_MembersInjector.injectAccountsRepository(instance, (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get());
      // A fresh SchedulerProviderV2 per worker, as for HomeActivity; no scheduler instance is
      // shared between injected objects.
      RefreshAccountWorker_MembersInjector.injectSchedulerProviderV2(instance, new SchedulerProviderV2());
      RefreshAccountWorker_MembersInjector.injectCurrentUser(instance, user());
      RefreshAccountWorker_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    private RefreshCurrentUserWorker injectRefreshCurrentUserWorker(
        RefreshCurrentUserWorker instance) {
      // The current user and account come from this component, and the users repository comes from
      // the application graph. Refreshing the current user therefore requires a live user
      // component.
      RefreshCurrentUserWorker_MembersInjector.injectCurrentUser(instance, user());
      RefreshCurrentUserWorker_MembersInjector.injectAccount(instance, account());
      RefreshCurrentUserWorker_MembersInjector.injectUsersRepository(instance, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get());
      return instance;
    }

    /*
     * Member-injection helpers of the user component, which push the user,
     * account, repositories and other dependencies into background workers and
     * chat managers.
     */
    /**
     * Each inject method sets fields on the given instance in place and returns that same
     * instance, so a caller can inject and use it in one expression.
     */
    private WorkChatCacheWorker injectWorkChatCacheWorker(WorkChatCacheWorker instance) {
      // Every provider get() here runs once per injection. Two workers share an object only if the
      // provider itself returns the same one.
      WorkChatCacheWorker_MembersInjector.injectWorkChatCacheManager(
          instance,
          (WorkChatCacheManager) providesWorkChatCacheManagerProvider.get());
      WorkChatCacheWorker_MembersInjector.injectCoroutineContextProvider(
          instance,
          (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      WorkChatCacheWorker_MembersInjector.injectFeatureRouter(
          instance,
          (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    /**
     * The filters, locations and current user all come from this user component. The worker is
     * therefore tied to whichever user the component was built for.
     */
    private SingleScheduleFilterSelectionWorker injectSingleScheduleFilterSelectionWorker(
        SingleScheduleFilterSelectionWorker instance) {
      SingleScheduleFilterSelectionWorker_MembersInjector.injectFiltersRepository(
          instance,
          schedulerFiltersRepository());
      SingleScheduleFilterSelectionWorker_MembersInjector.injectFeatureRouter(
          instance,
          (FeatureRouter) provideFeatureRouterProvider.get());
      SingleScheduleFilterSelectionWorker_MembersInjector.injectLocationsRepository(
          instance,
          locationsRepository());
      SingleScheduleFilterSelectionWorker_MembersInjector.injectPreferences(
          instance,
          (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      SingleScheduleFilterSelectionWorker_MembersInjector.injectCurrentUser(instance, user());
      return instance;
    }

    private RipplingIntegrationStatusWorker injectRipplingIntegrationStatusWorker(
        RipplingIntegrationStatusWorker instance) {
      RipplingIntegrationStatusWorker_MembersInjector.injectCurrentUser(instance, user());
      RipplingIntegrationStatusWorker_MembersInjector.injectAccount(instance, account());
      RipplingIntegrationStatusWorker_MembersInjector.injectIntegrationsRepository(
          instance,
          integrationsRepository());
      RipplingIntegrationStatusWorker_MembersInjector.injectAppPreferences(
          instance,
          (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }

    private VerifyUserWorker injectVerifyUserWorker(VerifyUserWorker instance) {
      VerifyUserWorker_MembersInjector.injectUser(instance, user());
      return instance;
    }

    /**
     * A new SchedulerProviderV2 is created for every injection, so no scheduler provider instance
     * is shared between workers.
     */
    private DbLoggingWorker injectDbLoggingWorker(DbLoggingWorker instance) {
      DbLoggingWorker_MembersInjector.injectDbSet(instance, dbs());
      // Constructed directly instead of through a provider, so it cannot be swapped by rebinding
      // in the application component.
      DbLoggingWorker_MembersInjector.injectSchedulerProviderV2(
          instance,
          new SchedulerProviderV2());
      DbLoggingWorker_MembersInjector.injectContextProvider(
          instance,
          (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      DbLoggingWorker_MembersInjector.injectCurrentUser(instance, user());
      DbLoggingWorker_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    /**
     * Only the users repository and time-to-live repository come from the application component.
     * Locations, current user and account come from this user component.
     */
    private RefreshV3ApiWorker injectRefreshV3ApiWorker(RefreshV3ApiWorker instance) {
      RefreshV3ApiWorker_MembersInjector.injectUsersRepository(
          instance,
          (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get());
      RefreshV3ApiWorker_MembersInjector.injectLocationsRepository(instance, locationsRepository());
      RefreshV3ApiWorker_MembersInjector.injectSchedulerProvidersV2(
          instance,
          new SchedulerProviderV2());
      RefreshV3ApiWorker_MembersInjector.injectTimeToLiveRepository(
          instance,
          (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
      RefreshV3ApiWorker_MembersInjector.injectCurrentUser(instance, user());
      RefreshV3ApiWorker_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    /**
     * Uses the same time-to-live repository provider as the V3 worker. Both workers draw from one
     * source for that dependency.
     */
    private RefreshV2ApiWorker injectRefreshV2ApiWorker(RefreshV2ApiWorker instance) {
      RefreshV2ApiWorker_MembersInjector.injectSitesRepository(instance, sitesRepository());
      RefreshV2ApiWorker_MembersInjector.injectPositionsRepository(instance, positionsRepository());
      RefreshV2ApiWorker_MembersInjector.injectSchedulerProviderV2(
          instance,
          new SchedulerProviderV2());
      RefreshV2ApiWorker_MembersInjector.injectTimeToLiveRepository(
          instance,
          (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
      RefreshV2ApiWorker_MembersInjector.injectCurrentUser(instance, user());
      RefreshV2ApiWorker_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    /**
     * This is the only worker here that takes neither the current user nor the account. It gets
     * the chat API and participants cache instead.
     */
    private ParticipantsCacheWorker injectParticipantsCacheWorker(ParticipantsCacheWorker instance) {
      ParticipantsCacheWorker_MembersInjector.injectWorkChatApi(
          instance,
          applicationComponentImpl.workChatApi());
      ParticipantsCacheWorker_MembersInjector.injectParticipantsCache(
          instance,
          (ParticipantsCache) provideParticipantsCacheProvider.get());
      ParticipantsCacheWorker_MembersInjector.injectContextProvider(
          instance,
          (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }

    /**
     * The chat client comes from a user-level provider, so each user component can supply its own
     * client.
     */
    private StreamChatManager injectStreamChatManager(StreamChatManager instance) {
      StreamChatManager_MembersInjector.injectWorkchatRepository(instance, workchatRepository());
      StreamChatManager_MembersInjector.injectUser(instance, user());
      StreamChatManager_MembersInjector.injectStreamChatClient(
          instance,
          (ChatClient) providesStreamWorkChatClientProvider.get());
      StreamChatManager_MembersInjector.injectCoroutineContextProvider(
          instance,
          (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      StreamChatManager_MembersInjector.injectFeatureRouter(
          instance,
          (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    /**
     * The method body is empty, so calling it assigns nothing on the fragment.
     */
    @Override
    public void inject(TakeOrChoosePhotoBottomSheet fragment) {
    }

    /**
     * Holds both components and an id fixed at construction. It never changes afterwards.
     */
		// Creates the user-scoped binding selected by id.
    private static final class SwitchingProvider<T> implements Provider {
			/**
			 * Used for bindings that live at application level, such as the application instance
			 * and the coroutine context provider.
			 */
      private final ApplicationComponentImpl applicationComponentImpl;

			/**
			 * Used for the user modules and the provider fields that cases depend on, for example
			 * the chat database in cases 21 to 30.
			 */
      private final UserComponentImpl userComponentImpl;

			/**
			 * Final, so a provider always serves the same case for its whole life.
			 */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          UserComponentImpl userComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.id = id;
      }

			/**
			 * Root of the dependency graph. It holds the application-wide component and the user-level
			 * component nested below.
			 */
			/**
			 * The casts to T are unchecked because of erasure. A mismatch between an id and the
			 * type its caller expects does not fail here. It surfaces as a ClassCastException
			 * where the caller first uses the value as its declared type.
			 */
			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				// Nothing is cached in this method, so every call runs the selected factory again.
				// Single-instance behaviour has to come from whatever wraps this provider, not
				// from the switch.
				switch (id) {
					case 0:
						return (T) UserModule_ProvideFeatureRouterFactory.provideFeatureRouter(userComponentImpl.userModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							applicationComponentImpl.aPIEnvironment(),
							(AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(),
							userComponentImpl.ldClient(), applicationComponentImpl.aPIEnvironment());
					case 1:
						return (T) DatabaseModule_ProvidesPositionsDatabaseFactory.providesPositionsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 2:
						return (T) DatabaseModule_ProvidesShiftsDatabaseFactory.providesShiftsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 3:
						return (T) DatabaseModule_ProvidesShiftChainsDatabaseFactory.providesShiftChainsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 4:
						return (T) DatabaseModule_ProvidesScheduledBreaksDatabaseFactory.providesScheduledBreaksDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 5:
						return (T) DatabaseModule_ProvidesLocationsDatabaseFactory.providesLocationsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 6:
						return (T) DatabaseModule_ProvidesLocationsLiteDatabaseFactory.providesLocationsLiteDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 7:
						return (T) DatabaseModule_ProvidesSitesDatabaseFactory.providesSitesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// The DAO is obtained from the tasks database through
					// providesTasksDatabaseProvider, which is case 9. Requesting the DAO therefore
					// also requests the tasks database.
					case 8:
						return (T) DatabaseModule_ProvidesTasksDaoFactory.providesTasksDao(userComponentImpl.databaseModule,
							(TasksDatabase) userComponentImpl.providesTasksDatabaseProvider.get());
					case 9:
						return (T) DatabaseModule_ProvidesTasksDatabaseFactory.providesTasksDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 10:
						return (T) DatabaseModule_ProvidesPaystubsDatabaseFactory.providesPaystubsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// Built directly rather than through a module factory. dbs() is called each
					// time this case runs, and its result is passed to the constructor.
					case 11:
						return (T) new RoomManager(userComponentImpl.dbs());
					case 12:
						return (T) DatabaseModule_ProvidesUserTimesDatabaseFactory.providesUserTimesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 13:
						return (T) DatabaseModule_ProvidesUserTimesStatsDatabaseFactory.providesUserTimesStatsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 14:
						return (T) DatabaseModule_ProvidesShiftMessagesDatabaseFactory.providesShiftMessagesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 15:
						return (T) DatabaseModule_ProvidesTimeOffMessagesDatabaseFactory.providesTimeOffMessagesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 16:
						return (T) DatabaseModule_ProvidesShiftRequestsDatabaseFactory.providesShiftRequestsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 17:
						return (T) DatabaseModule_ProvidesShiftRequestsShiftsDatabaseFactory.providesShiftRequestsShiftsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 18:
						return (T) DatabaseModule_ProvidesOpenShiftRequestsDatabaseFactory.providesOpenShiftRequestsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 19:
						return (T) DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseFactory.providesOpenShiftRequestsShiftsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 20:
						return (T) DatabaseModule_ProvidesTimeOffRequestsDatabaseFactory.providesTimeOffRequestsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// Java evaluates arguments left to right, so the application, chat API, chat
					// database, participant repository, user and coroutine context are resolved in
					// that order before the factory runs. An exception from an earlier one means
					// the later ones are never requested.
					case 21:
						return (T) WorkChatModule_ProvidesWorkChatConversationsManagerFactory.providesWorkChatConversationsManager(userComponentImpl.workChatModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							applicationComponentImpl.workChatApi(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get(),
							(ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(),
							userComponentImpl.user(),
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
					case 22:
						return (T) DatabaseModule_ProvidesWorkchatDatabaseFactory.providesWorkchatDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 23:
						return (T) WorkChatModule_ProvidesParticipantRepositoryFactory.providesParticipantRepository(userComponentImpl.workChatModule,
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get());
					// The conversations manager from case 21 is passed where a
					// WorkChatLifecycleOwner is expected. This cast is checked at run time, so if
					// that binding's type stops implementing the interface, the failure is a
					// ClassCastException here rather than a compile error.
					case 24:
						return (T) new ChatNotificationManager((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							userComponentImpl.account(), userComponentImpl.workchatChannelRepository(),
							(MessageRepository) userComponentImpl.providesMessageRepositoryProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get(),
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
					case 25:
						return (T) RepositoryModule_ProvidesMessageRepositoryFactory.providesMessageRepository(userComponentImpl.repositoryModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							applicationComponentImpl.workChatApi(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get());
					case 26:
						return (T) DatabaseModule_ProvidesDocumentsDatabaseFactory.providesDocumentsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// Building the cache manager requests the conversations manager, participant
					// cache, caching use case and logging use case through their provider fields.
					// That can reach cases 21, 28, 29 and 30, each of which requests further
					// providers in turn.
					case 27:
						return (T) WorkChatModule_ProvidesWorkChatCacheManagerFactory.providesWorkChatCacheManager(userComponentImpl.workChatModule,
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get(),
							(ParticipantsCache) userComponentImpl.provideParticipantsCacheProvider.get(),
							(ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get(),
							(WorkChatCachingUseCase) userComponentImpl.providesWorkChatCachingUseCaseProvider.get(),
							(WorkChatLoggingUseCase) userComponentImpl.providesWorkChatLoggingUseCaseProvider.get(),
							userComponentImpl.account());
					case 28:
						return (T) WorkChatModule_ProvideParticipantsCacheFactory.provideParticipantsCache(userComponentImpl.workChatModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(),
							(ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get());
					case 29:
						return (T) RepositoryModule_ProvidesWorkChatCachingUseCaseFactory.providesWorkChatCachingUseCase(userComponentImpl.repositoryModule,
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get(),
							(ParticipantsCache) userComponentImpl.provideParticipantsCacheProvider.get(),
							(ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(),
							(MessageRepository) userComponentImpl.providesMessageRepositoryProvider.get(),
							(UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(),
							(WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get(),
							userComponentImpl.account(), userComponentImpl.user());
					case 30:
						return (T) WorkChatModule_ProvidesWorkChatLoggingUseCaseFactory.providesWorkChatLoggingUseCase(userComponentImpl.workChatModule,
							(CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(),
							(WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get());
					case 31:
						return (T) DatabaseModule_ProvidesMetaDataDatabaseFactory.providesMetaDataDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 32:
						return (T) DatabaseModule_ProvidesScheduleFiltersDatabaseFactory.providesScheduleFiltersDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// This binding comes from applicationModule, not from one of the user modules,
					// even though the user-level switch serves it.
					case 33:
						return (T) ApplicationModule_ProvidesWorkChatTokenDatabaseFactory.providesWorkChatTokenDatabase(applicationComponentImpl.applicationModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 34:
						return (T) WorkChatModule_ProvidesStreamWorkChatClientFactory.providesStreamWorkChatClient(userComponentImpl.workChatModule,
							applicationComponentImpl.aPIEnvironment(),
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// Cases 35 to 71 add existing databases to a set. Each reads its database
					// through that database's own provider field instead of calling the database
					// factory. The set entry is therefore whatever that field yields, not a
					// separately built database.
					case 35:
						return (T) DatabaseModule_ProvidesAbsencesDatabaseIntoSetFactory.providesAbsencesDatabaseIntoSet(userComponentImpl.databaseModule,
							(AbsencesDatabase) userComponentImpl.providesAbsencesDatabaseProvider.get());
					case 36:
						return (T) DatabaseModule_ProvidesAbsencesDatabaseFactory.providesAbsencesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 37:
						return (T) DatabaseModule_ProvidesAnnotationsDatabaseIntoSetFactory.providesAnnotationsDatabaseIntoSet(userComponentImpl.databaseModule,
							(AnnotationsDatabase) userComponentImpl.providesAnnotationsDatabaseProvider.get());
					case 38:
						return (T) DatabaseModule_ProvidesAnnotationsDatabaseFactory.providesAnnotationsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 39:
						return (T) DatabaseModule_ProvidesAutoImportDatabaseIntoSetFactory.providesAutoImportDatabaseIntoSet(userComponentImpl.databaseModule,
							(AutoImportDatabase) userComponentImpl.providesAutoImportDatabaseProvider.get());
					case 40:
						return (T) DatabaseModule_ProvidesAutoImportDatabaseFactory.providesAutoImportDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 41:
						return (T) DatabaseModule_ProvidesAvailabilityDatabaseForSetFactory.providesAvailabilityDatabaseForSet(userComponentImpl.databaseModule,
							(AvailabilityDatabase) userComponentImpl.providesAvailabilityDatabaseProvider.get());
					case 42:
						return (T) DatabaseModule_ProvidesAvailabilityDatabaseFactory.providesAvailabilityDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 43:
						return (T) DatabaseModule_ProvidesDocumentsDatabaseForSetFactory.providesDocumentsDatabaseForSet(userComponentImpl.databaseModule,
							(DocumentsDatabase) userComponentImpl.providesDocumentsDatabaseProvider.get());
					case 44:
						return (T) DatabaseModule_ProvidesLocationsDatabaseForSetFactory.providesLocationsDatabaseForSet(userComponentImpl.databaseModule,
							(LocationsDatabase) userComponentImpl.providesLocationsDatabaseProvider.get());
					case 45:
						return (T) DatabaseModule_ProvidesLocationsLiteDatabaseForSetFactory.providesLocationsLiteDatabaseForSet(userComponentImpl.databaseModule,
							(LocationsLiteDatabase) userComponentImpl.providesLocationsLiteDatabaseProvider.get());
					case 46:
						return (T) DatabaseModule_ProvidesShiftMessagesDatabaseForSetFactory.providesShiftMessagesDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftMessagesDatabase) userComponentImpl.providesShiftMessagesDatabaseProvider.get());
					case 47:
						return (T) DatabaseModule_ProvidesTimeOffMessagesDatabaseForSetFactory.providesTimeOffMessagesDatabaseForSet(userComponentImpl.databaseModule,
							(TimeOffMessagesDatabase) userComponentImpl.providesTimeOffMessagesDatabaseProvider.get());
					case 48:
						return (T) DatabaseModule_ProvidesOpenShiftRequestsDatabaseForSetFactory.providesOpenShiftRequestsDatabaseForSet(userComponentImpl.databaseModule,
							(OpenShiftRequestsDatabase) userComponentImpl.providesOpenShiftRequestsDatabaseProvider.get());
					case 49:
						return (T) DatabaseModule_ProvidesOpenShiftRequestsShiftsDatabaseForSetFactory.providesOpenShiftRequestsShiftsDatabaseForSet(userComponentImpl.databaseModule,
							(OpenShiftRequestsShiftsDatabase) userComponentImpl.providesOpenShiftRequestsShiftsDatabaseProvider.get());
					case 50:
						return (T) DatabaseModule_ProvidesMetaDataDatabaseForSetFactory.providesMetaDataDatabaseForSet(userComponentImpl.databaseModule,
							(MetaDataDatabase) userComponentImpl.providesMetaDataDatabaseProvider.get());
					case 51:
						return (T) DatabaseModule_ProvidesPayrollDatabaseForSetFactory.providesPayrollDatabaseForSet(userComponentImpl.databaseModule,
							(PayrollDatabase) userComponentImpl.providesPayrollDatabaseProvider.get());
					case 52:
						return (T) DatabaseModule_ProvidesPayrollDatabaseFactory.providesPayrollDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 53:
						return (T) DatabaseModule_ProvidesPositionsDatabaseForSetFactory.providesPositionsDatabaseForSet(userComponentImpl.databaseModule,
							(PositionsDatabase) userComponentImpl.providesPositionsDatabaseProvider.get());
					case 54:
						return (T) DatabaseModule_ProvidesRequestFiltersDatabaseForSetFactory.providesRequestFiltersDatabaseForSet(userComponentImpl.databaseModule,
							(RequestFiltersDatabase) userComponentImpl.providesRequestFiltersDatabaseProvider.get());
					case 55:
						return (T) DatabaseModule_ProvidesRequestFiltersDatabaseFactory.providesRequestFiltersDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 56:
						return (T) DatabaseModule_ProvidesScheduleFiltersDatabaseForSetFactory.providesScheduleFiltersDatabaseForSet(userComponentImpl.databaseModule,
							(SchedulerFiltersDatabase) userComponentImpl.providesScheduleFiltersDatabaseProvider.get());
					case 57:
						return (T) DatabaseModule_ProvidesShiftsDatabaseForSetFactory.providesShiftsDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftsDatabase) userComponentImpl.providesShiftsDatabaseProvider.get());
					case 58:
						return (T) DatabaseModule_ProvidesShiftChainsDatabaseForSetFactory.providesShiftChainsDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftChainsDatabase) userComponentImpl.providesShiftChainsDatabaseProvider.get());
					case 59:
						return (T) DatabaseModule_ProvidesScheduledBreaksDatabaseForSetFactory.providesScheduledBreaksDatabaseForSet(userComponentImpl.databaseModule,
							(ScheduledBreaksDatabase) userComponentImpl.providesScheduledBreaksDatabaseProvider.get());
					case 60:
						return (T) DatabaseModule_ProvidesShiftRequestsDatabaseForSetFactory.providesShiftRequestsDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftRequestsDatabase) userComponentImpl.providesShiftRequestsDatabaseProvider.get());
					case 61:
						return (T) DatabaseModule_ProvidesShiftRequestsShiftsDatabaseForSetFactory.providesShiftRequestsShiftsDatabaseForSet(userComponentImpl.databaseModule,
							(ShiftRequestsShiftsDatabase) userComponentImpl.providesShiftRequestsShiftsDatabaseProvider.get());
					case 62:
						return (T) DatabaseModule_ProvidesSitesDatabaseForSetFactory.providesSitesDatabaseForSet(userComponentImpl.databaseModule,
							(SitesDatabase) userComponentImpl.providesSitesDatabaseProvider.get());
					case 63:
						return (T) DatabaseModule_ProvidesTagsDatabaseForSetFactory.providesTagsDatabaseForSet(userComponentImpl.databaseModule,
							(TagsDatabase) userComponentImpl.providesTagsDatabaseProvider.get());
					case 64:
						return (T) DatabaseModule_ProvidesTagsDatabaseFactory.providesTagsDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 65:
						return (T) DatabaseModule_ProvidesTimeOffBalancesDatabaseForSetFactory.providesTimeOffBalancesDatabaseForSet(userComponentImpl.databaseModule,
							(TimeOffBalancesDatabase) userComponentImpl.providesTimeOffBalancesDatabaseProvider.get());
					case 66:
						return (T) DatabaseModule_ProvidesTimeOffBalancesDatabaseFactory.providesTimeOffBalancesDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 67:
						return (T) DatabaseModule_ProvidesTimeOffRequestsDatabaseForSetFactory.providesTimeOffRequestsDatabaseForSet(userComponentImpl.databaseModule,
							(TimeOffRequestsDatabase) userComponentImpl.providesTimeOffRequestsDatabaseProvider.get());
					// Cases 68 to 70 put databases held by the application component into the
					// user-level set. They read applicationComponentImpl provider fields rather
					// than this component's own.
					case 68:
						return (T) DatabaseModule_ProvidesTimeToLiveDatabaseForSetFactory.providesTimeToLiveDatabaseForSet(userComponentImpl.databaseModule,
							(TimeToLiveDatabase) applicationComponentImpl.providesTimeToLiveDatabaseProvider.get());
					case 69:
						return (T) DatabaseModule_ProvidesUsersDatabaseForSetFactory.providesUsersDatabaseForSet(userComponentImpl.databaseModule,
							(UsersDatabase) applicationComponentImpl.providesUsersDatabaseProvider.get());
					case 70:
						return (T) DatabaseModule_ProvidesUsersLiteDatabaseForSetFactory.providesUsersLiteDatabaseForSet(userComponentImpl.databaseModule,
							(UsersLiteDatabase) applicationComponentImpl.providesUsersLiteDatabaseProvider.get());
					case 71:
						return (T) DatabaseModule_ProvidesUserTimesDatabaseForSetFactory.providesUserTimesDatabaseForSet(userComponentImpl.databaseModule,
							(UserTimesDatabase) userComponentImpl.providesUserTimesDatabaseProvider.get());
					case 72:
						return (T) DatabaseModule_ProvidesWorkchatParticipantFilterDatabaseFactory.providesWorkchatParticipantFilterDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					case 73:
						return (T) DatabaseModule_ProvidesAttendanceNoticeDatabaseFactory.providesAttendanceNoticeDatabase(userComponentImpl.databaseModule,
							(CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
					// The only case whose factory takes nothing but its module, so it requests no
					// other provider.
					case 74:
						return (T) UserModule_ProvidesTaskHideCompletedCacheFactory.providesTaskHideCompletedCache(userComponentImpl.userModule);
					// Built directly with the chat database from case 22 as its only dependency.
					case 75:
						return (T) new UnreadCountRepository((WorkChatDatabase) userComponentImpl.providesWorkchatDatabaseProvider.get());
					// Any id outside 0 to 75 lands here and throws with the id as the message. A
					// new binding therefore needs both a new case and the matching id wherever
					// this provider is constructed.
					default:
						throw new AssertionError(id);
				}
			}
    }
  }

  /**
   * Child graph for the WorkChat splash screen. It reads bindings from both the application graph
   * and the user graph, so it must be built with the user graph for the current user.
   */
  private static final class WorkchatSplashComponentImpl implements WorkchatSplashComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatSplashComponentImpl workchatSplashComponentImpl = this;

    private final WorkchatSplashModule workchatSplashModule;

    WorkchatSplashComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatSplashModule workchatSplashModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatSplashModule = workchatSplashModuleParam;
    }

    /**
     * A presenter is built on every call, so each injected activity gets its own. The
     * FeatureRouter comes from the user graph, while the other dependencies come from the
     * application graph.
     */
    WorkchatSplashPresenter workchatSplashPresenter() {
      return WorkchatSplashModule_ProvidesPresenterFactory.providesPresenter(workchatSplashModule, (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatSplashActivity workchatSplashActivity) {
      injectWorkchatSplashActivity(workchatSplashActivity);
    }

    /**
     * The base-class presenter factory is set before the activity's own presenter, following the
     * class hierarchy from supertype to subtype.
     */
    private WorkchatSplashActivity injectWorkchatSplashActivity(WorkchatSplashActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      WorkchatSplashActivity_MembersInjector.injectPresenter(instance, workchatSplashPresenter());
      return instance;
    }
  }

  /**
   * Child graph for the members view. Its only user-graph dependency is the channel repository.
   */
  private static final class WorkchatViewMembersComponentImpl implements WorkchatViewMembersComponent {
    private final WorkchatViewMembersComponentImpl workchatViewMembersComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatViewMembersModule workchatViewMembersModule;

    WorkchatViewMembersComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatViewMembersModule workchatViewMembersModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatViewMembersModule = workchatViewMembersModuleParam;
    }

    /**
     * Builds a new presenter on every call, so each injected fragment gets its own instance.
     */
    WorkchatViewMembersPresenter workchatViewMembersPresenter() {
      return WorkchatViewMembersModule_ProvidesWorkchatViewMembersPresenterFactory.providesWorkchatViewMembersPresenter(workchatViewMembersModule, userComponentImpl.workchatChannelRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatViewMembersFragment fragment) {
      injectWorkchatViewMembersFragment(fragment);
    }

    private WorkchatViewMembersFragment injectWorkchatViewMembersFragment(
        WorkchatViewMembersFragment instance) {
      WorkchatViewMembersFragment_MembersInjector.injectPresenter(instance, workchatViewMembersPresenter());
      return instance;
    }
  }

  /**
   * Child graph for creating or updating a channel.
   */
  private static final class WorkchatChannelCreateUpdateComponentImpl implements WorkchatChannelCreateUpdateComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatChannelCreateUpdateComponentImpl workchatChannelCreateUpdateComponentImpl = this;

    private final WorkchatChannelCreateUpdateModule workchatChannelCreateUpdateModule;

    WorkchatChannelCreateUpdateComponentImpl(
        ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatChannelCreateUpdateModule workchatChannelCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatChannelCreateUpdateModule = workchatChannelCreateUpdateModuleParam;
    }

    /**
     * Builds a new presenter on every call. user() is resolved at this point, so the presenter
     * holds the user as it was when the fragment was injected.
     */
    WorkchatChannelCreateUpdatePresenter workchatChannelCreateUpdatePresenter() {
      return WorkchatChannelCreateUpdateModule_ProvidesWorkchatChannelCreateUpdatePresenterFactory.providesWorkchatChannelCreateUpdatePresenter(workchatChannelCreateUpdateModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(), userComponentImpl.workchatParticipantFilterRepository(), userComponentImpl.workchatChannelRepository(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatChannelCreateUpdateFragment fragment) {
      injectWorkchatChannelCreateUpdateFragment(fragment);
    }

    private WorkchatChannelCreateUpdateFragment injectWorkchatChannelCreateUpdateFragment(
        WorkchatChannelCreateUpdateFragment instance) {
      WorkchatChannelCreateUpdateFragment_MembersInjector.injectPresenter(instance, workchatChannelCreateUpdatePresenter());
      return instance;
    }
  }

  /**
   * Child graph for the participant picker.
   */
  private static final class WorkchatChannelParticipantPickerComponentImpl implements WorkchatChannelParticipantPickerComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatChannelParticipantPickerComponentImpl workchatChannelParticipantPickerComponentImpl = this;

    private final WorkchatChannelParticipantPickerModule workchatChannelParticipantPickerModule;

    WorkchatChannelParticipantPickerComponentImpl(
        ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatChannelParticipantPickerModule workchatChannelParticipantPickerModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatChannelParticipantPickerModule = workchatChannelParticipantPickerModuleParam;
    }

    /**
     * A new manager is built on every call. Every manager still wraps the same user-level
     * ParticipantsCache, because that cache is read from the user graph's Provider.
     */
    ParticipantsCacheManager participantsCacheManager() {
      return new ParticipantsCacheManager(applicationComponentImpl.workChatApi(), (ParticipantsCache) userComponentImpl.provideParticipantsCacheProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Builds a new presenter on every call. It gets its own ParticipantsCacheManager, but shares
     * the participant repository with other screens through the user graph.
     */
    WorkchatChannelParticipantPickerPresenter workchatChannelParticipantPickerPresenter() {
      return WorkchatChannelParticipantPickerModule_ProvidesWorkchatChannelParticipantPickerPresenterFactory.providesWorkchatChannelParticipantPickerPresenter(workchatChannelParticipantPickerModule, (ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(), participantsCacheManager(), userComponentImpl.workchatParticipantFilterRepository(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatChannelParticipantPickerFragment fragment) {
      injectWorkchatChannelParticipantPickerFragment(fragment);
    }

    private WorkchatChannelParticipantPickerFragment injectWorkchatChannelParticipantPickerFragment(
        WorkchatChannelParticipantPickerFragment instance) {
      WorkchatChannelParticipantPickerFragment_MembersInjector.injectPresenter(instance, workchatChannelParticipantPickerPresenter());
      return instance;
    }
  }

  /**
   * Child graph for the participant filter screen. Of the child graphs shown, this one pulls in
   * the most user-graph bindings.
   */
  private static final class WorkchatParticipantFilterComponentImpl implements WorkchatParticipantFilterComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatParticipantFilterComponentImpl workchatParticipantFilterComponentImpl = this;

    private final WorkchatParticipantFilterModule workchatParticipantFilterModule;

    WorkchatParticipantFilterComponentImpl(
        ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatParticipantFilterModule workchatParticipantFilterModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatParticipantFilterModule = workchatParticipantFilterModuleParam;
    }

    /**
     * Builds a new presenter on every call. It also triggers new positions and locations
     * repository calls, because those methods are not memoized.
     */
    WorkchatParticipantFilterPresenter workchatParticipantFilterPresenter() {
      return WorkchatParticipantFilterModule_ProvidesWorkchatParticipantFilterPresenterFactory.providesWorkchatParticipantFilterPresenter(workchatParticipantFilterModule, userComponentImpl.workchatParticipantFilterRepository(), userComponentImpl.positionsRepository(), userComponentImpl.locationsRepository(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatParticipantFiltersFragment fragment) {
      injectWorkchatParticipantFiltersFragment(fragment);
    }

    /**
     * The presenter is set before the shared view-model factory. A new
     * ChannelSharedViewModelFactory is created for every injection and is not taken from any
     * graph.
     */
    private WorkchatParticipantFiltersFragment injectWorkchatParticipantFiltersFragment(
        WorkchatParticipantFiltersFragment instance) {
      WorkchatParticipantFiltersFragment_MembersInjector.injectPresenter(instance, workchatParticipantFilterPresenter());
      WorkchatParticipantFiltersFragment_MembersInjector.injectSharedFactory(instance, new ChannelSharedViewModelFactory());
      return instance;
    }
  }

  /**
   * Holds the per-screen component classes. Each one keeps the application and user components it
   * was created with and builds presenters from their bindings.
   */
  /**
   * Serves two fragments. Each inject call builds its own presenter, so the full and bottom
   * clock-in fragments never receive the same presenter object from this class.
   */
  private static final class UnscheduledShiftClockInComponentImpl implements UnscheduledShiftClockInComponent {
    private final UnscheduledShiftClockInComponentImpl unscheduledShiftClockInComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final UnscheduledShiftClockInModule unscheduledShiftClockInModule;

    /**
     * Fields are final and set only here. Every presenter built by this component reads user() and
     * account() from this same UserComponentImpl, so a different user needs a new component.
     */
    UnscheduledShiftClockInComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        UnscheduledShiftClockInModule unscheduledShiftClockInModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.unscheduledShiftClockInModule = unscheduledShiftClockInModuleParam;

    }

    /**
     * Arguments are matched by position to the module's provider method. Reordering them, or the
     * module's parameters, breaks the call or silently swaps same-typed values. The casts turn
     * each provider's untyped get() result into the expected type, so a binding of the wrong type
     * fails here with ClassCastException. ClockInUtils is created fresh on every call.
     */
    UnscheduledShiftClockInPresenter unscheduledShiftClockInPresenter() {
      return UnscheduledShiftClockInModule_ProvidesPresenterFactory.providesPresenter(unscheduledShiftClockInModule, userComponentImpl.clockInOutRepository(), userComponentImpl.punchStateRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (LocationProvider) applicationComponentImpl.providesLocationProvider.get(), new ClockInUtils(), userComponentImpl.mercuryLogger(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(UnscheduledShiftClockInFragment fragment) {
      injectUnscheduledShiftClockInFragment(fragment);
    }

    @Override
    public void inject(UnscheduledShiftClockInBottomFragment fragment) {
      injectUnscheduledShiftClockInBottomFragment(fragment);
    }

    /**
     * Runs once per inject call and builds a new presenter each time. Injecting the same fragment
     * twice replaces its presenter with a second instance.
     */
    private UnscheduledShiftClockInFragment injectUnscheduledShiftClockInFragment(UnscheduledShiftClockInFragment instance) {
      UnscheduledShiftClockInFragment_MembersInjector.injectPresenter(instance, unscheduledShiftClockInPresenter());
      return instance;
    }

    /**
     * Same presenter recipe as the full fragment, but a separate call, so a separate instance.
     */
    private UnscheduledShiftClockInBottomFragment injectUnscheduledShiftClockInBottomFragment(UnscheduledShiftClockInBottomFragment instance) {
      UnscheduledShiftClockInBottomFragment_MembersInjector.injectPresenter(instance, unscheduledShiftClockInPresenter());
      return instance;
    }
  }

  /**
   * Component for the break selection fragment. It reads punch state and breaks for the
   * component's user.
   */
  private static final class UnscheduledBreaksSelectionComponentImpl implements UnscheduledBreaksSelectionComponent {
    private final UnscheduledBreaksSelectionComponentImpl unscheduledBreaksSelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final UnscheduledBreaksSelectionModule unscheduledBreaksSelectionModule;

    UnscheduledBreaksSelectionComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        UnscheduledBreaksSelectionModule unscheduledBreaksSelectionModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.unscheduledBreaksSelectionModule = unscheduledBreaksSelectionModuleParam;

    }

    /**
     * Rebuilt on every call. Nothing here caches the result.
     */
    UnscheduledBreaksSelectionPresenter unscheduledBreaksSelectionPresenter() {
      return UnscheduledBreaksSelectionModule_ProvidesPresenterFactory.providesPresenter(unscheduledBreaksSelectionModule, userComponentImpl.punchStateRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(UnscheduledBreaksSelectionFragment fragment) {
      injectUnscheduledBreaksSelectionFragment(fragment);
    }

    private UnscheduledBreaksSelectionFragment injectUnscheduledBreaksSelectionFragment(UnscheduledBreaksSelectionFragment instance) {
      UnscheduledBreaksSelectionFragment_MembersInjector.injectPresenter(instance, unscheduledBreaksSelectionPresenter());
      return instance;
    }
  }

  /**
   * Component for the timesheet list screen. Besides the presenter, it also supplies the feature
   * router directly to the activity.
   */
  private static final class TimesheetListComponentImpl implements TimesheetListComponent {
    private final TimesheetListComponentImpl timesheetListComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimesheetListModule timesheetListModule;

    TimesheetListComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimesheetListModule timesheetListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timesheetListModule = timesheetListModuleParam;

    }

    /**
     * Argument order must follow the module method's parameter list. Several arguments are
     * repositories passed side by side, where a swap may be easy to miss.
     */
    TimesheetListPresenter timesheetListPresenter() {
      return TimesheetListModule_ProvidesPresenterFactory.providesPresenter(timesheetListModule, userComponentImpl.payrollRepository(), userComponentImpl.requestsRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.timesRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimesheetListActivity activity) {
      injectTimesheetListActivity(activity);
    }

    /**
     * Base activity members go in before the subclass's own. Each step only assigns a field, so
     * the order matters only if an injector method does more than that.
     */
    private TimesheetListActivity injectTimesheetListActivity(TimesheetListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TimesheetListActivity_MembersInjector.injectPresenter(instance, timesheetListPresenter());
      // This router comes from the same provider the presenter was given. It is the same object
      // only if that provider returns one shared instance.
      TimesheetListActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }
  }

  /**
   * Component for the timesheet edit screen. Its presenter also receives the payroll provider and
   * the application object.
   */
  private static final class TimesheetEditComponentImpl implements TimesheetEditComponent {
    private final TimesheetEditComponentImpl timesheetEditComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimesheetEditModule timesheetEditModule;

    TimesheetEditComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimesheetEditModule timesheetEditModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timesheetEditModule = timesheetEditModuleParam;

    }

    /**
     * Fourteen positional arguments. The casts on provider results fail at injection time, not at
     * build time, if a binding changes type.
     */
    TimesheetEditPresenter timesheetEditPresenter() {
      return TimesheetEditModule_ProvidesPresenterFactory.providesPresenter(timesheetEditModule, userComponentImpl.shiftBreaksRepository(), userComponentImpl.sitesRepository(), userComponentImpl.timesRepository(), userComponentImpl.locationsRepository(), userComponentImpl.positionsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CurrentPayrollProvider) applicationComponentImpl.currentPayrollProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimesheetEditActivity activity) {
      injectTimesheetEditActivity(activity);
    }

    /**
     * Only the base presenter factory and the edit presenter are set here. This activity gets no
     * feature router field.
     */
    private TimesheetEditActivity injectTimesheetEditActivity(TimesheetEditActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TimesheetEditActivity_MembersInjector.injectPresenter(instance, timesheetEditPresenter());
      return instance;
    }
  }

  /**
   * Component for the timesheet detail screen, which draws on the widest set of user-scoped
   * repositories.
   */
  private static final class TimesheetDetailComponentImpl implements TimesheetDetailComponent {
    private final TimesheetDetailComponentImpl timesheetDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimesheetDetailModule timesheetDetailModule;

    TimesheetDetailComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimesheetDetailModule timesheetDetailModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timesheetDetailModule = timesheetDetailModuleParam;

    }

    /**
     * A new presenter on each call. Repositories come from user component methods, and shared
     * services come from application providers.
     */
    TimesheetDetailPresenter timesheetDetailPresenter() {
      return TimesheetDetailModule_ProvidesPresenterFactory.providesPresenter(timesheetDetailModule, userComponentImpl.locationsRepository(), userComponentImpl.payrollRepository(), userComponentImpl.positionsRepository(), userComponentImpl.punchesRepository(), userComponentImpl.requestsRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.sitesRepository(), userComponentImpl.timesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimesheetDetailActivity activity) {
      injectTimesheetDetailActivity(activity);
    }

    private TimesheetDetailActivity injectTimesheetDetailActivity(TimesheetDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TimesheetDetailActivity_MembersInjector.injectPresenter(instance, timesheetDetailPresenter());
      return instance;
    }
  }

  /**
   * Dashboard item component. No base activity injection is done because the target is not a
   * BaseAppCompatActivity.
   */
  private static final class TimeOffRequestsDashboardItemComponentImpl implements TimeOffRequestsDashboardItemComponent {
    private final TimeOffRequestsDashboardItemComponentImpl timeOffRequestsDashboardItemComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimeOffRequestsDashboardItemModule timeOffRequestsDashboardItemModule;

    TimeOffRequestsDashboardItemComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimeOffRequestsDashboardItemModule timeOffRequestsDashboardItemModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timeOffRequestsDashboardItemModule = timeOffRequestsDashboardItemModuleParam;

    }

    /**
     * Only user, requests and coroutine context are passed. Keep this order in step with the
     * module's provider method.
     */
    TimeOffRequestsDashboardPresenter timeOffRequestsDashboardPresenter() {
      return TimeOffRequestsDashboardItemModule_ProvidesPresenterFactory.providesPresenter(timeOffRequestsDashboardItemModule, userComponentImpl.user(), userComponentImpl.requestsRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimeOffRequestsDashboardItem item) {
      injectTimeOffRequestsDashboardItem(item);
    }

    private TimeOffRequestsDashboardItem injectTimeOffRequestsDashboardItem(TimeOffRequestsDashboardItem instance) {
      TimeOffRequestsDashboardItem_MembersInjector.injectPresenter(instance, timeOffRequestsDashboardPresenter());
      return instance;
    }
  }

  /**
   * Component for the time-off request detail screen.
   */
  private static final class TimeOffRequestDetailComponentImpl implements TimeOffRequestDetailComponent {
    private final TimeOffRequestDetailComponentImpl timeOffRequestDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimeOffRequestDetailModule timeOffRequestDetailModule;

    TimeOffRequestDetailComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimeOffRequestDetailModule timeOffRequestDetailModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timeOffRequestDetailModule = timeOffRequestDetailModuleParam;

    }

    /**
     * Argument order differs from the other presenters: user comes before the router, and account
     * comes after it. This follows the module's own signature, not a shared convention.
     */
    TimeOffRequestDetailPresenter timeOffRequestDetailPresenter() {
      return TimeOffRequestDetailModule_ProvidesTimeOffDetailPresenterFactory.providesTimeOffDetailPresenter(timeOffRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.timeOffBalancesRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimeOffRequestDetailActivity activity) {
      injectTimeOffRequestDetailActivity(activity);
    }

    private TimeOffRequestDetailActivity injectTimeOffRequestDetailActivity(TimeOffRequestDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TimeOffRequestDetailActivity_MembersInjector.injectPresenter(instance, timeOffRequestDetailPresenter());
      return instance;
    }
  }

  /**
   * Tasks component. Besides the two presenter methods, it holds raw Provider fields that the
   * constructor's initialize step is meant to fill.
   */
  /**
   * Task screens and list adapter delegates. The two absence use cases are the only dependencies
   * cached per instance of this component. Everything else is either built fresh on each call or
   * fetched from the parent components.
   */
  private static final class TasksComponentImpl implements TasksComponent {
    private final TasksComponentImpl tasksComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TasksModule tasksModule;

    TasksComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TasksModule tasksModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.tasksModule = tasksModuleParam;

      // Runs after the module field is assigned, so anything built during initialize can already
      // read tasksModule.
      initialize(tasksModuleParam);

    }

    /**
     * SchedulerProviderV2 is created anew for each presenter. The two task presenters therefore
     * never share one scheduler provider instance.
     */
    AssignTasksPresenter assignTasksPresenter() {
      return TasksModule_ProvidesAssignTasksPresenterFactory.providesAssignTasksPresenter(tasksModule, applicationComponentImpl.tasksApi(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.account(), new SchedulerProviderV2());
    }

    /**
     * Same dependency list and order as assignTasksPresenter. Only the module method called
     * differs.
     */
    AssignTaskListPresenter assignTaskListPresenter() {
      return TasksModule_ProvidesAssignTaskListPresenterFactory.providesAssignTaskListPresenter(tasksModule, applicationComponentImpl.tasksApi(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.account(), new SchedulerProviderV2());
    }

    /**
     * Stays null until initialize runs. injectNextShiftCard calls get() on this field, so
     * injecting a card before initialize throws a NullPointerException.
     */
    /**
     * Raw, non-final fields with no initializer. They hold null until assigned, so reading one
     * before initialize has run yields null.
     */
    Provider<IsAbsenceReportableUseCase> providesIsAbsenceReportableUseCaseProvider;

    Provider<AllowReportAbsenceUseCase> providesAllowReportAbsenceUseCaseProvider;

    /**
     * Holds the component implementations for the task and tag screens. Each one keeps references to
     * its parent application and user components, and reads shared dependencies through them rather
     * than owning copies.
     */
    /**
     * Builds a new presenter on every call, so each TabbedTaskListActivity gets its own instance
     * with no state shared between screens.
     */
    TabbedTaskListsPresenter tabbedTaskListsPresenter() {
      return TasksModule_ProvidesTabbedTaskListPresenterFactory.providesTabbedTaskListPresenter(tasksModule, applicationComponentImpl.tasksApi(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.shiftsRepository(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (TaskHideCompletedCache) userComponentImpl.providesTaskHideCompletedCacheProvider.get());
    }

    /**
     * The ids 0 and 1 passed here must match the cases in SwitchingProvider.get. Any other id
     * reaches the AssertionError branch the first time get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TasksModule tasksModuleParam) {
      // SingleCheck keeps the first value it builds, so every NextShiftCard injected through this
      // component shares one use case. It caches without locking, so concurrent first calls may
      // each build an instance.
      this.providesIsAbsenceReportableUseCaseProvider = SingleCheck.provider(new SwitchingProvider<IsAbsenceReportableUseCase>(applicationComponentImpl, userComponentImpl, tasksComponentImpl, 0));
      this.providesAllowReportAbsenceUseCaseProvider = SingleCheck.provider(new SwitchingProvider<AllowReportAbsenceUseCase>(applicationComponentImpl, userComponentImpl, tasksComponentImpl, 1));
    }

    @Override
    public void inject(NextShiftCard card) {
      injectNextShiftCard(card);
    }

    @Override
    public void inject(AssignTasksActivity activity) {
      injectAssignTasksActivity(activity);
    }

    @Override
    public void inject(AssignableTaskListActivity activity) {
      injectAssignableTaskListActivity(activity);
    }

    @Override
    public void inject(AssignTaskDetailActivity activity) {
      injectAssignTaskDetailActivity(activity);
    }

    @Override
    public void inject(TabbedTaskListActivity activity) {
      injectTabbedTaskListActivity(activity);
    }

    @Override
    public void inject(TaskCompletedAdapterDelegate delegate) {
      injectTaskCompletedAdapterDelegate(delegate);
    }

    @Override
    public void inject(TaskUnfinishedAdapterDelegate delegate) {
      injectTaskUnfinishedAdapterDelegate(delegate);
    }

    @Override
    public void inject(AssignableTaskCompletedAdapterDelegate delegate) {
      injectAssignableTaskCompletedAdapterDelegate(delegate);
    }

    @Override
    public void inject(AssignableTaskUnfinishedItemAdapterDelegate delegate) {
      injectAssignableTaskUnfinishedItemAdapterDelegate(delegate);
    }

    @Override
    public void inject(MyTaskListsFragment fragment) {
    }

    /**
     * Mixes lifetimes. SchedulerProviderV2 is new on every injection, the absence use cases are
     * shared per TasksComponentImpl, and the remaining values come from the user and application
     * components.
     */
    private NextShiftCard injectNextShiftCard(NextShiftCard instance) {
      NextShiftCard_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      NextShiftCard_MembersInjector.injectUser(instance, userComponentImpl.user());
      NextShiftCard_MembersInjector.injectTasksApi(instance, applicationComponentImpl.tasksApi());
      NextShiftCard_MembersInjector.injectSchedulerProvider(instance, new SchedulerProviderV2());
      NextShiftCard_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      NextShiftCard_MembersInjector.injectAccount(instance, userComponentImpl.account());
      NextShiftCard_MembersInjector.injectAbsencesRepository(instance, userComponentImpl.absencesRepository());
      NextShiftCard_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      NextShiftCard_MembersInjector.injectIsAbsenceReportableUseCase(instance, providesIsAbsenceReportableUseCaseProvider.get());
      NextShiftCard_MembersInjector.injectAllowReportAbsenceUseCase(instance, providesAllowReportAbsenceUseCaseProvider.get());
      NextShiftCard_MembersInjector.injectPunchStateRepository(instance, userComponentImpl.punchStateRepository());
      return instance;
    }

    private AssignTasksActivity injectAssignTasksActivity(AssignTasksActivity instance) {
      // Members declared on the base activity are assigned before the subclass presenter. The same
      // order is used in every activity injector below.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AssignTasksActivity_MembersInjector.injectPresenter(instance, assignTasksPresenter());
      return instance;
    }

    private AssignableTaskListActivity injectAssignableTaskListActivity(
        AssignableTaskListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AssignableTaskListActivity_MembersInjector.injectPresenter(instance, assignTaskListPresenter());
      AssignableTaskListActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
      return instance;
    }

    private AssignTaskDetailActivity injectAssignTaskDetailActivity(
        AssignTaskDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // This presenter depends only on the module, so unlike the other task presenters it receives
      // no API, repository or user.
      AssignTaskDetailActivity_MembersInjector.injectPresenter(instance, TasksModule_ProvidesAssignTaskDetailPresenterFactory.providesAssignTaskDetailPresenter(tasksModule));
      return instance;
    }

    private TabbedTaskListActivity injectTabbedTaskListActivity(TabbedTaskListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TabbedTaskListActivity_MembersInjector.injectPresenter(instance, tabbedTaskListsPresenter());
      return instance;
    }

    /**
     * The four delegate injectors are identical: each receives the current user and the tasks
     * repository from the user component.
     */
    private TaskCompletedAdapterDelegate injectTaskCompletedAdapterDelegate(
        TaskCompletedAdapterDelegate instance) {
      TaskCompletedAdapterDelegate_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      TaskCompletedAdapterDelegate_MembersInjector.injectTasksRepository(instance, userComponentImpl.tasksRepository());
      return instance;
    }

    private TaskUnfinishedAdapterDelegate injectTaskUnfinishedAdapterDelegate(
        TaskUnfinishedAdapterDelegate instance) {
      TaskUnfinishedAdapterDelegate_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      TaskUnfinishedAdapterDelegate_MembersInjector.injectTasksRepository(instance, userComponentImpl.tasksRepository());
      return instance;
    }

    private AssignableTaskCompletedAdapterDelegate injectAssignableTaskCompletedAdapterDelegate(
        AssignableTaskCompletedAdapterDelegate instance) {
      AssignableTaskCompletedAdapterDelegate_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      AssignableTaskCompletedAdapterDelegate_MembersInjector.injectTasksRepository(instance, userComponentImpl.tasksRepository());
      return instance;
    }

    private AssignableTaskUnfinishedItemAdapterDelegate injectAssignableTaskUnfinishedItemAdapterDelegate(
        AssignableTaskUnfinishedItemAdapterDelegate instance) {
      AssignableTaskUnfinishedItemAdapterDelegate_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      AssignableTaskUnfinishedItemAdapterDelegate_MembersInjector.injectTasksRepository(instance, userComponentImpl.tasksRepository());
      return instance;
    }

    /**
     * Serves several bindings from a single class. The id chooses which factory method get()
     * calls. Values are built on demand, so the user component's state is read at the time of the
     * call, not when this provider is constructed.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final TasksComponentImpl tasksComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          UserComponentImpl userComponentImpl, TasksComponentImpl tasksComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.tasksComponentImpl = tasksComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Id 0 needs only the user component's repository module.
          return (T) RepositoryModule_ProvidesIsAbsenceReportableUseCaseFactory.providesIsAbsenceReportableUseCase(userComponentImpl.repositoryModule);

          case 1:
          // Id 1 also reads the current user and the feature router, so the cached use case
          // reflects the values present on its first get().
          return (T) RepositoryModule_ProvidesAllowReportAbsenceUseCaseFactory.providesAllowReportAbsenceUseCase(userComponentImpl.repositoryModule, userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());

          // Only ids 0 and 1 are created, so reaching this branch means the id passed to the
          // constructor has no matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Task list screens. Nothing is cached here: every presenter and loading use case is built again
   * on each request.
   */
  private static final class TaskListComponentImpl implements TaskListComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TaskListComponentImpl taskListComponentImpl = this;

    private final TaskListModule taskListModule;

    TaskListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, TaskListModule taskListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.taskListModule = taskListModuleParam;

    }

    /**
     * Builds a new loading use case for each fragment presenter. The time-to-live repository is
     * shared from the application component.
     */
    TaskListLoadingUseCase taskListLoadingUseCase() {
      return TaskListModule_TaskListLoadingUseCaseFactory.taskListLoadingUseCase(taskListModule, userComponentImpl.tasksRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    TaskListFragmentPresenter taskListFragmentPresenter() {
      // Every call also creates a new loading use case, so two fragments never share one through
      // this method.
      return TaskListModule_ProvidesTaskListFragmentPresenterFactory.providesTaskListFragmentPresenter(taskListModule, taskListLoadingUseCase(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TaskListsActivity activity) {
      injectTaskListsActivity(activity);
    }

    @Override
    public void inject(TaskListFragment fragment) {
      injectTaskListFragment(fragment);
    }

    private TaskListsActivity injectTaskListsActivity(TaskListsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TaskListsActivity_MembersInjector.injectPresenter(instance, TaskListModule_ProvidesTaskListActivityPresenterFactory.providesTaskListActivityPresenter(taskListModule));
      return instance;
    }

    /**
     * Receives the presenter and the coroutine context provider, but no presenter factory from the
     * base activity.
     */
    private TaskListFragment injectTaskListFragment(TaskListFragment instance) {
      TaskListFragment_MembersInjector.injectPresenter(instance, taskListFragmentPresenter());
      TaskListFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }
  }

  /**
   * Create, update and management screens all use the same presenter type.
   */
  private static final class TaskCreateUpdateComponentImpl implements TaskCreateUpdateComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TaskCreateUpdateComponentImpl taskCreateUpdateComponentImpl = this;

    private final TaskCreateUpdateModule taskCreateUpdateModule;

    TaskCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, TaskCreateUpdateModule taskCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.taskCreateUpdateModule = taskCreateUpdateModuleParam;

    }

    TaskCreateUpdateActivityPresenter taskCreateUpdateActivityPresenter() {
      return TaskCreateUpdateModule_ProvidesTaskCreateUpdateActivityPresenterFactory.providesTaskCreateUpdateActivityPresenter(taskCreateUpdateModule, userComponentImpl.user(), userComponentImpl.tasksRepository(), userComponentImpl.locationsRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TaskCreateActivity activity) {
      injectTaskCreateActivity(activity);
    }

    @Override
    public void inject(TaskUpdateActivity activity) {
      injectTaskUpdateActivity(activity);
    }

    @Override
    public void inject(TaskManagementActivity activity) {
      injectTaskManagementActivity(activity);
    }

    /**
     * Goes through TaskManagementActivity's injector, which the type check permits only if
     * TaskCreateActivity is assignable to the type that injector accepts. The presenter field is
     * therefore declared there.
     */
    private TaskCreateActivity injectTaskCreateActivity(TaskCreateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TaskManagementActivity_MembersInjector.injectPresenter(instance, taskCreateUpdateActivityPresenter());
      return instance;
    }

    /**
     * Builds a new presenter for each activity instance, exactly as the create and management
     * screens do.
     */
    private TaskUpdateActivity injectTaskUpdateActivity(TaskUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TaskManagementActivity_MembersInjector.injectPresenter(instance, taskCreateUpdateActivityPresenter());
      return instance;
    }

    private TaskManagementActivity injectTaskManagementActivity(TaskManagementActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TaskManagementActivity_MembersInjector.injectPresenter(instance, taskCreateUpdateActivityPresenter());
      return instance;
    }
  }

  private static final class TagListComponentImpl implements TagListComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TagListComponentImpl tagListComponentImpl = this;

    private final TagListModule tagListModule;

    TagListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, TagListModule tagListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.tagListModule = tagListModuleParam;

    }

    /**
     * Combines the tags repository, feature router, user and account into a new presenter on every
     * call.
     */
    TagListPresenter tagListPresenter() {
      return TagListModule_ProvidesTagListPresenterFactory.providesTagListPresenter(tagListModule, userComponentImpl.tagsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TagListActivity activity) {
      injectTagListActivity(activity);
    }

    private TagListActivity injectTagListActivity(TagListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TagListActivity_MembersInjector.injectPresenter(instance, tagListPresenter());
      return instance;
    }
  }

  private static final class TagCreateUpdateComponentImpl implements TagCreateUpdateComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TagCreateUpdateComponentImpl tagCreateUpdateComponentImpl = this;

    private final TagCreateUpdateModule tagCreateUpdateModule;

    TagCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, TagCreateUpdateModule tagCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.tagCreateUpdateModule = tagCreateUpdateModuleParam;

    }

    /**
     * Builds a new presenter on each call from the tags repository, account and coroutine context
     * provider.
     */
    TagCreateUpdatePresenter tagCreateUpdatePresenter() {
      return TagCreateUpdateModule_ProvidesTagCreateUpdatePresenterFactory.providesTagCreateUpdatePresenter(tagCreateUpdateModule, userComponentImpl.tagsRepository(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TagCreateUpdateActivity activity) {
      injectTagCreateUpdateActivity(activity);
    }

    private TagCreateUpdateActivity injectTagCreateUpdateActivity(TagCreateUpdateActivity instance
        ) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, this.applicationComponentImpl.baseAppCompatPresenterFactory());
      TagCreateUpdateActivity_MembersInjector.injectPresenter(instance, tagCreateUpdatePresenter());
      return instance;
    }
  }

  /**
   * Root that wires each screen's presenter or view-model factory. Every nested component takes the
   * application-level graph and one user-level graph, and reads user-bound values (user, account,
   * repositories, document logger) only from the latter. A component built for one UserComponentImpl
   * keeps serving that user's objects until a new component is built.
   */
  /**
   * Injects the site detail screen; the application component supplies the base presenter factory.
   */
  private static final class SiteDetailComponentImpl implements SiteDetailComponent {
    private final SiteDetailComponentImpl siteDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SiteDetailModule siteDetailModule;

    /**
     * References are stored as given, with no null check. A null argument fails only later, when a
     * presenter or factory is first requested.
     */
    SiteDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SiteDetailModule siteDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.siteDetailModule = siteDetailModule;
    }

    /**
     * Has no inject method. The presenter is reachable only by calling this accessor from within
     * this file. Arguments are positional and follow the provider method's parameter list, so the
     * order must change together with that list.
     */
    SiteDetailPresenter siteDetailPresenter() {
      // The coroutine provider is read through get() and cast. A binding of another type fails
      // with ClassCastException here, not when the component is built.
      return SiteDetailModule_ProvidesSiteDetailPresenterFactory.providesSiteDetailPresenter(this.siteDetailModule, this.userComponentImpl.sitesRepository(), this.userComponentImpl.locationsRepository(), this.userComponentImpl.documentsRepository(), this.userComponentImpl.user(), this.userComponentImpl.documentsLoggerFunction2OfStringAndStringAndUnit(), this.applicationComponentImpl.aPIEnvironment(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Holds the per-screen injector classes; each one wires a screen from the application-wide and
     * user-level graphs it is handed.
     */
    @Override
    public void inject(SiteDetailActivity target) {
      injectSiteDetailActivity(target);
    }

    /**
     * The base class field is set before the screen's own presenter. If building the presenter
     * throws, the base factory is already in place.
     */
    private SiteDetailActivity injectSiteDetailActivity(SiteDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      SiteDetailActivity_MembersInjector.injectPresenter(instance, siteDetailPresenter());
      return instance;
    }
  }

  /**
   * Wires SiteListActivity. Both the base-activity presenter factory and the list presenter are
   * set inside one inject call.
   */
  private static final class SiteListComponentImpl implements SiteListComponent {
    private final SiteListComponentImpl siteListComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SiteListModule siteListModule;

    SiteListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SiteListModule siteListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.siteListModule = siteListModule;
    }

    /**
     * This component keeps no instance. Each call goes back to the module's provider method, so
     * two inject calls each receive whatever that method returns at that time.
     */
    SiteListPresenter siteListPresenter() {
      return SiteListModule_ProvidesSiteListPresenterFactory.providesSiteListPresenter(this.siteListModule, this.userComponentImpl.sitesRepository(), this.userComponentImpl.user(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(SiteListActivity activity) {
      injectSiteListActivity(activity);
    }

    /**
     * Fields declared on the base activity are set before the subclass's own presenter, the usual
     * supertype-first order. The activity must call inject before reading either field, because
     * neither is set beforehand.
     */
    private SiteListActivity injectSiteListActivity(SiteListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, this.applicationComponentImpl.baseAppCompatPresenterFactory());
      SiteListActivity_MembersInjector.injectPresenter(instance, siteListPresenter());
      return instance;
    }
  }

  private static final class StartBreakComponentImpl implements StartBreakComponent {
    private final StartBreakComponentImpl startBreakComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StartBreakModule startBreakModule;

    StartBreakComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StartBreakModule startBreakModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.startBreakModule = startBreakModule;
    }

    /**
     * Feeds the user and the punch-state repository from the user graph. A break screen injected
     * under one user therefore never sees another user's punch state.
     */
    StartBreakPresenter startBreakPresenter() {
      return StartBreakModule_ProvidesPresenterFactory.providesPresenter(this.startBreakModule, this.userComponentImpl.user(), this.userComponentImpl.punchStateRepository(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StartBreakFragment fragment) {
      injectStartBreakFragment(fragment);
    }

    /**
     * Only the presenter is set. The fragment receives no base-class injection through this path.
     */
    private StartBreakFragment injectStartBreakFragment(StartBreakFragment instance) {
      StartBreakFragment_MembersInjector.injectPresenter(instance, startBreakPresenter());
      return instance;
    }
  }

  private static final class StepUpAuthEmailComponentImpl implements StepUpAuthEmailComponent {
    private final StepUpAuthEmailComponentImpl stepUpAuthEmailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StepUpAuthEmailModule stepUpAuthEmailModule;

    StepUpAuthEmailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StepUpAuthEmailModule stepUpAuthEmailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.stepUpAuthEmailModule = stepUpAuthEmailModule;
    }

    /**
     * Unlike the other presenters, this one takes only application-level bindings plus the
     * coroutine provider. The user component is held but not read here.
     */
    StepUpAuthEmailPresenter stepUpAuthEmailPresenter() {
      // The application object comes from providesWIWApplicationProvider and is cast the same way
      // as the coroutine provider. A mismatched binding throws at this call.
      return StepUpAuthEmailModule_ProvidesStepUpAuthEmailPresenterFactory.providesStepUpAuthEmailPresenter(this.stepUpAuthEmailModule, this.applicationComponentImpl.stepUpTokenRepository(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StepUpAuthEmailFragment fragment) {
      injectStepUpAuthEmailFragment(fragment);
    }

    private StepUpAuthEmailFragment injectStepUpAuthEmailFragment(StepUpAuthEmailFragment instance) {
      StepUpAuthEmailFragment_MembersInjector.injectPresenter(instance, stepUpAuthEmailPresenter());
      return instance;
    }
  }

  private static final class StepUpAuthPasswordComponentImpl implements StepUpAuthPasswordComponent {
    private final StepUpAuthPasswordComponentImpl stepUpAuthPasswordComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StepUpAuthPasswordModule stepUpAuthPasswordModule;

    StepUpAuthPasswordComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StepUpAuthPasswordModule stepUpAuthPasswordModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.stepUpAuthPasswordModule = stepUpAuthPasswordModule;
    }

    /**
     * Takes the current user from the user graph, and the login API and step-up token repository
     * from the application graph. Both graphs must still be live when the fragment injects.
     */
    StepUpAuthPasswordPresenter stepUpAuthPasswordPresenter() {
      return StepUpAuthPasswordModule_ProvidesStepUpAuthPasswordPresenterFactory.providesStepUpAuthPasswordPresenter(this.stepUpAuthPasswordModule, this.userComponentImpl.user(), this.applicationComponentImpl.loginApi(), this.applicationComponentImpl.stepUpTokenRepository(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StepUpAuthPasswordFragment fragment) {
      injectStepUpAuthPasswordFragment(fragment);
    }

    private StepUpAuthPasswordFragment injectStepUpAuthPasswordFragment(
        StepUpAuthPasswordFragment instance) {
      StepUpAuthPasswordFragment_MembersInjector.injectPresenter(instance, stepUpAuthPasswordPresenter());
      return instance;
    }
  }

  private static final class StreamChannelDetailComponentImpl implements StreamChannelDetailComponent {
    private final StreamChannelDetailComponentImpl streamChannelDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamChannelDetailModule streamChannelDetailModule;

    StreamChannelDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StreamChannelDetailModule streamChannelDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamChannelDetailModule = streamChannelDetailModule;
    }

    /**
     * Shares the document logger and documents repository with SiteDetailComponentImpl, since both
     * read them from the same user graph. Whether they are the same instances depends on how that
     * graph scopes them.
     */
    StreamChannelDetailPresenter streamChannelDetailPresenter() {
      return StreamChannelDetailModule_ProvidesPresenterFactory.providesPresenter(this.streamChannelDetailModule, this.applicationComponentImpl.aPIEnvironment(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), this.userComponentImpl.documentsLoggerFunction2OfStringAndStringAndUnit(), this.userComponentImpl.documentsRepository(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StreamChannelDetailFragment fragment) {
      injectStreamChannelDetailFragment(fragment);
    }

    private StreamChannelDetailFragment injectStreamChannelDetailFragment(
        StreamChannelDetailFragment instance) {
      // The injector method is named inject_presenter here and in the channel-list injector, not
      // injectPresenter. Calls must use that exact name.
      StreamChannelDetailFragment_MembersInjector.inject_presenter(instance, streamChannelDetailPresenter());
      return instance;
    }
  }

  private static final class StreamChannelListComponentImpl implements StreamChannelListComponent {
    private final StreamChannelListComponentImpl streamChannelListComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamChannelListModule streamChannelListModule;

    StreamChannelListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StreamChannelListModule streamChannelListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamChannelListModule = streamChannelListModule;
    }

    /**
     * The participant-filter repository comes from the user graph, so any filter state it carries
     * follows the user component rather than the fragment.
     */
    StreamChannelListPresenter streamChannelListPresenter() {
      return StreamChannelListModule_ProvidesPresenterFactory.providesPresenter(this.streamChannelListModule, this.userComponentImpl.user(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), this.userComponentImpl.workchatParticipantFilterRepository(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StreamChannelListFragment fragment) {
      injectStreamChannelListFragment(fragment);
    }

    /**
     * The presenter is set first, then the shared factory. Neither is read during injection, so
     * the order has no effect inside this method.
     */
    private StreamChannelListFragment injectStreamChannelListFragment(
        StreamChannelListFragment instance) {
      StreamChannelListFragment_MembersInjector.inject_presenter(instance, streamChannelListPresenter());
      // A new ChannelSharedViewModelFactory is created for every injection and not retained here.
      // Each fragment instance owns its own factory object, even though the same type is handed to
      // three different fragments.
      StreamChannelListFragment_MembersInjector.injectSharedFactory(instance, new ChannelSharedViewModelFactory());
      return instance;
    }
  }

  private static final class StreamSelectMembersComponentImpl implements StreamSelectMembersComponent {
    private final StreamSelectMembersComponentImpl streamSelectMembersComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamSelectMembersModule streamSelectMembersModule;

    StreamSelectMembersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StreamSelectMembersModule streamSelectMembersModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamSelectMembersModule = streamSelectMembersModule;
    }

    /**
     * Builds a view-model factory instead of a presenter, from the account and the application. A
     * new factory is requested from the module on every call.
     */
    StreamSelectMembersViewModelFactory streamSelectMembersViewModelFactory() {
      return StreamSelectMembersModule_ProvideStreamSelectMembersFactoryFactory.provideStreamSelectMembersFactory(this.streamSelectMembersModule, this.userComponentImpl.account(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(StreamSelectMembersFragment fragment) {
      injectStreamSelectMembersFragment(fragment);
    }

    /**
     * Sets the screen factory and then its own new shared factory. The shared factory is not the
     * same object as the one given to StreamChannelListFragment or
     * StreamCreateUpdateChannelFragment.
     */
    private StreamSelectMembersFragment injectStreamSelectMembersFragment(
        StreamSelectMembersFragment instance) {
      StreamSelectMembersFragment_MembersInjector.injectFactory(instance, streamSelectMembersViewModelFactory());
      StreamSelectMembersFragment_MembersInjector.injectSharedFactory(instance, new ChannelSharedViewModelFactory());
      return instance;
    }
  }

  private static final class StreamCreateUpdateChannelComponentImpl implements StreamCreateUpdateChannelComponent {
    private final StreamCreateUpdateChannelComponentImpl streamCreateUpdateChannelComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamCreateUpdateChannelModule streamCreateUpdateChannelModule;

    StreamCreateUpdateChannelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        StreamCreateUpdateChannelModule streamCreateUpdateChannelModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamCreateUpdateChannelModule = streamCreateUpdateChannelModule;
    }

    /**
     * Needs both the user and the account from the user graph. Both must be available when this
     * fragment injects.
     */
    StreamCreateChannelViewModelFactory streamCreateChannelViewModelFactory() {
      return StreamCreateUpdateChannelModule_ProvideStreamCreateChannelFactoryFactory.provideStreamCreateChannelFactory(this.streamCreateUpdateChannelModule, this.userComponentImpl.user(), this.userComponentImpl.account(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(StreamCreateUpdateChannelFragment fragment) {
      injectStreamCreateUpdateChannelFragment(fragment);
    }

    /**
     * Same two-step injection as the select-members screen: the screen factory first, then a new
     * shared factory created only for this fragment.
     */
    private StreamCreateUpdateChannelFragment injectStreamCreateUpdateChannelFragment(
        StreamCreateUpdateChannelFragment instance) {
      StreamCreateUpdateChannelFragment_MembersInjector.injectFactory(instance, streamCreateChannelViewModelFactory());
      StreamCreateUpdateChannelFragment_MembersInjector.injectSharedFactory(instance, new ChannelSharedViewModelFactory());
      return instance;
    }
  }

  private static final class StreamWorkChatViewMembersComponentImpl implements StreamWorkChatViewMembersComponent {
    private final StreamWorkChatViewMembersComponentImpl streamWorkChatViewMembersComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamWorkChatViewMembersModule streamWorkChatViewMembersModule;

    StreamWorkChatViewMembersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        StreamWorkChatViewMembersModule streamWorkChatViewMembersModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamWorkChatViewMembersModule = streamWorkChatViewMembersModule;
    }

    /**
     * Only the application object reaches this factory. No user-level binding is passed, although
     * the user component is held.
     */
    StreamWorkChatViewMembersViewModelFactory streamWorkChatViewMembersViewModelFactory() {
      return StreamWorkChatViewMembersModule_ProvideStreamWorkChatViewMembersFactoryFactory.provideStreamWorkChatViewMembersFactory(this.streamWorkChatViewMembersModule, (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(StreamWorkChatViewMembersFragment fragment) {
      injectStreamWorkChatViewMembersFragment(fragment);
    }

    /**
     * Only the view-model factory is injected. This fragment receives no
     * ChannelSharedViewModelFactory from this component.
     */
    private StreamWorkChatViewMembersFragment injectStreamWorkChatViewMembersFragment(
        StreamWorkChatViewMembersFragment instance) {
      StreamWorkChatViewMembersFragment_MembersInjector.injectFactory(instance, streamWorkChatViewMembersViewModelFactory());
      return instance;
    }
  }

  /**
   * Injector for the site create/update screen. It holds the application graph, the user graph and
   * the screen's module, and never replaces them after construction.
   */
  private static final class SiteCreateUpdateComponentImpl implements SiteCreateUpdateComponent {
    private final SiteCreateUpdateComponentImpl siteCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SiteCreateUpdateModule siteCreateUpdateModule;

    /**
     * Arguments are stored as given, with no null check. A null graph or module only fails later,
     * when a presenter is built.
     */
    SiteCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SiteCreateUpdateModule siteCreateUpdateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.siteCreateUpdateModule = siteCreateUpdateModule;
    }

    /**
     * Calls the module's provider method on every call, and nothing here keeps the result. Each
     * injection therefore asks the module again. Repositories, user and account come from the user
     * graph; the place provider and coroutine context come from the application graph. The casts
     * narrow each provider's get() result to the parameter type the module method declares.
     */
    SiteCreateUpdatePresenter siteCreateUpdatePresenter() {
      return SiteCreateUpdateModule_ProvidesSiteCreateUpdatePresenterFactory.providesSiteCreateUpdatePresenter(siteCreateUpdateModule, userComponentImpl.sitesRepository(), userComponentImpl.locationsRepository(), (PlaceProvider) applicationComponentImpl.providesPlaceProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(SiteCreateUpdateActivity target) {
      injectSiteCreateUpdateActivity(target);
    }

    /**
     * Sets the base presenter factory before the screen presenter, so the base class field is
     * filled even if building the presenter fails.
     */
    private SiteCreateUpdateActivity injectSiteCreateUpdateActivity(SiteCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      SiteCreateUpdateActivity_MembersInjector.injectPresenter(instance, siteCreateUpdatePresenter());
      return instance;
    }
  }

  /**
   * Injector for the swap-creation screen. It has the same three dependencies as the other screen
   * injectors.
   */
  private static final class ShiftSwapCreateComponentImpl implements ShiftSwapCreateComponent {
    private final ShiftSwapCreateComponentImpl shiftSwapCreateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftSwapCreateModule shiftSwapCreateModule;

    ShiftSwapCreateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftSwapCreateModule shiftSwapCreateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftSwapCreateModule = shiftSwapCreateModule;
    }

    /**
     * The argument order must follow the module method's parameter list. Several repositories
     * share this call, so any change to that signature has to be mirrored here. The analytics
     * dispatcher and coroutine context come from the application graph; everything else comes from
     * the user graph.
     */
    ShiftSwapCreatePresenter shiftSwapCreatePresenter() {
      return ShiftSwapCreateModule_ProvidesShiftSwapCreatePresenterFactory.providesShiftSwapCreatePresenter(shiftSwapCreateModule, userComponentImpl.requestsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.conflictsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    @Override
    public void inject(ShiftSwapCreateActivity target) {
      injectShiftSwapCreateActivity(target);
    }

    /**
     * The feature router is fetched twice: once for the presenter and once for the activity field.
     * Whether both get the same instance depends on the provider, not on this method.
     */
    private ShiftSwapCreateActivity injectShiftSwapCreateActivity(ShiftSwapCreateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftSwapCreateActivity_MembersInjector.injectPresenter(instance, shiftSwapCreatePresenter());
      // Injected after the presenter. The presenter call above has already made its own router
      // request by then.
      ShiftSwapCreateActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for the dashboard item. This target receives only its presenter; no base presenter
   * factory is set on it.
   */
  private static final class ShiftRequestsDashboardItemComponentImpl implements ShiftRequestsDashboardItemComponent {
    private final ShiftRequestsDashboardItemComponentImpl shiftRequestsDashboardItemComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftRequestsDashboardItemModule shiftRequestsDashboardItemModule;

    ShiftRequestsDashboardItemComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ShiftRequestsDashboardItemModule shiftRequestsDashboardItemModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftRequestsDashboardItemModule = shiftRequestsDashboardItemModule;
    }

    /**
     * Needs only the user and the requests repository, both from the user graph. The module is
     * passed so its own state can shape the presenter.
     */
    ShiftRequestsDashboardPresenter shiftRequestsDashboardPresenter() {
      return ShiftRequestsDashboardItemModule_ProvidesPresenterFactory.providesPresenter(shiftRequestsDashboardItemModule, userComponentImpl.user(), userComponentImpl.requestsRepository());
    }

    @Override
    public void inject(ShiftRequestsDashboardItem target) {
      injectShiftRequestsDashboardItem(target);
    }

    /**
     * Sets a single member. Unlike the activity injectors, there is no base class step here.
     */
    private ShiftRequestsDashboardItem injectShiftRequestsDashboardItem(
        ShiftRequestsDashboardItem instance) {
      ShiftRequestsDashboardItem_MembersInjector.injectPresenter(instance, shiftRequestsDashboardPresenter());
      return instance;
    }
  }

  /**
   * One injector covers the request detail screen and its four coworker list screens. All five
   * share this module and the user graph.
   */
  private static final class ShiftRequestDetailComponentImpl implements ShiftRequestDetailComponent {
    private final ShiftRequestDetailComponentImpl shiftRequestDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftRequestDetailModule shiftRequestDetailModule;

    ShiftRequestDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftRequestDetailModule shiftRequestDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftRequestDetailModule = shiftRequestDetailModule;
    }

    /**
     * Builds the detail presenter from requests, employee and conflicts repositories plus user,
     * account, router, coroutine context and analytics. The provider method is called again on
     * every use.
     */
    ShiftRequestDetailPresenter shiftRequestDetailPresenter() {
      return ShiftRequestDetailModule_ProvidesShiftDetailPresenterFactory.providesShiftDetailPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.employeeRepository(), userComponentImpl.conflictsRepository(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    /**
     * Each list presenter below is built from the same module and requests repository; only the
     * user and account arguments differ. The two swap lists take the user but not the account.
     */
    CoworkersPendingSwapsPresenter coworkersPendingSwapsPresenter() {
      return ShiftRequestDetailModule_ProvidesCoworkersPendingSwapsPresenterFactory.providesCoworkersPendingSwapsPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.user());
    }

    CoworkersDeclinedSwapsPresenter coworkersDeclinedSwapsPresenter() {
      return ShiftRequestDetailModule_ProvidesCoworkersDeclinedSwapsPresenterFactory.providesCoworkersDeclinedSwapsPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.user());
    }

    /**
     * The two coworker lists take the account as well as the user.
     */
    PendingCoworkersPresenter pendingCoworkersPresenter() {
      return ShiftRequestDetailModule_ProvidesPendingCoworkersPresenterFactory.providesPendingCoworkersPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.user(), userComponentImpl.account());
    }

    DeclinedCoworkersPresenter declinedCoworkersPresenter() {
      return ShiftRequestDetailModule_ProvidesDeclinedCoworkersPresenterFactory.providesDeclinedCoworkersPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.user(), userComponentImpl.account());
    }

    @Override
    public void inject(ShiftRequestDetailActivity target) {
      injectShiftRequestDetailActivity(target);
    }

    @Override
    public void inject(CoworkersPendingSwapsActivity target) {
      injectCoworkersPendingSwapsActivity(target);
    }

    @Override
    public void inject(CoworkersDeclinedSwapsActivity target) {
      injectCoworkersDeclinedSwapsActivity(target);
    }

    @Override
    public void inject(PendingCoworkersActivity target) {
      injectPendingCoworkersActivity(target);
    }

    @Override
    public void inject(DeclinedCoworkersActivity target) {
      injectDeclinedCoworkersActivity(target);
    }

    /**
     * Order here is: base factory, presenter, feature router, API environment. Only the detail
     * activity receives the router and API environment; the four list activities get just their
     * presenter.
     */
    private ShiftRequestDetailActivity injectShiftRequestDetailActivity(
        ShiftRequestDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftRequestDetailActivity_MembersInjector.injectPresenter(instance, shiftRequestDetailPresenter());
      ShiftRequestDetailActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      // The API environment comes from the application graph, so it is the same value for every
      // user session served by that graph.
      ShiftRequestDetailActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private CoworkersPendingSwapsActivity injectCoworkersPendingSwapsActivity(
        CoworkersPendingSwapsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      CoworkersPendingSwapsActivity_MembersInjector.injectPresenter(instance, coworkersPendingSwapsPresenter());
      return instance;
    }

    private CoworkersDeclinedSwapsActivity injectCoworkersDeclinedSwapsActivity(
        CoworkersDeclinedSwapsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      CoworkersDeclinedSwapsActivity_MembersInjector.injectPresenter(instance, coworkersDeclinedSwapsPresenter());
      return instance;
    }

    private PendingCoworkersActivity injectPendingCoworkersActivity(PendingCoworkersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      PendingCoworkersActivity_MembersInjector.injectPresenter(instance, pendingCoworkersPresenter());
      return instance;
    }

    private DeclinedCoworkersActivity injectDeclinedCoworkersActivity(
        DeclinedCoworkersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      DeclinedCoworkersActivity_MembersInjector.injectPresenter(instance, declinedCoworkersPresenter());
      return instance;
    }
  }

  /**
   * One injector serves both the full and the bottom-sheet shift list fragments. Each inject call
   * runs the presenter provider separately, so the two fragments do not share a presenter
   * reference through this class.
   */
  private static final class ShiftListSelectionComponentImpl implements ShiftListSelectionComponent {
    private final ShiftListSelectionComponentImpl shiftListSelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftListSelectionModule shiftListSelectionModule;

    ShiftListSelectionComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftListSelectionModule shiftListSelectionModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftListSelectionModule = shiftListSelectionModule;
    }

    /**
     * App preferences come from the application graph; the shifts repository, user and account
     * come from the user graph. Argument order must match the module method.
     */
    ShiftListSelectionPresenter shiftListSelectionPresenter() {
      return ShiftListSelectionModule_ProvidesPresenterFactory.providesPresenter(shiftListSelectionModule, userComponentImpl.shiftsRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(ShiftListSelectionFragment target) {
      injectShiftListSelectionFragment(target);
    }

    @Override
    public void inject(ShiftListSelectionBottomFragment target) {
      injectShiftListSelectionBottomFragment(target);
    }

    /**
     * Fragments receive only the presenter; no base presenter factory is set.
     */
    private ShiftListSelectionFragment injectShiftListSelectionFragment(
        ShiftListSelectionFragment instance) {
      ShiftListSelectionFragment_MembersInjector.injectPresenter(instance, shiftListSelectionPresenter());
      return instance;
    }

    /**
     * Same wiring as the full fragment, with a separate call to the presenter provider.
     */
    private ShiftListSelectionBottomFragment injectShiftListSelectionBottomFragment(
        ShiftListSelectionBottomFragment instance) {
      ShiftListSelectionBottomFragment_MembersInjector.injectPresenter(instance, shiftListSelectionPresenter());
      return instance;
    }
  }

  /**
   * Injector for the drop-creation screen. It follows the same construction rules as the other
   * screen injectors.
   */
  /**
   * Injects ShiftDropCreateActivity using dependencies from the application and user components.
   */
  private static final class ShiftDropCreateComponentImpl implements ShiftDropCreateComponent {
    private final ShiftDropCreateComponentImpl shiftDropCreateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftDropCreateModule shiftDropCreateModule;

    ShiftDropCreateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftDropCreateModule shiftDropCreateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftDropCreateModule = shiftDropCreateModule;
    }

    /**
     * Takes the widest set of inputs in this file: seven user-level repositories, then user,
     * account, coroutine context, analytics and router. A change to the module method's parameter
     * list must be reflected here in the same order.
     */
    ShiftDropCreatePresenter shiftDropCreatePresenter() {
      return ShiftDropCreateModule_ProvidesShiftDropCreatePresenterFactory.providesShiftDropCreatePresenter(shiftDropCreateModule, userComponentImpl.requestsRepository(), userComponentImpl.employeeRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.positionsRepository(), userComponentImpl.conflictsRepository(), userComponentImpl.user(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(ShiftDropCreateActivity target) {
      injectShiftDropCreateActivity(target);
    }

    /**
     * Holds the per-screen component implementations. Each one keeps its parent
     * ApplicationComponentImpl and UserComponentImpl and draws shared dependencies from them.
     */
    /**
     * The base-class presenter factory is injected before the subclass members, so it is set by
     * the time the activity's own fields are filled.
     */
    private ShiftDropCreateActivity injectShiftDropCreateActivity(ShiftDropCreateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftDropCreateActivity_MembersInjector.injectPresenter(instance, shiftDropCreatePresenter());
      ShiftDropCreateActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }
  }

  /**
   * Component for ShiftDetailActivity. It is the only one shown here that caches bindings of its
   * own, namely the two absence use cases.
   */
  private static final class ShiftDetailComponentImpl implements ShiftDetailComponent {
    /**
     * Self reference handed to each SwitchingProvider so that all of them refer to this component
     * instance.
     */
    private final ShiftDetailComponentImpl shiftDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftDetailModule shiftDetailModule;

    /**
     * Raw Provider types, so every get() result is cast at the point of use.
     */
    Provider providesIsAbsenceReportableUseCaseProvider;

    Provider providesAllowReportAbsenceUseCaseProvider;

    ShiftDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftDetailModule shiftDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftDetailModule = shiftDetailModule;
      // initialize() must run after the field assignments above, because it reads
      // applicationComponentImpl and userComponentImpl from the fields rather than from
      // parameters; calling it earlier would hand null parents to both SwitchingProviders.
      initialize(shiftDetailModule);

    }

    private void initialize(final ShiftDetailModule shiftDetailModule) {
      // SingleCheck keeps the first value the SwitchingProvider returns, so every
      // ShiftDetailPresenter built by this component shares one IsAbsenceReportableUseCase and one
      // AllowReportAbsenceUseCase. A new ShiftDetailComponentImpl starts with fresh instances.
      providesIsAbsenceReportableUseCaseProvider = SingleCheck.provider(new SwitchingProvider<IsAbsenceReportableUseCase>(applicationComponentImpl, userComponentImpl, shiftDetailComponentImpl, 0));
      // The id passed here (1) must match the case in SwitchingProvider.get() that builds
      // AllowReportAbsenceUseCase; id 0 above maps to IsAbsenceReportableUseCase.
      providesAllowReportAbsenceUseCaseProvider = SingleCheck.provider(new SwitchingProvider<AllowReportAbsenceUseCase>(applicationComponentImpl, userComponentImpl, shiftDetailComponentImpl, 1));
    }

    @Override
    public void inject(ShiftDetailActivity activity) {
      injectShiftDetailActivity(activity);
    }

    /**
     * Base-class members go in first, then ShiftDetailActivity's own presenter.
     */
    private ShiftDetailActivity injectShiftDetailActivity(ShiftDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftDetailActivity_MembersInjector.injectPresenter(instance, shiftDetailPresenter());
      return instance;
    }

    /**
     * Builds a new presenter on every call. App-wide dependencies come from
     * applicationComponentImpl and per-user ones from userComponentImpl, and the two absence use
     * cases come from this component's cached providers.
     */
    ShiftDetailPresenter shiftDetailPresenter() {
      return ShiftDetailModule_ProvidesShiftDetailPresenterFactory.providesShiftDetailPresenter(shiftDetailModule, userComponentImpl.shiftsRepository(), userComponentImpl.requestsRepository(), userComponentImpl.documentsRepository(), userComponentImpl.absencesRepository(), userComponentImpl.tagsRepository(), applicationComponentImpl.tasksApi(), new SchedulerProviderV2(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.aPIEnvironment(), userComponentImpl.user(), userComponentImpl.account(), ((IsAbsenceReportableUseCase) (providesIsAbsenceReportableUseCaseProvider.get())), ((AllowReportAbsenceUseCase) (providesAllowReportAbsenceUseCaseProvider.get())), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    /**
     * One class serves every binding in this component and chooses what to build by id. The values
     * of id are fixed by initialize() and must stay in step with the switch in get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final ShiftDetailComponentImpl shiftDetailComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          UserComponentImpl userComponentImpl, ShiftDetailComponentImpl shiftDetailComponentImpl,
          int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.shiftDetailComponentImpl = shiftDetailComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the id fixed at construction. The (T) cast is unchecked, so an id wired to
        // the wrong type parameter would only fail later, at the caller's cast.
        switch (id) {
          case 0: // com.valnotix.wiw.absences.IsAbsenceReportableUseCase
          return (T) RepositoryModule_ProvidesIsAbsenceReportableUseCaseFactory.providesIsAbsenceReportableUseCase(userComponentImpl.repositoryModule);

          case 1: // com.valnotix.wiw.absences.AllowReportAbsenceUseCase
          // The user and FeatureRouter are looked up when the use case is first built. Because of
          // the SingleCheck wrapper, later calls do not see a different user or router.
          return (T) RepositoryModule_ProvidesAllowReportAbsenceUseCaseFactory.providesAllowReportAbsenceUseCase(userComponentImpl.repositoryModule, userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());

          // Any id other than 0 or 1 means the wiring in initialize() and this switch disagree. It
          // fails loudly instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for ShiftCreateUpdateActivity. It caches nothing itself, so each injection builds a
   * new presenter.
   */
  private static final class ShiftCreateUpdateComponentImpl implements ShiftCreateUpdateComponent {
    private final ShiftCreateUpdateComponentImpl shiftCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftCreateUpdateModule shiftCreateUpdateModule;

    ShiftCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftCreateUpdateModule shiftCreateUpdateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftCreateUpdateModule = shiftCreateUpdateModule;
    }

    @Override
    public void inject(ShiftCreateUpdateActivity activity) {
      injectShiftCreateUpdateActivity(activity);
    }

    /**
     * The injection order matches the other activities: the base-class factory first, then the
     * presenter, the FeatureRouter and the API environment.
     */
    private ShiftCreateUpdateActivity injectShiftCreateUpdateActivity(
        ShiftCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftCreateUpdateActivity_MembersInjector.injectPresenter(instance, shiftCreateUpdatePresenter());
      ShiftCreateUpdateActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      ShiftCreateUpdateActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    /**
     * Builds a new presenter on every call. UsersRepository, preferences, analytics, the
     * application and coroutine contexts come from the application component, and the remaining
     * repositories, user and account come from the user component.
     */
    ShiftCreateUpdatePresenter shiftCreateUpdatePresenter() {
      return ShiftCreateUpdateModule_ProvidesPresenterFactory.providesPresenter(shiftCreateUpdateModule, userComponentImpl.shiftsRepository(), userComponentImpl.shiftTemplatesRepository(), userComponentImpl.employeeRepository(), userComponentImpl.positionsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.sitesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.tagsRepository(), userComponentImpl.tasksRepository(), userComponentImpl.conflictsRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.function2OfFlagAndStringAndUnit(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }
  }

  /**
   * Component for ConfirmationActivity. Everything it returns is built anew on each call.
   */
  private static final class ShiftConfirmationComponentImpl implements ShiftConfirmationComponent {
    private final ShiftConfirmationComponentImpl shiftConfirmationComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftConfirmationModule shiftConfirmationModule;

    ShiftConfirmationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftConfirmationModule shiftConfirmationModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftConfirmationModule = shiftConfirmationModule;
    }

    @Override
    public void inject(ConfirmationActivity activity) {
      injectConfirmationActivity(activity);
    }

    /**
     * The base-class factory is injected first. The item decoration and the remind-me-later
     * Action0 are made fresh from the module for each activity.
     */
    private ConfirmationActivity injectConfirmationActivity(ConfirmationActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ConfirmationActivity_MembersInjector.injectPresenter(instance, shiftConfirmPresenter());
      // shiftsAdapter() calls shiftConfirmPresenter() itself, so the adapter is given a presenter
      // instance separate from the one injected on the line above.
      ConfirmationActivity_MembersInjector.injectAdapter(instance, shiftsAdapter());
      ConfirmationActivity_MembersInjector.injectItemDecoration(instance, ShiftConfirmationModule_ProvideItemDecorationFactory.provideItemDecoration(shiftConfirmationModule));
      ConfirmationActivity_MembersInjector.injectRemindMeLaterLogger(instance, action0());
      ConfirmationActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }

    /**
     * Each call builds a new ConfirmationRepository. It also asks the module for the start date
     * again, independently of the call made in shiftConfirmPresenter().
     */
    ConfirmationRepository confirmationRepository() {
      return ShiftConfirmationModule_ProvideShiftConfirmationRepositoryFactory.provideShiftConfirmationRepository(shiftConfirmationModule, userComponentImpl.user(), applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.shiftsApi(), userComponentImpl.shiftsRepository(), userComponentImpl.requestsRepository(), ShiftConfirmationModule_ProvideStartDateFactory.provideStartDate(shiftConfirmationModule), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    /**
     * Each call returns a new presenter with its own repository and a new SchedulerProviderV2.
     */
    ShiftConfirmPresenter shiftConfirmPresenter() {
      return ShiftConfirmationModule_ProvidePresenterFactory.providePresenter(shiftConfirmationModule, userComponentImpl.user(), confirmationRepository(), ShiftConfirmationModule_ProvideStartDateFactory.provideStartDate(shiftConfirmationModule), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), new SchedulerProviderV2());
    }

    ShiftsAdapter shiftsAdapter() {
      return ShiftConfirmationModule_ProvideShiftAdapterFactory.provideShiftAdapter(shiftConfirmationModule, shiftConfirmPresenter());
    }

    /**
     * The remind-me-later logger is bound to the current user and that user's mercury logger.
     */
    Action0 action0() {
      return ShiftConfirmationModule_ProvideRemindMeLaterLoggerFactory.provideRemindMeLaterLogger(shiftConfirmationModule, userComponentImpl.user(), userComponentImpl.mercuryLogger());
    }
  }

  /**
   * Serves both clock-out fragments from the same module. No presenter is shared between
   * injections.
   */
  private static final class ShiftClockOutComponentImpl implements ShiftClockOutComponent {
    private final ShiftClockOutComponentImpl shiftClockOutComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftClockOutModule shiftClockOutModule;

    ShiftClockOutComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftClockOutModule shiftClockOutModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftClockOutModule = shiftClockOutModule;
    }

    @Override
    public void inject(ShiftClockOutFragment fragment) {
      injectShiftClockOutFragment(fragment);
    }

    /**
     * Fragments here get only a presenter, with no base-class presenter factory.
     */
    private ShiftClockOutFragment injectShiftClockOutFragment(ShiftClockOutFragment instance) {
      ShiftClockOutFragment_MembersInjector.injectPresenter(instance, shiftClockOutPresenter());
      return instance;
    }

    /**
     * Each call builds a new presenter and a new PromoStrategy, so ShiftClockOutFragment and
     * ShiftClockOutBottomSheetFragment each hold their own presenter.
     */
    ShiftClockOutPresenter shiftClockOutPresenter() {
      return ShiftClockOutModule_ProvidesPresenterFactory.providesPresenter(shiftClockOutModule, userComponentImpl.clockInOutRepository(), userComponentImpl.punchStateRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.positionsRepository(), userComponentImpl.timesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.mercuryLogger(), (LocationProvider) applicationComponentImpl.providesLocationProvider.get(), promoStrategy(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(ShiftClockOutBottomSheetFragment fragment) {
      injectShiftClockOutBottomSheetFragment(fragment);
    }

    private ShiftClockOutBottomSheetFragment injectShiftClockOutBottomSheetFragment(
        ShiftClockOutBottomSheetFragment instance) {
      ShiftClockOutBottomSheetFragment_MembersInjector.injectPresenter(instance, shiftClockOutPresenter());
      return instance;
    }

    /**
     * The strategy is built per presenter from the current account, payroll repository,
     * preferences and coroutine contexts.
     */
    PromoStrategy promoStrategy() {
      return ShiftClockOutModule_ProvidesPromoStrategyFactory.providesPromoStrategy(shiftClockOutModule, userComponentImpl.account(), userComponentImpl.payrollRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }
  }

  /**
   * Serves both clock-in fragments from the same module. No presenter is shared between
   * injections.
   */
  private static final class ShiftClockInComponentImpl implements ShiftClockInComponent {
    private final ShiftClockInComponentImpl shiftClockInComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftClockInModule shiftClockInModule;

    ShiftClockInComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftClockInModule shiftClockInModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftClockInModule = shiftClockInModule;
    }

    @Override
    public void inject(ShiftClockInFragment fragment) {
      injectShiftClockInFragment(fragment);
    }

    private ShiftClockInFragment injectShiftClockInFragment(ShiftClockInFragment instance) {
      ShiftClockInFragment_MembersInjector.injectPresenter(instance, shiftClockInPresenter());
      return instance;
    }

    /**
     * Each call builds a new presenter, so ShiftClockInFragment and ShiftClockInBottomFragment
     * never share one.
     */
    ShiftClockInPresenter shiftClockInPresenter() {
      return ShiftClockInModule_ProvidesPresenterFactory.providesPresenter(shiftClockInModule, userComponentImpl.clockInOutRepository(), userComponentImpl.punchStateRepository(), userComponentImpl.shiftsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (LocationProvider) applicationComponentImpl.providesLocationProvider.get(), userComponentImpl.mercuryLogger(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(ShiftClockInBottomFragment fragment) {
      injectShiftClockInBottomFragment(fragment);
    }

    private ShiftClockInBottomFragment injectShiftClockInBottomFragment(
        ShiftClockInBottomFragment instance) {
      ShiftClockInBottomFragment_MembersInjector.injectPresenter(instance, shiftClockInPresenter());
      return instance;
    }
  }

  /**
   * Holds only references to its parent components.
   */
  // Subcomponent for the shift break create/update screen. Nothing here is memoized, and every
  // injection builds a new presenter.
  private static final class ShiftBreakCreateUpdateComponentImpl implements ShiftBreakCreateUpdateComponent {
    private final ShiftBreakCreateUpdateComponentImpl shiftBreakCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftBreakCreateUpdateModule shiftBreakCreateUpdateModule;

    ShiftBreakCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ShiftBreakCreateUpdateModule shiftBreakCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftBreakCreateUpdateModule = shiftBreakCreateUpdateModuleParam;
    }

    /**
     * This presenter is not memoized, so each call builds a new one. Every injected activity gets
     * its own presenter while sharing the application- and user-level objects passed in.
     */
    ShiftBreakCreateUpdatePresenter shiftBreakCreateUpdatePresenter() {
      // The casts narrow values from raw-typed providers on the parent components.
      return ShiftBreakCreateUpdateModule_ProvidesPresenterFactory.providesPresenter(shiftBreakCreateUpdateModule, userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.shiftBreaksRepository(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(ShiftBreakCreateUpdateActivity shiftBreakCreateUpdateActivity) {
      injectShiftBreakCreateUpdateActivity(shiftBreakCreateUpdateActivity);
    }

    private ShiftBreakCreateUpdateActivity injectShiftBreakCreateUpdateActivity(
        ShiftBreakCreateUpdateActivity instance) {
      // The base-class member is injected before the subclass members, which matches the
      // supertype-first order used in every inject method here.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftBreakCreateUpdateActivity_MembersInjector.injectPresenter(instance, shiftBreakCreateUpdatePresenter());
      return instance;
    }
  }

  // Generated Dagger wiring: nested component implementations for shift breaks, shift reminders,
  // scheduler filters and the scheduler screen, with their injection and provider setup.
  // Subcomponent for the break reminder dialog. It holds one memoized presenter per component
  // instance, and that presenter is built from the user-level repository and user.
  private static final class ShiftBreakComponentImpl implements ShiftBreakComponent {
    private final ShiftBreakModule shiftBreakModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * initialize passes it to SwitchingProvider.
     */
    private final ShiftBreakComponentImpl shiftBreakComponentImpl = this;

    Provider<BreakReminderDialogPresenter> providesShiftBreakAuditBottomSheetPresenterProvider;

    ShiftBreakComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftBreakModule shiftBreakModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftBreakModule = shiftBreakModuleParam;
      // The module must be stored before initialize runs, because SwitchingProvider reads
      // shiftBreakComponentImpl.shiftBreakModule when it builds.
      initialize(shiftBreakModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShiftBreakModule shiftBreakModuleParam) {
      // The presenter is created on the first get() and memoized. Repeated injections through this
      // component share one presenter, and the user and repository are read only at that first
      // get().
      this.providesShiftBreakAuditBottomSheetPresenterProvider = DoubleCheck.provider(new SwitchingProvider<BreakReminderDialogPresenter>(applicationComponentImpl, userComponentImpl, shiftBreakComponentImpl, 0));
    }

    @Override
    public void inject(BreakReminderBottomDialogFragment breakReminderBottomDialogFragment) {
      injectBreakReminderBottomDialogFragment(breakReminderBottomDialogFragment);
    }

    private BreakReminderBottomDialogFragment injectBreakReminderBottomDialogFragment(
        BreakReminderBottomDialogFragment instance) {
      BreakReminderBottomDialogFragment_MembersInjector.injectSchedulerProviderV2(instance, new SchedulerProviderV2());
      // The scheduler provider on the line above is new on every injection, while this presenter
      // is shared through the memoized provider.
      BreakReminderBottomDialogFragment_MembersInjector.injectPresenter(instance, providesShiftBreakAuditBottomSheetPresenterProvider.get());
      return instance;
    }

    /**
     * Builds bindings lazily through one class keyed by an int, with each id standing for one
     * binding. It keeps references to the component levels so a binding can reach user-scoped and
     * component-scoped objects on get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final ShiftBreakComponentImpl shiftBreakComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          UserComponentImpl userComponentImpl, ShiftBreakComponentImpl shiftBreakComponentImpl,
          int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.shiftBreakComponentImpl = shiftBreakComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id selects which binding to build. Only 0 is handled here, and any other id throws
        // an AssertionError instead of returning null.
        switch (id) {
          case 0: // com.valnotix.wiw.shiftbreaks.BreakReminderDialogPresenter 
          return (T) ShiftBreakModule_ProvidesShiftBreakAuditBottomSheetPresenterFactory.providesShiftBreakAuditBottomSheetPresenter(shiftBreakComponentImpl.shiftBreakModule, userComponentImpl.shiftBreaksRepository(), userComponentImpl.user());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Subcomponent for scheduler filters. The presenter is unscoped, while the repositories and the
  // router come from the user and application levels.
  private static final class SchedulerFiltersComponentImpl implements SchedulerFiltersComponent {
    private final SchedulerFiltersModule schedulerFiltersModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SchedulerFiltersComponentImpl schedulerFiltersComponentImpl = this;

    SchedulerFiltersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        SchedulerFiltersModule schedulerFiltersModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerFiltersModule = schedulerFiltersModuleParam;
    }

    SchedulerFiltersPresenter schedulerFiltersPresenter() {
      // A fresh presenter is built on every call, since no DoubleCheck wraps it.
      return SchedulerFiltersModule_ProvidesSchedulerFiltersPresenterFactory.providesSchedulerFiltersPresenter(schedulerFiltersModule, userComponentImpl.schedulerFiltersRepository(), userComponentImpl.locationsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.positionsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.metaDataRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.mercuryLogger(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(SchedulerFiltersActivity schedulerFiltersActivity) {
      injectSchedulerFiltersActivity(schedulerFiltersActivity);
    }

    private SchedulerFiltersActivity injectSchedulerFiltersActivity(
        SchedulerFiltersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // The activity receives a newly built presenter, but the same FeatureRouter that the
      // presenter itself was given, when that provider is memoized.
      SchedulerFiltersActivity_MembersInjector.injectPresenter(instance, schedulerFiltersPresenter());
      SchedulerFiltersActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      SchedulerFiltersActivity_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      return instance;
    }
  }

  // Subcomponent for sending a shift reminder. The presenter is unscoped and rebuilt per
  // injection.
  private static final class SendShiftReminderComponentImpl implements SendShiftReminderComponent {
    private final SendShiftReminderModule sendShiftReminderModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SendShiftReminderComponentImpl sendShiftReminderComponentImpl = this;

    SendShiftReminderComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        SendShiftReminderModule sendShiftReminderModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.sendShiftReminderModule = sendShiftReminderModuleParam;
    }

    SendShiftReminderPresenter sendShiftReminderPresenter() {
      // This is built anew per call. The user, account and repository are resolved at build time.
      return SendShiftReminderModule_ProvidesSendShiftReminderPresenterFactory.providesSendShiftReminderPresenter(sendShiftReminderModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.shiftsRepository());
    }

    @Override
    public void inject(SendShiftReminderActivity sendShiftReminderActivity) {
      injectSendShiftReminderActivity(sendShiftReminderActivity);
    }

    private SendShiftReminderActivity injectSendShiftReminderActivity(
        SendShiftReminderActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      SendShiftReminderActivity_MembersInjector.injectPresenter(instance, sendShiftReminderPresenter());
      return instance;
    }
  }

  // Scheduler screen subcomponent. It memoizes thirteen bindings so the fragment, its base
  // dependencies and the shift child components all see the same instances.
  /**
   * Scheduler-scoped component whose bindings are resolved through one id-switched provider type
   * instead of one class per binding.
   */
  private static final class SchedulerComponentImpl implements SchedulerComponent {
    private final SchedulerModule schedulerModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * Self-reference so nested providers and methods reach this component through the same named
     * field they use for the parents.
     */
    private final SchedulerComponentImpl schedulerComponentImpl = this;

    Provider<StateSaver> provideSaveStateListenerProvider;

    /**
     * The raw-typed Provider fields require a cast at each use, as in injectSchedulerFragment.
     */
    Provider<Resources> provideResourcesProvider;

    Provider<ScheduleSettings> provideScheduleSettingsProvider;

    Provider<SchedulerVM> provideSchedulerViewModelProvider;

    Provider<ViewPager.OnPageChangeListener> provideOnPageChangeListenerProvider;

    Provider<SchedulerView> providesViewProvider;

    Provider<PublishProcessor> provideDateRangePublishProcessorProvider;

    Provider<CalendarRangeTracker> provideDateTrackerProvider;

    Provider<SchedulerNavigationPresenter> provideSchedulerPresenterProvider;

    Provider provideRangeDateFlowableProvider;

    Provider providesTabSchedulerFiltersUseCaseProvider;

    Provider provideEmptyMessageBuilderProvider;

    Provider provideConfirmShiftFlagProvider;

    SchedulerComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SchedulerModule schedulerModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerModule = schedulerModuleParam;
      initialize(schedulerModuleParam);

    }

    /**
     * A new WeekViewPresenter is built on every call, but it always wraps the component's single
     * memoized CalendarRangeTracker.
     */
    WeekViewPresenter weekViewPresenter() {
      return SchedulerModule_ProvideWeekViewBinderFactory.provideWeekViewBinder(schedulerModule, provideDateTrackerProvider.get());
    }

    /**
     * This is recomputed from the current user on each call and is not cached.
     */
    boolean shouldShowInstancesPermission() {
      return schedulerModule.provideShouldShowInstancesPermission(userComponentImpl.user());
    }

    /**
     * Each binding is wrapped in DoubleCheck, so it is built on the first get() and the same
     * instance is returned for the life of this component. Fields are not assigned in id order.
     * Every field is set before the constructor returns, and none is read here, so a
     * SwitchingProvider reaching another field on get() finds it set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SchedulerModule schedulerModuleParam) {
      this.provideSaveStateListenerProvider = DoubleCheck.provider(new SwitchingProvider<StateSaver>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 0));
      this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 2));
      this.provideScheduleSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 4));
      this.provideSchedulerViewModelProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerVM>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 3));
      this.provideOnPageChangeListenerProvider = DoubleCheck.provider(new SwitchingProvider<ViewPager.OnPageChangeListener>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 1));
      this.providesViewProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 6));
      this.provideDateRangePublishProcessorProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 8));
      this.provideDateTrackerProvider = DoubleCheck.provider(new SwitchingProvider<CalendarRangeTracker>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 7));
      this.provideSchedulerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerNavigationPresenter>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 5));
      this.provideRangeDateFlowableProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 9));
      this.providesTabSchedulerFiltersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 10));
      this.provideEmptyMessageBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 11));
      this.provideConfirmShiftFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 12));
    }

    @Override
    public void inject(SchedulerFragment schedulerFragment) {
      injectSchedulerFragment(schedulerFragment);
    }

    @Override
    public void inject(BaseSchedulerFragment.BaseFragmentDeps baseFragmentDeps) {
      injectBaseFragmentDeps(baseFragmentDeps);
    }

    /**
     * A null module throws from checkNotNull before any child is built. Each child receives this
     * component, so it shares the memoized scheduler providers.
     */
    @Override
    public MyShiftsComponent plus(MyShiftsModule module) {
      Preconditions.checkNotNull(module);
      return new MyShiftsComponentImpl(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, module);
    }

    @Override
    public AllShiftsComponent plus(AllShiftsModule module) {
      Preconditions.checkNotNull(module);
      return new AllShiftsComponentImpl(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, module);
    }

    @Override
    public OpenShiftsComponent plus(OpenShiftsModule module) {
      Preconditions.checkNotNull(module);
      return new OpenShiftsComponentImpl(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, module);
    }

    /**
     * The members are set in the order listed. Each get() on a memoized provider builds that
     * object on its first use, so the first injection also triggers construction of its
     * dependencies.
     */
    private SchedulerFragment injectSchedulerFragment(SchedulerFragment instance) {
      SchedulerFragment_MembersInjector.injectStateSaver(instance, provideSaveStateListenerProvider.get());
      SchedulerFragment_MembersInjector.injectOnPageChangeListener(instance, provideOnPageChangeListenerProvider.get());
      SchedulerFragment_MembersInjector.injectPresenter(instance, provideSchedulerPresenterProvider.get());
      SchedulerFragment_MembersInjector.injectModel(instance, provideSchedulerViewModelProvider.get());
      SchedulerFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      // This is the same CalendarRangeTracker instance that weekViewPresenter() receives, because
      // provideDateTrackerProvider is memoized. The fragment and BaseFragmentDeps therefore share
      // one tracker per SchedulerComponentImpl.
      SchedulerFragment_MembersInjector.injectCalendarRangeTracker(instance, provideDateTrackerProvider.get());
      SchedulerFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
      SchedulerFragment_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      // The raw-typed provider forces a cast to Flowable. The memoized flowable is the same object
      // that injectBaseFragmentDeps hands out, so both consumers see one event stream.
      SchedulerFragment_MembersInjector.injectScheduleEventsFlowable(instance, (Flowable) provideRangeDateFlowableProvider.get());
      SchedulerFragment_MembersInjector.injectScheduleFiltersRepository(instance, userComponentImpl.schedulerFiltersRepository());
      SchedulerFragment_MembersInjector.injectLocationsRepository(instance, userComponentImpl.locationsRepository());
      SchedulerFragment_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      SchedulerFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      SchedulerFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private BaseSchedulerFragment.BaseFragmentDeps injectBaseFragmentDeps(
        BaseSchedulerFragment.BaseFragmentDeps instance) {
      // The flowable and the tracker inside the week view presenter are the same instances that
      // the fragment receives in injectSchedulerFragment.
      BaseSchedulerFragment_BaseFragmentDeps_MembersInjector.injectScheduleEventsFlowable(instance, (Flowable) provideRangeDateFlowableProvider.get());
      BaseSchedulerFragment_BaseFragmentDeps_MembersInjector.injectWeekViewPresenter(instance, weekViewPresenter());
      BaseSchedulerFragment_BaseFragmentDeps_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }

    /**
     * Holds the three component levels and the id passed from initialize, so a binding can reach
     * parent and component-scoped providers when it is built.
     */
    // Resolves one of the component's bindings, selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final SchedulerComponentImpl schedulerComponentImpl;

      /**
       * Selects which case get() runs; each id stands for exactly one binding and must stay in
       * step with the id the provider was created with.
       */
      private final int id;

      /**
       * Root Dagger component for the application; each nested implementation serves one feature and
       * reaches shared bindings through its parent application and user components.
       */
      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
          SchedulerComponentImpl schedulerComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.schedulerComponentImpl = schedulerComponentImpl;
        this.id = id;
      }

      /**
       * The unchecked casts are sound only while each id is paired with the provider field of the
       * matching type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id with no case fails with an AssertionError here, when the provider is first used,
        // not when it is constructed.
        switch (id) {
          case 0:
          return (T) SchedulerModule_ProvideSaveStateListenerFactory.provideSaveStateListener(schedulerComponentImpl.schedulerModule);

          case 1:
          // Needs the resources, user and view model bindings resolved before the listener can be
          // built.
          return (T) SchedulerModule_ProvideOnPageChangeListenerFactory.provideOnPageChangeListener(schedulerComponentImpl.schedulerModule, schedulerComponentImpl.provideResourcesProvider.get(), userComponentImpl.mercuryLogger(), userComponentImpl.user(), schedulerComponentImpl.provideSchedulerViewModelProvider.get());

          case 2:
          return (T) SchedulerModule_ProvideResourcesFactory.provideResources(schedulerComponentImpl.schedulerModule);

          case 3:
          return (T) SchedulerModule_ProvideSchedulerViewModelFactory.provideSchedulerViewModel(schedulerComponentImpl.schedulerModule, applicationComponentImpl.analyticsLogger(), userComponentImpl.user(), schedulerComponentImpl.provideScheduleSettingsProvider.get(), userComponentImpl.schedulerFiltersRepository(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.mercuryLogger());

          case 4:
          return (T) SchedulerModule_ProvideScheduleSettingsFactory.provideScheduleSettings(schedulerComponentImpl.schedulerModule, userComponentImpl.account());

          case 5:
          // Takes a new SchedulerProviderV2 on every call, so no scheduler provider instance is
          // shared between presenters built here.
          return (T) SchedulerModule_ProvideSchedulerPresenterFactory.provideSchedulerPresenter(schedulerComponentImpl.schedulerModule, schedulerComponentImpl.providesViewProvider.get(), schedulerComponentImpl.provideSchedulerViewModelProvider.get(), userComponentImpl.shiftsRepository(), userComponentImpl.schedulerFiltersRepository(), new SchedulerProviderV2(), userComponentImpl.user(), userComponentImpl.account(), schedulerComponentImpl.provideDateTrackerProvider.get(), applicationComponentImpl.analyticsLogger(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());

          case 6:
          return (T) SchedulerModule_ProvidesViewFactory.providesView(schedulerComponentImpl.schedulerModule);

          case 7:
          // Reads the date range processor and save-state listener through their providers, so
          // those bindings resolve before the tracker is built.
          return (T) SchedulerModule_ProvideDateTrackerFactory.provideDateTracker(schedulerComponentImpl.schedulerModule, schedulerComponentImpl.provideDateRangePublishProcessorProvider.get(), schedulerComponentImpl.provideScheduleSettingsProvider.get(), schedulerComponentImpl.provideSaveStateListenerProvider.get(), userComponentImpl.mercuryLogger(), userComponentImpl.account(), userComponentImpl.user(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get());

          case 8:
          return (T) SchedulerModule_ProvideDateRangePublishProcessorFactory.provideDateRangePublishProcessor(schedulerComponentImpl.schedulerModule);

          case 9:
          // Built from the same date range processor binding that the date tracker uses.
          return (T) SchedulerModule_ProvideRangeDateFlowableFactory.provideRangeDateFlowable(schedulerComponentImpl.schedulerModule, schedulerComponentImpl.provideDateRangePublishProcessorProvider.get());

          case 10:
          return (T) SchedulerModule_ProvidesTabSchedulerFiltersUseCaseFactory.providesTabSchedulerFiltersUseCase(schedulerComponentImpl.schedulerModule, userComponentImpl.schedulerFiltersRepository(), userComponentImpl.user(), userComponentImpl.provideFeatureRouterProvider.get(), schedulerComponentImpl.provideScheduleSettingsProvider.get());

          case 11:
          // Depends on the date tracker binding, so obtaining the message builder also resolves
          // everything the tracker needs.
          return (T) SchedulerModule_ProvideEmptyMessageBuilderFactory.provideEmptyMessageBuilder(schedulerComponentImpl.schedulerModule, applicationComponentImpl.providesWIWApplicationProvider.get(), schedulerComponentImpl.provideDateTrackerProvider.get());

          case 12:
          // The Boolean cast boxes a primitive flag before the unchecked cast to T, which needs a
          // reference type.
          return (T) (Boolean) schedulerComponentImpl.schedulerModule.provideConfirmShiftFlag(userComponentImpl.account());

          // Passing the id to the error makes a mismatched binding easy to spot in a crash report.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for the scheduled breaks selection fragment; it keeps its module and both parent
   * components for building the presenter.
   */
  private static final class ScheduledBreaksSelectionComponentImpl implements ScheduledBreaksSelectionComponent {
    private final ScheduledBreaksSelectionComponentImpl scheduledBreaksSelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduledBreaksSelectionModule scheduledBreaksSelectionModule;

    ScheduledBreaksSelectionComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduledBreaksSelectionModule scheduledBreaksSelectionModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduledBreaksSelectionModule = scheduledBreaksSelectionModuleParam;

    }

    @Override
    public void inject(ScheduledBreaksSelectionFragment fragment) {
      injectScheduledBreaksSelectionFragment(fragment);
    }

    /**
     * No instance is kept here, so every call goes back to the module with freshly fetched
     * repositories, user and account.
     */
    ScheduledBreaksSelectionPresenter scheduledBreaksSelectionPresenter() {
      return ScheduledBreaksSelectionModule_ProvidesPresenterFactory.providesPresenter(scheduledBreaksSelectionModule, userComponentImpl.punchStateRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.user(), userComponentImpl.account(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private ScheduledBreaksSelectionFragment injectScheduledBreaksSelectionFragment(ScheduledBreaksSelectionFragment instance) {
      ScheduledBreaksSelectionFragment_MembersInjector.injectPresenter(instance, scheduledBreaksSelectionPresenter());
      return instance;
    }
  }

  /**
   * Component for the scheduled break create/update activity.
   */
  private static final class ScheduledBreakCreateUpdateComponentImpl implements ScheduledBreakCreateUpdateComponent {
    private final ScheduledBreakCreateUpdateComponentImpl scheduledBreakCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduledBreakCreateUpdateModule scheduledBreakCreateUpdateModule;

    ScheduledBreakCreateUpdateComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduledBreakCreateUpdateModule scheduledBreakCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduledBreakCreateUpdateModule = scheduledBreakCreateUpdateModuleParam;

    }

    @Override
    public void inject(ScheduledBreakCreateUpdateActivity activity) {
      injectScheduledBreakCreateUpdateActivity(activity);
    }

    /**
     * Builds through the module on every call; nothing is kept between injections.
     */
    ScheduledBreakCreateUpdatePresenter scheduledBreakCreateUpdatePresenter() {
      return ScheduledBreakCreateUpdateModule_ProvidesPresenterFactory.providesPresenter(scheduledBreakCreateUpdateModule, userComponentImpl.user(), userComponentImpl.account(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The base class presenter factory is set before the activity's own presenter, following
     * Dagger's rule of injecting supertype members first.
     */
    private ScheduledBreakCreateUpdateActivity injectScheduledBreakCreateUpdateActivity(ScheduledBreakCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ScheduledBreakCreateUpdateActivity_MembersInjector.injectPresenter(instance, scheduledBreakCreateUpdatePresenter());
      return instance;
    }
  }

  /**
   * Component for the schedule list activity.
   */
  private static final class ScheduleListComponentImpl implements ScheduleListComponent {
    private final ScheduleListComponentImpl scheduleListComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduleListModule scheduleListModule;

    ScheduleListComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduleListModule scheduleListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduleListModule = scheduleListModuleParam;

    }

    @Override
    public void inject(ScheduleListActivity activity) {
      injectScheduleListActivity(activity);
    }

    /**
     * The method and module factory are named for a location list presenter but return a
     * ScheduleListPresenter; callers rely on the type, not the name.
     */
    ScheduleListPresenter scheduleListPresenter() {
      return ScheduleListModule_ProvidesLocationListPresenterFactory.providesLocationListPresenter(scheduleListModule, userComponentImpl.locationsRepository(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Base activity members are injected first, then the list presenter, so both are present once
     * this returns.
     */
    private ScheduleListActivity injectScheduleListActivity(ScheduleListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ScheduleListActivity_MembersInjector.injectPresenter(instance, scheduleListPresenter());
      return instance;
    }
  }

  /**
   * Component for the schedule detail activity.
   */
  private static final class ScheduleDetailComponentImpl implements ScheduleDetailComponent {
    private final ScheduleDetailComponentImpl scheduleDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduleDetailModule scheduleDetailModule;

    ScheduleDetailComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduleDetailModule scheduleDetailModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduleDetailModule = scheduleDetailModuleParam;

    }

    @Override
    public void inject(ScheduleDetailActivity activity) {
      injectScheduleDetailActivity(activity);
    }

    /**
     * Builds through the module on every call; each injection receives its own presenter.
     */
    ScheduleDetailPresenter scheduleDetailPresenter() {
      return ScheduleDetailModule_ProvidesScheduleDetailPresenterFactory.providesScheduleDetailPresenter(scheduleDetailModule, userComponentImpl.locationsRepository(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Base presenter factory goes in before the detail presenter, the same supertype-first order
     * as the other activities.
     */
    private ScheduleDetailActivity injectScheduleDetailActivity(ScheduleDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ScheduleDetailActivity_MembersInjector.injectPresenter(instance, scheduleDetailPresenter());
      return instance;
    }
  }

  /**
   * Component for the schedule create/update activity.
   */
  private static final class ScheduleCreateUpdateComponentImpl implements ScheduleCreateUpdateComponent {
    private final ScheduleCreateUpdateComponentImpl scheduleCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduleCreateUpdateModule scheduleCreateUpdateModule;

    ScheduleCreateUpdateComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduleCreateUpdateModule scheduleCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduleCreateUpdateModule = scheduleCreateUpdateModuleParam;

    }

    @Override
    public void inject(ScheduleCreateUpdateActivity activity) {
      injectScheduleCreateUpdateActivity(activity);
    }

    ScheduleCreateUpdatePresenter scheduleCreateUpdatePresenter() {
      // Unlike the other schedule presenters, this one takes the application-level place provider
      // and no user binding.
      return ScheduleCreateUpdateModule_ProvidesScheduleCreateUpdatePresenterFactory.providesScheduleCreateUpdatePresenter(scheduleCreateUpdateModule, userComponentImpl.locationsRepository(), userComponentImpl.account(), applicationComponentImpl.providesPlaceProvider.get(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Supertype members first, then the create/update presenter.
     */
    private ScheduleCreateUpdateActivity injectScheduleCreateUpdateActivity(ScheduleCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ScheduleCreateUpdateActivity_MembersInjector.injectPresenter(instance, scheduleCreateUpdatePresenter());
      return instance;
    }
  }

  /**
   * Component that holds only its module and parent components; the module is kept so bindings it
   * provides can be built from it.
   */
  /**
   * Component for the announcement fragment. It needs both the application and the user component,
   * so it can only be built once a user component exists.
   */
  private static final class RipplingAnnouncementComponentImpl implements RipplingAnnouncementComponent {
    private final RipplingAnnouncementComponentImpl ripplingAnnouncementComponentImpl = this;

    private final RipplingAnnouncementModule ripplingAnnouncementModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * The module instance is supplied by the caller and kept for the component's lifetime; every
     * presenter built here goes through this same module object.
     */
    RipplingAnnouncementComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        RipplingAnnouncementModule ripplingAnnouncementModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.ripplingAnnouncementModule = ripplingAnnouncementModuleParam;

    }

    /**
     * Root holder for the component implementations below. Each nested component keeps a reference to
     * its parent components and reads shared bindings from them rather than owning copies.
     */
    @Override
    public void inject(RipplingAnnouncementFragment fragment) {
      injectRipplingAnnouncementFragment(fragment);
    }

    RipplingAnnouncementPresenter ripplingAnnouncementPresenter() {
      // Nothing is cached in this component. Each call asks the module again, so whether two
      // fragments share a presenter depends only on what the module's provides method returns.
      return RipplingAnnouncementModule_ProvidesRipplingAnnouncementPresenterFactory.providesRipplingAnnouncementPresenter(ripplingAnnouncementModule, applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Returns the same instance it was given, after filling the presenter, router and analytics
     * fields. Unlike the activity injectors, there is no base-class presenter factory step here.
     */
    private RipplingAnnouncementFragment injectRipplingAnnouncementFragment(
        RipplingAnnouncementFragment instance) {
      RipplingAnnouncementFragment_MembersInjector.injectPresenter(instance, ripplingAnnouncementPresenter());
      RipplingAnnouncementFragment_MembersInjector.injectFeatureRouter(instance, userComponentImpl.provideFeatureRouterProvider.get());
      RipplingAnnouncementFragment_MembersInjector.injectAnalyticsDispatcher(instance, applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }
  }

  /**
   * This is the only component here built without a user component. Its presenter draws only on
   * application-level bindings, so it can be created before anyone is signed in.
   */
  private static final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    private final ResetPasswordModule resetPasswordModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ResetPasswordComponentImpl resetPasswordComponentImpl = this;

    ResetPasswordComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ResetPasswordModule resetPasswordModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;

      this.resetPasswordModule = resetPasswordModuleParam;

    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    ResetPasswordPresenter resetPasswordPresenter() {
      // The arguments are positional and must match the parameter order of the module's provides
      // method. Reordering them either fails to compile or, with same-typed parameters, swaps
      // dependencies silently.
      return ResetPasswordModule_ProvidesResetPasswordPresenterFactory.providesResetPasswordPresenter(resetPasswordModule, applicationComponentImpl.loginApi(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      // The base-class field is filled first and the subclass presenter second. Both are set
      // before this method returns, so the activity can use them once injection is done.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ResetPasswordActivity_MembersInjector.injectPresenter(instance, resetPasswordPresenter());
      return instance;
    }
  }

  /**
   * Serves one host fragment and three per-type list fragments. Each inject overload builds its
   * own presenter or view model on every call.
   */
  private static final class RequestsListComponentImpl implements RequestsListComponent {
    private final RequestsListModule requestsListModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final RequestsListComponentImpl requestsListComponentImpl = this;

    RequestsListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, RequestsListModule requestsListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.requestsListModule = requestsListModuleParam;

    }

    @Override
    public void inject(RequestsListFragment fragment) {
      injectRequestsListFragment(fragment);
    }

    @Override
    public void inject(TimeOffRequestsListFragment fragment) {
      injectTimeOffRequestsListFragment(fragment);
    }

    @Override
    public void inject(ShiftRequestsListFragment fragment) {
      injectShiftRequestsListFragment(fragment);
    }

    @Override
    public void inject(OpenShiftRequestsListFragment fragment) {
      injectOpenShiftRequestsListFragment(fragment);
    }

    RequestsListActivityVM requestsListActivityVM() {
      // The view model receives the user and account from the user component, so it reflects
      // whichever user component this instance was created with.
      return RequestsListModule_ProvidesRequestsListVMFactory.providesRequestsListVM(requestsListModule, userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    TimeOffRequestsListPresenter timeOffRequestsListPresenter() {
      // The feature router comes from a fresh get() on the user component's provider. This
      // presenter and the fragments share a router only if that provider hands back one instance.
      return RequestsListModule_ProvidesTimeOffRequestsListPresenterFactory.providesTimeOffRequestsListPresenter(requestsListModule, userComponentImpl.requestsRepository(), userComponentImpl.requestFiltersRepository(), userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), userComponentImpl.helpCenterHelper(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private RequestsListFragment injectRequestsListFragment(RequestsListFragment instance) {
      RequestsListFragment_MembersInjector.injectViewModel(instance, requestsListActivityVM());
      // The fragment gets the router and filters repository through separate calls from the view
      // model injected just above. They are the same objects only if the user component returns
      // shared instances.
      RequestsListFragment_MembersInjector.injectFeatureRouter(instance, userComponentImpl.provideFeatureRouterProvider.get());
      RequestsListFragment_MembersInjector.injectRequestFiltersRepository(instance, userComponentImpl.requestFiltersRepository());
      RequestsListFragment_MembersInjector.injectAppPreferences(instance, applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }

    private TimeOffRequestsListFragment injectTimeOffRequestsListFragment(
        TimeOffRequestsListFragment instance) {
      TimeOffRequestsListFragment_MembersInjector.injectPresenter(instance, timeOffRequestsListPresenter());
      return instance;
    }

    ShiftRequestsListPresenter shiftRequestsListPresenter() {
      // The argument order differs from the time-off and open-shift presenters because each call
      // follows its own provides method's signature. Do not align them by copying.
      return RequestsListModule_ProvidesShiftRequestsListPresenterFactory.providesShiftRequestsListPresenter(requestsListModule, userComponentImpl.account(), userComponentImpl.helpCenterHelper(), userComponentImpl.requestsRepository(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.requestFiltersRepository());
    }

    private ShiftRequestsListFragment injectShiftRequestsListFragment(
        ShiftRequestsListFragment instance) {
      ShiftRequestsListFragment_MembersInjector.injectPresenter(instance, shiftRequestsListPresenter());
      ShiftRequestsListFragment_MembersInjector.injectFeatureRouter(instance, userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }

    OpenShiftRequestsListPresenter openShiftRequestsListPresenter() {
      return RequestsListModule_ProvidesOpenShiftRequestsListPresenterFactory.providesOpenShiftRequestsListPresenter(requestsListModule, userComponentImpl.requestsRepository(), userComponentImpl.requestFiltersRepository(), userComponentImpl.account(), userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.helpCenterHelper(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private OpenShiftRequestsListFragment injectOpenShiftRequestsListFragment(
        OpenShiftRequestsListFragment instance) {
      OpenShiftRequestsListFragment_MembersInjector.injectPresenter(instance, openShiftRequestsListPresenter());
      return instance;
    }
  }

  /**
   * Component for the request filters screen. It combines user-scoped repositories with the
   * application-wide users repository and analytics dispatcher.
   */
  private static final class RequestFiltersComponentImpl implements RequestFiltersComponent {
    private final RequestFiltersModule requestFiltersModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final RequestFiltersComponentImpl requestFiltersComponentImpl = this;

    RequestFiltersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, RequestFiltersModule requestFiltersModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.requestFiltersModule = requestFiltersModuleParam;

    }

    @Override
    public void inject(RequestFiltersActivity activity) {
      injectRequestFiltersActivity(activity);
    }

    RequestFiltersPresenter requestFiltersPresenter() {
      // Nine positional arguments; the order must follow the module's provides method exactly. The
      // user repository comes from the application component while the other repositories come
      // from the user component.
      return RequestFiltersModule_ProvidesRequestFiltersPresenterFactory.providesRequestFiltersPresenter(requestFiltersModule, userComponentImpl.requestFiltersRepository(), userComponentImpl.locationsRepository(), userComponentImpl.requestsRepository(), applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The base-class presenter factory is injected before the screen's own presenter, in the same
     * order as the other activity injectors here.
     */
    private RequestFiltersActivity injectRequestFiltersActivity(RequestFiltersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      RequestFiltersActivity_MembersInjector.injectPresenter(instance, requestFiltersPresenter());
      return instance;
    }
  }

  /**
   * Component for the report-absence modal activity. It requires the user component for absences,
   * shifts and the current user.
   */
  private static final class ReportAbsenceModalComponentImpl implements ReportAbsenceModalComponent {
    private final ReportAbsenceModalModule reportAbsenceModalModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ReportAbsenceModalComponentImpl reportAbsenceModalComponentImpl = this;

    ReportAbsenceModalComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ReportAbsenceModalModule reportAbsenceModalModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.reportAbsenceModalModule = reportAbsenceModalModuleParam;

    }

    @Override
    public void inject(ReportAbsenceModalActivity activity) {
      injectReportAbsenceModalActivity(activity);
    }

    ReportAbsenceModalPresenter reportAbsenceModalPresenter(
        ) {
      // The logger argument is a function taking a string and returning Unit, taken from the user
      // component. It is passed to the presenter as-is rather than wrapped here.
      return ReportAbsenceModalModule_ProvideReportAbsenceModalPresenterFactory.provideReportAbsenceModalPresenter(reportAbsenceModalModule, userComponentImpl.absencesRepository(), applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.shiftsRepository(), userComponentImpl.user(), userComponentImpl.absencesLoggerFunction1OfStringAndUnit(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private ReportAbsenceModalActivity injectReportAbsenceModalActivity(
        ReportAbsenceModalActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ReportAbsenceModalActivity_MembersInjector.injectPresenter(instance, reportAbsenceModalPresenter());
      return instance;
    }
  }

  /**
   * Serves two onboarding fragments. Each inject call builds its own registration presenter, so
   * the two fragments do not share presenter state through this component.
   */
  private static final class RegistrationComponentImpl implements RegistrationComponent {
    private final RegistrationModule registrationModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final RegistrationComponentImpl registrationComponentImpl = this;

    RegistrationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, RegistrationModule registrationModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.registrationModule = registrationModuleParam;

    }

    @Override
    public void inject(OnboardingRegistrationFragment fragment) {
      injectOnboardingRegistrationFragment(fragment);
    }

    @Override
    public void inject(OnboardingRegistrationPasswordFragment fragment) {
      injectOnboardingRegistrationPasswordFragment(fragment);
    }

    /**
     * The presenter mixes application-level login and account bindings with user-level password
     * and router bindings. Building this component therefore also requires a user component.
     */
    RegistrationPresenter registrationPresenter() {
      return RegistrationModule_ProvidesRegistrationPresenterFactory.providesRegistrationPresenter(registrationModule, applicationComponentImpl.providesLoginControllerProvider.get(), applicationComponentImpl.authenticationDataStorage(), applicationComponentImpl.providesAccountsRepositoryProvider.get(), applicationComponentImpl.providesGoogleSignInClientProvider.get(), applicationComponentImpl.loginTokenRepository(), userComponentImpl.passwordRepository(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private OnboardingRegistrationFragment injectOnboardingRegistrationFragment(
        OnboardingRegistrationFragment instance) {
      // The analytics dispatcher and application are injected into the fragment directly, in
      // addition to being passed into the presenter built on the line above.
      OnboardingRegistrationFragment_MembersInjector.injectPresenter(instance, registrationPresenter());
      OnboardingRegistrationFragment_MembersInjector.injectAnalyticsDispatcher(instance, applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      OnboardingRegistrationFragment_MembersInjector.injectApplication(instance, applicationComponentImpl.providesWIWApplicationProvider.get());
      return instance;
    }

    private OnboardingRegistrationPasswordFragment injectOnboardingRegistrationPasswordFragment(
        OnboardingRegistrationPasswordFragment instance) {
      // This calls registrationPresenter() again instead of reusing the registration fragment's
      // presenter, so the password fragment gets its own instance unless the module returns a
      // shared one.
      OnboardingRegistrationPasswordFragment_MembersInjector.injectPresenter(instance, registrationPresenter());
      return instance;
    }
  }

  /**
   * Stores its module and parent components but defines no inject method in this class.
   */
	/**
	 * Component for one profile settings tab. The presenter it builds takes the account and
	 * feature router from the user component it is given, so that presenter belongs to the user
	 * who was current when the component was made.
	 */
  private static final class ProfileSettingsTabComponentImpl implements ProfileSettingsTabComponent {
    private final ProfileSettingsTabModule profileSettingsTabModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ProfileSettingsTabComponentImpl profileSettingsTabComponentImpl = this;

    ProfileSettingsTabComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ProfileSettingsTabModule profileSettingsTabModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.profileSettingsTabModule = profileSettingsTabModuleParam;

    }

		/**
		 * Holds the concrete components for profile, position, paystub and payroll screens. Each one keeps
		 * references to the application and user components that created it, and builds objects from them
		 * only when inject or a presenter method is called.
		 */
		@Override
		public void inject(ProfileSettingsTabFragment fragment) {
			injectProfileSettingsTabFragment(fragment);
		}

		/**
		 * Fragment injection sets only the presenter. Unlike the activity injectors in this file,
		 * it does not receive the base presenter factory.
		 */
		private ProfileSettingsTabFragment injectProfileSettingsTabFragment(ProfileSettingsTabFragment instance) {
			ProfileSettingsTabFragment_MembersInjector.injectPresenter(instance, profileSettingsTabPresenter());
			return instance;
		}

		/**
		 * Argument order must match the parameter list of the module's provides method. App-wide
		 * objects (application, user and people repositories, step-up tokens, workgroups,
		 * preferences, coroutine contexts) sit alongside user-level ones (account, integrations,
		 * feature router). Each provider result is cast to its parameter type, so a binding of
		 * another type fails with ClassCastException only when this runs.
		 */
		ProfileSettingsTabPresenter profileSettingsTabPresenter() {
			return ProfileSettingsTabModule_ProvidesProfileSettingsTabPresenterFactory.providesProfileSettingsTabPresenter(profileSettingsTabModule, ((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get()), userComponentImpl.account(), ((CurrentUserProvider) applicationComponentImpl.currentUserProvider.get()), ((UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get()), ((PeopleRepository) applicationComponentImpl.providesPeopleRepositoryProvider.get()), applicationComponentImpl.stepUpTokenRepository(), userComponentImpl.integrationsRepository(), ((WorkgroupRepository) applicationComponentImpl.providesWorkgroupRepositoryProvider.get()), ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
  }

	/**
	 * Component for the profile settings screen. It holds the application component, the user
	 * component and the module whose provides method builds its presenter.
	 */
	private static final class ProfileSettingsComponentImpl implements ProfileSettingsComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final ProfileSettingsModule profileSettingsModule;

		private final ProfileSettingsComponentImpl profileSettingsComponentImpl = this;

		/**
		 * All three references are kept as given and never replaced. The module must be the one
		 * the screen configured, since every presenter built later reads from it.
		 */
		ProfileSettingsComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				ProfileSettingsModule profileSettingsModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.profileSettingsModule = profileSettingsModuleParam;

		}

		@Override
		public void inject(ProfileSettingsActivity activity) {
			injectProfileSettingsActivity(activity);
		}

		/**
		 * The base class's presenter factory is set before the activity's own presenter, so the
		 * superclass member is in place first. Calling inject again on the same instance assigns
		 * both members again.
		 */
		private ProfileSettingsActivity injectProfileSettingsActivity(ProfileSettingsActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			ProfileSettingsActivity_MembersInjector.injectPresenter(instance, profileSettingsPresenter());
			return instance;
		}

		/**
		 * Each call goes back to the module's provides method, passing the user and account held
		 * by this user component. Nothing here keeps the result, so two calls may yield two
		 * presenters.
		 */
		ProfileSettingsPresenter profileSettingsPresenter() {
			return ProfileSettingsModule_ProvidesProfileSettingsPresenterFactory.providesProfileSettingsPresenter(profileSettingsModule, userComponentImpl.user(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()));
		}
	}

	/**
	 * Component for the positions list. It pairs the user component's positions repository with
	 * app-wide analytics and coroutine contexts.
	 */
	private static final class PositionListComponentImpl implements PositionListComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PositionListComponentImpl positionListComponentImpl = this;

		private final PositionListModule positionListModule;

		PositionListComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PositionListModule positionListModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.positionListModule = positionListModuleParam;
		}

		@Override
		public void inject(PositionListActivity activity) {
			injectPositionListActivity(activity);
		}

		/**
		 * The activity receives preferences, the current user, the account and the feature router
		 * directly, as well as through its presenter. The presenter is set last, so the direct
		 * members are already assigned when it is.
		 */
		private PositionListActivity injectPositionListActivity(PositionListActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PositionListActivity_MembersInjector.injectAppPrefs(instance, ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()));
			PositionListActivity_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
			PositionListActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
			PositionListActivity_MembersInjector.injectFeatureRouter(instance, ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()));
			PositionListActivity_MembersInjector.injectPresenter(instance, positionListPresenter());
			return instance;
		}

		/**
		 * The presenter gets the same user, account and feature router objects that were handed to
		 * the activity above, all read from one user component.
		 */
		PositionListPresenter positionListPresenter() {
			return PositionListModule_ProvidesPositionListPresenterFactory.providesPositionListPresenter(positionListModule, userComponentImpl.positionsRepository(), userComponentImpl.account(), userComponentImpl.user(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()), ((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get()));
		}
	}

	/**
	 * Component for the details of one position. Every presenter it builds reads the same user
	 * component.
	 */
	private static final class PositionDetailComponentImpl implements PositionDetailComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PositionDetailComponentImpl positionDetailComponentImpl = this;

		private final PositionDetailModule positionDetailModule;

		PositionDetailComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PositionDetailModule positionDetailModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.positionDetailModule = positionDetailModuleParam;
		}

		@Override
		public void inject(PositionDetailActivity activity) {
			injectPositionDetailActivity(activity);
		}

		private PositionDetailActivity injectPositionDetailActivity(PositionDetailActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PositionDetailActivity_MembersInjector.injectPresenter(instance, positionDetailPresenter());
			return instance;
		}

		/**
		 * The user comes before the account here, while the list presenter takes the account
		 * first. Each call must follow the parameter order of its own module.
		 */
		PositionDetailPresenter positionDetailPresenter() {
			return PositionDetailModule_ProvidesPositionDetailPresenterFactory.providesPositionDetailPresenter(positionDetailModule, userComponentImpl.positionsRepository(), userComponentImpl.user(), userComponentImpl.account(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Component for creating or updating a position.
	 */
	private static final class PositionCreateUpdateComponentImpl implements PositionCreateUpdateComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PositionCreateUpdateComponentImpl positionCreateUpdateComponentImpl = this;

		private final PositionCreateUpdateModule positionCreateUpdateModule;

		PositionCreateUpdateComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PositionCreateUpdateModule positionCreateUpdateModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.positionCreateUpdateModule = positionCreateUpdateModuleParam;
		}

		@Override
		public void inject(PositionCreateUpdateActivity activity) {
			injectPositionCreateUpdateActivity(activity);
		}

		private PositionCreateUpdateActivity injectPositionCreateUpdateActivity(PositionCreateUpdateActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PositionCreateUpdateActivity_MembersInjector.injectPresenter(instance, positionCreateUpdatePresenter());
			return instance;
		}

		/**
		 * Unlike the list and detail presenters, this one takes no user or account, only the
		 * positions repository, feature router, analytics, application and coroutine contexts.
		 */
		PositionCreateUpdatePresenter positionCreateUpdatePresenter() {
			return PositionCreateUpdateModule_ProvidesPositionCreateUpdatePresenterFactory.providesPositionCreateUpdatePresenter(positionCreateUpdateModule, userComponentImpl.positionsRepository(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get()), ((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Component for a paystub detail fragment.
	 */
	private static final class PaystubDetailComponentImpl implements PaystubDetailComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PaystubDetailComponentImpl paystubDetailComponentImpl = this;

		private final PaystubDetailModule paystubDetailModule;

		PaystubDetailComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PaystubDetailModule paystubDetailModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.paystubDetailModule = paystubDetailModuleParam;
		}

		@Override
		public void inject(PaystubDetailFragment fragment) {
			injectPaystubDetailFragment(fragment);
		}

		/**
		 * As with the other fragments here, only the presenter is injected.
		 */
		private PaystubDetailFragment injectPaystubDetailFragment(PaystubDetailFragment instance) {
			PaystubDetailFragment_MembersInjector.injectPresenter(instance, paystubDetailPresenter());
			return instance;
		}

		/**
		 * Paystub details need the step-up token repository from the application component as well
		 * as the paystub repository from the user component.
		 */
		PaystubDetailPresenter paystubDetailPresenter() {
			return PaystubDetailModule_ProvidesPaystubDetailPresenterFactory.providesPaystubDetailPresenter(paystubDetailModule, ((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get()), userComponentImpl.paystubRepository(), applicationComponentImpl.stepUpTokenRepository(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Component for the payroll summary screen.
	 */
	private static final class PayrollSummaryComponentImpl implements PayrollSummaryComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PayrollSummaryComponentImpl payrollSummaryComponentImpl = this;

		private final PayrollSummaryModule payrollSummaryModule;

		PayrollSummaryComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PayrollSummaryModule payrollSummaryModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.payrollSummaryModule = payrollSummaryModuleParam;
		}

		@Override
		public void inject(PayrollSummaryActivity activity) {
			injectPayrollSummaryActivity(activity);
		}

		/**
		 * Activity injection follows the same order as the other screens: base presenter factory
		 * first, then the screen's presenter.
		 */
		private PayrollSummaryActivity injectPayrollSummaryActivity(PayrollSummaryActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PayrollSummaryActivity_MembersInjector.injectPresenter(instance, payrollSummaryPresenter());
			return instance;
		}

		PayrollSummaryPresenter payrollSummaryPresenter() {
			// Arguments are passed in this order: the user component's payroll repository, then
			// the user and account, then app preferences, feature router and coroutine contexts.
			return PayrollSummaryModule_ProvidesPresenterFactory.providesPresenter(payrollSummaryModule, userComponentImpl.payrollRepository(), userComponentImpl.user(), userComponentImpl.account(), ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Component for the per-position payroll summary screen.
	 */
	private static final class PayrollPositionSummaryComponentImpl implements PayrollPositionSummaryComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PayrollPositionSummaryComponentImpl payrollPositionSummaryComponentImpl = this;

		private final PayrollPositionSummaryModule payrollPositionSummaryModule;

		PayrollPositionSummaryComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PayrollPositionSummaryModule payrollPositionSummaryModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.payrollPositionSummaryModule = payrollPositionSummaryModuleParam;
		}

		@Override
		public void inject(PayrollPositionSummaryActivity activity) {
			injectPayrollPositionSummaryActivity(activity);
		}

		private PayrollPositionSummaryActivity injectPayrollPositionSummaryActivity(PayrollPositionSummaryActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PayrollPositionSummaryActivity_MembersInjector.injectPresenter(instance, payrollPositionSummaryPresenter());
			return instance;
		}

		/**
		 * This presenter takes no feature router or coroutine contexts. It combines the payroll
		 * and requests repositories of the user component with the app-wide users repository.
		 */
		PayrollPositionSummaryPresenter payrollPositionSummaryPresenter() {
			return PayrollPositionSummaryModule_ProvidesPresenterFactory.providesPresenter(payrollPositionSummaryModule, userComponentImpl.payrollRepository(), userComponentImpl.requestsRepository(), ((UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get()), userComponentImpl.user(), userComponentImpl.account(), ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()));
		}
	}

	/**
	 * Component for the payroll list fragment.
	 */
	private static final class PayrollListComponentImpl implements PayrollListComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PayrollListComponentImpl payrollListComponentImpl = this;

		private final PayrollListModule payrollListModule;

		PayrollListComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PayrollListModule payrollListModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.payrollListModule = payrollListModuleParam;
		}

		@Override
		public void inject(PayrollListFragment fragment) {
			injectPayrollListFragment(fragment);
		}

		private PayrollListFragment injectPayrollListFragment(PayrollListFragment instance) {
			PayrollListFragment_MembersInjector.injectPresenter(instance, payrollListPresenter());
			return instance;
		}

		/**
		 * The payroll list presenter takes the payroll repository, the user, the account and
		 * coroutine contexts, in that order.
		 */
		PayrollListPresenter payrollListPresenter() {
			return PayrollListModule_ProvidesPresenterFactory.providesPresenter(payrollListModule, userComponentImpl.payrollRepository(), userComponentImpl.user(), userComponentImpl.account(), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Holds the same application and user component references as the other payroll components,
	 * plus its own module.
	 */
  /**
   * Child component for the payroll employee list. Its repositories, user, account and router come
   * from the user component; only the users repository and the base presenter factory come from
   * the application component.
   */
	private static final class PayrollEmployeeListComponentImpl implements PayrollEmployeeListComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PayrollEmployeeListComponentImpl payrollEmployeeListComponentImpl = this;

		private final PayrollEmployeeListModule payrollEmployeeListModule;

    /**
     * Holds the per-screen child components. Each one keeps references to its parent application and
     * user components and resolves shared dependencies through them rather than building its own.
     */
    /**
     * Only stores the parents and the module. No dependency is resolved until a presenter or
     * repository is requested during inject.
     */
    PayrollEmployeeListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PayrollEmployeeListModule payrollEmployeeListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.payrollEmployeeListModule = payrollEmployeeListModule;
    }

    /**
     * A new presenter is built on every call and nothing here caches it, so two injected
     * activities each get their own presenter.
     */
    PayrollEmployeeListPresenter payrollEmployeeListPresenter() {
      // Arguments are positional and must follow the parameter order of the module's provides
      // method. Each cast narrows a provider's result to the type that method takes.
      return PayrollEmployeeListModule_ProvidesPresenterFactory.providesPresenter(payrollEmployeeListModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), PayrollEmployeeListComponentImpl.this.userComponentImpl.payrollRepository(), userComponentImpl.requestsRepository(), userComponentImpl.timesRepository(), (UsersRepository) PayrollEmployeeListComponentImpl.this.applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account());
    }

    @Override
    public void inject(PayrollEmployeeListActivity activity) {
      injectPayrollEmployeeListActivity(activity);
    }

    /**
     * The base-class presenter factory is set before the screen's own presenter, so superclass
     * members are filled first. Keep that order when adding members to an activity that extends
     * the base activity.
     */
    private PayrollEmployeeListActivity injectPayrollEmployeeListActivity(
        PayrollEmployeeListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      PayrollEmployeeListActivity_MembersInjector.injectPresenter(instance, payrollEmployeeListPresenter());
      return instance;
    }
	}

  /**
   * Child component for the payroll detail summary. Besides the base presenter factory, the
   * coroutine context provider is its only dependency taken from the application component.
   */
  private static final class PayrollDetailSummaryComponentImpl implements PayrollDetailSummaryComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PayrollDetailSummaryModule payrollDetailSummaryModule;

    private final PayrollDetailSummaryComponentImpl payrollDetailSummaryComponentImpl = this;

    PayrollDetailSummaryComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PayrollDetailSummaryModule payrollDetailSummaryModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.payrollDetailSummaryModule = payrollDetailSummaryModule;
    }

    PayrollDetailSummaryPresenter payrollDetailSummaryPresenter() {
      return PayrollDetailSummaryModule_ProvidesPresenterFactory.providesPresenter(payrollDetailSummaryModule, userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), PayrollDetailSummaryComponentImpl.this.userComponentImpl.payrollRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PayrollDetailSummaryActivity activity) {
      injectPayrollDetailSummaryActivity(activity);
    }

    private PayrollDetailSummaryActivity injectPayrollDetailSummaryActivity(
        PayrollDetailSummaryActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      PayrollDetailSummaryActivity_MembersInjector.injectPresenter(instance, payrollDetailSummaryPresenter());
      return instance;
    }
  }

  /**
   * Serves PaystubsListFragment through PaystubsListModule. Its presenter depends only on the
   * user's paystub repository and the application's coroutine context provider.
   */
  private static final class PaychecksListComponentImpl implements PaychecksListComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PaystubsListModule paystubsListModule;

    private final PaychecksListComponentImpl paychecksListComponentImpl = this;

    PaychecksListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PaystubsListModule paystubsListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.paystubsListModule = paystubsListModule;
    }

    PaystubsListPresenter paystubsListPresenter() {
      return PaystubsListModule_ProvidesPaystubsListPresenterFactory.providesPaystubsListPresenter(paystubsListModule, PaychecksListComponentImpl.this.userComponentImpl.paystubRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PaystubsListFragment fragment) {
      injectPaystubsListFragment(fragment);
    }

    /**
     * Fragments receive only their presenter. Unlike the activities in this class, no base-class
     * presenter factory is injected.
     */
    private PaystubsListFragment injectPaystubsListFragment(PaystubsListFragment instance) {
      PaystubsListFragment_MembersInjector.injectPresenter(instance, paystubsListPresenter());
      return instance;
    }
  }

  /**
   * Child component for the paycheck summary fragment. It combines payroll and paystub data with
   * the user and account of the enclosing user component.
   */
  private static final class PaycheckSummaryComponentImpl implements PaycheckSummaryComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PaycheckSummaryModule paycheckSummaryModule;

    private final PaycheckSummaryComponentImpl paycheckSummaryComponentImpl = this;

    PaycheckSummaryComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PaycheckSummaryModule paycheckSummaryModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.paycheckSummaryModule = paycheckSummaryModule;
    }

    PaycheckSummaryPresenter paycheckSummaryPresenter() {
      // The step-up token repository comes from the application component. The payroll and paystub
      // repositories come from the user component.
      return PaycheckSummaryModule_ProvidesPaycheckSummaryPresenterFactory.providesPaycheckSummaryPresenter(paycheckSummaryModule, userComponentImpl.account(), userComponentImpl.user(), PaycheckSummaryComponentImpl.this.userComponentImpl.payrollRepository(), PaycheckSummaryComponentImpl.this.userComponentImpl.paystubRepository(), PaycheckSummaryComponentImpl.this.applicationComponentImpl.stepUpTokenRepository(), (FeatureRouter) PaycheckSummaryComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PaycheckSummaryFragment fragment) {
      injectPaycheckSummaryFragment(fragment);
    }

    private PaycheckSummaryFragment injectPaycheckSummaryFragment(PaycheckSummaryFragment instance) {
      PaycheckSummaryFragment_MembersInjector.injectPresenter(instance, paycheckSummaryPresenter());
      return instance;
    }
  }

  /**
   * Child component for the pay settings tab. It shares the paystub repository and step-up token
   * repository with the paycheck summary screen.
   */
  private static final class PaySettingsTabComponentImpl implements PaySettingsTabComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PaySettingsTabModule paySettingsTabModule;

    private final PaySettingsTabComponentImpl paySettingsTabComponentImpl = this;

    PaySettingsTabComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PaySettingsTabModule paySettingsTabModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.paySettingsTabModule = paySettingsTabModule;
    }

    PaySettingsTabPresenter paySettingsTabPresenter() {
      // The application instance itself is passed to this presenter, taken from the application
      // component's provider.
      return PaySettingsTabModule_ProvidesPaySettingsTabPresenterFactory.providesPaySettingsTabPresenter(paySettingsTabModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), PaySettingsTabComponentImpl.this.userComponentImpl.user(), PaySettingsTabComponentImpl.this.userComponentImpl.paystubRepository(), PaySettingsTabComponentImpl.this.applicationComponentImpl.stepUpTokenRepository(), (FeatureRouter) PaySettingsTabComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PaySettingsTabFragment fragment) {
      injectPaySettingsTabFragment(fragment);
    }

    private PaySettingsTabFragment injectPaySettingsTabFragment(PaySettingsTabFragment instance) {
      PaySettingsTabFragment_MembersInjector.injectPresenter(instance, paySettingsTabPresenter());
      return instance;
    }
  }

  /**
   * Child component for the pay gate dialog. Its presenter needs only the application, the user's
   * billing repository and the coroutine context provider.
   */
  private static final class PayGatesDialogComponentImpl implements PayGatesDialogComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PayGatesDialogModule payGatesDialogModule;

    private final PayGatesDialogComponentImpl payGatesDialogComponentImpl = this;

    PayGatesDialogComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PayGatesDialogModule payGatesDialogModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.payGatesDialogModule = payGatesDialogModule;
    }

    PayGatesDialogPresenter payGatesDialogPresenter() {
      return PayGatesDialogModule_ProvidesPayGatesDialogPresenterFactory.providesPayGatesDialogPresenter(payGatesDialogModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.billingRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PayGateDialogFragment fragment) {
      injectPayGateDialogFragment(fragment);
    }

    private PayGateDialogFragment injectPayGateDialogFragment(PayGateDialogFragment instance) {
      PayGateDialogFragment_MembersInjector.injectPresenter(instance, payGatesDialogPresenter());
      return instance;
    }
  }

  /**
   * This component has a third parent, the scheduler component. The date tracker, presenter,
   * filters use case and message mapper all come from there.
   */
  private static final class OpenShiftsComponentImpl implements OpenShiftsComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SchedulerComponentImpl schedulerComponentImpl;

    private final OpenShiftsModule openShiftsModule;

    private final OpenShiftsComponentImpl openShiftsComponentImpl = this;

    OpenShiftsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SchedulerComponentImpl schedulerComponentImpl,
        OpenShiftsModule openShiftsModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerComponentImpl = schedulerComponentImpl;
      this.openShiftsModule = openShiftsModule;
    }

    SchedulerRepository schedulerRepository() {
      // Scheduler-level objects come from the scheduler component, the APIs from the application
      // component, and the user, account and repositories from the user component.
      return OpenShiftsModule_ProvideScheduleRepositoryFactory.provideScheduleRepository(openShiftsModule, (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), OpenShiftsComponentImpl.this.applicationComponentImpl.fullyAuthAPI(), OpenShiftsComponentImpl.this.userComponentImpl.shiftsRepository(), OpenShiftsComponentImpl.this.applicationComponentImpl.annotationsApi(), OpenShiftsComponentImpl.this.userComponentImpl.user(), OpenShiftsComponentImpl.this.userComponentImpl.account(), OpenShiftsComponentImpl.this.userComponentImpl.availabilityRepository(), OpenShiftsComponentImpl.this.userComponentImpl.requestsRepository(), OpenShiftsComponentImpl.this.userComponentImpl.tagsRepository(), (TabSchedulerFiltersUseCase) schedulerComponentImpl.providesTabSchedulerFiltersUseCaseProvider.get(), (FeatureRouter) OpenShiftsComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get());
    }

    ShiftsAdapter shiftsAdapter() {
      // shouldShowInstances() is called each time an adapter is built, and the adapter gets
      // whatever it returns at that moment.
      return OpenShiftsModule_ProvideShiftsAdapterFactory.provideShiftsAdapter(openShiftsModule, (SchedulerNavigationPresenter) schedulerComponentImpl.provideSchedulerPresenterProvider.get(), schedulerComponentImpl.shouldShowInstancesPermission(), OpenShiftsComponentImpl.this.userComponentImpl.user(), OpenShiftsComponentImpl.this.userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), OpenShiftsComponentImpl.this.userComponentImpl.schedulerFiltersRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (FeatureRouter) OpenShiftsComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    @Override
    public void inject(OpenShiftsFragment fragment) {
      injectOpenShiftsFragment(fragment);
    }

    /**
     * The repository and adapter are built fresh for every fragment through their factory methods.
     * The router, range tracker and message mapper come from provider fields, so whether fragments
     * share them depends on how those providers are scoped.
     */
    private OpenShiftsFragment injectOpenShiftsFragment(OpenShiftsFragment instance) {
      OpenShiftsFragment_MembersInjector.injectRepository(instance, schedulerRepository());
      OpenShiftsFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      OpenShiftsFragment_MembersInjector.injectAdapter(instance, shiftsAdapter());
      // The repository built above also received a tracker from this same provider. The fragment
      // and its repository see one tracker only if that provider hands back a single instance.
      OpenShiftsFragment_MembersInjector.injectCalendarRangeTracker(instance, (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get());
      // The provider result is cast to the raw rx Func1 type, so the mapper's input and output
      // types are not checked at this call.
      OpenShiftsFragment_MembersInjector.injectEmptyListMessageMapper(instance, (Func1) schedulerComponentImpl.provideEmptyMessageBuilderProvider.get());
      OpenShiftsFragment_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      OpenShiftsFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
      return instance;
    }
  }

  /**
   * One component injects two activities, the open shift request detail screen and the denied
   * applicants screen, from the same module.
   */
  private static final class OpenShiftRequestDetailComponentImpl implements OpenShiftRequestDetailComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final OpenShiftRequestDetailModule openShiftRequestDetailModule;

    private final OpenShiftRequestDetailComponentImpl openShiftRequestDetailComponentImpl = this;

    OpenShiftRequestDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, OpenShiftRequestDetailModule openShiftRequestDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.openShiftRequestDetailModule = openShiftRequestDetailModule;
    }

    OpenShiftRequestDetailPresenter openShiftRequestDetailPresenter() {
      // The detail presenter takes the requests, employee and conflicts repositories from the user
      // component. App preferences and the coroutine context come from the application component.
      return OpenShiftRequestDetailModule_ProvidesOpenShiftDetailPresenterFactory.providesOpenShiftDetailPresenter(openShiftRequestDetailModule, OpenShiftRequestDetailComponentImpl.this.userComponentImpl.requestsRepository(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.employeeRepository(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.conflictsRepository(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.user(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.account(), (FeatureRouter) OpenShiftRequestDetailComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The denied-applicants presenter needs only the requests repository, user and account, and is
     * built anew on each call.
     */
    DeniedApplicantsPresenter deniedApplicantsPresenter() {
      return OpenShiftRequestDetailModule_ProvidesDeclinedApplicantsPresenterFactory.providesDeclinedApplicantsPresenter(openShiftRequestDetailModule, OpenShiftRequestDetailComponentImpl.this.userComponentImpl.requestsRepository(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.user(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.account());
    }

    @Override
    public void inject(OpenShiftRequestDetailActivity activity) {
      injectOpenShiftRequestDetailActivity(activity);
    }

    /**
     * DeniedApplicantsActivity is injected through this same component, so both screens read from
     * the same user component and module.
     */
    @Override
    public void inject(DeniedApplicantsActivity activity) {
      injectDeniedApplicantsActivity(activity);
    }

    /**
     * Holds the subcomponent implementations of the application graph. Each nested class keeps
     * references to the components it was built from and resolves every binding when an inject call
     * runs, not when it is constructed.
     */
    private OpenShiftRequestDetailActivity injectOpenShiftRequestDetailActivity(
        OpenShiftRequestDetailActivity instance) {
      // This follows the same superclass-first order as the other activities. The feature router
      // is taken from the user component, while the presenter factory and API environment come
      // from the application component.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      OpenShiftRequestDetailActivity_MembersInjector.injectPresenter(instance, openShiftRequestDetailPresenter());
      OpenShiftRequestDetailActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      OpenShiftRequestDetailActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private DeniedApplicantsActivity injectDeniedApplicantsActivity(
        DeniedApplicantsActivity instance) {
      // Only the base presenter factory and the presenter are set for this activity, with no
      // router or environment.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      DeniedApplicantsActivity_MembersInjector.injectPresenter(instance, deniedApplicantsPresenter());
      return instance;
    }
  }

  private static final class OnboardingComponentImpl implements OnboardingComponent {
    private final OnboardingModule onboardingModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final OnboardingComponentImpl onboardingComponentImpl = this;

    /**
     * Only the module and the parent components are stored here. Bindings are resolved later,
     * inside the inject methods.
     */
    OnboardingComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, OnboardingModule onboardingModule) {
      this.onboardingModule = onboardingModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      // The returned instance is discarded; the activity passed in is filled in place.
      injectOnboardingActivity(onboardingActivity);
    }

    OnboardingPresenter onboardingPresenter() {
      return OnboardingModule_ProvidesOnboardingPresenterFactory.providesOnboardingPresenter(onboardingModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // The base-class presenter factory is set first and the subclass fields after it, superclass
      // before subclass. Each call only assigns a member, and none of them reads a value set by
      // another.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      OnboardingActivity_MembersInjector.injectPresenter(instance, onboardingPresenter());
      OnboardingActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }
  }

  private static final class OnDemandPayComponentImpl implements OnDemandPayComponent {
    private final OnDemandPayModule onDemandPayModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final OnDemandPayComponentImpl onDemandPayComponentImpl = this;

    OnDemandPayComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, OnDemandPayModule onDemandPayModule) {
      this.onDemandPayModule = onDemandPayModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(OnDemandPayPromotionActivity onDemandPayPromotionActivity) {
      injectOnDemandPayPromotionActivity(onDemandPayPromotionActivity);
    }

    @Override
    public void inject(OnDemandPayDisclaimerActivity onDemandPayDisclaimerActivity) {
      injectOnDemandPayDisclaimerActivity(onDemandPayDisclaimerActivity);
    }

    ClairLogger clairLogger() {
      // Nothing here caches the logger, and both presenter methods call this. The promotion and
      // disclaimer presenters therefore each get a logger from a separate module call.
      return OnDemandPayModule_ProvidesClairLoggerFactory.providesClairLogger(onDemandPayModule, userComponentImpl.mercuryLogger(), userComponentImpl.user());
    }

    OnDemandPayPromotionPresenter onDemandPayPromotionPresenter() {
      // The module method takes its arguments by position. The user repository and logger appear
      // in a different order here than in the disclaimer factory, so a change to either module
      // signature must be matched call by call.
      return OnDemandPayModule_ProvidesOnDemandPayPromotionPresenterFactory.providesOnDemandPayPromotionPresenter(onDemandPayModule, userComponentImpl.clairUserRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), clairLogger(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    OnDemandPayDisclaimerPresenter onDemandPayDisclaimerPresenter() {
      return OnDemandPayModule_ProvidesOnDemandPayDisclaimerPresenterFactory.providesOnDemandPayDisclaimerPresenter(onDemandPayModule, clairLogger(), userComponentImpl.clairUserRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private OnDemandPayPromotionActivity injectOnDemandPayPromotionActivity(
        OnDemandPayPromotionActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      OnDemandPayPromotionActivity_MembersInjector.injectPresenter(instance, onDemandPayPromotionPresenter());
      return instance;
    }

    private OnDemandPayDisclaimerActivity injectOnDemandPayDisclaimerActivity(
        OnDemandPayDisclaimerActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      OnDemandPayDisclaimerActivity_MembersInjector.injectPresenter(instance, onDemandPayDisclaimerPresenter());
      return instance;
    }
  }

  private static final class NewTermsOfServiceComponentImpl implements NewTermsOfServiceComponent {
    private final NewTermsOfServiceModule newTermsOfServiceModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final NewTermsOfServiceComponentImpl newTermsOfServiceComponentImpl = this;

    NewTermsOfServiceComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, NewTermsOfServiceModule newTermsOfServiceModule) {
      this.newTermsOfServiceModule = newTermsOfServiceModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(NewTermsOfServiceDialogFragment newTermsOfServiceDialogFragment) {
      injectNewTermsOfServiceDialogFragment(newTermsOfServiceDialogFragment);
    }

    NewTermsOfServicePresenter newTermsOfServicePresenter() {
      // The terms-of-service API is obtained by a direct call for each presenter built. The users
      // repository, current user provider and coroutine context come through providers.
      return NewTermsOfServiceModule_ProvidesNewTermsOfServicePresenterFactory.providesNewTermsOfServicePresenter(newTermsOfServiceModule, applicationComponentImpl.termsOfServiceApi(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private NewTermsOfServiceDialogFragment injectNewTermsOfServiceDialogFragment(
        NewTermsOfServiceDialogFragment instance) {
      // Only the presenter is set here. Unlike the activities, this fragment gets no base-class
      // presenter factory.
      NewTermsOfServiceDialogFragment_MembersInjector.injectPresenter(instance, newTermsOfServicePresenter());
      return instance;
    }
  }

  private static final class MyTimesheetDashItemComponentImpl implements MyTimesheetDashItemComponent {
    private final MyTimesheetDashItemModule myTimesheetDashItemModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MyTimesheetDashItemComponentImpl myTimesheetDashItemComponentImpl = this;

    MyTimesheetDashItemComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, MyTimesheetDashItemModule myTimesheetDashItemModule) {
      this.myTimesheetDashItemModule = myTimesheetDashItemModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(MyTimesheetDashItem myTimesheetDashItem) {
      injectMyTimesheetDashItem(myTimesheetDashItem);
    }

    MyTimesheetDashItemPresenter myTimesheetDashItemPresenter() {
      return MyTimesheetDashItemModule_ProvidesPresenterFactory.providesPresenter(myTimesheetDashItemModule, applicationComponentImpl.fullyAuthAPI(), userComponentImpl.user(), userComponentImpl.account());
    }

    private MyTimesheetDashItem injectMyTimesheetDashItem(MyTimesheetDashItem instance) {
      // Each injection builds a new presenter through the module. The API comes from the
      // application component, and the user and account come from the user component.
      MyTimesheetDashItem_MembersInjector.injectPresenter(instance, myTimesheetDashItemPresenter());
      return instance;
    }
  }

  private static final class MyShiftsComponentImpl implements MyShiftsComponent {
    private final MyShiftsModule myShiftsModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SchedulerComponentImpl schedulerComponentImpl;

    private final MyShiftsComponentImpl myShiftsComponentImpl = this;

    /**
     * Unlike the other subcomponents, this one also takes the scheduler component. The date
     * tracker, filters use case, empty-message mapper, confirm-shift flag and navigation presenter
     * it hands out are read from there.
     */
    MyShiftsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SchedulerComponentImpl schedulerComponentImpl,
        MyShiftsModule myShiftsModule) {
      this.myShiftsModule = myShiftsModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerComponentImpl = schedulerComponentImpl;


    }

    @Override
    public void inject(MyShiftsFragment myShiftsFragment) {
      injectMyShiftsFragment(myShiftsFragment);
    }

    SchedulerRepository schedulerRepository() {
      // Nothing here caches the result, so every myShiftsPresenter() call runs the module method
      // again with newly gathered collaborators. The date tracker and filters use case come from
      // the scheduler component, so they are shared between calls only if those providers hand out
      // one object.
      return MyShiftsModule_ProvideScheduleRepositoryFactory.provideScheduleRepository(myShiftsModule, (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.shiftsRepository(), applicationComponentImpl.annotationsApi(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.tagsRepository(), userComponentImpl.availabilityRepository(), (TabSchedulerFiltersUseCase) schedulerComponentImpl.providesTabSchedulerFiltersUseCaseProvider.get(), userComponentImpl.requestsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    MyShiftsPresenter myShiftsPresenter() {
      // The empty-message mapper and date tracker read here come from the same scheduler providers
      // used by schedulerRepository() and by the fragment injection. Whether all of them receive
      // one instance depends on those providers, not on this method.
      return MyShiftsModule_ProvideMyScheduleFragmentPresenterFactory.provideMyScheduleFragmentPresenter(myShiftsModule, applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.shiftsApi(), userComponentImpl.shiftsRepository(), userComponentImpl.requestsRepository(), schedulerRepository(), (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), (Func1) schedulerComponentImpl.provideEmptyMessageBuilderProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (Boolean) schedulerComponentImpl.provideConfirmShiftFlagProvider.get());
    }

    ShiftsAdapter shiftsAdapter() {
      // The adapter uses the same scheduler navigation presenter provider as action0(). Both hold
      // one presenter only if that provider returns the same object each time.
      return MyShiftsModule_ProvideShiftsAdapterFactory.provideShiftsAdapter(myShiftsModule, (SchedulerNavigationPresenter) schedulerComponentImpl.provideSchedulerPresenterProvider.get(), schedulerComponentImpl.shouldShowInstancesPermission(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.schedulerFiltersRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    Action0 action0() {
      // The confirm-shift action is built anew per injection from the current user, the logger and
      // the scheduler's navigation presenter.
      return MyShiftsModule_ProvideConfirmShiftNavigationFactory.provideConfirmShiftNavigation(myShiftsModule, userComponentImpl.user(), userComponentImpl.mercuryLogger(), (SchedulerNavigationPresenter) schedulerComponentImpl.provideSchedulerPresenterProvider.get());
    }

    private MyShiftsFragment injectMyShiftsFragment(MyShiftsFragment instance) {
      // The presenter, adapter, action and mapper are each obtained by a separate call, so
      // building this fragment runs the scheduler repository module method once, through
      // myShiftsPresenter().
      MyShiftsFragment_MembersInjector.injectPresenter(instance, myShiftsPresenter());
      MyShiftsFragment_MembersInjector.injectAdapter(instance, shiftsAdapter());
      MyShiftsFragment_MembersInjector.injectConfirmShiftAction(instance, action0());
      // This fetches from the provider again rather than reusing the mapper given to the
      // presenter. The fragment and its presenter share a mapper only if the provider returns the
      // same object each time.
      MyShiftsFragment_MembersInjector.injectEmptyListMessageMapper(instance, (Func1) schedulerComponentImpl.provideEmptyMessageBuilderProvider.get());
      return instance;
    }
  }

  private static final class MyScheduleCardComponentImpl implements MyScheduleCardComponent {
    private final MyScheduleCardModule myScheduleCardModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MyScheduleCardComponentImpl myScheduleCardComponentImpl = this;

    MyScheduleCardComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, MyScheduleCardModule myScheduleCardModule) {
      this.myScheduleCardModule = myScheduleCardModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(MyScheduleDashItem fragment) {
      injectMyScheduleDashItem(fragment);
    }

    MyScheduleCardPresenter myScheduleCardPresenter() {
      // This presenter gets no coroutine context provider, unlike the on-demand pay and onboarding
      // presenters.
      return MyScheduleCardModule_ProvidePresenterFactory.providePresenter(myScheduleCardModule, applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.shiftsApi(), userComponentImpl.shiftsRepository(), userComponentImpl.requestsRepository(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
    }

    private MyScheduleDashItem injectMyScheduleDashItem(MyScheduleDashItem instance) {
      MyScheduleDashItem_MembersInjector.injectPresenter(instance, myScheduleCardPresenter());
      return instance;
    }
  }

  /**
   * This component stores its module and parents and declares no inject method of its own.
   */
  /**
   * Child component for the More navigation screen. It keeps references to the application
   * component and to one user component, and takes its bindings from both.
   */
  private static final class MoreNavigationComponentImpl implements MoreNavigationComponent {
    private final MoreNavigationModule moreNavigationModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MoreNavigationComponentImpl moreNavigationComponentImpl = this;

    /**
     * The module is stored as given; nothing here checks it for null. Every presenter built later
     * uses this same module instance.
     */
    MoreNavigationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, MoreNavigationModule moreNavigationModule) {
      this.moreNavigationModule = moreNavigationModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    /**
     * A new access object is created on every call, reading the user, account, API environment and
     * feature router as they stand at that moment.
     */
    MoreNavigationVisibilityAccess moreNavigationVisibilityAccess() {
      return new MoreNavigationVisibilityAccess(userComponentImpl.user(), userComponentImpl.account(), applicationComponentImpl.aPIEnvironment(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    /**
     * Each call builds a new presenter and a new MoreNavigationVisibilityAccess, so two injections
     * of the same fragment never share a presenter. The user and account come from the user
     * component this instance was created with, so the presenter always sees that user's data.
     */
    MoreNavigationPresenter moreNavigationPresenter() {
      // The twelve arguments are positional and must follow the parameter order of
      // providesMoreNavigationPresenter. The visibility access passed here is built just for this
      // presenter, not shared with other callers.
      return MoreNavigationModule_ProvidesMoreNavigationPresenterFactory.providesMoreNavigationPresenter(moreNavigationModule, userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.requestsRepository(), applicationComponentImpl.providesAccountsRepositoryProvider.get(), userComponentImpl.provideFeatureRouterProvider.get(), moreNavigationVisibilityAccess(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.aPIEnvironment(), applicationComponentImpl.cynoVioAPIEndpoint(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(MoreNavigationFragment fragment) {
      injectMoreNavigationFragment(fragment);
    }

    /**
     * Returns the same instance it received. The public inject ignores that return value.
     */
    private MoreNavigationFragment injectMoreNavigationFragment(MoreNavigationFragment instance) {
      MoreNavigationFragment_MembersInjector.injectPresenter(instance, moreNavigationPresenter());
      return instance;
    }
  }

  /**
   * Child component for the missed-punch dialog. It lives as long as whoever holds it and is bound
   * to a single user component.
   */
  private static final class MissedPunchComponentImpl implements MissedPunchComponent {
    private final MissedPunchComponentImpl missedPunchComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MissedPunchModule missedPunchModule;

    MissedPunchComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, MissedPunchModule missedPunchModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.missedPunchModule = missedPunchModuleParam;
    }

    MissedPunchPresenter missedPunchPresenter() {
      // A fresh presenter is created per call. The repositories and logger are taken from the user
      // component, so they belong to whichever user this component was opened under.
      return MissedPunchModule_ProvidesMissedPunchPresenterFactory.providesMissedPunchPresenter(missedPunchModule, userComponentImpl.user(), userComponentImpl.timesRepository(), userComponentImpl.locationsRepository(), userComponentImpl.positionsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.mercuryLogger(), applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(MissedPunchDialogFragment fragment) {
      injectMissedPunchDialogFragment(fragment);
    }

    /**
     * Only the presenter field is set. A dialog fragment has no base-class members to fill here.
     */
    private MissedPunchDialogFragment injectMissedPunchDialogFragment(
        MissedPunchDialogFragment instance) {
      MissedPunchDialogFragment_MembersInjector.injectPresenter(instance, missedPunchPresenter());
      return instance;
    }
  }

  /**
   * Child component for verifying a login MFA code. It injects an activity, so it also fills the
   * base activity's presenter factory.
   */
  private static final class MfaVerifyLoginCodeComponentImpl implements MfaVerifyLoginCodeComponent {
    private final MfaVerifyLoginCodeComponentImpl mfaVerifyLoginCodeComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaVerifyLoginCodeModule mfaVerifyLoginCodeModule;

    MfaVerifyLoginCodeComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaVerifyLoginCodeModule mfaVerifyLoginCodeModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaVerifyLoginCodeModule = mfaVerifyLoginCodeModuleParam;
    }

    MfaVerifyLoginCodePresenter mfaVerifyLoginCodePresenter() {
      // Login controller, authentication storage and analytics are application-wide. Only the
      // feature router is taken from the user component.
      return MfaVerifyLoginCodeModule_ProvidesMfaVerifyCodeLoginPresenterFactory.providesMfaVerifyCodeLoginPresenter(mfaVerifyLoginCodeModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.providesLoginControllerProvider.get(), applicationComponentImpl.authenticationDataStorage(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(MfaVerifyLoginCodeActivity activity) {
      injectMfaVerifyLoginCodeActivity(activity);
    }

    /**
     * Two members are set, in a fixed order: the base class first, then this activity's presenter.
     */
    private MfaVerifyLoginCodeActivity injectMfaVerifyLoginCodeActivity(
        MfaVerifyLoginCodeActivity instance) {
      // The base class's presenter factory is set before the screen's own presenter, so both
      // fields are filled by the time inject returns. Keep this order when adding members so that
      // superclass members are always assigned first.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaVerifyLoginCodeActivity_MembersInjector.injectPresenter(instance, mfaVerifyLoginCodePresenter());
      return instance;
    }
  }

  /**
   * Child component for the fragment that loads while an MFA code is being verified.
   */
  private static final class MfaVerifyCodeLoadingComponentImpl implements MfaVerifyCodeLoadingComponent {
    private final MfaVerifyCodeLoadingComponentImpl mfaVerifyCodeLoadingComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaVerifyCodeLoadingModule mfaVerifyCodeLoadingModule;

    MfaVerifyCodeLoadingComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaVerifyCodeLoadingModule mfaVerifyCodeLoadingModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaVerifyCodeLoadingModule = mfaVerifyCodeLoadingModuleParam;
    }

    MfaVerifyCodeLoadingPresenter mfaVerifyCodeLoadingPresenter() {
      // Only application-level objects are used here, even though a user component is held.
      return MfaVerifyCodeLoadingModule_ProvidesMfaVerifyCodeLoadingPresenterFactory.providesMfaVerifyCodeLoadingPresenter(mfaVerifyCodeLoadingModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.mfaRepository());
    }

    @Override
    public void inject(MfaVerifyCodeLoadingFragment fragment) {
      injectMfaVerifyCodeLoadingFragment(fragment);
    }

    private MfaVerifyCodeLoadingFragment injectMfaVerifyCodeLoadingFragment(
        MfaVerifyCodeLoadingFragment instance) {
      MfaVerifyCodeLoadingFragment_MembersInjector.injectPresenter(instance, mfaVerifyCodeLoadingPresenter());
      return instance;
    }
  }

  /**
   * Child component for the SMS MFA setup loading fragment.
   */
  private static final class OnboardingIndustriesComponentImpl implements OnboardingIndustriesComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final OnboardingIndustriesModule onboardingIndustriesModule;

    OnboardingIndustriesComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        OnboardingIndustriesModule onboardingIndustriesModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.onboardingIndustriesModule = onboardingIndustriesModuleParam;
    }

    OnboardingIndustriesPresenter onboardingIndustriesPresenter() {
      return OnboardingIndustriesModule_ProvidesOnboardingIndustriesPresenterFactory.providesOnboardingIndustriesPresenter(onboardingIndustriesModule, new IndustryRepository(applicationComponentImpl.industryApi()), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(OnboardingIndustriesFragment target) {
      injectOnboardingIndustriesFragment(target);
    }

    private OnboardingIndustriesFragment injectOnboardingIndustriesFragment(OnboardingIndustriesFragment instance) {
      OnboardingIndustriesFragment_MembersInjector.injectPresenter(instance, onboardingIndustriesPresenter());
      return instance;
    }
  }

  private static final class OnboardingMotivationsComponentImpl implements OnboardingMotivationsComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final OnboardingMotivationsModule onboardingMotivationsModule;

    OnboardingMotivationsComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        OnboardingMotivationsModule onboardingMotivationsModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.onboardingMotivationsModule = onboardingMotivationsModuleParam;
    }

    OnboardingMotivationsPresenter onboardingMotivationsPresenter() {
      return OnboardingMotivationsModule_ProvidesOnboardingMotivationsPresenterFactory.providesOnboardingMotivationsPresenter(onboardingMotivationsModule, new MotivationsRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(OnboardingMotivationsFragment target) {
      injectOnboardingMotivationsFragment(target);
    }

    private OnboardingMotivationsFragment injectOnboardingMotivationsFragment(OnboardingMotivationsFragment instance) {
      OnboardingMotivationsFragment_MembersInjector.injectPresenter(instance, onboardingMotivationsPresenter());
      return instance;
    }
  }

  private static final class OnboardingWorkplaceSizeComponentImpl implements OnboardingWorkplaceSizeComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final OnboardingWorkplaceSizeModule onboardingWorkplaceSizeModule;

    OnboardingWorkplaceSizeComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        OnboardingWorkplaceSizeModule onboardingWorkplaceSizeModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.onboardingWorkplaceSizeModule = onboardingWorkplaceSizeModuleParam;
    }

    OnboardingWorkplaceSizePresenter onboardingWorkplaceSizePresenter() {
      return OnboardingWorkplaceSizeModule_ProvidesWorkplaceSizePresenterFactory.providesWorkplaceSizePresenter(onboardingWorkplaceSizeModule, new WorkplaceSizeRepository((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get()), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(OnboardingWorkplaceSizeFragment target) {
      injectOnboardingWorkplaceSizeFragment(target);
    }

    private OnboardingWorkplaceSizeFragment injectOnboardingWorkplaceSizeFragment(OnboardingWorkplaceSizeFragment instance) {
      OnboardingWorkplaceSizeFragment_MembersInjector.injectPresenter(instance, onboardingWorkplaceSizePresenter());
      return instance;
    }
  }

  private static final class GuidedScheduleAddUserComponentImpl implements GuidedScheduleAddUserComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final GuidedScheduleAddUserModule guidedScheduleAddUserModule;

    GuidedScheduleAddUserComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        GuidedScheduleAddUserModule guidedScheduleAddUserModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.guidedScheduleAddUserModule = guidedScheduleAddUserModuleParam;
    }

    GuidedScheduleAddUserPresenter guidedScheduleAddUserPresenter() {
      return GuidedScheduleAddUserModule_ProvideGuidedScheduleAddUserPresenterFactory.provideGuidedScheduleAddUserPresenter(guidedScheduleAddUserModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(GuidedScheduleAddUserActivity target) {
      injectGuidedScheduleAddUserActivity(target);
    }

    private GuidedScheduleAddUserActivity injectGuidedScheduleAddUserActivity(GuidedScheduleAddUserActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      GuidedScheduleAddUserActivity_MembersInjector.injectPresenter(instance, guidedScheduleAddUserPresenter());
      return instance;
    }
  }

  private static final class GuidedScheduleAddYourTeamComponentImpl implements GuidedScheduleAddYourTeamComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final GuidedScheduleAddYourTeamModule guidedScheduleAddYourTeamModule;

    GuidedScheduleAddYourTeamComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        GuidedScheduleAddYourTeamModule guidedScheduleAddYourTeamModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.guidedScheduleAddYourTeamModule = guidedScheduleAddYourTeamModuleParam;
    }

    GuidedScheduleAddYourTeamPresenter guidedScheduleAddYourTeamPresenter() {
      return GuidedScheduleAddYourTeamModule_ProvidesGuidedScheduleAddYourTeamPresenterFactory.providesGuidedScheduleAddYourTeamPresenter(guidedScheduleAddYourTeamModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(GuidedScheduleAddYourTeamFragment target) {
      injectGuidedScheduleAddYourTeamFragment(target);
    }

    private GuidedScheduleAddYourTeamFragment injectGuidedScheduleAddYourTeamFragment(GuidedScheduleAddYourTeamFragment instance) {
      GuidedScheduleAddYourTeamFragment_MembersInjector.injectPresenter(instance, guidedScheduleAddYourTeamPresenter());
      GuidedScheduleAddYourTeamFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }
  }

  private static final class GuidedScheduleCreateShiftTemplateComponentImpl implements GuidedScheduleCreateShiftTemplateComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final GuidedScheduleCreateShiftTemplateModule guidedScheduleCreateShiftTemplateModule;

    GuidedScheduleCreateShiftTemplateComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        GuidedScheduleCreateShiftTemplateModule guidedScheduleCreateShiftTemplateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.guidedScheduleCreateShiftTemplateModule = guidedScheduleCreateShiftTemplateModuleParam;
    }

    GuidedScheduleCreateShiftTemplatePresenter guidedScheduleCreateShiftTemplatePresenter() {
      return GuidedScheduleCreateShiftTemplateModule_ProvidesGSSCreateShiftTemplatePresenterFactory.providesGSSCreateShiftTemplatePresenter(guidedScheduleCreateShiftTemplateModule, userComponentImpl.shiftTemplatesRepository(), userComponentImpl.positionsRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.account(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(GuidedScheduleCreateShiftTemplateActivity target) {
      injectGuidedScheduleCreateShiftTemplateActivity(target);
    }

    private GuidedScheduleCreateShiftTemplateActivity injectGuidedScheduleCreateShiftTemplateActivity(GuidedScheduleCreateShiftTemplateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      GuidedScheduleCreateShiftTemplateActivity_MembersInjector.injectPresenter(instance, guidedScheduleCreateShiftTemplatePresenter());
      return instance;
    }
  }

  private static final class GuidedSchedulePositionsComponentImpl implements GuidedSchedulePositionsComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final GuidedSchedulePositionsModule guidedSchedulePositionsModule;

    GuidedSchedulePositionsComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        GuidedSchedulePositionsModule guidedSchedulePositionsModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.guidedSchedulePositionsModule = guidedSchedulePositionsModuleParam;
    }

    GuidedSchedulePositionsPresenter guidedSchedulePositionsPresenter() {
      return GuidedSchedulePositionsModule_ProvidesGuidedSchedulePositionsPresenterFactory.providesGuidedSchedulePositionsPresenter(guidedSchedulePositionsModule, userComponentImpl.positionsRepository(), userComponentImpl.account(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(GuidedSchedulePositionsFragment target) {
      injectGuidedSchedulePositionsFragment(target);
    }

    private GuidedSchedulePositionsFragment injectGuidedSchedulePositionsFragment(GuidedSchedulePositionsFragment instance) {
      GuidedSchedulePositionsFragment_MembersInjector.injectPresenter(instance, guidedSchedulePositionsPresenter());
      GuidedSchedulePositionsFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }
  }

  private static final class GuidedScheduleShiftTemplatesComponentImpl implements GuidedScheduleShiftTemplatesComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final GuidedScheduleShiftTemplatesModule guidedScheduleShiftTemplatesModule;

    GuidedScheduleShiftTemplatesComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        GuidedScheduleShiftTemplatesModule guidedScheduleShiftTemplatesModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.guidedScheduleShiftTemplatesModule = guidedScheduleShiftTemplatesModuleParam;
    }

    GuidedScheduleShiftTemplatesPresenter guidedScheduleShiftTemplatesPresenter() {
      return GuidedScheduleShiftTemplatesModule_ProvidesGSSShiftTemplatesPresenterFactory.providesGSSShiftTemplatesPresenter(guidedScheduleShiftTemplatesModule, userComponentImpl.shiftTemplatesRepository(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(GuidedScheduleShiftTemplatesFragment target) {
      injectGuidedScheduleShiftTemplatesFragment(target);
    }

    private GuidedScheduleShiftTemplatesFragment injectGuidedScheduleShiftTemplatesFragment(GuidedScheduleShiftTemplatesFragment instance) {
      GuidedScheduleShiftTemplatesFragment_MembersInjector.injectPresenter(instance, guidedScheduleShiftTemplatesPresenter());
      GuidedScheduleShiftTemplatesFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }
  }

  private static final class GuidedScheduleAutoImportOptionsComponentImpl implements GuidedScheduleAutoImportOptionsComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final GuidedScheduleAutoImportOptionsModule guidedScheduleAutoImportOptionsModule;

    GuidedScheduleAutoImportOptionsComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        GuidedScheduleAutoImportOptionsModule guidedScheduleAutoImportOptionsModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.guidedScheduleAutoImportOptionsModule = guidedScheduleAutoImportOptionsModuleParam;
    }

    GuidedScheduleAutoImportOptionsPresenter guidedScheduleAutoImportOptionsPresenter() {
      return GuidedScheduleAutoImportOptionsModule_ProvidesGuidedScheduleAutoImportOptionsPresenterFactory.providesGuidedScheduleAutoImportOptionsPresenter(guidedScheduleAutoImportOptionsModule, userComponentImpl.autoImportRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(GuidedScheduleAutoImportOptionsActivity target) {
      injectGuidedScheduleAutoImportOptionsActivity(target);
    }

    private GuidedScheduleAutoImportOptionsActivity injectGuidedScheduleAutoImportOptionsActivity(GuidedScheduleAutoImportOptionsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      GuidedScheduleAutoImportOptionsActivity_MembersInjector.injectPresenter(instance, guidedScheduleAutoImportOptionsPresenter());
      GuidedScheduleAutoImportOptionsActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }
  }

  private static final class GuidedScheduleAutoImportReviewDataComponentImpl implements GuidedScheduleAutoImportReviewDataComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final GuidedScheduleAutoImportReviewDataModule guidedScheduleAutoImportReviewDataModule;

    GuidedScheduleAutoImportReviewDataComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        GuidedScheduleAutoImportReviewDataModule guidedScheduleAutoImportReviewDataModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.guidedScheduleAutoImportReviewDataModule = guidedScheduleAutoImportReviewDataModuleParam;
    }

    GuidedScheduleAutoImportReviewDataPresenter guidedScheduleAutoImportReviewDataPresenter() {
      return GuidedScheduleAutoImportReviewDataModule_ProvidesGuidedScheduleAutoImportReviewDataPresenterFactory.providesGuidedScheduleAutoImportReviewDataPresenter(guidedScheduleAutoImportReviewDataModule, userComponentImpl.autoImportRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(GuidedScheduleAutoImportReviewDataActivity target) {
      injectGuidedScheduleAutoImportReviewDataActivity(target);
    }

    private GuidedScheduleAutoImportReviewDataActivity injectGuidedScheduleAutoImportReviewDataActivity(GuidedScheduleAutoImportReviewDataActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      GuidedScheduleAutoImportReviewDataActivity_MembersInjector.injectPresenter(instance, guidedScheduleAutoImportReviewDataPresenter());
      GuidedScheduleAutoImportReviewDataActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }
  }

  private static final class CheckPlacePickerComponentImpl implements CheckPlacePickerComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final CheckPlacePickerModule checkPlacePickerModule;

    CheckPlacePickerComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        CheckPlacePickerModule checkPlacePickerModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.checkPlacePickerModule = checkPlacePickerModuleParam;
    }

    CheckPlacePickerPresenter checkPlacePickerPresenter() {
      return CheckPlacePickerModule_ProvidesCheckPlacePickerPresenterFactory.providesCheckPlacePickerPresenter(checkPlacePickerModule, applicationComponentImpl.aPIEnvironment(), (PlaceProvider) applicationComponentImpl.providesPlaceProvider.get(), (LocationProvider) applicationComponentImpl.providesLocationProvider.get(), userComponentImpl.paystubRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(CheckPlacePickerFragment target) {
      injectCheckPlacePickerFragment(target);
    }

    private CheckPlacePickerFragment injectCheckPlacePickerFragment(CheckPlacePickerFragment instance) {
      CheckPlacePickerFragment_MembersInjector.injectPresenter(instance, checkPlacePickerPresenter());
      return instance;
    }
  }

  private static final class AvailabilityDashItemComponentImpl implements AvailabilityDashItemComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AvailabilityDashItemModule availabilityDashItemModule;

    AvailabilityDashItemComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
        AvailabilityDashItemModule availabilityDashItemModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.availabilityDashItemModule = availabilityDashItemModuleParam;
    }

    AvailabilityDashItemPresenter availabilityDashItemPresenter() {
      return AvailabilityDashItemModule_ProvidesPresenterFactory.providesPresenter(availabilityDashItemModule, userComponentImpl.availabilityRepository(), userComponentImpl.user(), userComponentImpl.account(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(AvailabilityDashItem target) {
      injectAvailabilityDashItem(target);
    }

    private AvailabilityDashItem injectAvailabilityDashItem(AvailabilityDashItem instance) {
      AvailabilityDashItem_MembersInjector.injectPresenter(instance, availabilityDashItemPresenter());
      AvailabilityDashItem_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }
  }


  private static final class MfaSmsSetupLoadingComponentImpl implements MfaSmsSetupLoadingComponent {
    private final MfaSmsSetupLoadingComponentImpl mfaSmsSetupLoadingComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaSmsSetupLoadingModule mfaSmsSetupLoadingModule;

    MfaSmsSetupLoadingComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaSmsSetupLoadingModule mfaSmsSetupLoadingModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaSmsSetupLoadingModule = mfaSmsSetupLoadingModuleParam;
    }

    MfaSmsSetupLoadingPresenter mfaSmsSetupLoadingPresenter() {
      // The reCAPTCHA client comes from an application-level provider. Whether each get() returns
      // a shared instance depends on that provider's scope, not on this class.
      return MfaSmsSetupLoadingModule_ProvideMfaSmsSetupLoadingPresenterFactory.provideMfaSmsSetupLoadingPresenter(mfaSmsSetupLoadingModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.recaptchaClientProvider.get(), applicationComponentImpl.mfaRepository(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(MfaSmsSetupLoadingFragment fragment) {
      injectMfaSmsSetupLoadingFragment(fragment);
    }

    private MfaSmsSetupLoadingFragment injectMfaSmsSetupLoadingFragment(
        MfaSmsSetupLoadingFragment instance) {
      MfaSmsSetupLoadingFragment_MembersInjector.injectPresenter(instance, mfaSmsSetupLoadingPresenter());
      return instance;
    }
  }

  /**
   * Child component for the MFA configuration activity.
   */
  private static final class MfaConfigurationComponentImpl implements MfaConfigurationComponent {
    private final MfaConfigurationComponentImpl mfaConfigurationComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaConfigurationModule mfaConfigurationModule;

    MfaConfigurationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaConfigurationModule mfaConfigurationModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaConfigurationModule = mfaConfigurationModuleParam;
    }

    MfaConfigurationPresenter mfaConfigurationPresenter() {
      // Like the code-loading presenter, this one draws only on application-level objects: the
      // coroutine context and the MFA repository.
      return MfaConfigurationModule_ProvidesMfaConfigurationPresenterFactory.providesMfaConfigurationPresenter(mfaConfigurationModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.mfaRepository());
    }

    @Override
    public void inject(MfaConfigurationActivity activity) {
      injectMfaConfigurationActivity(activity);
    }

    /**
     * The base-class presenter factory is set before this activity's presenter, the same order
     * used for every activity here.
     */
    private MfaConfigurationActivity injectMfaConfigurationActivity(
        MfaConfigurationActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaConfigurationActivity_MembersInjector.injectPresenter(instance, mfaConfigurationPresenter());
      return instance;
    }
  }

  /**
   * Child component for setting up an authenticator-app MFA.
   */
  private static final class MfaAuthenticatorSetupComponentImpl implements MfaAuthenticatorSetupComponent {
    private final MfaAuthenticatorSetupComponentImpl mfaAuthenticatorSetupComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaAuthenticatorSetupModule mfaAuthenticatorSetupModule;

    MfaAuthenticatorSetupComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaAuthenticatorSetupModule mfaAuthenticatorSetupModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaAuthenticatorSetupModule = mfaAuthenticatorSetupModuleParam;
    }

    MfaAuthenticatorSetupPresenter mfaAuthenticatorSetupPresenter() {
      // The argument order differs from the SMS setup presenter (repository first, coroutine
      // context third). Each call must follow its own factory's signature.
      return MfaAuthenticatorSetupModule_ProvidesMfaAuthenticatorSetupPresenterFactory.providesMfaAuthenticatorSetupPresenter(mfaAuthenticatorSetupModule, applicationComponentImpl.mfaRepository(), applicationComponentImpl.recaptchaClientProvider.get(), applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(MfaAuthenticatorSetupFragment fragment) {
      injectMfaAuthenticatorSetupFragment(fragment);
    }

    private MfaAuthenticatorSetupFragment injectMfaAuthenticatorSetupFragment(
        MfaAuthenticatorSetupFragment instance) {
      MfaAuthenticatorSetupFragment_MembersInjector.injectPresenter(instance, mfaAuthenticatorSetupPresenter());
      return instance;
    }
  }

  /**
   * Child component for the login activity. It still takes a user component, and the feature
   * router is read from it.
   */
  private static final class LoginComponentImpl implements LoginComponent {
    private final LoginComponentImpl loginComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final LoginModule loginModule;

    LoginComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, LoginModule loginModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.loginModule = loginModuleParam;
    }

    LoginPresenter loginPresenter() {
      // The Google sign-in client and app preferences are application-level. Each call creates a
      // new LoginPresenter.
      return LoginModule_ProvidesLoginPresenterFactory.providesLoginPresenter(loginModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.providesLoginControllerProvider.get(), applicationComponentImpl.authenticationDataStorage(), applicationComponentImpl.providesGoogleSignInClientProvider.get(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The base presenter factory must be set before the login presenter is assigned, the same
      // order as the other activity injectors. A LoginActivity injected by any other path than
      // this method would be left without either field.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }
  }

  /**
   * Child component for the clock-in activity and fragment. Both are built from the same
   * ClockInModule.
   */
  /**
   * Only the application parent is held here, so the clock-in injectors can take nothing from the
   * user component directly.
   */
  private static final class LegacyClockInComponentImpl implements LegacyClockInComponent {
    private final LegacyClockInComponentImpl legacyClockInComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ClockInModule clockInModule;

    LegacyClockInComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ClockInModule clockInModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.clockInModule = clockInModuleParam;
    }

    /**
     * Builds a new clock-in presenter per call. The punch state, account, user and logger come
     * from the bound user component.
     */
    ClockInPresenter clockInPresenter() {
      // The factory takes its arguments by position. Several of them come from the same component,
      // so a reorder that still compiles can pass a value to the wrong parameter. Keep this list
      // in the exact order of providesPresenter's parameters.
      return ClockInModule_ProvidesPresenterFactory.providesPresenter(clockInModule, userComponentImpl.punchStateRepository(), applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.account(), userComponentImpl.user(), applicationComponentImpl.providesLocationProvider.get(), userComponentImpl.mercuryLogger(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The activity and the fragment have separate entry points, but both are backed by this one
     * component.
     */
    @Override
    public void inject(ClockInActivity activity) {
      injectClockInActivity(activity);
    }

    @Override
    public void inject(ClockInFragment fragment) {
      injectClockInFragment(fragment);
    }

    /**
     * Holds the component implementations. Each one keeps references to the parent components it draws
     * dependencies from and injects fields into activities and fragments. The Android framework
     * creates those objects itself, so Dagger fills their fields after construction rather than
     * through constructors.
     */
    /**
     * The base-class presenter factory is set before the screen's own presenter. The same order is
     * kept in every activity injector of this file.
     */
    private ClockInActivity injectClockInActivity(ClockInActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ClockInActivity_MembersInjector.injectPresenter(instance, clockInPresenter());
      return instance;
    }

    /**
     * Fragments get no base presenter factory; only activity injectors call
     * BaseAppCompatActivity_MembersInjector. Each clockInPresenter() call here is separate from
     * the one made for the activity.
     */
    private ClockInFragment injectClockInFragment(ClockInFragment instance) {
      ClockInFragment_MembersInjector.injectPresenter(instance, clockInPresenter());
      return instance;
    }
  }

  /**
   * The module is passed in per instance, so two item-picker components can be built with
   * different modules. Repositories come from the user component, and the application and
   * coroutine context come from the application component.
   */
  private static final class ItemPickerComponentImpl implements ItemPickerComponent {
    private final ItemPickerModule itemPickerModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ItemPickerComponentImpl itemPickerComponentImpl = this;

    ItemPickerComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ItemPickerModule itemPickerModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.itemPickerModule = itemPickerModuleParam;
    }

    /**
     * The module factory is called again on every call; nothing is cached in this class. An
     * activity and a fragment injected through the same component instance each trigger their own
     * call. The arguments are positional and must stay in the factory's parameter order. The casts
     * narrow each provider's get() result to the parameter type.
     */
    ItemPickerPresenter itemPickerPresenter() {
      return ItemPickerModule_ProvideItemPickerPresenterFactory.provideItemPickerPresenter(itemPickerModule, userComponentImpl.positionsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.locationAddressItemPickerRepository(), userComponentImpl.requestsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.tagsRepository(), userComponentImpl.shiftTemplatesRepository(), userComponentImpl.shiftTaskListItemPickerRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), ProposedPositionRepository_Factory.newInstance(userComponentImpl.autoImportRepository()));
    }

    @Override
    public void inject(ItemPickerActivity activity) {
      // The injected instance returned by the helper is dropped; callers of inject rely only on
      // the side effect on the passed object.
      injectItemPickerActivity(activity);
    }

    @Override
    public void inject(ItemPickerBottomSheetFragment fragment) {
      injectItemPickerBottomSheetFragment(fragment);
    }

    /**
     * The presenter factory from the application component goes in first, then the item-picker
     * presenter.
     */
    private ItemPickerActivity injectItemPickerActivity(ItemPickerActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ItemPickerActivity_MembersInjector.injectPresenter(instance, itemPickerPresenter());
      return instance;
    }

    /**
     * The bottom sheet gets only its presenter; it has no base presenter factory field set here.
     */
    private ItemPickerBottomSheetFragment injectItemPickerBottomSheetFragment(ItemPickerBottomSheetFragment instance) {
      ItemPickerBottomSheetFragment_MembersInjector.injectPresenter(instance, itemPickerPresenter());
      return instance;
    }
  }

  /**
   * The user component is held, but the invite-others presenter below draws only on
   * application-level providers.
   */
  private static final class InviteOthersComponentImpl implements InviteOthersComponent {
    private final InviteOthersModule inviteOthersModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final InviteOthersComponentImpl inviteOthersComponentImpl = this;

    InviteOthersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, InviteOthersModule inviteOthersModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.inviteOthersModule = inviteOthersModuleParam;
    }

    /**
     * A fresh factory call is made for every injection. The users repository, analytics dispatcher
     * and coroutine context all come from the application component.
     */
    InviteOthersPresenter inviteOthersPresenter() {
      return InviteOthersModule_ProvidesInviteOthersPresenterFactory.providesInviteOthersPresenter(inviteOthersModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(InviteOthersActivity activity) {
      injectInviteOthersActivity(activity);
    }

    private InviteOthersActivity injectInviteOthersActivity(InviteOthersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      InviteOthersActivity_MembersInjector.injectPresenter(instance, inviteOthersPresenter());
      return instance;
    }
  }

  private static final class ImportFromContactsComponentImpl implements ImportFromContactsComponent {
    private final ImportFromContactsModule importFromContactsModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ImportFromContactsComponentImpl importFromContactsComponentImpl = this;

    ImportFromContactsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ImportFromContactsModule importFromContactsModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.importFromContactsModule = importFromContactsModuleParam;
    }

    /**
     * Only the contacts repository comes from the user component; the rest of the arguments come
     * from the application component.
     */
    ImportFromContactsPresenter importFromContactsPresenter() {
      return ImportFromContactsModule_ProvidesImportFromContactsPresenterFactory.providesImportFromContactsPresenter(importFromContactsModule, userComponentImpl.contactsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(ImportFromContactsActivity activity) {
      injectImportFromContactsActivity(activity);
    }

    private ImportFromContactsActivity injectImportFromContactsActivity(
        ImportFromContactsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ImportFromContactsActivity_MembersInjector.injectPresenter(instance, importFromContactsPresenter());
      return instance;
    }
  }

  /**
   * Hours-and-pay injection targets a fragment only, so no base presenter factory is set.
   */
  private static final class HoursAndPayComponentImpl implements HoursAndPayComponent {
    private final HoursAndPayModule hoursAndPayModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final HoursAndPayComponentImpl hoursAndPayComponentImpl = this;

    HoursAndPayComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, HoursAndPayModule hoursAndPayModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.hoursAndPayModule = hoursAndPayModuleParam;
    }

    /**
     * Eleven positional arguments mix user-level values with application-level ones. Reordering
     * them breaks the match with the factory's parameter list.
     */
    HoursAndPayPresenter hoursAndPayPresenter() {
      return HoursAndPayModule_ProvidesHoursAndPayPresenterFactory.providesHoursAndPayPresenter(hoursAndPayModule, userComponentImpl.account(), userComponentImpl.user(), userComponentImpl.workalyticsRepository(), userComponentImpl.paystubRepository(), userComponentImpl.clairUserRepository(), userComponentImpl.payrollRepository(), userComponentImpl.clairEnablementStrategy(), applicationComponentImpl.workChatPreferences(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(HoursAndPayFragment fragment) {
      injectHoursAndPayFragment(fragment);
    }

    private HoursAndPayFragment injectHoursAndPayFragment(HoursAndPayFragment instance) {
      HoursAndPayFragment_MembersInjector.injectPresenter(instance, hoursAndPayPresenter());
      return instance;
    }
  }

  private static final class HomeNavigationActivityComponentImpl implements HomeNavigationActivityComponent {
    private final HomeNavigationActivityModule homeNavigationActivityModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final HomeNavigationActivityComponentImpl homeNavigationActivityComponentImpl = this;

    HomeNavigationActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        HomeNavigationActivityModule homeNavigationActivityModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.homeNavigationActivityModule = homeNavigationActivityModuleParam;
    }

    /**
     * Fourteen positional arguments, drawn from both parents. Several of them, such as
     * preferences, feature router and analytics dispatcher, are fetched again in
     * injectHomeNavigationActivity. Whether both fetches yield one object depends on how those
     * providers are scoped, not on this method.
     */
    HomeNavigationPresenter homeNavigationPresenter() {
      return HomeNavigationActivityModule_ProvidesHomeNavigationPresenterFactory.providesHomeNavigationPresenter(homeNavigationActivityModule, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.analyticsLogger(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), userComponentImpl.account(), applicationComponentImpl.aPIEnvironment(), userComponentImpl.requestsRepository(), (UnreadCountRepository) userComponentImpl.unreadCountRepositoryProvider.get(), (NetworkStatusRepository) applicationComponentImpl.networkStatusRepositoryProvider.get(), userComponentImpl.ldClient(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The workchat presenter is built from the cache manager and account of the user component. It
     * is created independently of homeNavigationPresenter.
     */
    WorkchatActivityPresenter workchatActivityPresenter() {
      return HomeNavigationActivityModule_ProvidesWorkchatActivityPresenterFactory.providesWorkchatActivityPresenter(homeNavigationActivityModule, (WorkChatCacheManager) userComponentImpl.providesWorkChatCacheManagerProvider.get(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(HomeNavigationActivity activity) {
      injectHomeNavigationActivity(activity);
    }

    /**
     * Fields are set one at a time in this order. Each provider's get() is called at the point of
     * its own field, separate from the calls made while building the presenters. Both presenters
     * are created during this method, after the preceding fields are assigned. They take their
     * dependencies from the providers, not from the activity's fields.
     */
    private HomeNavigationActivity injectHomeNavigationActivity(HomeNavigationActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      HomeNavigationActivity_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      HomeNavigationActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      HomeNavigationActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      // User and account come from the user component, so this activity can only be injected once
      // a user component exists.
      HomeNavigationActivity_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      HomeNavigationActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
      HomeNavigationActivity_MembersInjector.injectAccountsRepository(instance, (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get());
      HomeNavigationActivity_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      HomeNavigationActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      HomeNavigationActivity_MembersInjector.injectAnnouncementDisplayManager(instance, applicationComponentImpl.announcementDisplayManager());
      // A new home-navigation presenter is made on every injection.
      HomeNavigationActivity_MembersInjector.injectPresenter(instance, homeNavigationPresenter());
      HomeNavigationActivity_MembersInjector.injectChatNotificationManager(instance, (ChatNotificationManager) userComponentImpl.chatNotificationManagerProvider.get());
      // A new workchat presenter is made on every injection, separate from the one above.
      HomeNavigationActivity_MembersInjector.injectWorkchatPresenter(instance, workchatActivityPresenter());
      // The conversations-manager provider supplies the WorkChatLifecycleOwner field, so the cast
      // narrows its result to that type.
      HomeNavigationActivity_MembersInjector.injectWorkChatLifecycleOwner(instance, (WorkChatLifecycleOwner) userComponentImpl.providesWorkChatConversationsManagerProvider.get());
      return instance;
    }
  }

  /**
   * The user component is held, but the forgot-password presenter below uses only
   * application-level dependencies.
   */
  private static final class ForgotPasswordComponentImpl implements ForgotPasswordComponent {
    private final ForgotPasswordModule forgotPasswordModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ForgotPasswordComponentImpl forgotPasswordComponentImpl = this;

    ForgotPasswordComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ForgotPasswordModule forgotPasswordModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.forgotPasswordModule = forgotPasswordModuleParam;
    }

    /**
     * Argument order here is coroutine context, login API, then application; it must match the
     * factory's parameter order.
     */
    ForgotPasswordPresenter forgotPasswordPresenter() {
      return ForgotPasswordModule_ProvidesForgotPasswordPresenterFactory.providesForgotPasswordPresenter(forgotPasswordModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.loginApi(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      ForgotPasswordFragment_MembersInjector.injectPresenter(instance, forgotPasswordPresenter());
      return instance;
    }
  }

  /**
   * The invite lookup is built from the invitation API, analytics dispatcher and coroutine
   * context, all from the application component.
   */
  private static final class FindInviteComponentImpl implements FindInviteComponent {
    private final FindInviteModule findInviteModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final FindInviteComponentImpl findInviteComponentImpl = this;

    FindInviteComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, FindInviteModule findInviteModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.findInviteModule = findInviteModuleParam;
    }

    FindInvitePresenter findInvitePresenter() {
      return FindInviteModule_ProvidesFindInvitePresenterFactory.providesFindInvitePresenter(findInviteModule, applicationComponentImpl.invitationApi(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(FindInviteActivity findInviteActivity) {
      injectFindInviteActivity(findInviteActivity);
    }

    /**
     * As with the other activities, the base presenter factory is set before the screen presenter.
     */
    private FindInviteActivity injectFindInviteActivity(FindInviteActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      FindInviteActivity_MembersInjector.injectPresenter(instance, findInvitePresenter());
      return instance;
    }
  }

  /**
   * Injects the feedback form dialog. Unlike the other components here, it keeps no reference to
   * itself.
   */
  private static final class FeedbackFormComponentImpl implements FeedbackFormComponent {
    private final FeedbackFormModule feedbackFormModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final FeedbackFormComponentImpl feedbackFormComponentImpl = this;

    FeedbackFormComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, FeedbackFormModule feedbackFormModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.feedbackFormModule = feedbackFormModule;
    }

    @Override
    public void inject(FeedbackFormDialogFragment fragment) {
      injectFeedbackFormDialogFragment(fragment);
    }

    FeedbackFormPresenter feedbackFormPresenter() {
      // A new scheduler provider is made for each presenter rather than taken from a provider. Two
      // dialogs therefore never share one.
      return FeedbackFormModule_ProvidesFeedbackFormPresenterFactory.providesFeedbackFormPresenter(feedbackFormModule, userComponentImpl.feedbackRepository(), new SchedulerProviderV2(), userComponentImpl.mercuryLogger(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), userComponentImpl.user());
    }

    /**
     * Only the presenter is set here. The dialog gets analytics and user through the presenter,
     * not as fields of its own.
     */
    private FeedbackFormDialogFragment injectFeedbackFormDialogFragment(
        FeedbackFormDialogFragment instance) {
      FeedbackFormDialogFragment_MembersInjector.injectPresenter(instance, feedbackFormPresenter());
      return instance;
    }
  }

  /**
   * Holds the scoped component classes that inject employee, attendance and feedback screens. Each
   * one reads app-wide objects from the application component and session objects from the user
   * component it was built with.
   */
  /**
   * Injects the employee picker screen and its two list fragments. All three read user-scoped data
   * through the same user component, so they reflect one session.
   */
  private static final class EmployeePickerComponentImpl implements EmployeePickerComponent {
    private final EmployeePickerModule employeePickerModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeePickerComponentImpl employeePickerComponentImpl = this;

    /**
     * The module is kept so that every presenter and view model below is built from the same
     * module instance. A null module would only fail when a provider method is first called, not
     * here.
     */
    EmployeePickerComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, EmployeePickerModule employeePickerModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeePickerModule = employeePickerModule;
    }

    @Override
    public void inject(EmployeePickerActivity activity) {
      injectEmployeePickerActivity(activity);
    }

    @Override
    public void inject(AllEmployeePickerListFragment fragment) {
      injectAllEmployeePickerListFragment(fragment);
    }

    @Override
    public void inject(QualifiedEmployeePickerListFragment fragment) {
      injectQualifiedEmployeePickerListFragment(fragment);
    }

    /**
     * Builds the presenter for the all-employees list. This class keeps no copy, so each call
     * makes a new presenter, and each injected fragment gets its own.
     */
    EmployeePickerListPresenter namedEmployeePickerListPresenter() {
      // Arguments are passed by position. The analytics dispatcher and the flag callback come in
      // the opposite order from the qualified variant below, so each order must match the
      // parameter list of its own provider method.
      return EmployeePickerModule_ProvidesAllPresenterFactory.providesAllPresenter(employeePickerModule, EmployeePickerModule_ProvidesActivityVMFactory.providesActivityVM(employeePickerModule), userComponentImpl.employeeRepository(), userComponentImpl.availabilityRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.function2OfFlagAndStringAndUnit(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    /**
     * Builds the presenter for the qualified-employees list. Its type is the same as the
     * all-employees presenter, so only the provider method chosen here tells the two apart.
     */
    EmployeePickerListPresenter namedEmployeePickerListPresenter2() {
      return EmployeePickerModule_ProvidesQualifiedPresenterFactory.providesQualifiedPresenter(employeePickerModule, EmployeePickerModule_ProvidesActivityVMFactory.providesActivityVM(employeePickerModule), userComponentImpl.employeeRepository(), userComponentImpl.availabilityRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), userComponentImpl.function2OfFlagAndStringAndUnit());
    }

    /**
     * Sets the base class presenter factory before the activity's own fields, so base members are
     * in place before subclass members.
     */
    private EmployeePickerActivity injectEmployeePickerActivity(EmployeePickerActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // The activity and both list presenters each call the module for the view model separately.
      // Any sharing of one view model across them has to come from the module, because nothing
      // here keeps the result.
      EmployeePickerActivity_MembersInjector.injectViewModel(instance, EmployeePickerModule_ProvidesActivityVMFactory.providesActivityVM(employeePickerModule));
      EmployeePickerActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * Gets the all-employees presenter. Injecting the qualified one here would show the wrong
     * list, since both presenters have the same type.
     */
    private AllEmployeePickerListFragment injectAllEmployeePickerListFragment(
        AllEmployeePickerListFragment instance) {
      AllEmployeePickerListFragment_MembersInjector.injectAllPresenter(instance, namedEmployeePickerListPresenter());
      return instance;
    }

    private QualifiedEmployeePickerListFragment injectQualifiedEmployeePickerListFragment(
        QualifiedEmployeePickerListFragment instance) {
      QualifiedEmployeePickerListFragment_MembersInjector.injectQualifiedPresenter(instance, namedEmployeePickerListPresenter2());
      return instance;
    }
  }

  /**
   * Injects the employee list activity and fragment. Each one gets its own presenter from the same
   * module.
   */
  private static final class EmployeeListComponentImpl implements EmployeeListComponent {
    private final EmployeeListModule employeeListModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeeListComponentImpl employeeListComponentImpl = this;

    EmployeeListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, EmployeeListModule employeeListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeeListModule = employeeListModule;
    }

    @Override
    public void inject(EmployeeListActivity activity) {
      injectEmployeeListActivity(activity);
    }

    @Override
    public void inject(EmployeeListFragment fragment) {
      injectEmployeeListFragment(fragment);
    }

    EmployeeListActivityPresenter employeeListActivityPresenter() {
      return EmployeeListModule_ProvidesEmployeeListActivityPresenterFactory.providesEmployeeListActivityPresenter(employeeListModule, userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    EmployeeListFragmentPresenter employeeListFragmentPresenter() {
      // The users repository comes from the application component, while positions, account and
      // user come from the session. A list built here mixes app-wide and per-session sources.
      return EmployeeListModule_ProvidesEmployeeListFragmentPresenterFactory.providesEmployeeListFragmentPresenter(employeeListModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.positionsRepository(), userComponentImpl.account(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Only the activity gets the base presenter factory. The fragment has no such member and skips
     * that step.
     */
    private EmployeeListActivity injectEmployeeListActivity(EmployeeListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      EmployeeListActivity_MembersInjector.injectPresenter(instance, employeeListActivityPresenter());
      return instance;
    }

    private EmployeeListFragment injectEmployeeListFragment(EmployeeListFragment instance) {
      EmployeeListFragment_MembersInjector.injectPresenter(instance, employeeListFragmentPresenter());
      // The fragment reads preferences from the same application provider that the activity
      // presenter uses. Both therefore see the same preference source.
      EmployeeListFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Injects the editable employee detail fragment. Every call to inject makes a new presenter, so
   * state does not carry over between fragment instances.
   */
  private static final class EmployeeDetailEditableComponentImpl implements EmployeeDetailEditableComponent {
    private final EmployeeDetailEditableModule employeeDetailEditableModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeeDetailEditableComponentImpl employeeDetailEditableComponentImpl = this;

    EmployeeDetailEditableComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        EmployeeDetailEditableModule employeeDetailEditableModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeeDetailEditableModule = employeeDetailEditableModule;
    }

    @Override
    public void inject(EmployeeDetailEditableFragment fragment) {
      injectEmployeeDetailEditableFragment(fragment);
    }

    /**
     * Eleven dependencies are passed by position. Adding or reordering one in the module needs the
     * same change here.
     */
    EmployeeDetailEditablePresenter employeeDetailEditablePresenter() {
      return EmployeeDetailEditableModule_ProvidesEmployeeDetailEditablePresenterFactory.providesEmployeeDetailEditablePresenter(employeeDetailEditableModule, userComponentImpl.user(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.positionsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.integrationsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private EmployeeDetailEditableFragment injectEmployeeDetailEditableFragment(
        EmployeeDetailEditableFragment instance) {
      EmployeeDetailEditableFragment_MembersInjector.injectPresenter(instance, employeeDetailEditablePresenter());
      return instance;
    }
  }

  /**
   * Injects the read-only employee detail fragment. Its dependencies overlap the editable
   * screen's, but this one adds shifts and leaves out analytics.
   */
  private static final class EmployeeDetailComponentImpl implements EmployeeDetailComponent {
    private final EmployeeDetailModule employeeDetailModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeeDetailComponentImpl employeeDetailComponentImpl = this;

    EmployeeDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, EmployeeDetailModule employeeDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeeDetailModule = employeeDetailModule;
    }

    @Override
    public void inject(EmployeeDetailFragment fragment) {
      injectEmployeeDetailFragment(fragment);
    }

    EmployeeDetailPresenter employeeDetailPresenter() {
      return EmployeeDetailModule_ProvidesEmployeeDetailPresenterFactory.providesEmployeeDetailPresenter(employeeDetailModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.positionsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.shiftsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.integrationsRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private EmployeeDetailFragment injectEmployeeDetailFragment(EmployeeDetailFragment instance) {
      EmployeeDetailFragment_MembersInjector.injectPresenter(instance, employeeDetailPresenter());
      return instance;
    }
  }

  /**
   * Injects the employee activity list fragment, which needs the punch, shift, break, time and
   * absence repositories of the current session.
   */
  private static final class EmployeeActivityListComponentImpl implements EmployeeActivityListComponent {
    private final EmployeeActivityListModule employeeActivityListModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeeActivityListComponentImpl employeeActivityListComponentImpl = this;

    EmployeeActivityListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        EmployeeActivityListModule employeeActivityListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeeActivityListModule = employeeActivityListModule;
    }

    @Override
    public void inject(EmployeeActivityListFragment fragment) {
      injectEmployeeActivityListFragment(fragment);
    }

    EmployeeActivityListPresenter employeeActivityListPresenter() {
      return EmployeeActivityListModule_ProvidesPresenterFactory.providesPresenter(employeeActivityListModule, userComponentImpl.punchStateRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.timesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.locationsRepository(), userComponentImpl.absencesRepository(), userComponentImpl.account(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private EmployeeActivityListFragment injectEmployeeActivityListFragment(
        EmployeeActivityListFragment instance) {
      EmployeeActivityListFragment_MembersInjector.injectPresenter(instance, employeeActivityListPresenter());
      // The fragment gets the feature router from the same session provider as its presenter, so
      // both check the same feature set.
      EmployeeActivityListFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }
  }

  /**
   * Injects the timesheet entry history screen.
   */
  private static final class EntryHistoryComponentImpl implements EntryHistoryComponent {
    private final EntryHistoryModule entryHistoryModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EntryHistoryComponentImpl entryHistoryComponentImpl = this;

    EntryHistoryComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, EntryHistoryModule entryHistoryModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.entryHistoryModule = entryHistoryModule;
    }

    @Override
    public void inject(EntryHistoryActivity activity) {
      injectEntryHistoryActivity(activity);
    }

    /**
     * Passes fifteen dependencies. Most are session repositories, and only users and preferences
     * come from the application component.
     */
    EntryHistoryActivityPresenter entryHistoryActivityPresenter() {
      return EntryHistoryModule_ProvidesPresenterFactory.providesPresenter(entryHistoryModule, userComponentImpl.locationsRepository(), userComponentImpl.payrollRepository(), userComponentImpl.positionsRepository(), userComponentImpl.punchesRepository(), userComponentImpl.requestsRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.timesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Sets the base presenter factory first, then the screen's presenter, then account and user.
     * The account and user come from the same user component as the presenter's, so the activity
     * and presenter agree on whose history is shown.
     */
    private EntryHistoryActivity injectEntryHistoryActivity(EntryHistoryActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      EntryHistoryActivity_MembersInjector.injectPresenter(instance, entryHistoryActivityPresenter());
      EntryHistoryActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
      EntryHistoryActivity_MembersInjector.injectUser(instance, userComponentImpl.user());
      return instance;
    }
  }

    /**
     * Holds the per-screen component implementations, each built on top of an application component
     * and a user component.
     */
    /**
     * Keeps its parent components and module, but declares no inject or presenter methods, so it
     * supplies nothing to a screen by itself.
     */
    private static final class ClockinButtonComponentImpl implements ClockinButtonComponent {
        private final ClockinButtonComponentImpl clockinButtonComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final ClockinButtonModule clockinButtonModule;

        ClockinButtonComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, ClockinButtonModule clockinButtonModule) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.clockinButtonModule = clockinButtonModule;
        }

    /**
     * A fresh presenter is created per inject call, so every ClockinButton instance gets its own
     * presenter.
     */
    ClockinButtonPresenter clockinButtonPresenter() {
      return ClockinButtonModule_ProvidesPresenterFactory.providesPresenter(
          clockinButtonModule,
          userComponentImpl.punchStateRepository(),
          userComponentImpl.shiftBreaksRepository(),
          userComponentImpl.shiftsRepository(),
          userComponentImpl.user(),
          userComponentImpl.provideFeatureRouterProvider.get(),
          userComponentImpl.account(),
          userComponentImpl.mercuryLogger(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockinButton app) {
      injectClockinButton(app);
    }

    private ClockinButton injectClockinButton(ClockinButton instance) {
      ClockinButton_MembersInjector.injectPresenter(instance, clockinButtonPresenter());
      return instance;
    }
    }

    /**
     * Wires the request conversations screen. Per-user values such as the user, account and
     * repositories come from the user component; app-wide preferences come from the application
     * component.
     */
    private static final class ConversationsComponentImpl implements ConversationsComponent {
        private final ConversationsComponentImpl conversationsComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final ConversationsModule conversationsModule;

        ConversationsComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, ConversationsModule conversationsModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.conversationsModule = conversationsModuleParam;
        }

        /**
         * Each call goes back to the module's provider method, and nothing here caches the result.
         * Calling this twice for one activity asks the module for two presenters.
         */
        ConversationsPresenter conversationsPresenter() {
            // The cast fixes the type of what the provider returns. If that provider were bound to
            // some other type, this would throw ClassCastException while the activity is being
            // injected.
            return ConversationsModule_ProvidesConversationsPresenterFactory.providesConversationsPresenter(conversationsModule, userComponentImpl.requestsRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
        }

        @Override
        public void inject(RequestConversationsActivity activity) {
            injectRequestConversationsActivity(activity);
        }

        /**
         * The base activity's presenter factory is set before the screen's own members. All fields
         * are filled before the instance is returned, so the activity must not read them before
         * inject() returns.
         */
        private RequestConversationsActivity injectRequestConversationsActivity(RequestConversationsActivity instance) {
            BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
            RequestConversationsActivity_MembersInjector.injectPresenter(instance, conversationsPresenter());
            RequestConversationsActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
            return instance;
        }
    }

    /**
     * Wires the time-off request create/update screen from per-user repositories plus the shared
     * coroutine context provider.
     */
    private static final class CreateRequestComponentImpl implements CreateRequestComponent {
        private final CreateRequestComponentImpl createRequestComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final CreateRequestModule createRequestModule;

        CreateRequestComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, CreateRequestModule createRequestModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.createRequestModule = createRequestModuleParam;
        }

        /**
         * Needs both the requests and time-off balances repositories from the same user component,
         * so the presenter's requests and balances belong to one signed-in user.
         */
        CreateUpdateTimeOffRequestPresenter createUpdateTimeOffRequestPresenter() {
            return CreateRequestModule_ProvidePresenterFactory.providePresenter(createRequestModule, userComponentImpl.requestsRepository(), userComponentImpl.timeOffBalancesRepository(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
        }

        @Override
        public void inject(CreateUpdateTimeOffRequestActivity activity) {
            injectCreateUpdateTimeOffRequestActivity(activity);
        }

        /**
         * Only the base presenter factory and this screen's presenter are set. A new field on the
         * activity stays null until it gets a line here.
         */
        private CreateUpdateTimeOffRequestActivity injectCreateUpdateTimeOffRequestActivity(CreateUpdateTimeOffRequestActivity instance) {
            BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
            CreateUpdateTimeOffRequestActivity_MembersInjector.injectPresenter(instance, createUpdateTimeOffRequestPresenter());
            return instance;
        }
    }

    /**
     * Wires the create-workplace flow, which mixes login and account objects from the application
     * component with the current user's logger, user and context.
     */
    private static final class CreateWorkplaceComponentImpl implements CreateWorkplaceComponent {
        private final CreateWorkplaceComponentImpl createWorkplaceComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final CreateWorkplaceModule createWorkplaceModule;

        CreateWorkplaceComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, CreateWorkplaceModule createWorkplaceModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.createWorkplaceModule = createWorkplaceModuleParam;
        }

        /**
         * Receives a new SchedulerProviderV2 on every call, whereas the other collaborators come
         * from the component graph. Arguments are positional, so their order must match the module
         * method's parameter list exactly.
         */
        CreateWorkplacePresenter createWorkplacePresenter() {
            return CreateWorkplaceModule_ProvidesCreateWorkplacePresenterFactory.providesCreateWorkplacePresenter(createWorkplaceModule, applicationComponentImpl.accountsApi(), (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(), applicationComponentImpl.loginTokenRepository(), (AuthenticationController) applicationComponentImpl.providesLoginControllerProvider.get(), applicationComponentImpl.authenticationDataStorage(), userComponentImpl.mercuryLogger(), userComponentImpl.user(), (PlaceProvider) applicationComponentImpl.providesPlaceProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), new SchedulerProviderV2(), userComponentImpl.lDContext(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
        }

        @Override
        public void inject(CreateWorkplaceFragment fragment) {
            injectCreateWorkplaceFragment(fragment);
        }

        /**
         * A fragment, so there is no BaseAppCompatActivity injection step. The presenter is built
         * before the analytics dispatcher is assigned.
         */
        private CreateWorkplaceFragment injectCreateWorkplaceFragment(CreateWorkplaceFragment instance) {
            CreateWorkplaceFragment_MembersInjector.injectPresenter(instance, createWorkplacePresenter());
            CreateWorkplaceFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
            return instance;
        }
    }

    /**
     * Wires the current pay period fragment from per-user payroll and paystub repositories.
     */
    private static final class CurrentPayPeriodComponentImpl implements CurrentPayPeriodComponent {
        private final CurrentPayPeriodComponentImpl currentPayPeriodComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final CurrentPayPeriodModule currentPayPeriodModule;

        CurrentPayPeriodComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, CurrentPayPeriodModule currentPayPeriodModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.currentPayPeriodModule = currentPayPeriodModuleParam;
        }

        /**
         * Each call asks the module for the presenter again. The feature router is read from the
         * user component's provider, so it follows that component's scope and not this one's.
         */
        CurrentPayPeriodPresenter currentPayPeriodPresenter() {
            return CurrentPayPeriodModule_ProvidesCurrentPayPeriodPresenterFactory.providesCurrentPayPeriodPresenter(currentPayPeriodModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), userComponentImpl.user(), userComponentImpl.payrollRepository(), userComponentImpl.paystubRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
        }

        @Override
        public void inject(CurrentPayPeriodFragment fragment) {
            injectCurrentPayPeriodFragment(fragment);
        }

        private CurrentPayPeriodFragment injectCurrentPayPeriodFragment(CurrentPayPeriodFragment instance) {
            CurrentPayPeriodFragment_MembersInjector.injectPresenter(instance, currentPayPeriodPresenter());
            return instance;
        }
    }

    /**
     * Wires the dashboard fragment. Both dashboard content use cases are built for every
     * presenter, whichever kind of user is signed in.
     */
    private static final class DashboardActivityComponentImpl implements DashboardActivityComponent {
        private final DashboardActivityComponentImpl dashboardActivityComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final DashboardActivityModule dashboardActivityModule;

        DashboardActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, DashboardActivityModule dashboardActivityModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.dashboardActivityModule = dashboardActivityModuleParam;
        }

        /**
         * Takes the same seven kinds of argument as the employee use case below. Only the module
         * method that receives them differs.
         */
        SmaDashboardContentUseCase smaDashboardContentUseCase() {
            return DashboardActivityModule_ProvidesSmaDashboardContentUseCaseFactory.providesSmaDashboardContentUseCase(dashboardActivityModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), userComponentImpl.user(), (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get(), userComponentImpl.clairEnablementStrategy(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get());
        }

        EmployeeDashboardContentUseCase employeeDashboardContentUseCase() {
            return DashboardActivityModule_ProvidesEmployeeDashboardContentUseCaseFactory.providesEmployeeDashboardContentUseCase(dashboardActivityModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), userComponentImpl.user(), (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get(), userComponentImpl.clairEnablementStrategy(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get());
        }

        /**
         * Builds both content use cases anew on every call, and a new SchedulerProvider as well.
         * The remaining arguments come from the application or user component. Argument order has
         * to match the module method's parameters, and several share types, such as the
         * repositories.
         */
        DashboardPresenter dashboardPresenter() {
            return DashboardActivityModule_ProvidePresenterFactory.providePresenter(dashboardActivityModule, userComponentImpl.account(), applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.tasksApi(), userComponentImpl.absencesRepository(), userComponentImpl.attendanceNoticesRepository(), userComponentImpl.clairUserRepository(), smaDashboardContentUseCase(), employeeDashboardContentUseCase(), userComponentImpl.user(), applicationComponentImpl.workChatPreferences(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get(), userComponentImpl.requestsRepository(), new SchedulerProvider(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.dashboardRepository(), userComponentImpl.punchStateRepository(), userComponentImpl.shiftsRepository(), applicationComponentImpl.stepUpTokenRepository(), userComponentImpl.paystubRepository(), (RipplingMigrationRepository) applicationComponentImpl.providesRipplingMigrationRepositoryProvider.get(), userComponentImpl.mercuryLogger(), applicationComponentImpl.aPIEnvironment(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
        }

        @Override
        public void inject(DashboardFragment fragment) {
            injectDashboardFragment(fragment);
        }

        /**
         * Fills thirteen members in a fixed order. The presenter is assigned after user,
         * preferences, loggers, account and environment, but none of these assignments depend on
         * each other. The fragment sees them only once inject() has returned.
         */
        private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
            DashboardFragment_MembersInjector.injectUser(instance, userComponentImpl.user());
            // The provider is read again for each field that needs it. Whether the fragment and
            // the presenter end up with the same preferences object depends on how that provider
            // is scoped.
            DashboardFragment_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
            DashboardFragment_MembersInjector.injectDashboardPreferences(instance, (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get());
            DashboardFragment_MembersInjector.injectAnalyticsLogger(instance, applicationComponentImpl.analyticsLogger());
            DashboardFragment_MembersInjector.injectMercuryLogger(instance, userComponentImpl.mercuryLogger());
            DashboardFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
            DashboardFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
            DashboardFragment_MembersInjector.injectPresenter(instance, dashboardPresenter());
            DashboardFragment_MembersInjector.injectRecaptchaClientProvider(instance, (RecaptchaClientProvider) applicationComponentImpl.recaptchaClientProvider.get());
            DashboardFragment_MembersInjector.injectApplication(instance, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
            // A separate SchedulerProvider instance from the one built inside dashboardPresenter()
            // above.
            DashboardFragment_MembersInjector.injectSchedulerProvider(instance, new SchedulerProvider());
            DashboardFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
            DashboardFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
            return instance;
        }
    }

    /**
     * One component serves both the eligible employees activity and its fragment. Only the
     * fragment receives a presenter.
     */
    private static final class EligibleEmployeesComponentImpl implements EligibleEmployeesComponent {
        private final EligibleEmployeesComponentImpl eligibleEmployeesComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final EligibleEmployeeModule eligibleEmployeeModule;

        EligibleEmployeesComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, EligibleEmployeeModule eligibleEmployeeModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.eligibleEmployeeModule = eligibleEmployeeModuleParam;
        }

        /**
         * Draws on six user-scoped repositories and lookups plus app-wide preferences. Each call
         * produces a new SchedulerProviderV2 and asks the module again.
         */
        EligibleEmployeesPresenter eligibleEmployeesPresenter() {
            return EligibleEmployeeModule_ProvidesPresenterFactory.providesPresenter(eligibleEmployeeModule, userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.shiftsRepository(), userComponentImpl.positionsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.employeeRepository(), userComponentImpl.conflictsRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), new SchedulerProviderV2(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
        }

        @Override
        public void inject(EligibleEmployeesActivity activity) {
            injectEligibleEmployeesActivity(activity);
        }

        @Override
        public void inject(EligibleEmployeesFragment fragment) {
            injectEligibleEmployeesFragment(fragment);
        }

        /**
         * The activity gets only the base presenter factory and the feature router. The screen's
         * presenter goes to the fragment instead.
         */
        private EligibleEmployeesActivity injectEligibleEmployeesActivity(EligibleEmployeesActivity instance) {
            BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
            EligibleEmployeesActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
            return instance;
        }

        /**
         * Injecting the fragment again, for example after it is recreated, calls
         * eligibleEmployeesPresenter() again and asks the module for another presenter.
         */
        private EligibleEmployeesFragment injectEligibleEmployeesFragment(EligibleEmployeesFragment instance) {
            EligibleEmployeesFragment_MembersInjector.injectPresenter(instance, eligibleEmployeesPresenter());
            EligibleEmployeesFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
            return instance;
        }
    }

  /**
   * Holds the concrete component classes. Each nested *ComponentImpl keeps references to its
   * user-level and application-level parents and pulls dependencies from them on demand.
   */
  /**
   * Serves one CheckOnboardingActivity per inject call. User-bound objects such as user() and
   * paystubRepository() come from userComponentImpl, and the coroutine context comes from the
   * application level.
   */
  private static final class CheckOnboardingComponentImpl implements CheckOnboardingComponent {
    private final CheckOnboardingModule checkOnboardingModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final CheckOnboardingComponentImpl checkOnboardingComponentImpl = this;

    /**
     * The parent components and the module are stored as given, with no null check. A null module
     * only surfaces later, when a presenter factory is called.
     */
    CheckOnboardingComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        CheckOnboardingModule checkOnboardingModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.checkOnboardingModule = checkOnboardingModuleParam;
    }

    /**
     * Builds a new presenter on every call because nothing is cached here. Injecting two
     * activities therefore gives each its own presenter.
     */
    CheckOnboardingPresenter checkOnboardingPresenter() {
      return CheckOnboardingModule_ProvidesCheckOnboardingPresenterFactory.providesCheckOnboardingPresenter(
          checkOnboardingModule,
          userComponentImpl.user(),
          userComponentImpl.paystubRepository(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(CheckOnboardingActivity app) {
      injectCheckOnboardingActivity(app);
    }

    private CheckOnboardingActivity injectCheckOnboardingActivity(CheckOnboardingActivity instance)
       {
      // The base-class presenter factory is set before the subclass presenter, the order members
      // injection uses for supertypes.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      CheckOnboardingActivity_MembersInjector.injectPresenter(instance, checkOnboardingPresenter());
      return instance;
    }
  }

  private static final class ChannelDetailComponentImpl implements ChannelDetailComponent {
    private final ChannelDetailModule channelDetailModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ChannelDetailComponentImpl channelDetailComponentImpl = this;

    ChannelDetailComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ChannelDetailModule channelDetailModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.channelDetailModule = channelDetailModuleParam;
    }

    /**
     * Arguments are passed by position and must stay in the exact order of the module's
     * providesChannelPresenter parameters. Two adjacent repositories of similar type could be
     * swapped without a compile error if their types match.
     */
    ChannelDetailPresenter channelDetailPresenter() {
      return ChannelDetailModule_ProvidesChannelPresenterFactory.providesChannelPresenter(
          channelDetailModule,
          userComponentImpl.user(),
          userComponentImpl.account(),
          applicationComponentImpl.coroutineContextProvider.get(),
          userComponentImpl.workchatChannelRepository(),
          userComponentImpl.providesParticipantRepositoryProvider.get(),
          userComponentImpl.providesMessageRepositoryProvider.get(),
          userComponentImpl.documentsRepository(),
          applicationComponentImpl.providesUsersRepositoryProvider.get(),
          userComponentImpl.documentsLoggerFunction2OfStringAndStringAndUnit(),
          userComponentImpl.provideFeatureRouterProvider.get(),
          applicationComponentImpl.aPIEnvironment()
      );
    }

    @Override
    public void inject(ChannelDetailFragment app) {
      injectChannelDetailFragment(app);
    }

    /**
     * Each Provider.get() here is a separate call, so the fragment and the presenter receive
     * whatever instance each provider hands out at that moment. Sharing depends on the provider's
     * scope, not on this method.
     */
    private ChannelDetailFragment injectChannelDetailFragment(ChannelDetailFragment instance) {
      ChannelDetailFragment_MembersInjector.injectContextProvider(instance, applicationComponentImpl.coroutineContextProvider.get());
      ChannelDetailFragment_MembersInjector.injectWorkChatDatabase(instance, userComponentImpl.providesWorkchatDatabaseProvider.get());
      // The presenter is built only at this step, after the context provider and database fields
      // are already set, and before workChatLifecycleOwner is assigned.
      ChannelDetailFragment_MembersInjector.injectPresenter(instance, channelDetailPresenter());
      ChannelDetailFragment_MembersInjector.injectWorkChatLifecycleOwner(instance, userComponentImpl.providesWorkChatConversationsManagerProvider.get());
      return instance;
    }
  }

  private static final class ChannelListComponentImpl implements ChannelListComponent {
    private final ChannelListModule channelListModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ChannelListComponentImpl channelListComponentImpl = this;

    ChannelListComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ChannelListModule channelListModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.channelListModule = channelListModuleParam;
    }

    /**
     * A new presenter is made per call. Its account() and cache-manager values are fetched
     * independently of the ones injected into the fragment below.
     */
    ChannelListPresenter channelListPresenter() {
      return ChannelListModule_ProvidesChannelListPresenterFactory.providesChannelListPresenter(
          channelListModule,
          applicationComponentImpl.coroutineContextProvider.get(),
          userComponentImpl.providesWorkChatCacheManagerProvider.get(),
          userComponentImpl.workchatChannelRepository(),
          applicationComponentImpl.providesAppPreferencesProvider.get(),
          userComponentImpl.account()
      );
    }

    @Override
    public void inject(ChannelListFragment app) {
      injectChannelListFragment(app);
    }

    /**
     * The presenter is created first. The fragment's own account, cache manager, lifecycle owner
     * and coroutine context are then fetched again, so matching instances rely on the providers'
     * scoping.
     */
    private ChannelListFragment injectChannelListFragment(ChannelListFragment instance) {
      ChannelListFragment_MembersInjector.injectPresenter(instance, channelListPresenter());
      ChannelListFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
      ChannelListFragment_MembersInjector.injectWorkChatCacheManager(instance, userComponentImpl.providesWorkChatCacheManagerProvider.get());
      ChannelListFragment_MembersInjector.injectWorkChatLifecycleOwner(instance, userComponentImpl.providesWorkChatConversationsManagerProvider.get());
      ChannelListFragment_MembersInjector.injectCoroutineContextProvider(instance, applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }
  }

  private static final class ClockInErrorComponentImpl implements ClockInErrorComponent {
    private final ClockInErrorModule clockInErrorModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ClockInErrorComponentImpl clockInErrorComponentImpl = this;

    ClockInErrorComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ClockInErrorModule clockInErrorModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.clockInErrorModule = clockInErrorModuleParam;
    }

    /**
     * Shared by both error fragment types. Each call yields a separate presenter with the same
     * dependency list.
     */
    ClockInErrorPresenter clockInErrorPresenter() {
      return ClockInErrorModule_ProvidesPresenterFactory.providesPresenter(
          clockInErrorModule,
          userComponentImpl.shiftsRepository(),
          userComponentImpl.user(),
          userComponentImpl.account(),
          applicationComponentImpl.providesAppPreferencesProvider.get(),
          applicationComponentImpl.providesLocationProvider.get(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockInErrorFragment app) {
      injectClockInErrorFragment(app);
    }

    @Override
    public void inject(ClockInErrorBottomSheetFragment app) {
      injectClockInErrorBottomSheetFragment(app);
    }

    /**
     * ClockInErrorFragment and ClockInErrorBottomSheetFragment are injected by separate paths, and
     * each gets its own presenter from clockInErrorPresenter(). They never share one through this
     * component.
     */
    private ClockInErrorFragment injectClockInErrorFragment(ClockInErrorFragment instance) {
      ClockInErrorFragment_MembersInjector.injectPresenter(instance, clockInErrorPresenter());
      return instance;
    }

    private ClockInErrorBottomSheetFragment injectClockInErrorBottomSheetFragment(
        ClockInErrorBottomSheetFragment instance) {
      ClockInErrorBottomSheetFragment_MembersInjector.injectPresenter(instance, clockInErrorPresenter());
      return instance;
    }
  }

  private static final class ClockInBottomSheetComponentImpl implements ClockInBottomSheetComponent {
    private final ClockInBottomSheetModule clockInBottomSheetModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ClockInBottomSheetComponentImpl clockInBottomSheetComponentImpl = this;

    ClockInBottomSheetComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ClockInBottomSheetModule clockInBottomSheetModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.clockInBottomSheetModule = clockInBottomSheetModuleParam;
    }

    /**
     * The argument list matches clockinButtonPresenter() entry for entry. A change to one module's
     * parameters does not update the other.
     */
    ClockInBottomSheetPresenter clockInBottomSheetPresenter() {
      return ClockInBottomSheetModule_ProvidesPresenterFactory.providesPresenter(
          clockInBottomSheetModule,
          userComponentImpl.punchStateRepository(),
          userComponentImpl.shiftBreaksRepository(),
          userComponentImpl.shiftsRepository(),
          userComponentImpl.user(),
          userComponentImpl.provideFeatureRouterProvider.get(),
          userComponentImpl.account(),
          userComponentImpl.mercuryLogger(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockInBottomSheet app) {
      injectClockInBottomSheet(app);
    }

    private ClockInBottomSheet injectClockInBottomSheet(ClockInBottomSheet instance) {
      ClockInBottomSheet_MembersInjector.injectPresenter(instance, clockInBottomSheetPresenter());
      return instance;
    }
  }

  private static final class ClockOutComponentImpl implements ClockOutComponent {
    private final ClockOutModule clockOutModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ClockOutComponentImpl clockOutComponentImpl = this;

    ClockOutComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ClockOutModule clockOutModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.clockOutModule = clockOutModuleParam;
    }

    ClockOutPresenter clockOutPresenter() {
      return ClockOutModule_ProvidesPresenterFactory.providesPresenter(
          clockOutModule,
          userComponentImpl.punchStateRepository(),
          userComponentImpl.shiftsRepository(),
          userComponentImpl.timesRepository(),
          applicationComponentImpl.providesUsersRepositoryProvider.get(),
          applicationComponentImpl.providesAppPreferencesProvider.get(),
          userComponentImpl.account(),
          userComponentImpl.user(),
          applicationComponentImpl.providesLocationProvider.get(),
          userComponentImpl.mercuryLogger(),
          applicationComponentImpl.providesAnalyticsDispatcherProvider.get(),
          userComponentImpl.provideFeatureRouterProvider.get(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockOutActivity app) {
      injectClockOutActivity(app);
    }

    @Override
    public void inject(ClockOutFragment app) {
      injectClockOutFragment(app);
    }

    /**
     * The activity and fragment paths each call clockOutPresenter() once, so an activity hosting a
     * ClockOutFragment ends up with two distinct presenter objects.
     */
    private ClockOutActivity injectClockOutActivity(ClockOutActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ClockOutActivity_MembersInjector.injectPresenter(instance, clockOutPresenter());
      return instance;
    }

    /**
     * Unlike the activity path, no base presenter factory is injected here; only the presenter
     * field is set.
     */
    private ClockOutFragment injectClockOutFragment(ClockOutFragment instance) {
      ClockOutFragment_MembersInjector.injectPresenter(instance, clockOutPresenter());
      return instance;
    }
  }

  private static final class ClockOutErrorComponentImpl implements ClockOutErrorComponent {
    private final ClockOutErrorModule clockOutErrorModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ClockOutErrorComponentImpl clockOutErrorComponentImpl = this;

    ClockOutErrorComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ClockOutErrorModule clockOutErrorModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.clockOutErrorModule = clockOutErrorModuleParam;
    }

    /**
     * Takes the same inputs as clockInErrorPresenter() plus punchStateRepository(), in this order.
     * Reordering must follow the module's providesPresenter signature.
     */
    ClockOutErrorPresenter clockOutErrorPresenter() {
      return ClockOutErrorModule_ProvidesPresenterFactory.providesPresenter(
          clockOutErrorModule,
          userComponentImpl.punchStateRepository(),
          userComponentImpl.shiftsRepository(),
          userComponentImpl.user(),
          userComponentImpl.account(),
          applicationComponentImpl.providesAppPreferencesProvider.get(),
          applicationComponentImpl.providesLocationProvider.get(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockOutErrorFragment app) {
      injectClockOutErrorFragment(app);
    }

    @Override
    public void inject(ClockOutErrorBottomSheetFragment app) {
      injectClockOutErrorBottomSheetFragment(app);
    }

    private ClockOutErrorFragment injectClockOutErrorFragment(ClockOutErrorFragment instance) {
      ClockOutErrorFragment_MembersInjector.injectPresenter(instance, clockOutErrorPresenter());
      return instance;
    }

    private ClockOutErrorBottomSheetFragment injectClockOutErrorBottomSheetFragment(
        ClockOutErrorBottomSheetFragment instance) {
      ClockOutErrorBottomSheetFragment_MembersInjector.injectPresenter(instance, clockOutErrorPresenter());
      return instance;
    }
  }

  private static final class BreakAttestationComponentImpl implements BreakAttestationComponent {
    private final BreakAttestationComponentImpl breakAttestationComponentImpl = this;

    /**
     * Holds the component implementations as nested classes. Every screen-level component keeps
     * references to both the application component and the user component, so its bindings can mix
     * app-wide objects with objects tied to the signed-in user.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final BreakAttestationModule breakAttestationModule;

    BreakAttestationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, BreakAttestationModule breakAttestationModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.breakAttestationModule = breakAttestationModuleParam;
    }

    BreakAttestationPresenter breakAttestationPresenter() {
      // A new presenter is built on every call; nothing is cached in this component. The raw
      // Provider fields return Object, so each get() result needs a cast to the type the factory
      // parameter expects.
      return BreakAttestationModule_ProvidesPresenterFactory.providesPresenter(breakAttestationModule, userComponentImpl.user(), userComponentImpl.timesRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    public void inject(BreakAttestationActivity activity) {
      injectBreakAttestationActivity(activity);
    }

    private BreakAttestationActivity injectBreakAttestationActivity(
        BreakAttestationActivity instance) {
      // The inherited presenter factory is set with a separate call to the base-class injector.
      // Each activity injection below repeats this call, so a new activity injector has to include
      // it or that field stays unset.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      BreakAttestationActivity_MembersInjector.injectPresenter(instance, breakAttestationPresenter());
      return instance;
    }
  }

  /**
   * Collects the three top-level modules before the application component is built. Each setter
   * returns this so the calls can be chained in any order.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private ApplicationModule applicationModule;

    private UtilitiesModule utilitiesModule;

    /**
     * The constructor is private, so instances come only from code inside
     * DaggerApplicationComponent.
     */
    private Builder() {
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException. Passing null here cannot be
     * used to fall back to the default module; leaving the setter uncalled does that.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Null is rejected here. Leaving this setter uncalled instead makes build() fail, because this
     * module has no default.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder utilitiesModule(UtilitiesModule utilitiesModule) {
      this.utilitiesModule = Preconditions.checkNotNull(utilitiesModule);
      return this;
    }

    /**
     * Only applicationModule is mandatory. apiModule and utilitiesModule fall back to new default
     * instances when their setters were never called, so a caller that sets only applicationModule
     * still gets a complete graph.
     */
    public ApplicationComponent build() {
      // Checked on each build(), so a module set earlier on this Builder is kept and not replaced.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Throws IllegalStateException naming ApplicationModule when applicationModule was never
      // supplied. It runs after the apiModule default is filled in, but that default has no effect
      // on the outcome.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (utilitiesModule == null) {
        this.utilitiesModule = new UtilitiesModule();
      }
      // Every build() call creates a separate ApplicationComponentImpl. Calling build() twice on
      // one Builder gives two graphs that share the same module objects.
      return new ApplicationComponentImpl(apiModule, applicationModule, utilitiesModule);
    }
  }

  /**
   * Component for screens that only need the base activity's members. The module passed to the
   * constructor is not kept in a field.
   */
  private static final class BaseAppCompatComponentImpl implements BaseAppCompatComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final BaseAppCompatComponentImpl baseAppCompatComponentImpl = this;

    BaseAppCompatComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, BaseAppCompatModule baseAppCompatModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
    }

    public void inject(BaseAppCompatActivity activity) {
      injectBaseAppCompatActivity(activity);
    }

    private BaseAppCompatActivity injectBaseAppCompatActivity(BaseAppCompatActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      return instance;
    }
  }

  /**
   * Serves two injection targets, MyHoursActivity and AverageHoursFragment. Both get their logger
   * and feature router from the same user-level sources.
   */
  private static final class AverageHoursComponentImpl implements AverageHoursComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AverageHoursComponentImpl averageHoursComponentImpl = this;

    private final AverageHoursModule averageHoursModule;

    AverageHoursComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AverageHoursModule averageHoursModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.averageHoursModule = averageHoursModuleParam;
    }

    /**
     * Builds a logger bound to the current user and a user-level logger, as a two-argument
     * callback with no result. Each call builds a new one, so the activity and the fragment each
     * get their own instance.
     */
    Function2<String, String, Unit> function2OfStringAndStringAndUnit() {
      return AverageHoursModule_ProvidesLoggerFactory.providesLogger(averageHoursModule, userComponentImpl.user(), userComponentImpl.mercuryLogger());
    }

    AverageHoursContract.Presenter presenter() {
      // A new SchedulerProviderV2 is created for each presenter rather than taken from a shared
      // provider. The Version 3 API comes from the application component, and the account, user
      // and repositories come from the user component.
      return AverageHoursModule_ProvidesAverageHoursPresenterFactory.providesAverageHoursPresenter(averageHoursModule, applicationComponentImpl.version3API(), userComponentImpl.account(), userComponentImpl.user(), new SchedulerProviderV2(), userComponentImpl.clairUserRepository(), userComponentImpl.clairEnablementStrategy());
    }

    public void inject(MyHoursActivity activity) {
      injectMyHoursActivity(activity);
    }

    public void inject(AverageHoursFragment fragment) {
      injectAverageHoursFragment(fragment);
    }

    private MyHoursActivity injectMyHoursActivity(MyHoursActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MyHoursActivity_MembersInjector.injectWorkchatPreferences(instance, applicationComponentImpl.workChatPreferences());
      MyHoursActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      MyHoursActivity_MembersInjector.injectLogger(instance, function2OfStringAndStringAndUnit());
      return instance;
    }

    /**
     * The fragment receives the presenter together with the same account, preferences, router and
     * logger bindings as the activity, so both views see one user context.
     */
    private AverageHoursFragment injectAverageHoursFragment(AverageHoursFragment instance) {
      AverageHoursFragment_MembersInjector.injectPresenter(instance, presenter());
      AverageHoursFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
      AverageHoursFragment_MembersInjector.injectWorkchatPreferences(instance, applicationComponentImpl.workChatPreferences());
      AverageHoursFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      AverageHoursFragment_MembersInjector.injectLogger(instance, function2OfStringAndStringAndUnit());
      return instance;
    }
  }

  private static final class AvailabilityEditComponentImpl implements AvailabilityEditComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AvailabilityEditComponentImpl availabilityEditComponentImpl = this;

    private final AvailabilityEditModule availabilityEditModule;

    AvailabilityEditComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AvailabilityEditModule availabilityEditModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.availabilityEditModule = availabilityEditModuleParam;
    }

    AvailabilityEditPresenter availabilityEditPresenter() {
      // Coroutine context and app preferences come from application-wide providers. The
      // availability repository, user and account come from the user component.
      return AvailabilityEditModule_ProvidePresenterFactory.providePresenter(availabilityEditModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.availabilityRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
    }

    public void inject(AvailabilityEditFragment availabilityEditFragment) {
      injectAvailabilityEditFragment(availabilityEditFragment);
    }

    private AvailabilityEditFragment injectAvailabilityEditFragment(
        AvailabilityEditFragment instance) {
      // Only the presenter is injected here; the fragment does not go through the base activity
      // injector.
      AvailabilityEditFragment_MembersInjector.injectPresenter(instance, availabilityEditPresenter());
      return instance;
    }
  }

  private static final class AvailabilityActivityComponentImpl implements AvailabilityActivityComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AvailabilityActivityComponentImpl availabilityActivityComponentImpl = this;

    private final AvailabilityActivityModule availabilityActivityModule;

    AvailabilityActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AvailabilityActivityModule availabilityActivityModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.availabilityActivityModule = availabilityActivityModuleParam;
    }

    AvailabilityActivityPresenter availabilityActivityPresenter() {
      // The API environment is computed at this point from the current app preferences. It is not
      // cached, so each presenter gets the environment that applies when it is built.
      return AvailabilityActivityModule_ProvidesAvailabilityActivityPresenterFactory.providesAvailabilityActivityPresenter(availabilityActivityModule, userComponentImpl.user(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.account(), userComponentImpl.availabilityRepository(), applicationComponentImpl.aPIEnvironment(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    public void inject(AvailabilityActivity availabilityActivity) {
      injectAvailabilityActivity(availabilityActivity);
    }

    private AvailabilityActivity injectAvailabilityActivity(AvailabilityActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // The activity receives the presenter and also the same user, account and preferences
      // directly. Both therefore read from the same user component and preferences provider.
      AvailabilityActivity_MembersInjector.injectPresenter(instance, availabilityActivityPresenter());
      AvailabilityActivity_MembersInjector.injectUser(instance, userComponentImpl.user());
      AvailabilityActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
      AvailabilityActivity_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }
  }

  private static final class AttendanceNoticesComponentImpl implements AttendanceNoticesComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AttendanceNoticesComponentImpl attendanceNoticesComponentImpl = this;

    private final AttendanceNoticesModule attendanceNoticesModule;

    AttendanceNoticesComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AttendanceNoticesModule attendanceNoticesModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.attendanceNoticesModule = attendanceNoticesModuleParam;
    }

    AttendanceNoticesPresenter attendanceNoticesPresenter() {
      // Users repository, analytics dispatcher and coroutine context come from application-wide
      // providers. The router, repositories, account and user come from the user component.
      return AttendanceNoticesModule_ProvidesAttendanceNoticesPresenterFactory.providesAttendanceNoticesPresenter(attendanceNoticesModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.attendanceNoticesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.locationsRepository(), userComponentImpl.punchStateRepository(), userComponentImpl.account(), userComponentImpl.user(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    public void inject(AttendanceNoticesActivity activity) {
      injectAttendanceNoticesActivity(activity);
    }

    private AttendanceNoticesActivity injectAttendanceNoticesActivity(
        AttendanceNoticesActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AttendanceNoticesActivity_MembersInjector.injectPresenter(instance, attendanceNoticesPresenter());
      return instance;
    }
  }

  private static final class AssignToComponentImpl implements AssignToComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AssignToComponentImpl assignToComponentImpl = this;

    private final AssignToModule assignToModule;

    AssignToComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AssignToModule assignToModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.assignToModule = assignToModuleParam;
    }

    AssignToPresenter assignToPresenter() {
      // Mixes user-level repositories, such as shifts, employees, conflicts and availability, with
      // the application-wide users repository and analytics dispatcher.
      return AssignToModule_ProvidesAssignToPresenterFactory.providesAssignToPresenter(assignToModule, userComponentImpl.shiftsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.employeeRepository(), userComponentImpl.conflictsRepository(), userComponentImpl.availabilityRepository(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    public void inject(AssignToActivity activity) {
      injectAssignToActivity(activity);
    }

    private AssignToActivity injectAssignToActivity(AssignToActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AssignToActivity_MembersInjector.injectPresenter(instance, assignToPresenter());
      return instance;
    }
  }

  /**
   * Root component holding application-wide providers. Its Provider fields are raw and non-final
   * because they are assigned in the initialize methods, not at declaration.
   */
  /**
   * Builds API clients, repositories and presenters from the module providers.
   */
  /**
   * One instance of this class owns every application-scoped provider. Subcomponents from plus()
   * share these providers rather than building their own.
   */
  /**
   * Every inject method reads shared dependencies through the provider fields below. Each field
   * must be assigned before the first inject call, or its first get() throws a
   * NullPointerException.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * The three module instances are fixed when the component is built. Each factory call below
     * passes the matching module as its first argument.
     */
    private final ApplicationModule applicationModule;

    private final ApiModule apiModule;

    private final UtilitiesModule utilitiesModule;

    /**
     * Kept as a field so SwitchingProvider and the subcomponents get this exact component and
     * resolve ids against its providers.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    Provider providesUsersLiteDatabaseProvider;

    Provider providesUsersDatabaseProvider;

    Provider providesNotificationSharedPrefsProvider;

    Provider<CoroutineContextProvider> coroutineContextProvider;

    Provider<AuthenticationController> providesLoginControllerProvider;

    Provider<RipplingMigrationRepository> providesRipplingMigrationRepositoryProvider;

    Provider<StepUpTokenDatabase> providesStepUpTokenDatabaseProvider;

    Provider providesLoginTokenDatabaseProvider;

    Provider providesAnnouncementsDatabaseProvider;

    Provider providesIdentityDatabaseProvider;

    Provider providesWorkgroupRepositoryProvider;

    Provider<RecaptchaClientProvider> recaptchaClientProvider;

    Provider<PlaceProvider> providesPlaceProvider;

    Provider<CurrentUserProvider> currentUserProvider;

    Provider currentAccountProvider;

    Provider providesLogglyClientProvider;

    Provider providesFeatureFlagsProvider;

    Provider providesPeopleDatabaseProvider;

    Provider currentPayrollProvider;

    Provider lDAttributesProvider;

    Provider timeToLiveRepositoryProvider;

    Provider providesDashboardPreferencesProvider;

    /**
     * Shared dependencies come through these Provider fields. Everything the methods below build
     * is created again on each call, because this class caches nothing itself.
     */
    Provider<CynoVioApplication> providesWIWApplicationProvider;

    Provider providesCrashlyticsProvider;

    Provider<AnnouncementRepository> providesAnnouncementRepositoryProvider;

    Provider<GoogleSignInClient> providesGoogleSignInClientProvider;

    Provider providesTimeToLiveDatabaseProvider;

    Provider networkStatusRepositoryProvider;

    Provider<IdentityRepository> providesIdentityRepositoryProvider;

    Provider providesAnnouncementsDatabaseIntoSetProvider;

    Provider<LocationProvider> providesLocationProvider;

    /**
     * Providers are raw, so get() returns Object. Every caller casts the result, and a cast that
     * doesn't match the binding behind an id fails with ClassCastException only when get() runs.
     */
    /**
     * The provider fields are raw types, so each get() returns Object and is cast at the call
     * site. Each cast has to match the type that the matching SwitchingProvider case returns.
     */
    Provider<AppPreferences> providesAppPreferencesProvider;

    Provider providesAccountsDatabaseProvider;

    Provider<PeopleRepository> providesPeopleRepositoryProvider;

    Provider<UsersRepository> providesUsersRepositoryProvider;

    Provider<AnalyticsDispatcher> providesAnalyticsDispatcherProvider;

    Provider<OkHttpClient> providesHttpClientProvider;

    /**
     * Only namedLoginApi2() reads this client. Step-up token calls therefore reach the login
     * endpoint through it, not through the shared client that loginApi() uses.
     */
    Provider<OkHttpClient> providesHttpClientNoAuthErrorProvider;

    Provider providesGsonProvider;

    Provider providesGsonBuilderProvider;

    /**
     * Client without a pre-provided token. Only statusPageApi() reads from this provider, so the
     * status page uses a separate client from the one most APIs share.
     */
    Provider<OkHttpClient> providesHttpClientNoPreprovidedTokenProvider;

    Provider<AccountsRepository> providesAccountsRepositoryProvider;

    ApplicationComponentImpl(ApiModule apiModuleParam, ApplicationModule applicationModuleParam,
        UtilitiesModule utilitiesModuleParam) {
      // The module fields are assigned before either initialize call. The accessor methods below
      // read these fields, so they must be set before anything calls those accessors.
      this.applicationModule = applicationModuleParam;
      this.apiModule = apiModuleParam;
      this.utilitiesModule = utilitiesModuleParam;
      // Initialization is split into two methods. initialize runs before initialize2.
      initialize(apiModuleParam, applicationModuleParam, utilitiesModuleParam);
      initialize2(apiModuleParam, applicationModuleParam, utilitiesModuleParam);
    }

    /**
     * A new AnalyticsLogger is made on each call, wrapping the application instance from the
     * shared provider.
     */
    AnalyticsLogger analyticsLogger() {
      return new AnalyticsLogger((CynoVioApplication) providesWIWApplicationProvider.get());
    }

    /**
     * Evaluated on every call from the current app preferences, with no caching here. Callers
     * therefore see the environment in effect at the time of the call.
     */
    APIEnvironment aPIEnvironment() {
      return ApplicationModule_ProvidesCurrentEnvironmentFactory.providesCurrentEnvironment(applicationModule, (AppPreferences) providesAppPreferencesProvider.get());
    }

    /**
     * Derived from aPIEnvironment() on each call, so the login endpoint follows the current
     * environment.
     */
    LoginApiEndpoint loginApiEndpoint() {
      return ApiModule_ProvidesLoginEndpointFactory.providesLoginEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Builds the HTTP client builder that carries no preprovided token. It reads the application,
     * preferences, current user, coroutine context and current environment at call time.
     */
    OkHttpClient.Builder namedOkHttpClientBuilder() {
      return ApplicationModule_ProvidesHttpClientBuilderNoPreprovidedTokenFactory.providesHttpClientBuilderNoPreprovidedToken(applicationModule, (CynoVioApplication) providesWIWApplicationProvider.get(), (AppPreferences) providesAppPreferencesProvider.get(), (CurrentUserProvider) currentUserProvider.get(), (CoroutineContextProvider) coroutineContextProvider.get(), aPIEnvironment());
    }

    LoginApi namedLoginApi() {
      // Pairs the login endpoint for the current environment with the shared client from
      // providesHttpClientNoPreprovidedTokenProvider. The builder method above is not used here.
      return ApiModule_ProvidesLoginApiNoPreprovidedTokenFactory.providesLoginApiNoPreprovidedToken(apiModule, loginApiEndpoint(), (OkHttpClient) providesHttpClientNoPreprovidedTokenProvider.get());
    }

    LoginTokenRepository loginTokenRepository() {
      // Builds a repository on each call. It is backed by the login-token database from its
      // provider, a login API made for that same call, and the shared app preferences.
      return ApplicationModule_ProvidesLoginTokenRepositoryFactory.providesLoginTokenRepository(applicationModule, (LoginTokenDatabase) providesLoginTokenDatabaseProvider.get(), namedLoginApi(), (AppPreferences) providesAppPreferencesProvider.get());
    }

    /**
     * Every endpoint method here derives its value from aPIEnvironment() at call time. Callers get
     * a new endpoint object each time.
     */
    StatusPageApiEndpoint statusPageApiEndpoint() {
      return ApiModule_ProvidesStatusPageApiEndpointFactory.providesStatusPageApiEndpoint(apiModule, aPIEnvironment());
    }

    StatusPageApi statusPageApi() {
      return ApiModule_ProvidesStatusPageApiFactory.providesStatusPageApi(apiModule, statusPageApiEndpoint(), providesHttpClientNoPreprovidedTokenProvider.get());
    }

    ConfigApiEndpoint configApiEndpoint() {
      return ApiModule_ProvidesConfigApiEndpointFactory.providesConfigApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Hands out a builder, not a finished client. paystubsApi(), workChatApi() and documentsApi()
     * take it so their factories can complete the client themselves. Nothing is cached here, so
     * every call goes back to the factory.
     */
    OkHttpClient.Builder okHttpClientBuilder() {
      return ApplicationModule_ProvidesHttpClientBuilderFactory.providesHttpClientBuilder(applicationModule, providesWIWApplicationProvider.get(), providesAppPreferencesProvider.get(), loginTokenRepository(), currentUserProvider.get(), coroutineContextProvider.get(), aPIEnvironment());
    }

    /**
     * Announcements are served from configApiEndpoint(), not the main CynoVio endpoint.
     */
    AnnouncementsApi announcementsApi() {
      return ApiModule_ProvidesAnnouncementApiFactory.providesAnnouncementApi(apiModule, configApiEndpoint(), providesHttpClientProvider.get());
    }

    CynoVioAPIEndpoint cynoVioAPIEndpoint() {
      return ApiModule_ProvidesCynoVioApiEndpointFactory.providesCynoVioApiEndpoint(apiModule, aPIEnvironment());
    }

    RipplingMigrationApi ripplingMigrationApi() {
      return ApiModule_ProvidesRipplingMigrationApiFactory.providesRipplingMigrationApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    /**
     * Each call makes a new manager around whatever repository the provider yields.
     * baseAppCompatPresenterFactory() passes both that repository and a manager built over it.
     */
    AnnouncementDisplayManager announcementDisplayManager() {
      return new AnnouncementDisplayManager(providesAnnouncementRepositoryProvider.get());
    }

    BaseAppCompatPresenterFactory baseAppCompatPresenterFactory() {
      return new BaseAppCompatPresenterFactory(providesAnnouncementRepositoryProvider.get(), providesRipplingMigrationRepositoryProvider.get(), announcementDisplayManager(), currentUserProvider.get(), coroutineContextProvider.get(), providesWIWApplicationProvider.get(), providesAppPreferencesProvider.get());
    }

    /**
     * This API points at cynoVioAPIEndpoint(), while loginApi() points at loginApiEndpoint().
     * Within this class only launchPresenter() uses it.
     */
    LoginApiMonolith loginApiMonolith() {
      return ApiModule_ProvidesLoginApiOldFactory.providesLoginApiOld(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    LoginApi loginApi() {
      return ApiModule_ProvidesLoginApiFactory.providesLoginApi(apiModule, loginApiEndpoint(), providesHttpClientProvider.get());
    }

    AutologinApi autologinApi() {
      return ApiModule_ProvidesAutologinApiFactory.providesAutologinApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    /**
     * Unlike the other APIs on this endpoint, the users API also receives aPIEnvironment() next to
     * its endpoint.
     */
    UsersApi usersApi() {
      return ApiModule_ProvidesUsersApiFactory.providesUsersApi(apiModule, cynoVioAPIEndpoint(), aPIEnvironment(), providesHttpClientProvider.get());
    }

    AccountsApi accountsApi() {
      return ApiModule_ProvidesAccountsApiFactory.providesAccountsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    AutoImportApi autoImportApi() {
      return ApiModule_ProvidesAutoImportApiFactory.providesAutoImportApi(apiModule, platformApiEndpoint(), okHttpClientBuilder());
    }

    /**
     * Takes the same inputs as okHttpClientBuilder() but comes from the no-auth-error factory. It
     * is reached through this method, not through providesHttpClientNoAuthErrorProvider.
     */
    OkHttpClient.Builder namedOkHttpClientBuilder2() {
      return ApplicationModule_ProvidesHttpClientBuilderNoAuthErrorFactory.providesHttpClientBuilderNoAuthError(applicationModule, providesWIWApplicationProvider.get(), providesAppPreferencesProvider.get(), loginTokenRepository(), currentUserProvider.get(), coroutineContextProvider.get(), aPIEnvironment());
    }

    LoginApi namedLoginApi2() {
      return ApiModule_ProvidesLoginApiNoAuthErrorFactory.providesLoginApiNoAuthError(apiModule, loginApiEndpoint(), providesHttpClientNoAuthErrorProvider.get());
    }

    /**
     * Built on namedLoginApi2(), not loginApi(). If the two are swapped, step-up token requests
     * would move onto the shared client and its auth-error handling.
     */
    StepUpTokenRepository stepUpTokenRepository() {
      return ApplicationModule_ProvidesStepUpTokenRepositoryFactory.providesStepUpTokenRepository(applicationModule, namedLoginApi2(), providesStepUpTokenDatabaseProvider.get());
    }

    PlatformApiEndpoint platformApiEndpoint() {
      return ApiModule_ProvidesPlatformApiEndpointFactory.providesPlatformApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * metaDataApi() and workgroupApi() are the only APIs on platformApiEndpoint().
     */
    MetaDataApi metaDataApi() {
      return ApiModule_ProvidesMetaDataApiFactory.providesMetaDataApi(apiModule, platformApiEndpoint(), providesHttpClientProvider.get());
    }

    Version3APIEndpoint version3APIEndpoint() {
      return ApiModule_ProvidesVersion3ApiEndpointFactory.providesVersion3ApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * The v3 endpoint serves this API along with locationsV3Api(), timesApi(), timesHistoryApi()
     * and shiftBreaksApi().
     */
    UsersV3Api usersV3Api() {
      return ApiModule_ProvidesUsersV3ApiFactory.providesUsersV3Api(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

    WorkChatPreferences workChatPreferences() {
      return UtilitiesModule_ProvidesWorkchatPreferencesFactory.providesWorkchatPreferences(utilitiesModule, providesWIWApplicationProvider.get());
    }

    /**
     * Uses loginApi() and so the shared client, unlike stepUpTokenRepository(). The two token
     * repositories must not be assumed to share an API instance.
     */
    AuthTokenRepository authTokenRepository() {
      return ApplicationModule_ProvidesAuthTokenRepositoryFactory.providesAuthTokenRepository(applicationModule, loginApi());
    }

    /**
     * People and MFA APIs share loginApiEndpoint() with loginApi(), not cynoVioAPIEndpoint().
     */
    PeopleApi peopleApi() {
      return ApiModule_ProvidesPeopleApiFactory.providesPeopleApi(apiModule, loginApiEndpoint(), providesHttpClientProvider.get());
    }

    /**
     * Building this calls authTokenRepository() and stepUpTokenRepository(). Each call therefore
     * also creates two fresh login API instances and two token repositories.
     */
    AuthenticationDataStorage authenticationDataStorage() {
      return new AuthenticationDataStorage(providesWIWApplicationProvider.get(), loginTokenRepository(), authTokenRepository(), providesAccountsRepositoryProvider.get(), providesUsersRepositoryProvider.get(), providesPeopleRepositoryProvider.get(), stepUpTokenRepository(), providesAnalyticsDispatcherProvider.get(), providesAppPreferencesProvider.get());
    }

    WorkgroupApi workgroupApi() {
      return ApiModule_ProvidesWorkgroupApiFactory.providesWorkgroupApi(apiModule, platformApiEndpoint(), providesHttpClientProvider.get());
    }

    MfaApi mfaApi() {
      return ApiModule_ProvidesMfaApiFactory.providesMfaApi(apiModule, loginApiEndpoint(), providesHttpClientProvider.get());
    }

    MfaRepository mfaRepository() {
      return ApplicationModule_ProvidesMfaRepositoryFactory.providesMfaRepository(applicationModule, mfaApi(), providesWIWApplicationProvider.get());
    }

    DeepLinkRouter deepLinkRouter() {
      return new DeepLinkRouter(providesWIWApplicationProvider.get(), providesAppPreferencesProvider.get(), providesAnalyticsDispatcherProvider.get());
    }

    /**
     * A new SchedulerProviderV2 is made for every presenter instead of coming from a provider. The
     * presenter also receives a fresh monolith login API and deep-link router.
     */
    LaunchPresenter launchPresenter() {
      return new LaunchPresenter(loginApiMonolith(), providesLoginControllerProvider.get(), providesUsersRepositoryProvider.get(), loginTokenRepository(), providesIdentityRepositoryProvider.get(), providesAppPreferencesProvider.get(), deepLinkRouter(), providesWIWApplicationProvider.get(), new SchedulerProviderV2(), providesAnalyticsDispatcherProvider.get(), coroutineContextProvider.get());
    }

    FullyAuthAPI fullyAuthAPI() {
      return ApiModule_ProvidesFullyAuthApiFactory.providesFullyAuthApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    UnauthAPI unauthAPI() {
      return ApiModule_ProvidesUnauthApiFactory.providesUnauthApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    DownoadFileApi downoadFileApi() {
      return ApiModule_ProvidesFileDownloadApiFactory.providesFileDownloadApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    IndustryApi industryApi() {
      return ApiModule_ProvidesIndustryApiFactory.providesIndustryApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    PositionsApi positionsApi() {
      return ApiModule_ProvidesPositionsApiFactory.providesPositionsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    LocationsApi locationsApi() {
      return ApiModule_ProvidesLocationsApiFactory.providesLocationsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    LocationsV3Api locationsV3Api() {
      return ApiModule_ProvidesLocationsV3ApiFactory.providesLocationsV3Api(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

    SitesApi sitesApi() {
      return ApiModule_ProvidesSitesApiFactory.providesSitesApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    ShiftsApi shiftsApi() {
      return ApiModule_ProvidesShiftsApiFactory.providesShiftsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    TasksApiEndpoint tasksApiEndpoint() {
      return ApiModule_ProvidesTasksApiEndpointFactory.providesTasksApiEndpoint(apiModule, aPIEnvironment());
    }

    TasksApi tasksApi() {
      return ApiModule_ProvidesTasksApiFactory.providesTasksApi(apiModule, tasksApiEndpoint(), providesHttpClientProvider.get());
    }

    PaystubsApiEndpoint paystubsApiEndpoint() {
      return ApiModule_ProvidesPaystubsApiEndpointFactory.providesPaystubsApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Paystubs, WorkChat and Documents APIs take okHttpClientBuilder() rather than the built
     * shared client, so their clients can differ from the one other APIs use.
     */
    PaystubsApi paystubsApi() {
      return ApiModule_ProvidesPaystubsApiFactory.providesPaystubsApi(apiModule, paystubsApiEndpoint(), okHttpClientBuilder());
    }

    TimesApi timesApi() {
      return ApiModule_ProvidesTimesApiFactory.providesTimesApi(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

    TimesHistoryApi timesHistoryApi() {
      return ApiModule_ProvidesTimesHistoryApiFactory.providesTimesHistoryApi(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

    AttendanceApiEndpoint attendanceApiEndpoint() {
      return ApiModule_ProvidesAttendanceApiEndpointFactory.providesAttendanceApiEndpoint(apiModule, aPIEnvironment());
    }

    AttendanceApi attendanceApi() {
      return ApiModule_ProvidesAttendanceApiFactory.providesAttendanceApi(apiModule, attendanceApiEndpoint(), providesHttpClientProvider.get());
    }

    ShiftRequestsApi shiftRequestsApi() {
      return ApiModule_ProvidesShiftRequestsApiFactory.providesShiftRequestsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    OpenShiftRequestsApi openShiftRequestsApi() {
      return ApiModule_ProvidesOpenShiftRequestsApiFactory.providesOpenShiftRequestsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    TimeOffRequestsApi timeOffRequestsApi() {
      return ApiModule_ProvidesTimeOffRequestsApiFactory.providesTimeOffRequestsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    RequestTypeApi requestTypeApi() {
      return ApiModule_ProvidesTimeOffRequestTypeApiFactory.providesTimeOffRequestTypeApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    WorkChatAPIEndpoint workChatAPIEndpoint() {
      return ApiModule_ProvidesWorkchatApiEndpointFactory.providesWorkchatApiEndpoint(apiModule, aPIEnvironment());
    }

    WorkChatApi workChatApi() {
      return ApiModule_ProvidesWorkChatApiFactory.providesWorkChatApi(apiModule, workChatAPIEndpoint(), okHttpClientBuilder());
    }

    MercuryAPIEndpoint mercuryAPIEndpoint() {
      return ApiModule_ProvidesMercuryApiEndpointFactory.providesMercuryApiEndpoint(apiModule, aPIEnvironment());
    }

    MercuryApi mercuryApi() {
      return ApiModule_ProvidesMercuryApiFactory.providesMercuryApi(apiModule, mercuryAPIEndpoint(), providesHttpClientProvider.get());
    }

    DocumentsApiEndpoint documentsApiEndpoint() {
      return ApiModule_ProvidesDocumentsApiEndpointFactory.providesDocumentsApiEndpoint(apiModule, aPIEnvironment());
    }

    DocumentsApi documentsApi() {
      return ApiModule_ProvidesDocumentsApiFactory.providesDocumentsApi(apiModule, documentsApiEndpoint(), okHttpClientBuilder());
    }

    IntegrationsApiEndpoint integrationsApiEndpoint() {
      return ApiModule_ProvidesIntegrationsApiEndpointFactory.providesIntegrationsApiEndpoint(apiModule, aPIEnvironment());
    }

    IntegrationsApi integrationsApi() {
      return ApiModule_ProvidesIntegrationsApiFactory.providesIntegrationsApi(apiModule, integrationsApiEndpoint(), providesHttpClientProvider.get());
    }

    PunchApi punchApi() {
      return ApiModule_ProvidesPunchApiFactory.providesPunchApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    PunchJankApi punchJankApi() {
      return ApiModule_ProvidesPunchJankApiFactory.providesPunchJankApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    ShiftBreaksApi shiftBreaksApi() {
      return ApiModule_ProvidesShiftBreaksApiFactory.providesShiftBreaksApi(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

    /**
     * Root holder of the app-wide object graph. Everything the application component hands out comes
     * from ApplicationComponentImpl.
     */
    /**
     * Unscoped: each call runs the factory again. Nothing is cached here, but the OkHttpClient
     * comes from a DoubleCheck provider, so all these APIs share one client.
     */
    Version3API version3API() {
      return ApiModule_ProvidesVersion3ApiFactory.providesVersion3Api(apiModule, version3APIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    TimesV2Api timesV2Api() {
      return ApiModule_ProvidesTimesV2ApiFactory.providesTimesV2Api(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    PayrollApi payrollApi() {
      return ApiModule_ProvidesPayrollApiFactory.providesPayrollApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    /**
     * Worked out from aPIEnvironment() on every call, so it follows whatever environment that
     * returns at the time.
     */
    SchedulingServiceApiEndpoint schedulingServiceApiEndpoint() {
      return ApiModule_ProvidesSchedulingServiceEndpointFactory.providesSchedulingServiceEndpoint(apiModule, aPIEnvironment());
    }

    AbsencesApi absencesApi() {
      // The only API here that also takes the shared GsonBuilder. It uses the scheduling-service
      // endpoint, as schedulingRulesApi and timeOffBalancesApi do.
      return ApiModule_ProvidesAbsencesApiFactory.providesAbsencesApi(apiModule, (GsonBuilder) providesGsonBuilderProvider.get(), schedulingServiceApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    PunchesApi punchesApi() {
      return ApiModule_ProvidesPunchesApiFactory.providesPunchesApi(apiModule, version3APIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    AvailabilityApi availabilityApi() {
      return ApiModule_ProvidesAvailabilityApiFactory.providesAvailabilityApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    AttendanceNoticesApi attendanceNoticesApi() {
      return ApiModule_ProvidesAttendanceNoticesApiFactory.providesAttendanceNoticesApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    ClairApi clairApi() {
      return ApiModule_ProvidesClairUserApiFactory.providesClairUserApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    AnnotationsApi annotationsApi() {
      return ApiModule_ProvidesAnnotationsApiFactory.providesAnnotationsApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    TagsApiEndpoint tagsApiEndpoint() {
      return ApiModule_ProvidesTagsApiEndpointFactory.providesTagsApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Unlike most APIs here, the tags base URL comes from the environment through
     * tagsApiEndpoint(), not from a fixed endpoint method.
     */
    TagsApi tagsApi() {
      return ApiModule_ProvidesTagsApiFactory.providesTagsApi(apiModule, tagsApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    WorkalyticsApi workalyticsApi() {
      return ApiModule_ProvidesWorkalyticsApiFactory.providesWorkalyticsApi(apiModule, version3APIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    SchedulingRulesApi schedulingRulesApi() {
      return ApiModule_ProvidesSchedulingRulesApiFactory.providesSchedulingRulesApi(apiModule, schedulingServiceApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    TimeOffBalancesApi timeOffBalancesApi() {
      return ApiModule_ProvidesTimeOffBalancesApiFactory.providesTimeOffBalancesApi(apiModule, schedulingServiceApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    ShiftTemplateApi shiftTemplateApi() {
      return ApiModule_ProvidesShiftTemplatesApiFactory.providesShiftTemplatesApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    InvitationApi invitationApi() {
      return ApiModule_ProvidesInvitationApiFactory.providesInvitationApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    TermsOfServiceApi termsOfServiceApi() {
      // Goes to the platform endpoint, which no other API in this class uses.
      return ApiModule_ProvidesTosApiFactory.providesTosApi(apiModule, platformApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    BillingApiEndpoint billingApiEndpoint() {
      return ApiModule_ProvidesBillingApiEndpointFactory.providesBillingApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Billing, like tags, builds its endpoint from aPIEnvironment() on every call.
     */
    BillingApi billingApi() {
      return ApiModule_ProvidesBillingApiFactory.providesBillingApi(apiModule, billingApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    // Each provider id selects the binding that SwitchingProvider builds.
    private void initialize(final ApiModule apiModuleParam,
        final ApplicationModule applicationModuleParam, final UtilitiesModule utilitiesModuleParam) {
      // DoubleCheck wraps the provider so that, even across threads, the binding is built at most
      // once and the same instance is returned after that.
      this.providesAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 0));
      this.providesWIWApplicationProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 1));
      this.providesFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 2));
      this.providesLogglyClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 3));
      this.currentUserProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 4));
      this.providesCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 5));
      this.coroutineContextProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 6));
      // SingleCheck caches only the first instance stored. Calls racing on different threads may
      // each build one, so this binding must tolerate being built more than once.
      this.providesLoginTokenDatabaseProvider = SingleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 7));
      this.providesHttpClientNoPreprovidedTokenProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 8));
      // Ids don't follow field order: 10 and 11 are set before 9. Moving a line keeps the binding
      // a field returns, but changing an id changes it.
      this.providesAnnouncementsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 10));
      this.providesHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 11));
      this.providesAnnouncementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 9));
      this.providesRipplingMigrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 12));
      this.providesAccountsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 15));
      this.providesTimeToLiveDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 18));
      this.timeToLiveRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 17));
      this.providesHttpClientNoAuthErrorProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 19));
      // Also uses SingleCheck, the same as the login token database. Every other binding is
      // DoubleCheck.
      this.providesStepUpTokenDatabaseProvider = SingleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 20));
      this.providesIdentityDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 22));
      this.lDAttributesProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 23));
      this.providesIdentityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 21));
      this.providesUsersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 24));
      this.providesUsersLiteDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 25));
      this.providesUsersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 16));
      this.currentAccountProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 26));
    }

    /**
     * Continues initialize(). Fields set here stay null until this method runs, so it must finish
     * before any injection or accessor reads them.
     */
    private void initialize2(final ApiModule apiModuleParam,
        final ApplicationModule applicationModuleParam, final UtilitiesModule utilitiesModuleParam) {
      // Id 14 is assigned here, after ids up to 26 in initialize(). Its position, not its number,
      // decides when the field is set.
      this.providesAccountsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 14));
      this.providesPeopleDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 28));
      this.providesPeopleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 27));
      this.providesAnalyticsDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 29));
      this.providesWorkgroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 30));
      this.providesLoginControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 13));
      this.providesNotificationSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 31));
      this.providesGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 32));
      this.providesDashboardPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 33));
      this.providesPlaceProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 34));
      this.providesLocationProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 35));
      this.networkStatusRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 36));
      this.providesAnnouncementsDatabaseIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 37));
      this.currentPayrollProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 38));
      this.providesGsonBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 39));
      this.recaptchaClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 40));
      this.providesGoogleSignInClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 41));
    }

    /**
     * Members are set in the order below. A setter that reads earlier fields depends on that
     * order.
     */
    @Override
    public void inject(CynoVioApplication application) {
      injectCynoVioApplication(application);
    }

    @Override
    public void inject(ScheduledBreakAlarmReceiver receiver) {
      injectScheduledBreakAlarmReceiver(receiver);
    }

    @Override
    public void inject(ScheduledBreakJobIntentService service) {
      injectScheduledBreakJobIntentService(service);
    }

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    @Override
    public void inject(com.valnotix.wiw.ui.chat.conversation.NewConversationFragment fragment) {
      com.valnotix.wiw.ui.chat.conversation.NewConversationFragment_MembersInjector.injectPresenter(fragment, com.valnotix.wiw.ui.chat.conversation.NewConversationPresenter_Factory.newInstance((CynoVioApplication) providesWIWApplicationProvider.get()));
    }

    @Override
    public void inject(com.valnotix.wiw.ui.chat.ChatImageActivity activity) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(activity, baseAppCompatPresenterFactory());
    }

    @Override
    public void inject(com.valnotix.wiw.ui.widget.EnvironmentLabelView view) {
      com.valnotix.wiw.ui.widget.EnvironmentLabelView_MembersInjector.injectCurrentEnvironment(view, aPIEnvironment());
    }

    @Override
    public void inject(com.valnotix.wiw.ui.account.AccountsActivity activity) {
      com.valnotix.wiw.ui.account.AccountsActivity_MembersInjector.injectPrefs(activity, (AppPreferences) providesAppPreferencesProvider.get());
      com.valnotix.wiw.ui.account.AccountsActivity_MembersInjector.injectLoginTokenRepository(activity, loginTokenRepository());
      com.valnotix.wiw.ui.account.AccountsActivity_MembersInjector.injectAuthenticationController(activity, (AuthenticationController) providesLoginControllerProvider.get());
      com.valnotix.wiw.ui.account.AccountsActivity_MembersInjector.injectAuthenticationDataStorage(activity, authenticationDataStorage());
    }

    @Override
    public void inject(com.valnotix.wiw.ui.account.fragment.FindWorkplaceFragment fragment) {
      com.valnotix.wiw.ui.account.fragment.FindWorkplaceFragment_MembersInjector.injectApi(fragment, fullyAuthAPI());
      com.valnotix.wiw.ui.account.fragment.FindWorkplaceFragment_MembersInjector.injectPrefs(fragment, (AppPreferences) providesAppPreferencesProvider.get());
    }

    @Override
    public void inject(com.valnotix.wiw.ui.workplaces.CreateWorkplaceConfirmDialogFragment fragment) {
      com.valnotix.wiw.ui.workplaces.CreateWorkplaceConfirmDialogFragment_MembersInjector.injectAnalyticsLogger(fragment, analyticsLogger());
    }

    @Override
    public void inject(com.valnotix.wiw.ui.user.fragment.UserDetailTaskFragment fragment) {
      com.valnotix.wiw.ui.user.fragment.UserDetailTaskFragment_MembersInjector.injectAppPrefs(fragment, (AppPreferences) providesAppPreferencesProvider.get());
      com.valnotix.wiw.ui.user.fragment.UserDetailTaskFragment_MembersInjector.injectApi(fragment, fullyAuthAPI());
    }

    @Override
    public void inject(RipplingReactActivity activity) {
      injectRipplingReactActivity(activity);
    }

    @Override
    public void inject(UserIntentService service) {
      injectUserIntentService(service);
    }

    @Override
    public void inject(EnvironmentChoiceFragment fragment) {
      injectEnvironmentChoiceFragment(fragment);
    }

    @Override
    public void inject(RegistrationIntentService service) {
      injectRegistrationIntentService(service);
    }

    @Override
    public void inject(SwapDropIntentService service) {
      injectSwapDropIntentService(service);
    }

    @Override
    public void inject(OpenShiftIntentService service) {
      injectOpenShiftIntentService(service);
    }

    @Override
    public void inject(UserConverters converters) {
      injectUserConverters(converters);
    }

    @Override
    public void inject(WorkchatConverters converters) {
      injectWorkchatConverters(converters);
    }

    @Override
    public void inject(ChatImageWorker worker) {
      injectChatImageWorker(worker);
    }

    @Override
    public void inject(com.valnotix.wiw.chat.services.ChatImageIntentService service) {
      com.valnotix.wiw.chat.services.ChatImageIntentService_MembersInjector.injectUnauthApi(service, unauthAPI());
    }

    @Override
    public CoroutineContextProvider contextProvider() {
      // Backed by DoubleCheck, so every caller gets the same CoroutineContextProvider instance.
      return (CoroutineContextProvider) coroutineContextProvider.get();
    }

    @Override
    public CynoVioApplication app() {
      // Returns the single application instance that the break receiver and job service also
      // receive.
      return (CynoVioApplication) providesWIWApplicationProvider.get();
    }

    @Override
    public UserComponent plus(UserModule userModule) {
      // A null module throws NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(userModule);
      // Every call builds a new UserComponentImpl tied to this component. Its user-level objects
      // are not shared between calls.
      return new UserComponentImpl(applicationComponentImpl, userModule);
    }

    @Override
    public ResetPasswordComponent plus(ResetPasswordModule resetPasswordModule) {
      Preconditions.checkNotNull(resetPasswordModule);
      // Each call yields a separate reset-password subcomponent.
      return new ResetPasswordComponentImpl(applicationComponentImpl, resetPasswordModule);
    }

    private CynoVioApplication injectCynoVioApplication(CynoVioApplication instance) {
      // AppPreferences is injected here and again through injectAppPreferences. Both get the same
      // scoped instance.
      CynoVioApplication_MembersInjector.injectPrefs(instance, (AppPreferences) providesAppPreferencesProvider.get());
      // analyticsLogger() is not read through a cached provider field in this class, so it is
      // fetched again on each injection.
      CynoVioApplication_MembersInjector.injectAnalyticsLogger(instance, analyticsLogger());
      CynoVioApplication_MembersInjector.injectFeatureFlags(instance, (FeatureFlags) providesFeatureFlagsProvider.get());
      CynoVioApplication_MembersInjector.injectLogglyClient(instance, (LogglyClient) providesLogglyClientProvider.get());
      CynoVioApplication_MembersInjector.injectCurrentUserProvider(instance, (CurrentUserProvider) currentUserProvider.get());
      CynoVioApplication_MembersInjector.injectFirebaseCrashlytics(instance, (FirebaseCrashlytics) providesCrashlyticsProvider.get());
      // aPIEnvironment() is called again for injectEnvironment below. Each call is separate and
      // not read from a cached field.
      CynoVioApplication_MembersInjector.injectApiEnvironment(instance, aPIEnvironment());
      CynoVioApplication_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) coroutineContextProvider.get());
      CynoVioApplication_MembersInjector.injectAppPreferences(instance, (AppPreferences) providesAppPreferencesProvider.get());
      // loginTokenRepository() is called per injection. The login token database behind it is
      // SingleCheck-cached.
      CynoVioApplication_MembersInjector.injectLoginTokenRepository(instance, loginTokenRepository());
      CynoVioApplication_MembersInjector.injectEnvironment(instance, aPIEnvironment());
      CynoVioApplication_MembersInjector.injectMaintenanceApi(instance, statusPageApi());
      return instance;
    }

    private ScheduledBreakAlarmReceiver injectScheduledBreakAlarmReceiver(
        ScheduledBreakAlarmReceiver instance) {
      // Receivers hold the scoped application instance, not one passed in by the platform.
      ScheduledBreakAlarmReceiver_MembersInjector.injectApplication(instance, (CynoVioApplication) providesWIWApplicationProvider.get());
      return instance;
    }

    private ScheduledBreakJobIntentService injectScheduledBreakJobIntentService(
        ScheduledBreakJobIntentService instance) {
      ScheduledBreakJobIntentService_MembersInjector.injectApplication(instance, (CynoVioApplication) providesWIWApplicationProvider.get());
      return instance;
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // Base-class members go first, then LaunchActivity's own presenter.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, baseAppCompatPresenterFactory());
      // launchPresenter() is called on each injection, so every activity instance gets its own
      // presenter.
      LaunchActivity_MembersInjector.injectPresenter(instance, launchPresenter());
      return instance;
    }

    private RipplingReactActivity injectRipplingReactActivity(RipplingReactActivity instance) {
      RipplingReactActivity_MembersInjector.injectAppPreferences(instance, (AppPreferences) providesAppPreferencesProvider.get());
      // The migration repository and the analytics dispatcher are both scoped, so all activities
      // share them.
      RipplingReactActivity_MembersInjector.injectRipplingMigrationRepository(instance, (RipplingMigrationRepository) providesRipplingMigrationRepositoryProvider.get());
      RipplingReactActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private UserIntentService injectUserIntentService(UserIntentService instance) {
      // fullyAuthAPI() is called per injection, so each service instance gets its own API object.
      UserIntentService_MembersInjector.injectApi(instance, fullyAuthAPI());
      UserIntentService_MembersInjector.injectAppPreferences(instance, (AppPreferences) providesAppPreferencesProvider.get());
      UserIntentService_MembersInjector.injectNotificationSharedPreferences(instance, (NotificationSharedPreferences) providesNotificationSharedPrefsProvider.get());
      return instance;
    }

    /**
     * Holds the component implementations as nested types. Each child implementation keeps references
     * to the parents it was built from.
     */
    /**
     * Sets every injected member of the fragment and returns the same instance. The order of the
     * calls does not matter because no call here depends on another.
     */
    private EnvironmentChoiceFragment injectEnvironmentChoiceFragment(
        EnvironmentChoiceFragment instance) {
      EnvironmentChoiceFragment_MembersInjector.injectApp(instance, (CynoVioApplication) providesWIWApplicationProvider.get());
      // A new SchedulerProviderV2 is built on every injection, so no two fragments share one
      // through this path.
      EnvironmentChoiceFragment_MembersInjector.injectSchedulerProviderV2(instance, new SchedulerProviderV2());
      EnvironmentChoiceFragment_MembersInjector.injectCurrentEnvironment(instance, aPIEnvironment());
      EnvironmentChoiceFragment_MembersInjector.injectGson(instance, (Gson) providesGsonProvider.get());
      EnvironmentChoiceFragment_MembersInjector.injectPrefs(instance, (AppPreferences) providesAppPreferencesProvider.get());
      EnvironmentChoiceFragment_MembersInjector.injectFeatureFlags(instance, (FeatureFlags) providesFeatureFlagsProvider.get());
      EnvironmentChoiceFragment_MembersInjector.injectLogglyClient(instance, (LogglyClient) providesLogglyClientProvider.get());
      EnvironmentChoiceFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * The analytics logger, login token repository and API come from methods of this component
     * rather than from provider fields. Each injection gets whatever those methods return at that
     * call.
     */
    private RegistrationIntentService injectRegistrationIntentService(
        RegistrationIntentService instance) {
      RegistrationIntentService_MembersInjector.injectAnalyticsLogger(instance, analyticsLogger());
      RegistrationIntentService_MembersInjector.injectApp(instance, (CynoVioApplication) providesWIWApplicationProvider.get());
      RegistrationIntentService_MembersInjector.injectPreferences(instance, (AppPreferences) providesAppPreferencesProvider.get());
      RegistrationIntentService_MembersInjector.injectLoginTokenRepository(instance, loginTokenRepository());
      RegistrationIntentService_MembersInjector.injectApi(instance, fullyAuthAPI());
      return instance;
    }

    private SwapDropIntentService injectSwapDropIntentService(SwapDropIntentService instance) {
      SwapDropIntentService_MembersInjector.injectApi(instance, fullyAuthAPI());
      return instance;
    }

    private OpenShiftIntentService injectOpenShiftIntentService(
        OpenShiftIntentService instance) {
      OpenShiftIntentService_MembersInjector.injectApi(instance, fullyAuthAPI());
      OpenShiftIntentService_MembersInjector.injectNotificationSharedPreferences(instance, (NotificationSharedPreferences) providesNotificationSharedPrefsProvider.get());
      return instance;
    }

    private UserConverters injectUserConverters(UserConverters instance) {
      // The Gson here comes from the same provider as WorkchatConverters, so both converters
      // serialize with the same configuration.
      UserConverters_MembersInjector.injectGson(instance, (Gson) providesGsonProvider.get());
      return instance;
    }

    private WorkchatConverters injectWorkchatConverters(WorkchatConverters instance) {
      WorkchatConverters_MembersInjector.injectGson(instance, (Gson) providesGsonProvider.get());
      return instance;
    }

    private ChatImageWorker injectChatImageWorker(ChatImageWorker instance) {
      // The worker takes both an unauthenticated API and the file download API, and no fully
      // authenticated one.
      ChatImageWorker_MembersInjector.injectUnauthApi(instance, unauthAPI());
      ChatImageWorker_MembersInjector.injectDownloadFileApi(instance, downoadFileApi());
      ChatImageWorker_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) coroutineContextProvider.get());
      return instance;
    }

    /**
     * Does nothing. The instance passed in is left exactly as it was.
     */
    @Override
    public void inject(ChatMessageTimeFormat chatMessageTimeFormat) {
    }

    // Builds the binding selected by id each time get() is called.
    private static final class SwitchingProvider<T> implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      /**
       * Selects the case in get(). Valid ids run from 0 to 41, and any other value reaches the
       * default branch. Adding a binding needs both a new case and a new id.
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      /**
       * The cast to T is unchecked. Because of erasure, a mismatch between a case and the type the
       * caller expects surfaces as a ClassCastException at the caller's cast, not here.
       */
      @Override
      public T get() {
        // Cases that need other bindings read them through the component's provider fields.
        // Building one binding can therefore build others first. For example, case 14 asks for the
        // accounts database and the users repository, and the users repository in turn asks for
        // its own databases. These chains must never lead back to the case being built.
        switch (id) {
          case 0: // com.valnotix.wiw.prefs.AppPreferences 
          return (T) ApplicationModule_ProvidesAppPreferencesFactory.providesAppPreferences(applicationComponentImpl.applicationModule);

          case 1: // com.valnotix.wiw.CynoVioApplication 
          return (T) ApplicationModule_ProvidesWIWApplicationFactory.providesWIWApplication(applicationComponentImpl.applicationModule);

          case 2: // com.valnotix.wiw.FeatureFlags 
          return (T) ApplicationModule_ProvidesFeatureFlagsFactory.providesFeatureFlags(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 3: // com.github.tony19.loggly.LogglyClient 
          return (T) ApplicationModule_ProvidesLogglyClientFactory.providesLogglyClient(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.aPIEnvironment());

          case 4: // com.valnotix.wiw.account.CurrentUserProvider 
          // This case constructs a fresh instance on every call to get(). Any sharing has to come
          // from how the field wrapping this provider caches the result.
          return (T) new CurrentUserProvider();

          case 5:
          return (T) ApplicationModule_ProvidesCrashlyticsFactory.providesCrashlytics(applicationComponentImpl.applicationModule);

          case 6: // com.valnotix.wiw.util.coroutines.CoroutineContextProvider 
          return (T) new CoroutineContextProvider();

          case 7:
          return (T) ApplicationModule_ProvidesLoginTokenDatabaseFactory.providesLoginTokenDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 8:
          // This client is created from a named builder, while case 11 uses the unnamed one. The
          // two builders are kept apart so their settings do not mix.
          return (T) ApplicationModule_ProvidesHttpClientNoPreprovidedTokenFactory.providesHttpClientNoPreprovidedToken(applicationComponentImpl.applicationModule, applicationComponentImpl.namedOkHttpClientBuilder());

          case 9:
          return (T) ApplicationModule_ProvidesAnnouncementRepositoryFactory.providesAnnouncementRepository(applicationComponentImpl.applicationModule, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (AppAnnouncementDatabase) applicationComponentImpl.providesAnnouncementsDatabaseProvider.get(), applicationComponentImpl.announcementsApi());

          case 10: // com.valnotix.wiw.announcement.model.AppAnnouncementDatabase 
          return (T) ApplicationModule_ProvidesAnnouncementsDatabaseFactory.providesAnnouncementsDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 11:
          return (T) ApplicationModule_ProvidesHttpClientFactory.providesHttpClient(applicationComponentImpl.applicationModule, applicationComponentImpl.okHttpClientBuilder());

          case 12:
          return (T) ApplicationModule_ProvidesRipplingMigrationRepositoryFactory.providesRipplingMigrationRepository(applicationComponentImpl.applicationModule, applicationComponentImpl.ripplingMigrationApi());

          case 13:
          // Firebase messaging is taken straight from its factory, not through a provider field.
          // It is fetched again each time this case runs.
          return (T) ApplicationModule_ProvidesLoginControllerFactory.providesLoginController(applicationComponentImpl.applicationModule, applicationComponentImpl.loginApi(), applicationComponentImpl.autologinApi(), applicationComponentImpl.loginApiMonolith(), applicationComponentImpl.usersApi(), (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(), applicationComponentImpl.authenticationDataStorage(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (WorkgroupRepository) applicationComponentImpl.providesWorkgroupRepositoryProvider.get(), (PeopleRepository) applicationComponentImpl.providesPeopleRepositoryProvider.get(), applicationComponentImpl.mfaRepository(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), ApplicationModule_ProvidesFirebaseMessagingFactory.providesFirebaseMessaging(applicationComponentImpl.applicationModule));

          case 14: // com.valnotix.wiw.account.AccountsRepository 
          return (T) ApplicationModule_ProvidesAccountsRepositoryFactory.providesAccountsRepository(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.accountsApi(), (AccountsDatabase) applicationComponentImpl.providesAccountsDatabaseProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), applicationComponentImpl.workChatPreferences(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CurrentAccountProvider) applicationComponentImpl.currentAccountProvider.get(), applicationComponentImpl.analyticsLogger());

          case 15: // com.valnotix.wiw.account.AccountsDatabase 
          return (T) ApplicationModule_ProvidesAccountsDatabaseFactory.providesAccountsDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 16: // com.valnotix.wiw.data.user.UsersRepository 
          return (T) ApplicationModule_ProvidesUsersRepositoryFactory.providesUsersRepository(applicationComponentImpl.applicationModule, (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), applicationComponentImpl.stepUpTokenRepository(), (IdentityRepository) applicationComponentImpl.providesIdentityRepositoryProvider.get(), (UsersDatabase) applicationComponentImpl.providesUsersDatabaseProvider.get(), (UsersLiteDatabase) applicationComponentImpl.providesUsersLiteDatabaseProvider.get(), applicationComponentImpl.usersApi(), applicationComponentImpl.usersV3Api(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());

          case 17: // com.valnotix.wiw.data.TimeToLiveRepository 
          return (T) ApplicationModule_TimeToLiveRepositoryFactory.timeToLiveRepository(applicationComponentImpl.applicationModule, (TimeToLiveDatabase) applicationComponentImpl.providesTimeToLiveDatabaseProvider.get(), applicationComponentImpl.aPIEnvironment());

          case 18: // com.valnotix.wiw.data.TimeToLiveDatabase 
          return (T) ApplicationModule_ProvidesTimeToLiveDatabaseFactory.providesTimeToLiveDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 19:
          // Uses a second named builder, separate from both the case 8 builder and the case 11
          // builder.
          return (T) ApplicationModule_ProvidesHttpClientNoAuthErrorFactory.providesHttpClientNoAuthError(applicationComponentImpl.applicationModule, applicationComponentImpl.namedOkHttpClientBuilder2());

          case 20:
          return (T) ApplicationModule_ProvidesStepUpTokenDatabaseFactory.providesStepUpTokenDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 21: // com.valnotix.wiw.data.identity.IdentityRepository 
          return (T) ApplicationModule_ProvidesIdentityRepositoryFactory.providesIdentityRepository(applicationComponentImpl.applicationModule, applicationComponentImpl.metaDataApi(), (IdentityDatabase) applicationComponentImpl.providesIdentityDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (LDAttributesProvider) applicationComponentImpl.lDAttributesProvider.get());

          case 22: // com.valnotix.wiw.data.identity.IdentityDatabase 
          return (T) ApplicationModule_ProvidesIdentityDatabaseFactory.providesIdentityDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 23: // com.valnotix.wiw.data.identity.LDAttributesProvider 
          return (T) new LDAttributesProvider((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());

          case 24: // com.valnotix.wiw.data.user.UsersDatabase 
          return (T) ApplicationModule_ProvidesUsersDatabaseFactory.providesUsersDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 25: // com.valnotix.wiw.data.user.UsersLiteDatabase 
          return (T) ApplicationModule_ProvidesUsersLiteDatabaseFactory.providesUsersLiteDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 26: // com.valnotix.wiw.account.CurrentAccountProvider 
          return (T) new CurrentAccountProvider();

          case 27: // com.valnotix.wiw.data.people.PeopleRepository 
          return (T) ApplicationModule_ProvidesPeopleRepositoryFactory.providesPeopleRepository(applicationComponentImpl.applicationModule, applicationComponentImpl.peopleApi(), (PeopleDatabase) applicationComponentImpl.providesPeopleDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());

          case 28: // com.valnotix.wiw.data.people.PeopleDatabase 
          return (T) ApplicationModule_ProvidesPeopleDatabaseFactory.providesPeopleDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 29: // com.valnotix.wiw.analytics.AnalyticsDispatcher 
          return (T) ApplicationModule_ProvidesAnalyticsDispatcherFactory.providesAnalyticsDispatcher(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 30: // com.valnotix.wiw.account.workgroup.WorkgroupRepository 
          return (T) ApplicationModule_ProvidesWorkgroupRepositoryFactory.providesWorkgroupRepository(applicationComponentImpl.applicationModule, applicationComponentImpl.workgroupApi());

          case 31: // com.valnotix.wiw.util.NotificationSharedPreferences 
          return (T) ApplicationModule_ProvidesNotificationSharedPrefsFactory.providesNotificationSharedPrefs(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 32: // com.google.gson.Gson 
          return (T) ApplicationModule_ProvidesGsonFactory.providesGson(applicationComponentImpl.applicationModule);

          case 33:
          return (T) ApplicationModule_ProvidesDashboardPreferencesFactory.providesDashboardPreferences(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 34:
          return (T) ApplicationModule_ProvidesPlaceProviderFactory.providesPlaceProvider(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 35:
          return (T) ApplicationModule_ProvidesLocationProviderFactory.providesLocationProvider(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.aPIEnvironment());

          case 36: // com.valnotix.wiw.util.NetworkStatusRepository 
          return (T) new NetworkStatusRepository((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());

          case 37:
          // Puts the announcements database into a set binding. It reads the same provider as case
          // 10, so it gets whatever instance that provider returns.
          return (T) ApplicationModule_ProvidesAnnouncementsDatabaseIntoSetFactory.providesAnnouncementsDatabaseIntoSet(applicationComponentImpl.applicationModule, (AppAnnouncementDatabase) applicationComponentImpl.providesAnnouncementsDatabaseProvider.get());

          case 38: // com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider 
          return (T) new CurrentPayrollProvider();

          case 39:
          return (T) ApplicationModule_ProvidesGsonBuilderFactory.providesGsonBuilder(applicationComponentImpl.applicationModule);

          case 40: // com.valnotix.wiw.recaptcha.RecaptchaClientProvider 
          return (T) new RecaptchaClientProvider();

          case 41:
          return (T) ApplicationModule_ProvidesGoogleSignInClientFactory.providesGoogleSignInClient(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          // An id outside 0 to 41 can only come from a SwitchingProvider built with a wrong id.
          // The AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child component for annotation details. It resolves user-scoped objects through
   * userComponentImpl and app-wide ones through applicationComponentImpl. All three references are
   * fixed at construction.
   */
  private static final class AnnotationDetailComponentImpl implements AnnotationDetailComponent {
    private final AnnotationDetailComponentImpl annotationDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AnnotationDetailModule annotationDetailModule;

    AnnotationDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AnnotationDetailModule annotationDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.annotationDetailModule = annotationDetailModule;
    }

    /**
     * Builds a new presenter on every call, so each injected activity gets its own. The
     * repositories, user and logger come from the user component, while the environment and
     * coroutine context come from the application component.
     */
    AnnotationDetailPresenter annotationDetailPresenter() {
      return AnnotationDetailModule_ProvidesAnnotationDetailPresenterFactory.providesAnnotationDetailPresenter(annotationDetailModule, userComponentImpl.annotationsRepository(), userComponentImpl.documentsRepository(), userComponentImpl.user(), userComponentImpl.documentsLoggerFunction2OfStringAndStringAndUnit(), applicationComponentImpl.aPIEnvironment(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AnnotationDetailActivity activity) {
      // The returned instance is the same object that was passed in, so the return value is not
      // needed here.
      injectAnnotationDetailActivity(activity);
    }

    private AnnotationDetailActivity injectAnnotationDetailActivity(
        AnnotationDetailActivity instance) {
      // The base class member is set before the subclass presenter. The presenter factory comes
      // from the application level and does not depend on this component's module.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AnnotationDetailActivity_MembersInjector.injectPresenter(instance, annotationDetailPresenter());
      return instance;
    }
  }

  /**
   * Child component for creating and updating annotations. It holds only its parent components and
   * no module of its own.
   */
  /**
   * Wires the annotation create/update screen. It uses the annotations and locations repositories
   * from the user scope.
   */
  private static final class AnnotationCreateUpdateComponentImpl implements AnnotationCreateUpdateComponent {
    private final AnnotationCreateUpdateComponentImpl annotationCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AnnotationCreateUpdateModule annotationCreateUpdateModule;

    AnnotationCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        AnnotationCreateUpdateModule annotationCreateUpdateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.annotationCreateUpdateModule = annotationCreateUpdateModule;
    }

    /**
     * The base presenter factory goes in first, then the annotation presenter, as in the other
     * activity components.
     */
    private AnnotationCreateUpdateActivity injectAnnotationCreateUpdateActivity(
        AnnotationCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AnnotationCreateUpdateActivity_MembersInjector.injectPresenter(instance, annotationCreateUpdatePresenter());
      return instance;
    }

    /**
     * Only the user is passed, not the account, unlike the absence presenters. Keep the argument
     * order in line with the module method.
     */
    AnnotationCreateUpdatePresenter annotationCreateUpdatePresenter() {
      return AnnotationCreateUpdateModule_ProvidesAnnotationsCreateUpdatePresenterFactory.providesAnnotationsCreateUpdatePresenter(annotationCreateUpdateModule, userComponentImpl.annotationsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AnnotationCreateUpdateActivity activity) {
      injectAnnotationCreateUpdateActivity(activity);
    }
  }

  /**
   * Holds one nested component type per screen. Each nested component is bound to the application
   * and user components it was built with, and resolves everything through them.
   */
  /**
   * Wires the absence detail screen. A fresh presenter is built on every inject call; none is kept
   * in a field here.
   */
  private static final class AbsenceDetailComponentImpl implements AbsenceDetailComponent {
    private final AbsenceDetailComponentImpl absenceDetailComponentImpl = this;

    private final AbsenceDetailModule absenceDetailModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * Keeping both parent components means this component keeps the user scope it was created
     * under reachable for as long as it is referenced.
     */
    AbsenceDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AbsenceDetailModule absenceDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.absenceDetailModule = absenceDetailModule;
    }

    /**
     * Two steps: the base activity's presenter factory first, then the screen's own presenter.
     * Each step builds its own objects, so injecting the same activity twice replaces both with
     * new instances.
     */
    private AbsenceDetailActivity injectAbsenceDetailActivity(AbsenceDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AbsenceDetailActivity_MembersInjector.injectPresenter(instance, absenceDetailPresenter());
      return instance;
    }

    AbsenceDetailPresenter absenceDetailPresenter() {
      // The arguments are positional and must follow the module method's parameter order. Each
      // cast assumes its provider yields that type; a mismatch only shows up as a
      // ClassCastException when the presenter is built.
      return AbsenceDetailModule_ProvidesAbsenceDetailPresenterFactory.providesAbsenceDetailPresenter(absenceDetailModule, userComponentImpl.absencesRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.absencesLoggerFunction1OfStringAndUnit(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AbsenceDetailActivity activity) {
      injectAbsenceDetailActivity(activity);
    }
  }

  /**
   * Wires the absence list screen. Like the detail screen, it builds a new presenter on every
   * inject.
   */
  private static final class AbsenceListComponentImpl implements AbsenceListComponent {
    private final AbsenceListComponentImpl absenceListComponentImpl = this;

    private final AbsenceListModule absenceListModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    AbsenceListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AbsenceListModule absenceListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.absenceListModule = absenceListModule;
    }

    /**
     * The base presenter factory is injected before the list presenter, matching the other
     * activity components in this class.
     */
    private AbsenceListActivity injectAbsenceListActivity(AbsenceListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AbsenceListActivity_MembersInjector.injectPresenter(instance, absenceListPresenter());
      return instance;
    }

    /**
     * A new use case is built on each call, and absencesRepository() is asked again each time.
     * Whether both use cases share one repository instance depends on the user component, not on
     * this class.
     */
    EmployeeAbsenceListUseCase employeeAbsenceListUseCase() {
      return new EmployeeAbsenceListUseCase(userComponentImpl.absencesRepository());
    }

    SMAAbsenceListUseCase sMAAbsenceListUseCase() {
      return new SMAAbsenceListUseCase(userComponentImpl.absencesRepository());
    }

    /**
     * Both the employee and the SMA list use cases are always handed over. The presenter receives
     * both regardless of which one it ends up using.
     */
    AbsenceListPresenter absenceListPresenter() {
      return AbsenceListModule_ProvidesAbsenceListPresenterFactory.providesAbsenceListPresenter(absenceListModule, employeeAbsenceListUseCase(), sMAAbsenceListUseCase(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.absencesLoggerFunction1OfStringAndUnit(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AbsenceListActivity activity) {
      injectAbsenceListActivity(activity);
    }
  }

  /**
   * Wires the invite acceptance screen. Most dependencies here come from the application
   * component. Only the password repository and the feature router come from the user component.
   */
  private static final class AcceptInviteComponentImpl implements AcceptInviteComponent {
    private final AcceptInviteComponentImpl acceptInviteComponentImpl = this;

    private final AcceptInviteModule acceptInviteModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    AcceptInviteComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AcceptInviteModule acceptInviteModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.acceptInviteModule = acceptInviteModule;
    }

    private AcceptInviteActivity injectAcceptInviteActivity(AcceptInviteActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AcceptInviteActivity_MembersInjector.injectPresenter(instance, acceptInvitePresenter());
      return instance;
    }

    AcceptInvitePresenter acceptInvitePresenter() {
      // A new SchedulerProviderV2 is created for each presenter rather than taken from a provider,
      // so it is never shared between screens. The eleven arguments must stay in the module
      // method's order.
      return AcceptInviteModule_ProvidesAcceptInvitePresenterFactory.providesAcceptInvitePresenter(acceptInviteModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AuthenticationController) applicationComponentImpl.providesLoginControllerProvider.get(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.passwordRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), new SchedulerProviderV2(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(AcceptInviteActivity activity) {
      injectAcceptInviteActivity(activity);
    }
  }

  /**
   * Wires the alert settings tab. The fragment takes only its presenter; the base activity
   * presenter factory is injected into activities only.
   */
  private static final class AlertSettingsTabComponentImpl implements AlertSettingsTabComponent {
    private final AlertSettingsTabComponentImpl alertSettingsTabComponentImpl = this;

    private final AlertSettingsTabModule alertSettingsTabModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    AlertSettingsTabComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AlertSettingsTabModule alertSettingsTabModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.alertSettingsTabModule = alertSettingsTabModule;
    }

    /**
     * Every call builds a new presenter, so re-injecting a recreated fragment gives it a fresh
     * one.
     */
    private AlertSettingsTabFragment injectAlertSettingsTabFragment(AlertSettingsTabFragment instance) {
      AlertSettingsTabFragment_MembersInjector.injectPresenter(instance, alertSettingsTabPresenter());
      return instance;
    }

    AlertSettingsTabPresenter alertSettingsTabPresenter() {
      return AlertSettingsTabModule_ProvidesAlertSettingsTabPresenterFactory.providesAlertSettingsTabPresenter(alertSettingsTabModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.account(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AlertSettingsTabFragment fragment) {
      injectAlertSettingsTabFragment(fragment);
    }
  }

  /**
   * Wires the all-shifts tab. Besides the application and user scopes, it draws on the scheduler
   * component for the date tracker, filters, empty-list messages and navigation presenter.
   */
  private static final class AllShiftsComponentImpl implements AllShiftsComponent {
    private final AllShiftsComponentImpl allShiftsComponentImpl = this;

    private final AllShiftsModule allShiftsModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final SchedulerComponentImpl schedulerComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * The scheduler component must be the one hosting this tab, since tracker and navigation state
     * are read from it.
     */
    AllShiftsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SchedulerComponentImpl schedulerComponentImpl,
        AllShiftsModule allShiftsModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerComponentImpl = schedulerComponentImpl;
      this.allShiftsModule = allShiftsModule;
    }

    /**
     * Four members are set in turn: presenter, adapter, empty-list mapper, and publish-logging
     * action. Each call builds a new presenter, repository and adapter.
     */
    private AllShiftsFragment injectAllShiftsFragment(AllShiftsFragment instance) {
      AllShiftsFragment_MembersInjector.injectPresenter(instance, allShiftsPresenter());
      AllShiftsFragment_MembersInjector.injectAdapter(instance, shiftsAdapter());
      // Raw Func1 cast: the mapper's input and output types are not checked here. A wrong element
      // type fails only when the fragment applies it.
      AllShiftsFragment_MembersInjector.injectEmptyListMessageMapper(instance, (Func1) schedulerComponentImpl.provideEmptyMessageBuilderProvider.get());
      AllShiftsFragment_MembersInjector.injectLogPublishShifts(instance, action0());
      return instance;
    }

    /**
     * A new repository is created each time allShiftsPresenter() runs. The date tracker is fetched
     * from the same scheduler provider that the presenter uses below.
     */
    SchedulerRepository schedulerRepository() {
      return AllShiftsModule_ProvideScheduleRepositoryFactory.provideScheduleRepository(allShiftsModule, (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.shiftsRepository(), applicationComponentImpl.annotationsApi(), userComponentImpl.user(), userComponentImpl.account(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.availabilityRepository(), userComponentImpl.requestsRepository(), (TabSchedulerFiltersUseCase) schedulerComponentImpl.providesTabSchedulerFiltersUseCaseProvider.get(), userComponentImpl.tagsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    /**
     * Builds its own SchedulerRepository through schedulerRepository(), so two presenters never
     * share one through this path.
     */
    AllShiftsArchitecture.AllShiftsPresenter allShiftsPresenter() {
      return AllShiftsModule_ProvidePresenterFactory.providePresenter(allShiftsModule, schedulerRepository(), userComponentImpl.conflictsRepository(), (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.account(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The adapter talks to the scheduler navigation presenter from the enclosing scheduler
     * component, not to the all-shifts presenter built above.
     */
    ShiftsAdapter shiftsAdapter() {
      return AllShiftsModule_ProvideShiftsAdapterFactory.provideShiftsAdapter(allShiftsModule, (SchedulerNavigationPresenter) schedulerComponentImpl.provideSchedulerPresenterProvider.get(), userComponentImpl.user(), schedulerComponentImpl.shouldShowInstancesPermission(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.schedulerFiltersRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    /**
     * The logging action captures the current user and logger at build time. Re-inject after a
     * user change to get an action bound to the new user.
     */
    Action0 action0() {
      return AllShiftsModule_ProvideShiftsPublishedLoggingFactory.provideShiftsPublishedLogging(allShiftsModule, userComponentImpl.user(), userComponentImpl.mercuryLogger());
    }

    @Override
    public void inject(AllShiftsFragment fragment) {
      injectAllShiftsFragment(fragment);
    }
  }

  /**
   * Wires the already-registered dialog. It has no base presenter factory because the target is a
   * dialog fragment.
   */
  private static final class AlreadyRegisteredComponentImpl implements AlreadyRegisteredComponent {
    private final AlreadyRegisteredComponentImpl alreadyRegisteredComponentImpl = this;

    private final AlreadyRegisteredModule alreadyRegisteredModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    AlreadyRegisteredComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AlreadyRegisteredModule alreadyRegisteredModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.alreadyRegisteredModule = alreadyRegisteredModule;
    }

    /**
     * Sets the presenter first, then the analytics dispatcher, each taken freshly from its source
     * on this call.
     */
    private AlreadyRegisteredDialogFragment injectAlreadyRegisteredDialogFragment(
        AlreadyRegisteredDialogFragment instance) {
      AlreadyRegisteredDialogFragment_MembersInjector.injectPresenter(instance, alreadyRegisteredPresenter());
      // The dispatcher comes straight from the application provider. It is not routed through the
      // presenter.
      AlreadyRegisteredDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * The presenter needs only the module and a coroutine context provider.
     */
    AlreadyRegisteredPresenter alreadyRegisteredPresenter() {
      return AlreadyRegisteredModule_ProvidesAlreadyRegisteredPresenterFactory.providesAlreadyRegisteredPresenter(alreadyRegisteredModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AlreadyRegisteredDialogFragment dialogFragment) {
      injectAlreadyRegisteredDialogFragment(dialogFragment);
    }
  }
}
