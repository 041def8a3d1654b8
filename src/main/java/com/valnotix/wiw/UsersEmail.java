/*
 * Screen for writing a subject and message and sending it by email, and optionally by SMS, either
 * to every user or to recipients picked from an autocomplete of users and positions. On creation
 * it asks the AsyncWiw client for positions and users. The listener fills two parallel lists:
 * string_items holds the dropdown labels and autocompletes holds the matching objects. Picking a
 * label adds a removable row tagged with its User or Position. On accept the tags become user ids
 * that are emailed, and only after the server reports success are SMS texts sent and the screen
 * closed.
 */
package com.valnotix.wiw;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wiw.AsyncWiw;
import wiw.WiwAdapter;
import wiw.WiwException;
import wiw.WiwListener;
import wiw.WiwMethod;
import wiw.objects.Position;
import wiw.objects.User;

public class UsersEmail extends WiwActivity {
	
	/**
	 * Dropdown labels; index i describes autocompletes.get(i), because the listener appends to
	 * both lists together.
	 */
	private List<String> string_items = new ArrayList<String>();
	private List<Object> autocompletes = new ArrayList<Object>();
	private ProgressDialog progress;
	private List<Position> positions;
	private List<User> users;
	private LinearLayout list;
	private LayoutInflater inflater;

	private AsyncWiw wiw;
	
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.setContentView(R.layout.users_email);
	    
	    // The client reports back through listener below, so it must exist before init() issues
	    // its requests.
	    wiw = Base.getAsyncWiw(listener);
	    inflater = LayoutInflater.from(this);
	    list = (LinearLayout) findViewById(R.id.user_list);
        // progress must exist before init(), which shows it.
        progress = new ProgressDialog(this);
        init();
        this.loadHandlers();
        
        // On API 11 and up with an action bar, the title moves to the bar and the layout's own
        // header is hidden, so the title is not shown twice.
        if (Build.VERSION.SDK_INT >= 11) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle("Send a Message");
                RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
                header.setVisibility(View.GONE);
            }
        }
    }
    
    public void init() {
		// Add title
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("Send a Message");
		
		// Remove SMS on devices without telephony:
		if (Build.VERSION.SDK_INT >= 7) {
			if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
				CheckBox send_sms = (CheckBox) findViewById(R.id.send_sms);
				// Unchecking as well as hiding matters, because sendSMS still reads this box and
				// sends only when it is checked.
				send_sms.setChecked(false);
				send_sms.setVisibility(View.GONE);
			}
		}
		
		// Both replies come back through listener; users may arrive before or after positions, and
		// the dropdown is built once users are in.
		wiw.getPositions();
		wiw.getUsers(0L);
		
		// The dialog is dismissed in gotUsers or in onException.
		progress.setMessage("Loading Users...");
		progress.show();
    }
    
    public void loadHandlers() {
    	
    	final CheckBox all_users = (CheckBox) findViewById(R.id.users_all);
    	all_users.setOnClickListener( checkToggle );
    	
    	// Cancel button
    	Button button_cancel = (Button) findViewById(R.id.button_cancel);
    	button_cancel.setOnClickListener(
    		new Button.OnClickListener() {
    			@Override
    			public void onClick( View v ) {
    				finish();
    			}
    		}
    	);
    	
    	Button button_accept = (Button) findViewById(R.id.button_accept);
    	button_accept.setOnClickListener(
    		new Button.OnClickListener() {
    			@Override
    			public void onClick( View v ) {
    				
    				progress.setMessage("Sending message...");
    				progress.show();
    				
    				TextView stext = (TextView) findViewById(R.id.subject);
    				String subject = stext.getText().toString();
    				
    				TextView text = (TextView) findViewById(R.id.message);
    				String message = text.getText().toString();
    				
    				// With all users checked, the picked rows are ignored even if the list still
    				// holds some.
    				if ( all_users.isChecked() ) {
    					wiw.emailAllUsers(subject, message);
    				} else {
    					// Each row's tag is the User or Position set in onItemClick; a position
    					// adds all its user ids without removing repeats, so a row for user 5 plus
    					// a position holding 5 and 7 gives ids 5, 5, 7.
    					int count = list.getChildCount();
    					if ( count > 0 ) {
    						
    						List<Long> user_ids = new ArrayList<Long>();
    						
    						int i;
    						for ( i = 0; i<count; i++ ) {
    							View item = list.getChildAt(i);
    							if ( item.getTag() instanceof User ) {
    								user_ids.add( ((User) item.getTag()).getId() );
    							} else {
    								Position pos = (Position) item.getTag();
    								if ( pos.getUserIds() != null ) {
        								for ( long uid : pos.getUserIds() ) {
        									user_ids.add(uid);   									
        								}
    								}
    							}
    						}
    						
    						// Copies the ids into the primitive array that emailUsers takes.
    						long[] usr_ids = new long[ user_ids.size() ];
    						for ( i = 0; i<user_ids.size(); i++ ) {
    							usr_ids[i] = user_ids.get(i);
    						}
    						
    						wiw.emailUsers(usr_ids, subject, message);
    					} else {
    						// No request was sent, so the dialog shown above is closed here.
    						progress.dismiss();
    						Toast.makeText(UsersEmail.this, "Please find at least one user before sending a message.", Toast.LENGTH_SHORT).show();
    					}
    				}
    			}
    		}
    	);
    	
    	// Set up the autocomplete behavior
    	final AutoCompleteTextView auto = (AutoCompleteTextView) findViewById(R.id.user_autocomplete);
        auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int index, long id) {
				
		        // Maps the chosen label back to its object by reference, so entries with the same
		        // label still resolve to their own object.
		        int loc = indexOfLabel( ((Adapter) adapter.getAdapter()).getItem(index) );
		        // autocompletes runs parallel to string_items, so the label's index picks out the
		        // object.
		        Object list_item = autocompletes.get(loc);
		        
		        auto.setText("");
		        
		    	// Add the user or position to the list of recipients
		        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.list_item_1line_cancel, null);
		        
				// Get the label
				TextView text = (TextView) item.findViewById(R.id.label);
				
				if ( list_item instanceof User ) {
					
					text.setText( ((User) list_item).getFullName() );
					
				} else {
					
					text.setText("Position: "+ ((Position) list_item).getName() );
					
				}
				
				ImageButton button = (ImageButton) item.findViewById(R.id.button);
				button.setOnClickListener(userRemove);
				// The accept button and sendSMS read this tag back to find the recipients.
				item.setTag(list_item);
				
				list.addView(item);
			}
        });
    }
    
    /**
     * Finds label in string_items by identity first, since the adapter hands back the String
     * objects it was given. It then falls back to equal text, which yields the first matching
     * entry, and returns -1 if neither search finds it.
     */
    private int indexOfLabel(Object label) {
    	for ( int i = 0; i < string_items.size(); i++ ) {
    		if ( string_items.get(i) == label ) {
    			return i;
    		}
    	}
    	return string_items.indexOf( label.toString() );
    }
    
    /**
     * Called only from emailedUsers after the email succeeded. It records the event for analytics.
     * If the SMS box is checked, it gathers recipients the same way the accept button does, but as
     * User objects with repeats skipped through contains, and texts the message (without the
     * subject) to each phone number.
     */
    public void sendSMS() {
    	CheckBox send_sms = (CheckBox) findViewById(R.id.send_sms);
    	
		// Create the log parameters:
		Map<String, String> log = new HashMap<String, String>();
		
		log.put("sent_email", String.valueOf(true));
		log.put("sent_sms", String.valueOf(send_sms.isChecked()));
		
		FlurryAgent.logEvent("Messaging", log);
    	
    	if ( send_sms.isChecked() ) {
    		
    		// Get the message text
    		TextView text = (TextView) findViewById(R.id.message);
			String message = text.getText().toString();
			
    		List<User> send_users = new ArrayList<User>();
			CheckBox all_users = (CheckBox) findViewById(R.id.users_all);
			if (all_users.isChecked()) {
				// Every user loaded in gotUsers.
				send_users.addAll(users);
			} else {
				int count = list.getChildCount();
				for (int i = 0; i<count; i++) {
					View item = list.getChildAt(i);
					if ( item.getTag() instanceof User ) {
						if ( !send_users.contains( (User) item.getTag() ) ) {
							send_users.add( (User) item.getTag() );
						}
					} else {
						Position pos = (Position) item.getTag();
						if ( pos.getUserIds() != null ) {
    						for ( long uid : pos.getUserIds() ) {
    							// Position ids are matched against the loaded users by linear
    							// search; break stops at the first match, and an id with no loaded
    							// user is skipped.
    							for (User usr : users) {
    								if ( usr.getId() == uid ) {
    									if ( !send_users.contains(usr) ) {
    										send_users.add(usr);
    									}
    									break;
    								}
    							}   									
							}
						}
					}
				}
			}
			
			for ( User user : send_users ) {
				try {
					SmsManager sms = SmsManager.getDefault();
		            sms.sendTextMessage(user.getPhoneNumber(), null, message, null, null);
				} catch ( IllegalArgumentException err ) {
					err.printStackTrace();
				}
			}
    	}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	Boolean val = super.onKeyDown(keyCode, event);
    	// Only the back key gets the slide-down exit transition; the superclass result is returned
    	// unchanged.
    	if ( keyCode == KeyEvent.KEYCODE_BACK ) {
    		this.overridePendingTransition(R.anim.hold, R.anim.push_down_out);
    	}
		return val;
    }
    
    /**
     * Shows the recipient list only while all users is unchecked; hidden rows stay in place and
     * reappear when the box is unchecked.
     */
    View.OnClickListener checkToggle = new View.OnClickListener() {
    	public void onClick(View v) {
    		CheckBox check = (CheckBox) v;
			if ( check.isChecked() ) {
				list.setVisibility(View.GONE);
			} else {
				list.setVisibility(View.VISIBLE);
			}
    	}
    };
    
    View.OnClickListener userRemove = new View.OnClickListener() {
    	public void onClick(View v) {
    		// The button sits directly inside the inflated row, so its parent is the row to
    		// remove.
    		list.removeView( (RelativeLayout) v.getParent() );
    	}
    };
    
    /**
     * Callbacks from the client; work on views and on the shared lists is posted with
     * runOnUiThread.
     */
    public WiwListener listener = new WiwAdapter() {
		public void gotPositions( final List<Position> positions ) {
			UsersEmail.this.runOnUiThread( new Runnable() {
				public void run() {
					UsersEmail.this.positions = positions;
					AutoCompleteTextView auto = (AutoCompleteTextView) findViewById(R.id.user_autocomplete);
					// The adapter is set only once gotUsers has run. Before that, positions are
					// just kept in the field for gotUsers to append, so either way they are added
					// once.
					if ( auto.getAdapter() != null && positions != null ) {
						for ( Position pos : positions ) {
							autocompletes.add(pos);
							string_items.add("Position: "+ pos.getName());
						}
						// A new adapter over the grown list makes the positions appear in
						// suggestions.
						auto.setAdapter(
							new ArrayAdapter<String>( UsersEmail.this, android.R.layout.simple_dropdown_item_1line, string_items)
						);
					}
				}
			});
		}
		
		public void gotUsers( final List<User> users ) {
			UsersEmail.this.users = users;
			progress.dismiss();
			
			// Add users and positions to the autocomplete:
	        UsersEmail.this.runOnUiThread(
	        	new Runnable() {
					@Override
					public void run( ) {
						
						for ( User usr : users ) {
							autocompletes.add(usr);
							string_items.add( usr.getFullName() );
						}
						
						// Positions that arrive later are added by gotPositions.
						if ( UsersEmail.this.positions != null ) {
							for ( Position pos : UsersEmail.this.positions ) {
								autocompletes.add(pos);
								string_items.add("Position: "+ pos.getName());
							}
						}
						
				        // Setup the autocomplete view
				        AutoCompleteTextView auto = (AutoCompleteTextView) findViewById(R.id.user_autocomplete);
				        // The adapter shows string_items, so the clicked text can be found again
				        // by reference.
				        auto.setAdapter(
				        	new ArrayAdapter<String>( UsersEmail.this, android.R.layout.simple_dropdown_item_1line, string_items)
				        );
					}
	        	}
	        );
		}
		
		public void emailedUsers( final boolean success ) {
			if ( success ) {
		        UsersEmail.this.runOnUiThread(
		        	new Runnable() {
						@Override
						public void run( ) {
							// sendSMS reads the message and recipient views, so it must run before
							// finish().
							sendSMS();
							progress.dismiss();
							Toast.makeText(UsersEmail.this, "This message has been sent.", Toast.LENGTH_SHORT).show();
							finish();
						}
		        	}
		        );
			} else {
				UsersEmail.this.runOnUiThread(new Runnable() {
					public void run() {
						progress.dismiss();
						Toast.makeText(UsersEmail.this, "There was an error sending the message.", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
		
		// Failures of any request, loading included, get the same toast text.
		public void onException( WiwException e, WiwMethod method ) {
			progress.dismiss();
			e.printStackTrace();
			
			UsersEmail.this.runOnUiThread( new Runnable() {
				public void run() {
					Toast.makeText(UsersEmail.this, "There was an error sending the message.", Toast.LENGTH_LONG).show();
				}
			});
		}
    
    };
    
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so no selection is passed on to the superclass.
        return true;
    }
}
