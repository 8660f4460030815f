/*
 * Handles search for SearchView across two sources, news and consult. For each source it runs a
 * paged keyword search, loads recommended terms, loads the search history and clears that history.
 * Every request runs on an IO thread and calls back on the Android main thread. The two sources
 * share view callbacks: both recommend calls feed searchRecommend, both history calls feed
 * searchHistory and both deletes feed deletedSucc, so the view must track which source it asked.
 * Only the two paged searches call finishRefresh, on error and on completion.
 */
package cn.zalnovan.information.mvp.presenter;

import android.content.Context;

import cn.zalnovan.information.base.BasePresenter;
import cn.zalnovan.information.bean.ConsultListBean;
import cn.zalnovan.information.bean.NewListBean;
import cn.zalnovan.information.bean.SearchHistoryBean;
import cn.zalnovan.information.bean.SearchRecommendBean;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.MGson;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;
import cn.zalnovan.information.mvp.view.SearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * word, pageIndex and pageSize pass through unchanged. The parsed NewListBean goes to
     * view.newList.
     */
    public void newsListSearch(Context context, String word, String pageIndex, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .newsListSearch(word, pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void onFail(int result) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // The refresh ends on error too, not only on completion, so a failed
                        // search still closes the view's refresh state.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        NewListBean entity = MGson.newGson().fromJson(t, NewListBean.class);
                        view.newList(entity);
                    }
                });
    }

    /**
     * keyword is the first of five api arguments. The second and third are fixed at "0" here, and
     * pageIndex and pageSize follow. Example: consultListSearch(ctx, "tea", "1", "20") calls the
     * api's consultListSearch("tea", "0", "0", "1", "20").
     */
    public void consultListSearch(Context context, String keyword, String pageIndex, String pageSize) {
        RetrofitManager.getSingleton().Apiservice()
                .consultListSearch(keyword, "0","0",pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    // onFail is empty; only onError and OnCompleted end the refresh.
                    @Override
                    public void onFail(int result) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnSuccess(String t) {
                        ConsultListBean entity = MGson.newGson().fromJson(t, ConsultListBean.class);
                        // Consult results arrive as a ConsultListBean through infoList, a
                        // different view method from the one news results use.
                        view.infoList(entity);
                    }
                });
    }

    /**
     * Takes no keyword. The response is parsed into a SearchRecommendBean, the same type
     * consultSearchRecommend produces, and goes to the same view method.
     */
    public void newsSearchRecommend(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .newsSearchRecommend().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {
                    // onFail, OnCompleted and onError are all empty here, so a failed recommend
                    // load gives the view no signal and no finishRefresh.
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
                        SearchRecommendBean entity = MGson.newGson().fromJson(t, SearchRecommendBean.class);
                        view.searchRecommend(entity);
                    }
                });
    }

    /**
     * Loads news search history as a SearchHistoryBean for view.searchHistory. Failures and errors
     * are not forwarded.
     */
    public void newsSearchHistory(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .newsSearchHistory().subscribeOn(Schedulers.io())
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

                    @Override
                    public void OnSuccess(String t) {
                        SearchHistoryBean entity = MGson.newGson().fromJson(t, SearchHistoryBean.class);
                        view.searchHistory(entity);
                    }
                });
    }


    /**
     * The body is ignored, and success is reported through deletedSucc, the same view method the
     * consult delete uses.
     */
    public void deletedNewsSearchHistory(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .deletedNewsSearchHistory().subscribeOn(Schedulers.io())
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

                    @Override
                    public void OnSuccess(String t) {
                        // deletedSucc carries no data. This class does not reload the history
                        // afterwards; showing the emptied list takes another newsSearchHistory
                        // call.
                        view.deletedSucc();
                    }
                });
    }

    /**
     * Same as newsSearchRecommend but against the consult endpoint; its result lands in the same
     * view.searchRecommend.
     */
    public void consultSearchRecommend(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .consultSearchRecommend().subscribeOn(Schedulers.io())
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

                    @Override
                    public void OnSuccess(String t) {
                        SearchRecommendBean entity = MGson.newGson().fromJson(t, SearchRecommendBean.class);
                        view.searchRecommend(entity);
                    }
                });
    }

    /**
     * Consult history also arrives through view.searchHistory, so the view cannot tell news
     * history from consult history by the callback alone.
     */
    public void consultSearchHistory(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .consultSearchHistory().subscribeOn(Schedulers.io())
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

                    @Override
                    public void OnSuccess(String t) {
                        SearchHistoryBean entity = MGson.newGson().fromJson(t, SearchHistoryBean.class);
                        view.searchHistory(entity);
                    }
                });
    }


    /**
     * Clears consult history. As with the news delete, only success reaches the view, through
     * deletedSucc.
     */
    public void deletedConsultSearchHistory(Context context) {
        RetrofitManager.getSingleton().Apiservice()
                .deletedConsultSearchHistory().subscribeOn(Schedulers.io())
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

                    @Override
                    public void OnSuccess(String t) {
                        view.deletedSucc();
                    }
                });
    }
}
