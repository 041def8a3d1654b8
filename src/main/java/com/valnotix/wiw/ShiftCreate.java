/*
 * Shows a form that creates a shift, or edits one when the launching intent carries a "shift"
 * extra, and submits it through an asynchronous service client. onCreate reads the extra. loadData
 * then seeds the color, the user and the date and time buttons from it, init wires three spinners
 * and a color chip row and fills them from the Base cache or by request, and loadHandlers attaches
 * the buttons. The date and time buttons keep their chosen Calendar as their view tag, which the
 * pickers and the accept handler read back. Replies arrive on the listener, which dismisses the
 * shared progress dialog and refreshes spinners on the UI thread; after a save it broadcasts the
 * shift, may text the assigned user, and finishes.
 */
package com.valnotix.wiw;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.valnotix.wiw.classes.ColorChipDrawable;
import com.valnotix.wiw.classes.TimePickerIntervalDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
import wiw.objects.Location;
import wiw.objects.Position;
import wiw.objects.Shift;
import wiw.objects.User;

/**
 * Whether current_shift is null decides create versus edit mode; every branch between the two
 * modes tests that field.
 */
public class ShiftCreate extends WiwActivity {
	/**
	 * Ids for showDialog; the activity builds each dialog once per id and reuses it, so the start
	 * and end time buttons share one time picker.
	 */
	static final int DATE_DIALOG = 1;
	static final int TIME_DIALOG = 2;
	
	private AsyncWiw asyncWiw;
	private UserAdapter uAdapter;
	private PositionAdapter pAdapter;
	private LocationAdapter lAdapter;
	private List<User> users;
	private List<Position> positions;
	private List<Location> locations;
	private ProgressDialog progress;

	/**
	 * Palette for the chip row; each value is a packed color int used as-is for
	 * setBackgroundColor, as the chip view's tag and as current_color, and it is sent with the
	 * shift on save.
	 */
	int colors[] = {-2519629, -2519591, -5009959, -6648359, -7493927, -7487527, -7480884, -5842547, -4204147, -2500211,
			-2506867, -2513267, -2519667, -3386224, -3386164, -7318324, -9939764, -11240244, -11230004, -11219784,
			-11219884, -5977004, -3355564, -3365804, -3376044, -3386541, -5893797, -5893722, -9170522, -12447322,
			-15646042, -15633242, -15620467, -12409327, -9132527, -5855727, -5868527, -5881327, -5893871, -7714722,
			-7714700, -8435574, -10598262, -12034422, -12028790, -12023169, -10581432, -9139640, -7697848, -7703480,
			-7709112, -7780537};

	/**
	 * df labels the date button and tf the time buttons; they only format text, while the buttons'
	 * Calendar tags carry the values.
	 */
	DateFormat df = new SimpleDateFormat("EEE, MMM d, yyyy");
	DateFormat tf = new SimpleDateFormat("h:mm a");
	/**
	 * current_color is the color sent on save; current_user is the edited shift's original user,
	 * kept selectable in the user spinner even when filtered out.
	 */
	private int current_color = 0;
	private User current_user = null;
	private Shift current_shift = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shift_create);

		// Every reply from asyncWiw lands in the listener's callbacks, which dismiss progress, so
		// progress must exist before init can start any request.
		asyncWiw = Base.getAsyncWiw(listener);
		current_shift = (Shift)getIntent().getSerializableExtra("shift");
		progress = new ProgressDialog(this);
        uAdapter = new UserAdapter(this);
        pAdapter = new PositionAdapter(this);
        lAdapter = new LocationAdapter(this);
		// loadData must run before init, because init highlights and scrolls to current_color,
		// which loadData picks at random or copies from the shift.
		this.loadData();
		this.init();
		this.loadHandlers();
    }
	
    public void init() {
		TextView title = (TextView) findViewById(R.id.title);
        if(current_shift == null) {
			title.setText("Create Shift");
		} else {
			title.setText("Edit Shift");
		}
    	
		Spinner ulist = (Spinner) findViewById(R.id.spinner_users);
		ulist.setAdapter(uAdapter);
		ulist.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
	        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	        {
				// Position 0 is the placeholder "Open Shift (No User)" row, so the adapter's list
				// index is position minus 1; only a user with a non-empty phone number makes the
				// message checkbox appear.
				if(position == 0) {
					checkUserPhone(null);
				} else {
					User usr = uAdapter.getItem(position - 1);
					checkUserPhone(usr);
				}
	        }
			
		    public void onNothingSelected(AdapterView<?> parent) {
				checkUserPhone(null);
			}
	    });

		Spinner plist = (Spinner) findViewById(R.id.spinner_positions);
		plist.setAdapter(pAdapter);
		
		Spinner llist = (Spinner) findViewById(R.id.spinner_locations);
		llist.setAdapter(lAdapter);
		llist.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
	        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	        {
				// Changing location refilters the user list to users linked to that location, and
				// it keeps the edited shift's user selectable.
				fillUsers(users, lAdapter.getItem(position).getId());
	        }
			
		    public void onNothingSelected(AdapterView<?> parent) { }
	    });
		
		LinearLayout color_list = (LinearLayout) findViewById(R.id.color_list);
		int color_width_height = (int)this.getResources().getDimension(R.dimen.color_width_height);
		
		// selected_index stays 0 when current_color is not in the palette, so the row then scrolls
		// to its start.
		int selected_index = 0;
		for(int i = 0; i < colors.length; i++) {
			View v = new View(this);
			v.setLayoutParams(new ViewGroup.LayoutParams(color_width_height, color_width_height));
			if(current_color == colors[i]) {
				selected_index = i;

		    	ShapeDrawable s = new ColorChipDrawable(new RectShape(), Color.WHITE);
		    	s.getPaint().setColor(colors[i]);
		    	
		    	v.setBackgroundDrawable(s);
			} else {
				v.setBackgroundColor(colors[i]);
			}
			v.setTag(colors[i]);
			v.setOnClickListener(colorItemClicked);
			
			color_list.addView(v);
		}
		
		// All chips share one width, so chip i starts at i times that width; for example, index 10
		// with 40-pixel chips scrolls to 400. Posting the scroll lets the row be laid out first,
		// and before that scrollTo has no child width to move through.
		final int scrollFinal = selected_index * color_width_height;
		final HorizontalScrollView color_scroller = (HorizontalScrollView)color_list.getParent();
		color_scroller.post(new Runnable() { public void run() {
		   	color_scroller.scrollTo(scrollFinal, 0);
		 }});
		
		// Each list comes from the Base cache when present; otherwise a request starts, and the
		// matching listener callback fills the spinner and stores the list in the cache.
		users = Base.getUsers();
		if(users == null) {
			asyncWiw.getUsers(0L);
		} else {
			fillUsers(users);
		}

		positions = Base.getPositions();
		if(positions == null) {
			asyncWiw.getPositions(); 
		} else {
			fillPositions(positions);
		}

		locations = Base.getLocations();
		if(locations == null) {
			asyncWiw.getLocations(); 
		} else {
			fillLocations(locations);
		}
    }
	
	public void loadData() {
		if(current_shift == null) {
			// pick a random color for a new shift //	
			int random = (int)Math.round((double)(colors.length - 1) * Math.random());
			current_color = colors[random];
		} else {
			current_color = current_shift.getColor();
			current_user = current_shift.getUser();
			
			Button button_date = (Button)findViewById(R.id.button_date);  
			Button button_start_time = (Button)findViewById(R.id.button_start_time);  
			Button button_end_time = (Button)findViewById(R.id.button_end_time);  
			
			// Each button gets its own Calendar, so the pickers can change the date, start and end
			// tags independently; the date tag still carries the start's time of day until a new
			// date is picked.
			Calendar d = GregorianCalendar.getInstance();
			d.setTime(current_shift.getStart());

			button_date.setTag(d);
			button_date.setText(df.format(current_shift.getStart()));
			
			Calendar t1 = GregorianCalendar.getInstance();
			t1.setTime(current_shift.getStart());
			button_start_time.setText(tf.format(t1.getTime()));
			button_start_time.setTag(t1);
			
			Calendar t2 = GregorianCalendar.getInstance();
			t2.setTime(current_shift.getEnd());
			button_end_time.setText(tf.format(t2.getTime()));
			button_end_time.setTag(t2);
			
			((CheckBox)findViewById(R.id.published)).setChecked(current_shift.isPublished());
			((TextView)findViewById(R.id.shift_notes)).setText(current_shift.getNotes());
			
			((Button)findViewById(R.id.button_accept)).setText("UPDATE SHIFT");
		}
	}
	
	public void loadHandlers() {
		final Button button_date = (Button)findViewById(R.id.button_date);  
		final Button button_start_time = (Button)findViewById(R.id.button_start_time);  
		final Button button_end_time = (Button)findViewById(R.id.button_end_time);  
		Button button_cancel = (Button)findViewById(R.id.button_cancel);
		
		button_cancel.setOnClickListener(new View.OnClickListener() { public void onClick(View v) 
		   {
			   finish();
		   }
		});
		
		Button button_accept = (Button)findViewById(R.id.button_accept);
		button_accept.setOnClickListener(new View.OnClickListener() { public void onClick(View v) 
		   {
			   Spinner ulist = (Spinner) findViewById(R.id.spinner_users);
			   Spinner plist = (Spinner) findViewById(R.id.spinner_positions);
			   Spinner llist = (Spinner) findViewById(R.id.spinner_locations);
			   
			   // getSelectedItemId goes through each adapter's getItemId, so the placeholder rows
			   // give 0 for no position or no user, while locations always give a real location
			   // id.
			   long positionId = plist.getSelectedItemId();
			   long locationId = llist.getSelectedItemId();
			   
			   long userId = ulist.getSelectedItemId();
			   
			   Calendar c = (Calendar)button_date.getTag();
			   if(c == null) {
				   Toast.makeText(ShiftCreate.this, "Please select a date.", Toast.LENGTH_LONG).show();
			   } else {
				   Calendar cst = (Calendar)button_start_time.getTag();
				   if(cst == null) {
					   Toast.makeText(ShiftCreate.this, "Please select a start time.", Toast.LENGTH_LONG).show();
				   } else {
					   // Start is the picked date combined with the start time's hour and minute;
					   // these set calls write into the date button's tagged Calendar itself.
					   c.set(Calendar.HOUR_OF_DAY, cst.get(Calendar.HOUR_OF_DAY));
					   c.set(Calendar.MINUTE, cst.get(Calendar.MINUTE));
					   Date start = c.getTime();

					   Calendar cet = (Calendar)button_end_time.getTag();
					   if(cet == null) {
						   Toast.makeText(ShiftCreate.this, "Please select an end time.", Toast.LENGTH_LONG).show();
					   } else {
						   // The end time uses the same calendar day as the start, or the next day
						   // when it would fall before the start. Only hour and minute change, and
						   // seconds carry over from the date's Calendar.
						   c.set(Calendar.HOUR_OF_DAY, cet.get(Calendar.HOUR_OF_DAY));
						   c.set(Calendar.MINUTE, cet.get(Calendar.MINUTE));
						   Date end = c.getTime();
						   // For example, start 22:00 and end 06:00 on the 5th first give 06:00 on
						   // the 5th, which is before start, so one day is added to reach 06:00 on
						   // the 6th; equal times are not before, so they give a zero-length
						   // shift.
						   if(end.before(start)) {
							   c.add(Calendar.DATE, 1);
							   end = c.getTime();
						   }
						   
						   boolean isPublished = ((CheckBox)findViewById(R.id.published)).isChecked();
						   String notes = ((TextView)findViewById(R.id.shift_notes)).getText().toString();
						   
						   // The call creates or updates depending on whether a shift was passed
						   // in; progress is shown after the call and dismissed by whichever
						   // listener callback answers.
						   if(current_shift == null) {
							   progress.setMessage("Creating shift...");
							   asyncWiw.createShift(start, end, userId, locationId, positionId, current_color, notes, isPublished);
						   } else {
							   progress.setMessage("Updating shift...");
							   asyncWiw.updateShift(current_shift.getId(), start, end, userId, locationId, positionId, current_color, notes, isPublished);
						   }
						   progress.show();
					   }
				   }
			   }
		   }
		});
		
		// The message box shows only while the checkbox is ticked; checkUserPhone also hides the
		// checkbox for users without a phone number.
		CheckBox include_message = (CheckBox)findViewById(R.id.include_message);
		include_message.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	            RelativeLayout message_box = (RelativeLayout) findViewById(R.id.message_box);
	            
	            if(isChecked) {
	            	message_box.setVisibility(View.VISIBLE);
	            } else {
	            	message_box.setVisibility(View.GONE);
	            }
	        }
	    });

		button_date.setOnClickListener(dateButtonClick);
		button_start_time.setOnClickListener(timeButtonClick);
		button_end_time.setOnClickListener(timeButtonClick);
	}
    
	/**
	 * currentButton links a tap to the picker's result: the click listeners set it, onCreateDialog
	 * and onPrepareDialog read its tag for the starting value, and the set listeners write back to
	 * it and then clear it.
	 */
	Button currentButton = null;
	
    View.OnClickListener dateButtonClick = new View.OnClickListener() {
        public void onClick(View v) {
			currentButton = (Button)v;
            showDialog(DATE_DIALOG);
        }
    };
	
    View.OnClickListener timeButtonClick = new View.OnClickListener() {
        public void onClick(View v) {
			currentButton = (Button)v;
            showDialog(TIME_DIALOG);
        }
    };
	
    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, 
                                  int month, int day) {
                // Midnight of the picked day in the default time zone; month is zero-based, as
                // DatePicker reports it.
                Calendar d = new GregorianCalendar(year, month, day);		
				currentButton.setText(df.format(d.getTime()));
				currentButton.setTag(d);
				currentButton = null;
            }
        };

	View.OnClickListener colorItemClicked = new View.OnClickListener() { public void onClick(View v) 
	   {
	   	
	    	// The clicked chip gets the framed drawable, and the loop then resets every chip whose
	    	// tag differs from current_color to a plain background, leaving the clicked chip
	    	// framed.
	    	current_color = (Integer)v.getTag();
		    	ShapeDrawable s = new ColorChipDrawable(new RectShape(), Color.WHITE);
		    	s.getPaint().setColor(current_color);
		    	
		    	v.setBackgroundDrawable(s);
	    	
	    	LinearLayout parent = (LinearLayout)v.getParent();
	    	for(int i = 0; i < parent.getChildCount(); i++) {
	    		View c = parent.getChildAt(i);
	    		if(current_color != (Integer)c.getTag()) {
	    			c.setBackgroundColor((Integer)c.getTag());
	    		}
	    	}
	   	}
	   };
	
    private TimePickerIntervalDialog.OnTimeSetListener mTimeSetListener =
        new TimePickerIntervalDialog.OnTimeSetListener() {
					
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // This Calendar holds today's date, but the accept handler reads only its hour and
                // minute, so the date part is unused.
                Calendar d = GregorianCalendar.getInstance();
				d.set(Calendar.HOUR_OF_DAY, hourOfDay);
				d.set(Calendar.MINUTE, minute);
				currentButton.setText(tf.format(d.getTime()));
				currentButton.setTag(d);
				currentButton = null;
            }
        };
        
        
    @Override
    protected Dialog onCreateDialog(int id) {
    	AlertDialog dialog = null;
    	// Returns null when no button is current or the id is unknown; the starting values fall
    	// back to the current time when the tapped button has no tag yet.
    	if(currentButton != null) {
			Calendar c = (Calendar)currentButton.getTag();
			if(c == null) {
				c = GregorianCalendar.getInstance();
			}
			
			switch (id) {
	        case DATE_DIALOG:
	            dialog = new DatePickerDialog(this, mDateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	            break;
	        case TIME_DIALOG:
	            dialog = new TimePickerIntervalDialog(this, mTimeSetListener, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
	            break;
	        }
    	}
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
    	// This runs on every showDialog, after onCreateDialog the first time, so a reused dialog
    	// is reset here to the tapped button's tag, which matters because start and end share one
    	// time dialog. It relies on the click listeners setting currentButton just before
    	// showDialog.
    	super.onPrepareDialog(id, dialog);
    	
    	Calendar c = (Calendar)currentButton.getTag();
    	if(c == null) {
    		c = GregorianCalendar.getInstance();
    	}
    	
        switch (id) {
        case DATE_DIALOG:
            ((DatePickerDialog) dialog).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            break;
        case TIME_DIALOG:
            ((TimePickerIntervalDialog) dialog).updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            break;
        }
    }
    
    
    /**
     * View work is posted with runOnUiThread so that these callbacks can run on any thread; each
     * fetched list is also written back to the Base cache.
     */
    public WiwListener listener = new WiwAdapter()
    {
    	@Override
    	public void gotUsers(List<User> userList) {
			progress.dismiss();
			
			users = userList;
			runOnUiThread(new Runnable() { public void run() { fillUsers(users); Base.updateUsers(users); } });
    	}

    	@Override
    	public void gotPositions(List<Position> positionList) {
			progress.dismiss();
			
			positions = positionList;
			runOnUiThread(new Runnable() { public void run() { fillPositions(positions); Base.updatePositions(positions); } });
    	}

    	@Override
    	public void gotLocations(List<Location> locationList) {
			progress.dismiss();
			
			locations = locationList;
			runOnUiThread(new Runnable() { public void run() { fillLocations(locations); Base.updateLocations(locations); } });
    	}
    	
    	@Override
    	public void createdShift(final Shift shift) {
			// The toast is posted, then the shift is broadcast and a text message is posted, and
			// the activity finishes; posted runnables still run on the UI thread after finish.
			progress.dismiss();
			
			runOnUiThread(new Runnable() { public void run() { 
				Toast.makeText(ShiftCreate.this, "The shift has been created.", Toast.LENGTH_LONG).show();
			} });
			
			updateShiftData(shift);

			ShiftCreate.this.finish();
    	}

    	@Override
    	public void updatedShift(final Shift shift) {
			progress.dismiss();
			
			runOnUiThread(new Runnable() { public void run() { 
				Toast.makeText(ShiftCreate.this, "The shift has been updated.", Toast.LENGTH_LONG).show();
			} });
			
			updateShiftData(shift);

			ShiftCreate.this.finish();
    	}

    	@Override
    	public void onException(WiwException e, WiwMethod m)
    	{
			// The activity stays open after an error, and dismissing progress here lets the user
			// press accept again.
			progress.dismiss();
			
			e.printStackTrace();
			final WiwMethod method = m;
			runOnUiThread(new Runnable() { public void run() {
				if(method == WiwMethod.CREATE_SHIFT) {
					Toast.makeText(ShiftCreate.this, "There was an error creating the request.", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(ShiftCreate.this, "There was an error creating the request.", Toast.LENGTH_LONG).show();
				}
			} });
    	}
		
		public void updateShiftData(final Shift shift) {
			Intent shiftIntent = new Intent("com.valnotix.wiw.UPDATE_SHIFT");
			shiftIntent.putExtra("shift", shift);
			// A returned shift that does not equal the edited one also carries the edited one
			// under "shift_delete"; in create mode only "shift" is set.
			if(current_shift != null && !current_shift.equals(shift)) {
				shiftIntent.putExtra("shift_delete", current_shift);
			}
			runOnUiThread(new Runnable() { public void run() { 
				sendSMS(shift);
			} });
			// Ordered broadcast with a final result receiver, delivered only within this app.
			shiftIntent.setPackage(ShiftCreate.this.getPackageName());
			// The final result receiver only reads the result code; the broadcast starts with code
			// 0 and no result data or extras.
			ShiftCreate.this.sendOrderedBroadcast(shiftIntent, null, new BroadcastReceiver() {
					public void onReceive(Context context, Intent intent) { getResultCode(); }
			}, null, 0, null, null);
		}
    };
		
    
    /**
     * With no location list yet, users are not filtered; otherwise the selected location's id is
     * the filter, and with nothing selected getSelectedItemId returns a negative invalid id, which
     * also means no filter.
     */
    public void fillUsers(List<User> nusers) {
    	if(locations == null) {
			fillUsers(nusers, 0L);
    	} else {
    		Spinner llist = (Spinner) findViewById(R.id.spinner_locations);
    		fillUsers(nusers, llist.getSelectedItemId());
    	}
    }
    
    public void fillUsers(List<User> nusers, long location_id) {
		if(nusers == null) {
			return;
		}
		uAdapter.clear();
		// selected counts added users from 1 so it matches spinner positions after the placeholder
		// row; for example, adding B and then C, with C equal to current_user, gives
		// final_selected 2, which is C's row.
		int selected = 0;
		int final_selected = 0;
		for (User u : nusers) {
			if(!u.isHidden()) {
				// A location_id of 0 or less means no filter. Otherwise a user is kept when the
				// string form of its locations contains "id=" followed by exactly the id.
				if(location_id <= 0 || u.getLocations().toString().matches("(?s).*id=" + String.valueOf(location_id) + "(?!\\d).*")) {
					selected++;
					uAdapter.addItem(u);	
					if(u.equals(current_user)) {
						final_selected = selected;
					}
				}
			}
		}
		// The edited shift's user is appended when it is hidden or filtered out, so the spinner
		// can still show it; with no current user, final_selected stays 0, the open-shift row.
		if(current_user != null && final_selected == 0) {
			uAdapter.addItem(current_user);
			selected++;
			final_selected = selected;
		}
		uAdapter.notifyDataSetChanged();

		Spinner spinUsers = (Spinner) findViewById(R.id.spinner_users);
		if(spinUsers != null) {
			spinUsers.setSelection(final_selected);
		}
    }
    
    public void fillPositions(List<Position> npositions) {
		pAdapter.clear();
		for (Position pos : npositions) {
			pAdapter.addItem(pos);
		}
		pAdapter.notifyDataSetChanged();
		
		if(current_shift != null) {
			Spinner plist = (Spinner) findViewById(R.id.spinner_positions);
			// indexOf gives -1 when the shift's position is absent, so adding 1 lands on the "No
			// Position" row; otherwise the 1 skips past that row.
			plist.setSelection(npositions.indexOf(current_shift.getPosition()) + 1);
		}
    }
    
    public void fillLocations(List<Location> nlocations) {
		lAdapter.clear();
		for (Location loc : nlocations) {
			lAdapter.addItem(loc);
		}
		lAdapter.notifyDataSetChanged();
		
		if(current_shift != null) {
			Spinner llist = (Spinner) findViewById(R.id.spinner_locations);
			// The location list has no placeholder row, so the list index is used unchanged.
			llist.setSelection(nlocations.indexOf(current_shift.getLocation()));
		}
		
		// Refilters users by the location just selected; fillUsers returns early if the user list
		// has not arrived yet.
		fillUsers(users);
    }
	
    public void checkUserPhone(User usr) {
		CheckBox include_message = (CheckBox)findViewById(R.id.include_message);
		RelativeLayout message_box = (RelativeLayout) findViewById(R.id.message_box);
		
		// The checkbox is offered only for a user with a non-empty phone number, and the message
		// box also needs the checkbox ticked.
		if(usr != null && usr.getPhoneNumber() != null && usr.getPhoneNumber().length() > 0) {
			include_message.setVisibility(View.VISIBLE);
			message_box.setVisibility(include_message.isChecked() ? View.VISIBLE : View.GONE);
		} else {
			include_message.setVisibility(View.GONE);
			message_box.setVisibility(View.GONE);
		}
	}
	
	public void sendSMS(Shift shift) {
		CheckBox include_message = (CheckBox)findViewById(R.id.include_message);
		
		// start flurry log //
		Map<String, String> log = new HashMap<String, String>();
		// The event is logged for every saved shift, whether or not a message is sent.
		log.put("shift_id", shift.getInstanceId());
		FlurryAgent.logEvent("Shift - Create/Message", log);
		
		// A ticked checkbox that checkUserPhone has since hidden, because the chosen user has no
		// phone, sends nothing.
		if(include_message.isChecked() && include_message.getVisibility() == View.VISIBLE) {
			TextView text = (TextView)findViewById(R.id.message);
			String message = text.getText().toString();
			User user = shift.getUser();
			// SmsManager.sendTextMessage throws IllegalArgumentException for an empty destination
			// or text, so an empty message ends in the toast; the number comes from the saved
			// shift's user.
			try {
				SmsManager sms = SmsManager.getDefault();
				sms.sendTextMessage(user.getPhoneNumber(), null, message, null, null);	
			} catch(IllegalArgumentException err) {
				err.printStackTrace();
				Toast.makeText(ShiftCreate.this, "The text message could not be sent.", Toast.LENGTH_LONG).show();
			}
		}
	}
	
    /**
     * Adapter positions are one more than list indexes, because position 0 is the "Open Shift (No
     * User)" row with id 0; getItem takes a list index, while getPosition and getItemId work in
     * adapter positions.
     */
    private class UserAdapter extends BaseAdapter implements SpinnerAdapter {
        List<User> allLists = new ArrayList<User>();

        Context context;
        LayoutInflater mInflater;
		
		public UserAdapter(Context ctx) {
			context = ctx;
			mInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		}
		
		public void addItem(User usr) {
			allLists.add(usr);
		}
		
		public void clear() {
			allLists.clear();
		}
		
		@Override
		public int getCount() {
			return allLists.size() + 1;
		}

		@Override
		public User getItem(int position) {
			return allLists.get(position);
		}

		public int getPosition(User usr) {
			return allLists.indexOf(usr) + 1;
		}

		@Override
		public long getItemId(int position) {
			return (position == 0 ? 0L : getItem(position-1).getId());
		}
		

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            return createViewFromResource(position, view, parent, android.R.layout.simple_spinner_item);
        }

        @Override
        public View getDropDownView(int position, View view, ViewGroup parent) {
            return createViewFromResource(position, view, parent, android.R.layout.simple_spinner_dropdown_item);
        }

        /**
         * Reuses convertView when one is given; the platform spinner layouts are single TextViews,
         * and any other layout fails the cast and raises IllegalStateException.
         */
        private View createViewFromResource(int position, View convertView, ViewGroup parent,
                int resource) {
            View view;
            TextView text;

            if (convertView == null) {
                view = mInflater.inflate(resource, parent, false);
            } else {
                view = convertView;
            }

            try {
                text = (TextView) view;
            } catch (ClassCastException e) {
                Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "ArrayAdapter requires the resource ID to be a TextView", e);
            }
			
			if(position == 0) {
                text.setText("Open Shift (No User)");
			} else {
				User item = getItem(position-1);
                text.setText(item.getFullName());
			}

            return view;
        }
    }
	
    /**
     * Uses the same one-row offset as UserAdapter, with "No Position" at 0 and id 0, but
     * getPosition here returns the plain list index.
     */
    private class PositionAdapter extends BaseAdapter implements SpinnerAdapter {
        List<Position> allLists = new ArrayList<Position>();

        Context context;
        LayoutInflater mInflater;
		
		public PositionAdapter(Context ctx) {
			context = ctx;
			mInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		}
		
		public void addItem(Position usr) {
			allLists.add(usr);
		}
		
		public void clear() {
			allLists.clear();
		}
		
		@Override
		public int getCount() {
			return allLists.size() + 1;
		}

		@Override
		public Position getItem(int position) {
			return allLists.get(position);
		}

		public int getPosition(Position pos) {
			return allLists.indexOf(pos);
		}

		@Override
		public long getItemId(int position) {
			return (position == 0 ? 0L : getItem(position-1).getId());
		}
		

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            return createViewFromResource(position, view, parent, android.R.layout.simple_spinner_item);
        }

        @Override
        public View getDropDownView(int position, View view, ViewGroup parent) {
            return createViewFromResource(position, view, parent, android.R.layout.simple_spinner_dropdown_item);
        }

        private View createViewFromResource(int position, View convertView, ViewGroup parent,
                int resource) {
            View view;
            TextView text;

            if (convertView == null) {
                view = mInflater.inflate(resource, parent, false);
            } else {
                view = convertView;
            }

            try {
                text = (TextView) view;
            } catch (ClassCastException e) {
                Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "ArrayAdapter requires the resource ID to be a TextView", e);
            }
			
			if(position == 0) {
                text.setText("No Position");
			} else {
				Position item = getItem(position-1);
                text.setText(item.getName());
			}

            return view;
        }
    }
	
    /**
     * One row per location with no placeholder, so adapter positions equal list indexes and every
     * row gives a real location id.
     */
    private class LocationAdapter extends BaseAdapter implements SpinnerAdapter {
        List<Location> allLists = new ArrayList<Location>();

        Context context;
        LayoutInflater mInflater;
		
		public LocationAdapter(Context ctx) {
			context = ctx;
			mInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		}
		
		public void addItem(Location usr) {
			allLists.add(usr);
		}
		
		public void clear() {
			allLists.clear();
		}
		
		@Override
		public int getCount() {
			return allLists.size();
		}

		@Override
		public Location getItem(int position) {
			return allLists.get(position);
		}

		public int getPosition(Location usr) {
			return allLists.indexOf(usr);
		}

		@Override
		public long getItemId(int position) {
			return getItem(position).getId();
		}
		

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            return createViewFromResource(position, view, parent, android.R.layout.simple_spinner_item);
        }

        @Override
        public View getDropDownView(int position, View view, ViewGroup parent) {
            return createViewFromResource(position, view, parent, android.R.layout.simple_spinner_dropdown_item);
        }

        private View createViewFromResource(int position, View convertView, ViewGroup parent,
                int resource) {
            View view;
            TextView text;

            if (convertView == null) {
                view = mInflater.inflate(resource, parent, false);
            } else {
                view = convertView;
            }

            try {
                text = (TextView) view;
            } catch (ClassCastException e) {
                Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "ArrayAdapter requires the resource ID to be a TextView", e);
            }
			
			Location item = getItem(position);
			text.setText(item.getName());

            return view;
        }
    }
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Adds a custom exit animation when the back key is pressed, and returns super's result
		// unchanged.
		Boolean val = super.onKeyDown(keyCode, event);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			overridePendingTransition(R.anim.hold, R.anim.push_down_out);	
		}
		return val;
	}
	
}
