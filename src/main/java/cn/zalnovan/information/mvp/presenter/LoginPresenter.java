package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.DataStringBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Sends phone and password to log in. Unlike the list requests, BaseObserver is built with true
     * here. Only a successful response reaches the view, parsed as DataStringBean, and the view
     * hears nothing on error or failure.
     */
    public void login(Context context, String phone, String password) {
        RetrofitManager.getSingleton().Apiservice()
                .login(phone,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String result) {
                        DataStringBean bean = MGson.newGson().fromJson(result,DataStringBean.class);
                        view.loginSucc(bean);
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
