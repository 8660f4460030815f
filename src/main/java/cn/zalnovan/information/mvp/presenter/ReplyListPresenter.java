/*
 * Loads paged reply lists for a given id from either the news or the consult endpoint and delivers
 * each page to ReplyListView as a ReplyListBean. Both methods take an id plus pageIndex and
 * pageSize strings, run the request on an IO thread and call back on the Android main thread. Both
 * send their results to the same view method, newsReplyCommentList, and both call finishRefresh on
 * error and on completion.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.ReplyListBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.ReplyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReplyListPresenter extends BasePresenter<ReplyListView> {

    /**
     * id, pageIndex and pageSize go to the api unchanged and in that order. Example: ("42", "1",
     * "20") calls newsReplyCommentList("42", "1", "20").
     */
    public void newsReplyCommentList(Context context, String id, String pageIndex, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .newsReplyCommentList(id, pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    // onFail is empty and does not call finishRefresh itself.
                    @Override
                    public void onFail(int result) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Closing the refresh on error as well as on completion keeps the view's
                        // refresh state from staying open after a failed load.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        ReplyListBean entity = MGson.newGson().fromJson(t, ReplyListBean.class);
                        view.newsReplyCommentList(entity);
                    }
                });
    }

    /**
     * Differs from newsReplyCommentList only in the api call. The parsed page still goes to
     * view.newsReplyCommentList, so the view handles both sources in one method and must know
     * which one it asked for.
     */
    public void consultReplyCommentList(Context context, String id, String pageIndex, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .consultReplyCommentList(id, pageIndex, pageSize).subscribeOn(Schedulers.io())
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
                        // The consult reply body is parsed into the same ReplyListBean type as the
                        // news replies.
                        ReplyListBean entity = MGson.newGson().fromJson(t, ReplyListBean.class);
                        view.newsReplyCommentList(entity);
                    }
                });
    }
}
