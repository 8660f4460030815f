/*
 * Loads one page of the message list for MessageView. page and rows are sent as strings through
 * the RetrofitManager service, and the reply is parsed into MessageBean on the main thread and
 * handed to view.newsList.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.MessageBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.MessageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<MessageView> {
    public void newsList(Context context, String page, String rows) {
        RetrofitManager.getSingleton().Apiservice()
                .newsList(page,rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        MessageBean bean = MGson.newGson().fromJson(result, MessageBean.class);
                        view.newsList(bean);
                    }

                    // Error and completion both call finishRefresh, so the view's refresh state
                    // ends whatever the outcome; onFail notifies nothing.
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
}
