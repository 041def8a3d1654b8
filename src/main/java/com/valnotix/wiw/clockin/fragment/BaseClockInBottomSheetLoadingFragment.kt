package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnotix.wiw.databinding.FragmentClockInBottomSheetLoadingBinding

/**
 * A loading fragment that sets its loading message and makes it visible after 2 seconds.
 */
abstract class BaseClockInBottomSheetLoadingFragment : Fragment() {
    private lateinit var binding: FragmentClockInBottomSheetLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pass false because the fragment manager attaches the returned root itself.
        binding = FragmentClockInBottomSheetLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The text is set at once, but the view is only made visible 2000 ms later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the loading message text.
        binding.messageText.text = loadingMessage
        // After 2 seconds, show the messageText view.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.messageText.visibility = View.VISIBLE
            },
            2000
        )
    }

    /**
     * Subclasses must provide the main loading message.
     */
    protected abstract val loadingMessage: String
}
