/*
 * Binds one shift list row under a LinearLayout root. The row holds an avatar column with a round
 * image, a plain View colorChip, badge and alert icons, a time text, open-day and open-date texts,
 * and a flow container with detail texts for location or site, position and user. inflate creates
 * the row, and bind collects its fifteen children by id into final fields. A caller filling the
 * row then writes to those fields instead of searching the tree each time. Any child missing from
 * the layout makes bind throw, so the layout and this class must keep the same set of ids.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.FontTextView;
import com.wefika.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShiftItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView acknowledgeBadge;

    @NonNull
    public final ImageView alertIcon;

    /**
     * colorChip is typed only as View, so callers can change its background or visibility but
     * nothing widget-specific without a cast.
     */
    @NonNull
    public final View colorChip;

    @NonNull
    public final LinearLayout listItemMiddleContainer;

    @NonNull
    public final LinearLayout openshiftIcontext;

    /**
     * Every lookup starts at rootView, so the detail texts are found anywhere in the row, whether
     * or not they sit inside this container.
     */
    @NonNull
    public final FlowLayout shiftDetailsContainer;

    @NonNull
    public final FontTextView shiftDetailsLocationOrSite;

    @NonNull
    public final FontTextView shiftDetailsPosition;

    @NonNull
    public final FontTextView shiftDetailsUser;

    @NonNull
    public final LinearLayout shiftItemAvatarContainer;

    @NonNull
    public final TextView shiftTime;

    @NonNull
    public final FontTextView textviewOpendate;

    @NonNull
    public final FontTextView textviewOpenday;

    @NonNull
    public final LinearLayout topRow;

    @NonNull
    public final CircleImageView userAvatar;

    /**
     * The constructor takes views that bind has already checked as non-null. Because it is
     * private, instances come only from bind.
     */
    private ShiftItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView acknowledgeBadge,
            @NonNull ImageView alertIcon, @NonNull View colorChip,
            @NonNull LinearLayout listItemMiddleContainer, @NonNull LinearLayout openshiftIcontext,
            @NonNull FlowLayout shiftDetailsContainer,
            @NonNull FontTextView shiftDetailsLocationOrSite,
            @NonNull FontTextView shiftDetailsPosition, @NonNull FontTextView shiftDetailsUser,
            @NonNull LinearLayout shiftItemAvatarContainer, @NonNull TextView shiftTime,
            @NonNull FontTextView textviewOpendate, @NonNull FontTextView textviewOpenday,
            @NonNull LinearLayout topRow, @NonNull CircleImageView userAvatar) {
        this.rootView = rootView;
        this.acknowledgeBadge = acknowledgeBadge;
        this.alertIcon = alertIcon;
        this.colorChip = colorChip;
        this.listItemMiddleContainer = listItemMiddleContainer;
        this.openshiftIcontext = openshiftIcontext;
        this.shiftDetailsContainer = shiftDetailsContainer;
        this.shiftDetailsLocationOrSite = shiftDetailsLocationOrSite;
        this.shiftDetailsPosition = shiftDetailsPosition;
        this.shiftDetailsUser = shiftDetailsUser;
        this.shiftItemAvatarContainer = shiftItemAvatarContainer;
        this.shiftTime = shiftTime;
        this.textviewOpendate = textviewOpendate;
        this.textviewOpenday = textviewOpenday;
        this.topRow = topRow;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind was called with, typed as LinearLayout. The fields stay tied
        // to this one tree for the life of the binding.
        return rootView;
    }

    @NonNull
    public static ShiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the row LayoutParams from that container without attaching it. With
        // attachToParent true the row is added right away, which needs a non-null parent.
        View root = inflater.inflate(R.layout.shift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShiftItemBinding bind(@NonNull View rootView) {
        int id;
        // Fifteen lookups run in field order, and each sets id first. For example, if shift_time
        // is the first absent id, the block breaks there, the last four ids are never searched and
        // the exception names shift_time.
        missingId: {
            id = R.id.acknowledge_badge;
            ImageView acknowledgeBadge = rootView.findViewById(id);
            if (acknowledgeBadge == null) {
                break missingId;
            }

            id = R.id.alert_icon;
            ImageView alertIcon = rootView.findViewById(id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.color_chip;
            View colorChip = rootView.findViewById(id);
            if (colorChip == null) {
                break missingId;
            }

            id = R.id.list_item_middle_container;
            LinearLayout listItemMiddleContainer = rootView.findViewById(id);
            if (listItemMiddleContainer == null) {
                break missingId;
            }

            id = R.id.openshift_icontext;
            LinearLayout openshiftIcontext = rootView.findViewById(id);
            if (openshiftIcontext == null) {
                break missingId;
            }

            id = R.id.shift_details_container;
            FlowLayout shiftDetailsContainer = rootView.findViewById(id);
            if (shiftDetailsContainer == null) {
                break missingId;
            }

            id = R.id.shift_details_location_or_site;
            FontTextView shiftDetailsLocationOrSite = rootView.findViewById(id);
            if (shiftDetailsLocationOrSite == null) {
                break missingId;
            }

            id = R.id.shift_details_position;
            FontTextView shiftDetailsPosition = rootView.findViewById(id);
            if (shiftDetailsPosition == null) {
                break missingId;
            }

            id = R.id.shift_details_user;
            FontTextView shiftDetailsUser = rootView.findViewById(id);
            if (shiftDetailsUser == null) {
                break missingId;
            }

            id = R.id.shift_item_avatar_container;
            LinearLayout shiftItemAvatarContainer = rootView.findViewById(id);
            if (shiftItemAvatarContainer == null) {
                break missingId;
            }

            id = R.id.shift_time;
            TextView shiftTime = rootView.findViewById(id);
            if (shiftTime == null) {
                break missingId;
            }

            id = R.id.textview_opendate;
            FontTextView textviewOpendate = rootView.findViewById(id);
            if (textviewOpendate == null) {
                break missingId;
            }

            id = R.id.textview_openday;
            FontTextView textviewOpenday = rootView.findViewById(id);
            if (textviewOpenday == null) {
                break missingId;
            }

            id = R.id.top_row;
            LinearLayout topRow = rootView.findViewById(id);
            if (topRow == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            CircleImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, for example if the row
            // layout's root type is changed.
            return new ShiftItemBinding((LinearLayout) rootView, acknowledgeBadge, alertIcon,
                    colorChip, listItemMiddleContainer, openshiftIcontext, shiftDetailsContainer,
                    shiftDetailsLocationOrSite, shiftDetailsPosition, shiftDetailsUser,
                    shiftItemAvatarContainer, shiftTime, textviewOpendate, textviewOpenday, topRow,
                    userAvatar);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
