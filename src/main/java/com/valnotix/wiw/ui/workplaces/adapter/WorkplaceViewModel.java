/*
 * Wraps one workplace as an account plus the user's membership, derives the row label, color and
 * pending state from them, and holds the per-row flag for the leave button.
 */
package com.valnotix.wiw.ui.workplaces.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.valnotix.wiw.R;
import com.valnotix.wiw.account.workgroup.WorkgroupAccountViewModel;
import com.cynovio.core.model.WorkgroupUser;

public class WorkplaceViewModel {
    private boolean isShowingLeaveAction;
    private WorkgroupAccountViewModel account;
    private WorkgroupUser user;

    public WorkplaceViewModel(WorkgroupAccountViewModel account, WorkgroupUser user) {
        this.account = account;
        this.user = user;
    }

    public boolean isShowingLeaveAction() {
        return isShowingLeaveAction;
    }

    public WorkgroupAccountViewModel getAccount() {
        return account;
    }

    public WorkgroupUser getUser() {
        return user;
    }

    public String getSubdomain() {
        return account.getSubdomain();
    }

    /**
     * A workplace counts as pending whenever its user is not active.
     */
    public boolean isPending() {
        return !user.isActive();
    }

    public String getCompanyName(){
        return account.getCompany();
    }
    public String getLogoUrl() {return account.getLogo();}

    /**
     * Example: company "Acme" with pendingText "PENDING" gives "Acme (PENDING)", while an active
     * workplace shows just "Acme".
     */
    public String getNameText(String pendingText) {
        if (isPending()) {
            return getCompanyName() + " (" + pendingText + ")";
        } else {
            return getCompanyName();
        }
    }
    public int getNameTextColor(int pendingColor, Context context) {
        if (isPending()) {
            return pendingColor;
        } else {
            return ContextCompat.getColor(context, R.color.colorOnSecondary);
        }
    }

    /**
     * Flips the flag and returns this object, which the adapter passes as the payload of
     * notifyItemChanged.
     */
    public WorkplaceViewModel toggleLeaveAction() {
        isShowingLeaveAction = !isShowingLeaveAction;
        return this;
    }
}
