/*
 * Loads one page of the my_attention list and ends the view's refresh when the request completes
 * or errors. The page and pageSize strings are passed straight to the service. Results are parsed
 * into FollowBean on the Android main thread.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.FollowBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.FollowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowPresenter extends BasePresenter<FollowView> {
    public void my_attention(Context context, String page, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .myAttention(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        FollowBean returnData = MGson.newGson().fromJson(httpResult, FollowBean.class);
                        // A successful page goes to myAttention; the refresh is ended separately
                        // in OnCompleted, not here.
                        view.myAttention(returnData);
                    }

                    // onFail does not call finishRefresh, so a refresh is ended only when
                    // OnCompleted or onError is invoked.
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
