/*
 * Drives phone binding through two remote calls: one sends a verification code and one binds the
 * phone number with an OpenID, nickname and avatar URL. Each method takes its request from the
 * RetrofitManager singleton's service and runs it on the RxJava IO scheduler. Results are
 * delivered on the Android main thread to an anonymous BaseObserver, which reports back to the
 * inherited view. Both observers pass true as BaseObserver's second argument, while every other
 * presenter here passes false.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.DataStringBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.BindPhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {
    /**
     * The request sends the fixed leading argument "2", then the caller's values in order. Only
     * success reaches the view, since onFail and onError are empty here.
     */
    public void bindWechat(Context context, String phone, String code, String openid, String nickname, String headUrl) {
        RetrofitManager.getSingleton().Apiservice()
                .bindingPhone(
                        "2",
                        phone,
                        code,
                        openid,
                        nickname,
                        headUrl
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        // The raw response text is parsed into a DataStringBean before the view
                        // sees it. Malformed JSON makes Gson throw here, on the main thread.
                        DataStringBean returnData = MGson.newGson().fromJson(httpResult, DataStringBean.class);
                        view.bindWechatSucc(returnData);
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
     * Unlike bindWechat, both failure paths are reported, so the view hears about success, a
     * failed response and an error alike.
     */
    public void getCode(Context context, String phone) {
        RetrofitManager.getSingleton().Apiservice()
                .sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        // The response body is never read; reaching OnSuccess is enough to call
                        // sendCodeSucc.
                        view.sendCodeSucc();
                    }

                    @Override
                    public void onFail(int code) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
