/*
 * Loads three text pages from their GET endpoints: agreement, privacy_policy and about_us. Each is
 * delivered to the view as a DataStringBean. All three methods use one pipeline: the call runs on
 * the IO scheduler, BaseObserver runs on the main thread with no loading dialog, and OnSuccess
 * parses the full body with MGson. Every result goes to the same agreementSucc callback, whichever
 * page was asked for. Failures stop in empty handlers, so on a non-1 code only BaseObserver's
 * toast appears.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.DataStringBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: 用户协议、隐私政策、关于我们
 */

public class WebViewPresenter extends BasePresenter<WebView> {


    /**
     * Fetches the user agreement page. It is reached only when the body code is 1.
     */
    public void agreement(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .agreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    public void OnSuccess(String json) {

                        // If this parse throws, BaseObserver.onNext catches the exception and
                        // routes it to the empty onError, so agreementSucc is not called.
                        DataStringBean bean = MGson.newGson().fromJson(json, DataStringBean.class);
                        view.agreementSucc(bean);
                    }

                    @Override
                    public void OnCompleted() {
                    }

                });
    }

    /**
     * Works the same way as agreement, but reads privacy_policy. The bean still goes to
     * agreementSucc.
     */
    public void privacyPolicy(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .privacyPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    public void OnSuccess(String json) {

                        DataStringBean bean = MGson.newGson().fromJson(json, DataStringBean.class);
                        view.agreementSucc(bean);
                    }

                    @Override
                    public void OnCompleted() {
                    }

                });
    }

    /**
     * Reads about_us, which sits under api/Member while the other two sit under api/Login. Its
     * result also goes to agreementSucc.
     */
    public void aboutUs(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .aboutUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    public void OnSuccess(String json) {

                        DataStringBean bean = MGson.newGson().fromJson(json, DataStringBean.class);
                        view.agreementSucc(bean);
                    }

                    @Override
                    public void OnCompleted() {
                    }

                });
    }

}
