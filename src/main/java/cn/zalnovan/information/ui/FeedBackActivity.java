/*
 * Collects feedback text and up to three pictures. Each change to the pictures, whether an add or
 * a removal, uploads the whole current list again through AliyunUploadFile. The result comes back
 * through a Handler, which rebuilds the grid from selectList and, on success, stores the
 * comma-joined URLs in imgList. Submitting is refused while the number of URLs in imgList differs
 * from the number of picks, so pictures that are still uploading or failed to upload block the
 * request.
 */
package cn.zalnovan.information.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.ChoiceImageAdapter;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.mvp.presenter.FeedBackPresenter;
import cn.zalnovan.information.mvp.view.FeedBackView;
import cn.zalnovan.information.utils.AliyunUploadFile;
import cn.zalnovan.information.utils.GlideEngine;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: a text and up to three pictures, picked and uploaded as on the publish screen. The
 * uploaded pictures' URLs go with the text as the images field.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private ChoiceImageAdapter adapter;
    /**
     * Local paths of the picked pictures, in grid order.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * URLs of the last successful upload, comma-joined; "" until then.
     */
    private String imgList = "";

    /**
     * Upload callbacks go through this handler, so the adapter and imgList are changed only on the
     * thread that owns the handler's looper, here the main thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 is success with the URL string in obj; what 2 is failure. Either way the grid
            // is rebuilt from selectList, so it always shows exactly the current picks.
            if (msg.what == 1) {
                adapter.clearList();
                adapter.addList(selectList);
                imgList = (String) msg.obj;
            } else if (msg.what == 2) {
                // A failed upload still shows the picks, so they can be removed.
                adapter.clearList();
                adapter.addList(selectList);
                toast("上传失败");
            }
        }
    };

    @Override
    protected int setView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedBackPresenter initPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("意见反馈", 0);
        mRv.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ChoiceImageAdapter(this);
        mRv.setAdapter(adapter);
        adapter.setOnClickListener(new ChoiceImageAdapter.OnClickListener() {
            @Override
            public void onAddClick(int position) {
                openCallery();
            }

            @Override
            public void onCloseClick(int position) {
                // Removes the same index from the grid and from selectList, which relies on both
                // keeping the same order.
                adapter.deleteList(position);
                selectList.remove(position);
                // Uploads what is left so that imgList again matches the grid.
                upload();
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(et_content.getText())) {
            toast("请输入反馈内容");
        } else if (selectList.size() > 0 && (TextUtils.isEmpty(imgList) || imgList.split(",").length != selectList.size())) {
            toast("图片未上传完成");
        } else {
            presenter.submitComplain(this, et_content.getText().toString(), imgList);
        }
    }

    public void openCallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3 - adapter.getItemCount() + 1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // New picks are appended to the ones already in selectList rather than replacing them.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : result) {
                // 优先取压缩路径，其次裁剪路径，否则取原图路径
                if (media.isCompressed()) {
                    selectList.add(media.getCompressPath());
                } else if (media.isCut()) {
                    selectList.add(media.getCutPath());
                } else {
                    selectList.add(media.getPath());
                }
            }
            // The list is empty only when nothing has ever been picked. When earlier picks exist,
            // an empty result still triggers a new upload.
            if (selectList.size() == 0) {
                Toast.makeText(this, "取消选择", Toast.LENGTH_LONG).show();
            } else {
                upload();
            }
        }
    }

    /**
     * Uploads every picked picture again, so imgList always matches the grid.
     */
    private void upload() {
        // getMoreSignedUrl receives the live selectList, and the success callback delivers a
        // single URL string, which handleMessage stores as imgList.
        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void UploadSuccess(String url) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = url;
                handler.sendMessage(message);
            }

            @Override
            public void Uploaddefeated(String msg) {
                handler.sendEmptyMessage(2);
            }
        }).getMoreSignedUrl(this, selectList);
    }

    @Override
    public void submitComplainSucc() {
        // Finishes right after success, so the picks and URLs go away with the screen.
        toast("提交成功");
        finish();
    }
}
