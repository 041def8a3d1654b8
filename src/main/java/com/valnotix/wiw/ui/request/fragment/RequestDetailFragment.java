/*
 * Shows one shift request, lets the viewer approve or cancel it, and lets them delete it when that
 * is allowed. The request is read from the local database, fetched from the server, or built new
 * when the id argument is 0. It is then drawn by fillView, and a child message list for the same
 * id is attached under the details. Approve, cancel and delete each send one server call. Server
 * results overwrite mRequest and are stored in the database along with related users and messages.
 * mRequest, mUser and the inherited mTask are shared by the lifecycle methods and every network
 * callback.
 */
package com.valnotix.wiw.ui.request.fragment;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valnotix.core.util.formatting.TemporalFormatter;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.db.models.Request;
import com.valnotix.wiw.db.models.User;
import com.valnotix.wiw.io.Response;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.message.fragment.BaseMessageListFragment;
import com.valnotix.wiw.ui.message.fragment.RequestMessageListFragment;
import com.valnotix.wiw.util.Resty;
import com.valnotix.wiw.util.UIUtils;

import java.sql.SQLException;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestDetailFragment extends BaseDetailFragment {
	private final static String LOGTAG = RequestDetailFragment.class.getSimpleName();

	@SuppressWarnings("unused")
	private Menu mOptionsMenu;

	/**
	 * The request on screen; each successful server response replaces it with the server's copy.
	 */
	private Request mRequest;
	/**
	 * Requester of mRequest, resolved by init; null until init runs or when no local user row
	 * matches, which shows as "Unknown".
	 */
	private User mUser;
	/**
	 * Child list of messages for this request, found by the BaseMessageListFragment class-name tag
	 * so that a fragment restored by the manager is reused.
	 */
	private RequestMessageListFragment mMessageFragment;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An id of 0 means a new request owned by the current user; any other id is looked up
		// locally first.
		final long id = getArguments().getLong("id");
		
		if(id == 0) {
			mRequest = new Request();
			mRequest.user = getCurrentUser();
		} else {
			try {
				mRequest = getDatabaseHelper().getRequestDao().queryForId(id);
			} catch (SQLException e) {
				
			}
		}
		
		// Looking the fragment up by tag before adding it keeps a re-created screen from stacking
		// a second message list in message_fragment_holder.
		mMessageFragment = (RequestMessageListFragment) getFragmentManager().findFragmentByTag(
				BaseMessageListFragment.class.getSimpleName());
		if(mMessageFragment == null) {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction addMessageFragTransaction = fragmentManager.beginTransaction();

			mMessageFragment = BaseMessageListFragment.newInstance(RequestMessageListFragment.class, id);
			addMessageFragTransaction.add(R.id.message_fragment_holder, mMessageFragment,
					BaseMessageListFragment.class.getSimpleName());

			addMessageFragTransaction.commit();

		}

		// With refresh set, a request missing locally is fetched with a blocking dialog. A request
		// found locally is shown at once and reloaded quietly in the background.
		final boolean refresh = getArguments().getBoolean("refresh", false);
		if(mRequest == null) {
			if(refresh) {
				// Placeholder holding only the id, so later reads of mRequest do not hit null
				// while the load runs.
				mRequest = new Request(id);
				loadRequest(id);
			}
			else {
				Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.error_no_request, Snackbar.LENGTH_LONG).show();
				finish();
			}
		}
		else {
			if(refresh) {
				loadRequest(id, true);
			}
			init();
		}
	}

	public void init() {
		// Also applies any accept or cancel action carried by the launching intent. This is why it
		// runs again after each successful load.
		mUser = mRequest.getUser(getDatabaseHelper());

		// Status codes: 0 pending, 1 canceled, 2 approved, 3 expired
		Intent intent = getActivity().getIntent();
		// An accept extra approves the request, unless it is already approved, and closes the
		// screen when done. The notification cancelled here uses the request id as its id, so that
		// id must fit in an int for parseInt to succeed.
		if(mRequest.status != 2 && intent.getBooleanExtra("accept", false)) {
			updateRequest(2, true);
			int nid = Integer.parseInt(String.valueOf(mRequest.getId()));
			NotificationManager notifManager = (NotificationManager) getActivity().getSystemService(Activity.NOTIFICATION_SERVICE);
			notifManager.cancel(nid);
		}
		// Runs after the accept check. If both extras are set, the later cancel call also runs,
		// because each check reads the status that updateRequest has already set.
		if(mRequest.status != 1 && intent.getBooleanExtra("cancel", false)) {
			updateRequest(1, true);
			int nid = Integer.parseInt(String.valueOf(mRequest.getId()));
			NotificationManager notifManager = (NotificationManager) getActivity().getSystemService(Activity.NOTIFICATION_SERVICE);
			notifManager.cancel(nid);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_request_detail, container, false);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if(!isFinishing()) {
			// The view is filled now unless the request reports isNew with a non-zero id. In that
			// case loadRequest's success path calls init and fillView once the data arrives.
			if(!mRequest.isNew() || mRequest.getId() == 0) {
				// init may have been skipped in onCreate when only a placeholder existed, so it is
				// run here if no user has been resolved yet.
				if(mUser == null) {
					init();
				}
				fillView();
			}

			Button button_approve = (Button) findViewById(R.id.button_approve);
			button_approve.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passing finish as false keeps the screen open, and onUpdateUI redraws it
					// with the result.
					updateRequest(2, false);
				}
			});

			Button button_cancel = (Button) findViewById(R.id.button_cancel);
			button_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					updateRequest(1, false);
				}
			});
		}
	}
	
	/**
	 * Uses the activity's support manager to find the list by tag, points it at this request's id
	 * and reloads it; does nothing if the list is absent.
	 */
	public void fillMessageListFragment() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		mMessageFragment = 
				(RequestMessageListFragment)fm.findFragmentByTag(BaseMessageListFragment.class.getSimpleName() );
		
		if(mMessageFragment != null) {
			mMessageFragment.setComponentId(mRequest.getId());
			mMessageFragment.refresh();
		}
	}

	public void updateRequest(int status, final boolean finish) {
		// Requesting the status the request already has sends nothing. Otherwise the new status is
		// set at once and rolled back in onUpdateUI if the call fails.
		if(mRequest.status != status) {
			final int previousStatus = mRequest.status;
			mRequest.status = status;

			JSONObject params = new JSONObject();
			try {
				params.put("status", status);
			} catch (JSONException e) {}

			// Dialog id 1: cancelling it in onProgressCancel stops the call but leaves the screen
			// open.
			showProgressDialog("Updating request...", 1);

            // Sends PUT /requests/{id} with a body such as {"status":2}.
            Resty shifts = new Resty("/requests/" + mRequest.id, Resty.RequestMethod.PUT, params);
            mTask = shifts.execute(new Resty.OnResultCallback<Response>() {

                @Override
                public void onSuccess(Response resp) {
                    DatabaseHelper db = getDatabaseHelper();
                    try {
                        // The server's copy replaces the local object and is saved, together with
                        // the users and messages sent with it.
                        mRequest = resp.getRequest();
                        db.getRequestDao().createOrUpdate(mRequest);

                        db.updateAllUsers(resp.getUsers(), false);
                        db.updateAllMessages(resp.getMessages(), false);

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response resp) {
                    // Posted through runOnUiThread because the Snackbar touches views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Snackbar.make(getView(), R.string.error_approving_request, Snackbar.LENGTH_LONG).show();
                        }
                    });
                }

                @Override
                public void onUpdateUI(boolean success) {
                    dismissProgressDialog();
                    mTask = null;
                    if(!success) {
                        // Restores the status saved before the change, so fillView below shows the
                        // unchanged request.
                        mRequest.status = previousStatus;
                    }

                    if(success && finish) {
                        String message = getResources().getString(R.string.request_success);

                        // Builds "<start> <name> <end>" from the resulting status. For example,
                        // status 2 for a user named Ann gives the insert-start text, "Ann", then
                        // the approved-end text. Other statuses keep the generic success text.
                        switch(mRequest.status) {
                            case 1:
                                message = getResources().getString(R.string.request_message_insert_start)
                                        +" "+(mUser != null ? mUser.getFullName() : "Unknown")+" "+getResources().getString(R.string.request_message_canceled_end);
                                break;
                            case 2:
                                message = getResources().getString(R.string.request_message_insert_start)
                                        +" "+(mUser != null ? mUser.getFullName() : "Unknown")+" "+getResources().getString(R.string.request_message_approved_end);
                                break;
                            default: break;
                        }

                        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();

                        finish();
                    } else {
                        fillView();
                    }
                }

                @Override
                public void onException(final Exception e) {
                    if(!isDetached()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.handleError(e, getActivity());
                            }
                        });
                    }
                }
            }, Response.class);
		}
	}

	@Override
	public void onProgressCancel(int id) {
		if(mTask != null) {
			mTask.cancel(true);
			mTask = null;
		}

		// Id 2 is the blocking load dialog. Cancelling it leaves nothing to show, so the screen
		// closes.
		if(id == 2) {
			finish();
		}
	}

    public void updateRequestDisplay() {
        ImageView avatar = (ImageView) findViewById(R.id.user_avatar);
        TextView time = (TextView) findViewById(R.id.request_time);
        TextView details = (TextView) findViewById(R.id.request_details);
        TextView status = (TextView) findViewById(R.id.request_status);
        Drawable status_image = status.getBackground();

        View color_chip = findViewById(R.id.color_chip);
        // The colour chip is always hidden on this screen.
        color_chip.setVisibility(View.GONE);

        Calendar start = mRequest.start_time;
        Calendar end = mRequest.end_time;

        // Start and end are shifted into the signed-in user's time zone before formatting, so the
        // range reads in that user's local time.
        com.valnotix.core.model.User currentUser = CynoVioBaseApplication.getInstance().getUser_2();
        DateTime startDateTime = new DateTime(start);
        startDateTime = startDateTime.toDateTime(DateTimeZone.forTimeZone(currentUser.getTimeZone()));
        DateTime endDateTime = new DateTime(end);
        endDateTime = endDateTime.toDateTime(DateTimeZone.forTimeZone(currentUser.getTimeZone()));

        time.setText(TemporalFormatter.getRequestFormattedTimeRange(currentUser, startDateTime, endDateTime));


        // Statuses outside 0 to 3 leave the status text and tint as the layout set them.
        switch(mRequest.status) {
            case 0:
                status.setText(getResources().getString(R.string.request_pending));
                status_image.setColorFilter(getResources().getColor(R.color.status_grey), PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                status.setText(getResources().getString(R.string.request_canceled));
                status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                break;
            case 2:
                status.setText(getResources().getString(R.string.request_accepted));
                status_image.setColorFilter(getResources().getColor(R.color.status_green), PorterDuff.Mode.SRC_IN);
                break;
            case 3:
                status.setText(getResources().getString(R.string.request_expired));
                status_image.setColorFilter(getResources().getColor(R.color.status_red), PorterDuff.Mode.SRC_IN);
                break;
        }


        StringBuilder str_details = new StringBuilder();
        if(mUser != null) {
            // The avatar is loaded at size 90 only when the user has one; the placeholder image is
            // shown while loading and on error.
            if(mUser.avatar != null) {
                Picasso.with(getApplicationContext())
                        .load(mUser.getAvatar(90))
                        .placeholder(R.drawable.user_image_empty)
                        .error(R.drawable.user_image_empty)
                        .into(avatar);
            }

            str_details.append(mUser.getShortName());

        } else {
            str_details.append("Unknown");
        }


        details.setText(str_details.toString());
    }
	
	public void fillView() {
		String title = "Request";
		setTitle(title);
		
		updateRequestDisplay();

		final Button button_approve = (Button) findViewById(R.id.button_approve);
		final Button button_cancel = (Button) findViewById(R.id.button_cancel);

		// A canceled request (1) can only be approved, and an approved one (2) can only be
		// canceled. Pending, expired and any other status offer both.
		switch(mRequest.status) {
        case 1:
            button_approve.setVisibility(View.VISIBLE);
            button_cancel.setVisibility(View.GONE);
            break;
        case 2:
            button_approve.setVisibility(View.GONE);
            button_cancel.setVisibility(View.VISIBLE);
            break;
        default:
            button_approve.setVisibility(View.VISIBLE);
            button_cancel.setVisibility(View.VISIBLE);
            break;
		}

		User cUser = getCurrentUser();
		// Approve is hidden if the requester is unknown, is outside locations the viewer can
		// supervise, or is the viewer themselves without manage rights. In those cases cancel is
		// also hidden unless the viewer is the requester. For example, a non-manager viewing their
		// own pending request keeps cancel only.
		if(mUser == null || !cUser.canSupervise(mUser.getLocationIds()) || (!cUser.canManage() && mUser.equals(cUser))) {
			button_approve.setVisibility(View.GONE);
			if(mUser == null || cUser.getId() != mUser.getId()) {
				button_cancel.setVisibility(View.GONE);
			}
		}

		// Rebuilds the options menu so the delete item follows the current status.
		invalidateOptionsMenu();
	}

	/**
	 * Foreground load: shows the blocking dialog, id 2.
	 */
	public void loadRequest(long id) {
		loadRequest(id, false);
	}

	public void loadRequest(long id, boolean inbackground) {
		Resty rest = new Resty("/requests/"+id, Resty.RequestMethod.GET);

		if(!inbackground) {
			showProgressDialog("Loading request...", 2);
		}
		final DatabaseHelper db = getDatabaseHelper();
        mTask = rest.execute(new Resty.OnResultCallback<Response>() {
			// Holds the server's error text from onError, so onUpdateUI can show it in a Snackbar.
			private String _error = "";

			@Override
			public void onSuccess(Response resp) {
				// mRequest is replaced before the database write, so the new data is shown even if
				// storing it throws.
				mRequest = resp.getRequest();
				try {
					db.getRequestDao().createOrUpdate(mRequest);

					db.updateAllUsers(resp.getUsers(), false);
					db.updateAllMessages(resp.getMessages(), false);
				} catch (SQLException e) {
					e.printStackTrace();
				}

			}
			@Override
			public void onError(Response resp) {
				_error = resp.error;
			}
			
			@Override
			public void onException(final Exception e) {
				if(!isDetached()) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							UIUtils.handleError(e, getActivity());
						}
					});
				}
			}

			@Override
			public void onUpdateUI(boolean success) {
				mTask = null;
				dismissProgressDialog();
				if(success) {
					init();
					fillView();
				}
				else {
                    Snackbar.make(getView(), _error, Snackbar.LENGTH_LONG).show();
					// Closes only when there is nothing real to show: no request at all, or a
					// placeholder that is new but has a non-zero id. A request loaded earlier from
					// the database stays on screen.
					if(mRequest == null || (mRequest.isNew() && mRequest.getId() != 0)) {
						finish();
					}
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		mOptionsMenu = menu;

		inflater.inflate(R.menu.request_detail, menu);

		final MenuItem menu_delete = menu.findItem(R.id.menu_delete);

		// Delete is offered only for canceled, expired or other statuses. It stays hidden for
		// pending (0) and approved (2) requests, and while no request is loaded.
		if(mRequest == null || mRequest.status == 2
				|| mRequest.status == 0) {
			menu_delete.setVisible(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch(item.getItemId()) {
		case R.id.menu_delete:
            {
                // Sends DELETE /requests/{id} without a progress dialog. The task is not stored in
                // mTask, so onProgressCancel cannot stop it.
                Resty shifts = new Resty("/requests/" + mRequest.id, Resty.RequestMethod.DELETE);
                shifts.execute(new Resty.OnResultCallback<Response>() {

                    @Override
                    public void onSuccess(Response resp) {
                        DatabaseHelper db = getDatabaseHelper();
                        try {
                            // The local row is removed only after the server accepts the delete.
                            // The screen closes only if that removal does not throw.
                            db.getRequestDao().delete(mRequest);

                            finish();

                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response resp) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Snackbar.make(getView(), R.string.toast_message_error_delete_request, Snackbar.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onException(final Exception e) {
                        if(!isDetached()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtils.handleError(e, getActivity());
                                }
                            });
                        }
                    }

                }, Response.class);
                return true;
            }
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
}
