package com.jaltafen.nightreading.view.fragment;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zy.core.net.HttpResult;
import com.zy.core.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The feedback upload with a picture: the loading dialog shows while it runs; an accepted answer
 * is handled like the presenter's (onDictLoaded), a refused one shows the server's reason.
 */
class QuestionUploadCallback extends StringCallback {
    final FeedBackFragment fragment;

    QuestionUploadCallback(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBefore(Request request, int id) {
        // The dialog is dismissed on both the error and the response path, so it never stays up
        // after the request ends.
        fragment.showProgressDialog();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.dismissProgressDialog();
        // getActivity() is null once the fragment is detached, and the toast needs a context.
        if (fragment.getActivity() != null) {
            ToastUtil.showToastShort(fragment.getActivity(), "提交失败，请检查网络");
        }
    }

    @Override
    public void onResponse(String response, int id) {
        fragment.dismissProgressDialog();
        // With no view the page has left the screen, so the answer is dropped.
        if (fragment.getView() == null) {
            return;
        }
        HttpResult result = new Gson().fromJson(response, HttpResult.class);
        if (result.isSuccess()) {
            // getData() is handed over as parsed, with the same handling as a presenter result.
            fragment.onDictLoaded(result.getData());
        } else {
            ToastUtil.showToastShort(fragment.getActivity(), result.getMsg());
        }
    }
}
