/*
 * Connects the views of the activity_time_off_request_detail layout to typed, final fields, so
 * callers can reach each view without looking up IDs themselves. A caller gets an instance from
 * inflate, which inflates the layout and hands its root to bind, or calls bind directly on a root
 * it already holds. bind looks up every required child by ID in a fixed order. It stops at the
 * first ID that is absent and throws with that ID's resource name; otherwise it passes every view
 * to the private constructor, which only stores them. All fields are final, so the views a binding
 * refers to are fixed once it exists.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;
import com.valnotix.wiw.ui.ThemeAwareSwipeRefreshLayout;

/**
 * Holds one reference for each required view, plus a nested binding for the toolbar, all final and
 * declared non-null. The constructor is private, and within this class only bind calls it. So an
 * instance exists only when every lookup succeeded and the root view was a ConstraintLayout.
 */
public final class ActivityTimeOffRequestDetailBinding implements ViewBinding {
    /**
     * Declared as AppCompatTextView, so the view carrying this ID must be that class or a
     * subclass. bind assigns the generic result of findChildViewById to this type, and a
     * mismatched class raises ClassCastException there rather than the missing-ID error.
     */
    @NonNull
    public final AppCompatTextView actionApprove;

    /**
     * Filled in bind right after actionApprove. Like every field here it is final and set once by
     * the constructor, so pointing it at a different view means building a new binding through
     * bind.
     */
    @NonNull
    public final AppCompatTextView actionCancel;

    /**
     * Looked up third in bind. If this view and an earlier action view were both absent, only the
     * earlier one's ID would appear in the exception, because the first failed lookup ends the
     * search.
     */
    @NonNull
    public final AppCompatTextView actionDeny;

    /**
     * Typed as ConstraintLayout rather than a plain View, so callers can use ConstraintLayout
     * methods on it directly; the view found under this ID must be that class or a subclass.
     */
    @NonNull
    public final ConstraintLayout actionsLayout;

    /**
     * Typed as plain View, so any view class under this ID satisfies bind; only its presence is
     * checked, not its concrete class.
     */
    @NonNull
    public final View advanceNoticeBorder;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final ImageView conversationArrow;

    /**
     * Typed as RelativeLayout. With conversationArrow, conversationImg, conversationLabel,
     * conversationLayout and conversationText it forms a group of six fields sharing a prefix, and
     * bind requires all of them. The date, end date, hours, message, start date, status and time
     * groups repeat the Layout, DataLayout, Img, Label and Text pattern without the arrow.
     */
    @NonNull
    public final RelativeLayout conversationDataLayout;

    @NonNull
    public final ImageView conversationImg;

    @NonNull
    public final AppCompatTextView conversationLabel;

    @NonNull
    public final ConstraintLayout conversationLayout;

    @NonNull
    public final AppCompatTextView conversationText;

    /**
     * Declared as plain TextView, so the view under this ID may be any TextView subclass,
     * including AppCompatTextView. The type check in bind is therefore looser here than for the
     * fields declared as AppCompatTextView.
     */
    @NonNull
    public final TextView currentBalanceCappedText;

    @NonNull
    public final ImageView currentBalanceHelpIcon;

    @NonNull
    public final TextView currentBalanceLabel;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final RelativeLayout dateDataLayout;

    @NonNull
    public final ImageView dateImg;

    @NonNull
    public final AppCompatTextView dateLabel;

    @NonNull
    public final ConstraintLayout dateLayout;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final TextView daysInAdvance;

    /**
     * Typed as RelativeLayout, so the view under this ID must be a RelativeLayout or subclass for
     * the assignment in bind to succeed; a plain View there would throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout divider;

    @NonNull
    public final RelativeLayout endDateDataLayout;

    @NonNull
    public final ImageView endDateImg;

    @NonNull
    public final AppCompatTextView endDateLabel;

    @NonNull
    public final ConstraintLayout endDateLayout;

    @NonNull
    public final AppCompatTextView endDateText;

    @NonNull
    public final RelativeLayout hoursDataLayout;

    @NonNull
    public final ImageView hoursImg;

    @NonNull
    public final AppCompatTextView hoursLabel;

    @NonNull
    public final ConstraintLayout hoursLayout;

    @NonNull
    public final AppCompatTextView hoursText;

    /**
     * Typed as the app's ThemeAwareLoadingAnimationView, so bind requires the view with this ID to
     * be that class or one of its subclasses.
     */
    @NonNull
    public final ThemeAwareLoadingAnimationView lottieLoading;

    @NonNull
    public final RelativeLayout messageDataLayout;

    @NonNull
    public final ImageView messageImg;

    @NonNull
    public final AppCompatTextView messageLabel;

    @NonNull
    public final ConstraintLayout messageLayout;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final ImageView noDataImg;

    @NonNull
    public final ConstraintLayout noDataLayout;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final ImageView plannedTimeOffHelpIcon;

    /**
     * Not found by ID like the other views: bind casts the root view itself and stores it here.
     * This field and getRoot() therefore return the same object, and this field's ID can never be
     * the one reported as missing.
     */
    @NonNull
    public final ConstraintLayout rootTimeoffRequestDetail;

    /**
     * Typed as NestedScrollView; a different scroll container under this ID would fail with
     * ClassCastException in bind, not with the missing-ID message.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout startDateDataLayout;

    @NonNull
    public final ImageView startDateImg;

    @NonNull
    public final AppCompatTextView startDateLabel;

    @NonNull
    public final ConstraintLayout startDateLayout;

    @NonNull
    public final AppCompatTextView startDateText;

    @NonNull
    public final RelativeLayout statusDataLayout;

    @NonNull
    public final ImageView statusImg;

    @NonNull
    public final AppCompatTextView statusLabel;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Typed as the app's ThemeAwareSwipeRefreshLayout, so the view with this ID must be that class
     * or a subclass.
     */
    @NonNull
    public final ThemeAwareSwipeRefreshLayout swipe;

    @NonNull
    public final RelativeLayout timeDataLayout;

    /**
     * A sixth member of the time group beside the five fields that follow the shared pattern. It
     * is looked up after timeDataLayout and before timeImg, timeLabel and timeLayout, so its
     * absence is reported ahead of those three.
     */
    @NonNull
    public final AppCompatTextView timeEndsOn;

    @NonNull
    public final ImageView timeImg;

    @NonNull
    public final AppCompatTextView timeLabel;

    @NonNull
    public final ConstraintLayout timeLayout;

    @NonNull
    public final TextView timeOffBalance;

    /**
     * Typed as LinearLayout, as is timeOffHeaderRow. The other time-off fields pair a value
     * TextView with a RelativeLayout row for the balance, current balance, other remaining
     * balance, planned time off and this request. bind requires every one of these views.
     */
    @NonNull
    public final LinearLayout timeOffBalanceContainer;

    @NonNull
    public final RelativeLayout timeOffBalanceRow;

    @NonNull
    public final TextView timeOffCurrentBalance;

    @NonNull
    public final RelativeLayout timeOffCurrentBalanceRow;

    @NonNull
    public final TextView timeOffHeader;

    @NonNull
    public final LinearLayout timeOffHeaderRow;

    @NonNull
    public final TextView timeOffOtherRemainingBalance;

    @NonNull
    public final RelativeLayout timeOffOtherRemainingBalanceRow;

    @NonNull
    public final TextView timeOffPlannedTimeOff;

    /**
     * The only time-off row with a separate label field. bind looks it up after the value view
     * timeOffPlannedTimeOff and before timeOffPlannedTimeOffRow.
     */
    @NonNull
    public final TextView timeOffPlannedTimeOffLabel;

    @NonNull
    public final RelativeLayout timeOffPlannedTimeOffRow;

    @NonNull
    public final TextView timeOffThisRequest;

    @NonNull
    public final RelativeLayout timeOffThisRequestRow;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * A nested binding rather than a view. bind finds the toolbar's root by R.id.toolbar as a
     * plain View and wraps it with ToolbarDefaultBinding.bind, so the toolbar's own children are
     * reached through this object.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    /**
     * The type group has only DataLayout, Img, Label and Text fields; its four views are looked up
     * in that order in bind.
     */
    @NonNull
    public final RelativeLayout typeDataLayout;

    @NonNull
    public final ImageView typeImg;

    @NonNull
    public final AppCompatTextView typeLabel;

    @NonNull
    public final AppCompatTextView typeText;

    /**
     * Typed as ConstraintLayout. Together with tzWarningBorder and tzWarningLabel it makes up a
     * group of three fields that bind looks up one after another.
     */
    @NonNull
    public final ConstraintLayout tzWarningBanner;

    /**
     * Typed as plain View, like advanceNoticeBorder, so only the presence of a view under this ID
     * is checked.
     */
    @NonNull
    public final View tzWarningBorder;

    @NonNull
    public final TextView tzWarningLabel;

    /**
     * Starts the who group, which has the same six fields as the conversation group: arrow,
     * DataLayout, Img, Label, Layout and Text.
     */
    @NonNull
    public final ImageView whoArrow;

    @NonNull
    public final RelativeLayout whoDataLayout;

    @NonNull
    public final ImageView whoImg;

    @NonNull
    public final AppCompatTextView whoLabel;

    @NonNull
    public final ConstraintLayout whoLayout;

    @NonNull
    public final AppCompatTextView whoText;

    /**
     * Private, so callers reach it only through getRoot(). When the binding is built by bind, this
     * holds the same object as rootTimeoffRequestDetail.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores each argument in the field of the same name without checking it; the non-null
     * guarantee comes from bind, which calls this only after every lookup succeeded. Many
     * neighbouring parameters share a type. The argument list in bind must therefore keep this
     * exact order, because a swap would still compile but store the wrong views.
     */
    private ActivityTimeOffRequestDetailBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull AppCompatTextView actionApprove,
                                                @NonNull AppCompatTextView actionCancel,
                                                @NonNull AppCompatTextView actionDeny,
                                                @NonNull ConstraintLayout actionsLayout,
                                                @NonNull View advanceNoticeBorder,
                                                @NonNull ImageView alertIcon,
                                                @NonNull ImageView conversationArrow,
                                                @NonNull RelativeLayout conversationDataLayout,
                                                @NonNull ImageView conversationImg,
                                                @NonNull AppCompatTextView conversationLabel,
                                                @NonNull ConstraintLayout conversationLayout,
                                                @NonNull AppCompatTextView conversationText,
                                                @NonNull TextView currentBalanceCappedText,
                                                @NonNull ImageView currentBalanceHelpIcon,
                                                @NonNull TextView currentBalanceLabel,
                                                @NonNull ConstraintLayout dataLayout,
                                                @NonNull RelativeLayout dateDataLayout,
                                                @NonNull ImageView dateImg,
                                                @NonNull AppCompatTextView dateLabel,
                                                @NonNull ConstraintLayout dateLayout,
                                                @NonNull AppCompatTextView dateText,
                                                @NonNull TextView daysInAdvance,
                                                @NonNull RelativeLayout divider,
                                                @NonNull RelativeLayout endDateDataLayout,
                                                @NonNull ImageView endDateImg,
                                                @NonNull AppCompatTextView endDateLabel,
                                                @NonNull ConstraintLayout endDateLayout,
                                                @NonNull AppCompatTextView endDateText,
                                                @NonNull RelativeLayout hoursDataLayout,
                                                @NonNull ImageView hoursImg,
                                                @NonNull AppCompatTextView hoursLabel,
                                                @NonNull ConstraintLayout hoursLayout,
                                                @NonNull AppCompatTextView hoursText,
                                                @NonNull ThemeAwareLoadingAnimationView lottieLoading,
                                                @NonNull RelativeLayout messageDataLayout,
                                                @NonNull ImageView messageImg,
                                                @NonNull AppCompatTextView messageLabel,
                                                @NonNull ConstraintLayout messageLayout,
                                                @NonNull AppCompatTextView messageText,
                                                @NonNull ImageView noDataImg,
                                                @NonNull ConstraintLayout noDataLayout,
                                                @NonNull TextView noDataText,
                                                @NonNull ImageView plannedTimeOffHelpIcon,
                                                @NonNull ConstraintLayout rootTimeoffRequestDetail,
                                                @NonNull NestedScrollView scrollView,
                                                @NonNull RelativeLayout startDateDataLayout,
                                                @NonNull ImageView startDateImg,
                                                @NonNull AppCompatTextView startDateLabel,
                                                @NonNull ConstraintLayout startDateLayout,
                                                @NonNull AppCompatTextView startDateText,
                                                @NonNull RelativeLayout statusDataLayout,
                                                @NonNull ImageView statusImg,
                                                @NonNull AppCompatTextView statusLabel,
                                                @NonNull ConstraintLayout statusLayout,
                                                @NonNull AppCompatTextView statusText,
                                                @NonNull ThemeAwareSwipeRefreshLayout swipe,
                                                @NonNull RelativeLayout timeDataLayout,
                                                @NonNull AppCompatTextView timeEndsOn,
                                                @NonNull ImageView timeImg,
                                                @NonNull AppCompatTextView timeLabel,
                                                @NonNull ConstraintLayout timeLayout,
                                                @NonNull TextView timeOffBalance,
                                                @NonNull LinearLayout timeOffBalanceContainer,
                                                @NonNull RelativeLayout timeOffBalanceRow,
                                                @NonNull TextView timeOffCurrentBalance,
                                                @NonNull RelativeLayout timeOffCurrentBalanceRow,
                                                @NonNull TextView timeOffHeader,
                                                @NonNull LinearLayout timeOffHeaderRow,
                                                @NonNull TextView timeOffOtherRemainingBalance,
                                                @NonNull RelativeLayout timeOffOtherRemainingBalanceRow,
                                                @NonNull TextView timeOffPlannedTimeOff,
                                                @NonNull TextView timeOffPlannedTimeOffLabel,
                                                @NonNull RelativeLayout timeOffPlannedTimeOffRow,
                                                @NonNull TextView timeOffThisRequest,
                                                @NonNull RelativeLayout timeOffThisRequestRow,
                                                @NonNull AppCompatTextView timeText,
                                                @NonNull ToolbarDefaultBinding toolbar,
                                                @NonNull RelativeLayout typeDataLayout,
                                                @NonNull ImageView typeImg,
                                                @NonNull AppCompatTextView typeLabel,
                                                @NonNull AppCompatTextView typeText,
                                                @NonNull ConstraintLayout tzWarningBanner,
                                                @NonNull View tzWarningBorder,
                                                @NonNull TextView tzWarningLabel,
                                                @NonNull ImageView whoArrow,
                                                @NonNull RelativeLayout whoDataLayout,
                                                @NonNull ImageView whoImg,
                                                @NonNull AppCompatTextView whoLabel,
                                                @NonNull ConstraintLayout whoLayout,
                                                @NonNull AppCompatTextView whoText) {
        // rootView is stored before the public fields, but its order here does not matter: every
        // assignment just copies an argument into a final field.
        this.rootView = rootView;
        this.actionApprove = actionApprove;
        this.actionCancel = actionCancel;
        this.actionDeny = actionDeny;
        this.actionsLayout = actionsLayout;
        this.advanceNoticeBorder = advanceNoticeBorder;
        this.alertIcon = alertIcon;
        this.conversationArrow = conversationArrow;
        this.conversationDataLayout = conversationDataLayout;
        this.conversationImg = conversationImg;
        this.conversationLabel = conversationLabel;
        this.conversationLayout = conversationLayout;
        this.conversationText = conversationText;
        this.currentBalanceCappedText = currentBalanceCappedText;
        this.currentBalanceHelpIcon = currentBalanceHelpIcon;
        this.currentBalanceLabel = currentBalanceLabel;
        this.dataLayout = dataLayout;
        this.dateDataLayout = dateDataLayout;
        this.dateImg = dateImg;
        this.dateLabel = dateLabel;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.daysInAdvance = daysInAdvance;
        this.divider = divider;
        this.endDateDataLayout = endDateDataLayout;
        this.endDateImg = endDateImg;
        this.endDateLabel = endDateLabel;
        this.endDateLayout = endDateLayout;
        this.endDateText = endDateText;
        this.hoursDataLayout = hoursDataLayout;
        this.hoursImg = hoursImg;
        this.hoursLabel = hoursLabel;
        this.hoursLayout = hoursLayout;
        this.hoursText = hoursText;
        this.lottieLoading = lottieLoading;
        this.messageDataLayout = messageDataLayout;
        this.messageImg = messageImg;
        this.messageLabel = messageLabel;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
        this.noDataImg = noDataImg;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.plannedTimeOffHelpIcon = plannedTimeOffHelpIcon;
        // The same root object that is stored in rootView above. bind passes it twice, once for
        // each field.
        this.rootTimeoffRequestDetail = rootTimeoffRequestDetail;
        this.scrollView = scrollView;
        this.startDateDataLayout = startDateDataLayout;
        this.startDateImg = startDateImg;
        this.startDateLabel = startDateLabel;
        this.startDateLayout = startDateLayout;
        this.startDateText = startDateText;
        this.statusDataLayout = statusDataLayout;
        this.statusImg = statusImg;
        this.statusLabel = statusLabel;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.swipe = swipe;
        this.timeDataLayout = timeDataLayout;
        this.timeEndsOn = timeEndsOn;
        this.timeImg = timeImg;
        this.timeLabel = timeLabel;
        this.timeLayout = timeLayout;
        this.timeOffBalance = timeOffBalance;
        this.timeOffBalanceContainer = timeOffBalanceContainer;
        this.timeOffBalanceRow = timeOffBalanceRow;
        this.timeOffCurrentBalance = timeOffCurrentBalance;
        this.timeOffCurrentBalanceRow = timeOffCurrentBalanceRow;
        this.timeOffHeader = timeOffHeader;
        this.timeOffHeaderRow = timeOffHeaderRow;
        this.timeOffOtherRemainingBalance = timeOffOtherRemainingBalance;
        this.timeOffOtherRemainingBalanceRow = timeOffOtherRemainingBalanceRow;
        this.timeOffPlannedTimeOff = timeOffPlannedTimeOff;
        this.timeOffPlannedTimeOffLabel = timeOffPlannedTimeOffLabel;
        this.timeOffPlannedTimeOffRow = timeOffPlannedTimeOffRow;
        this.timeOffThisRequest = timeOffThisRequest;
        this.timeOffThisRequestRow = timeOffThisRequestRow;
        this.timeText = timeText;
        // Stores the nested ToolbarDefaultBinding that bind built from the toolbar view, not the
        // raw View that was found by ID.
        this.toolbar = toolbar;
        this.typeDataLayout = typeDataLayout;
        this.typeImg = typeImg;
        this.typeLabel = typeLabel;
        this.typeText = typeText;
        this.tzWarningBanner = tzWarningBanner;
        this.tzWarningBorder = tzWarningBorder;
        this.tzWarningLabel = tzWarningLabel;
        this.whoArrow = whoArrow;
        this.whoDataLayout = whoDataLayout;
        this.whoImg = whoImg;
        this.whoLabel = whoLabel;
        this.whoLayout = whoLayout;
        this.whoText = whoText;
    }

    /**
     * Implements ViewBinding by returning the ConstraintLayout that bind received, which is the
     * top of the bound hierarchy and the same object as rootTimeoffRequestDetail.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes get no parent to
     * build layout params from. The caller decides where to place getRoot() afterwards.
     */
    @NonNull
    public static ActivityTimeOffRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then binds it. When a parent is given, the inflater can build layout
     * params for the root from the parent. attachToParent set to true requires a non-null parent,
     * because parent.addView is called on it directly.
     */
    @NonNull
    public static ActivityTimeOffRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root. With
        // true, LayoutInflater would return parent instead, and bind would then search the
        // parent's hierarchy and cast parent to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_time_off_request_detail, parent, false);
        // Attaching happens before bind. If a required view is missing, the root has already been
        // added to parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }

        // Returns whatever bind returns, and lets any exception from bind propagate to the caller.
        return bind(root);
    }

    /**
     * Builds a binding for a root view that already exists and does not inflate anything. The root
     * must be a ConstraintLayout containing every required ID. The outcome is one of three: a
     * fully filled binding; a NullPointerException naming the first absent ID; or a
     * ClassCastException if the root, or a found view, has a class other than its field's type.
     */
    @NonNull
    public static ActivityTimeOffRequestDetailBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets each failed check jump straight to the error code after it. The
        // block's only normal exit is the return at its end, so reaching the code after the block
        // means one of the breaks ran.
        missingId: {
            // id is set before each lookup so that the throw after the block can name whichever ID
            // failed. Moving the assignment after the lookup would make the error name the
            // previous ID instead.
            id = R.id.actionApprove;
            // findChildViewById searches below rootView. Its generic result is cast by the
            // assignment to AppCompatTextView, so a view of another class under this ID throws
            // ClassCastException here instead of breaking out.
            AppCompatTextView actionApprove = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this ID was found below the root. The break skips
            // all later lookups, so when several IDs are absent, only the first in this order is
            // reported.
            if (actionApprove == null) {
                break missingId;
            }

            id = R.id.actionCancel;
            AppCompatTextView actionCancel = ViewBindings.findChildViewById(rootView, id);
            if (actionCancel == null) {
                break missingId;
            }

            id = R.id.actionDeny;
            AppCompatTextView actionDeny = ViewBindings.findChildViewById(rootView, id);
            if (actionDeny == null) {
                break missingId;
            }

            id = R.id.actionsLayout;
            ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.advanceNoticeBorder;
            // The target type is View, so this lookup can only fail by returning null, never by a
            // cast.
            View advanceNoticeBorder = ViewBindings.findChildViewById(rootView, id);
            if (advanceNoticeBorder == null) {
                break missingId;
            }

            id = R.id.alertIcon;
            ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.conversationArrow;
            ImageView conversationArrow = ViewBindings.findChildViewById(rootView, id);
            if (conversationArrow == null) {
                break missingId;
            }

            id = R.id.conversationDataLayout;
            RelativeLayout conversationDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (conversationDataLayout == null) {
                break missingId;
            }

            id = R.id.conversationImg;
            ImageView conversationImg = ViewBindings.findChildViewById(rootView, id);
            if (conversationImg == null) {
                break missingId;
            }

            id = R.id.conversationLabel;
            AppCompatTextView conversationLabel = ViewBindings.findChildViewById(rootView, id);
            if (conversationLabel == null) {
                break missingId;
            }

            id = R.id.conversationLayout;
            ConstraintLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
            if (conversationLayout == null) {
                break missingId;
            }

            id = R.id.conversationText;
            AppCompatTextView conversationText = ViewBindings.findChildViewById(rootView, id);
            if (conversationText == null) {
                break missingId;
            }

            id = R.id.currentBalanceCappedText;
            TextView currentBalanceCappedText = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceCappedText == null) {
                break missingId;
            }

            id = R.id.currentBalanceHelpIcon;
            ImageView currentBalanceHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceHelpIcon == null) {
                break missingId;
            }

            id = R.id.currentBalanceLabel;
            TextView currentBalanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceLabel == null) {
                break missingId;
            }

            id = R.id.dataLayout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.dateDataLayout;
            RelativeLayout dateDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateDataLayout == null) {
                break missingId;
            }

            id = R.id.dateImg;
            ImageView dateImg = ViewBindings.findChildViewById(rootView, id);
            if (dateImg == null) {
                break missingId;
            }

            id = R.id.dateLabel;
            AppCompatTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.dateLayout;
            ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.dateText;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.daysInAdvance;
            TextView daysInAdvance = ViewBindings.findChildViewById(rootView, id);
            if (daysInAdvance == null) {
                break missingId;
            }

            id = R.id.divider;
            // The cast target here is RelativeLayout, following the declared type of the divider
            // field, whatever kind of view the ID suggests.
            RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.endDateDataLayout;
            RelativeLayout endDateDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (endDateDataLayout == null) {
                break missingId;
            }

            id = R.id.endDateImg;
            ImageView endDateImg = ViewBindings.findChildViewById(rootView, id);
            if (endDateImg == null) {
                break missingId;
            }

            id = R.id.endDateLabel;
            AppCompatTextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (endDateLabel == null) {
                break missingId;
            }

            id = R.id.endDateLayout;
            ConstraintLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (endDateLayout == null) {
                break missingId;
            }

            id = R.id.endDateText;
            AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.hoursDataLayout;
            RelativeLayout hoursDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (hoursDataLayout == null) {
                break missingId;
            }

            id = R.id.hoursImg;
            ImageView hoursImg = ViewBindings.findChildViewById(rootView, id);
            if (hoursImg == null) {
                break missingId;
            }

            id = R.id.hoursLabel;
            AppCompatTextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
            if (hoursLabel == null) {
                break missingId;
            }

            id = R.id.hoursLayout;
            ConstraintLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
            if (hoursLayout == null) {
                break missingId;
            }

            id = R.id.hoursText;
            AppCompatTextView hoursText = ViewBindings.findChildViewById(rootView, id);
            if (hoursText == null) {
                break missingId;
            }

            id = R.id.lottieLoading;
            // Assigning to ThemeAwareLoadingAnimationView makes this lookup depend on that app
            // class being the view's class or one of its superclasses.
            ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.messageDataLayout;
            RelativeLayout messageDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageDataLayout == null) {
                break missingId;
            }

            id = R.id.messageImg;
            ImageView messageImg = ViewBindings.findChildViewById(rootView, id);
            if (messageImg == null) {
                break missingId;
            }

            id = R.id.messageLabel;
            AppCompatTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
            if (messageLabel == null) {
                break missingId;
            }

            id = R.id.messageLayout;
            ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.messageText;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.noDataImg;
            ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
            if (noDataImg == null) {
                break missingId;
            }

            id = R.id.noDataLayout;
            ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.noDataText;
            TextView noDataText = ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }

            // The last lookup before the root is handled. All lookups above must have succeeded
            // for control to get this far.
            id = R.id.plannedTimeOffHelpIcon;
            ImageView plannedTimeOffHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (plannedTimeOffHelpIcon == null) {
                break missingId;
            }

            // The root is taken as it is rather than searched for, and is cast to
            // ConstraintLayout. A root of another class throws ClassCastException here, after the
            // earlier lookups have already succeeded. id still holds the previous ID, but no break
            // follows this step, so that value is never reported for it.
            ConstraintLayout rootTimeoffRequestDetail = (ConstraintLayout) rootView;

            // Lookups resume after the root step. The order continues with the field list, which
            // is why scrollView follows rootTimeoffRequestDetail.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.startDateDataLayout;
            RelativeLayout startDateDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (startDateDataLayout == null) {
                break missingId;
            }

            id = R.id.startDateImg;
            ImageView startDateImg = ViewBindings.findChildViewById(rootView, id);
            if (startDateImg == null) {
                break missingId;
            }

            id = R.id.startDateLabel;
            AppCompatTextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (startDateLabel == null) {
                break missingId;
            }

            id = R.id.startDateLayout;
            ConstraintLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (startDateLayout == null) {
                break missingId;
            }

            id = R.id.startDateText;
            AppCompatTextView startDateText = ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.statusDataLayout;
            RelativeLayout statusDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusDataLayout == null) {
                break missingId;
            }

            id = R.id.statusImg;
            ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
            if (statusImg == null) {
                break missingId;
            }

            id = R.id.statusLabel;
            AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.swipe;
            // The cast target is the app's ThemeAwareSwipeRefreshLayout; a plain
            // SwipeRefreshLayout under this ID would not satisfy the assignment.
            ThemeAwareSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.timeDataLayout;
            RelativeLayout timeDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeDataLayout == null) {
                break missingId;
            }

            id = R.id.timeEndsOn;
            AppCompatTextView timeEndsOn = ViewBindings.findChildViewById(rootView, id);
            if (timeEndsOn == null) {
                break missingId;
            }

            id = R.id.timeImg;
            ImageView timeImg = ViewBindings.findChildViewById(rootView, id);
            if (timeImg == null) {
                break missingId;
            }

            id = R.id.timeLabel;
            AppCompatTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }

            id = R.id.timeLayout;
            ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.timeOffBalance;
            TextView timeOffBalance = ViewBindings.findChildViewById(rootView, id);
            if (timeOffBalance == null) {
                break missingId;
            }

            id = R.id.timeOffBalanceContainer;
            // Cast to LinearLayout; a RelativeLayout under this ID would throw ClassCastException
            // even though the time-off rows are RelativeLayouts.
            LinearLayout timeOffBalanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeOffBalanceContainer == null) {
                break missingId;
            }

            id = R.id.timeOffBalanceRow;
            RelativeLayout timeOffBalanceRow = ViewBindings.findChildViewById(rootView, id);
            if (timeOffBalanceRow == null) {
                break missingId;
            }

            id = R.id.timeOffCurrentBalance;
            TextView timeOffCurrentBalance = ViewBindings.findChildViewById(rootView, id);
            if (timeOffCurrentBalance == null) {
                break missingId;
            }

            id = R.id.timeOffCurrentBalanceRow;
            RelativeLayout timeOffCurrentBalanceRow = ViewBindings.findChildViewById(rootView, id);
            if (timeOffCurrentBalanceRow == null) {
                break missingId;
            }

            id = R.id.timeOffHeader;
            TextView timeOffHeader = ViewBindings.findChildViewById(rootView, id);
            if (timeOffHeader == null) {
                break missingId;
            }

            id = R.id.timeOffHeaderRow;
            LinearLayout timeOffHeaderRow = ViewBindings.findChildViewById(rootView, id);
            if (timeOffHeaderRow == null) {
                break missingId;
            }

            id = R.id.timeOffOtherRemainingBalance;
            TextView timeOffOtherRemainingBalance = ViewBindings.findChildViewById(rootView, id);
            if (timeOffOtherRemainingBalance == null) {
                break missingId;
            }

            id = R.id.timeOffOtherRemainingBalanceRow;
            RelativeLayout timeOffOtherRemainingBalanceRow = ViewBindings.findChildViewById(rootView, id);
            if (timeOffOtherRemainingBalanceRow == null) {
                break missingId;
            }

            id = R.id.timeOffPlannedTimeOff;
            TextView timeOffPlannedTimeOff = ViewBindings.findChildViewById(rootView, id);
            if (timeOffPlannedTimeOff == null) {
                break missingId;
            }

            id = R.id.timeOffPlannedTimeOffLabel;
            TextView timeOffPlannedTimeOffLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeOffPlannedTimeOffLabel == null) {
                break missingId;
            }

            // The planned time off group is the only time-off row looked up in three steps (value,
            // label, row) rather than two.
            id = R.id.timeOffPlannedTimeOffRow;
            RelativeLayout timeOffPlannedTimeOffRow = ViewBindings.findChildViewById(rootView, id);
            if (timeOffPlannedTimeOffRow == null) {
                break missingId;
            }

            id = R.id.timeOffThisRequest;
            TextView timeOffThisRequest = ViewBindings.findChildViewById(rootView, id);
            if (timeOffThisRequest == null) {
                break missingId;
            }

            id = R.id.timeOffThisRequestRow;
            RelativeLayout timeOffThisRequestRow = ViewBindings.findChildViewById(rootView, id);
            if (timeOffThisRequestRow == null) {
                break missingId;
            }

            id = R.id.timeText;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because it is wrapped in a nested binding rather than
            // stored directly, so its concrete class is not checked here.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The wrap happens immediately, inside the block. Any exception thrown by
            // ToolbarDefaultBinding.bind propagates out of this method unchanged and is not turned
            // into the missing-ID message below.
            ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

            id = R.id.typeDataLayout;
            RelativeLayout typeDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeDataLayout == null) {
                break missingId;
            }

            id = R.id.typeImg;
            ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
            if (typeImg == null) {
                break missingId;
            }

            id = R.id.typeLabel;
            AppCompatTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.typeText;
            AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // The three tz warning views are looked up one after another. The banner is checked
            // first, so its absence is reported before the border's or the label's.
            id = R.id.tzWarningBanner;
            ConstraintLayout tzWarningBanner = ViewBindings.findChildViewById(rootView, id);
            if (tzWarningBanner == null) {
                break missingId;
            }

            id = R.id.tzWarningBorder;
            View tzWarningBorder = ViewBindings.findChildViewById(rootView, id);
            if (tzWarningBorder == null) {
                break missingId;
            }

            id = R.id.tzWarningLabel;
            TextView tzWarningLabel = ViewBindings.findChildViewById(rootView, id);
            if (tzWarningLabel == null) {
                break missingId;
            }

            // The who group is looked up last, in the same arrow, DataLayout, Img, Label, Layout
            // and Text order as the conversation group.
            id = R.id.whoArrow;
            ImageView whoArrow = ViewBindings.findChildViewById(rootView, id);
            if (whoArrow == null) {
                break missingId;
            }

            id = R.id.whoDataLayout;
            RelativeLayout whoDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (whoDataLayout == null) {
                break missingId;
            }

            id = R.id.whoImg;
            ImageView whoImg = ViewBindings.findChildViewById(rootView, id);
            if (whoImg == null) {
                break missingId;
            }

            id = R.id.whoLabel;
            AppCompatTextView whoLabel = ViewBindings.findChildViewById(rootView, id);
            if (whoLabel == null) {
                break missingId;
            }

            id = R.id.whoLayout;
            ConstraintLayout whoLayout = ViewBindings.findChildViewById(rootView, id);
            if (whoLayout == null) {
                break missingId;
            }

            // The final lookup. If whoText alone were absent, every other view would already have
            // been found, and the exception would still name only R.id.whoText.
            id = R.id.whoText;
            AppCompatTextView whoText = ViewBindings.findChildViewById(rootView, id);
            if (whoText == null) {
                break missingId;
            }

            // Every lookup succeeded. The root is cast again for the rootView parameter and is
            // also passed as rootTimeoffRequestDetail, and binding_toolbar fills the toolbar slot.
            // The arguments are positional and must follow the constructor's parameter order.
            return new ActivityTimeOffRequestDetailBinding((ConstraintLayout) rootView, actionApprove,
                    actionCancel, actionDeny, actionsLayout, advanceNoticeBorder, alertIcon,
                    conversationArrow, conversationDataLayout, conversationImg, conversationLabel,
                    conversationLayout, conversationText, currentBalanceCappedText,
                    currentBalanceHelpIcon, currentBalanceLabel, dataLayout, dateDataLayout, dateImg,
                    dateLabel, dateLayout, dateText, daysInAdvance, divider, endDateDataLayout,
                    endDateImg, endDateLabel, endDateLayout, endDateText, hoursDataLayout, hoursImg,
                    hoursLabel, hoursLayout, hoursText, lottieLoading, messageDataLayout, messageImg,
                    messageLabel, messageLayout, messageText, noDataImg, noDataLayout, noDataText,
                    plannedTimeOffHelpIcon, rootTimeoffRequestDetail, scrollView, startDateDataLayout,
                    startDateImg, startDateLabel, startDateLayout, startDateText, statusDataLayout,
                    statusImg, statusLabel, statusLayout, statusText, swipe, timeDataLayout,
                    timeEndsOn, timeImg, timeLabel, timeLayout, timeOffBalance,
                    timeOffBalanceContainer, timeOffBalanceRow, timeOffCurrentBalance,
                    timeOffCurrentBalanceRow, timeOffHeader, timeOffHeaderRow,
                    timeOffOtherRemainingBalance, timeOffOtherRemainingBalanceRow,
                    timeOffPlannedTimeOff, timeOffPlannedTimeOffLabel, timeOffPlannedTimeOffRow,
                    timeOffThisRequest, timeOffThisRequestRow, timeText, binding_toolbar,
                    typeDataLayout, typeImg, typeLabel, typeText, tzWarningBanner, tzWarningBorder,
                    tzWarningLabel, whoArrow, whoDataLayout, whoImg, whoLabel, whoLayout, whoText);
        }
        // Reached only through a break, with id holding the ID that failed. getResourceName turns
        // that integer into its full package:type/entry resource name, so the message names the
        // view instead of giving a bare number. For example, a layout without whoText yields a
        // message ending in the resource name of R.id.whoText.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException rather than a checked exception, so
        // callers of bind and inflate are not forced to handle it, and no partly filled binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
