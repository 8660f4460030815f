/*
 * Holds a list of categories, each made of an id and a title.
 */
package cn.zalnovan.information.bean;

import java.util.List;

/**
 * 新闻/资讯分类：data = [分类]
 */
public class HomeCateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id is kept as a string here, while the other beans in this package use int ids.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
