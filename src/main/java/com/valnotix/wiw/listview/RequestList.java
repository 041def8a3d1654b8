/*
 * A ListView that loads time-off requests and shift swaps through the async client, merges both
 * kinds into one adapter and draws them as styled rows, opening a detail screen when a row is
 * tapped. LoadList shows the header progress bar, then asks for up to 200 requests and 200 swaps.
 * The listener's callbacks push their work onto the view's queue with post(), feed each result
 * into EfficientAdapter.addItem and call refreshList to sort. Items stay in the adapter across
 * loads, since reloading replaces equal items instead of clearing.
 */
package com.valnotix.wiw.listview;

import android.content.Context;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnotix.wiw.Base;
import com.valnotix.wiw.R;
import com.valnotix.wiw.RequestView;
import com.valnotix.wiw.SwapView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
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
import wiw.objects.Paging;
import wiw.objects.Request;
import wiw.objects.RequestItem;
import wiw.objects.Swap;
import wiw.objects.User;

public class RequestList extends ListView{	
	
	
	/**
	 * Only REQUESTS makes LoadList issue any call; with MY_REQUESTS or USER_REQUESTS it shows the
	 * progress bar and fetches nothing.
	 */
	public static enum ListType{
		MY_REQUESTS,
		REQUESTS,
		USER_REQUESTS
	}
	
	
	public ProgressBar prog;
	public EfficientAdapter eAdapter;
	public int userIndex = -1;
	public String userScreenname;
	public Date LastLoad;
	public ListType type = ListType.REQUESTS;
	

	public int UpdateDelay = 240;

	

	
	public RequestList(Context context){
		super(context);		
		
		// The adapter is created before the listeners are set, because the click listener reads
		// items from eAdapter.
		eAdapter = new EfficientAdapter(context);
		setAdapter(eAdapter);
		
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		setBackgroundColor(0xFFE5E5E5);
		setDividerHeight(0);
		setCacheColorHint(0xFFE5E5E5);
		
		setOnItemClickListener(onItemClick);
        setOnCreateContextMenuListener(onItemLongClick);        
	}
	
	/**
	 * Chains to the one-argument constructor so the adapter, layout and listeners are set up
	 * before the mode is stored.
	 */
	public RequestList(Context context, ListType mode) {
		this(context);		
		this.type = mode;
	}

	public void onDisplay(){
		LoadList();
	}
	
	
	public void LoadList(){
		
		// The bar is looked up from the root view on each load, so it is only found once this list
		// sits in a hierarchy holding header_progress; otherwise prog is null and every use is
		// guarded.
		prog = (ProgressBar) getRootView().findViewById(R.id.header_progress);
		if(prog != null)
			prog.setVisibility(View.VISIBLE);

		AsyncWiw request = Base.getAsyncWiw(listener);

		if(type == ListType.REQUESTS){
			// One Paging object with a count of 200 serves both calls.
			Paging page = new Paging();
			page.setCount(200);
			request.getRequests(-1, page);
			request.getSwaps(-1, page);
		}
		
	}
	
	/**
	 * Each callback changes adapter data and views only inside post(), so that work runs on the
	 * view's own queue.
	 */
	WiwListener listener = new WiwAdapter(){
		

		// Re-sent requests replace their equal entries through addItem instead of adding
		// duplicates.
		public void gotRequests(final List<Request> requests) {
			post(new Runnable(){public void run(){
				for(Request request : requests)
					eAdapter.addItem(request);
				eAdapter.refreshList();
			}});
		}
		

		public void gotSwaps(final List<Swap> swaps) {
			post(new Runnable(){public void run(){
				for(Swap swap : swaps)
					eAdapter.addItem(swap);
				eAdapter.refreshList();
				
				// On success, the progress bar is hidden and LastLoad set only when swaps arrive, not
				// requests, so LastLoad marks the swap result.
				if(prog != null)
					prog.setVisibility(View.INVISIBLE);
				LastLoad = new Date();
			}});
		}
		
		@Override
		public void onException(WiwException e, WiwMethod method) {
			// Failures are logged; the list keeps its old rows and the progress bar is hidden.
			e.printStackTrace();
			post(new Runnable(){public void run(){
				if(prog != null)
					prog.setVisibility(View.INVISIBLE);
			}});
		}
		
	};

	/**
	 * Holds time-off requests and swaps in one RequestItem list and chooses each row's look by the
	 * item's runtime class.
	 */
	public static class EfficientAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater mInflater;
		private ArrayList<RequestItem> DATA = new ArrayList<RequestItem>();

		public EfficientAdapter(Context c) {
			context = c;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return DATA.size();
		}

		/**
		 * A position past the end gives null rather than throwing; a negative position still
		 * throws from ArrayList.
		 */
		public RequestItem getItem(int position) {
			return DATA.size() > position ? DATA.get(position) : null;
		}
		
		public int getItemPosition(Object e){
			return DATA.indexOf(e);
		}
		
		public RequestItem getLastItem(){
			return DATA.size() > 0 ? DATA.get(DATA.size()-1) : null;
		}

		/**
		 * The id is just the position, so it moves whenever refreshList re-sorts the list.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A recycled row is reused only when its tag is a ViewHolder; any other view is
			// dropped and a fresh row inflated.
			if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
				convertView = mInflater.inflate(R.layout.list_item_request, null);
				holder = new ViewHolder();
				holder.label = (TextView) convertView.findViewById(R.id.label);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				holder.date = (TextView) convertView.findViewById(R.id.date);
				holder.person = (TextView) convertView.findViewById(R.id.person);
				holder.color = convertView.findViewById(R.id.color);
				holder.status = (TextView) convertView.findViewById(R.id.status);
				convertView.setTag(holder);
			}
			else
				holder = (ViewHolder) convertView.getTag();	
			
			RequestItem item = DATA.get(position);
			// Reset on every bind, because an approved alert row hides the person field and a
			// recycled row would otherwise keep it hidden.
			holder.person.setVisibility(View.VISIBLE);

			if(item.isActionable())
				convertView.setBackgroundResource(R.drawable.list_background_blue);
			else
				convertView.setBackgroundResource(R.drawable.list_background);
				
			
			if(item instanceof Request){
				Request info = (Request)item;				
				holder.color.setBackgroundColor(0xFF666666);
				
				
				switch(info.getStatus()){
					case PENDING:
						holder.status.setText(R.string.pending);
						holder.status.setBackgroundResource(R.drawable.rect_grey);
						break;
					case ACCEPTED:
						holder.status.setText(R.string.accepted);
						holder.status.setBackgroundResource(R.drawable.rect_green);
						break;
					case CANCELED:
						holder.status.setText(R.string.canceled);
						holder.status.setBackgroundResource(R.drawable.rect_red);
						break;
					case EXPIRED:
						holder.status.setText(R.string.expired);
						holder.status.setBackgroundResource(R.drawable.rect_red);
						break;
				}
				
				final DateFormat df = new SimpleDateFormat("h:mma");
				final DateFormat df2 = new SimpleDateFormat("M/d/yyyy");

				// Length of the request in whole hours
				float diff = ((info.getEnd().getTime() - info.getStart().getTime())+61000)/1000/3600;
				// Worked numbers: start 00:00, end 23:59 gives 86,340,000 ms, plus 61,000 is
				// 86,401 s, and integer division by 3600 gives 24, so All Day. A span up to 47:59
				// comes to 48, which is 36 or more, so the date shows as a range.
				if(diff >= 24)
				{
					holder.time.setText("All Day"); 
					if(diff >= 36)
						holder.date.setText("| " + df2.format(info.getStart()) + " - " + df2.format(info.getEnd()));
					else
						holder.date.setText("| " + df2.format(info.getStart()));
				}					
				else
				{
					// Spans under 24 hours show 12-hour start and end times with an AM/PM marker,
					// plus the start date.
					holder.time.setText(df.format(info.getStart()) + '-' + df.format(info.getEnd()));
					holder.date.setText("| " + df2.format(info.getStart()));
				}
				
				// The name shown is the first name followed by the last initial and a period; an
				// empty last name leaves only the first name and a space.
				final User user = info.getUser();
				String person;
				if(user == null)
					person = "Unknown Employee";
				else
					person = info.getUser().getFirstName() + " " + (info.getUser().getLastName().length() > 0 ? info.getUser().getLastName().substring(0, 1) + "." : "");
				holder.person.setText("- " + person);
				holder.label.setText("Time Off");
			}
			else if(item instanceof Swap){
				Swap info = (Swap)item;				
				// The swap type picks the stripe colour and label; a type matching none of the
				// three leaves both as they were on a recycled row.
				if(info.getType() == Swap.Type.SWAP){
					holder.color.setBackgroundColor(0xFFD78214);					
					holder.label.setText("Shift Swap");
				}
				else if(info.getType() == Swap.Type.DROP){					
					holder.color.setBackgroundColor(0xFF334EA6);
					holder.label.setText("Shift Drop");
				}
				else if(info.getType() == Swap.Type.ALERT){					
					holder.color.setBackgroundColor(0xFFA6333E);
					// An approved alert drops the person line and is labelled urgent; any other
					// alert status shows the person again.
					if(info.getStatus() == Swap.Status.APPROVED){
						holder.person.setVisibility(View.GONE);
						holder.label.setText("[URGENT] Shift Available");
					}
					else{
						holder.person.setVisibility(View.VISIBLE);
						holder.label.setText("Shift Alert");
					}						
				}
								
				// APPROVED shows the plain pending text, while PENDING shows the
				// pending_management text.
				switch(info.getStatus()){					
					case PENDING:
						holder.status.setText(R.string.pending_management);
						holder.status.setBackgroundResource(R.drawable.rect_grey);
						break;
					case APPROVED:
						holder.status.setText(R.string.pending);
						holder.status.setBackgroundResource(R.drawable.rect_grey);
						break;
					case CANCELED:
						holder.status.setText(R.string.canceled);
						holder.status.setBackgroundResource(R.drawable.rect_red);
						break;
					case DECLINED:
						holder.status.setText(R.string.declined);
						holder.status.setBackgroundResource(R.drawable.rect_red);
						break;
					case COMPLETED:
						holder.status.setText(R.string.completed);
						holder.status.setBackgroundResource(R.drawable.rect_green);
						break;
					case EXPIRED:
						holder.status.setText(R.string.expired);
						holder.status.setBackgroundResource(R.drawable.rect_red);
						break;
				}
				
				// Without a shift, both time and date read Unknown.
				if(info.getShift() != null)
				{
					final DateFormat df = new SimpleDateFormat("h:mma");
					holder.time.setText(df.format(info.getShift().getStart()) + '-' + df.format(info.getShift().getEnd()));
					final DateFormat df2 = new SimpleDateFormat("M/d/yyyy");
					holder.date.setText("| " + df2.format(info.getShift().getStart()));
				}
				else
				{
					holder.time.setText("Unknown");
					holder.date.setText("Unknown");
				}

				
				final User user = info.getUser();
				String person;
				if(user == null)
					person = "Unknown Employee";
				else
					person = info.getUser().getFirstName() + " " + (info.getUser().getLastName().length() > 0 ? info.getUser().getLastName().substring(0, 1) + "." : "");
				holder.person.setText("- " + person);				
			}
			

			return convertView;

		}		
				
		/**
		 * Caches each row's child views so findViewById runs once per inflated row rather than on
		 * every bind.
		 */
		static class ViewHolder {
			TextView label;
			TextView time;
			TextView date;
			TextView person;
			TextView status;
			View color;
		}
		
		/**
		 * Removing first means a re-sent item drops its old slot and is appended at the end,
		 * staying there until refreshList sorts.
		 */
		public void addItem(RequestItem data){
			if(DATA.contains(data))
				DATA.remove(data);
			DATA.add(data);
		}
		
		/**
		 * The notify runs before the sort in the same queued task, so the next layout pass draws
		 * the sorted order.
		 */
		public void refreshList(){
			notifyDataSetChanged();
			// Actionable items first, then newest first
			Collections.sort(DATA, new Comparator<RequestItem>(){
				public int compare(RequestItem o1, RequestItem o2) {
					// Trace: o1 actionable and o2 not keeps -1, so o1 goes first. o1 not
					// actionable and o2 actionable gives 1. With equal actionability, equal
					// creation times give 0, an older o1 gives 1, and a newer o1 keeps -1, so
					// newest comes first.
					int i = -1;
					if(o1.isActionable() != o2.isActionable()){
						if(!o1.isActionable())
							i = 1;
					}
					else if(o1.getCreated().getTime() == o2.getCreated().getTime())
						i = 0;
					else if(o1.getCreated().getTime() < o2.getCreated().getTime())
						i = 1;
					return i;
				}});
		}
		
		/**
		 * Empties the backing list without notifying the view; the rows change only at the next
		 * refreshList.
		 */
		public void clearList(){
			DATA.clear();
		}

		/**
		 * Returns the live backing list, not a copy, so any change through it changes what the
		 * adapter shows.
		 */
		public ArrayList<RequestItem> getData() {
			return DATA;
		}		
	}
	
	/**
	 * A tapped Request opens RequestView with the item under the extra "request", and a Swap opens
	 * SwapView under "swap"; a null item starts nothing.
	 */
	OnItemClickListener onItemClick = new OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {			
			RequestItem item = eAdapter.getItem(position);
			if(item instanceof Request){
				Request req = (Request)item;
				Intent myIntent = new Intent(view.getContext(), RequestView.class);
		        myIntent.putExtra("request", req);
		        view.getContext().startActivity(myIntent);
			}
			else if(item instanceof Swap){
				Swap swap = (Swap)item;
				Intent myIntent = new Intent(view.getContext(), SwapView.class);
		        myIntent.putExtra("swap", swap);
		        view.getContext().startActivity(myIntent);
			}
		}
	};

    /**
     * Adds no entries, so a long press builds a menu with no items.
     */
    OnCreateContextMenuListener onItemLongClick = new OnCreateContextMenuListener() {
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        }
    };
}
