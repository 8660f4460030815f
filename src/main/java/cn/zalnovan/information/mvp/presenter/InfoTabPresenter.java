/*
 * Feeds a category tab in InfoTabView with a paged consult list and with banner data. Each method
 * makes its own request through the RetrofitManager service on the io scheduler, and its callbacks
 * come back on the main thread. Each response is parsed with MGson into a bean and passed to a
 * separate view method. The two requests share no state.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.BannerBean;
import cn.zalnovan.information.bean.ConsultListBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.InfoTabView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InfoTabPresenter extends BasePresenter<InfoTabView> {
    /**
     * Loads one page of consults for a category tab. All filters, including the recommend and
     * attention flags, are passed through as strings exactly as given, so the caller decides their
     * format and defaults.
     */
    public void consultList(Context context, String cateId, String isRecommend, String isAttention, String page, String pageSize) {
        // The result is parsed into ConsultListBean and given to view.newList. finishRefresh runs
        // on both error and completion, so the refresh state ends either way, while onFail leaves
        // the view alone.
        RetrofitManager.getSingleton().Apiservice()
                .consultList(cateId, isRecommend,isAttention, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String result) {
                        ConsultListBean bean = MGson.newGson().fromJson(result,ConsultListBean.class);
                        view.newList(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void onFail(int error) {

                    }
                });
    }

    /**
     * Fetches banner data with no parameters, so it does not depend on consultList and the two may
     * be issued in any order. Only success reaches view.banner: a failed banner request ends no
     * refresh and notifies nothing.
     */
    public void banner(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .banner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String result) {
                        BannerBean bean = MGson.newGson().fromJson(result,BannerBean.class);
                        view.banner(bean);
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
