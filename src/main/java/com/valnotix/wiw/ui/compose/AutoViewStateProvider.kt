/*
 * Builds one preview instance of a data-state class by calling its primary constructor through
 * reflection with a value for every parameter. A value comes from customValues when the
 * parameter's name is listed there. Otherwise it comes from generateDefaultValue, which maps the
 * parameter's type name to a fixed sample value and recurses through createNestedInstance for
 * data-class parameters. Failures inside nested creation are printed and become null.
 */
package com.valnotix.wiw.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cynovio.core.util.ui.ViewState
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.full.primaryConstructor
import kotlin.sequences.Sequence
import kotlin.sequences.sequence
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Automatically generates [ViewState.DataState] instances with default values for Preview
 * This should really only be used for development
 */
class AutoViewStateProvider<T : ViewState.DataState>(
    /**
     * The KClass of the DataState to generate
     */
    private val stateClass: KClass<T>,

    /**
     * Override the values for specific parameters by name
     */
    private val customValues: Map<String, Any> = emptyMap()
) : PreviewParameterProvider<T> {

    /**
     * The sequence is lazy and yields exactly one instance; a missing primary constructor or a
     * failing constructor call only surfaces when a preview iterates it.
     */
    override val values: Sequence<T> = sequence {
        val constructor = stateClass.primaryConstructor
            ?: throw IllegalArgumentException("Class ${stateClass.simpleName} has no primary constructor")

        val parameters = constructor.parameters.associateWith { param ->
            if (param.name in customValues) {
                customValues[param.name]
            } else {
                generateDefaultValue(param)
            }
        }

        // callBy receives an entry for every parameter, so generated values replace the
        // constructor's own default arguments.
        yield(constructor.callBy(parameters))
    }

    private fun createNestedInstance(kClass: KClass<*>): Any? {
        // Falls back to the first declared constructor when the class has no primary one.
        val nestedConstructor = kClass.primaryConstructor
            ?: kClass.constructors.firstOrNull()
        if (nestedConstructor == null) {
            println("No constructor found for ${kClass.simpleName}")
            return null
        }

        // Nested parameters are always generated and never taken from customValues; a nullable one
        // whose name is in customValues gets a generated value instead of null.
        val nestedParameters = nestedConstructor.parameters.associateWith { nestedParam ->
            generateDefaultValue(nestedParam)
        }

        try {
            return nestedConstructor.callBy(nestedParameters)
        } catch (e: Exception) {
            println("Failed to create instance of ${kClass.simpleName}: ${e.message}")
            return null
        }
    }


    private fun generateDefaultValue(param: KParameter): Any? {
        // Return null for nullable types
        if (param.type.isMarkedNullable && param.name != null && param.name !in customValues) {
            return null
        }

        // Handle different types of parameters
        val type = param.type.toString().replace("?", "")
        return when (type) {
            "kotlin.String" -> "Lorem ipsum ${param.name}"
            "kotlin.Int" -> 42
            "kotlin.Long" -> 42L
            "kotlin.Double" -> 42.0
            "kotlin.Float" -> 42f
            "kotlin.Boolean" -> false
            "java.time.LocalDate" -> java.time.LocalDate.now()
            "kotlin.time.LocalDate" -> LocalDate.now()
            "org.joda.time.DateTime", "kotlin.time.LocalDateTime" -> DateTime.now()

            else -> {
                // Handle collections, enums and other classes
                when {
                    type.startsWith("kotlin.collections.List") -> emptyList<Any>()
                    type.startsWith("kotlin.collections.Set") -> emptySet<Any>()
                    type.startsWith("kotlin.collections.Map") -> emptyMap<Any, Any>()

                    // This branch is chosen when the type name contains "enum" in any case; the
                    // static values() method is called through reflection and its first constant
                    // is used, or null when there is none or the call throws.
                    type.contains("enum", ignoreCase = true) -> try {
                        val kClass = (param.type.classifier as KClass<*>).java
                        kClass.kotlin.java.getMethod("values").invoke(null).let {
                            (it as Array<*>).firstOrNull()
                        }
                    } catch (e: Exception) {
                        null
                    }


                    else -> {
                        try {
                            // The cast throws for a classifier that is not a class, such as a type
                            // parameter, and the catch turns that into null.
                            val kClass = param.type.classifier as KClass<*>

                            if (kClass.isData) {
                                createNestedInstance(kClass)
                            }
                            // Use the no-arg constructor for other classes, if there is one
                            else {
                                // Non-data classes get an instance only through a constructor with
                                // no parameters; without one the result is null.
                                kClass.constructors.find { it.parameters.isEmpty() }?.call()
                            }
                        } catch (e: Exception) {
                            println("Failed to create instance for parameter ${param.name}: ${e.message}")
                            null
                        }
                    }
                }
            }
        }
    }
}
