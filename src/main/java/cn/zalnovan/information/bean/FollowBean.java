/*
 * Holds a list of followed authors, each with an int id, a name, a head image string and a
 * synopsis.
 */
package cn.zalnovan.information.bean;

import java.util.List;

/**
 * 我的关注：data = [关注的作者]
 */
public class FollowBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A numeric id, unlike HomeCateBean whose id is a string; unset, it reads 0.
         */
        private int id;
        private String user_name;
        private String user_headimg;
        private String synopsis;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }
    }
}
