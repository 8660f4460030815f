/*
 * Holds the news list one level deeper than the other list beans, under data.list; each item adds
 * nothing to RecordBean.DataBean.
 */
package cn.zalnovan.information.bean;

import java.util.List;

/**
 * 新闻列表：data = {list: [条目], total}
 */
public class NewListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean extends RecordBean.DataBean {
        }
    }
}
