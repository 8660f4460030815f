/*
 * Runs the profile screen. On each resume it loads member info when logged in, or shows logged-out
 * placeholders. Each bound click needs a login: tapping the background opens a bottom dialog, and
 * the other items open screens. The camera or gallery picker sends its result to onActivityResult,
 * which picks each image's path and uploads the first one. The upload callbacks post to handler,
 * which sends the result to the presenter or shows a failure toast. updateBackgroundSucc then
 * shows that same local path. selectList links the pick to that last step.
 */
package cn.zalnovan.information.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.R;
import cn.zalnovan.information.base.BaseDialog;
import cn.zalnovan.information.base.BaseFragment;
import cn.zalnovan.information.bean.UserInfoBean;
import cn.zalnovan.information.mvp.presenter.MyPresenter;
import cn.zalnovan.information.mvp.view.MyView;
import cn.zalnovan.information.ui.FeedBackActivity;
import cn.zalnovan.information.ui.FollowActivity;
import cn.zalnovan.information.ui.MessageActivity;
import cn.zalnovan.information.ui.MyInfoActivity;
import cn.zalnovan.information.ui.PublishInfoActivity;
import cn.zalnovan.information.ui.RecordActivity;
import cn.zalnovan.information.ui.SettingActivity;
import cn.zalnovan.information.ui.WebViewActivity;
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

public class MyFragment extends BaseFragment<MyPresenter> implements MyView {
    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Built once in initView and shown again on each background tap.
     */
    private BaseDialog dialog;
    /**
     * Replaced by each picker result.
     */
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();
    /**
     * Local file paths from the latest pick. updateBackgroundSucc reads its first entry, so it
     * must still hold the uploaded path when that callback runs.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    @Override
    protected int setView() {
        return R.layout.frag_my;
    }

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initView(View root) {
        // A bottom sheet as wide as the screen. text1 opens the camera and text3 the gallery, each
        // dismissing the dialog first, and close only dismisses.
        dialog = new BaseDialog.Builder(getContext())
                .setContentView(R.layout.dialog_avatar)
                .setWidth(ScreenUtils.getScreenWidth(getContext()))
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.text1, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        dialog.dismiss();
                        openCamera();
                    }
                })
                .setOnClickListener(R.id.text3, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        dialog.dismiss();
                        openCallery();
                    }
                })
                .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).create();
    }

    @OnClick({R.id.iv_background, R.id.iv_setting, R.id.ll_feedback, R.id.ll_message, R.id.ll_about,
            R.id.ll_follow, R.id.ll_publish, R.id.ll_info, R.id.ll_collect, R.id.ll_browse, R.id.ll_zan, R.id.ll_comment})
    public void onViewClicked(View view) {
        // Each listed view needs a login, and when logged out any tap goes to the login screen.
        if (isLogin()) {
            switch (view.getId()) {
                case R.id.iv_background:
                    dialog.show();
                    break;
                case R.id.iv_setting:
                    startActivity(new Intent(getContext(), SettingActivity.class));
                    break;

                case R.id.ll_feedback:
                    startActivity(new Intent(getContext(), FeedBackActivity.class));
                    break;

                case R.id.ll_message:
                    startActivity(new Intent(getContext(), MessageActivity.class));
                    break;

                case R.id.ll_about:
                    Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                    intent1.putExtra("index", 3);
                    startActivity(intent1);
                    break;
                case R.id.ll_follow:
                    startActivity(new Intent(getContext(), FollowActivity.class));
                    break;

                case R.id.ll_publish:
                    startActivity(new Intent(getContext(), PublishInfoActivity.class));
                    break;

                case R.id.ll_info:
                    startActivity(new Intent(getContext(), MyInfoActivity.class));
                    break;
                case R.id.ll_collect:
                    // The index values 1 collect, 2 browse, 4 like and 3 comment use the same
                    // numbering that InformationFragment branches on.
                    Intent intent = new Intent(getContext(), RecordActivity.class);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                    break;
                case R.id.ll_browse:
                    Intent intent2 = new Intent(getContext(), RecordActivity.class);
                    intent2.putExtra("index", 2);
                    startActivity(intent2);
                    break;
                case R.id.ll_zan:
                    Intent intent3 = new Intent(getContext(), RecordActivity.class);
                    intent3.putExtra("index", 4);
                    startActivity(intent3);
                    break;

                case R.id.ll_comment:
                    Intent intent4 = new Intent(getContext(), RecordActivity.class);
                    intent4.putExtra("index", 3);
                    startActivity(intent4);
                    break;
                default:
            }
        } else {
            goToLoginActivity();
        }


    }


    /**
     * Both pickers request one compressed, uncropped image under the same CHOOSE_REQUEST code, so
     * onActivityResult handles camera and gallery alike.
     */
    public void openCamera() {
        PictureSelector.create(this)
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
        PictureSelector.create(this)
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
    public void memberInfo(UserInfoBean bean) {
        tv_nickname.setText(bean.getData().getName());
        tv_desc.setText(bean.getData().getSynopsis());
        // Appending "" turns the number into text; setText with a bare int would be read as a
        // string resource id.
        tv_num.setText(bean.getData().getNews_num() + "");
        // The default avatar is the placeholder and the error image, so a failed headimg load
        // still shows an avatar.
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)).load(bean.getData().getHeadimg()).into(iv_avatar);
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_rect)
                .placeholder(R.mipmap.default_rect)).load(bean.getData().getBackground()).into(iv_background);
    }

    @Override
    public void updateBackgroundSucc() {
        // Shows the local file that was picked, not the uploaded result, by reading the first
        // entry of selectList.
        Glide.with(getContext()).setDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_rect)
                .placeholder(R.mipmap.default_rect)).load(selectList.get(0)).into(iv_background);
    }

    /**
     * The Handler binds to the looper of the thread that builds the fragment, so the upload
     * callbacks post here before they touch the presenter or show a toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 carries the upload result string in obj and goes to updateBackground, and
            // what 2 means the upload failed.
            if (msg.what == 1) {
                presenter.updateBackground(getContext(), (String) msg.obj);
            } else if (msg.what == 2) {
                toast("上传失败");
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request code is handled; openCamera and openCallery both use it.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                // Clearing first keeps paths from an earlier pick out of position 0.
                if (selectList.size() > 0) {
                    selectList.clear();
                }
                if (mReturnList != null && mReturnList.size() > 0) {
                    // 优先取压缩路径，其次裁剪路径，否则取原图路径
                    String path;
                    // Since both pickers turn on compression, a compressed item yields its
                    // compress path even if a cut path also exists.
                    for (LocalMedia media : mReturnList) {
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getRealPath();
                        }

                        selectList.add(path);
                    }
                }

                // No path means nothing was picked, so a "selection cancelled" toast shows and
                // nothing is uploaded.
                if (selectList == null || selectList.size() == 0) {
                    Toast.makeText(getContext(), "取消选择", Toast.LENGTH_LONG).show();
                } else {
                    // Uploads only the first path. On failure a toast shows and the background
                    // stays unchanged.
                    new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String result) {
                            // Message.obtain takes a message from the shared pool instead of
                            // allocating one for each upload.
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void Uploaddefeated(String error) {
                            handler.sendEmptyMessage(2);
                        }
                    }).getSignedUrl(getContext(), selectList.get(0));
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header follows the current login state. Logging out resets
        // the texts and both images to their defaults.
        if (isLogin()) {
            presenter.memberInfo(getContext());
        } else {
            tv_nickname.setText("登录/注册");
            tv_desc.setText("您还没登录哦~~~");
            tv_num.setText("0");
            iv_avatar.setImageResource(R.mipmap.default_avatar);
            iv_background.setImageResource(R.mipmap.icon_my_bg);
        }

    }
}
