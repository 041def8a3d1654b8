/*
 * Declares two Retrofit GET login calls: one with a fixed show_pending flag, and one sending a
 * caller-supplied W-Token header.
 */
package com.cynovio.core.api;

import com.cynovio.core.model.LoginResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;

import rx.Observable;

@Deprecated
public interface PartialAuthAPI {
    @Deprecated
    @GET("login?show_pending=true")
    Observable<LoginResponse> getLogin();

    @Deprecated
    @GET("login")
    Observable<LoginResponse> getLogin(@Header("W-Token") String token);
}
