/*
 * Runs the sign-in screen. A splash fragment is added first, and the user's choices then swap in
 * the environment, email-login, password-retrieval or signup fragments, each pushed on the back
 * stack. Email login goes through doLogin to the REST API, and Google login goes through
 * GooglePlusAuthenticator after a GET_ACCOUNTS permission check; both paths feed a LoginResponse
 * into processLoginResponse. A response with exactly one account stores the user, token and
 * account, opens the schedule screen and starts a full sync, finishing this activity once the sync
 * is done. Any other account count either shows the server's error or passes the response to
 * AccountsActivity.
 */
package com.valnotix.wiw.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.valnotix.core.api.CynoVioRestAPI;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Login;
import com.valnotix.core.model.LoginRequestBody;
import com.valnotix.core.model.LoginResponse;
import com.valnotix.core.model.PasswordRetrievalBody;
import com.valnotix.core.model.SuccessFailureResponse;
import com.valnotix.core.model.User;
import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.pref.APIEnvironment;
import com.valnotix.core.pref.BranchEnvironment;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.auth.GooglePlusAuthenticator;
import com.valnotix.wiw.auth.LoginResponseListener;
import com.valnotix.wiw.db.models.Account;
import com.valnotix.wiw.ui.BaseActivity;
import com.valnotix.wiw.ui.account.AccountsActivity;
import com.valnotix.wiw.ui.login.dialog.AccountSignupDialog;
import com.valnotix.wiw.ui.login.fragment.EnvironmentChoiceFragment;
import com.valnotix.wiw.ui.login.fragment.LoginFragment;
import com.valnotix.wiw.ui.login.fragment.PasswordRetrievalFragment;
import com.valnotix.wiw.ui.login.fragment.SignupFragment;
import com.valnotix.wiw.ui.login.fragment.SplashFragment;
import com.valnotix.wiw.util.SyncUtils;

import java.sql.SQLException;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginActivity extends BaseActivity
        implements LoginResponseListener,
        SplashFragment.GetStartedListener,
        AccountSignupDialog.OnNewAccountSignupSelectedListener,
        PasswordRetrievalFragment.OnPasswordForgotListener{

    private static final String LOGTAG = LoginActivity.class.getSimpleName();

    /**
     * Assigned only in showSplashFragment, and holds the fragment that sits at the base of the
     * container.
     */
    private SplashFragment mSplashFragment;
    /**
     * Progress dialog shared by the login and sync steps. onDestroy dismisses it and sets it to
     * null, and onStart recreates it, so several callbacks check it for null before using it.
     */
    private ProgressDialog mProgress;
    /**
     * Set by onSignUpClick; the two signup-selection callbacks dismiss it, so they depend on that
     * click having happened first.
     */
    private AlertDialog mSignupDialog;
    private PersonalInfo mOwner;
    /**
     * Created in onCreate with this activity as its LoginResponseListener; onActivityResult
     * forwards its sign-in results to it.
     */
    private GooglePlusAuthenticator mGoogleAuthenticator = null;

    @Override
    protected boolean isLoginRequired(){
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The dialog and authenticator are set up before any fragment is shown, because the
        // fragments' listener callbacks use them.
        mProgress = new ProgressDialog(this);
        mGoogleAuthenticator = new GooglePlusAuthenticator(this);
        mGoogleAuthenticator.setLoginResponseListener(this);

        showSplashFragment();
        hideActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recreates the dialog if it has been cleared, so the later show and setMessage calls have
        // one to work on.
        if (mProgress == null){
            mProgress = new ProgressDialog(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Replaces the current fragment and records the change on the back stack, so onKeyDown and the
     * home button can pop back to the splash.
     */
    @Override
    public void onEnvironmentChoiceClick() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        EnvironmentChoiceFragment envChoiceFrag= new EnvironmentChoiceFragment();
        ft.replace(this.getFragmentContainerID(), envChoiceFrag, EnvironmentChoiceFragment.class.getName());
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Uses add with no back-stack entry, which makes the splash the base of the stack; pressing
     * back there falls through to the default handling.
     */
    public void showSplashFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        mSplashFragment = new SplashFragment();
        ft.add(this.getFragmentContainerID(), mSplashFragment, SplashFragment.class.getName());
        ft.commit();
    }

    @Override
    public void onEmailLoginClick() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        LoginFragment loginFragment = new LoginFragment();
        ft.replace(this.getFragmentContainerID(), loginFragment, LoginFragment.class.getName());
        ft.addToBackStack(null);
        ft.commit();
    }

    public void showPasswordRetrievalFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        PasswordRetrievalFragment forgotFragment = new PasswordRetrievalFragment();
        ft.replace(this.getFragmentContainerID(), forgotFragment, PasswordRetrievalFragment.class.getName());
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * The flag reaches SignupFragment under IS_BUSINESS_ACCOUNT. putBoolean unboxes the Boolean,
     * so passing null would throw.
     */
    public void showSignupFragment(Boolean isBusinessAccount){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        SignupFragment signupFragment = new SignupFragment();

        Bundle b = new Bundle();
        b.putBoolean(SignupFragment.IS_BUSINESS_ACCOUNT, isBusinessAccount);
        signupFragment.setArguments(b);

        ft.replace(getFragmentContainerID(), signupFragment, SignupFragment.class.getName());
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Sends account_id only when it is positive, so 0 (for example) builds the two-argument body
     * meaning no chosen account. The progress dialog is shown before the asynchronous call, and
     * the callback below either processes the response or dismisses the dialog and reports the
     * failure.
     */
    public void doLogin(final String username, final String password, long account_id) {
        LoginRequestBody loginRequest = new LoginRequestBody(username, password);
        if (account_id > 0){
            loginRequest = new LoginRequestBody(username, password, account_id);
        }
        CynoVioRestAPI api = CynoVioRestAdapter.getApi();
        String statusMessage = getResources().getString(R.string.status_logging_in);
        mProgress.setMessage(statusMessage);
        mProgress.show();

        retrofit.Callback<LoginResponse> loginCallback = new retrofit.Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                // The username is stored as the last one used only after the server accepts the
                // login.
                CynoVioBaseApplication.getInstance().setLastUsername(username);
                processLoginResponse(loginResponse);
                hideKeyboard();
            }

            @Override
            public void failure(RetrofitError error) {
                hideKeyboard();
                if (mProgress != null) mProgress.dismiss();

                if (error == null) {
                    CrashlyticsLog.d(LOGTAG, "Encountered a null retrofit error response. This is probably unexpected.");
                    Snackbar.make(findViewById(android.R.id.content), R.string.error_login_failure_unknown, Snackbar.LENGTH_LONG).show();
                } else {
                    APIEnvironment env = CynoVioBaseApplication.getInstance().getCurrentEnvironment();

                    // The failure message is chosen from most to least specific. No HTTP response
                    // at all means connectivity. A 404 while a branch environment is selected
                    // names the missing branch. Next comes the error text carried by a parsed
                    // GsonBase body, and last the RetrofitError's own message.
                    if (error.getResponse() == null){
                        Snackbar.make(findViewById(android.R.id.content), R.string.error_connectivity, Snackbar.LENGTH_LONG).show();
                        Log.e(LOGTAG, "Unable to connect to server. This is likely a network connection issue");
                    } else if (error.getResponse().getStatus() == 404 &&
                            env instanceof BranchEnvironment){
                        BranchEnvironment branchEnv = (BranchEnvironment)env;
                        Snackbar.make(findViewById(android.R.id.content), "No such branch: " + branchEnv.getBranchName(),
                                        Snackbar.LENGTH_LONG).show();
                    } else if (error.getBody() instanceof GsonBase) {
                        GsonBase gsonError = (GsonBase) error.getBody();
                        Snackbar.make(findViewById(android.R.id.content), gsonError.getErrorMessage(), Snackbar.LENGTH_LONG).show();
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        };

        api.login(CynoVioBaseApplication.getInstance().getAppKey(), loginRequest, loginCallback);
    }

    /**
     * Does nothing once the activity is finishing. The login is kept only when it carries a token.
     * An account count of exactly 1 loads that account and leaves the dialog up for the sync that
     * follows. Any other count, 0 or 3 alike, dismisses the dialog, then shows the server message
     * if an error is flagged and non-null, or otherwise opens the account chooser.
     */
    public void processLoginResponse(LoginResponse aLoginResponse) {
        if (!isFinishing()) {
            Login login = aLoginResponse.getLogin();
            if (login != null && login.getToken() != null) {
                getApp().setLogin(login);
            }

            if (aLoginResponse.getNumAccounts() == 1) {

                User user = aLoginResponse.getUser();
                String token = aLoginResponse.getToken();
                // Rebuilds the account from the response account's JSON to get the local database
                // model that loadAccountForUser stores.
                Account account = new Account(aLoginResponse.getAccount().getJSONObject());

                loadAccountForUser(user, account, token);
            } else {
                mProgress.dismiss();

                if (aLoginResponse.didErrorOccur()
                        && aLoginResponse.getErrorMessage() != null) {
                    String message = aLoginResponse.getErrorMessage();
                    Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
                } else {
                    promptForAccountChoice(aLoginResponse);
                }

                CrashlyticsLog.e(LOGTAG, "Unable to find an account in successful response. Message was: "
                        + aLoginResponse.getErrorMessage());
            }
        }
    }

    /**
     * Sends the password-retrieval request from an AsyncTask. The outcome arrives in the Retrofit
     * callbacks, which post a success or failure Snackbar to the UI thread and hide the keyboard
     * in both cases.
     */
    public void doForgot(final String aEmail) {
        AsyncTask<Void, Void, Void> forgotTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                PasswordRetrievalBody body = new PasswordRetrievalBody(aEmail);
                CynoVioRestAPI api = CynoVioRestAdapter.getApi();
                api.retrievePassword(CynoVioBaseApplication.getInstance().getAppKey(), body, new retrofit.Callback<SuccessFailureResponse>() {
                    @Override
                    public void success(SuccessFailureResponse successFailureResponse, Response response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Snackbar.make(findViewById(android.R.id.content), R.string.forgotten_password_success, Snackbar.LENGTH_LONG).show();
                                hideKeyboard();
                            }
                        });
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Snackbar.make(findViewById(android.R.id.content), R.string.forgotten_password_failure, Snackbar.LENGTH_LONG).show();
                                hideKeyboard();
                            }
                        });
                    }
                });
                return null;
            }
        };
        forgotTask.execute();
    }

    private void hideActionBar(){
        getSupportActionBar().hide();
    }

    /**
     * While the back stack holds entries, the back key pops one, skips super and returns false, so
     * the activity stays open. With an empty stack the default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean callSuper = true;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            callSuper = false;
        }

        return (callSuper) ? super.onKeyDown(keyCode, event) : callSuper;
    }

    /**
     * Home pops one fragment when the back stack is non-empty and returns false. Otherwise, and
     * for every other item, super decides the result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean callSuper = false;
        switch (item.getItemId()) {

            case android.R.id.home:
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStackImmediate();
                } else {
                    callSuper = true;
                }
                break;

            default:
                callSuper = true;
        }

        return (callSuper) ? super.onOptionsItemSelected(item) : false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing before dropping the reference keeps the dialog from outliving its window.
        // Setting it to null lets the null checks elsewhere skip it.
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    /**
     * Goes through the permission dispatcher, which calls doGoogleLogin only once GET_ACCOUNTS is
     * held.
     */
    @Override
    public void onGoogleLoginClick() {
        LoginActivityPermissionsDispatcher.doGoogleLoginWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that a grant from the system dialog resumes the Google login.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Package-private so the dispatcher can call it. The sign-in result comes back through
     * onActivityResult and then this activity's LoginResponseListener callbacks.
     */
    void doGoogleLogin() {
        if (mProgress != null) {
            mProgress.setMessage(getString(R.string.sign_in_with_google));
            mProgress.show();
        }
        mGoogleAuthenticator.signIn();
    }

    /**
     * Called by the dispatcher when a rationale is due; the permission request still follows in
     * the same call.
     */
    void showRationaleForGetAccounts() {
        Toast.makeText(this, R.string.rationale_get_accounts, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onSignUpClick() {
        mSignupDialog = new AccountSignupDialog(LoginActivity.this);
        mSignupDialog.show();
    }

    @Override
    public void onForgotPassword(String aEmail) {
        doForgot(aEmail);
    }

    /**
     * Hands the whole response to AccountsActivity, plus the token as a separate extra. The
     * response must therefore be a type an Intent extra accepts.
     */
    private void promptForAccountChoice(LoginResponse aResponse) {
        Intent myIntent = new Intent(this, AccountsActivity.class);
        myIntent.putExtra("loginResponse", aResponse);
        myIntent.putExtra("token", aResponse.getToken());
        startActivity(myIntent);
        this.overridePendingTransition(R.anim.push_up_in, R.anim.hold);
    }

    /**
     * Acts only on a non-empty token; with an empty token nothing is stored and finishLogin never
     * runs.
     */
    private void loadAccountForUser(final User aUser, final Account aAccount, final String aToken) {
        if (aToken.length() > 0) {
            aUser.setToken(aToken);

            // A timezone id of 0 is read as unset, so the user takes the account's zone name and
            // zone instead.
            if (aUser.getTimezoneId() == 0) {
                aUser.setTimezoneName(aAccount.getTimeZoneName());
                aUser.setTimezone(aAccount.getTimeZone());
            }

            getApp().setUser(aUser);

            // A database failure is only logged; login goes on with the user already set on the
            // app.
            try {
                getDatabaseHelper().getAccountDao().createOrUpdate(aAccount);
            } catch (SQLException e) {
                CrashlyticsLog.e(LOGTAG, "Encountered a problem when attempting to synchronize local database with login response object", e);
            }

            // runOnUiThread runs finishLogin immediately when already on the UI thread, and
            // otherwise posts it there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishLogin();
                }
            });
        }
    }

    /**
     * Starts the schedule screen first, then relabels the still-open dialog and syncs everything.
     * When the sync finishes, the current user is refreshed and this activity is finished on the
     * UI thread with the push-down exit animation.
     */
    private void finishLogin(){
        if (!isFinishing()) {
            // The launcher alias of that name (ScheduleActivity itself is not built) opens LaunchActivity.
            Intent myIntent = new Intent().setClassName(this, "com.valnotix.wiw.ui.scheduler.ScheduleActivity");
            startActivity(myIntent);

            if (mProgress != null) {
                String syncMessage = getResources().getString(R.string.status_syncing_data);
                mProgress.setMessage(syncMessage);
            }

            SyncUtils.syncAll(getDatabaseHelper(), new SyncUtils.SyncCallback() {
                @Override
                public void onFinish() {
                    SyncUtils.updateCurrentUser(getDatabaseHelper(), LoginActivity.this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            overridePendingTransition(R.anim.hold, R.anim.push_down_out);
                        }
                    });
                }
            });
        }
    }

    /**
     * Employee signup opens SignupFragment with the business flag false; the business callback
     * below passes true.
     */
    @Override
    public void onEmployeeAccountSignupSelected() {
        mSignupDialog.dismiss();
        showSignupFragment(false);
    }

    @Override
    public void onBusinessAccountSignupSelected() {
        mSignupDialog.dismiss();
        showSignupFragment(true);
    }

    @Override
    public int getFragmentContainerID() {
        return R.id.activity_login_fragments;
    }

    /**
     * Only request codes the authenticator claims are forwarded. Other results are dropped and
     * super is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        if (mGoogleAuthenticator.canHandleActivityResult(requestCode)){
            mGoogleAuthenticator.onActivityResult(requestCode, responseCode, intent);
        }
    }

    /**
     * Dismisses the dialog only after processing, which includes the single-account path that
     * processLoginResponse leaves showing.
     */
    @Override
    public void onLoginResponse(LoginResponse aLoginResponse) {
        processLoginResponse(aLoginResponse);
        mProgress.dismiss();
    }

    /**
     * Shows the generic failure text, not aMessage itself, and only when a message is given; the
     * dialog is dismissed in both cases.
     */
    @Override
    public void onLoginFailed(String aMessage) {
        if (aMessage != null) {
            Snackbar.make(findViewById(android.R.id.content), R.string.error_login_failure_unknown, Snackbar.LENGTH_LONG).show();
        }

        mProgress.dismiss();
    }

    /**
     * The argument is a string resource id, resolved here before it replaces the dialog text.
     */
    @Override
    public void onLoginProgress(int aProgressMessageId) {
        if (mProgress != null) {
            String message = getResources().getString(aProgressMessageId);
            mProgress.setMessage(message);
        }
    }

    /**
     * Needs a focused view, because the window token passed to the input manager comes from it;
     * with no focus nothing happens.
     */
    private void hideKeyboard(){
        View view = getCurrentFocus();
        if (view != null){
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public class PersonalInfo {
        public String id = null;
        public String email = "";
        public String phone = "";
        public String name = "";

        public PersonalInfo(Activity ctx) {}
    }

}
