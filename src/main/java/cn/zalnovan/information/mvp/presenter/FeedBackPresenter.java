/*
 * Submits feedback text with an image string to the server and tells the view once it is accepted.
 * The request comes from the RetrofitManager singleton's service and runs on the RxJava IO
 * scheduler. It is observed on the Android main thread, so the view callback runs on the UI
 * thread.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.FeedBackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    /**
     * content and images are sent as given. Only OnSuccess calls back into the view, through
     * submitComplainSucc.
     */
    public void submitComplain(Context context, String content, String images) {
        RetrofitManager.getSingleton().Apiservice()
                .submitComplain(content, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        // The response body is not parsed; reaching OnSuccess alone counts as
                        // acceptance.
                        view.submitComplainSucc();
                    }

                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
