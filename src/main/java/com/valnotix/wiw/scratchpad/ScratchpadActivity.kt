/*
 * Shows a screen whose layout is inflated through view binding.
 */
package com.valnotix.wiw.scratchpad

import android.os.Bundle
import com.valnotix.wiw.databinding.ActivityScratchpadBinding
import com.valnotix.wiw.ui.BaseAppCompatActivity

class ScratchpadActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityScratchpadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setContentView reads its root, since reading a lateinit
        // property before assignment throws.
        binding = ActivityScratchpadBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }
}
