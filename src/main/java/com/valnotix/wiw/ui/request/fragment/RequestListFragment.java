/*
 * Shows the signed-in user's requests and swaps as one list, read from the local ORMLite database
 * on a worker thread and merged into a single adapter sorted newest-created first. The Type field
 * picks which rows are loaded: CURRENT keeps rows whose end time is after now, and OLD keeps the
 * rest. Both onResume and pull-to-refresh call queryRequests. It queries requests first, clearing
 * the adapter and adding them, then queries swaps and appends them. Only the swap step turns the
 * sync indicators off. Tapping a row opens RequestDetailActivity, passing a request by id and a
 * swap by URI.
 */
package com.valnotix.wiw.ui.request.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.squareup.picasso.Picasso;
import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.db.models.Account;
import com.valnotix.wiw.db.models.Location;
import com.valnotix.wiw.db.models.Position;
import com.valnotix.wiw.db.models.Request;
import com.valnotix.wiw.db.models.RequestSwapItem;
import com.valnotix.wiw.db.models.Shift;
import com.valnotix.wiw.db.models.Swap;
import com.valnotix.wiw.db.models.User;
import com.valnotix.wiw.ui.base.list.BaseListFragment;
import com.valnotix.wiw.ui.request.RequestDetailActivity;
import com.valnotix.wiw.ui.request.RequestsActivity;
import com.valnotix.wiw.util.UriUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class RequestListFragment extends BaseListFragment implements AbsListView.OnScrollListener {

	/**
	 * Intent extra names read by the detail screen: REQUEST_DATA_KEY carries a request's long id,
	 * and IS_SWAP_DROP is a boolean telling which kind of item was tapped.
	 */
	public static final String REQUEST_DATA_KEY = "Request",
                            IS_SWAP_DROP    = "Swap Request";

    /**
     * Chooses the end-time window used by both queries and the empty-list message; the fragment
     * argument "type" is this enum's ordinal.
     */
    public enum Type {

        CURRENT, OLD
    }
    /**
     * Stays CURRENT unless onCreate reads a positive ordinal from the arguments.
     */
    public Type type = Type.CURRENT;

	private SwipeRefreshLayout mSwipeRefreshLayout;
	private RequestListAdapter mAdapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing argument or 0 keeps CURRENT and 1 gives OLD; callers must not pass an
            // index past the last constant, or the array lookup throws.
            int typeIndex = getArguments().getInt("type", 0);
            if (typeIndex > 0) {
                type = Type.values()[typeIndex];
            }
        }

		// The adapter is built here, before any view exists; its constructor reads the current
		// user and display density from the fragment.
		mAdapter = new RequestListAdapter(getActivity());
		setListAdapter(mAdapter);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
	    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_list_with_empty_container, container, false);
        // The waiting-for-sync layout is placed inside the list's empty view, so it shows whenever
        // the adapter reports zero rows.
        inflater.inflate(R.layout.empty_waiting_for_sync, (ViewGroup) root.findViewById(android.R.id.empty), true);
	    root.setBackgroundColor(Color.WHITE);

	    ListView list = (ListView) root.findViewById(android.R.id.list);
	    // Rows may take focus, and the transparent selector removes the pressed highlight; the
	    // scroll callbacks this fragment receives do nothing.
	    list.setItemsCanFocus(true);
        list.setCacheColorHint(Color.WHITE);
        list.setSelector(android.R.color.transparent);
        list.setOnScrollListener(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.wiw_green);
        // A pull gesture reruns the same two queries; the spinner is turned off only when the swap
        // step finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryRequests();
            }
        });
	    return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public String getEmptyMessage() {
	    // The message follows the same Type that filters the queries.
	    return type == Type.OLD ? "You have no older requests." : "There are no pending or current requests.";
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requerying on every resume lets rows changed on the detail screen show up after
		// returning.
		queryRequests();
	}

    public void queryRequests() {
        // With no host, or one that is finishing, nothing is started and the indicators stay as
        // they were.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Both indicators are cleared only inside the swap step's UI runnable, so if that step
        // throws or the activity is gone, they remain on.
        setSyncing(true);
        mSwipeRefreshLayout.setRefreshing(true);
        // The application is captured on the UI thread so the worker can reach the database
        // without going through the activity.
        final CynoVioApplication app = (CynoVioApplication) getActivity().getApplication();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                // The host must be a RequestsActivity, or this cast fails on the worker thread.
                Account acct = ((RequestsActivity) getActivity()).getApp().getAccount();
                // The account's time zone does not change the instant: getTime returns epoch
                // milliseconds, which the swap query binds as text.
                final Date ctime = Calendar.getInstance(acct.getTimeZone()).getTime();

                // Query Requests
                try {
                    QueryBuilder<Request, Long> queryBuilder = app.getDatabaseHelper().getRequestDao().queryBuilder();
                    // CURRENT keeps requests ending after now and OLD keeps those ending at or
                    // before now, so each request falls into exactly one of the two lists.
                    if (type == Type.CURRENT) {
                        queryBuilder.where().gt("end_time", Calendar.getInstance());
                    }
                    else if (type == Type.OLD) {
                        queryBuilder.where().le("end_time", Calendar.getInstance());
                    }
                    // The adapter re-sorts by created_at in refreshList, so this order only
                    // matters for how items are added.
                    queryBuilder.orderBy("created_at", false); // false = DESC order
                    PreparedQuery<Request> preparedQuery = queryBuilder.prepare();
                    final List<Request> requestData = app.getDatabaseHelper().getRequestDao().query(preparedQuery);

                    // Add Data to List
                    if (getActivity() == null) return;
                    // Adapter changes are posted to the UI thread. The request runnable is posted
                    // before the swap runnable, so on the main looper it runs first and its clear
                    // comes before the swaps are appended.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // This is the only place the list is cleared, so the request step
                            // starts each reload and the swap step adds to it.
                            mAdapter.clearList();
                            // With no requests, neither a sort nor a notify happens here; the view
                            // updates when the swap step calls refreshList.
                            if (requestData.size() > 0) {
                                for(Request i : requestData) {
                                    mAdapter.addItem(i);
                                }
                                mAdapter.refreshList();
                            }
                        }
                    });
                }
                catch (SQLException e) { e.printStackTrace();
                } catch (NullPointerException n) { n.printStackTrace(); }

                // Query Swaps
                try {
                    // Joining to shifts filters swaps by their shift's end time, using the same
                    // now-boundary split as requests.
                    StringBuilder queryString = new StringBuilder("SELECT swaps.* FROM swaps JOIN shifts ON swaps.shift_id = shifts.id");
                    if (type == Type.CURRENT) queryString.append(" WHERE shifts.end_time > ?");
                    else                      queryString.append(" WHERE shifts.end_time <= ?");

                    final Dao<Swap,Long> dao = app.getDatabaseHelper().getSwapDao();
                    // ctime's milliseconds are bound as a string to the single placeholder; for
                    // example 1700000000000 ms binds "1700000000000".
                    GenericRawResults<Swap> rawResults =
                            dao.queryRaw(queryString.toString(),
                                    dao.getRawRowMapper(),
                                    String.valueOf(ctime.getTime()));
                    final List<Swap> swapDrops = rawResults.getResults();
                    // Add Data to List
                    if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                        @Override public void run() {
                            if (swapDrops.size() > 0) {
                                for (Swap i : swapDrops) mAdapter.addItem(i);
                            }
                            // Runs even when no swaps came back, so this is the point where the
                            // list re-sorts and both sync indicators end.
                            mAdapter.refreshList();
                            setSyncing(false);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });

                } catch (SQLException e) {
                    e.printStackTrace();
                } catch (NullPointerException n) {
                    n.printStackTrace();
                }
            }
        }).start();
    }

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

    @Override
	public void onListItemClick(ListView l, View v, int position, long id) {
        // getItem returns null for a position past the end; neither branch then matches, and the
        // tap does nothing.
        RequestSwapItem item = mAdapter.getItem(position);
        if (item instanceof Request) {
            Intent intent = new Intent(getActivity(), RequestDetailActivity.class);
            intent.putExtra(IS_SWAP_DROP, false);
            // A request is passed by id, while a swap is passed as a URI built from the item.
            intent.putExtra(REQUEST_DATA_KEY, item.getId());
            startActivity(intent);
        }
        if (item instanceof Swap) {
            Intent intent = new Intent(getActivity(), RequestDetailActivity.class);
            intent.putExtra(IS_SWAP_DROP, true);
            Uri item_uri = UriUtils.buildUri(item);
            intent.setData(item_uri);
            startActivity(intent);
        }
    }

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		// Returning false means no action item is handled here.
		return false;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// The base class sets up the mode first, and returning true lets the action mode start.
		super.onCreateActionMode(mode, menu);
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false reports that the menu was not changed.
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
	/**
	 * Lets callers re-sort and redraw without requerying the database.
	 */
	public void refreshList() {
	    mAdapter.refreshList();
	}
	
	/**
	 * Rows live in the adapter's own DATA list rather than ArrayAdapter's internal storage, so
	 * count, item and id lookups are overridden to read it.
	 */
	public class RequestListAdapter extends ArrayAdapter<RequestSwapItem> {

	    /**
	     * After refreshList, the list is ordered by created_at, newest first; it may hold Request
	     * and Swap items together.
	     */
	    private List<RequestSwapItem> DATA = new ArrayList<RequestSwapItem>();
	    /**
	     * Used to size the avatar in pixels: at density 2.0, 42 becomes 84.
	     */
	    private float mDensity;
	    private LayoutInflater mInflater;
        private User cUser;
	    
	    public RequestListAdapter(Context c) {
            super(c, R.layout.list_item_request_block);
            cUser = getCurrentUser();
            mInflater = LayoutInflater.from(c);
	        mDensity = getResources().getDisplayMetrics().density;
	    }
	    
	    @Override
	    public int getCount() {
	        // Reports DATA's size, since ArrayAdapter's own list is never filled.
	        return DATA.size();
	    }

	    @Override
	    public RequestSwapItem getItem(int position) {
            // Positions past the end give null instead of throwing.
            return position >= DATA.size() ? null : DATA.get(position);
	    }

	    @Override
	    public long getItemId(int position) {
	        RequestSwapItem item = getItem(position);
	        // A missing item maps to id 0.
	        return item != null ? item.id : 0;
	    }

	    @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view is reused only if it carries a ViewHolder tag; any other view is
            // replaced by a new inflation.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                convertView = mInflater.inflate(R.layout.list_item_request_block, null);
                holder = new ViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.user_avatar);
                holder.time = (TextView) convertView.findViewById(R.id.request_time);
                holder.details = (TextView) convertView.findViewById(R.id.request_details);
                holder.status = (TextView) convertView.findViewById(R.id.request_status);
                // The status label's background drawable is kept so that each bind can tint it
                // with a colour filter.
                holder.status_image = holder.status.getBackground();
                holder.color = convertView.findViewById(R.id.color_chip);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RequestSwapItem item = getItem(position);
            if (item != null) {
                StringBuilder detailsBuilder = new StringBuilder();
                User user = item.getUser(getDatabaseHelper());
                // Canceling any pending load before resetting the image stops a recycled row from
                // later showing an avatar meant for the row it held before.
                Picasso.with(CynoVioApplication.getInstance()).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.drawable.user_image_empty);
                if (user != null) {
                    // When the user has no avatar, the empty placeholder set above stays in place.
                    if (user.avatar != null) Picasso.with(CynoVioApplication.getInstance())
                            .load(user.getAvatar(Math.round(42 * mDensity)))
                            .placeholder(R.drawable.user_image_empty)
                            .error(R.drawable.user_image_empty)
                            .into(holder.avatar);
                    detailsBuilder.append(user.getShortName());
                }
                else detailsBuilder.append("Unknown");

                if (item instanceof Request) {
                    Request info = (Request) item;
                    // The colour chip is hidden for requests; swap rows show it in their shift's
                    // colour.
                    holder.color.setVisibility(View.GONE);

                    // Set time
                    com.valnotix.core.model.User currentUser = CynoVioApplication.getInstance().getUser();
                    // Start and end are shown in the signed-in user's time zone.
                    DateTime startDate = new DateTime(info.start_time, DateTimeZone.forTimeZone(currentUser.getTimeZone()));
                    DateTime endDate = new DateTime(info.end_time, DateTimeZone.forTimeZone(currentUser.getTimeZone()));
                    holder.time.setText(TemporalFormatter.getRequestFormattedTimeRange(currentUser, startDate, endDate));

                    // Set status
                    switch (info.status) {
                        case 0:
                            holder.status.setText(getResources().getString(R.string.request_pending));
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_grey), PorterDuff.Mode.SRC_IN);
                            break;
                        case 1:
                            holder.status.setText(getResources().getString(R.string.request_canceled));
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                            break;
                        case 2:
                            holder.status.setText(getResources().getString(R.string.request_accepted));
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_green), PorterDuff.Mode.SRC_IN);
                            break;
                        case 3:
                            holder.status.setText(getResources().getString(R.string.request_expired));
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                            break;
                    }

                }

                else if (item instanceof Swap) {
                    // The swap's shift is used directly; its colour and dates are read without a
                    // null check.
                    Swap info = (Swap) item;
                    Shift shift = info.getShift(getDatabaseHelper());

                    holder.color.setVisibility(View.VISIBLE);
                    holder.color.setBackgroundColor(shift.color);

                    // Set time
                    com.valnotix.core.model.User currentUser = CynoVioApplication.getInstance().getUser();
                    // Shift dates are read through the database helper and converted into the
                    // user's zone before formatting.
                    DateTime startDate = new DateTime(shift.getDate("start_time", getDatabaseHelper()),
                                                      DateTimeZone.forTimeZone(currentUser.getTimeZone()));
                    DateTime endDate = new DateTime(shift.getDate("end_time", getDatabaseHelper()),
                                                    DateTimeZone.forTimeZone(currentUser.getTimeZone()));
                    holder.time.setText(TemporalFormatter.getRequestFormattedTimeRange(currentUser, startDate, endDate));

                    // Set status; type 2 is a drop, type 3 uses the shift alert texts
                    switch (info.status) {
                        // Status 0 shows the shift-alert pending text in grey.
                        case 0:
                            holder.status.setText(getResources().getString(R.string.shift_alert_pending));
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_grey), PorterDuff.Mode.SRC_IN);
                            break;
                        case 1:
                            // Status 1 depends on the swap type: 3 shows the waiting text, 2 shows
                            // drop-approved and any other type shows swap-approved. All three are
                            // tinted grey, not green.
                            if (info.type == 3) {
                                holder.status.setText(getResources().getString(R.string.shift_alert_waiting));
                            }
                            else if (info.type == 2) {
                                holder.status.setText(getResources().getString(R.string.drop_approved));
                            }
                            else {
                                holder.status.setText(getResources().getString(R.string.swap_approved));
                            }
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_grey), PorterDuff.Mode.SRC_IN);
                            break;
                        case 2:
                            // Status 2 uses the declined text for every type.
                            holder.status.setText(getResources().getString(R.string.shift_alert_declined));
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                            break;
                        case 3:
                            // Status 3 is the only green swap state: type 2 shows drop-completed,
                            // and any other type, 3 included, shows swap-completed.
                            if (info.type == 2) {
                                holder.status.setText(getResources().getString(R.string.drop_completed));
                            }
                            else {
                                holder.status.setText(getResources().getString(R.string.swap_completed));
                            }
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_green), PorterDuff.Mode.SRC_IN);
                            break;
                        case 4:
                            // Status 4 is canceled, worded by type in the same three-way split as
                            // status 1.
                            if (info.type == 3) {
                                holder.status.setText(getResources().getString(R.string.shift_alert_canceled));
                            }
                            else if (info.type == 2) {
                                holder.status.setText(getResources().getString(R.string.drop_canceled));
                            }
                            else {
                                holder.status.setText(getResources().getString(R.string.swap_canceled));
                            }
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                            break;
                        case 5:
                            // Status 5 is expired; only type 2 gets the drop wording.
                            if (info.type == 2) {
                                holder.status.setText(getResources().getString(R.string.drop_expired));
                            }
                            else {
                                holder.status.setText(getResources().getString(R.string.swap_expired));
                            }
                            holder.status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                            break;
                    }

                    // Retrieve and set shift details
                    Position pos = shift.getPosition(getDatabaseHelper());
                    if (pos != null) {
                        detailsBuilder.append(" as ").append(pos.name);
                    }
                    Location loc = info.getLocation(getDatabaseHelper());
                    if (loc != null) {
                        detailsBuilder.append(" at ").append(loc.name);
                    }
                }

                // Request rows never add position or location text, so their details show only the
                // user's name.
                holder.details.setText(detailsBuilder.toString());
            }
            return convertView;
        }

	    public void addItem(RequestSwapItem data) {
	        // Since contains and remove use equals, adding an item that is already present moves
	        // it to the end instead of adding a second copy; the next sort fixes the order.
	        if (DATA.contains(data)) DATA.remove(data);
	        DATA.add(data);
	    }
	    
	    public void removeItem(RequestSwapItem data) {
	        if (DATA.contains(data)) DATA.remove(data);
	    }
	    
	    public void refreshList() {
            // Sorts by created_at, newest first. With a = 1000 and b = 2000, compare returns 1, so
            // the later item goes ahead. Comparing with less-than and greater-than avoids casting
            // a long difference to int. Every item must have a non-null created_at.
            Collections.sort(DATA, new Comparator<RequestSwapItem>() {
                public int compare(RequestSwapItem first, RequestSwapItem second) {
                    long a = first.created_at.getTimeInMillis(), b = second.created_at.getTimeInMillis();
                    return a < b ? 1 : (a > b ? -1 : 0);
                }
            });
	        // DATA is changed outside ArrayAdapter's own methods, so the list only redraws after
	        // this notify.
	        notifyDataSetChanged();
	    }
	    
	    /**
	     * This does not notify, so callers must call refreshList afterwards for the view to
	     * change.
	     */
	    public void clearList() {
	        DATA.clear();
	    }
	    
	    /**
	     * Returns the live backing list, so changes made through it also need refreshList.
	     */
	    public List<RequestSwapItem> getData() {
	        return DATA;
	    }

	    /**
	     * Holds each row's child views so a recycled row can be bound without repeated
	     * findViewById calls.
	     */
	    class ViewHolder {
            ImageView avatar;
            View color;
            TextView time, details, status;
            Drawable status_image;
        }
	}
}
