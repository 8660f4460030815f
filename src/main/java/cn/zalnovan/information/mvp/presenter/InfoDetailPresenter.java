/*
 * Issues the requests behind an item's detail screen and passes their results to InfoDetailView.
 * Each public method makes one call through the RetrofitManager singleton's service. The call runs
 * on the RxJava io scheduler, and its callbacks come back on the Android main thread through a
 * BaseObserver subclass. Detail and comment-list responses are parsed with MGson into beans for
 * the view. The toggle requests send a fixed "1" or "0" flag and report only success. Apart from
 * the inherited view, the presenter keeps no state, so the requests are independent and may be
 * called in any order.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.InfoCommentBean;
import cn.zalnovan.information.bean.InfoDetailBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.InfoDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no fields of its own; every callback reaches the screen through the view inherited from
 * BasePresenter, typed here as InfoDetailView.
 */
public class InfoDetailPresenter extends BasePresenter<InfoDetailView> {
    /**
     * Fetches the detail for id and hands it to view.getInfoDetail; consultDetail feeds the same
     * view method with the same bean type, so the view shows both through one path.
     */
    public void newsDetail(Context context, String id) {
        // subscribeOn puts the network call on the io scheduler and observeOn brings the callbacks
        // back to the main thread, so the view methods below run on the UI thread.
        RetrofitManager.getSingleton().Apiservice()
                .newsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    // The raw response string is parsed here, after observeOn, so the JSON is
                    // turned into InfoDetailBean on the main thread before the view gets it.
                    @Override
                    public void OnSuccess(String result) {
                        InfoDetailBean bean = MGson.newGson().fromJson(result,InfoDetailBean.class);
                        view.getInfoDetail(bean);
                    }

                    // Both the error and the completion path call finishRefresh, so the view's
                    // refresh state ends whether the request succeeded or not.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    // A failure reported through onFail reaches neither getInfoDetail nor
                    // finishRefresh, and its int code is dropped.
                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Requests one page of comments for newsId, passing page and rows through unchanged as
     * strings. The result is parsed into InfoCommentBean for view.newsCommentList, with the same
     * finishRefresh handling as newsDetail.
     */
    public void newsCommentList(Context context, String newsId, String page, String rows) {
        RetrofitManager.getSingleton().Apiservice()
                .newsCommentList(newsId,page,rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String result) {
                        InfoCommentBean bean = MGson.newGson().fromJson(result,InfoCommentBean.class);
                        view.newsCommentList(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Same flow as newsDetail but against the consultDetail endpoint; its response is read into
     * the same InfoDetailBean class and reported through the same getInfoDetail.
     */
    public void consultDetail(Context context, String id) {
        RetrofitManager.getSingleton().Apiservice()
                .consultDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String result) {
                        InfoDetailBean bean = MGson.newGson().fromJson(result,InfoDetailBean.class);
                        view.getInfoDetail(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Loads a page of comments for consultId and reports through view.newsCommentList, the method
     * newsCommentList also uses, so the callback carries no sign of which list answered.
     */
    public void consultCommentList(Context context, String consultId, String page, String rows) {
        RetrofitManager.getSingleton().Apiservice()
                .consultCommentList(consultId,page,rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String result) {
                        InfoCommentBean bean = MGson.newGson().fromJson(result,InfoCommentBean.class);
                        view.newsCommentList(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Sends userId with flag "1"; attentionU sends the same request with "0". Only success reaches
     * the view, through attentionSucc; completion, error and failure call nothing on it.
     */
    public void attention(Context context, String userId) {
        RetrofitManager.getSingleton().Apiservice()
                .attention(userId,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {
                        view.attentionSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Reports through attentionUSucc rather than attentionSucc, so the view can tell which of the
     * two toggles succeeded.
     */
    public void attentionU(Context context, String userId) {
        RetrofitManager.getSingleton().Apiservice()
                .attention(userId,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {
                        view.attentionUSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Sends flag "1" for item id of the given type, and likeU sends "0". The argument order is id,
     * flag, type, unlike attention, which takes no item id.
     */
    public void like(Context context, String id,String type) {
        // Success goes to likeSucc; every other outcome is silent, as in attention.
        RetrofitManager.getSingleton().Apiservice()
                .like(id,"1",type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {
                        view.likeSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Same like request with flag "0", reported through likeUSucc.
     */
    public void likeU(Context context, String id,String type) {
        RetrofitManager.getSingleton().Apiservice()
                .like(id,"0",type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {
                        view.likeUSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Sends id, flag "1" and type to the collect endpoint in the same order as like, and reports
     * success through collectSucc.
     */
    public void collect(Context context, String id,String type) {
        RetrofitManager.getSingleton().Apiservice()
                .collect(id,"1",type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {
                        view.collectSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * The flag "0" counterpart of collect, reported through collectUSucc.
     */
    public void collectU(Context context, String id,String type) {
        RetrofitManager.getSingleton().Apiservice()
                .collect(id,"0",type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {
                        view.collectUSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Sends id and type with no flag, and every callback below is empty, so the view is never told
     * whether the request went through.
     */
    public void transpond(Context context, String id, String type) {
        RetrofitManager.getSingleton().Apiservice()
                .transpond(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {

                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }
}
