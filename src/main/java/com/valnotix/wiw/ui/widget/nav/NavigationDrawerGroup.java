package com.valnotix.wiw.ui.widget.nav;

import com.valnotix.core.model.User;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;

/**
 * Conveys information about groups that {@link com.valnotix.wiw.ui.widget.nav.NavigationDrawerItem} that are in the nav drawer fall under.
 */
public class NavigationDrawerGroup {
    /**
     * Log tag for this class.
     */
    private static final String LOGTAG = NavigationDrawerGroup.class.getSimpleName();
    /**
     * Highest sort order handed out so far, shared by every group. DEFAULT_GROUP is built right
     * after this is set to 0, so it takes order 1.
     */
    private static int sLastUsedSortOrder = 0;

    /**
     * The default group.
     */
    public static NavigationDrawerGroup DEFAULT_GROUP = new NavigationDrawerGroup(R.string.drawer_group_default, false, User.Role.EMPLOYEE, 0);
    private int mNameResourceId;
    private boolean mIsNameVisible;

    private int mSortOrder;

    private User.Role mPermissionNeeded;

    /**
     * Base constructor
     *
     * @param aNameResourceId     The title of the group to display in the drawer
     * @param aIsNameVisible      Should the group name be visible
     * @param aPermissionRequired The permission required to view this group
     * @param aSortOrder          The sort order of this group.  Groups are displayed in ascending order.
     */
    public NavigationDrawerGroup(int aNameResourceId, boolean aIsNameVisible, User.Role aPermissionRequired, int aSortOrder) {
        mNameResourceId = aNameResourceId;
        mIsNameVisible = aIsNameVisible;
        // A requested order is kept only if it is above every order given so far; otherwise the
        // next counter value is used. With the last order at 1, a request for 5 keeps 5, then a
        // request for 3 gets 6. So orders are unique and follow creation order when not strictly
        // increasing.
        if (aSortOrder < 0 || aSortOrder <= sLastUsedSortOrder) {
            mSortOrder = ++sLastUsedSortOrder;
        } else {
            mSortOrder = aSortOrder;
            sLastUsedSortOrder = aSortOrder;
        }
        setPermissionNeeded(aPermissionRequired);
    }

    /**
     * Use this constructor if you don't care about sort order.  Sort order will be determined in the order the groups are created.
     *
     * @param aNameResourceId     The title of the group to display in the drawer
     * @param aIsNameVisible      Should the group name be visible
     * @param aPermissionRequired The permission required to view this group
     */
    public NavigationDrawerGroup(int aNameResourceId, boolean aIsNameVisible, User.Role aPermissionRequired) {
        // -1 always falls back to the next counter value.
        this(aNameResourceId, aIsNameVisible, aPermissionRequired, -1);
    }

    /**
     * Use this constructor to create a group with base permissions.
     *
     * @param aNameResourceId The title of the group to display in the drawer
     * @param aIsNameVisible  Should the group name be visible
     */
    public NavigationDrawerGroup(int aNameResourceId, boolean aIsNameVisible) {
        this(aNameResourceId, aIsNameVisible, User.Role.EMPLOYEE);
    }

    /**
     * Get the sort order.
     *
     * @return Sort order
     */
    public int getSortOrder() {
        return mSortOrder;
    }

    /**
     * Given a user, determine if the group should be shown for them
     *
     * @param aUser The user to check for permission
     * @return True if this group is accessible to the provided user
     */
    public boolean isGroupAccessibleToUser(User aUser) {
        // A null user can see no group.
        return aUser != null ? aUser.getRole().hasPermission(mPermissionNeeded) : false;
    }

    public boolean isDefault() {
        // Any group named with drawer_group_default counts as default, whatever its other
        // settings.
        return getNameResourceId() == R.string.drawer_group_default;
    }

    /**
     * Get the visibility of the group name
     *
     * @return true if the group name should be visible.
     */
    public boolean isNameVisible() {
        return mIsNameVisible;
    }

    public int getNameResourceId() {
        return mNameResourceId;
    }

    public String getName() {
        // Resolved from application resources on every call.
        return CynoVioBaseApplication.getInstance().getResources().getString(getNameResourceId());
    }

    /**
     * Set the permission required to access this group/
     *
     * @param aPermission Required permission
     */
    public void setPermissionNeeded(User.Role aPermission) {
        mPermissionNeeded = aPermission;
    }

    /**
     * Equality and hash use only the name resource id. Two groups with the same name are one map
     * key in the adapter, even if sort order, visibility or permission differ.
     */
    @Override
    public int hashCode() {
        return mNameResourceId;
    }

    @Override
    public boolean equals(Object aOther) {
        if (aOther instanceof NavigationDrawerGroup) {
            NavigationDrawerGroup aOtherGroup = (NavigationDrawerGroup) aOther;
            return mNameResourceId == aOtherGroup.getNameResourceId();
        }
        return false;
    }

}
