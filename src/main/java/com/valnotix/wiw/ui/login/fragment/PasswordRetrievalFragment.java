/*
 * Lets the user enter an email to request a password reset, then returns to the previous screen.
 * The host activity must implement OnPasswordForgotListener; onAttach checks this and keeps the
 * cast reference. The action bar's submit item calls initiatePasswordRetrieval, which first passes
 * the email to the listener and then pops the fragment back stack. The item reuses the menu_login
 * id, and onOptionsItemSelected switches on that same id.
 */
package com.valnotix.wiw.ui.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.login.LoginActivity;

public class PasswordRetrievalFragment extends BaseDetailFragment {

  private static final String LOGTAG = PasswordRetrievalFragment.class.getSimpleName();
  private EditText mEmailInput;
  private OnPasswordForgotListener mPasswordForgotListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Required so that onCreateOptionsMenu runs and the submit item appears.
    setHasOptionsMenu(true);
  }

  @Override
  public void onAttach(Activity aActivity) {
    super.onAttach(aActivity);

    // Checked at attach time, so a host that does not implement the interface fails as soon as it
    // adds this fragment.
    try {
      mPasswordForgotListener = (OnPasswordForgotListener) getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(getActivity().toString() + " must implement OnPasswordForgotListener");
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    menu.clear();

    // The submit item reuses the menu_login id, so onOptionsItemSelected must match on that id for
    // the tap to reach initiatePasswordRetrieval.
    MenuItem submitItem = menu.add(0, R.id.menu_login, Menu.CATEGORY_SYSTEM, R.string.description_submit);

    submitItem.setIcon(R.drawable.ic_send_white);
    submitItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

    // Unlike LoginFragment, the bar is not kept in a field and is not hidden when the view is
    // destroyed.
    ActionBar actionBar = ((LoginActivity) getActivity()).getSupportActionBar();
    actionBar.show();
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(null);
    actionBar.setDisplayShowHomeEnabled(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_password_retrieval, container, false);

    getActivity().setTitle(getResources().getString(R.string.fragment_password_retrieval_title));

    return rootView;
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the submit item is consumed. Other items return false and fall through to the activity.
    boolean result = false;
    switch (item.getItemId()) {
      case R.id.menu_login:
        initiatePasswordRetrieval();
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
  }

  private void initiatePasswordRetrieval() {
    // The email is passed as typed, even when it is empty. Any checking or sending is up to the
    // listener.
    mPasswordForgotListener.onForgotPassword(mEmailInput.getText().toString());

    FragmentManager fm = getActivity().getSupportFragmentManager();
    int count = fm.getBackStackEntryCount();

    // With no back stack entries there is nothing to pop, so the fragment stays on screen after
    // notifying the listener.
    if (count > 0) {
      fm.popBackStack();
    }
  }

  public interface OnPasswordForgotListener {
    void onForgotPassword(String aUsername);
  }

}
