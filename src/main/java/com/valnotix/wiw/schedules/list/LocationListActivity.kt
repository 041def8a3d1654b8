/*
 * Android screen that acts as the LocationListView: the presenter pushes each
 * LocationListViewState into render, while the other overrides are the activity's lifecycle,
 * options menu and result callbacks.
 */
package com.valnotix.wiw.schedules.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valnotix.wiw.ui.BaseAppCompatActivity

class LocationListActivity : BaseAppCompatActivity(), LocationListView {

    override fun onCreate(savedInstanceState: Bundle?) {
        TODO("not implemented")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        TODO("not implemented")
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        TODO("not implemented")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        TODO("not implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        TODO("not implemented")
    }

    /**
     * Called by LocationListPresenter from attachView with the cached state, and from updateState
     * on each new result.
     */
    override fun render(state: LocationListViewState) {
        TODO("not implemented")
    }

}
