/*
 * Loads member info and sets two switches, news and privacy, for SettingView. memberInfo parses
 * its body into a UserInfoBean for view.memberInfo and ignores failures. The two update methods
 * send a status string, ignore the response body, and report success or failure; each calls the
 * same Fail method for a failed result code and for an error. All requests run on an IO thread and
 * call back on the Android main thread.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.UserInfoBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.SettingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<SettingView> {

    /**
     * Takes only a context. All three non-success callbacks are empty, so a failed load leaves the
     * view as it was.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .memberInfo().subscribeOn(Schedulers.io())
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
                        UserInfoBean entity = MGson.newGson().fromJson(t, UserInfoBean.class);
                        view.memberInfo(entity);
                    }
                });
    }

    /**
     * status goes to the api as given; this method does not check its value.
     */
    public void updateNewsSwitch(Context context, String status) {
        RetrofitManager.getSingleton().Apiservice()
                .updateNewsSwitch(status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void onFail(int result) {
                        // onFail and onError both lead to updateNewsSwitchFail, so the result code
                        // given to onFail is not used.
                        view.updateNewsSwitchFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.updateNewsSwitchFail();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        // updateNewsSwitch carries no data; the response body t is not read.
                        view.updateNewsSwitch();
                    }
                });
    }


    /**
     * Mirrors updateNewsSwitch, using the privacy endpoint and the two privacy view methods.
     */
    public void updatePrivacySwitch(Context context, String status) {
        RetrofitManager.getSingleton().Apiservice()
                .updatePrivacySwitch(status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void onFail(int result) {
                        // As with the news switch, a failed result code and a thrown error produce
                        // the same updatePrivacySwitchFail call.
                        view.updatePrivacySwitchFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.updatePrivacySwitchFail();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        view.updatePrivacySwitch();
                    }
                });
    }
}
