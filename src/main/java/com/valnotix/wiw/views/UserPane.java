/*
 * Shows the employee list in a fragment, reusing one UserList across view rebuilds. onStop saves
 * the list's users, last load time and scroll offset. onActivityCreated restores them and
 * re-parses before setting the title and calling onDisplay. The list mode comes from the
 * constructor argument and defaults to the plain user list.
 */
package com.valnotix.wiw.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.listview.UserList;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import wiw.objects.User;

public class UserPane extends Fragment {

    public UserList list;
    public Date _current_week;
    
    private Date _last_load;
    private List<User> _users;
    private int _list_position = 0;
    /**
     * Copied into the list in onCreate; stays USERS unless the one-argument constructor is used.
     */
    private UserList.ListType type = UserList.ListType.USERS;
    
    public UserPane(){
    }
    
    public UserPane(UserList.ListType type) {
        this.type = type;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new UserList(this.getActivity(), this);
        list.type = type;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.listview_users, null, false);
        // A view can have only one parent, so the list is detached from the previous layout before
        // addView.
        if (list.getParent() != null) {
            ((ViewGroup) list.getParent()).removeView(list);
        }
        layout.addView(list);
        return layout;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Null until the first onStop, so a freshly created pane skips the restore.
        if (_users != null) {
            list.LastLoad = _last_load;
            list.setUsers(_users);
            list.parseUsers(null);
            // getScrollY gives a pixel offset, so the restore uses scrollTo rather than an item
            // selection.
            list.scrollTo(0, _list_position);
        }
        
        TextView t = (TextView) this.getActivity().findViewById(R.id.title);
        t.setText("Employees");
        
        list.onDisplay();
    }
    
    View.OnClickListener titleButtonPressed = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                
                case R.id.title_previous:
                case R.id.title_next: {
                    break;
                }
                
                default: { break; }
            }
        }
    };
    
    @Override
    public void onStop() {
        _users = list.getUsers();
        _last_load = list.LastLoad;
        _list_position = list.getScrollY();
        
        // The spinner lives in the activity's header, so it is hidden here so it does not stay
        // visible after this pane stops.
        ProgressBar prog = (ProgressBar) this.getActivity().findViewById(R.id.header_progress);
        if (prog != null) { prog.setVisibility(ProgressBar.GONE); }
        
        super.onStop();
    }

    public void setNavigationTitle(Calendar cal) {
        TextView t = (TextView) this.getActivity().findViewById(R.id.title_nav); 
        t.setText("Loading...");
    }
}
