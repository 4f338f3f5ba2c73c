/*
 * Builds and sends HTTP requests on one shared OkHttpClient and hands the parsed answer to a
 * BaseCallBack on the main thread. A Builder collects url, parameters, files and the json/post
 * flags, and build() wraps it. enqueue() turns it into an OkHttp Request through buildRequest,
 * adding the stored token header when one exists. The response is read and parsed as a JSON object
 * on OkHttp's worker thread, then the code field chooses between onSuccess and onError. Transport
 * errors, non-2xx statuses and unparsable bodies all end in onFailure.
 */
package com.ixvera.boshalilive.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：newBuilder().addParam(..).url(..).json().post().build().enqueue(context, callBack)。
 * json() 时参数作为 JSON 正文提交，否则作为表单提交，有文件时作为 multipart 提交；get() 时参数拼在地址后。
 * 登录后的 token 放在请求头 token 中。
 */
public class BaseOkHttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The one client is also handed out by getOkHttpClient, so other callers such as the gift
     * download share these timeouts and its connection pool.
     */
    private static final OkHttpClient sOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final Builder mBuilder;

    private BaseOkHttpClient(Builder builder) {
        mBuilder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static OkHttpClient getOkHttpClient() {
        return sOkHttpClient;
    }

    public void enqueue(Context context, final BaseCallBack<String> callBack) {
        sOkHttpClient.newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The body is read once, before the status check, because an OkHttp body can be
                // consumed only once; a missing body counts as empty text.
                final String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx status is passed on as an IOException such as "HTTP 404", and the
                    // body text is dropped.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final JsonObject envelope;
                try {
                    // Empty text, malformed JSON or a top-level array or plain value throws here
                    // and is turned into an onFailure carrying the body.
                    envelope = new JsonParser().parse(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    onFailure(call, new IOException("bad answer: " + body, e));
                    return;
                }
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing code reads as 0 and a missing or JSON null msg as empty text,
                        // so an envelope without code is reported through onError(0, msg).
                        int code = envelope.has("code") ? envelope.get("code").getAsInt() : 0;
                        String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
                        if (code == 1) {
                            callBack.onSuccess(dataText(envelope.get("data")), msg);
                        } else {
                            callBack.onError(code, msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Converts data to the text given to onSuccess: a JSON string loses its quotes, so "abc" gives
     * abc and the number 5 gives "5", while an object such as {"id":3} keeps its JSON text.
     */
    private static String dataText(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return "";
        }
        if (data.isJsonPrimitive()) {
            return data.getAsString();
        }
        return data.toString();
    }

    private Request buildRequest() {
        Request.Builder request = new Request.Builder();
        // The token comes from the application's preference provider; the header is left off when
        // the provider is not set yet or the token is null or empty.
        String token = KaWaZhiBoApplication.mPreferenceProvider == null ? "" : KaWaZhiBoApplication.mPreferenceProvider.getToken();
        if (token != null && token.length() > 0) {
            request.header("token", token);
        }
        // Without post() the request is a GET even when json() or addFile() was called: parameters
        // go into the query string and files are ignored.
        if (!mBuilder.isPost) {
            HttpUrl.Builder url = HttpUrl.parse(mBuilder.url).newBuilder();
            for (Map.Entry<String, Object> param : mBuilder.params.entrySet()) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            return request.url(url.build()).get().build();
        }
        RequestBody body;
        // Files take precedence over json(): with any file, the parameters become text parts of a
        // multipart form and each file is sent as application/octet-stream.
        if (!mBuilder.files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : mBuilder.params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
            for (FilePart part : mBuilder.files) {
                multipart.addFormDataPart(part.name, part.fileName,
                        RequestBody.create(MediaType.parse("application/octet-stream"), part.file));
            }
            body = multipart.build();
        } else if (mBuilder.isJson) {
            body = RequestBody.create(JSON, JSONUtils.toJsonString(mBuilder.params));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            // String.valueOf turns a null value into the text "null" here and in the query and
            // multipart branches.
            for (Map.Entry<String, Object> param : mBuilder.params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            body = form.build();
        }
        return request.url(mBuilder.url).post(body).build();
    }

    private static class FilePart {
        final String name;
        final String fileName;
        final File file;

        FilePart(String name, String fileName, File file) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
        }
    }

    public static class Builder {
        /**
         * A LinkedHashMap keeps parameters in the order added; adding a key again replaces its
         * value but keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final List<FilePart> files = new ArrayList<>();
        private String url;
        private boolean isJson;
        private boolean isPost;

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder addFile(String name, String fileName, File file) {
            files.add(new FilePart(name, fileName, file));
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder json() {
            isJson = true;
            return this;
        }

        public Builder post() {
            isPost = true;
            return this;
        }

        public Builder get() {
            isPost = false;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
