/*
 * Gson adapter for the Account interface: serialising hands the object back to the context, while
 * deserialising always builds AccountImpl.AccountVM, so any Account JSON becomes that concrete
 * class.
 */
package com.valnotix.wiw.account

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.cynovio.core.model.Account
import java.lang.reflect.Type

class AccountAdapter<T> : JsonDeserializer<Account>, JsonSerializer<Account> {

    override fun serialize(src: Account?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        return context.serialize(src)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Account {
        // A ClassNotFoundException is rethrown as JsonParseException so callers see a single
        // parse-failure type.
        try {
            return context.deserialize(json, AccountImpl.AccountVM::class.java)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException("Account not parsing correctly: ", e)
        }
    }
}
