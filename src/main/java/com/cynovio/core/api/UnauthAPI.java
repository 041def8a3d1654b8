/*
 * Declares Retrofit calls for login, auto-login and account registration that send the apiKey
 * argument in a W-Key header, plus a raw file download.
 */
package com.cynovio.core.api;

import com.cynovio.core.model.AutoLoginRequestBody;
import com.cynovio.core.model.LoginRequestBody;
import com.cynovio.core.model.LoginResponse;
import com.cynovio.core.model.signup.RegisterNewAccountBody;
import com.cynovio.core.model.signup.RegistrationResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

@Deprecated
public interface UnauthAPI {
    @Deprecated
    @POST("login")
    Observable<LoginResponse> autoLogin(@Header("W-Key") String apiKey, @Body AutoLoginRequestBody autoLoginRequestBody);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @Deprecated
    @POST("login")
    Observable<LoginResponse> login(@Header("W-Key") String apiKey, @Body LoginRequestBody loginRequestBody);

    @Deprecated
    @POST("login/register")
    Observable<RegistrationResponse> registerNewAccount(@Header("W-Key") String apiKey, @Body RegisterNewAccountBody registerNewAccountBody);
}
