/*
 * Loads the member profile and changes the background for MyView. memberInfo makes the same
 * request as in MyInfoPresenter, with the result sent to MyView.memberInfo. updateBackground sends
 * the new background string and calls updateBackgroundSucc only on success.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.UserInfoBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.MyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPresenter extends BasePresenter<MyView> {
    /**
     * Built with BaseObserver(context,false); errors and failures make no view call, so only a
     * successful read updates the screen.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String result) {
                        UserInfoBean bean = MGson.newGson().fromJson(result,UserInfoBean.class);
                        view.memberInfo(bean);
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
     * Unlike the MyInfoPresenter updates, no fixed string comes before the value: the background
     * is passed as given, and the view learns nothing when the call fails.
     */
    public void updateBackground(Context context, String background) {
        RetrofitManager.getSingleton().Apiservice()
                .updateBackground(background)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.updateBackgroundSucc();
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
