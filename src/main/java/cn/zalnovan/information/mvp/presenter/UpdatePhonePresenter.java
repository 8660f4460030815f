/*
 * Changes the phone number and sends codes for UpdatePhoneView. updatePhone sends the old and new
 * numbers with their codes and reports only success. getCode calls the api's sendCode and reports
 * either success or failure. Both build their BaseObserver with true, run the request on an IO
 * thread and call back on the Android main thread.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.UpdatePhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {

    /**
     * Sends the old phone, old code, new phone and new code in that order. Only success reaches the
     * view, because onFail and onError are empty.
     */
    public void updatePhone(Context context, String oldPhone, String oldCode, String newPhone, String newCode) {
        RetrofitManager.getSingleton().Apiservice()
                .updatePhone(oldPhone, oldCode, newPhone, newCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void onFail(int result) {

                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnSuccess(String t) {
                        // The body t is ignored; updatePhoneSucc carries no data.
                        view.updatePhoneSucc();
                    }
                });
    }

    /**
     * Same request and callbacks as RegisterPresenter.getCode: tel goes to the api's sendCode, and
     * the outcome reaches the view as sendCodeSucc or sendCodeFail.
     */
    public void getCode(Context context, String tel) {
        RetrofitManager.getSingleton().Apiservice()
                .sendCode(tel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void onFail(int result) {
                        // A failed result code and a thrown error both map to sendCodeFail, and
                        // the code in result is dropped.
                        view.sendCodeFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        view.sendCodeSucc();
                    }
                });
    }
}
