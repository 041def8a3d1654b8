/*
 * Shows the request list inside a fragment, keeping one RequestList view for the fragment's
 * lifetime and reattaching it whenever the layout is rebuilt. onStop snapshots the adapter's
 * items, the last load time and the scroll offset. onActivityCreated pushes that snapshot back
 * into the list before calling LoadList, so a returning user sees the old rows at once. The pane
 * also takes over the activity's shared title bar, setting its text and wiring the add button to
 * open the request-creation screen.
 */
package com.valnotix.wiw.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.RequestCreate;
import com.valnotix.wiw.listview.RequestList;

import java.util.Date;
import java.util.List;

import wiw.objects.RequestItem;

public class RequestPane extends Fragment {

    /**
     * Built once in onCreate and reused by every onCreateView, so its rows survive the fragment's
     * view being torn down.
     */
    public RequestList list;
    private Date _last_load;
    private List<RequestItem> _items;
    private int _list_position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RequestList(this.getActivity());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.listview_requests, null, false);
        // A view can have only one parent; without detaching it from the previous layout, addView
        // would throw.
        if (list.getParent() != null) {
            ((ViewGroup) list.getParent()).removeView(list);
        }
        layout.addView(list);
        return layout;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Null until the first onStop, so the restore only runs when coming back to a pane that
        // has already been shown.
        if (_items != null) {
            list.LastLoad = _last_load;
        	list.eAdapter.clearList();
            for(RequestItem item : _items) {
                list.eAdapter.addItem(item);
            }
            list.eAdapter.refreshList();
            // _list_position holds a pixel offset from getScrollY, not an item index, so it is
            // restored with scrollTo.
            list.scrollTo(0, _list_position);
        }
        
        TextView t = (TextView) this.getActivity().findViewById(R.id.title);
        t.setText("Requests");
        
        // title_add lives in the activity's title bar, not in this fragment's layout, so it is
        // looked up through the activity.
        ImageButton title_add = (ImageButton) this.getActivity().findViewById(R.id.title_add);
        title_add.setVisibility(View.VISIBLE);
        title_add.setOnClickListener(titleButtonPressed);
        
        list.LoadList();
    }

    View.OnClickListener titleButtonPressed = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_add: {
                    Intent myIntent = new Intent( RequestPane.this.getActivity(), RequestCreate.class);
                    RequestPane.this.startActivity(myIntent);
                    RequestPane.this.getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.hold);
                    break;
                }
            }
        }
    };
    
    @Override
    public void onStop() {
        _last_load = list.LastLoad;
        _items = list.eAdapter.getData();
        _list_position = list.getScrollY();
        
        ProgressBar prog = (ProgressBar) this.getActivity().findViewById(R.id.header_progress);
        if (prog != null) { prog.setVisibility(ProgressBar.GONE); }
        
        super.onStop();
    }
}
