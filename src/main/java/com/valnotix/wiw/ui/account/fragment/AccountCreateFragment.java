/*
 * Collects a company name and phone number from the form and adds the device's default time zone
 * ID. It sends them with the login token to createAccountWithLogin. On success it hands the
 * returned user and account to the host activity's loginUser. onCreate reads the token from the
 * arguments, onCreateView wires the create button to createAccount, and createAccount validates
 * the input, shows a progress dialog and starts the request on a new thread.
 */
package com.valnotix.wiw.ui.account.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.CreateAccountRequestBody;
import com.valnotix.core.model.CreateAccountResponse;
import com.valnotix.core.model.User;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseDetailFragment;
import com.valnotix.wiw.ui.account.AccountsActivity;

import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AccountCreateFragment extends BaseDetailFragment {

	private final static String LOGTAG = AccountListFragment.class.getSimpleName();
	/**
	 * Taken from the "token" argument in onCreate; stays null when the fragment has no arguments
	 * and is then passed as null to the API call.
	 */
	private String mToken;

	public AccountCreateFragment() {}

	/**
	 * Casts the host activity, so hosting this fragment in any other activity throws
	 * ClassCastException when showProgress or loginUser is needed.
	 */
	public AccountsActivity getParent() {
		return (AccountsActivity)getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// get arguments
		Bundle args = getArguments();
		if (args != null) {
			mToken = args.getString( "token" );
		}
	}

	@Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container , Bundle savedInstanceState) {
        getActivity().setTitle( getString( R.string.title_account_create ) );
        ViewGroup root = (ViewGroup) inflater.inflate( R.layout.fragment_account_create, container, false );


		Button create = (Button) root.findViewById( R.id.button_create );
		create.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				createAccount();
			}
		} );

        return root;
	}

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Create the new account.
	public void createAccount() {
		// Reads the fields from the view built in onCreateView; the button click that calls this
		// can only happen once that view exists.
		View v = getView();
		EditText company = (EditText) v.findViewById( R.id.edittext_company );
		EditText phone = (EditText) v.findViewById( R.id.edittext_phone );
		// The device's default zone ID is sent as is, for example "Europe/London", not an offset.
		String timezone = TimeZone.getDefault().getID();
		final CreateAccountRequestBody request = new CreateAccountRequestBody(
			company.getText().toString(),
			phone.getText().toString(),
			timezone
		);

		// Only the company is checked, and only for zero length: an empty phone is accepted, and a
		// company of just spaces passes.
		if ( request.getCompany().isEmpty() ) {
            Snackbar.make(getView(), R.string.account_create_company_error, Snackbar.LENGTH_SHORT).show();
		}
		else {
			// Held in a final local so both callbacks can dismiss the same dialog.
			final ProgressDialog progress = getParent().showProgress( getString( R.string.creating_account ) );

			new Thread( new Runnable() {
				@Override
				public void run() {
					CynoVioRestAdapter.getApi().createAccountWithLogin( mToken, request,
						new Callback<CreateAccountResponse>() {
							@Override
							public void success(CreateAccountResponse createAccountResponse, Response response) {
								// Results arriving after the fragment is removed are dropped.
								if ( isAdded() ) {
									progress.dismiss();

									User user = createAccountResponse.getUser();
									Account account = createAccountResponse.getAccount();

									getParent().loginUser( user, account );
								}
							}
							@Override

							public void failure(RetrofitError error) {
								if ( isAdded() ) {
									progress.dismiss();
                                    // The message is the localized prefix, a space, then the
                                    // RetrofitError message, for example "<prefix> timeout".
                                    Snackbar.make(getView(), getString(R.string.unable_to_login_due_to) + " " + error.getMessage(), Snackbar.LENGTH_LONG).show();
								}
							}
						}
					);
				}
			}).start();
		}
	}

	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
