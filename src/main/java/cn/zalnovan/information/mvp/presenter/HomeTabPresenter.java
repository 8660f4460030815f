/*
 * Loads one page of news for a category and ends the view's refresh when the request completes or
 * errors. The category id, page and page size are passed through as strings. The response is
 * parsed into NewListBean on the Android main thread.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.NewListBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.HomeTabView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeTabPresenter extends BasePresenter<HomeTabView> {
    public void newsList(Context context, String cate_id, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .newsList(cate_id, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        NewListBean returnData = MGson.newGson().fromJson(httpResult, NewListBean.class);
                        // Results go to newList; ending the refresh is left to OnCompleted and
                        // onError.
                        view.newList(returnData);
                    }

                    // This handler does not call finishRefresh, so a failed response ends the
                    // refresh only if OnCompleted is also invoked.
                    @Override
                    public void onFail(int code) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }
                });
    }
}
