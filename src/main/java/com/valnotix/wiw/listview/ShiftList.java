/*
 * Shows work shifts as a list grouped into day sections, with a pinned header that carries the
 * current section's title, and either a week of the schedule or the user's own shifts. LoadList
 * sends an asynchronous request, and the listener's callbacks store the result, queue UI work with
 * post and record when loading finished, which onDisplay uses to throttle reloads. The inner
 * adapter keeps the sections as key/list pairs and maps flat list positions onto them for rows,
 * headers and section lookups. Taps open a shift, and long presses build a context menu whose
 * actions depend on the user's role, the shift's owner and its times.
 */
package com.valnotix.wiw.listview;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.valnotix.wiw.Base;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ShiftDelete;
import com.valnotix.wiw.ShiftDrop;
import com.valnotix.wiw.ShiftSwap;
import com.valnotix.wiw.ShiftView;
import com.valnotix.wiw.classes.Flip3DAnimation;
import com.valnotix.wiw.views.ShiftPane;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wiw.AsyncWiw;
import wiw.WiwAdapter;
import wiw.WiwException;
import wiw.WiwListener;
import wiw.WiwMethod;
import wiw.objects.Shift;
import wiw.objects.User;

public class ShiftList extends PinnedListView {

	/**
	 * Modal dialog shared by the take, publish and unpublish actions; the listener callbacks
	 * dismiss it when the request finishes or fails.
	 */
	public ProgressDialog progress;
	public ListType type = ListType.SCHEDULE;
	
	/**
	 * Compared in onDisplay with the seconds since LastLoad.
	 */
	public int UpdateDelay = 240; //seconds before we refresh the list
	/**
	 * Set only in loadingComplete, so it stays null until the first successful load, and a failed
	 * request leaves it unchanged so the next onDisplay tries again.
	 */
	public Date LastLoad;
	
	public int userIndex = -1;
	public String userScreenname;

	public Boolean showOpenShifts = false;
	public int openShiftCount = 0;
	
	public EfficientAdapter eAdapter;
	public AsyncWiw request;
	/**
	 * Looked up fresh on each LoadList, because it lives in the surrounding layout rather than in
	 * this list.
	 */
	public ProgressBar prog;
	
	/**
	 * Week and year sent with schedule requests; they start at today's week and are moved by
	 * changeWeek.
	 */
	public int currentWeek;
	
	public int currentYear;
	
	/**
	 * Last list received from the server, kept so tookShift can replace a taken shift in it
	 * without reloading.
	 */
	private List<Shift> _shifts = null;
	
	/**
	 * Owning fragment; only a ShiftPane gets navigation title, current week and max-week updates.
	 */
	private Fragment _frag = null;
	
	public ShiftList(Context context) {
		super(context);
		init(context);
	}

	/**
	 * init runs before the type is assigned, so nothing in init may depend on the list type.
	 */
	public ShiftList(Context context, ListType type) {
		super(context);
		init(context);
		this.type = type;
	}
	
	public ShiftList(Context context, Fragment frag) {
		super(context);
		init(context);
		_frag  = frag;
	}
	
	/**
	 * Shared setup for all constructors: builds the adapter, wires listeners and the pinned
	 * header, and sets the starting week and year.
	 */
	private void init(Context context){
		
		progress = new ProgressDialog(context);
		
		// Inflated with this list as parent but not attached, so the header gets the right layout
		// params without becoming a child row.
		View header = LayoutInflater.from(getContext()).inflate(R.layout.list_item_header, this, false);
        this.setPinnedHeaderView(header);
		
		request = Base.getAsyncWiw(listener);

		eAdapter = new EfficientAdapter(context);
		this.setAdapter(eAdapter);
		
		// The adapter also serves as the scroll listener, so it sees scroll events for the pinned
		// header.
		this.setOnScrollListener(eAdapter);
		
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		this.setBackgroundColor(0xffe5e5e5);
		this.setDividerHeight(0);
		// Matching the cache colour hint to the background keeps the list from showing the default
		// colour while it scrolls.
		this.setCacheColorHint(0xffe5e5e5);
		
		this.setOnItemClickListener(onItemClick);
		
		this.setOnCreateContextMenuListener(onItemLongClick);
		
		Calendar cal = GregorianCalendar.getInstance();
		currentWeek = cal.get(Calendar.WEEK_OF_YEAR);
		currentYear = cal.get(Calendar.YEAR);
		
	}
	
	/**
	 * Moves the viewed week by change, wrapping into the next or previous year, and returns a
	 * calendar set to the new week and year; it does not reload. Example: week 52 with change 1
	 * gives 53, which wraps to week 1 of the next year; week 1 with change -1 gives 0, which wraps
	 * to week 52 of the previous year.
	 */
	public Calendar changeWeek(int change)
	{
		currentWeek += change;
		if (currentWeek > 52)
		{
			currentYear += 1;
			currentWeek -= 52;
		}
		if (currentWeek < 1)
		{
			currentYear -= 1;
			currentWeek += 52;
		}
		
		Calendar cal = GregorianCalendar.getInstance();
		cal.set(Calendar.WEEK_OF_YEAR, currentWeek);
		cal.set(Calendar.YEAR, currentYear);
		
		return cal;
	}

	/**
	 * Reloads only when nothing has loaded yet or the last load is at least UpdateDelay seconds
	 * old. With LastLoad null, secs is -1 and the list loads; with a load 100 seconds ago, 100 <
	 * 240 and it returns.
	 */
	public void onDisplay() {
		long secs = (LastLoad == null) ? -1 : ((new Date()).getTime() - LastLoad.getTime()) / 1000;
		if (secs != -1 && secs < UpdateDelay) return; //dont reload list until UpdateDelay seconds have passed
		
		LoadList();
	}
	
	/**
	 * Shows the header spinner and sends the request for the current mode; results come back
	 * through listener.
	 */
	public void LoadList() {

		prog = (ProgressBar) getRootView().findViewById(R.id.header_progress);
		
		if (prog != null)
			prog.setVisibility(ProgressBar.VISIBLE);

		if (type == ListType.SCHEDULE) {
			// Requests the shifts for currentWeek of currentYear; gotShifts later reads that
			// week's start back from the request data.
			request.getShifts(currentWeek, currentYear, -1L, 0L, true);
			
			if (_frag instanceof ShiftPane)
				((ShiftPane)_frag).setNavigationTitle(null);
		} else if (type == ListType.MY_SHIFTS) {
			request.getShifts(true);
		}
	}
	
	/**
	 * Clears the adapter's sections without calling notifyDataSetChanged, so the list redraws only
	 * when something else notifies it.
	 */
	public void clearList()
	{
		eAdapter.clearList();
	}
	
	
	/**
	 * Callbacks for the asynchronous requests; every UI change goes through post so it runs on the
	 * view's main thread.
	 */
	WiwListener listener = new WiwAdapter() {
		
		@Override
		public void gotShifts(List<Shift> shifts) {
			// Kept in a field so later callbacks such as tookShift can change the same list.
			_shifts = shifts;
			post(new Runnable() {
				
				@Override
				public void run() {
					parseShifts(_shifts);					
				}
			});
			
			// Queued after the parse step, so it runs once the new rows are in place.
			if (type == ListType.SCHEDULE) {		
				post(new Runnable() {				
					@Override
					public void run() {
						
						TextView t = (TextView)getRootView().findViewById(R.id.title_nav);
						
						if (t != null)
						{
							DateFormat df = new SimpleDateFormat("MMMM d, yyyy");
							
							// Shows the first day of the loaded week as the navigation title, for
							// example "March 3, 2014".
							t.setText(df.format(request.getRequestData().getStart()));
						}
						
						if (_frag instanceof ShiftPane)
							((ShiftPane)_frag)._current_week = request.getRequestData().getStart();
						
						ImageButton n = (ImageButton)getRootView().findViewById(R.id.title_next);
						
						if (n != null && Base.user != null)
						{
							// Users without an admin, manager or supervisor role cannot page past
							// the furthest week the server allows: once both week and year reach
							// the request data's maximums, the next button is hidden.
							if (!Base.user.hasAccess(new User.Role[]{User.Role.ADMIN, User.Role.MANAGER, User.Role.SUPERVISOR}) && currentWeek >= request.getRequestData().getMaxWeek() && currentYear >= request.getRequestData().getMaxYear())
								n.setVisibility(ImageButton.GONE);
							else
								n.setVisibility(ImageButton.VISIBLE);
							
							if (_frag instanceof ShiftPane)
								((ShiftPane)_frag)._max_week = (n.getVisibility() == ImageButton.GONE) ? true : false;
						}
						
					}
				});
				
			} else if (type == ListType.MY_SHIFTS) {
				// The open-shifts button shows only when openShiftCount is above zero, and this
				// runnable is queued after the parse step.
				post(new Runnable() {
					@Override
					public void run() {
						ImageButton t = (ImageButton)getRootView().findViewById(R.id.title_open);
						
						if (t != null)
							t.setVisibility((openShiftCount > 0) ? ImageButton.VISIBLE : ImageButton.GONE);
					}
				});			
			}
			
			// Runs on the callback's thread, so LastLoad is set before the posted UI work has
			// necessarily run.
			loadingComplete();
		}

		@Override
		public void tookShift(final Shift shift) {
			// Called directly rather than posted, unlike the toast below.
			progress.dismiss();	
			post(new Runnable() {	
				@Override
				public void run() {
					Toast.makeText(getContext(), "You have taken this shift.", Toast.LENGTH_SHORT).show();
					// The returned shift replaces any equal entry in the stored list, then the
					// list is parsed again so the row reflects the new owner.
					if (_shifts != null)
					{
						if (_shifts.contains(shift))
							_shifts.remove(shift);
						
						_shifts.add(shift);
						parseShifts(null);
					}
				}
			});
			
			// Records the taken shift's id as an analytics event.
			Map<String, String> log = new HashMap<String, String>();
            log.put("shift_id", String.valueOf(shift.getId()));
            FlurryAgent.logEvent("OpenShift - Took", log);
		}

		@Override
		public void updatedShift(Shift shift) {
			if (progress != null)
				progress.dismiss();
			
			updateShiftData(shift);
		}
		
		@Override
		public void onException(WiwException exception, WiwMethod method) {
			exception.printStackTrace();
			post(new Runnable() {
				@Override
				public void run() {
					if (progress != null)
						progress.dismiss();
					if (prog != null)
						prog.setVisibility(ProgressBar.INVISIBLE);
					Toast.makeText(getContext(), "The request could not be completed.", Toast.LENGTH_SHORT).show();
				}
			});
		}
		
		// Sends the changed shift as an ordered broadcast limited to this app's package, so only
		// its own receivers can react.
		public void updateShiftData(Shift shft)
		{
			Intent i = new Intent("com.valnotix.wiw.UPDATE_SHIFT");
			i.setPackage(getContext().getPackageName());
			i.putExtra("shift", shft);
			
			getContext().sendOrderedBroadcast(i, null, new BroadcastReceiver() {
				
				@Override
				public void onReceive(Context context, Intent intent) {
					getResultCode();
				}
			}, null, 0, null, null);
			
		}
		
		// Marks the load time for onDisplay's throttle and hides the header spinner.
		public void loadingComplete()
		{
			LastLoad = new Date();
			
			post(new Runnable() {
				public void run() {
					if (prog != null) 
						prog.setVisibility(ProgressBar.INVISIBLE);
					
				}
			});	
		}
		
	};
	
	/**
	 * Opens ShiftView for the tapped row; a position with no shift gives null from getItem, which
	 * fails the instanceof test and does nothing.
	 */
	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
	    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	    	if (eAdapter.getItem(position) instanceof Shift)
	    	{
	    		Shift shift = (Shift)eAdapter.getItem(position);
	    		Intent myIntent = new Intent(v.getContext(), ShiftView.class);
	            myIntent.putExtra("shift", shift);
	            v.getContext().startActivity(myIntent);
	    	}
	    }
	};
	
	/**
	 * Builds the long-press menu for a row. Three cases follow: the user's own shift, someone
	 * else's shift seen by a manager at its location, and an open shift with no user. The publish
	 * toggle is added after these, for managers only.
	 */
	View.OnCreateContextMenuListener onItemLongClick = new View.OnCreateContextMenuListener() 
	{
		@Override
		public void onCreateContextMenu(ContextMenu menu, final View v, ContextMenu.ContextMenuInfo menuInfo) {
			final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			Shift mshift = eAdapter.getItem(info.position);
			final Shift shift = mshift;
			
			DateFormat df = new SimpleDateFormat("EE, MMMM d, yyyy\nh:mmaa");
			DateFormat df2 = new SimpleDateFormat("h:mma");
			// Header reads like the start's day, date and time followed by " - " and the end time.
			menu.setHeaderTitle(df.format(shift.getStart()) + " - " + df2.format(shift.getEnd()));
			
			// Shifts without a location use 0 as the id for the role check.
			long loc_id = (shift.getLocation() != null) ? shift.getLocation().getId() : 0;

			if (shift.getUser() != null)
			{
				if (shift.getUser().getId() == Base.user.getId())
				{
					// Swap and drop are offered only for the user's own shifts that have not
					// started yet.
					if (shift.getStart().getTime() >= (new Date()).getTime()) {
						menu.add("Request Swap/Trade").setOnMenuItemClickListener(		
							new MenuItem.OnMenuItemClickListener() {						
								@Override
								public boolean onMenuItemClick(android.view.MenuItem item) {
									Intent myIntent = new Intent(v.getContext(), ShiftSwap.class);
									myIntent.putExtra("shift", shift);
									v.getContext().startActivity(myIntent);
									
									return true;
								}
							}
						);			
						
						menu.add("Request Drop").setOnMenuItemClickListener(		
							new MenuItem.OnMenuItemClickListener() {						
								@Override
								public boolean onMenuItemClick(android.view.MenuItem item) {
									Intent myIntent = new Intent(v.getContext(), ShiftDrop.class);
									myIntent.putExtra("shift", shift);
									v.getContext().startActivity(myIntent);
									
									return true;
								}
							}
						);						
					}
				} else if (Base.user.hasAccess(loc_id, new User.Role[]{User.Role.ADMIN, User.Role.MANAGER, User.Role.SUPERVISOR}) && shift.getEnd().getTime() >= (new Date()).getTime())
				{
					menu.add("Find Replacement").setOnMenuItemClickListener(		
						new MenuItem.OnMenuItemClickListener() {						
							@Override
							public boolean onMenuItemClick(android.view.MenuItem item) {
								Intent myIntent = new Intent(v.getContext(), ShiftDrop.class);
								myIntent.putExtra("shift", shift);
								// Same screen as a drop request, with the replacement flag set.
								myIntent.putExtra("replacement", true);
								v.getContext().startActivity(myIntent);
								
								return true;
							}
						}
					);	
					
					menu.add("Cancel Shift").setOnMenuItemClickListener(		
						new MenuItem.OnMenuItemClickListener() {						
							@Override
							public boolean onMenuItemClick(android.view.MenuItem item) {
								Intent myIntent = new Intent(v.getContext(), ShiftDelete.class);
								myIntent.putExtra("shift", shift);
								v.getContext().startActivity(myIntent);
								
								return true;
							}
						}
					);	
				}			
			} else if (shift.isActionable()) {
					menu.add("Take Open Shift").setOnMenuItemClickListener(
						new MenuItem.OnMenuItemClickListener() {
							
							@Override
							public boolean onMenuItemClick(android.view.MenuItem item) {
								AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
					    		builder.setMessage("Are you sure you want to take this shift? This cannot be undone.")
					    		       .setCancelable(false)
					    		       .setPositiveButton("Yes, Take Shift", new DialogInterface.OnClickListener() {
					    		           public void onClick(DialogInterface dialog, int id) {
					    		        	   progress.setMessage("Taking open shift...");
												progress.show();
												
					    		               // Sent by instance id rather than shift id; the
					    		               // answer arrives in tookShift, which dismisses the
					    		               // progress dialog.
					    		               request.takeShift(shift.getInstanceId());
					    		           }
					    		       })
					    		       .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					    		           public void onClick(DialogInterface dialog, int id) {
					    		                dialog.cancel();
					    		           }
					    		       });
					    		
					    		AlertDialog alert = builder.create();
					    		alert.show();
								
								return true;
							}
						}
					);					
			}	
			
			// Managers see a single toggle that publishes an unpublished shift or unpublishes a
			// published one; the result comes back through updatedShift.
			if (Base.user.hasAccess(loc_id, new User.Role[]{User.Role.ADMIN, User.Role.MANAGER, User.Role.SUPERVISOR}))
			{
				if (!shift.isPublished())
				{
					menu.add("Publish Shift").setOnMenuItemClickListener(
						new MenuItem.OnMenuItemClickListener() {
							
							@Override
							public boolean onMenuItemClick(android.view.MenuItem item) {
								progress.setMessage("Publishing...");
								progress.show();
								
								request.updateShiftPublish(shift.getId(), true);
								
								return true;
							}
						}
					);
				} else {
					menu.add("Unpublish Shift").setOnMenuItemClickListener(
						new MenuItem.OnMenuItemClickListener() {
							
							@Override
							public boolean onMenuItemClick(android.view.MenuItem item) {
								progress.setMessage("Unpublishing...");
								progress.show();
								
								request.updateShiftPublish(shift.getId(), false);
								
								return true;
							}
						}
					);	
				}
			}
		}
	};
	
	/**
	 * SCHEDULE loads one week chosen with changeWeek; MY_SHIFTS loads through the single-argument
	 * getShifts call.
	 */
	public enum ListType {
		SCHEDULE, MY_SHIFTS
	}
	
	/**
	 * Stored in the pinned header's tag so its title view is found only once.
	 */
	static final class PinnedHeaderCache {
        public TextView titleView;
    }
	
	/**
	 * Holds the rows as an ordered list of (section title, shifts) pairs; a flat list position
	 * counts rows across sections in order, and every lookup below walks the sections adding up
	 * their sizes.
	 */
	public class EfficientAdapter extends PinnedAdapter {
        private LayoutInflater mInflater;
        private Context context;
        private List<Pair<String, List<Shift>>> DATA = new ArrayList<Pair<String, List<Shift>>>();
        
        public EfficientAdapter(Context c) {
            context = c;
            mInflater = LayoutInflater.from(c);
        }

        /**
         * Total rows across all sections; headers are drawn inside rows, so they add nothing here.
         */
        public int getCount() {
            int count = 0;
            
            for(Pair<String, List<Shift>> p : DATA) {
            	count += p.second.size();
            }
            
            return count;
        }

        
        /**
         * Maps a flat position onto its section. With section sizes 3 and 2, position 4 fails the
         * first range [0,3), falls in [3,5) and returns index 1 of the second section; positions
         * past the total return null.
         */
        public Shift getItem(int position) {
        	int c = 0;
        	
        	for (int i = 0 ; i < DATA.size() ; i++) {
        		if ( (position >= c) && (position < c + DATA.get(i).second.size()) ) return DATA.get(i).second.get(position - c);

        		c += DATA.get(i).second.size();
        	}

        	return null;
        }
        
        /**
         * Index in the flattened list built by getData, which follows the same order as getItem
         * positions; -1 when the shift is absent.
         */
        public int getItemPosition(Shift item) {
        	return getData().indexOf(item);
        }

        public long getItemId(int position) {
        	// Rows without a shift get id 0.
        	Shift item = getItem(position);
            return item != null ? item.getId() : 0;
        }
        
        @Override
        public View getPinnedView(int position, View convertView, ViewGroup parent) {
                
        	ViewHolder holder;

            // A recycled view is reused only if its tag is a ViewHolder; otherwise a fresh row is
            // inflated and its child views are cached.
            if ( (convertView != null) && (convertView.getTag() instanceof ViewHolder) ) {
            	
            	holder = (ViewHolder) convertView.getTag();
            	
            } else {
                convertView = mInflater.inflate(R.layout.list_item_shift_w_header, null);

                holder = new ViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.label);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.location = (TextView) convertView.findViewById(R.id.location);
                holder.position = (TextView) convertView.findViewById(R.id.position);
                holder.color = convertView.findViewById(R.id.color);
                holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
                
                convertView.setTag(holder);
            }
            
            Shift info = getItem(position);
            
            // Shifts that have already started are drawn with semi-transparent text.
            if ((new Date()).getTime() > info.getStart().getTime()) {
            	holder.time.setTextColor(0x88333333);
            	holder.label.setTextColor(0x88333333);
            	holder.location.setTextColor(0x88333333);
            } else {
            	holder.time.setTextColor(0xff333333);
            	holder.label.setTextColor(0xff333333);
            	holder.location.setTextColor(0xff333333);
            }
            
            holder.color.setBackgroundColor(info.getColor());
            
            int background_res = R.drawable.list_background;
            
            if (!info.isPublished())
            {
            	background_res = R.drawable.list_background_red;
            }
            
            Drawable normalDrawable;

            // Open shifts have no user; they get a tiling hash bitmap layered on top of the normal
            // or unpublished background.
            if (info.getUser() == null)
            {
            	BitmapDrawable hashBit = ((BitmapDrawable)getResources().getDrawable(R.drawable.hash_background)); 
            	hashBit.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);      
            	
            	normalDrawable = new LayerDrawable(new Drawable[] { getResources().getDrawable(background_res), hashBit });
            } else {
            	normalDrawable = getResources().getDrawable(background_res);
            }
            
            convertView.findViewById(R.id.list_item_shift).setBackgroundDrawable(normalDrawable);
            
            
            DateFormat df = new SimpleDateFormat("h:mma");      
            String time_string = df.format(info.getStart()) + '-' + df.format(info.getEnd());
            boolean unpublished = false;
            
            if (!info.isPublished()) unpublished = true;
            
            // In MY_SHIFTS the label shows the bold time and the second line joins position and
            // location, e.g. "Cashier at Main"; with only a location it shows just "Main". The
            // avatar is removed from the layout.
            if (type == ListType.MY_SHIFTS) {
            	holder.position.setText("");
            	holder.location.setText("");
            	holder.label.setText(Html.fromHtml("<b>" +  time_string + "</b>"));
            	
            	String info_string = "";
            	if (info.getPosition() != null)	info_string += info.getPosition().getName();
            	if (info.getLocation() != null) info_string += ((info_string.length() > 0) ? " at " : "") + info.getLocation().getName();
            		
            	holder.time.setText(info_string);
            	
            	
            	holder.avatar.setVisibility(View.GONE);
            } else {
            	holder.time.setText(Html.fromHtml("<b>" + time_string + "</b>"));
            	
            	// In the schedule the label shows the worker's name, or "Open Shift" when no user
            	// is set.
            	String label = (info.getUser() != null) ? info.getUser().getFullName() : "Open Shift";
            	
            	holder.label.setText(Html.fromHtml(label));

            	if (info.getPosition() != null) holder.position.setText(" as " + info.getPosition().getName());
            	else holder.position.setText("");
            	
            	if (info.getLocation() != null) holder.location.setText("at " + info.getLocation().getName());
            	else holder.location.setText("");
            	
            	if (info.getUser() != null)
            	{
                	holder.avatar.setVisibility(View.VISIBLE);

            		ImageView iv = holder.avatar;
            	
	            	String icon_url = info.getUser().getAvatarUrl();
	            	
	            	// The URL goes into the view's tag before the load is handed to the app-wide
	            	// image loader.
	            	iv.setTag(icon_url);
	            	((Base)context.getApplicationContext()).imageLoader.DisplayImage(icon_url, iv);
            	} else {
            		// Clears the image and tag so a recycled row does not keep a previous user's
            		// avatar; INVISIBLE keeps the avatar's space in the layout.
            		holder.avatar.setImageBitmap(null);
                	holder.avatar.setVisibility(View.INVISIBLE);
            		holder.avatar.setTag("");
            	}
            	
            }
            
            
            
            return convertView;
        }

        /**
         * Shifts are grouped by their start day formatted like "Mon, March 3, 2014", so shifts on
         * one calendar day share a section.
         */
        public void addShiftItem(Shift data) {        	
        	Date start = data.getStart();
            DateFormat df = new SimpleDateFormat("EE, MMMM d, yyyy");
            final String key = df.format(start);
            
            addShiftItem(key, data);
        }
        
        /**
         * An equal shift already in the section is removed before adding, so an updated copy
         * replaces the old one instead of appearing twice. A new key appends a new section at the
         * end, so sections keep the order in which their first shift arrived.
         */
        public void addShiftItem(final String key, final Shift data) {
	        for(Pair<String, List<Shift>> p : DATA) {
	        	if (!p.first.equals(key)) continue;
	        	
        		if (p.second.contains(data)) p.second.remove(data);
	        	
	        	p.second.add(data);
	        	return;
	        }
        	
        	List<Shift> list = new ArrayList<Shift>();
        	list.add(data);
        	
        	DATA.add(Pair.create(key, list));
        }
        
        /**
         * Removes the shift from the first section that holds it; emptied sections stay in DATA.
         */
        public void removeShiftItem(final Shift data) {
	        for(Pair<String, List<Shift>> p : DATA) {
        		if (p.second.contains(data)) {
        			p.second.remove(data);
        			break;
        		}
	        }       	
        }
        
        /**
         * Sorts each section by start time, leaving the section order as added, then redraws.
         */
        public void refreshList() {
        	
	        for(Pair<String, List<Shift>> p : DATA) {
	        	Collections.sort(p.second, new Comparator<Shift>() {
	        	    public int compare(Shift o1, Shift o2) {
	        	    	long t1 = o1.getStart().getTime();
	        	    	long t2 = o2.getStart().getTime();
	        	    	// Compares the longs directly rather than subtracting them, so large
	        	    	// differences cannot overflow an int result.
	        	    	return (t1 < t2) ? -1 : ((t1 == t2) ? 0 : 1);
	        	    }
	        	});
	        }
            
            this.notifyDataSetChanged();
        }
        
        public void clearList() {
        	DATA.clear();
        }
        
        /**
         * Builds a new flat list each time, so changing it does not change the sections.
         */
        public List<Shift> getData() {
        	List<Shift> list = new ArrayList<Shift>();
        	
        	for(Pair<String, List<Shift>> p : DATA) {
	        	list.addAll(p.second);
	        }
        	
        	return list;
        }
        
        
        /**
         * Caches a row's child views in its tag so getPinnedView does not search for them on every
         * bind.
         */
        class ViewHolder {
            TextView label;
            TextView time;
            TextView position;
            TextView location;
            View color;
            View back;
            View front;
            View unpublished;
            ImageView avatar;
          }
        
        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {
        	// The header's tag cache is created on first use.
        	PinnedHeaderCache cache = (PinnedHeaderCache) header.getTag();
        	if (cache == null) {
        		cache = new PinnedHeaderCache();
        		cache.titleView = (TextView) header.findViewById(R.id.label);
        		header.setTag(cache);
        	}
        	
        	String[] titles = getSections();
            int title_pos = getSectionForPosition(position);
            
            // A position that maps to no section, where getSectionForPosition gives -1, blanks the
            // title.
            if (title_pos >= 0 && titles.length > title_pos)
            	cache.titleView.setText(titles[title_pos]);          
            else
            	cache.titleView.setText("");          

        }

        @Override
        protected void onNextPageRequested(int page) {

        }
        
        @Override
        public int getPositionForSection(int section) {
            // The section is clamped into range before the walk. With sizes 3 and 2, section 1
            // returns 3, the first row of the second section. With no sections the clamp gives -1,
            // the loop never runs and 0 is returned.
            if (section < 0) section = 0;
            if (section >= DATA.size()) section = DATA.size() - 1;

            int c = 0;
            for (int i = 0; i < DATA.size(); i++) {
                if (section == i) { 
                    return c;
                }

                c += DATA.get(i).second.size();
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
        	int c = 0;

        	for (int i = 0 ; i < DATA.size() ; i++) {
        		if ( (position >= c) && (position < c + DATA.get(i).second.size()) ) return i;

        		c += DATA.get(i).second.size();
        	}

        	return -1;
        }
        
        
        @Override
        public String[] getSections() {
            String[] res = new String[DATA.size()];
            for (int i = 0; i < DATA.size(); i++) {
                res[i] = DATA.get(i).first;
            }
            return res;
        }

        @Override
        protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
        	// Each row's layout has its own header block, shown with the section title when the
        	// row starts a section and hidden otherwise.
        	if (displaySectionHeader) {
        		view.findViewById(R.id.header).setVisibility(View.VISIBLE);
                RelativeLayout head = (RelativeLayout) view.findViewById(R.id.header);
                TextView lSectionTitle = (TextView) head
                        .findViewById(R.id.header_label);
                lSectionTitle.setText(getSections()[getSectionForPosition(position)]);
            } else {
                view.findViewById(R.id.header).setVisibility(View.GONE);
            }
        }
        
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
	        
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            super.onScrollStateChanged(view, scrollState);
        }
    }
	
	/**
	 * Flips v1 about its centre from start to end degrees over 250 ms, speeding up as it goes.
	 */
	private void applyRotation(View v1, View v2, float start, float end) {
	    // Find the center of the container
		float centerX = v1.getWidth() / 2.0f;
	    float centerY = v1.getHeight() / 2.0f;

	    // Create a new 3D rotation with the supplied parameter
	    // The animation listener is used to trigger the next animation
	    final Flip3DAnimation rotation = new Flip3DAnimation(start, end, centerX, centerY, false);
	    rotation.setDuration(250);
	    rotation.setInterpolator(new AccelerateInterpolator());
	    rotation.setAnimationListener(new Flip3DAnimation.DisplayNextView(end, v1, v2, false));
	    
	    v1.startAnimation(rotation);
	}
	
	
	  /**
	   * Slides the view upward by its own height over 250 ms. The view is made visible when the
	   * slide starts and is removed from the layout when it ends only if slideUp is true.
	   */
	  private void applySlide(final View v, final boolean slideUp, int height){
	    float dpi = this.getResources().getDisplayMetrics().density;
	    
		TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
		slide.setDuration(250);
	    slide.setInterpolator(new AccelerateInterpolator());
	    slide.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) { 
				v.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) { }
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				if (slideUp)
					v.setVisibility(View.GONE);
			}
		});
	    
	    v.startAnimation(slide);				
	}

}
