/*
 * Reads and edits the member profile for MyInfoView. memberInfo fetches the profile into
 * UserInfoBean. Each of the three update methods sends a different fixed string, "1", "2" or "3",
 * ahead of the new value to its own endpoint. All three report success through the same
 * view.updateSucc, so the callback does not say which field changed. The updates build
 * BaseObserver with true and the profile read with false, and only OnSuccess ever reaches the
 * view.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.UserInfoBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.MyInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyInfoPresenter extends BasePresenter<MyInfoView> {
    /**
     * Only success reaches view.memberInfo; the view gets no call when the request errors or
     * fails.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnSuccess(String result) {
                        UserInfoBean bean = MGson.newGson().fromJson(result,UserInfoBean.class);
                        view.memberInfo(bean);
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

    /**
     * avatar is sent as given, after the fixed "1", so its form is decided entirely by the caller.
     */
    public void updateAvatar(Context context, String avatar) {
        RetrofitManager.getSingleton().Apiservice()
                .updateAvatar("1",avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.updateSucc();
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

    /**
     * Sends the new nickname after "2"; like the other updates, it reports only success, through
     * updateSucc.
     */
    public void updateName(Context context, String nickName) {
        RetrofitManager.getSingleton().Apiservice()
                .updateNickName("2",nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.updateSucc();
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

    /**
     * The spec text goes to updateSpec after "3", and success goes to the updateSucc shared with
     * the avatar and name updates.
     */
    public void updateSynopsis(Context context, String spec) {
        RetrofitManager.getSingleton().Apiservice()
                .updateSpec("3",spec)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.updateSucc();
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
