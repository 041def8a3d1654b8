/*
 * Holds a list of pending user rows together with a question string, exposed through plain getters
 * that return the stored references.
 */
package com.valnotix.wiw.ui.user;

import java.util.ArrayList;

public class PendingUsersViewModel {

    ArrayList<UserViewModel> users;
    String userQuestion;

    public PendingUsersViewModel(ArrayList<UserViewModel> users, String userQuestion) {
        this.users = users;
        this.userQuestion = userQuestion;
    }

    public ArrayList<UserViewModel> getUsers() {
        return users;
    }

    public String getUserQuestion() {
        return userQuestion;
    }
}
