/*
 * Shows one of three server-provided HTML texts chosen by the intent's "index": 1 the user
 * agreement, 2 the privacy policy, any other value about us. All three requests end in
 * agreementSucc, which wraps the returned HTML to fit the screen and loads it.
 */
package cn.zalnovan.information.ui;

import android.webkit.WebView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.DataStringBean;
import cn.zalnovan.information.mvp.presenter.WebViewPresenter;
import cn.zalnovan.information.utils.HtmlFormat;

/**
 * index 1：用户协议；2：隐私政策；3：关于我们。
 */
public class WebViewActivity extends BaseActivity<WebViewPresenter> implements cn.zalnovan.information.mvp.view.WebView {

    private WebView webView;

    @Override
    protected int setView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected WebViewPresenter initPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        // A missing extra defaults to 1, the user agreement.
        int index = getIntent().getIntExtra("index", 1);
        if (index == 1) {
            setTitleWithBack("用户协议", 0);
            presenter.agreement(this);
        } else if (index == 2) {
            setTitleWithBack("隐私政策", 0);
            presenter.privacyPolicy(this);
        } else {
            setTitleWithBack("关于我们", 0);
            presenter.aboutUs(this);
        }
    }

    @Override
    public void agreementSucc(DataStringBean bean) {
        // With a null base URL the string is loaded as a page of its own, typed text/html and
        // decoded as UTF-8.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(bean.getData()), "text/html", "utf-8", null);
    }
}
