package com.valnotix.wiw.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.LoginResponse;
import com.valnotix.core.model.User;
import com.valnotix.wiw.R;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.launch.LaunchActivity;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.account.fragment.AccountCreateFragment;
import com.valnotix.wiw.ui.account.fragment.AccountFindFragment;
import com.valnotix.wiw.ui.account.fragment.AccountListFragment;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the account choice after login (extras "loginResponse" and "token") and the workplace
 * creation after registration (see newIntent). Its fragments call back into it to switch screens
 * and to log in with the chosen user and account. The base is a ConfigurationRetainer, which
 * CreateWorkplaceFragment needs of its host.
 */
public class AccountsActivity extends BaseAppCompatActivity {

    public enum StartingFragment { ACCOUNT_LIST, CREATE_WORKPLACE }

    private static final String EXTRA_STARTING_FRAGMENT = "com.valnotix.wiw.ui.account.startingFragment";
    private static final String EXTRA_FROM_REGISTRATION = "com.valnotix.wiw.ui.account.fromRegistration";

    @Inject AppPreferences prefs;
    @Inject LoginTokenRepository loginTokenRepository;
    @Inject AuthenticationController authenticationController;
    @Inject AuthenticationDataStorage authenticationDataStorage;

    public static Intent newIntent(Context context, StartingFragment startingFragment, boolean fromRegistration) {
        Intent intent = new Intent(context, AccountsActivity.class);
        intent.putExtra(EXTRA_STARTING_FRAGMENT, startingFragment.name());
        intent.putExtra(EXTRA_FROM_REGISTRATION, fromRegistration);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getApplicationComponent().inject(this);
        setContentView(R.layout.activity_accounts);
        setTitle(R.string.title_activity_select_account);
        if (savedInstanceState != null) return;

        String starting = getIntent().getStringExtra(EXTRA_STARTING_FRAGMENT);
        Fragment fragment;
        if (StartingFragment.CREATE_WORKPLACE.name().equals(starting)) {
            fragment = new CreateWorkplaceFragment.FragmentBuilder().fromActivityArgs(getIntent().getExtras()).build();
        } else {
            fragment = new AccountListFragment();
            fragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_accounts_fragments, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    public void showCreateFragment() {
        showFragment(new AccountCreateFragment());
    }

    public void showFindFragment() {
        showFragment(new AccountFindFragment());
    }

    private void showFragment(Fragment fragment) {
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_accounts_fragments, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    /** Goes back to the account list and has it load the accounts again. */
    public void updateListFragment() {
        getSupportFragmentManager().popBackStackImmediate();
        Fragment list = getSupportFragmentManager().findFragmentByTag(AccountListFragment.class.getSimpleName());
        if (list instanceof AccountListFragment) {
            ((AccountListFragment) list).queryAccounts();
        }
    }

    public ProgressDialog showProgress(String message) {
        return ProgressDialog.show(this, null, message, true, false);
    }

    /**
     * Signs in with the chosen user of the chosen account: the user takes the login token (and the
     * account's time zone when it has none), then the launch screen routes on as after any login.
     */
    public void loginUser(User user, Account account) {
        String token = getIntent().getStringExtra("token");
        if (token != null && token.length() > 0) {
            user.setToken(token);
        }
        if (user.getTimezoneId() == 0 && account != null) {
            user.setTimezoneName(account.getTimezoneName());
            user.setTimezone(account.getTimezone());
        }
        CynoVioBaseApplication.getInstance().setUser(user);

        Intent intent = new Intent(this, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public boolean cameFromRegistration() {
        return getIntent().getBooleanExtra(EXTRA_FROM_REGISTRATION, false);
    }

    public boolean hasAnyWorkplaces() {
        LoginResponse response = getIntent().getParcelableExtra("loginResponse");
        return response != null && response.getNumAccounts() > 0;
    }

    /** Ids of the accounts where the user's membership still waits for approval. */
    public long[] getPendingAccountIds() {
        LoginResponse response = getIntent().getParcelableExtra("loginResponse");
        List<Long> ids = new ArrayList<>();
        if (response != null) {
            for (User user : response.getAllUsers()) {
                if (user.isPending()) ids.add(user.getAccountId());
            }
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        return result;
    }

    /** Place ids of workplaces already requested; the login response names none. */
    public String[] getPendingPlaceIds() {
        return new String[0];
    }
}
