/*
 * Loads the category list with a request that takes no parameters and gives the parsed
 * HomeCateBean to the view. The call comes from the RetrofitManager singleton's service and runs
 * on the RxJava IO scheduler. It is observed on the Android main thread.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.HomeCateBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.HomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {
    public void cate(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .cate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        // A fresh Gson from MGson parses the raw response into HomeCateBean.
                        // Failures and errors have empty handlers, so the view is called only on
                        // success.
                        HomeCateBean returnData = MGson.newGson().fromJson(httpResult, HomeCateBean.class);
                        view.getCate(returnData);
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
}
