/*
 * Retrofit interface that sends an HTTP HEAD for a URL-encoded hash and returns the full response.
 */
package com.cynovio.core.api;

import retrofit2.Response;
import retrofit2.http.HEAD;
import retrofit2.http.Path;

import rx.Observable;

public interface AvatarServiceAPI {
    @HEAD("{hash}")
    Observable<Response<Void>> doesAvatarExistFor(@Path("hash") String hash);
}
