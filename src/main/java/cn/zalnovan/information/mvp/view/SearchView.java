/*
 * Callbacks for search: the news results, the info results, the recommended terms, the history,
 * the result of deleting history, and the end of the refresh.
 */
package cn.zalnovan.information.mvp.view;

import cn.zalnovan.information.base.BaseView;
import cn.zalnovan.information.bean.ConsultListBean;
import cn.zalnovan.information.bean.NewListBean;
import cn.zalnovan.information.bean.SearchHistoryBean;
import cn.zalnovan.information.bean.SearchRecommendBean;

public interface SearchView extends BaseView {
    void newList(NewListBean bean);
    void infoList(ConsultListBean bean);
    void searchRecommend(SearchRecommendBean bean);
    void searchHistory(SearchHistoryBean bean);
    void deletedSucc();
    void finishRefresh();
}
