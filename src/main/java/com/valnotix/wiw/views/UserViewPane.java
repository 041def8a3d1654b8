/*
 * Fragment that builds its own vertical layout in code, with an avatar, a name and a phone line.
 * If only user_id is set, onActivityCreated asks Base.getAsyncWiw for the users. The listener then
 * picks the matching user and redraws on the UI thread. Until a user is known, show does nothing.
 */
package com.valnotix.wiw.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotix.wiw.Base;

import java.util.List;

import wiw.WiwAdapter;
import wiw.WiwListener;
import wiw.objects.User;

/**
 * Shows one user: avatar, name and phone number; tapping the number dials it. The caller sets user, or user_id so the
 * pane finds that user among the account's users.
 */
public class UserViewPane extends Fragment {

    /**
     * Set these before the fragment is attached. user takes precedence; user_id is only used when
     * user is null and the id is above zero.
     */
    public User user;
    public long user_id;

    private ImageView avatar;
    private TextView name;
    private TextView phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp in pixels, for example 32 at density 2. It also sizes the avatar at four
        // times that, so 128 px square.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        avatar = new ImageView(getActivity());
        layout.addView(avatar, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        name = new TextView(getActivity());
        name.setTextSize(20);
        layout.addView(name);
        phone = new TextView(getActivity());
        phone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (user != null && user.getPhoneNumber() != null) {
                    // ACTION_DIAL opens the dialer with the number filled in, but it does not
                    // place the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhoneNumber())));
                }
            }
        });
        layout.addView(phone);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (user == null && user_id > 0) {
            Base.getAsyncWiw(listener).getUsers(0L);
        }
        show();
    }

    private void show() {
        if (user == null) return;
        name.setText(user.getFullName());
        phone.setText(user.getPhoneNumber() != null ? user.getPhoneNumber() : "");
        Base.imageLoader.DisplayImage(user.getAvatarUrl(), avatar);
    }

    private final WiwListener listener = new WiwAdapter() {
        @Override
        public void gotUsers(List<User> users) {
            // If several users share the id, the last one wins. If none matches, user stays null
            // and show leaves the views blank.
            for (User u : users) {
                if (u.getId() == user_id) user = u;
            }
            // The callback can arrive after the fragment has been detached; there is then no
            // activity, and the redraw is skipped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        show();
                    }
                });
            }
        }
    };
}
