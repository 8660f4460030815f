/*
 * Wraps an HTML fragment in a full page whose viewport and styles fit it to the screen width.
 */
package cn.zalnovan.information.utils;

/**
 * 富文本适配屏幕宽度
 */
public class HtmlFormat {

    /**
     * 给 HTML 片段加上 viewport 和样式：图片宽度占满、高度自适应，文字自动换行
     */
    public static String getNewContent(String html) {
        // The fragment is inserted unescaped between the body tags; a null fragment becomes the
        // text "null".
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:100% !important;height:auto !important;}"
                + "body{margin:0;padding:0;word-wrap:break-word;word-break:break-all;}"
                + "*{max-width:100%;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
