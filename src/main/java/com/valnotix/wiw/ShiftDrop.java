/*
 * Lets the user pick coworkers who can take over a shift, then either offers it to them as a drop
 * or, in replacement mode, sends them a shift alert. onCreate reads the shift and the
 * "replacement" flag, and init shows a progress dialog while requesting the users available for
 * the shift's id and start time. gotAvailableSwapUsers fills the list with one checkbox row per
 * user, tagging each row with its User; the submit button later reads those tags back from the
 * checked rows. Success arrives in createdSwap, which logs and closes; failures arrive in
 * onException, where the failed method decides whether the screen closes.
 */
package com.valnotix.wiw;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import wiw.objects.Shift;
import wiw.objects.Swap;
import wiw.objects.User;

public class ShiftDrop extends WiwActivity {

    private AsyncWiw request;
    private Shift shift;
    private ProgressDialog progress;
    private LayoutInflater inflater;
    private LinearLayout list;
    /**
     * Read from the "replacement" extra, defaulting to false when absent; it picks the title, the
     * request sent and the success toast.
     */
    private boolean isReplacement = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shift_drop);

        inflater = LayoutInflater.from(this);
        list = (LinearLayout) findViewById(R.id.user_list);

        Bundle extras = this.getIntent().getExtras();
        shift = (Shift) extras.getSerializable("shift");
        isReplacement = extras.getBoolean("replacement", false);

        request = Base.getAsyncWiw(listener);
        progress = new ProgressDialog(this);

        init();
    }

    /* Methods */
    public void init() {
        TextView title = (TextView) findViewById(R.id.title);

        if (isReplacement) {
            title.setText("Select Replacement Users");
        } else {
            title.setText("Select Users for Drop");
        }

        progress.setMessage("Loading available users...");
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        progress.show();
        // Answered through the listener by gotAvailableSwapUsers or onException; rows appear only
        // after that callback runs.
        request.getAvailableSwapUsers(shift.getId(), shift.getStart());

        loadHandlers();
    }

    public void loadHandlers() {
        Button button_replace = (Button) findViewById(R.id.button_replace);
        button_replace.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<User> users = new ArrayList<User>();

                // Walks every inflated row; each row's tag holds the User it was built from in
                // gotAvailableSwapUsers, so a checked row maps straight back to its user.
                final int count = list.getChildCount();

                for (int i = 0; i < count; i++) {
                    final View item = list.getChildAt(i);
                    final CheckBox box = (CheckBox) item.findViewById(R.id.checkbox);
                    if (box.isChecked())
                        users.add((User) item.getTag());
                }

                // With nothing checked, no request is sent and only a toast shows; the dialog is
                // reconfigured here because init's loading message and listener are still set on
                // it.
                if (users.size() > 0) {
                    progress.setMessage("Creating Drop Request");
                    progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                    progress.show();

                    EditText message = (EditText) findViewById(R.id.message);
                    // Both calls pass the shift's instance id rather than its id, together with
                    // the selected users and the message text, which may be empty.
                    if (isReplacement)
                        request.createShiftAlert(shift.getInstanceId(), users, message.getText().toString());
                    else
                        request.createDrop(shift.getInstanceId(), users, message.getText().toString());
                } else
                    Toast.makeText(ShiftDrop.this, "Please select at least one user.", Toast.LENGTH_LONG).show();
            }
        });

        Button button_back = (Button) findViewById(R.id.button_back);
        button_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /* WiwListener */
    public WiwListener listener = new WiwAdapter() {
        // The only success callback handled here; the toast text follows isReplacement, but the
        // analytics event is logged with type "drop" in both modes.
        public void createdSwap(Swap swap) {
            progress.dismiss();

            runOnUiThread(new Runnable() {
                public void run() {
                    if (isReplacement) {
                        Toast.makeText(ShiftDrop.this,
                                "The shift alert has been created and notifications sent.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ShiftDrop.this, "The drop has been created and notifications sent.",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });

            Map<String, String> log = new HashMap<String, String>();
            log.put("swap_id", String.valueOf(swap.getId()));
            log.put("type", "drop");
            FlurryAgent.logEvent("Swap - Created", log);

            finish();
        }

        public void gotAvailableSwapUsers(List<User> users) {
            progress.dismiss();

            // Each user gets its own posted Runnable, so rows are added on the main thread in the
            // order the list arrives; user is final, so each Runnable keeps its own.
            if (users.size() > 0) {
                for (final User user : users) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.list_item_drop, null);

                            TextView text = (TextView) item.findViewById(R.id.label);
                            text.setText(user.getFullName());

                            item.setTag(user);

                            list.addView(item);
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(ShiftDrop.this, "Sorry, there are no users available.", Toast.LENGTH_LONG)
                                .show();
                    }
                });
                // finish() is called right after posting the toast, so the toast still shows while
                // the screen closes.
                finish();
            }
        }

        public void onException(WiwException e, final WiwMethod method) {
            progress.dismiss();
            e.printStackTrace();

            // A non-empty server message is shown as is; an empty one falls back to a fixed text
            // chosen by the failed method.
            final String message = e.getServerMessage();

            runOnUiThread(new Runnable() {
                public void run() {
                    // A failed create leaves the screen open so the selection can be resubmitted;
                    // a failed listing closes it because there is nothing to choose from. Any
                    // other method only logs the stack trace.
                    if (method == WiwMethod.CREATE_SWAP) {
                        Toast.makeText(ShiftDrop.this,
                                (message.length() > 0 ? message : "There was an error creating the request."),
                                Toast.LENGTH_LONG).show();
                    }
                    if (method == WiwMethod.AVAILABLE_SWAPS) {
                        Toast.makeText(ShiftDrop.this,
                                (message.length() > 0 ? message : "There was an error listing the users."),
                                Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            });
        }
    };
}
