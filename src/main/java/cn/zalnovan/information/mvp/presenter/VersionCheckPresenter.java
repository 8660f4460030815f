/*
 * Requests version information and gives the result to the view as a VersionUpdateBean.
 * storeVersions posts a fixed type of "1" without the loading dialog. The response text reaches
 * OnSuccess only when its JSON code is 1. There MGson maps the whole body onto the bean before
 * getVersion is called. Failures end in the empty onFail and onError, which leaves BaseObserver's
 * toast as the only feedback.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.VersionUpdateBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.VersionCheckView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: 版本更新
 */

public class VersionCheckPresenter extends BasePresenter<VersionCheckView> {


    public void storeVersions(Context context) {


        RetrofitManager.getSingleton().Apiservice()
                .storeVersions("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    // The full body text, with code and msg included, is the input to fromJson,
                    // not a nested data part.
                    public void OnSuccess(String json) {

                        // If parsing throws, BaseObserver.onNext catches the exception and passes
                        // it to onError, so the view is never called.
                        VersionUpdateBean bean = MGson.newGson().fromJson(json, VersionUpdateBean.class);
                        view.getVersion(bean);
                    }

                    @Override
                    public void OnCompleted() {
                    }

                });
    }
}
