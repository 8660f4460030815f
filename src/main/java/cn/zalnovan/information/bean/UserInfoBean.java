/*
 * Holds one member's profile under data: name, synopsis, phone, head image and background strings,
 * a news count and two int switches.
 */
package cn.zalnovan.information.bean;

/**
 * 会员信息：data = 会员
 */
public class UserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String synopsis;
        /**
         * phone is a string, so leading zeros or a plus sign are kept as given.
         */
        private String phone;
        private String headimg;
        private String background;
        /**
         * news_num reads 0 when never set.
         */
        private int news_num;
        /**
         * The switches are ints rather than booleans and read 0 when never set.
         */
        private int news_switch;
        private int privacy_switch;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getNews_num() {
            return news_num;
        }

        public void setNews_num(int news_num) {
            this.news_num = news_num;
        }

        public int getNews_switch() {
            return news_switch;
        }

        public void setNews_switch(int news_switch) {
            this.news_switch = news_switch;
        }

        public int getPrivacy_switch() {
            return privacy_switch;
        }

        public void setPrivacy_switch(int privacy_switch) {
            this.privacy_switch = privacy_switch;
        }
    }
}
