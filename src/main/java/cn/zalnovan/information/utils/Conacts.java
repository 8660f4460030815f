package cn.zalnovan.information.utils;

/**
 * 常量
 */
public class Conacts {
    /** 微信开放平台 AppID（占位，真实的未知） */
    public static final String WECHAT_APP_ID = "wx0000000000000000";
}
