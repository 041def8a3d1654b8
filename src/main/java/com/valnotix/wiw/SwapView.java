package com.valnotix.wiw;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import wiw.objects.SwapStatus;
import wiw.objects.User;

/**
 * Screen for one swap or drop request: a header row for the requested shift, a list of offered
 * shifts or candidate users, and the actions the current user's role and the request status allow.
 */
public class SwapView extends Activity {

    private Swap swap;
    private long swap_id;
    private LinearLayout list;
    private LayoutInflater inflater;
    /**
     * True for admins and managers; decides who may approve a pending request and tick rows while
     * it is pending.
     */
    private Boolean canManage = false;

    private ProgressDialog progress;
    private AsyncWiw asyncWiw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.swap_view);

        asyncWiw = Base.getAsyncWiw(listener);

        inflater = LayoutInflater.from(this);
        list = (LinearLayout) findViewById(R.id.shift_list);

        Bundle extras = getIntent().getExtras();
        // The caller passes either the full Swap or only its id; with only the id, the screen
        // stays hidden until the server reply arrives.
        swap = (Swap) extras.getSerializable("swap");
        swap_id = extras.getLong("swap_id",0);

        progress = new ProgressDialog(this);

        canManage = (Base.user.getRole() == User.Role.ADMIN || Base.user.getRole() == User.Role.MANAGER);
        init();
        loadHandlers();

        /* Flurry Event */
        Map<String, String> log = new HashMap<String, String>();
        if (swap != null) log.put("swap_id", String.valueOf(swap.getId()));
        // This comes after the object's id, so when both extras are present the explicit swap_id
        // is the one logged.
        if (swap_id > 0) log.put("swap_id", String.valueOf(swap_id));
        FlurryAgent.logEvent("Swap - View", log);
    }

    public void init() {
        init(true);
    }

    /**
     * With no Swap yet, this only hides the container and starts a fetch by id; gotShowSwap then
     * calls init(false) to build the views. When first is true, the header is drawn from the
     * passed object and the full request is still fetched, because the shift or user list is only
     * filled from that reply.
     */
    public void init(boolean first) {
        final TextView title = (TextView) findViewById(R.id.title);

        title.setText("Swap / Drop Request");

        final LinearLayout container = (LinearLayout) findViewById(R.id.container);

        if (swap == null) {
            container.setVisibility(View.GONE);

            // Load The Swap
            if (swap_id > 0) {
                progress.setMessage("Loading request...");
                progress.show();
                asyncWiw.showSwap(swap_id);
            }

            // Without a Swap and without a positive id nothing is fetched, so the container stays
            // hidden.
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }

        // A request that loaded without its shift cannot be drawn, so the screen closes instead.
        if (swap.getShift() == null) {
            Toast.makeText(getApplicationContext(), "There was an error loading that swap. Perhaps it doesn't exist anymore?", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        DateFormat df = new SimpleDateFormat("E, M.d.yyyy");
        DateFormat tf = new SimpleDateFormat("h:mma");
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.list_item_swap, null);

        View color = item.findViewById(R.id.color);
        TextView text = (TextView) item.findViewById(R.id.label);
        TextView subtext = (TextView) item.findViewById(R.id.sublabel);
        CheckBox checkbox = (CheckBox) item.findViewById(R.id.checkbox);

        checkbox.setVisibility(View.GONE);

        color.setBackgroundColor(swap.getShift().getColor());

        String date = df.format(swap.getShift().getStart());

        String time = tf.format(swap.getShift().getStart()).toLowerCase() + '-' + tf.format(swap.getShift().getEnd()).toLowerCase();

        text.setText(Html.fromHtml(date + " | <b>" + time + "</b>"));

        // Shows the first name and last initial; an empty last name shows the first name alone.
        String name = swap.getUser().getFirstName() + " " +
                (swap.getUser().getLastName().length() > 0 ? swap.getUser().getLastName().substring(0,1)+ "." : "");

        String position = (swap.getShift().getPosition()!=null) ? (" | "+swap.getShift().getPosition().getName()) : "";
        String location = (swap.getShift().getLocation()!=null) ? (" | "+swap.getShift().getLocation().getName()) : "";

        subtext.setText(Html.fromHtml("<b>"+name+"</b>" + position + location));

        item.setTag(swap.getShift());

        LinearLayout top_list = (LinearLayout) findViewById(R.id.shift_top);
        top_list.addView(item);

        // The message box stays hidden unless the request carries text.
        if (swap.getMessage().length() > 0) {
            LinearLayout include_message = (LinearLayout) findViewById(R.id.include_message);

            include_message.setVisibility(View.VISIBLE);

            TextView message = (TextView) findViewById(R.id.message);
            message.setText(swap.getMessage());
        }

        // Hide Buttons
        Button button_accept = (Button) findViewById(R.id.button_accept);
        Button button_cancel = (Button) findViewById(R.id.button_cancel);
        Button button_decline = (Button) findViewById(R.id.button_decline);
        TextView status = (TextView) findViewById(R.id.status);
        TextView item_label = (TextView) findViewById(R.id.label);
        TextView list_head_text = (TextView) findViewById(R.id.swap_list_text);

        // Drop requests list candidate users rather than offered shifts, so the heading changes.
        if (swap.getType() != Swap.Type.SWAP) {
            list_head_text.setText("Potential Takers");
        }

        if (swap.getStatus() == Swap.Status.COMPLETED) {
            item_label.setText("Shift Taken");
        }

        // PENDING waits for management, so only managers get an approve button. APPROVED waits for
        // a taker, who can take or decline it.
        if (swap.getStatus() == Swap.Status.PENDING) {
            if (canManage) {
                button_accept.setText("APPROVE REQUEST");
            } else {
                button_accept.setVisibility(View.GONE);
            }

            button_decline.setVisibility(View.GONE);
        } else if (swap.getStatus() == Swap.Status.APPROVED) {
            button_decline.setVisibility(View.VISIBLE);
            // This is not final; the owner or manager check below sets cancel visibility again for
            // APPROVED and PENDING.
            button_cancel.setVisibility(View.GONE);
            button_accept.setText("TAKE SHIFT");

            if (swap.getType() == Swap.Type.SWAP) {
                button_decline.setText("DECLINE SHIFT SWAP");
            } else {
                button_decline.setText("DECLINE SHIFT");
            }
        } else {
            button_accept.setVisibility(View.GONE);
            button_cancel.setVisibility(View.GONE);
            button_decline.setVisibility(View.GONE);
        }

        // PENDING is shown as "PENDING MGMT" and APPROVED as plain "PENDING", because an approved
        // request still waits on a taker.
        switch (swap.getStatus()) {
            case PENDING:
                status.setText("PENDING MGMT");
                break;
            case APPROVED:
                status.setText("PENDING");
                break;
            case CANCELED:
                status.setText("CANCELED");
                break;
            case DECLINED:
                status.setText("DECLINED");
                break;
            case COMPLETED:
                status.setText("COMPLETED");
                break;
            case EXPIRED:
                status.setText("EXPIRED");
                break;
        }

        // This runs after the status branches, so it alone decides whether cancel is shown. Only
        // the requester or a manager may cancel, and only while the request is open.
        if (swap.getUser().equals(Base.user) || Base.user.hasAccess(new User.Role[]{User.Role.MANAGER})) {
            if (swap.getStatus() == Swap.Status.APPROVED || swap.getStatus() == Swap.Status.PENDING) {
                button_cancel.setVisibility(View.VISIBLE);
            } else {
                button_cancel.setVisibility(View.GONE);
            }

        } else {
            button_cancel.setVisibility(View.GONE);
        }
        if (first) {
            progress.setMessage("Loading request...");
            // Backing out of the first load closes the screen rather than leaving an empty
            // request.
            progress.setOnCancelListener(new DialogInterface.OnCancelListener(){
                @Override
                public void onCancel(DialogInterface dialog) {
                    progress.dismiss();
                    finish();
                }

            });
            progress.show();
            asyncWiw.showSwap(swap.getId());
        }
    }

    public void loadHandlers() {

        final Button button_accept = (Button) findViewById(R.id.button_accept);
        button_accept.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The accept button does three jobs. It approves checked rows while pending, picks
                // one offered shift for a swap, or takes a dropped shift.
                if (swap.getStatus() == Swap.Status.PENDING) {

                    int count = list.getChildCount();

                    List<Object> accepts = new ArrayList<Object>();
                    View item;
                    CheckBox box;

                    for (int i=0; i < count; i++) {
                        item = list.getChildAt(i);
                        box = (CheckBox) item.findViewById(R.id.checkbox);

                        if (box.isChecked()) {
                            // Drop lists tag rows with User and swap lists tag them with Shift, so
                            // approvals send user ids or shift instance ids.
                            if (item.getTag() instanceof User) {
                                accepts.add(((User)item.getTag()).getId());
                            } else {
                                accepts.add(((Shift)item.getTag()).getInstanceId());
                            }
                        }
                    }

                    if (accepts.size() > 0) {
                        progress.setMessage("Accepting Request...");
                        progress.show();

                        asyncWiw.approveSwap(swap.getId(), accepts);
                    } else {
                        Toast.makeText(SwapView.this, "Please select at least one item to approve.", Toast.LENGTH_LONG).show();
                    }
                } else if (swap.getType() == Swap.Type.SWAP) {

                    int count = list.getChildCount();
                    View item;
                    CheckBox box;
                    Object val = null;

                    // Only the first checked row counts; listClick keeps at most one checked in
                    // this state.
                    for (int i=0; i < count; i++) {
                        item = list.getChildAt(i);
                        box = (CheckBox) item.findViewById(R.id.checkbox);

                        if (box.isChecked()) {
                            val = item.getTag();
                            break;
                        }
                    }

                    if (val instanceof Shift) {
                        progress.setMessage("Swapping Shifts...");
                        progress.show();

                        asyncWiw.acceptSwap(swap.getId(), ((Shift)val).getInstanceId());
                    } else {
                        Toast.makeText(SwapView.this, "Please select a shift you're willing to trade.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    progress.setMessage("Taking Shift...");
                    progress.show();

                    // Taking a drop passes 1L through the same call that decline uses with 0L.
                    asyncWiw.acceptSwap(swap.getId(), 1L);
                }

            }
        });

        final Button button_decline = (Button) findViewById(R.id.button_decline);
        button_decline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progress.setMessage("Declining Request...");
                progress.show();

                asyncWiw.acceptSwap(swap.getId(), 0L);
            }
        });

        final Button button_cancel = (Button) findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progress.setMessage("Canceling Request...");
                progress.show();

                asyncWiw.cancelSwap(swap.getId());
            }
        });

    }

    /**
     * Makes the row checkboxes act as a single choice by clearing every box except the one tapped.
     * It is only attached in the approved swap case, so manager approval stays multi-select.
     */
    public View.OnClickListener listClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int count = list.getChildCount();
            View item;
            CheckBox box;

            for (int i=0; i < count; i++) {
                item = list.getChildAt(i);
                box = (CheckBox) item.findViewById(R.id.checkbox);

                if (v == box) {
                    box.setChecked(true);
                } else {
                    box.setChecked(false);
                }
            }
        }

    };

    /**
     * Replies may come from another thread, so every view change below is posted with
     * runOnUiThread.
     */
    public WiwListener listener = new WiwAdapter() {

        @Override
        public void gotShowSwap(final Swap swapResult) {
            progress.dismiss();

            // This must be read before swap is replaced. Only a screen opened by id draws its
            // header here, so the init(true) path does not add a second header row.
            boolean runInit;
            if (swap == null) {
                runInit = true;
            } else {
                runInit = false;
            }
            swap = swapResult;
            // Posted before the row runnables, so the header and container are set up before any
            // rows are appended.
            if (runInit) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        init(false);
                    }
                });
            }

            DateFormat df = new SimpleDateFormat("E, M.d.yyyy");
            DateFormat tf = new SimpleDateFormat("h:mma");

            // Collects the users whose own entry is still PENDING, meaning those who can still
            // accept or decline.
            final List<User> userList = new ArrayList<User>();

            if (swapResult.getShiftList() != null) {
                final List<Shift> shifts = swapResult.getShiftList();

                for (int i=0; i < shifts.size(); i++) {
                    final Shift shift = shifts.get(i);
                    // getStatuses() runs parallel to the shift list, one status per shift at the
                    // same index. The user branch below relies on the same rule.
                    final SwapStatus shift_status = (SwapStatus) swapResult.getStatuses().get(i);

                    if (shift_status.getStatus() == SwapStatus.Status.PENDING) {
                        userList.add(shift.getUser());
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout item = (LinearLayout) inflater.inflate(R.layout.list_item_swap, null);

                            View color = item.findViewById(R.id.color);
                            TextView text = (TextView) item.findViewById(R.id.label);
                            TextView subtext = (TextView) item.findViewById(R.id.sublabel);
                            CheckBox checkbox = (CheckBox) item.findViewById(R.id.checkbox);

                            // Checkboxes show for a manager on a pending request, or for the
                            // current user's own pending offer once the request is approved.
                            if (swap.getStatus() == Swap.Status.PENDING && !canManage) {
                                checkbox.setVisibility(View.GONE);
                            } else if (swap.getStatus() == Swap.Status.APPROVED) {
                                if (shift.getUser().equals(Base.user) && shift_status.getStatus() == SwapStatus.Status.PENDING) {
                                    checkbox.setChecked(false);
                                    checkbox.setOnClickListener(listClick);
                                } else {
                                    checkbox.setVisibility(View.GONE);
                                }
                            } else {
                                checkbox.setVisibility(View.GONE);
                            }

                            color.setBackgroundColor(shift.getColor());

                            String date = df.format(shift.getStart());

                            String time = tf.format(shift.getStart()).toLowerCase() + '-' + tf.format(shift.getEnd()).toLowerCase();

                            text.setText(Html.fromHtml(date + " | <b>" + time + "</b>"));

                            String name = shift.getUser().getFirstName() + " " +
                                    (shift.getUser().getLastName().length() > 0 ? shift.getUser().getLastName().substring(0,1)+ "." : "");

                            String position = (shift.getPosition()!=null) ? (" | "+shift.getPosition().getName()) : "";
                            String location = (shift.getLocation()!=null) ? (" | "+shift.getLocation().getName()) : "";

                            subtext.setText(Html.fromHtml("<b>"+name+"</b>" + position + location));

                            // Approved rows get a green background and declined rows are greyed
                            // out. Other statuses keep the default look.
                            switch (shift_status.getStatus()) {
                                case APPROVED:
                                    item.setBackgroundResource(R.drawable.list_item_background_green);
                                    break;
                                case DECLINED:
                                    text.setTextColor(Color.GRAY);
                                    subtext.setTextColor(Color.GRAY);
                                    break;
                            }

                            item.setTag(shift);

                            list.addView(item);
                        }
                    });
                }
            } else if (swapResult.getUserList() != null) {
                final List<User> users = swapResult.getUserList();

                for (int i=0; i < users.size(); i++) {
                    final User user = users.get(i);
                    final SwapStatus shift_status = (SwapStatus) swapResult.getStatuses().get(i);

                    if (shift_status.getStatus() == SwapStatus.Status.PENDING) {
                        userList.add(user);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.list_item_drop, null);

                            TextView text = (TextView) item.findViewById(R.id.label);
                            text.setText(user.getFullName());

                            // INVISIBLE rather than GONE keeps the row layout the same whether or
                            // not the box shows.
                            if (!canManage || swap.getStatus() != Swap.Status.PENDING) {
                                CheckBox checkbox = (CheckBox) item.findViewById(R.id.checkbox);
                                checkbox.setVisibility(View.INVISIBLE);
                            }

                            switch (shift_status.getStatus()) {
                                case APPROVED:
                                    item.setBackgroundResource(R.drawable.list_item_background_green);
                                    break;
                                case DECLINED:
                                    text.setTextColor(0xFF999999);
                                    break;
                            }

                            item.setTag(user);

                            list.addView(item);
                        }
                    });

                }

            } else {
                // A reply with neither a shift list nor a user list cannot be shown, so the screen
                // closes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SwapView.this, "Sorry, there was an error with that request.", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }

            // Once approved, only users still pending on this request may take or decline it;
            // everyone else loses both buttons.
            if (swap.getStatus() == Swap.Status.APPROVED && !userList.contains(Base.user)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Button button_accept = (Button) findViewById(R.id.button_accept);
                        button_accept.setVisibility(View.GONE);
                        Button button_decline = (Button) findViewById(R.id.button_decline);
                        button_decline.setVisibility(View.GONE);
                    }
                });
            }
        }

        @Override
        public void onException(final WiwException e, final WiwMethod method) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Errors from accept and cancel get fixed texts. Any other call shows the
                    // server's message.
                    if (method == WiwMethod.ACCEPT_REQUEST) {
                        Toast.makeText(SwapView.this, "There was an error accepting the request.", Toast.LENGTH_LONG).show();
                    } else if (method == WiwMethod.CANCEL_REQUEST) {
                        Toast.makeText(SwapView.this, "There was an error declining the request.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SwapView.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        @Override
        public void acceptedSwap(final Swap swapResult) {
            // Each success closes the screen after a toast, so no stale state is left showing.
            progress.dismiss();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SwapView.this, "You have completed the swap. Any changes will be reflected in the schedule.", Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }

        @Override
        public void approvedSwap(final Swap swapResult) {
            progress.dismiss();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SwapView.this, "You have approved the swap. The swap is now available to be completed.", Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }

        @Override
        public void canceledSwap(final Swap swapResult) {
            progress.dismiss();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SwapView.this, "You have successfully canceled the swap.", Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }

    };

}
