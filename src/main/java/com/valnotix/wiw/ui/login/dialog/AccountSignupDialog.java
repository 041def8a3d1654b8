/*
 * Builds an alert dialog from the signup layout whose two buttons report the user's choice of a
 * business or an employee signup. The dialog takes its listener by casting the context it is built
 * with, so that context must implement OnNewAccountSignupSelectedListener. Each button calls
 * exactly one listener method and does not dismiss the dialog itself.
 */
package com.valnotix.wiw.ui.login.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.valnotix.wiw.R;

public class AccountSignupDialog extends AlertDialog {

  private OnNewAccountSignupSelectedListener mAccountSignupListener;

  public AccountSignupDialog(Context context) {
    super(context);

    LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = li.inflate(R.layout.dialog_signup, null);
    setView(view);

    // The cast happens in the constructor, so a context that does not implement the interface
    // fails right away with a ClassCastException rather than later on a button click.
    try {
      mAccountSignupListener = (OnNewAccountSignupSelectedListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement mAccountSignupListener");
    }

    Button newBusinessButton = (Button) view.findViewById(R.id.button_new_business);
    newBusinessButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mAccountSignupListener.onBusinessAccountSignupSelected();
      }
    });

    Button newUserButton = (Button) view.findViewById(R.id.button_new_user);
    newUserButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mAccountSignupListener.onEmployeeAccountSignupSelected();
      }
    });
  }

  /**
   * Callback contract for the two buttons; the listener decides what to show next.
   */
  public interface OnNewAccountSignupSelectedListener {
    void onBusinessAccountSignupSelected();

    void onEmployeeAccountSignupSelected();
  }
}
