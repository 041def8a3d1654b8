/*
 * Holds the state shared by the request creation screens: the signed-in user, the user the request
 * is for, the start and end times, the request type and a progress dialog. onCreateView inflates
 * the subclass layout and resets that state to the current user and the current moment. Subclasses
 * then edit the times and call fillView, which rebuilds the type spinner. A user picker result
 * replaces the request user. createRequest sends the request to the REST API, closing the host
 * activity on success or showing an error and staying open on failure.
 */
package com.valnotix.wiw.ui.request.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Request;
import com.valnotix.core.model.User;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;

import org.joda.time.MutableDateTime;

import java.util.ArrayList;

import rx.android.app.AppObservable;

public abstract class CreateRequestBaseFragment extends Fragment {
    private static final String LOGTAG = CreateRequestBaseFragment.class.getSimpleName();


    /**
     * This is set in onCreateView, so getRootView returns null before that call.
     */
    private View mRootView;

    private User mCurrentUser;
    private User mRequestUser;
    private MutableDateTime mStartTime;
    private MutableDateTime mEndTime;
    private Request.RequestType mRequestType;
    private ProgressDialog mProgress;

    protected View getRootView() {
        return mRootView;
    }

    protected abstract int getRootViewLayoutId();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the subclasses' onOptionsItemSelected never receives the create menu
        // item.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getRootViewLayoutId(), container, false);

        mProgress = new ProgressDialog(getActivity());

        // The request user starts as the signed-in user and only onActivityResult changes it. Each
        // new view resets both times to the current moment and drops any previously picked user,
        // while mRequestType is kept.
        mCurrentUser = CynoVioBaseApplication.getInstance().getUser_2();
        mRequestUser = mCurrentUser;

        mStartTime = new MutableDateTime();
        mEndTime = new MutableDateTime();

        return mRootView;
    }

    protected User getCurrentUser() {
        return mCurrentUser;
    }

    public User getRequestUser() {
        return mRequestUser;
    }

    public MutableDateTime getStartTime() {
        return mStartTime;
    }

    public void setStartTime(MutableDateTime startTime) {
        this.mStartTime = startTime;
    }

    public MutableDateTime getEndTime() {
        return mEndTime;
    }

    public void setEndTime(MutableDateTime endTime) {
        this.mEndTime = endTime;
    }

    protected void fillView() {
        Request.RequestType[] options = Request.RequestType.values();
        // Set up spinners
        //  assign the list of options to the spinner
        Spinner requestTypeSpinner = (Spinner) getRootView().findViewById(R.id.spinner_request_type);
        // The adapter is built from values(), so a type's ordinal equals its spinner position.
        // That is how the stored type is reselected after each rebuild.
        ArrayAdapter<Request.RequestType> requestTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.row_spinner_item, options);
        requestTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        requestTypeSpinner.setAdapter(requestTypeAdapter);
        if (mRequestType != null) {
            requestTypeSpinner.setSelection(mRequestType.ordinal());
        }

        // listen on the spinner for request type changes
        setupRequestTypeListener(requestTypeSpinner);
    }

    private void setupRequestTypeListener(Spinner aRequestTypeSpinner) {
        // fillView recreates the adapter on every call, so this listener keeps mRequestType as the
        // lasting record of the chosen type.
        aRequestTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Request.RequestType type = (Request.RequestType) parent.getItemAtPosition(position);
                //  store the request type
                mRequestType = type;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results count, and request code 1 is the user picker started by the
        // subclasses. The list under "items" must hold at least one user, and only the first one
        // is taken.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case (1): {
                    ArrayList<User> mSelection = data.getParcelableArrayListExtra("items");
                    mRequestUser = mSelection.get(0);
                    fillView();
                    break;
                }
            }
        }
    }

    protected void createRequest(String message) {
        // The dialog cannot be cancelled, so the form stays blocked until the call succeeds or
        // fails.
        mProgress.setMessage(getResources().getString(R.string.progress_dialog_create_request));
        mProgress.setCancelable(false);
        mProgress.show();

        // Requests made by supervisors are stored as accepted right away, while everyone else's
        // start as pending.
        Request.RequestStatus status = mCurrentUser.canSupervise() ? Request.RequestStatus.ACCEPTED : Request.RequestStatus.PENDING;
        // toDateTime takes immutable snapshots of the mutable times, so later edits to the form do
        // not alter this request. The request names mRequestUser, which a supervisor may have set
        // to another user.
        Request request = new Request(
                mRequestUser.getId(),
                mRequestType,
                mStartTime.toDateTime(),
                mEndTime.toDateTime(),
                status,
                message
        );

        // The call is authenticated with the signed-in user's token and id, even when filing for
        // someone else. Binding the observable to this fragment ties delivery of the result to it.
        AppObservable.bindSupportFragment(this,
                CynoVioRestAdapter.getApi().createRequest(
                        mCurrentUser.getToken(),
                        mCurrentUser.getId(),
                        request)
        ).subscribe(result -> {handleSuccess();},
            throwable -> {handleError(throwable);}
        );
    }

    private void handleSuccess() {
        if (mProgress != null) {
            mProgress.dismiss();
        }

        // Finishing the host activity closes the form once the server has accepted the request.
        getActivity().finish();
    }

    /**
     * The activity stays open after the error is logged and shown, so the user can adjust the form
     * and submit again.
     */
    private void handleError(Throwable throwable) {
        CrashlyticsLog.e(LOGTAG, throwable.getMessage(), throwable);
        Snackbar.make(getRootView(), R.string.error_submitting_request, Snackbar.LENGTH_LONG).show();

        if (mProgress != null) {
            mProgress.dismiss();
        }
    }
}
