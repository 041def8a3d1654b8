/*
 * Hosts a ShiftList in one of two modes: a week-by-week schedule with previous and next
 * navigation, or a personal view with a toggle between the user's shifts and open shifts. The list
 * is created once and reattached on every view rebuild. onStop copies the list's shifts, week,
 * year, load time, open-shift state and first visible row into fields, and onActivityCreated
 * writes them back and re-parses before calling onDisplay. Week changes ask the list for the new
 * week, clear it and reload, while the toggle only re-parses what the list already holds.
 */
package com.valnotix.wiw.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.wiw.listview.ShiftList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import wiw.objects.Shift;

public class ShiftPane extends Fragment {

    /**
     * Set from outside; read here only to label the schedule header.
     */
    public Date _current_week;
    /**
     * When true, the next-week button is hidden after a restore.
     */
    public boolean _max_week;
    public ShiftList list;
    public List<Shift> _shifts;
    
    private Date _last_load;
    private int _week;
    private int _year;
    private int _openShiftCount;
    /**
     * Boxed value copied to and from the list's showOpenShifts in onStop and onActivityCreated.
     */
    private Boolean _showOpenShifts;
    private int _list_position = 0;
    /**
     * Defaults to the schedule view; only the one-argument constructor changes it.
     */
    private ShiftList.ListType type = ShiftList.ListType.SCHEDULE;
    
    public ShiftPane(){
        this._shifts = new ArrayList<Shift>();
        this._openShiftCount = 0;
        this._showOpenShifts = false;
    }
    
    public ShiftPane(ShiftList.ListType type) {
        this._shifts = new ArrayList<Shift>();
        this._openShiftCount = 0;
        this._showOpenShifts = false;
        this.type = type;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ShiftList(this.getActivity(), this);
        // type must be known before onCreateView, which picks the layout from it.
        list.type = type;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout;
        if (type == ShiftList.ListType.SCHEDULE) {
            layout = (LinearLayout) inflater.inflate(R.layout.listview_schedule, null, false);
        }
        else {
            layout = (LinearLayout) inflater.inflate(R.layout.listview_shifts, null, false);
        }
        // A view can have only one parent, so the list is detached from the old layout before
        // being added to the new one.
        if (list.getParent() != null) {
            ((ViewGroup) list.getParent()).removeView(list);
        }
        layout.addView(list);
        return layout;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // _shifts starts as an empty list rather than null, so _year is the real first-run test:
        // it stays zero until onStop copies a year from the list.
        if (_shifts != null && _year > 0) {
            list.currentWeek = _week;
            list.currentYear = _year;
            list.LastLoad = _last_load;
            list.openShiftCount = _openShiftCount;
            list.showOpenShifts = _showOpenShifts;
            list.setShifts(_shifts);
            list.parseShifts(null);
            
            // _list_position is an item index from getFirstVisiblePosition, so it is restored with
            // setSelection rather than a scroll offset.
            list.setSelection(_list_position);
            
            if (this._max_week) {
                ImageButton next = (ImageButton) this.getActivity().findViewById(R.id.title_next);
                next.setVisibility(View.GONE);
            }
            
            list.eAdapter.refreshList();
        }
        
        if(type == ShiftList.ListType.MY_SHIFTS){
            Button btn_my_shifts = (Button) this.getActivity().findViewById(R.id.btn_my_shifts);
            Button btn_open_shifts = (Button) this.getActivity().findViewById(R.id.btn_open_shifts);
            
            btn_my_shifts.setOnClickListener(openTogglePressed);
            btn_open_shifts.setOnClickListener(openTogglePressed);
            
            // Highlights the tab that matches the list's current mode, which after a restore is
            // the saved one.
            if (!list.showOpenShifts) {
                btn_my_shifts.setBackgroundResource(R.drawable.toggle_bar_tab);
            }
            else {
                btn_open_shifts.setBackgroundResource(R.drawable.toggle_bar_tab);
            }
        }
        
        if(type == ShiftList.ListType.SCHEDULE){
            
            ImageButton title_previous = (ImageButton) this.getActivity().findViewById(R.id.title_previous);
            ImageButton title_next = (ImageButton) this.getActivity().findViewById(R.id.title_next);
            
            title_previous.setOnClickListener(titleButtonPressed);
            title_next.setOnClickListener(titleButtonPressed);
            
            TextView t = (TextView) this.getActivity().findViewById(R.id.title_nav); 
            if (t != null && _current_week != null) {
                // Full month name, day of month and four-digit year.
                DateFormat df = new SimpleDateFormat("MMMM d, yyyy");
                t.setText(df.format(_current_week));
            }
        }
        
        list.onDisplay();
    }

    View.OnClickListener openTogglePressed = new View.OnClickListener() {
        public void onClick(View v) {
            Button btn_my_shifts = (Button) ShiftPane.this.getActivity().findViewById(R.id.btn_my_shifts);
            Button btn_open_shifts = (Button) ShiftPane.this.getActivity().findViewById(R.id.btn_open_shifts);
            
            // Both backgrounds are cleared first so only the clicked tab ends up highlighted.
            btn_my_shifts.setBackgroundDrawable(null);
            btn_open_shifts.setBackgroundDrawable(null);
            
            switch (v.getId()) {
                
                case R.id.btn_my_shifts: {
                    
                    btn_my_shifts.setBackgroundResource(R.drawable.toggle_bar_tab);
                    list.showOpenShifts = false;

                    break;
                }
                
                case R.id.btn_open_shifts: {
                    
                    btn_open_shifts.setBackgroundResource(R.drawable.toggle_bar_tab);
                    list.showOpenShifts = true;
                    
                    break;
                }
                
                default: { break; }
            }
            
            // Re-parses the shifts the list already holds under the new mode; nothing is fetched
            // again.
            list.parseShifts(null);
        }
    };
    
    View.OnClickListener titleButtonPressed = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                
                case R.id.title_previous:
                case R.id.title_next: {
                    Calendar cal;
                    
                    int change;
                    // title_previous steps one week back and title_next one week forward.
                    if (v.getId() == R.id.title_previous) change = -1;
                    else change = 1;
                    
                    // The header shows placeholder text, then the list is emptied before LoadList
                    // fetches the new week.
                    cal = ShiftPane.this.list.changeWeek(change);
                    ShiftPane.this.setNavigationTitle(cal);
                    
                    ShiftPane.this.list.clearList();
                    ShiftPane.this.list.LoadList();
        
                    break;
                }
                
                default: { break; }
            }
        }
    };
    
    @Override
    public void onStop() {
        _shifts = list.getShifts();
        _last_load = list.LastLoad;
        _week = list.currentWeek;
        _year = list.currentYear;
        _openShiftCount = list.openShiftCount;
        _showOpenShifts = list.showOpenShifts;
        _list_position = list.getFirstVisiblePosition();
        
        // header_progress belongs to the activity, so it is hidden here so it does not stay
        // visible after this pane stops.
        ProgressBar prog = (ProgressBar) this.getActivity().findViewById(R.id.header_progress);
        if (prog != null) { prog.setVisibility(ProgressBar.GONE); }
        
        super.onStop();
    }
    
    /**
     * Puts placeholder text into the activity's title_nav header while a new week loads.
     */
    public void setNavigationTitle(Calendar cal) {
        TextView t = (TextView) this.getActivity().findViewById(R.id.title_nav); 
        t.setText("Loading...");
    }
}
