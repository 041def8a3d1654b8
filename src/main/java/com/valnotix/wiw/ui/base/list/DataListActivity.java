/*
 * Hosts a data-list fragment for a Model type passed in the launching intent, and returns the
 * items that fragment reports as this activity's result. newIntent stores the type under the
 * "Model" extra. onCreate reads it back only on first creation. Selecting items sets the result
 * but does not close the activity; it closes through the home button or closeDataListFragment.
 */
package com.valnotix.wiw.ui.base.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DataListActivity extends BaseActivity implements DataListFragment.TaggedItemsListener {

    public static final int TYPE_USER = 1;
    public static final String RESULT_ITEMS = "items";
    public static final String RESULT_TYPE = "type";

    public static Intent newIntent(Context aContext, Model aType) {
        Intent result = new Intent(aContext, DataListActivity.class);
        // This key must match the one read in onCreate; getSerializableExtra there requires Model
        // to be Serializable.
        result.putExtra("Model", aType);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data_list);
        setDrawerIndicatorEnabled(false);

        // Skipped on recreation so that a second fragment is not added on top of the restored one.
        if (savedInstanceState == null) {
            Model type = (Model) getIntent().getSerializableExtra("Model");
            showDataListFragment(type, this.getClass().getSimpleName());
        }

    }

    @Override
    public void onItemsSelectedListener(List<GsonBase> aItems, Model aType, String aFragmentClassName) {
        // Copied because putParcelableArrayListExtra accepts only an ArrayList.
        ArrayList<GsonBase> localItems = new ArrayList<GsonBase>(aItems);

        // Prepare return data
        Intent data = new Intent();
        data.putParcelableArrayListExtra(RESULT_ITEMS, localItems);
        data.putExtra(RESULT_TYPE, aType);
        // Each call overwrites the previous result, so the caller receives the last selection made
        // before finish.
        setResult(RESULT_OK, data);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;

        switch (item.getItemId()) {
            case android.R.id.home:

                finish();

                result = true;

                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public int getFragmentContainerID() {
        return R.id.fragment_data_list_container;
    }

    @Override
    public void closeDataListFragment(String aFragmentClassName) {
        finish();
    }
}
