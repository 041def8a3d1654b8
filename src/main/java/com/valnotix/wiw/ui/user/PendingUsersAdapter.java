/*
 * Shows pending users in a RecyclerView, one row per UserViewModel with the user's full name and
 * approve and deny buttons. The adapter holds the list and two callbacks, and each bound row wires
 * its buttons to call the matching callback with that row's User. addUsers replaces the list
 * contents in place and refreshes all rows.
 */
package com.valnotix.wiw.ui.user;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.wiw.R;
import com.cynovio.core.model.User;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PendingUsersAdapter extends RecyclerView.Adapter<PendingUsersAdapter.PendingUsersViewHolder> {

    /**
     * Views are bound once in the constructor; bindUsers then runs again for each position the
     * recycled holder shows.
     */
    static class PendingUsersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_workplace_user_name)
        TextView nameTextView;
        @BindView(R.id.button_approve_user)
        Button approveUser;
        @BindView(R.id.button_deny_user)
        Button denyUser;

        public PendingUsersViewHolder(View itemView, ColorStateList buttonTintList) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the deny button gets the passed tint; the approve button keeps its layout
            // style.
            setButtonTint(denyUser, buttonTintList);
        }

        /**
         * Listeners are replaced on every bind, so a recycled row always reports the user it
         * currently shows, not one it showed before.
         */
        public void bindUsers(UserViewModel pendingUser, Action1<User> approved, Action1<User> denied) {
            nameTextView.setText(pendingUser.getFullName());
            approveUser.setOnClickListener(v -> approved.call(pendingUser.getUser()));
            denyUser.setOnClickListener(v -> denied.call(pendingUser.getUser()));
        }
    }

    /**
     * The constructor stores the caller's list itself, so addUsers clearing and refilling it
     * changes the caller's list too.
     */
    private List<UserViewModel> users;
    private Action1<User> denied;
    private Action1<User> approved;

    public PendingUsersAdapter(List<UserViewModel> users, Action1<User> approved, Action1<User> denied) {
        this.users = users;
        this.approved = approved;
        this.denied = denied;
    }

    @Override public PendingUsersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_pending_user, parent, false);
        // A new tint is built per created holder; rows are recycled, so this runs only as often as
        // new holders are needed.
        ColorStateList redTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grenadier));
        return new PendingUsersViewHolder(view, redTint);
    }

    @Override public int getItemCount() {
        return users.size();
    }

    @Override public void onBindViewHolder(PendingUsersViewHolder holder, int position) {
        holder.bindUsers(users.get(position), approved, denied);
    }

    /**
     * Casts to AppCompatButton, so the view must be one at runtime or a ClassCastException is
     * thrown.
     */
    static private void setButtonTint(Button button, ColorStateList tint) {
        ((AppCompatButton) button).setSupportBackgroundTintList(tint);
    }

    /**
     * The argument must be a different list from the one held here: clear runs first, so passing
     * the same list would empty it before addAll. notifyDataSetChanged redraws every row since no
     * item-level change is reported.
     */
    public void addUsers(ArrayList<UserViewModel> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }
}
