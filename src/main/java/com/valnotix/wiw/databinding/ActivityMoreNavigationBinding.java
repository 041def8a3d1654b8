/*
 * Gives typed access to the views of the R.layout.activity_more_navigation layout: 36 TextViews,
 * five ConstraintLayout containers and a toolbar, each reachable as a public final field. Callers
 * get an instance in one of two ways. They can use one of the two inflate methods, which inflate
 * the layout and pass its root to bind, or they can call bind directly on a root that was already
 * inflated. bind looks up every id in a fixed order and stops at the first id with no matching
 * view, throwing a NullPointerException that names it. An instance therefore exists only when all
 * 42 views were found. The instance shares those view objects with the live view tree and holds no
 * other state.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * A view binding for activity_more_navigation.xml
 */
public final class ActivityMoreNavigationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot(); bind casts it to
   * LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, so a reference read from a
   * binding always points at the same view for the binding's lifetime.
   */
  @NonNull
  public final TextView headerMoreFromWIW;

  @NonNull
  public final TextView headerSupport;

  @NonNull
  public final TextView headerUser;

  @NonNull
  public final TextView headerWorkplace;

  @NonNull
  public final TextView navAbsences;

  @NonNull
  public final TextView navAddAnnotation;

  @NonNull
  public final TextView navAppInformation;

  @NonNull
  public final TextView navAttendance;

  @NonNull
  public final TextView navAvailability;

  @NonNull
  public final TextView navDeleteProfile;

  @NonNull
  public final TextView navDocuments;

  /**
   * This upsell container, and the four other ConstraintLayout fields, are typed as containers
   * rather than TextViews, so callers can change their visibility or children but cannot call
   * TextView methods such as setText on them.
   */
  @NonNull
  public final ConstraintLayout navDocumentsUpsell;

  @NonNull
  public final TextView navEnvironmentDebug;

  @NonNull
  public final TextView navHelpCenter;

  @NonNull
  public final TextView navJobSites;

  @NonNull
  public final ConstraintLayout navJobSitesUpsell;

  @NonNull
  public final TextView navLogout;

  @NonNull
  public final TextView navMyHours;

  @NonNull
  public final TextView navPositions;

  @NonNull
  public final TextView navProfile;

  @NonNull
  public final TextView navReportBug;

  @NonNull
  public final TextView navRequests;

  @NonNull
  public final ConstraintLayout navRequestsHolder;

  @NonNull
  public final TextView navSchedules;

  @NonNull
  public final TextView navScratchpad;

  @NonNull
  public final TextView navSendMessage;

  @NonNull
  public final TextView navSubmitTicket;

  @NonNull
  public final TextView navSuggestImprovement;

  @NonNull
  public final TextView navSwitchWorkplaces;

  @NonNull
  public final TextView navTags;

  @NonNull
  public final ConstraintLayout navTagsUpsell;

  @NonNull
  public final TextView navTaskLists;

  @NonNull
  public final ConstraintLayout navTaskListsUpsell;

  @NonNull
  public final TextView navUsers;

  @NonNull
  public final TextView navVideoTutorials;

  @NonNull
  public final TextView navWorkChat;

  @NonNull
  public final TextView textDocuments;

  @NonNull
  public final TextView textJobSites;

  @NonNull
  public final TextView textTags;

  @NonNull
  public final TextView textTaskLists;

  /**
   * Typed as a plain TextView like the other text fields; nothing in this class writes its text,
   * so callers are responsible for filling it in.
   */
  @NonNull
  public final TextView textviewRequestsCount;

  /**
   * Holds a nested binding rather than a view: bind finds the toolbar root as a plain View and
   * wraps it with ToolbarDefaultBinding.bind, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityMoreNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerMoreFromWIW, @NonNull TextView headerSupport,
      @NonNull TextView headerUser, @NonNull TextView headerWorkplace, @NonNull TextView navAbsences,
      @NonNull TextView navAddAnnotation, @NonNull TextView navAppInformation,
      @NonNull TextView navAttendance, @NonNull TextView navAvailability,
      @NonNull TextView navDeleteProfile, @NonNull TextView navDocuments,
      @NonNull ConstraintLayout navDocumentsUpsell, @NonNull TextView navEnvironmentDebug,
      @NonNull TextView navHelpCenter, @NonNull TextView navJobSites,
      @NonNull ConstraintLayout navJobSitesUpsell, @NonNull TextView navLogout,
      @NonNull TextView navMyHours, @NonNull TextView navPositions, @NonNull TextView navProfile,
      @NonNull TextView navReportBug, @NonNull TextView navRequests,
      @NonNull ConstraintLayout navRequestsHolder, @NonNull TextView navSchedules,
      @NonNull TextView navScratchpad, @NonNull TextView navSendMessage,
      @NonNull TextView navSubmitTicket, @NonNull TextView navSuggestImprovement,
      @NonNull TextView navSwitchWorkplaces, @NonNull TextView navTags,
      @NonNull ConstraintLayout navTagsUpsell, @NonNull TextView navTaskLists,
      @NonNull ConstraintLayout navTaskListsUpsell, @NonNull TextView navUsers,
      @NonNull TextView navVideoTutorials, @NonNull TextView navWorkChat,
      @NonNull TextView textDocuments, @NonNull TextView textJobSites, @NonNull TextView textTags,
      @NonNull TextView textTaskLists, @NonNull TextView textviewRequestsCount,
      @NonNull ToolbarDefaultBinding toolbar) {
    // Plain assignments with no checks or copies; the binding refers to the same view objects that
    // are in the hierarchy, so changes made through a field show on screen.
    this.rootView = rootView;
    this.headerMoreFromWIW = headerMoreFromWIW;
    this.headerSupport = headerSupport;
    this.headerUser = headerUser;
    this.headerWorkplace = headerWorkplace;
    this.navAbsences = navAbsences;
    this.navAddAnnotation = navAddAnnotation;
    this.navAppInformation = navAppInformation;
    this.navAttendance = navAttendance;
    this.navAvailability = navAvailability;
    this.navDeleteProfile = navDeleteProfile;
    this.navDocuments = navDocuments;
    this.navDocumentsUpsell = navDocumentsUpsell;
    this.navEnvironmentDebug = navEnvironmentDebug;
    this.navHelpCenter = navHelpCenter;
    this.navJobSites = navJobSites;
    this.navJobSitesUpsell = navJobSitesUpsell;
    this.navLogout = navLogout;
    this.navMyHours = navMyHours;
    this.navPositions = navPositions;
    this.navProfile = navProfile;
    this.navReportBug = navReportBug;
    this.navRequests = navRequests;
    this.navRequestsHolder = navRequestsHolder;
    this.navSchedules = navSchedules;
    this.navScratchpad = navScratchpad;
    this.navSendMessage = navSendMessage;
    this.navSubmitTicket = navSubmitTicket;
    this.navSuggestImprovement = navSuggestImprovement;
    this.navSwitchWorkplaces = navSwitchWorkplaces;
    this.navTags = navTags;
    this.navTagsUpsell = navTagsUpsell;
    this.navTaskLists = navTaskLists;
    this.navTaskListsUpsell = navTaskListsUpsell;
    this.navUsers = navUsers;
    this.navVideoTutorials = navVideoTutorials;
    this.navWorkChat = navWorkChat;
    this.textDocuments = textDocuments;
    this.textJobSites = textJobSites;
    this.textTags = textTags;
    this.textTaskLists = textTaskLists;
    this.textviewRequestsCount = textviewRequestsCount;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout root. Callers typically pass it to
   * setContentView or add it to a container, because the binding itself is not a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root then gets no layout params from a parent,
   * and the caller attaches it itself, for example through getRoot().
   */
  @NonNull
  public static ActivityMoreNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMoreNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs in order to cast it. Passing parent still lets the inflater build layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.activity_more_navigation, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned binding rooted at the layout, not at the
      // parent it was added to.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a failing inflate may already have added root to
    // parent when attachToParent is true.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all 42 ids, otherwise this throws. The
   * cast happens only after all lookups succeed, so a missing id is reported before a wrong root
   * type.
   */
  @NonNull
  public static ActivityMoreNavigationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out of it to the shared error
    // code below, and only a complete run reaches the return inside.
    missingId: {
      id = R.id.headerMoreFromWIW;
      // ViewBindings.findChildViewById returns null when no view under rootView has this id. The
      // result is cast to the local's declared type, so a view with this id but of another class
      // throws ClassCastException rather than taking the missing-view path.
      TextView headerMoreFromWIW = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreFromWIW == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. If two ids are missing, only
      // the earlier one is reported; for example, if navLogout and navUsers were both absent, the
      // message would name navLogout.
      id = R.id.headerSupport;
      TextView headerSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerSupport == null) {
        break missingId;
      }

      id = R.id.headerUser;
      TextView headerUser = ViewBindings.findChildViewById(rootView, id);
      if (headerUser == null) {
        break missingId;
      }

      id = R.id.headerWorkplace;
      TextView headerWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (headerWorkplace == null) {
        break missingId;
      }

      id = R.id.navAbsences;
      TextView navAbsences = ViewBindings.findChildViewById(rootView, id);
      if (navAbsences == null) {
        break missingId;
      }

      id = R.id.navAddAnnotation;
      TextView navAddAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (navAddAnnotation == null) {
        break missingId;
      }

      id = R.id.navAppInformation;
      TextView navAppInformation = ViewBindings.findChildViewById(rootView, id);
      if (navAppInformation == null) {
        break missingId;
      }

      id = R.id.navAttendance;
      TextView navAttendance = ViewBindings.findChildViewById(rootView, id);
      if (navAttendance == null) {
        break missingId;
      }

      id = R.id.navAvailability;
      TextView navAvailability = ViewBindings.findChildViewById(rootView, id);
      if (navAvailability == null) {
        break missingId;
      }

      id = R.id.navDeleteProfile;
      TextView navDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (navDeleteProfile == null) {
        break missingId;
      }

      id = R.id.navDocuments;
      TextView navDocuments = ViewBindings.findChildViewById(rootView, id);
      if (navDocuments == null) {
        break missingId;
      }

      id = R.id.navDocumentsUpsell;
      // The same generic lookup returns a ConstraintLayout here, so the view under this id must be
      // a ConstraintLayout or one of its subclasses.
      ConstraintLayout navDocumentsUpsell = ViewBindings.findChildViewById(rootView, id);
      if (navDocumentsUpsell == null) {
        break missingId;
      }

      id = R.id.navEnvironmentDebug;
      TextView navEnvironmentDebug = ViewBindings.findChildViewById(rootView, id);
      if (navEnvironmentDebug == null) {
        break missingId;
      }

      id = R.id.navHelpCenter;
      TextView navHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (navHelpCenter == null) {
        break missingId;
      }

      id = R.id.navJobSites;
      TextView navJobSites = ViewBindings.findChildViewById(rootView, id);
      if (navJobSites == null) {
        break missingId;
      }

      id = R.id.navJobSitesUpsell;
      ConstraintLayout navJobSitesUpsell = ViewBindings.findChildViewById(rootView, id);
      if (navJobSitesUpsell == null) {
        break missingId;
      }

      id = R.id.navLogout;
      TextView navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.navMyHours;
      TextView navMyHours = ViewBindings.findChildViewById(rootView, id);
      if (navMyHours == null) {
        break missingId;
      }

      id = R.id.navPositions;
      TextView navPositions = ViewBindings.findChildViewById(rootView, id);
      if (navPositions == null) {
        break missingId;
      }

      id = R.id.navProfile;
      TextView navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.navReportBug;
      TextView navReportBug = ViewBindings.findChildViewById(rootView, id);
      if (navReportBug == null) {
        break missingId;
      }

      id = R.id.navRequests;
      TextView navRequests = ViewBindings.findChildViewById(rootView, id);
      if (navRequests == null) {
        break missingId;
      }

      id = R.id.navRequestsHolder;
      // navRequestsHolder is a separate container from the navRequests TextView and
      // textviewRequestsCount, and each is looked up and required on its own.
      ConstraintLayout navRequestsHolder = ViewBindings.findChildViewById(rootView, id);
      if (navRequestsHolder == null) {
        break missingId;
      }

      id = R.id.navSchedules;
      TextView navSchedules = ViewBindings.findChildViewById(rootView, id);
      if (navSchedules == null) {
        break missingId;
      }

      id = R.id.navScratchpad;
      TextView navScratchpad = ViewBindings.findChildViewById(rootView, id);
      if (navScratchpad == null) {
        break missingId;
      }

      id = R.id.navSendMessage;
      TextView navSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (navSendMessage == null) {
        break missingId;
      }

      id = R.id.navSubmitTicket;
      TextView navSubmitTicket = ViewBindings.findChildViewById(rootView, id);
      if (navSubmitTicket == null) {
        break missingId;
      }

      id = R.id.navSuggestImprovement;
      TextView navSuggestImprovement = ViewBindings.findChildViewById(rootView, id);
      if (navSuggestImprovement == null) {
        break missingId;
      }

      id = R.id.navSwitchWorkplaces;
      TextView navSwitchWorkplaces = ViewBindings.findChildViewById(rootView, id);
      if (navSwitchWorkplaces == null) {
        break missingId;
      }

      id = R.id.navTags;
      TextView navTags = ViewBindings.findChildViewById(rootView, id);
      if (navTags == null) {
        break missingId;
      }

      id = R.id.navTagsUpsell;
      ConstraintLayout navTagsUpsell = ViewBindings.findChildViewById(rootView, id);
      if (navTagsUpsell == null) {
        break missingId;
      }

      id = R.id.navTaskLists;
      TextView navTaskLists = ViewBindings.findChildViewById(rootView, id);
      if (navTaskLists == null) {
        break missingId;
      }

      id = R.id.navTaskListsUpsell;
      ConstraintLayout navTaskListsUpsell = ViewBindings.findChildViewById(rootView, id);
      if (navTaskListsUpsell == null) {
        break missingId;
      }

      id = R.id.navUsers;
      TextView navUsers = ViewBindings.findChildViewById(rootView, id);
      if (navUsers == null) {
        break missingId;
      }

      id = R.id.navVideoTutorials;
      TextView navVideoTutorials = ViewBindings.findChildViewById(rootView, id);
      if (navVideoTutorials == null) {
        break missingId;
      }

      id = R.id.navWorkChat;
      TextView navWorkChat = ViewBindings.findChildViewById(rootView, id);
      if (navWorkChat == null) {
        break missingId;
      }

      id = R.id.textDocuments;
      TextView textDocuments = ViewBindings.findChildViewById(rootView, id);
      if (textDocuments == null) {
        break missingId;
      }

      id = R.id.textJobSites;
      TextView textJobSites = ViewBindings.findChildViewById(rootView, id);
      if (textJobSites == null) {
        break missingId;
      }

      id = R.id.textTags;
      TextView textTags = ViewBindings.findChildViewById(rootView, id);
      if (textTags == null) {
        break missingId;
      }

      id = R.id.textTaskLists;
      TextView textTaskLists = ViewBindings.findChildViewById(rootView, id);
      if (textTaskLists == null) {
        break missingId;
      }

      id = R.id.textviewRequestsCount;
      TextView textviewRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewRequestsCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as an untyped View, because its binding class, not this one,
      // decides how its children are read.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found. Any exception from ToolbarDefaultBinding.bind
      // propagates unchanged, without the missing-id message built below.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // Reached only when every lookup above succeeded, so each argument is non-null. This line is
      // where a root that is not a LinearLayout fails with ClassCastException.
      return new ActivityMoreNavigationBinding((LinearLayout) rootView, headerMoreFromWIW,
          headerSupport, headerUser, headerWorkplace, navAbsences, navAddAnnotation,
          navAppInformation, navAttendance, navAvailability, navDeleteProfile, navDocuments,
          navDocumentsUpsell, navEnvironmentDebug, navHelpCenter, navJobSites, navJobSitesUpsell,
          navLogout, navMyHours, navPositions, navProfile, navReportBug, navRequests,
          navRequestsHolder, navSchedules, navScratchpad, navSendMessage, navSubmitTicket,
          navSuggestImprovement, navSwitchWorkplaces, navTags, navTagsUpsell, navTaskLists,
          navTaskListsUpsell, navUsers, navVideoTutorials, navWorkChat, textDocuments, textJobSites,
          textTags, textTaskLists, textviewRequestsCount, binding_toolbar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name of the form package:id/entry, such as one ending in id/navTags when
    // that view is absent. This String is a separate variable that happens to share the label's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failing id appears in
    // the crash message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
