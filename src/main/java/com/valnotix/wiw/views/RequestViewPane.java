/*
 * Shows one shift request with accept and decline actions, either from a Request handed in through
 * the public request field or by fetching it from request_id. init renders whatever is in request;
 * while that is null it hides the content and, if request_id is positive, starts an asynchronous
 * show call. Every server reply arrives on the WiwAdapter listener, which dismisses the shared
 * ProgressDialog, stores the returned Request and reruns init on the UI thread, so the screen is
 * redrawn from the latest object. Accept and decline go through the same AsyncWiw and come back
 * through the same listener.
 */
package com.valnotix.wiw.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valnotix.wiw.Base;
import com.valnotix.wiw.R;
import com.valnotix.wiw.UserView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import wiw.AsyncWiw;
import wiw.WiwAdapter;
import wiw.WiwException;
import wiw.WiwListener;
import wiw.WiwMethod;
import wiw.objects.Request;
import wiw.objects.User;

public class RequestViewPane extends Fragment {

    /**
     * Set by the caller before the fragment is shown, or filled in later by gotShowRequest,
     * acceptedRequest or canceledRequest.
     */
    public Request request;
    /**
     * Only consulted while request is null; a value of zero or less means nothing is fetched.
     */
    public long request_id;
    /**
     * One dialog shared by loading, accepting and declining; every listener callback dismisses it.
     */
    private ProgressDialog progress;
    private AsyncWiw asyncWiw;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listener is an instance field initialised during construction, so it is already non-null
        // when onCreate runs.
        asyncWiw = Base.getAsyncWiw(listener);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container there is no slot to show the pane in, so no view is created.
        if (container == null) { return null; }
        return inflater.inflate(R.layout.request_view_pane, container, false);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Created before init, which may show it straight away to cover the initial fetch.
        progress = new ProgressDialog(this.getActivity());
        init();
        loadHandlers();
    }
        
    /**
     * Called on activity creation and again after each server reply; it only sets texts and
     * visibilities, so repeated calls redraw the same widgets.
     */
    public void init() {
    	LinearLayout container = (LinearLayout) this.getActivity().findViewById(R.id.container);
    	
    	if (request == null) { 
            container.setVisibility(View.GONE);
    		// With request_id at zero no dialog or fetch starts and the content simply stays
    		// hidden.
    		if (request_id > 0) {        
		        progress.setMessage("Loading request...");
		        progress.show();
		        asyncWiw.showRequest(request_id);
    		}
    	}    
    	else {
            container.setVisibility(View.VISIBLE);
            
            DateFormat tdf = new SimpleDateFormat("M/d/yyyy");
            TextView title = (TextView) this.getActivity().findViewById(R.id.title);
            title.setText("Request on " + tdf.format(request.getStart()));
            
            DateFormat df = new SimpleDateFormat("h:mma");
            DateFormat df2 = new SimpleDateFormat("M/d/yyyy");
            TextView request_time = (TextView) this.getActivity().findViewById(R.id.request_time);
            TextView request_date = (TextView) this.getActivity().findViewById(R.id.request_date);
            
            // Length of the request in whole hours
            float diff = ((request.getEnd().getTime() - request.getStart().getTime() + 1000l) / 1000 / 3600);
            // The added 1000 ms lets a span ending one second short of an hour round up: 23:59:59
            // gives 86,399,000 + 1,000 = 86,400,000 ms, which is 24 hours. Spans of 36 hours or
            // more show a date range, 24 to 35 hours show only the start date, and anything
            // shorter shows a time range such as 9:00AM-5:00PM with the date on its own line.
            if (diff >= 24) {
            	if (diff >= 36) {
            		request_time.setText(df2.format(request.getStart()) + " - " + df2.format(request.getEnd()));
            	}
	            else {
	            	request_time.setText(df2.format(request.getStart()));	
	            }
            }
            else {
            	request_time.setText(df.format(request.getStart()) + '-' + df.format(request.getEnd()));
            	request_date.setVisibility(View.VISIBLE);
            	request_date.setText(df2.format(request.getStart()));
            }
    
            TextView request_message = (TextView) this.getActivity().findViewById(R.id.request_message);
            request_message.setText(request.getMessage());
            
            TextView shift_user = (TextView) this.getActivity().findViewById(R.id.request_user);
            if (request.getUser() != null) {
                shift_user.setText(request.getUser().getFullName());
            }
            
            TextView status = (TextView) this.getActivity().findViewById(R.id.status);
            Button button_accept = (Button) this.getActivity().findViewById(R.id.button_accept);
            Button button_decline = (Button) this.getActivity().findViewById(R.id.button_decline);
            
            // ACCEPTED offers only decline, CANCELED offers only accept, and any other status is
            // treated as pending with both buttons.
            if (request.getStatus() == Request.Status.ACCEPTED) {
                button_decline.setVisibility(Button.VISIBLE);
            	button_accept.setVisibility(Button.GONE);
            	status.setText("ACCEPTED");
            }
            else if (request.getStatus() == Request.Status.CANCELED) {
            	button_accept.setVisibility(Button.VISIBLE);
                button_decline.setVisibility(Button.GONE);
                status.setText("CANCELED");
            }
            else{
            	button_accept.setVisibility(Button.VISIBLE);
            	button_decline.setVisibility(Button.VISIBLE);
            	status.setText("PENDING");
            }
            
            // Applied after the status check, so for users who are neither admin nor supervisor
            // the accept button stays hidden whatever the status.
            if (Base.user.getRole() != User.Role.ADMIN && Base.user.getRole() != User.Role.SUPERVISOR) {
            	button_accept.setVisibility(Button.GONE);
            }
            
            ImageView shift_avatar = (ImageView) this.getActivity().findViewById(R.id.avatar);

            // The avatar view may be absent from the layout, hence the null check before touching
            // it.
            if (shift_avatar != null) {
                if (request.getUser() != null) {
                    shift_avatar.setTag(request.getUser().getAvatarUrl());
                    Base.imageLoader.DisplayImage(request.getUser().getAvatarUrl(), shift_avatar);
                }
                else {
                    shift_avatar.setVisibility(View.GONE);
                }
            }
    	}
    }

    /**
     * The listeners read request when clicked, not when attached, so after a reply replaces
     * request the buttons act on the new object's id.
     */
    public void loadHandlers() {
        Button button_decline = (Button) this.getActivity().findViewById(R.id.button_decline);
        button_decline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	progress.setMessage("Declining request...");
		        progress.show();
		        asyncWiw.cancelRequest(request.getId()); 
            }
        });
        
        Button button_accept = (Button) this.getActivity().findViewById(R.id.button_accept);
        button_accept.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progress.setMessage("Accepting request...");
                progress.show();
                asyncWiw.acceptRequest(request.getId()); 
            }
        });
        
        LinearLayout row_user = (LinearLayout) RequestViewPane.this.getActivity().findViewById(R.id.user_item);
        row_user.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent( v.getContext(), UserView.class);
                myIntent.putExtra("user", request.getUser());
                v.getContext().startActivity(myIntent);
            }
        });
    }

	/**
	 * Each callback updates state first and then posts init to the UI thread; the getActivity
	 * check stops the post once the fragment is detached.
	 */
	public WiwListener listener = new WiwAdapter() {
	    public void gotShowRequest(Request request) {
	    	progress.dismiss();
	        RequestViewPane.this.request = request;
	        // Cleared so that, should the returned request be null, init hides the content instead
	        // of fetching again.
	        RequestViewPane.this.request_id = 0;
	        if (RequestViewPane.this.getActivity() == null) { return; }
	        RequestViewPane.this.getActivity().runOnUiThread(new Runnable() {
	            public void run() { RequestViewPane.this.init(); }
	        });
	    }
	    
	    public void acceptedRequest(Request request) {
            progress.dismiss();
            RequestViewPane.this.request = request;
            if (RequestViewPane.this.getActivity() == null) { return; }
            RequestViewPane.this.getActivity().runOnUiThread(new Runnable() {
                public void run() { 
                	Toast.makeText(RequestViewPane.this.getActivity(), "This request has been accepted.", Toast.LENGTH_SHORT).show();
                	RequestViewPane.this.init(); 
                }
            });
        }
	    
	    public void canceledRequest(Request request) {
            progress.dismiss();
            RequestViewPane.this.request = request;
            if (RequestViewPane.this.getActivity() == null) { return; }
            RequestViewPane.this.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                	Toast.makeText(RequestViewPane.this.getActivity(), "This request has been declined.", Toast.LENGTH_SHORT).show();
                	RequestViewPane.this.init();
                }
            });
        }
	    
		// Only accept and decline failures produce a message; any other failure, including a
		// failed load, just closes the dialog and prints the trace.
		@Override
		public void onException(WiwException e, WiwMethod method) {
			progress.dismiss();
	    	e.printStackTrace();
	    	
	    	if (RequestViewPane.this.getActivity() == null) { return; }
	    	RequestViewPane.this.getActivity().runOnUiThread(new Runnable() {
			    public void run() {
			    	if (method == WiwMethod.ACCEPT_REQUEST) {
			    		Toast.makeText(RequestViewPane.this.getActivity(), "There was an error accepting the request.", Toast.LENGTH_LONG).show();
			    	}
			    	if (method == WiwMethod.CANCEL_REQUEST) {
			    		Toast.makeText(RequestViewPane.this.getActivity(), "There was an error declining the request.", Toast.LENGTH_LONG).show();
			    	}
			    }
			});
		}
	};
}
