/*
 * Screen that hosts the place picker fragment and returns the picked place's ID to its caller.
 * IntentBuilder adds an optional starting text, which onCreate reads and passes to the fragment. A
 * selection arrives through onPlaceSelected, which finishes the screen with RESULT_OK.
 */
package com.valnotix.wiw.ui.base.places

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityPlacePickerBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity

class PlacePickerActivity : BaseAppCompatActivity(), OnPlaceSelectedListener {
    private lateinit var binding: ActivityPlacePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlacePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val args = intent.extras
        // If either the extra or the whole extras bundle is missing, the text falls back to an
        // empty string.
        val initialText = args?.getString("initial_text") ?: ""
        val placePickerFrag = PlacePickerFragment.newInstance(initialText)

        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.location_name)
        // Leaving through the toolbar arrow sets no result, so the caller sees the default
        // cancelled result.
        binding.toolbar.root.setNavigationOnClickListener { finish() }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, placePickerFrag, "com.valnotix.wiw.placepicker.fragment")
            .commit()
    }

    class IntentBuilder(context: Context) :
        com.valnotix.wiw.util.IntentBuilder<PlacePickerActivity>(
            context,
            PlacePickerActivity::class.java,
            PlacePickerActivity::class.simpleName.toString()
        ) {
        fun initialText(initialText: String): IntentBuilder {
            this.intent.putExtra("initial_text", initialText)
            return this
        }

        fun showCheckPlacePicker(): IntentBuilder {
            this.intent.putExtra("check_place_picker", true)
            return this
        }
    }

    override fun onPlaceSelected(selectedResponse: PlaceSearchResponse?) {
        // The ID is stored in the intent that launched this activity, and that intent is sent back
        // as the result. A null response stores a null ID.
        intent.putExtra("com.valnotix.wiw.placepicker.result", selectedResponse?.getID())
        setResult(RESULT_OK, intent)
        finish()
    }
}
