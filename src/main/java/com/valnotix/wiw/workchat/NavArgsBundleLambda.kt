/*
 * Returns the fragment's arguments Bundle when invoked, and throws IllegalStateException if the
 * fragment has none.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleLambda(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
