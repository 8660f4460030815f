/*
 * Fetches the category list and submits new consults for PublishInfoView. cateConsult parses its
 * response into a HomeCateBean for view.getCate, and publishConsult reports success through
 * publishConsultSucc. Both requests run on an IO thread and call back on the Android main thread.
 * The failure, error and completion callbacks are empty in both methods, so the view hears only of
 * success and gets no signal when a request fails.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.HomeCateBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.PublishInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublishInfoPresenter extends BasePresenter<PublishInfoView> {

    /**
     * Takes only a context. The whole category list arrives in one response and is parsed into a
     * HomeCateBean before view.getCate receives it.
     */
    public void cateConsult(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .cateConsult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    // All three non-success callbacks are empty, so a failed category fetch leaves
                    // whatever the view already showed.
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
                        HomeCateBean entity = MGson.newGson().fromJson(t, HomeCateBean.class);
                        view.getCate(entity);
                    }
                });
    }

    /**
     * Submits a new consult. Arguments go to the api in the order categoryId, title, content,
     * image, video. The response body is never read; success is only signalled.
     */
    public void publishConsult(Context context, String categoryId, String title, String content, String image, String video) {
        RetrofitManager.getSingleton().Apiservice()
                .publishConsult(categoryId,title,content,image,video).subscribeOn(Schedulers.io())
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

                    // Because t is not parsed, any response that reaches OnSuccess triggers
                    // publishConsultSucc, whatever it contains.
                    @Override
                    public void OnSuccess(String t) {
                        view.publishConsultSucc();
                    }
                });
    }
}
