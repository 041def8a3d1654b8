/*
 * Shows users in a list grouped into sections, each keyed by the uppercased first letter of the
 * last name, with the current section's title held in a pinned header. init fills the adapter from
 * Base's cached users. onDisplay calls LoadList when the data is stale, and LoadList asks the
 * AsyncWiw request for users. The listener's gotUsers stores them in _users, passes them to Base
 * and posts parseUsers, which rebuilds the adapter's sections sorted by key. The adapter maps flat
 * row positions onto those sections for rows, section headers and the pinned header; tapping a
 * row's info box opens UserView and the call button opens the dialer.
 */
package com.valnotix.wiw.listview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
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

import com.valnotix.wiw.Base;
import com.valnotix.wiw.R;
import com.valnotix.wiw.UserView;
import com.valnotix.wiw.classes.Flip3DAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import wiw.AsyncWiw;
import wiw.WiwAdapter;
import wiw.WiwException;
import wiw.WiwListener;
import wiw.WiwMethod;
import wiw.objects.User;

public class UserList extends PinnedListView
{
	public String userScreenname;

	public int	userIndex		= -1;

	/**
	 * Last list given to gotUsers or setUsers; parseUsers falls back to it when passed null.
	 */
	private List<User>		_users	= null;
	private Fragment _frag = null;

	public EfficientAdapter eAdapter;
	public AsyncWiw request;
	/**
	 * Set in loadingComplete. It stays null until a load succeeds, and onDisplay reads null as
	 * never loaded.
	 */
	public Date LastLoad;
	/**
	 * Looked up in LoadList and may be null, so every use checks it first.
	 */
	public ProgressBar prog;
	public ProgressDialog progress;
	private View flippedView;
	
	public ListType type = ListType.USERS;
		
	/**
	 * Seconds that must pass since LastLoad before onDisplay reloads; 240 is four minutes.
	 */
	public int UpdateDelay = 240;

	//implementation using wiw requests ---------------------------------------------------////////
	WiwListener listener = new WiwAdapter() {
		// The adapter work is posted to this view's message queue so that parseUsers changes the
		// adapter on the UI thread. loadingComplete then stamps LastLoad at once, before the
		// posted parse has run.
		@Override
		public void gotUsers(List<User> users) {
			_users = users;
			Base.updateUsers(users);

            post(new Runnable() {
                @Override
                public void run() {
                    parseUsers(_users);
                }
            });
            loadingComplete();
        }

        // LastLoad is set on the calling thread, while hiding the progress bar is posted because
        // view changes belong on the UI thread.
        public void loadingComplete()
        {
            LastLoad = new Date();
            post(new Runnable() {
                public void run() {
                    if (prog != null)
                    {
                        prog.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

		// LastLoad is left unchanged on failure, so a later onDisplay still reloads if the list
		// was never loaded or is stale.
		@Override
		public void onException(WiwException e, WiwMethod method) {
			e.printStackTrace();
            post(new Runnable() {
                public void run() {
                    if (prog != null)
                    {
                        prog.setVisibility(View.INVISIBLE);
                    }
                }
            });
		}
	};
    /**
     * The tag on the clicked view holds the flat row position set in getPinnedView. The user at
     * that position goes to UserView as the "user" extra.
     */
    OnClickListener onItemClick = new OnClickListener()
    {
        @Override
        public void onClick(View v) {
            int pos = (Integer)v.getTag();
            // getItem returns null for a position outside every section, and instanceof is false
            // for null, so no activity starts then.
            if (eAdapter.getItem(pos) instanceof User)
            {
                User user = (User)eAdapter.getItem(pos);

                Intent myIntent = new Intent(v.getContext(), UserView.class);
                myIntent.putExtra("user", user);
                v.getContext().startActivity(myIntent);
            }
        }

    };
	OnCreateContextMenuListener onItemLongClick = new OnCreateContextMenuListener(){
		@Override
		public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			
			eAdapter.getItem(info.position);
		}
	};

	public enum ListType{
		USERS
	}

    /**
     * Every constructor runs init first, which builds the adapter and shows any cached users; the
     * other two then store a fragment or a list type.
     */
    public UserList(Context context)
    {
        super(context);
        init(context);
    }
    public UserList(Context context, Fragment frag)
    {
        super(context);
        init(context);
        this._frag = frag;
    }

    public UserList(Context context,
                 ListType type)
    {
        super(context);
        init(context);
        this.type = type;
    }

    private void init(Context context)
    {
        progress = new ProgressDialog(context);

        // Inflating with this list as parent but attachToRoot false gives the header list layout
        // params without adding it as a child.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.list_item_header, this, false);
        setPinnedHeaderView(header);

        // The request is bound to listener, so each result of LoadList comes back through gotUsers
        // or onException.
        request = Base.getAsyncWiw(listener);
        eAdapter = new EfficientAdapter(context);
        // The adapter is also the scroll listener, so PinnedAdapter receives scroll events.
        setOnScrollListener(eAdapter);

        // Bind to our new adapter.
        setAdapter(eAdapter);

        setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
        setBackgroundColor(0xffe5e5e5);
        setDividerHeight(0);
        // The cache color hint matches the background, so the list keeps the same grey while
        // scrolling.
        setCacheColorHint(0xffe5e5e5);
        setOnCreateContextMenuListener(onItemLongClick);

        // Users cached by Base from an earlier load let the list show rows before any request
        // finishes.
        List<User> tmp_list = Base.getUsers();
        if (tmp_list != null)
        {
            parseUsers(tmp_list);
        }
    }

    /**
     * Elapsed time is counted in whole seconds, with -1 meaning never loaded. Loaded 300000 ms ago
     * gives t = 300 ≥ 240, so LoadList runs. Loaded 239999 ms ago truncates to 239, so nothing
     * happens.
     */
    public void onDisplay()
    {
    	long t;
    	if (LastLoad==null)
    	{
    		t = -1;
    	}else{
    		t = (new Date().getTime() - LastLoad.getTime())/1000;
    	}
    	
    	//if 	LastLoad == null or current date - LastLoad is >= UpdateDelay seconds
    	if (t == -1 || t >= UpdateDelay)  //if never loaded or more then UpdateDelay sec
    		LoadList();
    }

	/**
	 * The progress bar is searched from the root view on each call because it lives outside this
	 * list. Only the USERS type sends a request.
	 */
	public void LoadList() 
	{
        prog = (ProgressBar)getRootView().findViewById(R.id.header_progress);
		if (prog!=null)
        {
            prog.setVisibility(View.VISIBLE);
        }

		if(this.type == ListType.USERS)
		{
			request.getUsers(0);
		}
	}

	/**
	 * erase the list
	 */
	public void clearList() { eAdapter.clearList();}

	/**
	 * erase the list and set the new data
	 * @param users
	 */
	public void parseUsers(List<User> users)
	{
		// A null argument means reuse _users; the runnable posted by gotUsers passes _users as
		// well.
		if (users == null)
		{
			users = _users;
		}
		
		if(users!=null)
		{
			// Clearing is needed because addUserItem appends to existing sections and would
			// otherwise keep old rows.
			eAdapter.clearList();

            if (users.size() > 0)
            {
	            for (User user : users)
	            {
                    // A user with an empty last name goes under the "" key. refreshList sorts that
                    // key before any letter, because the empty string compares less than every
                    // non-empty string.
                    String s = "";

                    if (user.getLastName().length() > 0)
                    {
                        // For example, "smith" gives the key "S".
                        s = user.getLastName().substring(0,1).toUpperCase();
                    }

	            	eAdapter.addUserItem(s, user);
	            }
            }
            // Runs even for an empty list, so the cleared adapter is notified and shows no rows.
            eAdapter.refreshList();
		}
	}

    public List<User> getUsers(){return _users;}
    /**
     * Only stores the list; rows change when parseUsers runs next.
     */
    public void setUsers(List<User> users){ _users = users;}

	/**
	 * DATA is an ordered list of (key, users) sections. A flat row position counts users across
	 * the sections in that order. getItem, getSectionForPosition and getPositionForSection all
	 * walk the same running offsets.
	 */
	public class EfficientAdapter extends PinnedAdapter
	{

        /**
         * Keys stay unique because addUserItem appends to the section whose key is equal.
         */
        private List<Pair<String, List<User>>> DATA = new ArrayList<Pair<String, List<User>>>();

        private Context context;
        private LayoutInflater mInflater;

        public EfficientAdapter(Context c)
        {
            context = c;
            // Cache the LayoutInflate to avoid asking for a new one each time.
            mInflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount()
        {
            // The sum of all section sizes; headers are drawn inside row views by
            // bindSectionHeader and take no row of their own.
            int count = 0;

            for (Pair<String, List<User>> p : DATA)
            {
                count += p.second.size();
            }
            return count;
        }

        /**
         * With section sizes 2 and 3, position 3 is not in [0,2); c becomes 2 and 3 is in [2,5),
         * so the user is second.get(1). Negative positions and positions at or past the total
         * return null.
         */
        public User getItem(int position)
        {
            User user = null;

            int c = 0;
            for(int i = 0; i < DATA.size(); i++)
            {
                if(position >= c && position < c + DATA.get(i).second.size())
                {
                    user = DATA.get(i).second.get(position - c);
                    break;
                }
                c+= DATA.get(i).second.size();
            }
            return user;
        }

        /**
         * indexOf relies on User.equals and gives -1 when the user is absent; each call builds a
         * full flattened copy.
         */
        public int getItemPosition(User item)
        {
            // position of the user across all sections, in list order
            int position = getData().indexOf(item);
            return position;
        }

        /**
         * Gives 0 when the position maps to no user.
         */
        public long getItemId(int position)
        {
            long id = 0;
            User item = getItem(position);
            if(item != null)
                id = item.getId();
            return id;
        }

        /**
         * Caches the row's child views so that a recycled row skips findViewById.
         */
        class ViewHolder
        {
            TextView 	label;
            ImageButton call_button;
            ImageView	avatar;
            View        info_box;

        }
        @Override
        public View getPinnedView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // Checking the tag's type means only views built by this method are reused.
            if(convertView != null && convertView.getTag() instanceof ViewHolder)
            {
                holder = (ViewHolder)convertView.getTag();
            }else{
                convertView = mInflater.inflate(R.layout.list_item_user_w_header, null);
                holder = new ViewHolder();
                holder.label = (TextView)convertView.findViewById(R.id.label);
                holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
                holder.call_button = (ImageButton)convertView.findViewById(R.id.user_call_button);
                holder.info_box = convertView.findViewById(R.id.list_item_user_info);

                // The listener is attached once per inflated view. It reads the position from the
                // tag, which is set again on every bind, so a recycled row dials the user it shows
                // now.
                holder.call_button.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int pos = (Integer)v.getTag();
                        User usr = getItem(pos);

                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in
                        // but does not place the call.
                        String number = "tel:" + usr.getPhoneNumber().trim();
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                        v.getContext().startActivity(callIntent);
                    }
                });
                holder.info_box.setOnClickListener(onItemClick);

                convertView.setTag(holder);
            }

            User info = this.getItem(position);
            String label = info.getFullName();

            // The full name is parsed as HTML, so any markup in it is rendered.
            holder.label.setText(Html.fromHtml(label));

            holder.call_button.setTag(position);
            holder.info_box.setTag(position);
            // The button is shown only for a number of 9 or more characters; a null or shorter
            // number hides it with GONE, which also frees its space in the layout.
            if (info.getPhoneNumber() != null && info.getPhoneNumber().length() >= 9)
            {
                holder.call_button.setVisibility(View.VISIBLE);
            }else{
                holder.call_button.setVisibility(View.GONE);
            }

            holder.avatar.setVisibility(View.VISIBLE);

            String icon_url = info.getAvatarUrl();
            holder.avatar.setTag(icon_url);

            ((Base)context.getApplicationContext()).imageLoader.DisplayImage(icon_url, holder.avatar);

            return convertView;
        }

        // Adds the user to the section for key, creating the section if needed
        public void addUserItem(String key, User data)
        {
            // A user already in the keyed section (by equals) is removed and added again at the
            // end, so it appears once there. New sections are appended, and their order is fixed
            // only by refreshList.
            boolean found = false;
            for(Pair<String, List<User>> p : DATA)
            {
                if(p.first.equals(key))
                {
                    if(p.second.contains(data))
                        p.second.remove(data);
                    p.second.add(data);
                    found = true;
                    break;
                }
            }

            if(!found)
            {
                List<User> list = new ArrayList<User>();
                list.add(data);
                DATA.add(Pair.create(key, list));
            }
        }


        /**
         * Collections.sort is stable, so keys that differ only in case keep their insertion order,
         * and users inside a section are never reordered.
         */
        public void refreshList()
        {
        	// sort the list by first (section name)
        	Collections.sort(DATA, new Comparator<Pair<String, List<User>>>() {
				@Override
				public int compare(Pair<String, List<User>> o1,	Pair<String, List<User>> o2) {
                    return o1.first.compareToIgnoreCase(o2.first);
				}
            });
            this.notifyDataSetChanged();
        }

        /**
         * Does not notify observers; parseUsers calls refreshList afterwards.
         */
        public void clearList(){
        	DATA.clear();
        }

        /**
         * A new list in row order, so changing it leaves DATA untouched.
         */
        public List<User> getData()
        {
            List<User> list = new ArrayList<User>();
            for(Pair<String, List<User>> p : DATA)
            {
                list.addAll(p.second);
            }
            return list;
        }

        @Override
        protected void bindSectionHeader(View view, int position, boolean displaySectionHeader)
        {
            // The section title is looked up at this row's section index, which matches the
            // getSections order.
            if (displaySectionHeader)
            {
                view.findViewById(R.id.header).setVisibility(View.VISIBLE);
                RelativeLayout header = ((RelativeLayout)view.findViewById(R.id.header));
                TextView lSectionTitle = (TextView) header.findViewById(R.id.header_label);
                lSectionTitle.setText(getSections()[getSectionForPosition(position)]);
            } else
            {
                view.findViewById(R.id.header).setVisibility(View.GONE);
            }
        }

        @Override
        public void configurePinnedHeader(View header, int position, int alpha)
        {
            // Stored in the header's tag, so findViewById runs only once per header view.
            PinnedHeaderCache cache = (PinnedHeaderCache) header.getTag();
            if (cache == null)
            {
                cache = new PinnedHeaderCache();
                cache.titleView = (TextView) header.findViewById(R.id.label);

                header.setTag(cache);
            }

            String[] titles = getSections();
            int title_pos = getSectionForPosition(position);
            // getSectionForPosition returns -1 for a position outside every section, for example
            // when the list is empty, which leaves the title blank.
            if (title_pos >= 0 && titles.length > title_pos)
                cache.titleView.setText(titles[title_pos]);
            else
                cache.titleView.setText("");
        }


        /**
         * The section is clamped into range first. With sizes 2 and 3, section 5 becomes 1 and the
         * result is 2. With no sections the clamp gives -1, the loop finds nothing and 0 is
         * returned.
         */
        @Override
        public int getPositionForSection(int section)
        {
            if (section < 0) section = 0;
            if (section >= DATA.size()) section = DATA.size() - 1;
            int c = 0;
            for (int i = 0; i < DATA.size(); i++)
            {
                if (section == i)
                {
                    return (c);
                }
                c+=DATA.get(i).second.size();
            }

            return 0;
        }

        @Override
        public int getSectionForPosition(int position)
        {
            // Returns -1 for a negative position or one past the last row.
            int c = 0;
            for (int i = 0; i < DATA.size(); i++)
            {
                if (position >= c && position < c + DATA.get(i).second.size())
                {
                    return i;
                }
                c+= DATA.get(i).second.size();
            }
            return -1;
        }

        @Override
        public String[] getSections()
        {
            // Titles follow DATA order, so an index from getSectionForPosition picks the matching
            // title.
            String[] res = new String[DATA.size()];

            for (int i = 0; i < DATA.size(); i++)
            {
                res[i] = DATA.get(i).first;
            }
            return res;
        }

        /**
         * Left empty, so no further pages are ever loaded.
         */
        @Override
        protected void onNextPageRequested(int page) {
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

    // Flips from v1 to v2 with a 3D rotation.
    private void applyRotation(View v1, View v2, float start, float end)
    {
        // Find the center of the container
        final float centerX = v1.getWidth() / 2.0f;
        final float centerY = v1.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Flip3DAnimation rotation = new Flip3DAnimation(start, end, centerX, centerY, false);
        rotation.setDuration(250);
        rotation.setInterpolator(new AccelerateInterpolator());

        rotation.setAnimationListener(new Flip3DAnimation.DisplayNextView(end, v1, v2, false));

        v1.startAnimation(rotation);
    }

    /**
     * Moves v up by its full height (Y from 0 to -1 of itself) over 250 ms. v is made visible at
     * the start so it shows while it moves.
     */
    private void applySlide(final View v, boolean slideUp, int height)
    {
        final float scale = getResources().getDisplayMetrics().density;

        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);

        anim.setDuration(250);
        anim.setInterpolator(new AccelerateInterpolator());

        anim.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Without fillAfter the view is drawn back at its start position once the
                // animation ends, so a view that is not hidden here reappears in place.
                if (slideUp)
                    v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }

            @Override
            public void onAnimationStart(Animation animation)
            {
                v.setVisibility(View.VISIBLE);
            }
        });

        v.startAnimation(anim);
    }

    /**
     * Holder for the pinned header views.
     */
    static final class PinnedHeaderCache
    {
        /**
         * Points to the header's R.id.label view and is set once, in configurePinnedHeader.
         */
        public TextView titleView;
    }
}
