/*
 * Shows one user's details: it reads a serialized user and a numeric id from the launching intent,
 * passes both to a UserViewPane fragment placed in the request container, then logs a Flurry view
 * event with the user's id.
 */
package com.valnotix.wiw;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.flurry.android.FlurryAgent;
import com.valnotix.wiw.views.UserViewPane;

import java.util.HashMap;
import java.util.Map;

import wiw.objects.User;

public class UserView extends WiwFragmentActivity {

    private User user;
    private long user_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_fragment_view);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras returns null when there are
        // none.
        user = (User) extras.getSerializable("user");
        user_id = extras.getLong("user_id");

        UserViewPane pane = new UserViewPane();
        pane.user = user;
        pane.user_id = user_id;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.request_container, pane);
        fragmentTransaction.commit();

        /* Flurry Event */
        Map<String, String> log = new HashMap<String, String>();
        if (user != null) log.put("user_id", String.valueOf(user.getId()));
        // getLong returns 0 when the key is missing, so only a positive id counts. When both are
        // present, this overwrites the user's own id: a user with id 5 and an extra of 7 logs "7".
        if (user_id > 0) log.put("user_id", String.valueOf(user_id));
        FlurryAgent.logEvent("User - View", log);
    }
}
