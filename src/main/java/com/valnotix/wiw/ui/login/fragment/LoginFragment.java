/*
 * Shows the email and password login screen and hands the entered credentials to the hosting
 * LoginActivity. The fragment adds a single submit action to the action bar, pre-fills the email
 * from the last username stored by the application, and routes "forgot password" taps back to the
 * activity. It shares the support action bar with its host: it shows and configures the bar when
 * the menu is built and hides it when the view is destroyed. Both the menu and the click handlers
 * cast getActivity() to LoginActivity, so the fragment only works inside that activity.
 */
package com.valnotix.wiw.ui.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valnotix.wiw.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.login.LoginActivity;

public class LoginFragment extends BaseDetailFragment {

  private static final String LOGTAG = LoginFragment.class.getSimpleName();
  private ActionBar mActionBar;
  private EditText mEmailInput;
  private EditText mPasswordInput;
  private TextView mButtonForgotPassword;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call onCreateOptionsMenu would never run, so there would be no login action and
    // mActionBar would stay unset.
    setHasOptionsMenu(true);
  }

  @Override
  public void onAttach(Activity aActivity) {
    super.onAttach(aActivity);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clears items added by the activity or by earlier fragments, so the login action is the only
    // item in the menu.
    menu.clear();

    MenuItem loginItem = menu.add(0, R.id.menu_login, Menu.CATEGORY_SYSTEM, R.string.description_login);

    loginItem.setTitle(getResources().getString(R.string.label_login));


    loginItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    loginItem.setIcon(R.drawable.ic_action_submit);

    // Caches the bar so onDestroyView can hide it again. That means onDestroyView relies on this
    // method having run first.
    mActionBar = ((LoginActivity) getActivity()).getSupportActionBar();
    mActionBar.show();
    mActionBar.setHomeButtonEnabled(true);
    mActionBar.setDisplayShowTitleEnabled(true);
    mActionBar.setDisplayHomeAsUpEnabled(true);

    // Passing null restores the theme's default up indicator in place of any custom one.
    mActionBar.setHomeAsUpIndicator(null);
    mActionBar.setDisplayShowHomeEnabled(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_login, container, false);

    getActivity().setTitle(getResources().getString(R.string.fragment_login_title));

    return rootView;
  }

  /**
   * Returns true only for the login item, which marks it consumed. Any other item returns false so
   * the host activity can still handle it.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;
    switch (item.getItemId()) {
      case R.id.menu_login:
        initiateLogin();
        result = true;
        break;

      default:
        break;
    }
    return result;
  }

  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mEmailInput = (EditText) view.findViewById(R.id.edit_text_email);
    mPasswordInput = (EditText) view.findViewById(R.id.ediit_text_password);
    // An empty stored username leaves the field blank. Otherwise the email is filled in and focus
    // moves to the password field, so the user only has to type the password.
    String lastUser = CynoVioBaseApplication.getInstance().getLastUsername();
    if (!lastUser.equals("")) {
      mEmailInput.setText(lastUser);
      mPasswordInput.requestFocus();
    }
    // The view is cast to Button but stored in a TextView field; only the click listener is used.
    mButtonForgotPassword = (Button) view.findViewById(R.id.label_forgot_password);
    mButtonForgotPassword.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((LoginActivity) getActivity()).showPasswordRetrievalFragment();
      }
    });
  }

  /**
   * Reads both fields at the moment of the tap and passes them unchanged to LoginActivity.doLogin,
   * together with a zero long as the third argument.
   */
  private void initiateLogin() {
    ((LoginActivity) getActivity()).doLogin(mEmailInput.getText().toString(), mPasswordInput.getText().toString(), 0L);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Hides the action bar that onCreateOptionsMenu showed, so the next screen does not inherit
    // it.
    mActionBar.hide();
  }

}
