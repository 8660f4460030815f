/*
 * Holds the latest version's data: a version string, its content text and a url.
 */
package cn.zalnovan.information.bean;

/**
 * 版本信息：data = 最新版本
 */
public class VersionUpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * version is kept as a string; nothing here compares it with another version.
         */
        private String version;
        private String content;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
