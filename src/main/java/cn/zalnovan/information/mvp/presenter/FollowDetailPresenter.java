/*
 * Loads attention detail and attention consult list data for an id, and sends attention requests
 * for a user id, each through its own remote call. Every method uses the same pattern: a request
 * from the RetrofitManager singleton's service, work on the RxJava IO scheduler and results on the
 * Android main thread. An anonymous BaseObserver then parses or acknowledges the response and
 * calls one method on the inherited view. These methods keep no fields of their own, so they can
 * be called in any order. Failures and errors go to empty handlers and leave the view unchanged.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.AttentionDetailBean;
import cn.zalnovan.information.bean.AttentionListBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.FollowDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowDetailPresenter extends BasePresenter<FollowDetailView> {
    /**
     * The id is passed to the service unchanged, and the view receives the parsed bean only on
     * success.
     */
    public void attentionDetail(Context context, String id) {
        RetrofitManager.getSingleton().Apiservice()
                .attentionDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        // Each success builds a new Gson through MGson.newGson() and parses the
                        // raw text into AttentionDetailBean.
                        AttentionDetailBean returnData = MGson.newGson().fromJson(httpResult, AttentionDetailBean.class);
                        view.attentionDetail(returnData);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * Same request and parsing as FollowInfoPresenter.attentionConsultList, but the result is
     * delivered to FollowDetailView.
     */
    public void attentionConsultList(Context context, String id) {
        RetrofitManager.getSingleton().Apiservice()
                .attentionConsultList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        AttentionListBean returnData = MGson.newGson().fromJson(httpResult, AttentionListBean.class);
                        view.attentionConsultList(returnData);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * Sends the user id with the flag "1". attentionU sends the same request with "0", and each
     * reports success through its own view method.
     */
    public void attention(Context context, String uid) {
        RetrofitManager.getSingleton().Apiservice()
                .attention(uid,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        view.attentionSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * Mirrors attention with "0" as the second argument; only OnSuccess reaches the view, through
     * attentionUSucc.
     */
    public void attentionU(Context context, String uid) {
        RetrofitManager.getSingleton().Apiservice()
                .attention(uid,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        view.attentionUSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }
}
