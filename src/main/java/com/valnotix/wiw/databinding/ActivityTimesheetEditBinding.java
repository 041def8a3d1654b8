/*
 * Wraps the view tree of the timesheet edit layout in one object whose fields give typed access to
 * its views, so callers use fields rather than repeated id lookups. Both inflate overloads build
 * the tree from R.layout.activity_timesheet_edit and hand its root to bind, and bind can also wrap
 * a tree that was inflated elsewhere. bind looks up each required id below the root in a fixed
 * order and stops at the first one that is missing, raising the error through missingId. It wraps
 * the toolbar child in its own ToolbarDefaultBinding and passes the results to the private
 * constructor. All fields are final and are set once, so a binding never changes after it is
 * built.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.ThemeAwareLoadingAnimationView;

/**
 * Instances only hold references to views that already exist in the tree; they neither create nor
 * remove views, so a binding stays tied to the one tree it was built from, and a newly inflated
 * tree needs a new bind call.
 */
public final class ActivityTimesheetEditBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; bind passes the same cast root object here and to
     * rootTimesheetEdit, so the two always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView addBreakIcon;

    @NonNull
    public final ConstraintLayout addBreakLayout;

    @NonNull
    public final AppCompatTextView addBreakText;

    @NonNull
    public final AppCompatTextView addBreaksText;

    @NonNull
    public final ConstraintLayout breaksContainer;

    @NonNull
    public final AppCompatImageView breaksImg;

    @NonNull
    public final RecyclerView breaksList;

    @NonNull
    public final RecyclerView breaksRecycler;

    /**
     * The only scroll container among the fields; bind requires the view with this id to be a
     * NestedScrollView, and a view of another class fails with a ClassCastException when bind
     * assigns it.
     */
    @NonNull
    public final NestedScrollView dataContainer;

    @NonNull
    public final ConstraintLayout dateContainer;

    @NonNull
    public final AppCompatImageView dateImg;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * Typed as plain View, so bind accepts a widget of any class under this id and fails only when
     * the id is absent.
     */
    @NonNull
    public final View disclaimerDivider;

    @NonNull
    public final AppCompatTextView endDateText;

    @NonNull
    public final LinearLayout llBreaks;

    /**
     * The view under this id must be a ThemeAwareLoadingAnimationView or a subclass of it, or the
     * typed assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ThemeAwareLoadingAnimationView lottieLoading;

    @NonNull
    public final LinearLayout managerNotesContainer;

    /**
     * One of two AppCompatEditText fields, the other being tipsAmount; the binding stores no text
     * of its own, so current input is always read from the view itself.
     */
    @NonNull
    public final AppCompatEditText managerNotesText;

    @NonNull
    public final ConstraintLayout notesContainer;

    @NonNull
    public final AppCompatImageView notesImg;

    @NonNull
    public final ConstraintLayout positionContainer;

    @NonNull
    public final AppCompatTextView positionHeader;

    @NonNull
    public final AppCompatImageView positionImg;

    @NonNull
    public final AppCompatImageView positionRemoveImg;

    @NonNull
    public final AppCompatTextView positionText;

    /**
     * Same object as the private rootView; bind gets it by casting the root it was given, not by
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootTimesheetEdit;

    @NonNull
    public final AppCompatTextView roundingDisclaimer;

    @NonNull
    public final ConstraintLayout roundingDisclaimerContainer;

    @NonNull
    public final AppCompatImageView roundingIcon;

    @NonNull
    public final ConstraintLayout scheduleContainer;

    @NonNull
    public final AppCompatTextView scheduleHeader;

    @NonNull
    public final AppCompatImageView scheduleImg;

    @NonNull
    public final AppCompatImageView scheduleRemoveImg;

    @NonNull
    public final AppCompatTextView scheduleText;

    @NonNull
    public final ConstraintLayout shiftBreaksLayout;

    @NonNull
    public final ConstraintLayout siteContainer;

    @NonNull
    public final AppCompatTextView siteHeader;

    @NonNull
    public final AppCompatImageView siteImg;

    @NonNull
    public final AppCompatImageView siteRemoveImg;

    @NonNull
    public final AppCompatTextView siteText;

    @NonNull
    public final ConstraintLayout timeInContainer;

    @NonNull
    public final AppCompatTextView timeInText;

    @NonNull
    public final ConstraintLayout timeOutContainer;

    @NonNull
    public final AppCompatTextView timeOutText;

    @NonNull
    public final AppCompatEditText tipsAmount;

    @NonNull
    public final ConstraintLayout tipsContainer;

    @NonNull
    public final AppCompatTextView tipsCurrency;

    @NonNull
    public final AppCompatTextView tipsHeader;

    @NonNull
    public final AppCompatImageView tipsIcon;

    /**
     * A nested binding rather than a view: bind finds the toolbar child by id and wraps it with
     * ToolbarDefaultBinding.bind, so views inside the toolbar are reached through this object's
     * own fields.
     */
    @NonNull
    public final ToolbarDefaultBinding toolbar;

    @NonNull
    public final ConstraintLayout whoContainer;

    @NonNull
    public final AppCompatImageView whoImg;

    @NonNull
    public final AppCompatTextView whoText;

    private ActivityTimesheetEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView addBreakIcon,
            @NonNull ConstraintLayout addBreakLayout,
            @NonNull AppCompatTextView addBreakText,
            @NonNull AppCompatTextView addBreaksText,
            @NonNull ConstraintLayout breaksContainer,
            @NonNull AppCompatImageView breaksImg,
            @NonNull RecyclerView breaksList,
            @NonNull RecyclerView breaksRecycler,
            @NonNull NestedScrollView dataContainer,
            @NonNull ConstraintLayout dateContainer,
            @NonNull AppCompatImageView dateImg,
            @NonNull AppCompatTextView dateText,
            @NonNull View disclaimerDivider,
            @NonNull AppCompatTextView endDateText,
            @NonNull LinearLayout llBreaks,
            @NonNull ThemeAwareLoadingAnimationView lottieLoading,
            @NonNull LinearLayout managerNotesContainer,
            @NonNull AppCompatEditText managerNotesText,
            @NonNull ConstraintLayout notesContainer,
            @NonNull AppCompatImageView notesImg,
            @NonNull ConstraintLayout positionContainer,
            @NonNull AppCompatTextView positionHeader,
            @NonNull AppCompatImageView positionImg,
            @NonNull AppCompatImageView positionRemoveImg,
            @NonNull AppCompatTextView positionText,
            @NonNull ConstraintLayout rootTimesheetEdit,
            @NonNull AppCompatTextView roundingDisclaimer,
            @NonNull ConstraintLayout roundingDisclaimerContainer,
            @NonNull AppCompatImageView roundingIcon,
            @NonNull ConstraintLayout scheduleContainer,
            @NonNull AppCompatTextView scheduleHeader,
            @NonNull AppCompatImageView scheduleImg,
            @NonNull AppCompatImageView scheduleRemoveImg,
            @NonNull AppCompatTextView scheduleText,
            @NonNull ConstraintLayout shiftBreaksLayout,
            @NonNull ConstraintLayout siteContainer,
            @NonNull AppCompatTextView siteHeader,
            @NonNull AppCompatImageView siteImg,
            @NonNull AppCompatImageView siteRemoveImg,
            @NonNull AppCompatTextView siteText,
            @NonNull ConstraintLayout timeInContainer,
            @NonNull AppCompatTextView timeInText,
            @NonNull ConstraintLayout timeOutContainer,
            @NonNull AppCompatTextView timeOutText,
            @NonNull AppCompatEditText tipsAmount,
            @NonNull ConstraintLayout tipsContainer,
            @NonNull AppCompatTextView tipsCurrency,
            @NonNull AppCompatTextView tipsHeader,
            @NonNull AppCompatImageView tipsIcon,
            @NonNull ToolbarDefaultBinding toolbar,
            @NonNull ConstraintLayout whoContainer,
            @NonNull AppCompatImageView whoImg,
            @NonNull AppCompatTextView whoText
    ) {
        // Only assigns references and does not touch, listen to or change any view, so building a
        // binding has no side effects on the tree.
        this.rootView = rootView;
        this.addBreakIcon = addBreakIcon;
        this.addBreakLayout = addBreakLayout;
        this.addBreakText = addBreakText;
        this.addBreaksText = addBreaksText;
        this.breaksContainer = breaksContainer;
        this.breaksImg = breaksImg;
        this.breaksList = breaksList;
        this.breaksRecycler = breaksRecycler;
        this.dataContainer = dataContainer;
        this.dateContainer = dateContainer;
        this.dateImg = dateImg;
        this.dateText = dateText;
        this.disclaimerDivider = disclaimerDivider;
        this.endDateText = endDateText;
        this.llBreaks = llBreaks;
        this.lottieLoading = lottieLoading;
        this.managerNotesContainer = managerNotesContainer;
        this.managerNotesText = managerNotesText;
        this.notesContainer = notesContainer;
        this.notesImg = notesImg;
        this.positionContainer = positionContainer;
        this.positionHeader = positionHeader;
        this.positionImg = positionImg;
        this.positionRemoveImg = positionRemoveImg;
        this.positionText = positionText;
        this.rootTimesheetEdit = rootTimesheetEdit;
        this.roundingDisclaimer = roundingDisclaimer;
        this.roundingDisclaimerContainer = roundingDisclaimerContainer;
        this.roundingIcon = roundingIcon;
        this.scheduleContainer = scheduleContainer;
        this.scheduleHeader = scheduleHeader;
        this.scheduleImg = scheduleImg;
        this.scheduleRemoveImg = scheduleRemoveImg;
        this.scheduleText = scheduleText;
        this.shiftBreaksLayout = shiftBreaksLayout;
        this.siteContainer = siteContainer;
        this.siteHeader = siteHeader;
        this.siteImg = siteImg;
        this.siteRemoveImg = siteRemoveImg;
        this.siteText = siteText;
        this.timeInContainer = timeInContainer;
        this.timeInText = timeInText;
        this.timeOutContainer = timeOutContainer;
        this.timeOutText = timeOutText;
        this.tipsAmount = tipsAmount;
        this.tipsContainer = tipsContainer;
        this.tipsCurrency = tipsCurrency;
        this.tipsHeader = tipsHeader;
        this.tipsIcon = tipsIcon;
        this.toolbar = toolbar;
        this.whoContainer = whoContainer;
        this.whoImg = whoImg;
        this.whoText = whoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the top of the wrapped tree, the same object as rootTimesheetEdit; for a tree
        // made by inflate this is the view inflated from the layout, not the parent.
        return rootView;
    }

    @NonNull
    public static ActivityTimesheetEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // not attached; the caller places it, for example through getRoot.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly; when it is false, parent may be null or non-null and is used only for
     * layout params.
     */
    @NonNull
    public static ActivityTimesheetEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, even when attaching is requested. A non-null parent
        // still lets LayoutInflater give the root layout params that suit that parent. Because
        // attaching is done separately below, inflate returns the inflated layout root rather than
        // the parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.activity_timesheet_edit, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, keeping the layout params set during
            // inflation above.
            parent.addView(root);
        }
        // bind runs after attaching, so if a required id is missing the exception is thrown while
        // the new root is already a child of parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout and that holds each required id below the
     * root. The checks run in a fixed order and the first failure ends the method, so later ids
     * are not examined. Example: a tree that lacks dateImg passes the ten checks for addBreakIcon
     * through dateContainer, then throws at the dateImg check, and dateText onward is never looked
     * up.
     */
    @NonNull
    public static ActivityTimesheetEditBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that a failing check reports the id that was being
        // searched for at that moment.
        int id;

        id = R.id.addBreakIcon;
        // findChildViewById searches the descendants of rootView and returns null when none
        // carries the id. Its result is cast to the declared type at this assignment, so a view of
        // the wrong class throws a ClassCastException here instead of yielding null.
        AppCompatImageView addBreakIcon = ViewBindings.findChildViewById(rootView, id);
        if (addBreakIcon == null) {
            // missingId throws the exception itself; writing throw here makes each failed check
            // visibly end the method, so the local is known to be non-null after its if block.
            throw missingId(rootView, id);
        }

        id = R.id.addBreakLayout;
        ConstraintLayout addBreakLayout = ViewBindings.findChildViewById(rootView, id);
        if (addBreakLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.addBreakText;
        AppCompatTextView addBreakText = ViewBindings.findChildViewById(rootView, id);
        if (addBreakText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.addBreaksText;
        AppCompatTextView addBreaksText = ViewBindings.findChildViewById(rootView, id);
        if (addBreaksText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.breaksContainer;
        ConstraintLayout breaksContainer = ViewBindings.findChildViewById(rootView, id);
        if (breaksContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.breaksImg;
        AppCompatImageView breaksImg = ViewBindings.findChildViewById(rootView, id);
        if (breaksImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.breaksList;
        // breaksList and breaksRecycler are separate ids that must both be present; a layout
        // holding only one of them fails at this check or at the next.
        RecyclerView breaksList = ViewBindings.findChildViewById(rootView, id);
        if (breaksList == null) {
            throw missingId(rootView, id);
        }

        id = R.id.breaksRecycler;
        RecyclerView breaksRecycler = ViewBindings.findChildViewById(rootView, id);
        if (breaksRecycler == null) {
            throw missingId(rootView, id);
        }

        id = R.id.dataContainer;
        NestedScrollView dataContainer = ViewBindings.findChildViewById(rootView, id);
        if (dataContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.dateContainer;
        ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
        if (dateContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.dateImg;
        AppCompatImageView dateImg = ViewBindings.findChildViewById(rootView, id);
        if (dateImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.dateText;
        AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.disclaimerDivider;
        // A plain View lookup, so the class of the view found cannot cause a failure here; only
        // the absence of the id can.
        View disclaimerDivider = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerDivider == null) {
            throw missingId(rootView, id);
        }

        id = R.id.endDateText;
        AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
        if (endDateText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.llBreaks;
        LinearLayout llBreaks = ViewBindings.findChildViewById(rootView, id);
        if (llBreaks == null) {
            throw missingId(rootView, id);
        }

        id = R.id.lottieLoading;
        // Cast to the app's own view class at this assignment; a stock view placed under this id
        // throws a ClassCastException rather than reaching the null check.
        ThemeAwareLoadingAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
        if (lottieLoading == null) {
            throw missingId(rootView, id);
        }

        id = R.id.managerNotesContainer;
        LinearLayout managerNotesContainer = ViewBindings.findChildViewById(rootView, id);
        if (managerNotesContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.managerNotesText;
        AppCompatEditText managerNotesText = ViewBindings.findChildViewById(rootView, id);
        if (managerNotesText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.notesContainer;
        ConstraintLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
        if (notesContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.notesImg;
        AppCompatImageView notesImg = ViewBindings.findChildViewById(rootView, id);
        if (notesImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.positionContainer;
        ConstraintLayout positionContainer = ViewBindings.findChildViewById(rootView, id);
        if (positionContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.positionHeader;
        AppCompatTextView positionHeader = ViewBindings.findChildViewById(rootView, id);
        if (positionHeader == null) {
            throw missingId(rootView, id);
        }

        id = R.id.positionImg;
        AppCompatImageView positionImg = ViewBindings.findChildViewById(rootView, id);
        if (positionImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.positionRemoveImg;
        AppCompatImageView positionRemoveImg = ViewBindings.findChildViewById(rootView, id);
        if (positionRemoveImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.positionText;
        AppCompatTextView positionText = ViewBindings.findChildViewById(rootView, id);
        if (positionText == null) {
            throw missingId(rootView, id);
        }

        // The layout root itself is the rootTimesheetEdit view
        ConstraintLayout rootTimesheetEdit = (ConstraintLayout) rootView;

        // Checks resume after the root cast. rootTimesheetEdit needs no id lookup because
        // findChildViewById looks only below the root. If the root is not a ConstraintLayout, that
        // cast has already thrown a ClassCastException, so none of the checks from here on runs.
        id = R.id.roundingDisclaimer;
        AppCompatTextView roundingDisclaimer = ViewBindings.findChildViewById(rootView, id);
        if (roundingDisclaimer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.roundingDisclaimerContainer;
        ConstraintLayout roundingDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
        if (roundingDisclaimerContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.roundingIcon;
        AppCompatImageView roundingIcon = ViewBindings.findChildViewById(rootView, id);
        if (roundingIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.scheduleContainer;
        ConstraintLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
        if (scheduleContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.scheduleHeader;
        AppCompatTextView scheduleHeader = ViewBindings.findChildViewById(rootView, id);
        if (scheduleHeader == null) {
            throw missingId(rootView, id);
        }

        id = R.id.scheduleImg;
        AppCompatImageView scheduleImg = ViewBindings.findChildViewById(rootView, id);
        if (scheduleImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.scheduleRemoveImg;
        AppCompatImageView scheduleRemoveImg = ViewBindings.findChildViewById(rootView, id);
        if (scheduleRemoveImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.scheduleText;
        AppCompatTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
        if (scheduleText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.shiftBreaksLayout;
        ConstraintLayout shiftBreaksLayout = ViewBindings.findChildViewById(rootView, id);
        if (shiftBreaksLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.siteContainer;
        ConstraintLayout siteContainer = ViewBindings.findChildViewById(rootView, id);
        if (siteContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.siteHeader;
        AppCompatTextView siteHeader = ViewBindings.findChildViewById(rootView, id);
        if (siteHeader == null) {
            throw missingId(rootView, id);
        }

        id = R.id.siteImg;
        AppCompatImageView siteImg = ViewBindings.findChildViewById(rootView, id);
        if (siteImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.siteRemoveImg;
        AppCompatImageView siteRemoveImg = ViewBindings.findChildViewById(rootView, id);
        if (siteRemoveImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.siteText;
        AppCompatTextView siteText = ViewBindings.findChildViewById(rootView, id);
        if (siteText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.timeInContainer;
        ConstraintLayout timeInContainer = ViewBindings.findChildViewById(rootView, id);
        if (timeInContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.timeInText;
        AppCompatTextView timeInText = ViewBindings.findChildViewById(rootView, id);
        if (timeInText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.timeOutContainer;
        ConstraintLayout timeOutContainer = ViewBindings.findChildViewById(rootView, id);
        if (timeOutContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.timeOutText;
        AppCompatTextView timeOutText = ViewBindings.findChildViewById(rootView, id);
        if (timeOutText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tipsAmount;
        // Like managerNotesText, this view must be an AppCompatEditText; a plain text view under
        // this id fails the cast at this line.
        AppCompatEditText tipsAmount = ViewBindings.findChildViewById(rootView, id);
        if (tipsAmount == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tipsContainer;
        ConstraintLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
        if (tipsContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tipsCurrency;
        AppCompatTextView tipsCurrency = ViewBindings.findChildViewById(rootView, id);
        if (tipsCurrency == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tipsHeader;
        AppCompatTextView tipsHeader = ViewBindings.findChildViewById(rootView, id);
        if (tipsHeader == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tipsIcon;
        AppCompatImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
        if (tipsIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.toolbar;
        // Looked up as a plain View because the typed children of the toolbar are bound by
        // ToolbarDefaultBinding rather than here.
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            throw missingId(rootView, id);
        }
        // Uses the found view as the root of the nested binding; bind has no try block, so any
        // exception raised inside ToolbarDefaultBinding.bind propagates out of this method
        // unchanged and no binding is returned.
        ToolbarDefaultBinding toolbar = ToolbarDefaultBinding.bind(toolbarView);

        id = R.id.whoContainer;
        ConstraintLayout whoContainer = ViewBindings.findChildViewById(rootView, id);
        if (whoContainer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.whoImg;
        AppCompatImageView whoImg = ViewBindings.findChildViewById(rootView, id);
        if (whoImg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.whoText;
        AppCompatTextView whoText = ViewBindings.findChildViewById(rootView, id);
        if (whoText == null) {
            throw missingId(rootView, id);
        }

        // rootTimesheetEdit is passed twice: first as the private root and again in its own slot.
        // The order of the arguments must match the constructor's parameter list exactly, because
        // many parameters share a type, and swapping two of the same type would still compile but
        // would put views into the wrong fields.
        return new ActivityTimesheetEditBinding(
                rootTimesheetEdit,
                addBreakIcon,
                addBreakLayout,
                addBreakText,
                addBreaksText,
                breaksContainer,
                breaksImg,
                breaksList,
                breaksRecycler,
                dataContainer,
                dateContainer,
                dateImg,
                dateText,
                disclaimerDivider,
                endDateText,
                llBreaks,
                lottieLoading,
                managerNotesContainer,
                managerNotesText,
                notesContainer,
                notesImg,
                positionContainer,
                positionHeader,
                positionImg,
                positionRemoveImg,
                positionText,
                rootTimesheetEdit,
                roundingDisclaimer,
                roundingDisclaimerContainer,
                roundingIcon,
                scheduleContainer,
                scheduleHeader,
                scheduleImg,
                scheduleRemoveImg,
                scheduleText,
                shiftBreaksLayout,
                siteContainer,
                siteHeader,
                siteImg,
                siteRemoveImg,
                siteText,
                timeInContainer,
                timeInText,
                timeOutContainer,
                timeOutText,
                tipsAmount,
                tipsContainer,
                tipsCurrency,
                tipsHeader,
                tipsIcon,
                toolbar,
                whoContainer,
                whoImg,
                whoText
        );
    }

    /**
     * Builds the failure for a required id and throws it at once, so the NullPointerException
     * return type only lets callers write throw missingId(...), and the caller's own throw never
     * executes.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // Resolves the id through the root's Resources only once a view is found to be missing.
        // The message therefore shows the full resource name, in the form package:id/entry (for
        // example, ending in id/whoText), rather than the raw integer.
        String name = rootView.getResources().getResourceName(id);
        // concat appends the resolved name to the fixed prefix. A NullPointerException signals the
        // absent view, which matches the non-null contract that each field of the binding
        // promises.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
