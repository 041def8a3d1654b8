/*
 * Assigns a shift to chosen users and notifies them. init shows a progress dialog and requests the
 * users available for the shift, and gotAvailableSwapUsers builds one checkbox row per user,
 * pre-checking rows from the shift's linked users. The submit button collects the checked rows'
 * User tags into an id array for notifyShift. On success notifiedShift broadcasts the updated
 * shift inside the app, logs the event and closes; every failure shows one error toast and keeps
 * the screen open.
 */
package com.valnotix.wiw;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wiw.AsyncWiw;
import wiw.WiwAdapter;
import wiw.WiwException;
import wiw.WiwListener;
import wiw.WiwMethod;
import wiw.objects.Shift;
import wiw.objects.User;

public class ShiftNotify extends WiwActivity {
    private AsyncWiw request;
    private Shift shift;
    private ProgressDialog progress;
    private LayoutInflater inflater;
    private LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shift_notify);

        inflater = LayoutInflater.from(this);
        list = (LinearLayout) findViewById(R.id.user_list);

        // Requires the "shift" extra; its id and start time drive the user lookup, and its
        // instance id the notify call.
        shift = (Shift) this.getIntent().getExtras().getSerializable("shift");

        request = Base.getAsyncWiw(listener);
        progress = new ProgressDialog(this);

        init();
    }

    /* Methods */
    public void init() {
        ((TextView) findViewById(R.id.title)).setText("Assign & Notify Users");

        progress.setMessage("Loading available users...");
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        progress.show();
        // The result comes back through the listener, so rows exist only once
        // gotAvailableSwapUsers has run.
        request.getAvailableSwapUsers(shift.getId(), shift.getStart());

        loadHandlers();
    }

    public void loadHandlers() {
        Button button_replace = (Button) findViewById(R.id.button_replace);
        button_replace.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<User> users = new ArrayList<User>();

                final int count = list.getChildCount();

                for (int i = 0; i < count; i++) {
                    final View item = list.getChildAt(i);
                    final CheckBox box = (CheckBox) item.findViewById(R.id.checkbox);
                    if (box.isChecked())
                        users.add((User) item.getTag());
                }

                if (users.size() > 0) {
                    progress.setMessage("Notifying Users");
                    progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                    progress.show();

                    // Copies ids in row order: three checked users with ids 4, 9 and 12 give {4,
                    // 9, 12}; the array length equals the number selected, so no slot stays 0.
                    long[] user_ids = new long[users.size()];
                    int icnt = 0;
                    for (User usr : users) {
                        user_ids[icnt] = usr.getId();
                        icnt++;
                    }

                    EditText message = (EditText) findViewById(R.id.message);
                    // The message is sent as typed and may be empty.
                    request.notifyShift(shift.getInstanceId(), user_ids, message.getText().toString());
                } else
                    Toast.makeText(ShiftNotify.this, "Please select at least one user.", Toast.LENGTH_LONG).show();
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
        public void notifiedShift(final Shift shft) {
            progress.dismiss();

            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(ShiftNotify.this, "The shift notification has been sent successfully.",
                            Toast.LENGTH_LONG).show();
                }
            });

            // setPackage limits the ordered broadcast to receivers in this app; the extra carries
            // the shift as returned by the server, so receivers can refresh their copy.
            Intent i = new Intent("com.valnotix.wiw.UPDATE_SHIFT");
            i.setPackage(getPackageName());
            i.putExtra("shift", shft);

            // Passes its own final receiver, which runs after all others, with no scheduler,
            // initial code 0 and no initial data or extras.
            sendOrderedBroadcast(i, null, new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    getResultCode();
                }
            }, null, 0, null, null);

            Map<String, String> log = new HashMap<String, String>();
            log.put("shift_id", String.valueOf(shft.getId()));
            FlurryAgent.logEvent("Shift - Notified", log);

            finish();
        }

        public void gotAvailableSwapUsers(List<User> users) {
            progress.dismiss();

            if (users.size() > 0) {
                for (final User user : users) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.list_item_drop, null);

                            TextView text = (TextView) item.findViewById(R.id.label);
                            text.setText(user.getFullName());

                            // Pre-check users already linked to the shift, or everyone if none are linked
                            final CheckBox checkbox = (CheckBox) item.findViewById(R.id.checkbox);
                            // Arrays.binarySearch returns a non-negative index only when the id is
                            // found, so "> -1" means found, and it expects the linked ids in
                            // ascending order; e.g. linked {3, 7} checks user 7 and leaves user 5
                            // unchecked.
                            checkbox.setChecked((shift.getLinkedUsers() == null || shift.getLinkedUsers().length <= 0 || Arrays
                                    .binarySearch(shift.getLinkedUsers(), user.getId()) > -1));

                            item.setTag(user);

                            list.addView(item);
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(ShiftNotify.this, "Sorry, there are no users available.", Toast.LENGTH_LONG)
                                .show();
                    }
                });
                // No users means nothing to notify, so the screen closes right after the toast is
                // posted.
                finish();
            }
        }

        // Every failing method, the listing included, gets the same fallback text, and the screen
        // stays open, with an empty list if loading failed.
        public void onException(WiwException e, WiwMethod method) {
            progress.dismiss();
            e.printStackTrace();

            final String message = e.getServerMessage();

            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(ShiftNotify.this, (message.length() > 0 ? message
                            : "There was an error notifying the users."), Toast.LENGTH_LONG).show();
                }
            });
        }
    };
}
