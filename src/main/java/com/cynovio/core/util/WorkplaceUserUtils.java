/*
 * Applies role-based rules that decide whether one user may view or edit another. It also resolves
 * a time zone from the user, then the account, then the device.
 */
package com.cynovio.core.util;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import java.util.TimeZone;

public abstract class WorkplaceUserUtils {
    /**
     * Viewing is allowed by default. Only an employee looking at someone who canSupervise, or a
     * supervisor looking at someone who canManage, is refused, so managers, admins and any other
     * role always get true.
     */
    public static boolean thisUserCanViewOtherDetails(User thisUser, User userToCheckFor) {
        User.Role role = thisUser.getRole();

        if (role == User.Role.EMPLOYEE && userToCheckFor.canSupervise()) {
            return false;
        }

        if (role == User.Role.SUPERVISOR && userToCheckFor.canManage()) {
            return false;
        }

        return true;

    }

    /**
     * Editing is refused by default. Supervisors may edit only users who cannot supervise,
     * managers may edit anyone who is not an admin, and admins may edit everyone; employees get
     * false.
     */
    public static boolean thisUserCanEditOtherDetails(User thisUser, User userToCheckFor) {
        User.Role role = thisUser.getRole();

        if (role == User.Role.SUPERVISOR && !userToCheckFor.canSupervise()) {
            return true;
        }

        if (role == User.Role.MANAGER && userToCheckFor.getRole() != User.Role.ADMIN) {
            return true;
        }

        if (role == User.Role.ADMIN) {
            return true;
        }

        return false;

    }

    /**
     * Returns the user's timezone if it's not null, else the account's timezone if it's not null,
     * else the device's default timezone.
     */
    public static TimeZone getUserTimeZone(User user, Account account) {
        // Unlike TemporalUtils.getAppropriateTimeZone, either argument may be null here.
        if (user != null && user.getTimeZone() != null) {
            return user.getTimeZone();
        } else if (account != null && account.getTimeZone() != null) {
            return account.getTimeZone();
        } else {
            return TimeZone.getDefault();
        }
    }
}
