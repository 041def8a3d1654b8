/*
 * Confirms and deletes one shift passed in through the launching Intent, with an optional text
 * message to the shift's user. onCreate reads the shift, gets an AsyncWiw request bound to the
 * listener field and wires the buttons. Pressing the confirm button sends destroyShift and shows a
 * progress dialog while the request runs. The listener then reports success or failure; on success
 * it logs the event and, when a message was typed, opens the SMS composer addressed to the shift's
 * user before closing. send_text carries the typed message from the click handler to the success
 * callback.
 */
package com.valnotix.wiw;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import wiw.AsyncWiw;
import wiw.WiwAdapter;
import wiw.WiwException;
import wiw.WiwListener;
import wiw.WiwMethod;
import wiw.objects.Shift;

public class ShiftDelete extends WiwActivity
{		
	/**
	 * Stays empty unless the message box was checked when the delete was sent; destroyedShift uses
	 * its length to decide whether to open the SMS composer.
	 */
	public String send_text = "";
	
	private AsyncWiw request;
    private Shift shift;
    private ProgressDialog progress;
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shift_delete);
		
		// The launching Intent must carry a serialized Shift under the "shift" key; with no extras
		// at all, getExtras() returns null and this line throws.
		shift = (Shift)this.getIntent().getExtras().getSerializable("shift");
    	
    	// listener is an instance field, initialized during construction, so it is already set
    	// when onCreate passes it here.
    	request = Base.getAsyncWiw(listener);
    	progress = new ProgressDialog(this);

    	init();
	}
		
	/* Methods */
	public void init()
	{
		((TextView)findViewById(R.id.title)).setText("Delete Shift");
		
		loadHandlers();
	}
	
	public void loadHandlers()
	{
		Button button_cancel = (Button)findViewById(R.id.button_cancel);
		// This button sends the delete: the checkbox picks the overload, and a checked box with an
		// empty message still uses the two-argument call but leaves send_text empty.
		button_cancel.setOnClickListener(new View.OnClickListener()
        {
           public void onClick(View v)
           {
        	   CheckBox include_message = (CheckBox)findViewById(R.id.include_message);
        	   
        	   if(include_message.isChecked())
        	   {
        		   EditText message = (EditText)findViewById(R.id.message);
        		   send_text = message.getText().toString();
        		   request.destroyShift(shift.getInstanceId(), send_text);
        	   }
        	   else
        		   request.destroyShift(shift.getInstanceId());
        	   
        	   progress.setMessage("Deleting Shift");
        	   // Cancelling the dialog closes the screen without waiting for the callback.
        	   progress.setOnCancelListener(new DialogInterface.OnCancelListener(){
				public void onCancel(DialogInterface dialog) {
			    	finish();
			    }});
        	   progress.show();	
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
		
		CheckBox include_message = (CheckBox)findViewById(R.id.include_message);
		// Shows the message field only while the box is checked; the click handler reads the same
		// checkbox, so a hidden message is never sent.
		include_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				RelativeLayout message_box = (RelativeLayout)findViewById(R.id.message_box);
				
				if(isChecked)
					message_box.setVisibility(View.VISIBLE);
				else
					message_box.setVisibility(View.GONE);
			}
		});
	}

	/* WiwListener */
    public WiwListener listener = new WiwAdapter()
	{
    	public void destroyedShift(final Shift shift)
    	{
    		progress.dismiss();
    		
    		runOnUiThread(new Runnable() {
			   	public void run() {
			   		Toast.makeText(ShiftDelete.this, "That shift has been successfully deleted.", Toast.LENGTH_LONG).show();
				   }});
    		
    		Map<String, String> log = new HashMap<String,String>();
    		log.put("shift_id", String.valueOf(shift.getId()));
    		FlurryAgent.logEvent("Shift - Delete", log);
    		
    		// Example: box checked with "Running late" gives a 12-character send_text and an SMS
    		// to the shift user's number with that body; an unchecked box leaves "" and the screen
    		// simply closes.
    		if(send_text.length() > 0)
    		{
    			// Without telephony there is no way to send the SMS
    			if(Build.VERSION.SDK_INT >= 7 && !getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
    			{
    				finish();
    				return;
    			}
    			
    			// The "sms:" URI addresses the user's phone number and the sms_body extra
    			// pre-fills the text; the user still sends it from the messaging app.
    			Intent i = new Intent(Intent.ACTION_VIEW);
    			i.setData(Uri.parse("sms:"+shift.getUser().getPhoneNumber()));
    			i.putExtra("sms_body", send_text);
    			startActivity(i);
    		}
    		
    		finish();
    	}
    	
    	public void onException(WiwException e, WiwMethod method) 
    	{
    		e.printStackTrace();
    		
    		// Only the dialog and a toast are handled here; the screen stays open, so the delete
    		// can be tried again.
    		runOnUiThread(new Runnable() {
			   	public void run() {
			   		progress.dismiss();
			   		Toast.makeText(ShiftDelete.this, "The shift could not be deleted.", Toast.LENGTH_LONG).show();
				   }});
    	}
	};
}
