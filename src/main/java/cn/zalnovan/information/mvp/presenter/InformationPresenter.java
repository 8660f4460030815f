/*
 * Loads the current user's record lists for InformationView one page at a time: collects, browse
 * history, likes and comments. Each method sends a fixed "2" ahead of the caller's page and
 * pageSize strings, runs the request on the io scheduler and handles it on the main thread. All
 * four parse into RecordBean and call the same view.getData, so the callback carries no tag for
 * which list arrived. The view has to know from its own state which list it asked for. Error and
 * completion each end the refresh through finishRefresh.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.RecordBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.InformationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationPresenter extends BasePresenter<InformationView> {
    /**
     * If two of these methods run at once, both answers go to getData in whatever order the server
     * replies, and the view keeps whichever arrives last.
     */
    public void myCollect(Context context, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .myCollect("2", page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    // Parsing happens in OnSuccess, after observeOn, so each page loaded is turned
                    // into RecordBean on the main thread.
                    @Override
                    public void OnSuccess(String result) {
                        RecordBean bean = MGson.newGson().fromJson(result,RecordBean.class);
                        view.getData(bean);
                    }

                    // finishRefresh runs on both error and completion, so a failed page still ends
                    // the refresh state; onFail calls nothing on the view.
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
     * Same as myCollect except for the endpoint, and its response is read into the same
     * RecordBean.
     */
    public void myBrowse(Context context, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .myBrowse("2", page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        RecordBean bean = MGson.newGson().fromJson(result,RecordBean.class);
                        view.getData(bean);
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
     * Same as myCollect except for the endpoint; the liked records also reach getData as
     * RecordBean.
     */
    public void myLike(Context context, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .myLike("2", page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        RecordBean bean = MGson.newGson().fromJson(result,RecordBean.class);
                        view.getData(bean);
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
     * Same as myCollect except for the endpoint; the comment records go through the same getData
     * with the same refresh handling.
     */
    public void myComment(Context context, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .myComment("2", page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        RecordBean bean = MGson.newGson().fromJson(result,RecordBean.class);
                        view.getData(bean);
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
}
