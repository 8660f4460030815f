/*
 * Holds one author's profile object under data, with a getter and setter for each field and no
 * logic.
 */
package cn.zalnovan.information.bean;

/**
 * 作者主页：data = 作者
 */
public class AttentionDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_name;
        private String user_headimg;
        /**
         * Unset int fields read 0 and unset strings read null.
         */
        private int user_type;
        private int like_num;
        private int fans_num;
        /**
         * is_attention is an int flag, not a boolean, so callers compare it to a number.
         */
        private int is_attention;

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

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }
    }
}
