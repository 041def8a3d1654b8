/*
 * Runs a typed query against sites, positions, locations and users in the local database and lists
 * the combined matches; tapping a row opens ObjectDetailActivity with a URI built from that item.
 * handleIntent builds a fresh adapter over the shared mData list and, only for ACTION_SEARCH
 * intents, calls performQuery, which refills mData and passes it to displayResults to show either
 * a result count or a no-results message. onNewIntent re-inflates the layout before handling the
 * new intent, so each search starts from freshly inflated views. The search view in the action bar
 * is pointed at this same activity, so submitted queries arrive here as search intents.
 */
package com.valnotix.wiw.ui;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.db.models.Base;
import com.valnotix.wiw.db.models.Location;
import com.valnotix.wiw.db.models.Position;
import com.valnotix.wiw.db.models.Site;
import com.valnotix.wiw.db.models.User;
import com.valnotix.wiw.ui.widget.SearchAdapter;
import com.valnotix.wiw.util.UriUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchableActivity extends BaseActivity {

    private static final String LOGTAG = SearchableActivity.class.getSimpleName();

    /**
     * The same list instance is handed to every new SearchAdapter and is cleared and refilled in
     * place by performQuery, never reassigned.
     */
    private List<Base> mData = new ArrayList<Base>();

    private SearchAdapter mAdapter;

    /**
     * Stays null until onCreateOptionsMenu runs setUpSearchMenu, which is why onSaveInstanceState
     * checks it.
     */
    private SearchView mSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Both branches only log; the activity continues either way.
        if (getApp().getUser_2() != null) {
            CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
        } else {
            CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
        }

        handleIntent(getIntent());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Empties and collapses the search box before the framework saves view state.
        if (mSearchView != null) {
            mSearchView.setQuery("", false);
            mSearchView.setIconified(true);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        //clear layout and associated views displayed per results
        setContentView(R.layout.activity_search);
        // Replacing the stored intent makes later getIntent calls return this search rather than
        // the one that first started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Handle intent.
     *
     * @param intent the intent
     */
    private void handleIntent(Intent intent) {
        // A new adapter and click listener are needed each time because onNewIntent just replaced
        // the layout, so this ListView is a new, unconfigured view.
        mAdapter = new SearchAdapter(this, mData);
        ListView listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Base item = mAdapter.getItem(position);
                Intent intent = new Intent(getApplicationContext(), ObjectDetailActivity.class);
                Uri itemUri = UriUtils.buildUri(item);
                intent.setData(itemUri);
                startActivity(intent);
            }
        });
        listView.setAdapter(mAdapter);
        // Any other action, such as a plain launch, leaves the list empty and shows neither the
        // count row nor the no-results views.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            performQuery(query);
        }
    }

    /**
     * Perform query.
     *
     * @param query the query
     */
    private void performQuery(String query) {
        //initialize db var
        DatabaseHelper db = ((CynoVioApplication) getApplication()).getDatabaseHelper();

        //copy query
        String queryCopy = query;

        //replace any dashes with spaces
        if (query.contains("-")) {
            // Example: "night-shift crew" becomes "night shift crew" and then splits into three
            // words; since the split is on single whitespace characters, two spaces in a row yield
            // an empty word that is searched too.
            query = query.replaceAll("-", " ");
        }

        //split the query into words
        String[] queries = query.split("\\s");

        List<Site> sites = new ArrayList<Site>();
        List<Position> positions = new ArrayList<Position>();
        List<Location> locations = new ArrayList<Location>();
        List<User> users = new ArrayList<User>();
        List<Base> resultsHolder = new ArrayList<Base>();

        //clear initial data
        mData.clear();
        // Notifying here clears the old rows on screen before the new search runs.
        mAdapter.notifyDataSetChanged();

        //loop through query for multiple words
        if (queries.length > 1) {
            // Each word is searched on its own and hits are appended, so an object matching two
            // words is added twice until the set below removes it.
            for (int i = 0; i < queries.length; i++) {
                sites.addAll(Site.searchSites(db, queries[i]));
                positions.addAll(Position.searchPositions(db, queries[i]));
                locations.addAll(Location.searchLocations(db, queries[i]));
                users.addAll(User.searchUsers(db, queries[i]));
            }

        } else {

            // A single-word query assigns the returned lists directly, replacing the empty lists
            // created above.
            sites = Site.searchSites(db, query);
            positions = Position.searchPositions(db, query);
            locations = Location.searchLocations(db, query);
            users = User.searchUsers(db, query);
        }


        resultsHolder.addAll(sites);
        resultsHolder.addAll(positions);
        resultsHolder.addAll(locations);
        resultsHolder.addAll(users);

        //remove duplicates
        HashSet<Base> hs = new HashSet<>();
        // Duplicates are found through Base's equals and hashCode; copying back from the set also
        // discards the sites, positions, locations, users grouping, so displayed order follows
        // hash order.
        hs.addAll(resultsHolder);
        resultsHolder.clear();
        resultsHolder.addAll(hs);

        //copy results into the adapter data
        mData.addAll(resultsHolder);


        //display results
        displayResults(mData, queryCopy);


    }

    /**
     * Display results.
     *
     * @param mData     the data holding results
     * @param queryCopy the copy of query entered
     */
    public void displayResults(List<Base> mData, String queryCopy) {
        //if no results, show proper indicator
        ImageView noResultsImage = (ImageView) findViewById(R.id.gray_logo);
        TextView noResultsText = (TextView) findViewById(R.id.textview_no_results);
        TextView noResultsQuery = (TextView) findViewById(R.id.textview_query_holder);

        LinearLayout resultsLayout = (LinearLayout) findViewById(R.id.layout_results_row);
        TextView resultsInsert = (TextView) findViewById(R.id.textview_results_insert);

        // This branch only shows the count row; the no-results views keep whatever visibility the
        // freshly inflated layout gave them.
        if (mData.size() > 0) {
            //notify adapter there's data
            mAdapter.notifyDataSetChanged();

            //change count message and show
            resultsInsert.setText(String.valueOf(mData.size()));
            resultsLayout.setVisibility(View.VISIBLE);
        } else {
            //show no results image, text, and the query entered
            noResultsImage.setVisibility(View.VISIBLE);
            noResultsText.setVisibility(View.VISIBLE);
            // Uses queryCopy so the user sees the query with its dashes as typed.
            noResultsQuery.setText("\"" + queryCopy + "\"");
            noResultsQuery.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_search, menu);
        setUpSearchMenu(menu);
        return true;
    }


    /**
     * Sets up the search view.
     */
    private void setUpSearchMenu(Menu menu) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.menu_search);
        mSearchView = (SearchView) item.getActionView();
        mSearchView.setSubmitButtonEnabled(true);
        mSearchView.setIconifiedByDefault(false);
        mSearchView.requestFocus();
        // Asking for the searchable configuration of this activity makes submitted queries come
        // back here as ACTION_SEARCH intents carrying SearchManager.QUERY.
        ComponentName cn = new ComponentName(getApplicationContext(), SearchableActivity.class);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(cn));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // Only the home button is handled, by closing the activity; every other item returns
        // false.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                // Do nothing.
                break;
        }

        return handled;
    }

    @Override
    public int getFragmentContainerID() {
        // Any caller asking this activity for a fragment container gets an exception instead of an
        // ID.
        throw new UnsupportedOperationException("Retrieval of current fragment container ID is not supported within a ViewPager activity");
    }
}
