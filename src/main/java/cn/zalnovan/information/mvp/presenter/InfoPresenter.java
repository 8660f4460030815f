/*
 * Loads the consult category list for InfoView. It makes one request through the RetrofitManager
 * service on the io scheduler, parses the result on the main thread and hands it to the view.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.HomeCateBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.InfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InfoPresenter extends BasePresenter<InfoView> {
    /**
     * Takes nothing but the context. The categories are parsed into HomeCateBean and passed to
     * view.getCate. Completion, error and failure are ignored, so the view gets no call when the
     * request fails.
     */
    public void cateConsult(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .cateConsult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String result) {
                        HomeCateBean bean = MGson.newGson().fromJson(result, HomeCateBean.class);
                        view.getCate(bean);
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
