/*
 * Fetches the attention news list for an id and passes the parsed result to the view, on the same
 * IO-to-main-thread pipeline the other presenters use.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.AttentionListBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.FollowNewsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowNewsPresenter extends BasePresenter<FollowNewsView> {
    /**
     * Uses the same AttentionListBean type as the consult list calls in FollowInfoPresenter and
     * FollowDetailPresenter, so one bean shape serves both lists.
     */
    public void attentionNewsList(Context context, String id) {
        RetrofitManager.getSingleton().Apiservice()
                .attentionNewsList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String httpResult) {
                        // Parsing happens on the main thread, because observeOn has switched
                        // delivery there before OnSuccess runs.
                        AttentionListBean returnData = MGson.newGson().fromJson(httpResult, AttentionListBean.class);
                        view.attentionNewsList(returnData);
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
