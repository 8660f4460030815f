/*
 * Holds a single string payload under data, null until set.
 */
package cn.zalnovan.information.bean;

/**
 * data 为字符串（token、HTML 文本、上传地址等）
 */
public class DataStringBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
