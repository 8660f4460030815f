/*
 * Wraps a list of entries that reuse every field of RecordBean.DataBean; the nested subclass adds
 * nothing of its own.
 */
package cn.zalnovan.information.bean;

import java.util.List;

/**
 * 作者的新闻/资讯列表：data = [条目]
 */
public class AttentionListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends RecordBean.DataBean {
    }
}
