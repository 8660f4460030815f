/*
 * Holds a list of comments; each comment reuses ReplyListBean.DataBean's id, name, head image,
 * content and creation time.
 */
package cn.zalnovan.information.bean;

import java.util.List;

/**
 * 评论列表：data = [评论]
 */
public class InfoCommentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** 评论：回复的字段，另有回复数 */
    public static class DataBean extends ReplyListBean.DataBean {
        /**
         * Reply count; reads 0 when never set.
         */
        private int reply_num;

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }
    }
}
