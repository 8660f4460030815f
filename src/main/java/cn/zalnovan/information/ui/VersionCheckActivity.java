/*
 * Shows the installed version name beside the latest one the server reports. When the two strings
 * match it says the app is current; otherwise it shows the server's description of the new
 * version.
 */
package cn.zalnovan.information.ui;

import android.content.pm.PackageManager;
import android.widget.TextView;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.VersionUpdateBean;
import cn.zalnovan.information.mvp.presenter.VersionCheckPresenter;
import cn.zalnovan.information.mvp.view.VersionCheckView;

/**
 * 版本升级：本机版本与服务器最新版本。
 */
public class VersionCheckActivity extends BaseActivity<VersionCheckPresenter> implements VersionCheckView {

    private TextView tvNew;
    private TextView tvContent;
    /**
     * Empty until read from the package manager, and stays empty if that lookup fails.
     */
    private String versionName = "";

    @Override
    protected int setView() {
        return R.layout.activity_version_check;
    }

    @Override
    protected VersionCheckPresenter initPresenter() {
        return new VersionCheckPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("版本升级", 0);
        tvNew = findViewById(R.id.tv_new_version);
        tvContent = findViewById(R.id.tv_content);
        try {
            // On NameNotFoundException versionName stays empty and the label reads just "V".
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本：V" + versionName);
        presenter.storeVersions(this);
    }

    @Override
    public void getVersion(VersionUpdateBean bean) {
        String version = bean.getData().getVersion();
        tvNew.setText("最新版本：V" + version);
        // Exact string comparison: "1.2" and "1.2.0" count as different, so the update text is
        // shown.
        tvContent.setText(version.equals(versionName) ? "已是最新版本" : bean.getData().getContent());
    }
}
