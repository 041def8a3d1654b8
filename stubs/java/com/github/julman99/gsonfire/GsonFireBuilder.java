// Stand-in for Gson on Fire's GsonFireBuilder (com.github.julman99:gson-fire, the old package name; its releases came from the author's own repository, and the Central artifact io.gsonfire:gson-fire uses another package): post-processors only, holds only the members this project calls.
package com.github.julman99.gsonfire;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a {@link GsonBuilder} whose Gson runs the registered post-processors: after an object of a
 * registered class (or a subclass) is read from JSON, and after one is turned into JSON, before it is written.
 */
public class GsonFireBuilder {
    private final Map<Class<?>, List<PostProcessor<?>>> postProcessors = new LinkedHashMap<>();

    public <T> GsonFireBuilder registerPostProcessor(Class<T> clazz, PostProcessor<? super T> postProcessor) {
        postProcessors.computeIfAbsent(clazz, k -> new ArrayList<>()).add(postProcessor);
        return this;
    }

    public GsonBuilder createGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        if (!postProcessors.isEmpty()) {
            builder.registerTypeAdapterFactory(new PostProcessorFactory(new LinkedHashMap<>(postProcessors)));
        }
        return builder;
    }

    public Gson createGson() {
        return createGsonBuilder().create();
    }

    private static final class PostProcessorFactory implements TypeAdapterFactory {
        private final Map<Class<?>, List<PostProcessor<?>>> postProcessors;

        PostProcessorFactory(Map<Class<?>, List<PostProcessor<?>>> postProcessors) {
            this.postProcessors = postProcessors;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
            final List<PostProcessor> matching = new ArrayList<>();
            for (Map.Entry<Class<?>, List<PostProcessor<?>>> entry : postProcessors.entrySet()) {
                if (entry.getKey().isAssignableFrom(type.getRawType())) {
                    matching.addAll(entry.getValue());
                }
            }
            if (matching.isEmpty()) {
                return null;
            }
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    JsonElement json = delegate.toJsonTree(value);
                    for (PostProcessor postProcessor : matching) {
                        postProcessor.postSerialize(json, value, gson);
                    }
                    elementAdapter.write(out, json);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement json = elementAdapter.read(in);
                    T result = delegate.fromJsonTree(json);
                    for (PostProcessor postProcessor : matching) {
                        postProcessor.postDeserialize(result, json, gson);
                    }
                    return result;
                }
            };
        }
    }
}
