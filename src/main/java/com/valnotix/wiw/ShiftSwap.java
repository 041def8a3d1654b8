/*
 * Offers a swap of the given shift for one or more other shifts. init shows a progress dialog and
 * asks for the shifts available to swap with this shift's instance. gotAvailableSwapShifts renders
 * each as a coloured row with date, time range and the owner's short name, tagged with its Shift.
 * The submit button gathers the checked rows' shifts into createSwap, and createdSwap logs the
 * swap and closes. onCreate calls loadHandlers itself after init.
 */
package com.valnotix.wiw;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wiw.AsyncWiw;
import wiw.WiwAdapter;
import wiw.WiwException;
import wiw.WiwListener;
import wiw.WiwMethod;
import wiw.objects.Shift;
import wiw.objects.Swap;

public class ShiftSwap extends WiwActivity
{		
	private AsyncWiw request;
	private Shift shift;
	private ProgressDialog progress;
	private LayoutInflater inflater;
	private LinearLayout list;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shift_swap);
		
		inflater = LayoutInflater.from(this);
    	list = (LinearLayout)findViewById(R.id.shift_list);
    	
		// Requires a serialized Shift under "shift"; only its instance id is used, for both the
		// lookup and the swap.
		shift = (Shift)this.getIntent().getExtras().getSerializable("shift");
    	
    	request = Base.getAsyncWiw(listener);
    	progress = new ProgressDialog(this);

    	init();
    	loadHandlers();
	}
		
	/* Methods */
	public void init()
	{
		((TextView)findViewById(R.id.title)).setText("Select Shifts for Swap");
		
		progress.setMessage("Loading available shifts...");
    	progress.setOnCancelListener(new DialogInterface.OnCancelListener(){
    		public void onCancel(DialogInterface dialog) {
    			finish();
    	    }});
    	progress.show();	
    	// Answered through gotAvailableSwapShifts or onException.
    	request.getAvailableSwapShifts(shift.getInstanceId());
	}
	
	public void loadHandlers()
	{
		Button button_replace = (Button)findViewById(R.id.button_replace);
        button_replace.setOnClickListener(new View.OnClickListener()
        {
           public void onClick(View v)
           {
        	   List<Shift> shifts = new ArrayList<Shift>();
        	   
        	   final int count = list.getChildCount();
        	   
        	   for(int i=0;i<count;i++)
        	   {
        		   final View item = list.getChildAt(i);
        		   final CheckBox box = (CheckBox)item.findViewById(R.id.checkbox);
        		   if(box.isChecked())
        			   shifts.add((Shift)item.getTag());
        	   }
				
        	   // With nothing checked, nothing is sent and the screen stays open with a toast; the
        	   // same dialog is reused with a new message and cancel listener.
        	   if(shifts.size() > 0)
        	   {
        		   progress.setMessage("Creating Swap Request");
        	   	   progress.setOnCancelListener(new DialogInterface.OnCancelListener(){
        	   		   public void onCancel(DialogInterface dialog) {
        	   			   finish();
        	   		   }});
        	   	   progress.show();	
			
        	   	   EditText message = (EditText)findViewById(R.id.message);
        		   request.createSwap(shift.getInstanceId(), shifts, message.getText().toString());
        	   }
        	   else
        		   Toast.makeText(ShiftSwap.this, "Please select at least one shift.", Toast.LENGTH_LONG).show();
           }
        });
		
		Button button_back = (Button)findViewById(R.id.button_back);
		button_back.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
            	finish();
			}
        });
	}

	/* WiwListener */
    public WiwListener listener = new WiwAdapter()
	{
    	public void createdSwap(Swap swap)
    	{
    		progress.dismiss();
    		
    		runOnUiThread(new Runnable() {
			   	public void run() {
	    			Toast.makeText(ShiftSwap.this, "The swap has been created and notifications sent.", Toast.LENGTH_LONG).show();
				   }});
    		
    		Map<String, String> log = new HashMap<String,String>();
    		log.put("swap_id", String.valueOf(swap.getId()));
    		log.put("type", "swap");
    		FlurryAgent.logEvent("Swap - Created", log);
    		
			finish();
    	}
    	
    	public void gotAvailableSwapShifts(List<Shift> shifts) 
    	{
    		progress.dismiss();
    		
    		// Both formatters are built once per callback and reused by every row; the date
    		// pattern gives an abbreviated weekday, then month, day and four-digit year without
    		// leading zeros.
    		final DateFormat df = new SimpleDateFormat("E, M.d.yyyy");
    		final DateFormat tf = new SimpleDateFormat("h:mma");
    		
    		if(shifts.size() > 0)
    		{
    			// The loop variable shadows the activity's shift field, so inside the Runnable
    			// shift means the row's shift, not the one being swapped away.
    			for(final Shift shift : shifts)
    		   	{
    	    		runOnUiThread(new Runnable() {
    				   	public void run() {
    				   		LinearLayout item = (LinearLayout)inflater.inflate(R.layout.list_item_swap, null);
    				   			
    				   		View color = item.findViewById(R.id.color);
    				   		TextView text = (TextView)item.findViewById(R.id.label);
    				   		TextView subtext = (TextView)item.findViewById(R.id.sublabel);
    							
    				   		color.setBackgroundColor(shift.getColor());
    				   		
    				   		String date = df.format(shift.getStart());
    				   		// Example: a shift from 9:00 AM to 5:30 PM gives "9:00am-5:30pm",
    				   		// since lower-casing turns the AM/PM marker into am/pm.
    				   		String time = tf.format(shift.getStart()).toLowerCase()+'-'+tf.format(shift.getEnd()).toLowerCase();
    				   		// Html.fromHtml renders the b tags, so only the time range shows in
    				   		// bold.
    				   		text.setText(Html.fromHtml(date + " | <b>" + time + "</b>"));
    				   		
    				   		// The result is the first name, a space, the last-name initial and a
    				   		// period (the first name alone for an empty last name).
    				   		String name = shift.getUser().getFirstName() + " " + (shift.getUser().getLastName().length() > 0 ? shift.getUser().getLastName().substring(0, 1) + "." : "");
    				   		subtext.setText(Html.fromHtml("<b>" + name + "</b> | "));
    				   			
    				   		// The tag is what the submit button reads back from checked rows to
    				   		// build the swap list.
    				   		item.setTag(shift);
			    				
    				   		list.addView(item);
    				   }});
    		   	}
    		}
    		else
    		{
    			runOnUiThread(new Runnable() {
				   	public void run() {
    					Toast.makeText(ShiftSwap.this, "Sorry, there are no shifts available.", Toast.LENGTH_LONG).show();
						// Here finish() runs inside the posted Runnable, after the toast has been
						// shown.
						finish();
				   }});
    		}
    	}
    	
    	public void onException(WiwException e, final WiwMethod method)
    	{
    		progress.dismiss();
    		e.printStackTrace();
    		
    		final String message = e.getServerMessage();
    		
    		runOnUiThread(new Runnable() {
			   	public void run() {
		    		// The failed method decides the outcome: a failed create leaves the screen
		    		// open to retry, a failed listing closes it since there are no rows, and any
		    		// other method only logs.
		    		if(method == WiwMethod.CREATE_SWAP)
		    		{
		    	    	Toast.makeText(ShiftSwap.this, (message.length() > 0 ? message : "There was an error creating the request."), Toast.LENGTH_LONG).show();
		    		}
		    		if(method == WiwMethod.AVAILABLE_SWAPS)
		    		{
		    	    	Toast.makeText(ShiftSwap.this, (message.length() > 0 ? message : "There was an error listing the users."), Toast.LENGTH_LONG).show();
		    			finish();
		    		}
			   }});
    	}
	};
}
