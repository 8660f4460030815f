/*
 * Fetches the attention consult list for an id and gives the parsed AttentionListBean to the view.
 * The request comes from the RetrofitManager singleton's service and runs on the RxJava IO
 * scheduler. It is observed on the Android main thread, so the view is updated on the UI thread.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.AttentionListBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.FollowInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowInfoPresenter extends BasePresenter<FollowInfoView> {
    public void attentionConsultList(Context context, String id) {
        RetrofitManager.getSingleton().Apiservice()
                .attentionConsultList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        // A new Gson from MGson turns the raw response text into
                        // AttentionListBean. Failures and errors leave the view untouched because
                        // their handlers are empty.
                        AttentionListBean returnData = MGson.newGson().fromJson(httpResult, AttentionListBean.class);
                        view.attentionConsultList(returnData);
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
