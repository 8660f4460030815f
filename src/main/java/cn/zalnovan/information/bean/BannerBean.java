/*
 * Holds a list of banners, each carrying only a logo string; the list and each logo stay null
 * until set.
 */
package cn.zalnovan.information.bean;

import java.util.List;

/**
 * 资讯轮播图：data = [轮播图]
 */
public class BannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
