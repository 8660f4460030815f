/*
 * Holds a list of messages, each with an id, title, content and duration; unlike
 * RecordBean.DataBean it has no media, images or counts.
 */
package cn.zalnovan.information.bean;

import java.util.List;

/**
 * 消息（我发表的）：data = [条目]
 */
public class MessageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        /**
         * duration is kept as a string and is not parsed here.
         */
        private String duration;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
