/*
 * Holds a list of recommendations, each only a title string that is null until set.
 */
package cn.zalnovan.information.bean;

import java.util.List;

/**
 * 搜索推荐：data = [推荐]
 */
public class SearchRecommendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
