/*
 * Sends the password-reset, password-change and SMS-code requests, and passes their results to the
 * presenter's view. Each method gets the shared service from RetrofitManager and builds its
 * request. The request runs on the IO scheduler, and the raw body is handed on the main thread to
 * a BaseObserver. That observer reads the JSON "code" and calls OnSuccess, onFail or onError. Only
 * getCode passes failures on to the view. In the other two methods the failure handlers are empty,
 * so BaseObserver's toast is all the user sees.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.UpdatePwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView> {


    /**
     * Posts the phone, code and new password without the loading dialog (false). A body code of 1
     * calls resetPasswordSucc, and any other outcome stops inside BaseObserver.
     */
    public void resetPassword(Context context,String phone,String code, String password) {

        // subscribeOn moves the network call off the caller's thread. observeOn brings the
        // callbacks back to the main thread, where the view update and BaseObserver's toast and
        // dialogs run.
        RetrofitManager.getSingleton().Apiservice()
                .resetPassword(phone,code,password)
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
                        view.resetPasswordSucc();
                    }

                    @Override
                    public void OnCompleted() {
                    }

                });
    }


    /**
     * Follows the same flow as resetPassword, but against the update_password endpoint. Success is
     * reported through the same resetPasswordSucc callback, so the view handles both requests
     * alike.
     */
    public void updatePassword(Context context,String phone,String code, String password) {

        RetrofitManager.getSingleton().Apiservice()
                .updatePassword(phone,code,password)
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
                        view.resetPasswordSucc();
                    }

                    @Override
                    public void OnCompleted() {
                    }

                });
    }

    /**
     * Asks for an SMS code with the loading dialog shown (true). A non-1 body code reaches onFail,
     * and read, parse or transport errors reach onError; both lead to sendCodeFail.
     */
    public void getCode(Context context,String phone){

        RetrofitManager.getSingleton().Apiservice()
                .sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    public void OnSuccess(String json) {
                        view.sendCodeSucc();
                    }
                    @Override
                    public void onFail(int code) {
                        view.sendCodeFail();
                    }
                    @Override
                    public void OnCompleted() {
                    }
                    // For an HTTP error status, BaseObserver calls onFail with the status and then
                    // this method, so sendCodeFail runs twice for one request.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.sendCodeFail();
                    }

                });
    }

}
