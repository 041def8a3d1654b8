/*
 * Pairs a user with the workplace account they joined; the constructor stores both as given and
 * the two getters return them unchanged.
 */
package com.valnotix.wiw.bus;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

public class UserJoinedWorkplaceEvent {

    User user;
    Account workplace;

    public UserJoinedWorkplaceEvent(User user, Account workplace) {
        this.user = user;
        this.workplace = workplace;
    }

    public User getUser() {
        return user;
    }

    public Account getWorkplace() {
        return workplace;
    }
}
