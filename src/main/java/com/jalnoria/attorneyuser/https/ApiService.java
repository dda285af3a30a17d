/*
 * Retrofit interface that sends a GET to a URL given by the caller and returns the raw body as an
 * Observable.
 */
package com.jalnoria.attorneyuser.https;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService  {
      @GET
      Observable<ResponseBody> executeGet(@Url String url);


}
