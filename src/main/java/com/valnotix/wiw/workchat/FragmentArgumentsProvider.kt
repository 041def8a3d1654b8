package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the arguments of [fragment], failing when they are null.
 *
 */
internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    /**
     * Arguments are read on every call, so arguments set after construction are seen.
     */
    override fun invoke(): Bundle = checkNotNull(fragment.arguments) {
        "Fragment $fragment has null arguments"
    }
}
