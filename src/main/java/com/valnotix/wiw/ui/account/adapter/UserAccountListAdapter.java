/*
 * Backs a list of user accounts, where each row shows a company name and logo taken from the
 * Account matching the user's account ID, plus either a pending label or the user's role. Users
 * are kept in DATA and accounts in an ID-keyed map, filled separately through addItem and
 * addAccounts; every listed user's account must be in the map before getView or refreshList runs,
 * as both use the lookup result without a null check. addItem, removeItem and clearList do not
 * notify the list, so changes appear only after refreshList, which sorts by company name and
 * notifies.
 */
package com.valnotix.wiw.ui.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.User;
import com.valnotix.wiw.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class UserAccountListAdapter extends ArrayAdapter<User> {

    private Context context;

    /**
     * getCount and getItem read only this list, so ArrayAdapter's own add and clear do not change
     * what is shown.
     */
    private List<User> DATA = new ArrayList<>();

    private HashMap<Long, Account> mAccounts = new HashMap<>();

    private LayoutInflater mInflater;

    public UserAccountListAdapter(Context ctx) {
        super(ctx, R.layout.list_item_account);
        this.context = ctx;
        mInflater = LayoutInflater.from(ctx);
    }

    /*
     * Resolves a string resource using the adapter's context.
     */
    public String getString(int id) {
        return this.context.getString(id);
    }

    @Override
    public int getCount() {
        return DATA.size();
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, even with zero users, so a list view's empty view is never
        // shown for this adapter.
        return false;
    }

    @Override
    public User getItem(int position) {
        // Positions past the end return null rather than throwing; negative positions still throw.
        return (position >= DATA.size()) ? null : DATA.get(position);
    }

    /**
     * Returns the index of the first user whose account ID equals the account's ID, or -1 if none
     * match.
     */
    public int getItemPosition(Account item) {
        for (int i = 0; i < DATA.size(); i++) {
            if (Long.valueOf(DATA.get(i).getAccountId()).equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        User item = getItem(position);
        return (item != null) ? item.getId() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Reuse and update recycled views if we can
        if ((convertView != null) && (convertView.getTag() instanceof ViewHolder)) {
            holder= (ViewHolder)convertView.getTag();
        }
        else {
            // missing or not configured correctly, refresh it.
            convertView = mInflater.inflate(R.layout.list_item_account, null);
            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.account_name);
            holder.details = (TextView) convertView.findViewById(R.id.account_details);
            holder.logo = (ImageView) convertView.findViewById(R.id.logo);

            convertView.setTag(holder);
        }

        User user = getItem(position);
        Account info = getAccount(user);


        holder.name.setText(info.getCompany());

        String details;
        if (!user.isActivated()) {
            details = getString(R.string.account_list_pending);
            // Background is set in both branches because a recycled view keeps the previous row's
            // color otherwise.
            convertView.setBackgroundColor(0xffeeeeee);
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);

            // Any role other than the three listed gets the employee label.
            switch (user.getRole()) {
                case MANAGER:
                    details = getString(R.string.role_manager);
                    break;
                case SUPERVISOR:
                    details = getString(R.string.role_supervisor);
                    break;
                case ADMIN:
                    details = getString(R.string.role_admin);
                    break;
                default:
                    details = getString(R.string.role_employee);
            }
        }

        holder.details.setText(details.toUpperCase());

        String logo_url = info.getLogo();

        // An empty URL skips Picasso and sets the placeholder directly, so a recycled row does not
        // keep an earlier logo.
        if (!logo_url.isEmpty()) {

            Picasso.with(context).load(logo_url)
            .placeholder(R.drawable.user_image_empty)
            .error(R.drawable.user_image_empty)
            .into(holder.logo);
        } else {
            holder.logo.setImageResource(R.drawable.user_image_empty);
        }

        return convertView;
    }

    public void addItem(User data) {
        // Removing then re-adding moves an equal user to the end; refreshList restores sorted
        // order.
        if (DATA.contains(data)) {
            DATA.remove(data);
        }
        DATA.add(data);
    }

    public void removeItem(User data) {
        if (DATA.contains(data)) {
            DATA.remove(data);
        }
    }

    public void addAccounts(List<Account> accounts) {
        for(Account account : accounts) {
            mAccounts.put(account.getId(), account);
        }
    }

    public void clearAccounts() { mAccounts.clear(); }

    public Account getAccount(User u) {
        return mAccounts.get(u.getAccountId());
    }

    public void refreshList() {
        Collections.sort(DATA, new Comparator<User>() {
            @Override
            public int compare(User lhs, User rhs) {
                // Sorts case-insensitively by company name, so "acme" and "Acme" compare as equal.
                return getAccount(lhs).getCompany().compareToIgnoreCase(getAccount(rhs).getCompany());
            }
        });
        notifyDataSetChanged();
    }

    public void clearList() {
        DATA.clear();
        // Clears both the users and the account map.
        clearAccounts();
    }

    /**
     * Gets the adapter's full list of data.
     */
    public List<User> getData() {
        // Returns the adapter's own list, so edits made by the caller change the adapter's data
        // directly.
        return DATA;
    }

    class ViewHolder {
        TextView name;
        TextView details;
        ImageView logo;
    }
}
