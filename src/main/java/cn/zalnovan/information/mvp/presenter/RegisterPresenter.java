/*
 * Runs three account calls for RegisterView: register, login, and sending a code to a phone
 * number. Each method sends one request, runs the call on an IO thread and returns to the Android
 * main thread for callbacks, then maps the outcome onto view methods. Only getCode reports
 * failures, through sendCodeFail from both onFail and onError. register and login report success
 * only, and login parses its body into a DataStringBean first.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.DataStringBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.RegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * Registers with phone, code and pwd. Failures and errors are not forwarded, so registerSucc is
     * the only signal the view gets from this call.
     */
    public void register(Context context, String phone, String code, String pwd) {
        RetrofitManager.getSingleton().Apiservice()
                .register(phone, code, pwd).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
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
                        // registerSucc takes no data; the response body t is discarded.
                        view.registerSucc();
                    }
                });
    }

    /**
     * Logs in with phone and pwd. Unlike register, this call builds its BaseObserver with true.
     */
    public void login(Context context, String phone, String pwd) {
        RetrofitManager.getSingleton().Apiservice()
                .login(phone, pwd).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void onFail(int result) {

                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // onFail and onError are both empty, so a rejected login produces no view
                    // callback from this presenter.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void OnSuccess(String t) {
                        // Only login reads the body. It parses it as a DataStringBean and hands it
                        // whole to loginSucc.
                        DataStringBean entity = MGson.newGson().fromJson(t, DataStringBean.class);
                        view.loginSucc(entity);
                    }
                });
    }

    /**
     * Wraps the api's sendCode. The view learns the result either way: sendCodeSucc on success,
     * sendCodeFail for both a failed result code and an exception.
     */
    public void getCode(Context context, String tel) {
        RetrofitManager.getSingleton().Apiservice()
                .sendCode(tel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void onFail(int result) {
                        // The result code passed to onFail is ignored, so the view cannot tell a
                        // failed code from a thrown error.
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
