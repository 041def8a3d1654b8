package com.cynovio.core.model.gson

import com.cynovio.core.util.Hydratable
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * After Gson reads a Hydratable object, its hydrate() runs, so the nested copy the API sends
 * fills the object's own fields. Other types are left to the other adapters.
 */
class HydratableTypeAdapterFactory<T> : TypeAdapterFactory {
    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (!Hydratable::class.java.isAssignableFrom(type.rawType)) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<R>() {
            override fun write(out: JsonWriter, value: R) = delegate.write(out, value)

            override fun read(reader: JsonReader): R = delegate.read(reader).also { (it as? Hydratable)?.hydrate() }
        }
    }
}

/**
 * For Kotlin callers, which cannot infer the unused type parameter.
 */
fun HydratableTypeAdapterFactory(): HydratableTypeAdapterFactory<Any> = HydratableTypeAdapterFactory<Any>()
