package com.cynovio.core.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ApiErrorDeserializer implements JsonDeserializer<ApiError> {


    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the
     * specified type.
     * <p>In the implementation of this call-back method, you should consider invoking
     * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
     * for any non-trivial field of the returned object. However, you should never invoke it on the
     * the same type passing {@code json} since that will cause an infinite loop (Gson will call your
     * call-back method again).
     *
     * @param json    The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @return a deserialized object of the Java type of the field
     * @throws JsonParseException if json is not in the expected format of {@code typeofT}
     */
    @Override
    public ApiError deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
         // Accepts either an "errors" array, of which only the first element is used, or a flat
         // error object. An empty array throws.
         JsonObject errors;

        if (json.getAsJsonObject().has("errors")) {
            errors = json.getAsJsonObject().get("errors").getAsJsonArray().get(0).getAsJsonObject();
        } else {
            errors = json.getAsJsonObject();
        }

        // "error" takes priority over "message". If neither is present, the text is an empty
        // string.
        String error = "";
        if (errors.has("error")) {
            error = errors.get("error").getAsString();
        } else if(errors.has("message")){
            error = errors.get("message").getAsString();
        }

        // "code" is optional. When it is absent it is treated as JSON null.
        JsonElement codeJsonElement = errors.has("code") ? errors.get("code") : JsonNull.INSTANCE;
        Object errorCode;

        // A numeric code becomes an Integer and a string code becomes a String. An object, an
        // array or JSON null gives -1.
        if (codeJsonElement.isJsonPrimitive() && codeJsonElement.getAsJsonPrimitive().isNumber()) {
            errorCode = codeJsonElement.getAsInt();
        } else {
            errorCode = codeJsonElement.isJsonPrimitive() ? codeJsonElement.getAsString() : -1;
        }
        return new ApiError(error, errorCode);
    }

}
