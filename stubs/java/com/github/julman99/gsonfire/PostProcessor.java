// Stand-in for Gson on Fire's PostProcessor (com.github.julman99:gson-fire, the old package name; its releases came from the author's own repository, and the Central artifact io.gsonfire:gson-fire uses another package): holds only the members this project calls.
package com.github.julman99.gsonfire;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** Called by the Gson that {@link GsonFireBuilder} builds, after an object of the registered class is read or written. */
public interface PostProcessor<T> {

    void postDeserialize(T result, JsonElement src, Gson gson);

    void postSerialize(JsonElement result, T src, Gson gson);
}
