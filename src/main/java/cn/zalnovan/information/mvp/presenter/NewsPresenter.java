/*
 * Loads four paged record lists from the api (collect, browse, like and comment) and hands each
 * page to NewsView. Each public method gets the api from RetrofitManager's singleton, makes one
 * request, runs it on an RxJava IO thread and receives its callbacks on the Android main thread.
 * There it parses the body into a RecordBean and passes it to view.getData. All four methods
 * deliver the same type to the same view method, so the view can tell the lists apart only by
 * which method it called. finishRefresh runs on both error and completion.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.RecordBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.NewsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state of its own. Every callback reaches the view through the view field inherited from
 * BasePresenter; if that field is null when a response arrives, the callback throws
 * NullPointerException.
 */
public class NewsPresenter extends BasePresenter<NewsView> {

    /**
     * pageIndex and pageSize pass through unchanged, and the first api argument is fixed at "1" in
     * all four methods. Example: myCollect(ctx, "2", "10") calls the api's myCollect("1", "2",
     * "10").
     */
    public void myCollect(Context context, String pageIndex, String pageSize) {
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        // observeOn(mainThread) moves every callback below back onto it, so the view methods can
        // update widgets directly; without it they would run on an IO thread.
        RetrofitManager.getSingleton().Apiservice()
                .myCollect("1", pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    // onFail is empty: a failed result code does not reach the view, and
                    // finishRefresh is not called from here.
                    @Override
                    public void onFail(int result) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Ends the refresh on error as well as on completion, so the view's
                        // refresh state is closed whichever way the stream ends.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        // The raw body string t is parsed into a RecordBean, the same type for all
                        // four lists, and handed to the view in one step.
                        RecordBean entity = MGson.newGson().fromJson(t, RecordBean.class);
                        view.getData(entity);
                    }
                });
    }

    /**
     * Same flow as myCollect, but it calls the api's myBrowse with the same fixed "1".
     */
    public void myBrowse(Context context, String pageIndex, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .myBrowse("1", pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void onFail(int result) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        RecordBean entity = MGson.newGson().fromJson(t, RecordBean.class);
                        view.getData(entity);
                    }
                });
    }

    /**
     * Same flow as myCollect, calling the api's myLike.
     */
    public void myLike(Context context, String pageIndex, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .myLike("1", pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void onFail(int result) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        RecordBean entity = MGson.newGson().fromJson(t, RecordBean.class);
                        view.getData(entity);
                    }
                });
    }

    /**
     * Same flow as myCollect, calling the api's myComment; its results also arrive through
     * view.getData.
     */
    public void myComment(Context context, String pageIndex, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .myComment("1", pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void onFail(int result) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        RecordBean entity = MGson.newGson().fromJson(t, RecordBean.class);
                        view.getData(entity);
                    }
                });
    }
}
