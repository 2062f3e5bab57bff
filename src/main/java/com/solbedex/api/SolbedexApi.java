/*
 * Retrofit interface whose annotations carry no path, so each endpoint address comes from the @Url
 * argument of the call. It covers install registration, instance id updates, error reports, fence
 * lookup and observation upload.
 */
package com.solbedex.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SolbedexApi {
    @POST
    Call<InstallIdResponse> getInstallId(@Url String url, @Body InstallRequest request);

    @PUT
    Call<InstallIdResponse> updateInstanceId(@Url String url, @Body InstanceIdRequest request);

    @POST
    Call<Object> sendException(@Url String url, @Body InstallErrorRequest request);

    /**
     * Sends the install id, latitude, longitude and radius as the query parameters install, lat,
     * long and radius.
     */
    @GET
    Call<FenceResponse[]> getLocations(@Url String url, @Query("install") long installId, @Query("lat") double lat, @Query("long") double lng, @Query("radius") float radius);

    @POST
    Call<ObservationResponse> sendObservation(@Url String url, @Body ObservationRequest request);
}
