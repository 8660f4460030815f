/*
 * Holds a list of search history entries, each only a name string that is null until set.
 */
package cn.zalnovan.information.bean;

import java.util.List;

/**
 * 搜索历史：data = [关键词]
 */
public class SearchHistoryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
