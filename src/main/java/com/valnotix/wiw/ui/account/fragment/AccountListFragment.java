/*
 * Lists the accounts the logged-in user belongs to below a fixed header row. Two footer rows lead
 * to the create and find screens. On each resume it uses a "loginResponse" parcelable from the
 * arguments if one is present; otherwise it fetches the data through getLogin with the token,
 * which swipe-to-refresh also triggers. parseLoginResponse fills UserAccountListAdapter with the
 * accounts and users. A tap on a user row logs in if that user is activated, while a tap on a
 * footer row is dispatched by its view tag.
 */
package com.valnotix.wiw.ui.account.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Account;
import com.valnotix.core.model.LoginResponse;
import com.valnotix.core.model.User;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.account.AccountsActivity;
import com.valnotix.wiw.ui.account.adapter.UserAccountListAdapter;
import com.valnotix.wiw.ui.base.list.BaseListFragment;

import java.util.ArrayList;
import java.util.Collection;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AccountListFragment extends BaseListFragment {

	private final static String LOGTAG = AccountListFragment.class.getSimpleName();
	/**
	 * Set as the footer rows' view tags in setFooterOptions and matched in onListItemClick to tell
	 * the two footers apart.
	 */
	private final static String TAG_CREATE = "create";
	private final static String TAG_FIND = "find";

	private UserAccountListAdapter mAdapter;
	private String mToken;
	private SwipeRefreshLayout mSwipeRefreshLayout;

	public AccountListFragment() { }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAdapter = new UserAccountListAdapter( getActivity() );
		setListAdapter( mAdapter );
	}

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container , Bundle savedInstanceState) {
        getActivity().setTitle( getString( R.string.title_activity_select_account ) );

        ViewGroup root = (ViewGroup) inflater.inflate( R.layout.fragment_list_with_empty_container, container, false);
        // An opaque white background with a matching cache color hint keeps the list white while
        // scrolling.
        root.setBackgroundColor( 0xFFFFFFFF );

		ListView listView = (ListView)root.findViewById( android.R.id.list );
		listView.setItemsCanFocus( true );
		listView.setCacheColorHint( 0xFFFFFFFF );
		listView.setSelector(android.R.color.transparent);

		View header = inflater.inflate( R.layout.list_item_no_accounts, null, false );
		// The header is added as not selectable, and it is the reason onListItemClick subtracts
		// one from each position.
		listView.addHeaderView( header, null, false );

		// With the empty view taken out of the layout, the header and footer rows stay visible
		// even when the adapter has no items.
		root.removeView( listView.getEmptyView() );

		createFooterOptions( listView );

		// set up swipe to refresh
		mSwipeRefreshLayout = (SwipeRefreshLayout)root.findViewById( R.id.swipe_refresh_layout );
		mSwipeRefreshLayout.setColorSchemeResources( R.color.wiw_green );
		mSwipeRefreshLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				queryAccounts();
			}
		} );

        return root;
    }

	private void createFooterOptions( ListView list ) {
		LinearLayout create = (LinearLayout) LayoutInflater.from( getActivity() ).inflate( R.layout.list_item_account_options, list, false );
		// Create is added before find, so the create row sits directly under the accounts.
		setFooterOptions( create, getString( R.string.account_list_create_line1 ), getString( R.string.account_list_create_line2 ), R.string.fa_plus, TAG_CREATE );
		list.addFooterView( create );

		LinearLayout find = (LinearLayout) LayoutInflater.from( getActivity() ).inflate( R.layout.list_item_account_options, list, false );
		setFooterOptions( find, getString( R.string.account_list_find_line1 ), getString( R.string.account_list_find_line2 ), R.string.fa_search, TAG_FIND );
		list.addFooterView( find );
		list.setFooterDividersEnabled( true );
	}

	private void setFooterOptions( LinearLayout view, String title, String details, int iconResource, String tag ) {
		TextView text = (TextView) view.findViewById( R.id.title );
		text.setText( title );
		text = (TextView) view.findViewById( R.id.details );
		text.setText( details );
		text = (TextView) view.findViewById( R.id.icon );
		text.setText( getResources().getString( iconResource ) );
		// Set the tag so we know what was clicked.
		view.setTag( tag );
	}

    @Override
    public void onResume() {
        super.onResume();

		// Check if we have received a login response.
		Bundle args = getArguments();
		// The arguments are read on every resume, so a "loginResponse" in them is re-parsed each
		// time and the API is never called. Without one, each resume queries again.
		if ( args != null ) {
			mToken = args.getString( "token" );

			LoginResponse response = args.getParcelable("loginResponse");
			if ( response != null ) {
				// Parse the response we have received from the API.
				parseLoginResponse( response );
				return;
			}
		}

		// Otherwise query the API search for the accounts.
		queryAccounts();
    }

	// Parses the LoginResponse and fills the adapter with the accounts.
	private void parseLoginResponse(LoginResponse response) {
		Collection<Account> accounts = response.getAllAccounts();
		Collection<User> users = response.getAllUsers();

		mAdapter.clearList();
		// Accounts and users are added only when there is at least one user; with zero users the
		// adapter stays cleared.
		if ( users.size() > 0 ) {
			mAdapter.addAccounts( new ArrayList<>( accounts ) );
			for ( User user: users ) {
				mAdapter.addItem(user);
			}
		}
		// Runs even when nothing was added, so an empty response clears what is on screen.
		mAdapter.refreshList();
	}

	public void queryAccounts() {
		// The refresh spinner is shown for every query, including the ones started from onResume
		// rather than from a swipe.
		mSwipeRefreshLayout.setRefreshing( true );

		CynoVioRestAdapter.getApi().getLogin(mToken, new Callback<LoginResponse>() {
			@Override
			public void success( LoginResponse login, Response response ) {
				// The spinner is stopped before the detached check, so it clears even when the
				// result itself is discarded.
				mSwipeRefreshLayout.setRefreshing( false );

				if ( !isDetached() ) {
					parseLoginResponse( login );
				}
			}
			@Override
			public void failure(RetrofitError retrofitError) {
				mSwipeRefreshLayout.setRefreshing( false );
				CrashlyticsLog.d( LOGTAG, "Unable to retrieve locations from API due to retrofit error: " + retrofitError.getMessage() );
			}
		});
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The offset is the number of header items we have.
		int offset = 1;
		// For example, a tap at position 1 reads adapter item 0. When getItem yields null, the row
		// is handled below as a footer.
		User item = mAdapter.getItem(position - offset);
		if ( item != null ) {
			// Users who are not yet activated get a notice and stay on this screen.
			if ( !item.isActivated() ) {
                Snackbar.make(getView(), R.string.account_list_not_approved, Snackbar.LENGTH_LONG).show();
			}
			else {
				// Show main activity.
				((AccountsActivity)getActivity()).loginUser( item, mAdapter.getAccount( item ) );
			}
		}
		else {
			// Any tag other than TAG_CREATE, TAG_FIND included, opens the find screen.
			switch ( (String) v.getTag() ) {
				case TAG_CREATE:
					((AccountsActivity)getActivity()).showCreateFragment();
					break;
				case TAG_FIND:
				default:
					((AccountsActivity)getActivity()).showFindFragment();
					break;
			}
		}
	}

	public void refreshList() {
		// Redraws from the adapter's current data without contacting the API.
		mAdapter.refreshList(); // refresh display
	}
}
