package com.jaltafen.nightreading.mvp.presenter;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.jaltafen.nightreading.ReadingApplication;
import com.jaltafen.nightreading.api.AccountApi;
import com.jaltafen.nightreading.api.BookApi;
import com.jaltafen.nightreading.callback.BaseView;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.zy.core.net.HttpResult;
import com.zy.core.utils.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends a request for a screen and hands the answer's data to the screen on the main thread. A
 * refused request shows the server's reason; a request that fails on the network posts
 * EVENT_TYPE_NETWORK_EXCEPTION.
 */
abstract class BasePresenter<V extends BaseView> {
    protected final Context context;
    protected V view;
    /**
     * Every request is held here so detachView can cancel them all at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    protected BookApi bookApi() {
        return ReadingApplication.getInstance().getBookApi();
    }

    protected AccountApi accountApi() {
        return ReadingApplication.getInstance().getAccountApi();
    }

    protected <T> void request(Observable<HttpResult<T>> call, final Action1<T> onData) {
        // The request runs on the io scheduler and the answer is handled on the main thread.
        // Errors never reach the view. They become a bus event carrying the message, or the text
        // "null" when the throwable has none.
        subscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The screen may have been detached while the answer was queued. In that case
                    // the answer is dropped instead of reaching a null view.
                    if (view == null) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // A null onData means the request is sent only for its effect on the
                        // server. Success is then silent.
                        if (onData != null) {
                            onData.call(result.getData());
                        }
                    } else {
                        // onData is not called, so the screen gets no callback, only the server's
                        // message.
                        ToastUtil.showToastShort(context, result.getMsg());
                    }
                }, error -> RxBus.get().post("EVENT_TYPE_NETWORK_EXCEPTION", String.valueOf(error.getMessage()))));
    }

    /** A paged list takes its first page in onInit and each later page in onLoaded. */
    protected <T> Action1<T> toPage(int pageNo) {
        return data -> {
            // Only pageNo 1 is a first page. Any other number, 0 included, is handled as a later
            // page. The view must implement OnUpdateCallback or the cast throws.
            if (pageNo == 1) {
                ((OnUpdateCallback) view).onInit(data);
            } else {
                ((OnUpdateCallback) view).onLoaded(data);
            }
        };
    }

    /**
     * Detaches the screen and cancels its requests.
     */
    public void detachView() {
        // The view is nulled first, so an answer already queued on the main thread is dropped.
        // clear() leaves the set usable, and later requests run but reach no view.
        view = null;
        subscriptions.clear();
    }
}
