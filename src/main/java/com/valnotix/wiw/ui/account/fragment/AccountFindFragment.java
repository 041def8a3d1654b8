/*
 * Lets the user search businesses by name and register with one as an employee. Typing stores the
 * text in mSearch, and afterTextChanged debounces through mHandler so that mKeyTimer calls
 * getFindAccounts with the token. The results are posted back through mHandler to refill
 * AccountListAdapter, sorted by company. Tapping a result warns if it is already registered;
 * otherwise the user confirms and registerAccount is called. The first returned user then decides
 * between logging in and returning to the accounts list.
 */
package com.valnotix.wiw.ui.account.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.AccountSearchResult;
import com.valnotix.core.model.FindAccountResponse;
import com.valnotix.core.model.RegisterAccountBody;
import com.valnotix.core.model.User;
import com.valnotix.core.model.UserSet;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.account.AccountsActivity;
import com.valnotix.wiw.ui.base.list.BaseListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AccountFindFragment extends BaseListFragment {

	private final static String LOGTAG = AccountFindFragment.class.getSimpleName();

	/**
	 * Created with the fragment and tied to the creating thread's looper; it both delays searches
	 * and carries API results back for UI updates.
	 */
	private Handler mHandler = new Handler();
	private AccountListAdapter mAdapter;
	/**
	 * Starts empty so the length test stays false until the user types; it always holds the full
	 * current text of the search box.
	 */
	private String mSearch = "";
	private String mToken;
	private Menu mOptionsMenu;

	public AccountFindFragment() {}

	public AccountsActivity getParent() {
		return (AccountsActivity)getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// get arguments
		Bundle args = getArguments();
		// A fragment created without an arguments bundle throws NullPointerException here.
		mToken = args.getString( "token" ); // this is required

		// create the adapter
		mAdapter = new AccountListAdapter(getActivity());
		setListAdapter(mAdapter);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container , Bundle savedInstanceState) {
        getActivity().setTitle( getString( R.string.title_find_business ) );
        ViewGroup root = (ViewGroup) inflater.inflate( R.layout.fragment_account_find, container, false );

        EditText search = (EditText) root.findViewById( R.id.search );
		search.addTextChangedListener( new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
				// The whole current text is stored, so afterTextChanged and the timer always see
				// the latest query rather than the changed range.
				mSearch = charSequence.toString();
			}
			@Override
			public void afterTextChanged(Editable editable) {
				// Removing the pending search first means each keystroke restarts the wait, so
				// fast typing sends one query. When the text shrinks to three characters or fewer,
				// the pending search is cancelled and the list keeps its last results.
				mHandler.removeCallbacks( mKeyTimer );
				// Require more than 3 characters.
				if ( mSearch.length() > 3 ) {
					// We perform the search 600 ms after typing ends.
					mHandler.postDelayed( mKeyTimer, 600 );
				}
			}
		} );

        return root;
	}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
		// No header offset is applied, since this list adds no header rows; positions map straight
		// onto the adapter's DATA.
		final AccountSearchResult item = mAdapter.getItem( position );

		// An already registered business only gets an informational dialog, and no request is
		// sent.
		if ( item.isRegistered() ) {
			new AlertDialog.Builder(getActivity())
				.setTitle( R.string.title_already_registered )
				.setMessage( String.format( getString( R.string.account_find_already_registered_msg ), item.getCompany() ) )
				.setPositiveButton( R.string.action_whoops, null )
				.show();
		}
		else {
			registerAccount( item );
		}
    }

    // Registers account for user when the item of the list is clicked.
	public void registerAccount(final AccountSearchResult item) {
		// Ask the user if he/she wishes to register with the business.
		new AlertDialog.Builder(getActivity())
			.setTitle( R.string.title_registering )
			.setMessage( String.format( getString( R.string.account_employee_register_confirm ), item.getCompany() ) )
			.setPositiveButton( R.string.action_register, new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialogInterface, int i) {
					// send request to register the employee
					RegisterAccountBody acct = new RegisterAccountBody( item.getId(), null );
					final ProgressDialog progress = getParent().showProgress( getString( R.string.title_registering )+"..." );
					CynoVioRestAdapter.getApi().registerAccount( mToken, acct, new Callback<UserSet>() {
						@Override
						public void success(UserSet resp, Response response) {
							progress.dismiss();

							// Only the first user in the response is used. With an empty list the
							// dialog is already dismissed, nothing changes on screen, and the case
							// is only logged.
							List<User> users = resp.getUsers();
							if ( users.size() > 0 ) {
								// The account comes from the search result's JSON, not from the
								// register response.
								final Account account = Account.fromJson( item.getJSON() );
								final User user = users.get( 0 );

								// UI work is posted to mHandler, and isAdded drops it if the
								// fragment was removed while the request was in flight.
								mHandler.post( new Runnable() {
									@Override
									public void run() {
										if ( isAdded() ) {
											// Check if the user is activated.
											if ( user.isActivated() ) {
												// Proceed to login the user.
												getParent().loginUser( user, account );
											}
											else {
												// Go back to accounts list.
												getParent().updateListFragment();
												// The list is refreshed before popping, so the
												// accounts screen shows the new state when it
												// reappears.
												getFragmentManager().popBackStackImmediate();
											}
										}
									}
								} );
							}
							else {
								CrashlyticsLog.d( LOGTAG, "Got 0 users after registering for an employee account." );
							}
						}
						@Override
						public void failure(RetrofitError error) {
							// Failure only closes the dialog and logs; the user sees no error
							// message.
							progress.dismiss();
							CrashlyticsLog.d( LOGTAG, "Unable to register for the account due to retrofit error: " + error.getMessage() );
						}
					} );
				}
			} )
			.setNegativeButton( getString( R.string.action_no ), null )
			.show();
	}

	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

	/// time delayed runable updates the search result when user stops typing
	public Runnable mKeyTimer = new Runnable() {
		@Override public void run() {
			CynoVioRestAdapter.getApi().getFindAccounts( mToken, mSearch, new Callback<FindAccountResponse>() {
				@Override
				public void success(FindAccountResponse result, Response response) {
					// Captured as a final local so the posted runnable can read it.
					final List<AccountSearchResult> accounts = result.getAccounts();

					mHandler.post( new Runnable() {
						@Override public void run() {
							if ( isAdded() ) {
								// Clear, add all, then refreshList, so the list shows exactly this
								// response. Because addItem drops an equal entry first, duplicates
								// in the response collapse to one.
								mAdapter.clearList();

								for ( AccountSearchResult acct : accounts ) {
									mAdapter.addItem( acct );
								}

								mAdapter.refreshList();
							}
						}
					} );
				}
				@Override
				public void failure(RetrofitError retrofitError) {
					// On failure the list keeps its previous results.
					CrashlyticsLog.d( LOGTAG, "Unable to search for accounts due to retrofit error: " + retrofitError.getMessage() );
				}
			} );
		}
	};

	///////////////////////////////////////////////////////////////////////////
	// Menu
	///////////////////////////////////////////////////////////////////////////
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		return super.onOptionsItemSelected( item );
	}

	///////////////////////////////////////////////////////////////////////////
	// Adapter for the list of accounts displayed in this fragment
	///////////////////////////////////////////////////////////////////////////
	public class AccountListAdapter extends ArrayAdapter<AccountSearchResult> {
		/**
		 * getCount, getItem and getItemId are overridden to read this list, so the rows shown come
		 * only from DATA, not from ArrayAdapter's own storage.
		 */
		private List<AccountSearchResult> DATA = new ArrayList<AccountSearchResult>();

		private LayoutInflater mInflater;
		private Context context;

		public AccountListAdapter(Context c) {
			super(c, R.layout.list_item_account);
			context = c;
			mInflater = LayoutInflater.from(c);
		}
		@Override
		public int getCount() {
			return DATA.size();
		}
		@Override
		public AccountSearchResult getItem(int position) {
			// Positions at or past the end give null; a negative position still throws from
			// List.get.
			return position >= DATA.size() ? null : DATA.get(position);
		}
		public int getItemPosition(Account item) {
			return DATA.indexOf(item);
		}
		@Override
		public long getItemId(int position) {
			AccountSearchResult item = getItem(position);
			// Rows without an item report id 0.
			return item != null ? item.getId() : 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row is reused only if its tag is a ViewHolder; otherwise a fresh row is
			// inflated and its child views are looked up once.
			if ( (convertView == null) || !(convertView.getTag() instanceof ViewHolder) ) {
				convertView = mInflater.inflate( R.layout.list_item_account, null );

				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById( R.id.account_name );
				holder.details = (TextView) convertView.findViewById( R.id.account_details );
				holder.logo = (ImageView) convertView.findViewById( R.id.logo );
				convertView.setTag( holder );
			}
			else {
				holder = (ViewHolder)convertView.getTag();
			}

			AccountSearchResult info = getItem( position );

			holder.name.setText( info.getCompany() );
			holder.details.setText( String.format( getString( R.string.account_list_owner ), info.getAccountHolder() ) );

			String logo_url = info.getLogo();
			// getLogo must not return null here. An empty string skips Picasso and shows the
			// placeholder directly.
			if ( !logo_url.isEmpty() ) {
				// The same placeholder is used while loading and on a failed load, so a broken URL
				// looks like no logo.
				Picasso.with( context )
					.load( logo_url )
					.placeholder( R.drawable.user_image_empty )
					.error( R.drawable.user_image_empty )
					.into( holder.logo );
			}
			else {
				holder.logo.setImageResource( R.drawable.user_image_empty );
			}

			return convertView;
		}

		public void addItem(AccountSearchResult data) {
			// An equal entry is removed and the new one appended, so re-adding replaces the old
			// object; the final order is set later by refreshList.
			if (DATA.contains(data))
				DATA.remove(data);
			DATA.add(data);
		}

		public void removeItem( Account data ) {
			if (DATA.contains(data))
				DATA.remove(data);
		}

		public void refreshList() {
			// Sorts by company name, ignoring case, so "acme" comes before "Beta";
			// notifyDataSetChanged then redraws the list.
			Collections.sort( DATA, new Comparator<AccountSearchResult>() {
				@Override
				public int compare(AccountSearchResult o1, AccountSearchResult o2) {
					return o1.getCompany().compareToIgnoreCase( o2.getCompany() );
				}
			} );
			notifyDataSetChanged();
		}

		public void clearList() {
			DATA.clear();
		}

		/**
		 * Returns the live list, so changes to it bypass addItem's duplicate check and the sort.
		 */
		public List<AccountSearchResult> getData() {
			return DATA;
		}

		class ViewHolder {
			TextView name, details;
			ImageView logo;
		}
	}
}
