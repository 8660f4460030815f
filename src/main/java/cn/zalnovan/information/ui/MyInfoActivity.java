/*
 * Shows and edits the signed-in user's profile: avatar, name, synopsis and phone. initView builds
 * three dialogs once and asks MyInfoPresenter for the profile, and clicks on the rows only show a
 * dialog. Name and synopsis edits are checked inside their dialogs and sent to the presenter. An
 * avatar is picked through PictureSelector, returned in onActivityResult, uploaded with
 * AliyunUploadFile and passed to the presenter by way of the handler. updateSucc reloads the
 * profile, so memberInfo refreshes both the screen and the dialogs' text fields.
 */
package cn.zalnovan.information.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.base.BaseDialog;
import cn.zalnovan.information.bean.UserInfoBean;
import cn.zalnovan.information.mvp.presenter.MyInfoPresenter;
import cn.zalnovan.information.mvp.view.MyInfoView;
import cn.zalnovan.information.utils.AliyunUploadFile;
import cn.zalnovan.information.utils.GlideEngine;
import cn.zalnovan.information.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoView {

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Bottom sheet whose text1 opens the camera, text3 the gallery, and close dismisses it.
     */
    private BaseDialog avatarDialog;
    private BaseDialog nameDialog;
    private BaseDialog specDialog;
    /**
     * Kept as fields because the sure handlers read them and memberInfo prefills them.
     */
    private EditText nameEditText;
    private EditText specEditText;
    /**
     * Raw result of the last picture selection.
     */
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();
    /**
     * File paths taken from the last selection; only the first entry is uploaded.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Created during activity construction, so messages posted from the upload callbacks are
     * handled on the thread that built the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what == 1 carries the uploaded image URL as a String; what == 2 is a failed upload.
            if (msg.what == 1){
                presenter.updateAvatar(MyInfoActivity.this,(String) msg.obj);
            } else if (msg.what == 2) {
                toast("上传失败");
            }
        }
    };

    @Override
    protected int setView() {
        return R.layout.activity_my_info;
    }

    @Override
    protected MyInfoPresenter initPresenter() {
        return new MyInfoPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("个人信息", 0);
        // The avatar sheet spans the full screen width and slides up from the bottom.
        avatarDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_avatar)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.text1, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        openCamera();
                    }
                })
                .setOnClickListener(R.id.text3, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        openCallery();
                    }
                })
                .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .create();
        // Inflated here rather than by the builder, so its EditText can be held in nameEditText
        // before the dialog exists.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_update_name, null);
        this.nameEditText = inflate.findViewById(R.id.et_content);
        // Centred and 80 narrower than the width ScreenUtils reports.
        nameDialog = new BaseDialog.Builder(this)
                .setContentView(inflate)
                .setWidth(ScreenUtils.getScreenWidth(this) - 80)
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // An empty name keeps the dialog open and shows a toast; otherwise the
                        // dialog closes and the text goes to the presenter.
                        if (TextUtils.isEmpty(nameEditText.getText().toString())){
                            Toast.makeText(MyInfoActivity.this,"昵称不能为空",Toast.LENGTH_LONG).show();
                        }else {
                            dialog.dismiss();
                            presenter.updateName(MyInfoActivity.this,nameEditText.getText().toString());
                        }
                    }
                })
                .create();
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.dialog_update_spec, null);
        this.specEditText = inflate1.findViewById(R.id.et_content);
        specDialog = new BaseDialog.Builder(this)
                .setContentView(inflate1)
                .setWidth(ScreenUtils.getScreenWidth(this) - 80)
                .setText(R.id.text,"修改简介")
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        if (TextUtils.isEmpty(specEditText.getText().toString())){
                            Toast.makeText(MyInfoActivity.this,"简介不能为空",Toast.LENGTH_LONG).show();
                        }else {
                            dialog.dismiss();
                            presenter.updateSynopsis(MyInfoActivity.this,specEditText.getText().toString());
                        }
                    }
                })
                .create();
        // Loads the profile only after the dialogs exist, because memberInfo writes into
        // nameEditText and specEditText.
        presenter.memberInfo(this);
    }

    @OnClick({R.id.ll_name, R.id.ll_spec, R.id.ll_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                avatarDialog.show();
                break;
            case R.id.ll_name:
                nameDialog.show();
                break;
            case R.id.ll_spec:
                specDialog.show();
                break;
        }
    }

    @Override
    public void memberInfo(UserInfoBean bean) {
        // All values come from bean.getData(), and a missing or failed avatar load falls back to
        // default_avatar.
        tv_name.setText(bean.getData().getName());
        tv_spec.setText(bean.getData().getSynopsis());
        tv_phone.setText(bean.getData().getPhone());
        Glide.with(MyInfoActivity.this)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.default_avatar)
                        .placeholder(R.mipmap.default_avatar))
                .load(bean.getData().getHeadimg())
                .into(iv_avatar);
        // Prefills the edit dialogs with the current values, so opening one shows what is saved.
        nameEditText.setText(bean.getData().getName());
        specEditText.setText(bean.getData().getSynopsis());
    }

    @Override
    public void updateSucc() {
        // Fetches the profile again instead of patching fields locally, so the screen shows what
        // the presenter returns after the change.
        presenter.memberInfo(this);
    }

    public void openCamera() {

        // The camera and gallery pickers share the same single-image, compressed, uncropped
        // settings and the same request code, so both results go through one branch of
        // onActivityResult.
        PictureSelector.create(MyInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .circleDimmedLayer(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void openCallery() {
        PictureSelector.create(MyInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .circleDimmedLayer(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST: {
                // 图片选择结果回调
                mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                // Clears the paths from an earlier pick so the upload never uses a stale file.
                if (selectList.size() > 0) {
                    selectList.clear();
                }
                if (mReturnList != null && mReturnList.size() > 0) {
                    for (LocalMedia media :
                            mReturnList) {
                        String path;

                        // A compressed file is preferred, then a cropped one, and the real path is
                        // the fallback.
                        if (media.isCompressed()) {
                            //压缩
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            //剪切
                            path = media.getCutPath();
                        } else {
                            path = media.getRealPath();
                        }
                        selectList.add(path);
                    }
                }
                if (selectList == null || selectList.size() == 0) {
                    Toast.makeText(this, "取消选择", Toast.LENGTH_LONG).show();
                } else {
                    // Only the first path is uploaded. The callbacks post a message instead of
                    // calling the presenter directly, which leaves the thread switch to the
                    // handler.
                    new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String imgurl) {
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = imgurl;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void Uploaddefeated(String imgurl) {
                            handler.sendEmptyMessage(2);
                        }
                    }).getSignedUrl(MyInfoActivity.this, selectList.get(0));

                }
                break;
            }
        }
    }
}
