/*
 * Groups users into alphabetical sections for a pinned-header list. addUserItem files each user
 * under a label in DATA, refreshList sorts the sections and the users inside each one and then
 * redraws, and clearList empties everything. A flat list position counts across the sections in
 * DATA order, and getItem, getPositionForSection and getSectionForPosition convert between the
 * two. setAccount must run before addUserItem(User) or refreshList, because both read the sort
 * setting through mAccount.
 */
package com.valnotix.wiw.ui.user.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.user.fragment.UserListFragment;
import com.valnotix.wiw.ui.widget.PinnedAdapter;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserListAdapter extends PinnedAdapter {
    /**
     * Row views cached in the row's tag, so a recycled row skips findViewById.
     */
    class ViewHolder {
        ImageView avatar;
        TextView label;
        TextView phone;
        LinearLayout root;
    }

    /**
     * Title view cached in the pinned header's tag after the first lookup.
     */
    static final class PinnedHeaderCache {
        public TextView titleView;
    }

    /**
     * Ordered (label, users) pairs; the order only becomes alphabetical after refreshList.
     */
    private List<Pair<String, List<User>>> DATA = new ArrayList<>();
    private LayoutInflater mInflater;
    private UserListFragment.Type mType;
    private User user;
    private Context context;

    /**
     * user is the viewer, whose role decides which rows get the transparent background.
     */
    public UserListAdapter(Context context, UserListFragment.Type type, User user) {
        this.mType = type;
        this.context = context;
        this.mInflater = LayoutInflater.from( context );
        this.user = user;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Pair<String, List<User>> pair : DATA) {
            count += pair.second.size();
        }
        return count;
    }

    @Override
    public User getItem(int i) {
        int in = 0;
        for (int ii = 0; ii < DATA.size(); ii++) {
            if (i >= in && i < in + DATA.get( ii ).second.size()) {
                return DATA.get( ii ).second.get( i - in );
            }
            in += DATA.get( ii ).second.size();
        }
        return new User();
    }

    @Override
    public long getItemId(int i) {
        User item = getItem( i );
        return item != null ? item.getId() : 0;
    }

    @Override
    public View getPinnedView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;

        if (view != null && view.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = mInflater.inflate( R.layout.list_item_user_header, null );
            holder = new ViewHolder();
            holder.avatar = (ImageView) view.findViewById( R.id.user_image );
            holder.label = (TextView) view.findViewById( R.id.user_name );
            holder.phone = (TextView) view.findViewById( R.id.user_phone );
            holder.root = view.findViewById(R.id.root_user_list_item);
            view.setTag( holder );
        }

        // Users ranking above the current user get a transparent background
        User thisuser = getItem( position );
        if ( (user.getRole() == User.Role.EMPLOYEE && thisuser.canSupervise()) ||
                (user.getRole() == User.Role.SUPERVISOR && thisuser.canManage())) {
            holder.root.setBackground(context.getResources().getDrawable(R.drawable.transparent));
        }

        // In the ALL list, users who are not activated get a green tint; the background is reset
        // to 0 otherwise, so a recycled row loses an earlier tint.
        if (mType == UserListFragment.Type.ALL && !thisuser.isActivated()) {
            view.setBackgroundResource( R.color.android_green_20pct );
        } else {
            view.setBackgroundResource( 0 );
        }

        holder.label.setText( thisuser.getFullName() );

        String phone = thisuser.getFormattedPhoneNumber();
        if (phone.length() > 0) {
            holder.phone.setVisibility( View.VISIBLE );
            holder.phone.setText( phone );
        } else {
            holder.phone.setVisibility( View.GONE );
        }


        // Loads the avatar at size 90 with the round placeholder. Otherwise the view is cleared in
        // Glide, so a pending load for the row's previous user cannot arrive later, and the
        // placeholder is shown.
        if (thisuser.getAvatar() != null && thisuser.getAvatar().getUrl() != null) {

            Glide
                    .with( context )
                    .load( thisuser
                            .getAvatar()
                            .getUrlForGivenSize( 90 ) )
                    .placeholder( R.drawable.user_image_empty_round )
                    .error( R.drawable.user_image_empty_round )
                    .into( holder.avatar );
        } else {
            Glide.with( context ).clear( holder.avatar );
            holder.avatar.setImageResource( R.drawable.user_image_empty_round );
        }

        return view;
    }

    public void addUserItem(User user) {
        // With sort setting 1, the section is the upper-cased first letter of the last name
        // ("smith" becomes "S"); any other value uses the first name. A null or empty name files
        // the user under "?".
        String section;
        if (getEmployeeSortingFromAccount() == 1) {
            section = user.getLastName() != null && user.getLastName().length() > 0 ? user.getLastName().substring( 0, 1 ).toUpperCase() : "?";
        } else {
            section = user.getFirstName() != null && user.getFirstName().length() > 0 ? user.getFirstName().substring( 0, 1 ).toUpperCase() : "?";
        }
        addUserItem( section, user );
    }

    /**
     * Finds the section by exact label match. An equal user already in that section is moved to
     * the end, so the section holds no duplicates, and a new section is appended to DATA.
     */
    public void addUserItem(String section, User user) {
        for (Pair<String, List<User>> item : DATA) {
            if (item.first.equals( section )) {
                if (item.second.contains( user )) {
                    item.second.remove( user );
                }
                item.second.add( user );
                return;
            }
        }
        List<User> users = new ArrayList<>();
        users.add( user );
        DATA.add( Pair.<String, List<User>>create( section, users ) );
    }

    public void refreshList() {
        // Sections are ordered by label, ignoring case; the users in each section are then sorted
        // by the same name used to pick their section.
        final int sort = getEmployeeSortingFromAccount();

        Collections.sort( DATA, new Comparator<Pair<String, List<User>>>() {
            @Override
            public int compare(Pair<String, List<User>> lhs, Pair<String, List<User>> rhs) {
                return lhs.first.compareToIgnoreCase( rhs.first );
            }
        } );

        for (Pair<String, List<User>> item : DATA) {
            // Sorts by the same name that chose the section; null names come first.
            Collections.sort( item.second, new Comparator<User>() {
                @Override
                public int compare(User lhs, User rhs) {
                    return sort == 1 ? compareNames( lhs.getLastName(), rhs.getLastName() ) : compareNames( lhs.getFirstName(), rhs.getFirstName() );
                }
            } );
        }

        notifyDataSetChanged();
    }

    /**
     * Two nulls compare equal; ("adams", null) returns 1, so the null sorts first.
     */
    private static int compareNames(String lhs, String rhs) {
        if (lhs == null) return rhs == null ? 0 : -1;
        if (rhs == null) return 1;
        return lhs.compareToIgnoreCase( rhs );
    }

    /**
     * Does not call notifyDataSetChanged; the list redraws only after a later refreshList or
     * setAccount.
     */
    public void clearList() {
        DATA.clear();
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {

        PinnedHeaderCache cache = (PinnedHeaderCache) header.getTag();

        if (cache == null) {
            cache = new PinnedHeaderCache();
            cache.titleView = (TextView) header.findViewById( R.id.shift_details_location_or_site );
            header.setTag( cache );
        }

        final int section = this.getSectionForPosition( position );
        String[] sections = getSections();

        if (section >= 0 && sections.length > section) {
            cache.titleView.setText( sections[section] );
        } else {
            cache.titleView.setText( "" );
        }
    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0)
            section = 0;
        if (section >= DATA.size())
            section = DATA.size() - 1;
        int c = 0;
        for (int i = 0; i < DATA.size(); i++) {
            if (section == i) {
                return (c);
            }
            c += DATA.get( i ).second.size();
        }
        return (0);
    }

    @Override
    public int getSectionForPosition(int position) {
        int c = 0;
        for (int i = 0; i < DATA.size(); i++) {
            if (position >= c && position < c + DATA.get( i ).second.size()) {
                return (i);
            }
            c += DATA.get( i ).second.size();
        }
        return (-1);
    }

    @Override
    public String[] getSections() {
        String[] sections = new String[DATA.size()];
        for (int i = 0; i < DATA.size(); i++) {
            sections[i] = DATA.get( i ).first;
        }
        return (sections);
    }

    @Override
    protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {

        if (displaySectionHeader && DATA.size() > 5) {
            TextView sectHeader = (TextView) view.findViewById( R.id.username_section_header );
            sectHeader.setVisibility( View.VISIBLE );
            try {
                sectHeader.setText( getSections()[getSectionForPosition( position )] );
            } catch (ArrayIndexOutOfBoundsException e) {
                // position without a section; the header text is left unchanged
            }

        } else {
            view.findViewById( R.id.username_section_header ).setVisibility( View.GONE );
        }
    }

    /**
     * Read on every sort, so it must be set before addUserItem(User) or refreshList.
     */
    private Account mAccount;

    public void setAccount(Account account) {
        mAccount = account;
        notifyDataSetChanged();
    }

    private int getEmployeeSortingFromAccount() {
        // Settings of null give 0, which selects first-name sections; only the value 1 switches to
        // last names.
        return mAccount.getSettings() != null ? mAccount.getSettings().getScheduleSettings().getSortEmployees() : 0;
    }
}
