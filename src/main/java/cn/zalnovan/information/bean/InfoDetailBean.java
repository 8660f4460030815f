/*
 * Holds one detailed entry: all RecordBean.DataBean fields plus a user id, like and forward
 * counts, and three per-user int flags.
 */
package cn.zalnovan.information.bean;

/**
 * 新闻/资讯详情：data = 条目
 */
public class InfoDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends RecordBean.DataBean {
        /**
         * Separate from the inherited id field, which belongs to the entry itself.
         */
        private int user_id;
        private int like_num;
        private int transpond_num;
        /**
         * The is_ fields are ints, not booleans, and read 0 when never set.
         */
        private int is_like;
        private int is_collect;
        private int is_attention;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getTranspond_num() {
            return transpond_num;
        }

        public void setTranspond_num(int transpond_num) {
            this.transpond_num = transpond_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }
    }
}
