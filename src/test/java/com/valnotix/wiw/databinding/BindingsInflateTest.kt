package com.valnotix.wiw.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.valnotix.wiw.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every view-binding class in the build inflates its layout from the app's resources, under the app's theme, and finds
 * each view it binds (a missing id or a view of another class makes bind() throw).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Material)
        val inflater = LayoutInflater.from(context)
        val names = File("target/classes/com/valnotix/wiw/databinding").list()!!
            .filter { it.endsWith("Binding.class") && '$' !in it }
            .map { "com.valnotix.wiw.databinding." + it.removeSuffix(".class") }
        val failures = names.mapNotNull { name ->
            val type = Class.forName(name)
            runCatching {
                val inflate = type.getMethod("inflate", LayoutInflater::class.java)
                val binding = inflate.invoke(null, inflater)
                if (binding is ViewBinding) checkNotNull(binding.root)
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        assertTrue("${names.size} bindings checked", names.size > 100)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
