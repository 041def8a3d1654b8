/*
 * Shows one shift's details and the actions the current user may take on it. The shift comes in
 * the launching intent's extras, either as a full object or as an id only. With only an id, init
 * shows a progress dialog and requests the shift through the async client, whose listener stores
 * the result and calls init again on the UI thread. init fills the views and chooses which buttons
 * to show from the viewer's role, who is assigned, the shift's start and end times and its
 * published flag, and then loadHandlers wires the clicks. Take and publish results are rebroadcast
 * as an app-local UPDATE_SHIFT action, which this activity's own receiver also listens for so it
 * can redraw or close.
 */
package com.valnotix.wiw;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import wiw.AsyncWiw;
import wiw.WiwAdapter;
import wiw.WiwException;
import wiw.WiwListener;
import wiw.WiwMethod;
import wiw.objects.Shift;
import wiw.objects.User;

public class ShiftView extends WiwActivity {
    /**
     * The shift being shown. It stays null while a shift loaded by id is still in flight, and it
     * is replaced by listener callbacks and matching broadcasts; every click handler reads this
     * field when clicked, so it acts on the latest copy.
     */
    private Shift shift;
    /**
     * Used only when no shift object was passed. Bundle.getLong returns 0 for a missing key, and
     * init treats zero or a negative value as nothing to load and closes the screen.
     */
    private long shift_id;
    private AsyncWiw asyncWiw;
    /**
     * One dialog is reused for loading, taking and publishing, so its message is set before each
     * show.
     */
    private ProgressDialog progress;


    /**
     * Callbacks for the async client. Each one dismisses the dialog and then posts its view work
     * through runOnUiThread, so init runs on the UI thread whichever thread delivers the result.
     */
    public WiwListener listener = new WiwAdapter() {
        // Result of the load started by init when only an id was known; with the field now set,
        // the second init call renders instead of loading again.
        public void gotShowShift(final Shift shft) {
            progress.dismiss();
            ShiftView.this.shift = shft;

            runOnUiThread(new Runnable() {
                public void run() {
                    init();
                }
            });
        }

        // Stores the shift returned by the take request, confirms with a toast and redraws, then
        // broadcasts the new copy so other screens holding it can refresh.
        public void tookShift(final Shift shift) {
            progress.dismiss();
            ShiftView.this.shift = shift;
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(ShiftView.this, "You have taken this shift.", Toast.LENGTH_SHORT).show();
                    init();
                }
            });

            // This activity's own shiftUpdated receiver also gets this broadcast and redraws again
            // if the shift matches the one shown.
            updateShiftData(shift);

            // Logging for analytics
            Map<String, String> log = new HashMap<String, String>();
            log.put("shift_id", String.valueOf(shift.getId()));
            FlurryAgent.logEvent("OpenShift - Took", log);
        }

        // Reached after the publish request; progress is null-checked here although the other
        // callbacks dismiss it directly.
        public void updatedShift(final Shift shift) {
            if (progress != null) {
                progress.dismiss();
            }
            ShiftView.this.shift = shift;
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(ShiftView.this, "Shift has been successfully published.", Toast.LENGTH_SHORT).show();
                    init();
                }
            });
            updateShiftData(shift);
        }

        // Sends the shift as the "shift" extra on an intent restricted to this app's package, so
        // only this app's receivers see the update.
        public void updateShiftData(Shift shft) {
            // Refresh
            Intent i = new Intent("com.valnotix.wiw.UPDATE_SHIFT");
            i.setPackage(getPackageName());
            i.putExtra("shift", shft);

            // Ordered broadcast with no required permission, a final result receiver that runs
            // after all other receivers, a null scheduler so it runs on the main thread, initial
            // result code 0 and no initial data or extras.
            sendOrderedBroadcast(i, null, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    getResultCode();
                }
            }, null, 0, null, null);
        }

        // Only a failed take shows a message; for other methods, such as the initial load or a
        // publish, the dialog is dismissed and the stack trace printed with no toast.
        public void onException(WiwException e, final WiwMethod method) {
            progress.dismiss();
            e.printStackTrace();

            runOnUiThread(new Runnable() {
                public void run() {
                    if (method == WiwMethod.TAKE_SHIFT) {
                        Toast.makeText(ShiftView.this, "There was an error taking the shift.", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    };

    /**
     * Broadcast listener
     */
    public BroadcastReceiver shiftUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Incoming updated shift
            Shift _shift = (Shift) intent.getSerializableExtra("shift");
            // A sender sets "shift_delete" for a removed shift and "shift" for a changed one;
            // either may be absent.
            Shift _shift_delete = (Shift) intent.getSerializableExtra("shift_delete");

            // Deletion is checked first, so an intent carrying both closes the screen. Matching
            // uses Shift.equals against the shown shift, and broadcasts about other shifts are
            // ignored.
            if (_shift_delete != null && _shift_delete.equals(shift)) {
                finish();
            }
            else if (_shift != null && _shift.equals(shift)) {
                shift = _shift;
                init();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the first init so that updates arriving while this screen is open are
        // seen; onDestroy unregisters it.
        registerReceiver(shiftUpdated, new IntentFilter("com.valnotix.wiw.UPDATE_SHIFT"));

        setContentView(R.layout.shift_view2);

        // Ensure we have a shift
        Bundle extras = getIntent().getExtras();
        // The activity expects extras to be present, holding either a "shift" object or a positive
        // "shift_id".
        shift = (Shift) extras.getSerializable("shift");
        shift_id = extras.getLong("shift_id");

        // Results of showShift, takeShift and updateShiftPublish come back through listener above.
        asyncWiw = Base.getAsyncWiw(listener);

        // Created before init because init shows this dialog when it has to load the shift.
        progress = new ProgressDialog(this);

        init();

        // Logging for analytics
        Map<String, String> log = new HashMap<String, String>();
        // Both puts use the same key, so a positive shift_id overrides the object's id: with a
        // shift of id 7 and shift_id 9 the event logs 9. With neither, the event is logged with an
        // empty map.
        if (shift != null) {
            log.put("shift_id", String.valueOf(shift.getId()));
        }
        if (shift_id > 0) {
            log.put("shift_id", String.valueOf(shift_id));
        }
        FlurryAgent.logEvent("Shift - View", log);
    }

    /**
     * Besides unregistering the receiver, dismisses the shared dialog in case a request was still
     * showing it when the activity went away.
     */
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(shiftUpdated);
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Runs in two modes: with no shift it starts a load and returns, and with a shift it renders
     * everything and rewires the click handlers. It is called again after every load, take,
     * publish or matching broadcast.
     */
    public void init() {

        // Make sure we have a shift
        LinearLayout container = (LinearLayout) findViewById(R.id.container);

        // With no shift and no usable id there is nothing to show, so the screen closes; otherwise
        // the content is hidden until gotShowShift supplies the shift and calls init again.
        if (shift == null) {
            if (shift_id <= 0) {
                finish();
                return;
            }

            container.setVisibility(View.GONE);
            progress.setMessage("Loading Shift...");
            progress.show();

            asyncWiw.showShift(shift_id);
        }
        else {
            // Are we admin/manager/supervisor?
            if (shift.getLocation() != null && Base.user.hasAccess(shift.getLocation().getId(), new User.Role[]{User.Role.ADMIN, User.Role.SUPERVISOR, User.Role.MANAGER})) {
                // Show edit button
                ImageButton title_edit = (ImageButton) findViewById(R.id.title_edit);
                title_edit.setVisibility(View.VISIBLE);
            }

            // Color bar
            View color_bar = (View) findViewById(R.id.color_bar);
            color_bar.setBackgroundColor(shift.getColor());

            container.setVisibility(View.VISIBLE);

            // Date line uses abbreviated weekday and month, then day of month and year; the time
            // line below uses 12-hour time with an AM/PM marker, so 9:00 to 17:30 shows as "9:00AM
            // - 5:30PM".
            DateFormat tdf = new SimpleDateFormat("E, MMM d, yyyy");

            TextView title = (TextView) findViewById(R.id.title);
            title.setText("Shift");

            // Set shift data
            DateFormat df = new SimpleDateFormat("h:mma");

            TextView shift_time = (TextView) findViewById(R.id.shift_time);
            shift_time.setText(df.format(shift.getStart()) + " - " + df.format(shift.getEnd()));

            TextView shift_date = (TextView) findViewById(R.id.shift_date);
            // findViewById returns null when the layout has no such view, so the date row is
            // optional here.
            if (shift_date != null) shift_date.setText(tdf.format(shift.getStart()));

            // Show/hide position
            if (shift.getLocation() != null && Base.user.hasAccess(shift.getLocation().getId(), new User.Role[]{User.Role.ADMIN, User.Role.MANAGER, User.Role.SUPERVISOR})) {
                TextView shift_position = (TextView) findViewById(R.id.shift_position);
                if (shift.getPosition() != null) {
                    shift_position.setText(shift.getPosition().getName());
                }
                else {
                    shift_position.setText("None");
                }
            }
            else {
                LinearLayout row_published = (LinearLayout) findViewById(R.id.row_published);
                View row_published_line = (View) findViewById(R.id.row_published_line);
                row_published.setVisibility(View.GONE);
                row_published_line.setVisibility(View.GONE);
            }

            TextView shift_published = (TextView) findViewById(R.id.shift_published);
            if (shift.isPublished()) {
                shift_published.setText("Yes");
            }
            else {
                shift_published.setText("No");
            }

            LinearLayout row_notes = (LinearLayout) findViewById(R.id.row_notes);
            View row_notes_line = (View)findViewById(R.id.row_notes_line);
            // The notes row and divider are shown only for non-empty notes; both branches set
            // visibility because init can run again after the notes change.
            if (shift.getNotes() != null && shift.getNotes().length() > 0) {
                row_notes.setVisibility(View.VISIBLE);
                row_notes_line.setVisibility(View.VISIBLE);

                TextView shift_notes = (TextView) findViewById(R.id.shift_notes);
                shift_notes.setText(shift.getNotes());
            }
            else {
                row_notes.setVisibility(View.GONE);
                row_notes_line.setVisibility(View.GONE);
            }

            // Avatar
            ImageView shift_avatar = (ImageView)findViewById(R.id.avatar);
            // The avatar view is optional in the layout; it is hidden for an open shift, which has
            // no user.
            if (shift_avatar != null) {
                if (shift.getUser() != null) {
                    shift_avatar.setTag(shift.getUser().getAvatarUrl());
                    Base.imageLoader.DisplayImage(shift.getUser().getAvatarUrl(), shift_avatar);
                }
                else {
                    shift_avatar.setVisibility(View.GONE);
                }
            }

            // Location
            if (shift.getLocation() != null) {
                TextView shift_location = (TextView)findViewById(R.id.shift_location);
                shift_location.setText(shift.getLocation().getName());
            }
            else {
                LinearLayout row_location = (LinearLayout) findViewById(R.id.row_location);
                View row_location_line = (View)findViewById(R.id.row_location_line);
                row_location.setVisibility(View.GONE);
                row_location_line.setVisibility(View.GONE);
            }

            // Do we have an assigned user?
            User user = shift.getUser();

            Button button_replace = (Button) findViewById(R.id.button_replace);
            Button button_swap = (Button) findViewById(R.id.button_swap);
            Button button_cancel = (Button) findViewById(R.id.button_cancel);
            Button button_take = (Button) findViewById(R.id.button_take);
            Button button_notify = (Button) findViewById(R.id.button_notify);
            Button button_publish = (Button) findViewById(R.id.button_publish);
            button_publish.setVisibility(View.GONE);

            // An open shift has no assigned user, so swap, replace and cancel are hidden and only
            // take and notify can apply.
            if (user == null) {
                // Hide user row
                LinearLayout user_row = (LinearLayout) findViewById(R.id.user_row);
                user_row.setVisibility(View.GONE);

                // Set title to Open Shift
                title.setText(R.string.OpenShift);

                button_swap.setVisibility(View.GONE);
                button_replace.setVisibility(View.GONE);
                button_cancel.setVisibility(View.GONE);

                // Take and notify are set only while the end is still ahead: ending at 17:00 with
                // the clock at 16:00, an actionable shift shows take. Once ended, neither is
                // touched here and each keeps whatever visibility it already had.
                if (shift.getEnd().getTime() > new Date().getTime()) {
                    // User is not scheduled and the shift is actionable
                    if (shift.isActionable()) button_take.setVisibility(View.VISIBLE);
                    else button_take.setVisibility(View.GONE);

                    // Current user is admin/manager/supervisor for current location
                    if (shift.getLocation() != null && Base.user.hasAccess(shift.getLocation().getId(), new User.Role[] {User.Role.ADMIN, User.Role.MANAGER, User.Role.SUPERVISOR})) {
                        button_notify.setVisibility(View.VISIBLE);
                    }
                    else {
                        button_notify.setVisibility(View.GONE);
                    }
                }
            }
            else {
                // Set username
                TextView shift_user = (TextView) findViewById(R.id.shift_user);
                shift_user.setText(user.getFullName());

                // Hide take/notify buttons
                button_take.setVisibility(View.GONE);
                button_notify.setVisibility(View.GONE);

                // Is the shift assigned to the current user?
                if (Base.user.getId() == user.getId()) {

                    // Hide cancel button
                    button_cancel.setVisibility(View.GONE);

                    if (shift.getStart().getTime() < new Date().getTime()) {
                        // Shift has begun
                        button_swap.setVisibility(View.GONE);
                        button_replace.setVisibility(View.GONE);
                    }
                    else {
                        // Shift hasnt started yet

                        // Swap
                        button_swap.setVisibility(View.VISIBLE);

                        // Request Drop
                        button_replace.setVisibility(View.VISIBLE);
                        button_replace.setBackgroundResource(R.drawable.button_red);
                        button_replace.setText("REQUEST DROP");
                    }
                }
                else {
                    // Hide swap
                    button_swap.setVisibility(View.GONE);

                    // For someone else's shift, swap is never offered and nothing is offered once
                    // it has ended.
                    if (shift.getEnd().getTime() < new Date().getTime()) {
                        // Shift has ended

                        // Cancel
                        button_cancel.setVisibility(View.GONE);

                        // Find Replacement
                        button_replace.setVisibility(View.GONE);
                    }
                    else {
                        // Shift hasnt ended yet

                        boolean access = false;
                        // Access comes either from a supervisory role at the shift's location or,
                        // failing that, from the role-only overload of hasAccess with admin or
                        // manager.
                        if (shift.getLocation() != null && Base.user.hasAccess(shift.getLocation().getId(), new User.Role[] {User.Role.ADMIN, User.Role.MANAGER, User.Role.SUPERVISOR})) {
                            access = true;
                        }
                        else if (Base.user.hasAccess(new User.Role[] {User.Role.ADMIN, User.Role.MANAGER})) {
                            access = true;
                        }

                        if (access) {
                            // Show cancel button
                            button_cancel.setVisibility(View.VISIBLE);

                            // Invite Replacement
                            button_replace.setVisibility(View.VISIBLE);
                            // The same replace button is reused: yellow "FIND REPLACEMENT" for
                            // someone else's shift, red "REQUEST DROP" for the viewer's own.
                            button_replace.setBackgroundResource(R.drawable.button_yellow);
                            button_replace.setText("FIND REPLACEMENT");
                        }
                        else {
                            // No cancel
                            button_cancel.setVisibility(View.GONE);

                            // No find rep
                            button_replace.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Are we a draft shift? overwrite previous button settings
            if (!shift.isPublished()) {
                button_replace.setVisibility(View.GONE);
                button_swap.setVisibility(View.GONE);
                button_cancel.setVisibility(View.GONE);
                button_take.setVisibility(View.GONE);
                button_notify.setVisibility(View.GONE);
                button_publish.setVisibility(View.VISIBLE);
            }

            // Handlers are attached on every render; setOnClickListener replaces the earlier
            // listener rather than adding another.
            loadHandlers();
        }
    }

    /**
     * Each handler hands the shift to another screen or starts an async request, reading the shift
     * field at click time.
     */
    public void loadHandlers() {
        // Swap button
        final Button button_swap = (Button) findViewById(R.id.button_swap);
        button_swap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), ShiftSwap.class);
                myIntent.putExtra("shift", shift);
                v.getContext().startActivity(myIntent);
            }
        });

        // Drop/find replacement button
        Button button_replace = (Button) findViewById(R.id.button_replace);
        button_replace.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), ShiftDrop.class);
                myIntent.putExtra("shift", shift);
                // The "replacement" extra is set when the viewer is not the assigned user. The
                // button is made visible only when the shift has a user, so getUser is non-null
                // whenever it can be clicked.
                if (Base.user.getId() != shift.getUser().getId()) {
                    myIntent.putExtra("replacement", true);
                }
                v.getContext().startActivity(myIntent);
            }
        });

        // Cancel button
        Button button_cancel = (Button) findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), ShiftDelete.class);
                myIntent.putExtra("shift", shift);
                v.getContext().startActivity(myIntent);
            }
        });

        // Shift User
        LinearLayout row_user = (LinearLayout) findViewById(R.id.user_item);
        // Opens the assigned user's profile; the user is read from the shift when tapped.
        row_user.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), UserView.class);
                myIntent.putExtra("user", shift.getUser());
                v.getContext().startActivity(myIntent);
            }
        });

        // Take shift button
        Button button_take = (Button) findViewById(R.id.button_take);
        button_take.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(ShiftView.this);
                // Non-cancelable confirmation; on Yes the request uses the shift's instance id,
                // not its id, and finishes in tookShift or onException.
                builder.setMessage("Are you sure you want to take this shift? This cannot be undone.")
                        .setCancelable(false)
                        .setPositiveButton("Yes, Take Shift",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                progress.setMessage("Taking Open Shift...");
                                progress.show();

                                asyncWiw.takeShift(shift.getInstanceId());
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Publish button
        Button button_publish = (Button)findViewById(R.id.button_publish);
        button_publish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progress.setMessage("Publishing Shift...");
                progress.show();

                // Marks the shift published; the result arrives in updatedShift, which redraws and
                // rebroadcasts it.
                asyncWiw.updateShiftPublish(shift.getId(), true);
            }
        });

        // Invite/notify to take button
        Button button_notify = (Button)findViewById(R.id.button_notify);
        button_notify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent createShift = new Intent(ShiftView.this, ShiftNotify.class);
                createShift.putExtra("shift", shift);
                startActivity(createShift);
            }
        });

        // Edit shift
        ImageButton title_edit = (ImageButton) findViewById(R.id.title_edit);
        title_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The edit screen is given the current shift object to work on.
                Intent createShift = new Intent(ShiftView.this, ShiftCreate.class);
                createShift.putExtra("shift", shift);
                startActivity(createShift);
                // Slides the edit screen up while this one holds still.
                overridePendingTransition(R.anim.push_up_in, R.anim.hold);
            }
        });

        // Applied after every render: once the end time has been reached, replace and cancel are
        // hidden whatever the branches above chose, so a shift ending exactly now already hides
        // them.
        if (shift.getEnd().getTime() <= new Date().getTime()) {
            button_replace.setVisibility(View.GONE);
            button_cancel.setVisibility(View.GONE);
        }
    }
}
