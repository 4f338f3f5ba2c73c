package com.ixvera.boshalilive.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * 请求回调，在主线程执行。服务器的应答是 {"code":1,"msg":"...","data":...}：
 * code 为 1 时 onSuccess(data 的 JSON 文本，没有 data 时为 "", msg)，其它 code 时 onError(code, msg)，
 * 请求没有完成时 onFailure。
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
