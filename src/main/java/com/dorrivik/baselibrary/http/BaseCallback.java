package com.dorrivik.baselibrary.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to one OkHttpHelper request. onBeforeRequest runs on the caller's thread before the
 * request goes out; the others run on the main thread. A reply with result "1" is parsed whole
 * into T (the type argument of the subclass) and goes to onSuccess; any other reply goes to
 * onError; a request that could not be sent or read goes to onFailure.
 */
public abstract class BaseCallback<T> {
    final Type type;

    public BaseCallback() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onBeforeRequest(Request request);

    public abstract void onFailure(Request request, Exception e);

    /** Runs first for every reply, before onSuccess or onError. */
    public abstract void onResponse(Response response);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);

    /** Runs before every outcome; SpotsCallBack closes its dialog here. */
    void onDone() {
    }
}
