/*
 * Shows the additional-information screen by placing a WorkplaceAdditionalInformationFragment in
 * the container and passing it the launching Intent's extras as its arguments.
 */
package com.valnotix.wiw.ui.workplaces

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnotix.wiw.R

class WorkplaceAdditionalInformationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workplace_additional_info)

        val fragment = WorkplaceAdditionalInformationFragment()
        fragment.arguments = intent.extras

        // Replace rather than add, so the container ends up holding only this fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
    }

    class IntentBuilder (context: Context, private val candidate: WorkplaceCandidate) {

        private val intent = Intent(context, WorkplaceAdditionalInformationActivity::class.java)

        fun build(): Intent {
            // The fragment reads the candidate under this exact key, so the two strings must stay
            // equal.
            intent.putExtra("Workplace.Candidate.key", candidate)
            return intent
        }
    }
}
