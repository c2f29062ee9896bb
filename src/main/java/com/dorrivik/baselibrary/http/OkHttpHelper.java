/*
 * Wraps one shared OkHttpClient and turns each request into calls on a BaseCallback. send enqueues
 * the call, and OkHttp's thread reads the body. deliver then runs on the main looper, where the
 * HTTP status, the result field and Gson parsing choose between onSuccess and onError. Every
 * outcome calls onDone first, so SpotsCallBack's dialog closes before the caller's code runs.
 */
package com.dorrivik.baselibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrivik.baselibrary.utils.StringUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests to the backend and hands each answer to its BaseCallback.
 * Every reply is one JSON object: "result" "1" is success and the whole object is parsed into the
 * callback's type; "0" is a refusal whose "resultNote" is shown as a toast.
 */
public class OkHttpHelper {
    /** The backend's address in Url; the Java system property bdsh.server replaces it when set. */
    private static final String BACKEND = "https://app.backend.example";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    /**
     * Made lazily by the synchronized getInstance, so every caller shares one client and one Gson.
     */
    private static OkHttpHelper instance;

    /**
     * A connection gets 15 seconds and each read gets 30 before the call goes to onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    /** The address a request for url goes to: the bdsh.server base replaces the backend's. */
    public static String address(String url) {
        String server = System.getProperty("bdsh.server");
        // Only addresses that start with the backend's base are rewritten. With the property set
        // to S, the base followed by /goods/list becomes S followed by /goods/list. Other
        // addresses, and every address when the property is unset, pass through unchanged.
        if (server != null && url != null && url.startsWith(BACKEND)) {
            return server + url.substring(BACKEND.length());
        }
        return url;
    }

    /** Posts params as one JSON object. */
    public <T> void post_json(Context context, String url, Map<String, ?> params, BaseCallback<T> callback) {
        send(new Request.Builder().url(address(url)).post(RequestBody.create(JSON, gson.toJson(params))).build(), callback);
    }

    /** Posts the files as multipart form data, one part per file, each named by its map key. */
    public <T> void uploadFile(Context context, String url, Map<String, List<File>> files, BaseCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<File>> entry : files.entrySet()) {
            for (File file : entry.getValue()) {
                // Each file in a list becomes its own part under the same key, named by the file's
                // name. With no files at all, OkHttp refuses to build a multipart body and throws.
                body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE, file));
            }
        }
        send(new Request.Builder().url(address(url)).post(body.build()).build(), callback);
    }

    private <T> void send(Request request, BaseCallback<T> callback) {
        callback.onBeforeRequest(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    callback.onDone();
                    callback.onFailure(request, e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The body can be read only once and is read here on the background thread, so
                    // only its text is handed to the main thread.
                    body = response.body().string();
                } catch (IOException e) {
                    // A body that cannot be read is treated as a failed request, which posts
                    // onDone and then onFailure.
                    onFailure(call, e);
                    return;
                }
                mainHandler.post(() -> deliver(response, body, callback));
            }
        });
    }

    private <T> void deliver(Response response, String body, BaseCallback<T> callback) {
        callback.onDone();
        callback.onResponse(response);
        T bean;
        try {
            if (!response.isSuccessful()) {
                callback.onError(response, response.code(), null);
                return;
            }
            JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
            // A reply with no result, or with any value other than 1 (as a string or a number),
            // counts as a refusal.
            if (!"1".equals(text(reply, "result"))) {
                String note = text(reply, "resultNote");
                if (StringUtil.isNoEmpty(note)) {
                    ToastUtil.show(note);
                }
                callback.onError(response, response.code(), null);
                return;
            }
            bean = gson.fromJson(reply, callback.type);
        } catch (JsonParseException | IllegalStateException e) {
            callback.onError(response, response.code(), e);
            return;
        }
        callback.onSuccess(response, bean);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        // Returns null for a missing field or a JSON null, so callers compare with equals on the
        // constant.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
