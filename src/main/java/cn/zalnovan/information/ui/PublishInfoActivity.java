/*
 * Lets the user compose an information post: a category from a list the presenter loads, a title,
 * body text, images and a video. Picks come back in onActivityResult, are appended to the pick
 * lists and sent to the upload helper, whose callbacks post messages to the handler. The handler
 * redraws the grids and stores the returned address string. Closing a tile removes the same index
 * from the adapter and the lists. Publishing checks that every required field is filled and that
 * the uploads match the picks, then hands everything to the presenter, whose success callback
 * closes the screen.
 */
package cn.zalnovan.information.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.ChoiceImageAdapter;
import cn.zalnovan.information.adapter.ChoiceVideoAdapter;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.bean.HomeCateBean;
import cn.zalnovan.information.mvp.presenter.PublishInfoPresenter;
import cn.zalnovan.information.mvp.view.PublishInfoView;
import cn.zalnovan.information.utils.AliyunUploadFile;
import cn.zalnovan.information.utils.GlideEngine;
import cn.zalnovan.information.utils.TypeChoiceUtils;

import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发表资讯
 */
public class PublishInfoActivity extends BaseActivity<PublishInfoPresenter> implements PublishInfoView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.recyclerView1)
    RecyclerView mRv1;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Image grid adapter; its item count also sets how many more images the gallery allows.
     */
    private ChoiceImageAdapter adapter;
    private ChoiceVideoAdapter adapter1;
    /**
     * Raw result of the latest image pick, read only while building the path lists; mReturnList1
     * plays the same role for video.
     */
    private ArrayList<LocalMedia> mReturnList = new ArrayList<>();
    /**
     * Local paths of every picked image in pick order. The grid is redrawn from this list, and
     * publishing compares its size with the number of uploaded addresses.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    private ArrayList<LocalMedia> mReturnList1 = new ArrayList<>();
    private ArrayList<String> selectList1 = new ArrayList<>();
    /**
     * The same image paths as selectList, held separately and handed whole to the upload helper,
     * so both lists must be edited together.
     */
    private ArrayList<String> image = new ArrayList<>();
    /**
     * Video paths; only the first entry is ever uploaded.
     */
    private ArrayList<String> video = new ArrayList<>();
    /**
     * Categories delivered by getCate; the type picker opens only when this list is non-empty.
     */
    private List<HomeCateBean.DataBean> list = new ArrayList<>();
    /**
     * imgList and videoList hold the strings returned by the last successful upload. They stay
     * empty until then, lose an entry when its picture or video is removed, and are sent when
     * publishing once they cover every pick.
     */
    private String imgList = "";
    private String videoList = "";
    /**
     * Id of the category chosen in the picker; it stays empty until one is chosen, and publishing
     * checks the label text rather than this value.
     */
    private String cate_id = "";


    //上传成功后刷新列表并保存返回的地址
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Rebuilding from selectList shows every pick, including those just added;
                    // imgList then takes the whole returned string and replaces any earlier value.
                    adapter.clearList();
                    adapter.addList(selectList);
                    imgList = (String) msg.obj;

                    break;
                case 2:
                    adapter1.clearList();
                    adapter1.addList(selectList1);
                    videoList = (String) msg.obj;
                    break;
                case 3:
                    // A failed upload still shows the picks, so they can be removed; the address
                    // strings keep the last success.
                    adapter.clearList();
                    adapter.addList(selectList);
                    adapter1.clearList();
                    adapter1.addList(selectList1);
                    toast("上传失败");
                    break;
            }

        }
    };


    @Override
    protected int setView() {
        return R.layout.activity_publish_info;
    }

    @Override
    protected PublishInfoPresenter initPresenter() {
        return new PublishInfoPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("发表资讯", 0);
        // Four tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRv.setLayoutManager(gridLayoutManager);
        adapter = new ChoiceImageAdapter(this);
        mRv.setAdapter(adapter);
        adapter.setOnClickListener(new ChoiceImageAdapter.OnClickListener() {
            @Override
            public void onAddClick(int postion) {
                openCallery();
            }

            @Override
            public void onCloseClick(int postion) {
                // Removes the same index from adapter, selectList, image and the uploaded
                // addresses. This keeps them aligned and relies on them having equal length.
                adapter.deleteList(postion);
                selectList.remove(postion);
                image.remove(postion);
                // Example: imgList a,b,c with position 1 gives a,c. An empty imgList splits into
                // one empty entry, so position 0 leaves it empty and any larger position skips the
                // removal.
                List<String> urls = new ArrayList<>(Arrays.asList(imgList.split(",")));
                if (postion < urls.size()) {
                    urls.remove(postion);
                }
                imgList = TextUtils.join(",", urls);
            }
        });

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        mRv1.setLayoutManager(gridLayoutManager1);
        adapter1 = new ChoiceVideoAdapter(this);
        mRv1.setAdapter(adapter1);
        adapter1.setOnClickListener(new ChoiceVideoAdapter.OnClickListener() {
            @Override
            public void onAddClick(int postion) {
                openVideo();
            }

            @Override
            public void onCloseClick(int postion) {
                adapter1.deleteList(postion);
                selectList1.remove(postion);
                video.remove(postion);
                // videoList is cleared whatever position was closed. If other videos remain, the
                // publish check reports the video as not uploaded until a new pick is uploaded.
                videoList = "";
            }
        });
        // Requests the categories; they arrive in getCate and fill list.
        presenter.cateConsult(this);
    }


    @OnClick({R.id.ll_type, R.id.tv_close, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                // Until getCate has delivered data, tapping the category row does nothing.
                if (list.size()>0) {
                    new TypeChoiceUtils().initOptionPicker(this, list, new TypeChoiceUtils.ISeleteDataListener() {
                        @Override
                        public void seleteData(HomeCateBean.DataBean dataBean) {
                            tv_type.setText(dataBean.getTitle());
                            cate_id=dataBean.getId();
                        }
                    });
                }
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_publish:
                // Checks run in this order and stop at the first missing item. Images are required
                // and video is not, but a picked one must have finished uploading.
                if (TextUtils.isEmpty(tv_type.getText())) {
                    toast("请选择分类");
                } else if (TextUtils.isEmpty(et_title.getText())) {
                    toast("请添加标题");
                } else if (TextUtils.isEmpty(et_content.getText())) {
                    toast("请输入内容");
                } else if (selectList.size() <= 0) {
                    toast("请添加图片");
                } else if (TextUtils.isEmpty(imgList) || imgList.split(",").length != selectList.size()) {
                    toast("图片未上传完成");
                } else if (selectList1.size() > 0 && TextUtils.isEmpty(videoList)) {
                    toast("视频未上传完成");
                } else {
                    // videoList is sent empty when no video was picked.
                    presenter.publishConsult(this,cate_id,et_title.getText().toString(),et_content.getText().toString(),imgList,videoList);
                }
                break;
        }
    }


    public void openCallery() {

        // Request code 1 brings the picks back to the image branch of onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureConfig.TYPE_IMAGE)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(3 - adapter.getItemCount() + 1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .circleDimmedLayer(false)
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .forResult(1);//结果回调onActivityResult code
    }

    public void openVideo() {

        // Request code 2 brings the picks back to the video branch; the camera button is off here.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1 - adapter1.getItemCount() + 1)// 最大选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .forResult(2);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; each branch decides from what the picker result contains.
        switch (requestCode) {
            case 1:
                // onResult Callback
                mReturnList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (mReturnList != null && mReturnList.size() > 0) {
                    for (LocalMedia localMedia : mReturnList) {
                        // 优先取压缩路径，其次裁剪路径
                        String fileName = "";
                        if (localMedia.isCompressed()) {
                            fileName = localMedia.getCompressPath();
                        } else {
                            //裁剪过
                            if (localMedia.isCut()) {
                                fileName = localMedia.getCutPath();
                            } else {
                                //原图
                                fileName = localMedia.getPath();
                            }
                        }
                        // New paths are appended, so earlier picks keep their positions and the
                        // grid indexes used by onCloseClick stay valid.
                        selectList.add(fileName);
                        image.add(fileName);

                    }
                }
                // This tests the whole list, not just this pick. If earlier images exist, the full
                // list is uploaded again even when this pick added nothing, and the cancel toast
                // only shows when there are no images at all.
                if (selectList != null && selectList.size() != 0) {
                    // getMoreSignedUrl receives every image path picked so far, and its single
                    // result string replaces imgList in the handler.
                    new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String signedUrl) {
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = signedUrl;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void Uploaddefeated(String failmsg) {
                            // The failure reason is discarded; the handler shows a generic message
                            // and keeps the last successful addresses.
                            handler.sendEmptyMessage(3);
                        }
                    }).getMoreSignedUrl(this, image);
                } else {
                    Toast.makeText(PublishInfoActivity.this, "取消选择", Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                // onResult Callback
                mReturnList1 = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (mReturnList1 != null && mReturnList1.size() > 0) {
                    for (LocalMedia localMedia : mReturnList1) {
                        // 优先取压缩路径，其次裁剪路径
                        String fileName = "";
                        if (localMedia.isCompressed()) {
                            fileName = localMedia.getCompressPath();
                        } else {
                            //裁剪过
                            if (localMedia.isCut()) {
                                fileName = localMedia.getCutPath();
                            } else {
                                //原图
                                fileName = localMedia.getPath();
                            }
                        }
                        selectList1.add(fileName);
                        video.add(fileName);
                    }
                }
                if (selectList1 != null && selectList1.size() != 0) {
                    // The stored entry is parsed as a Uri and resolved to a file path, which is
                    // both logged and uploaded; only the first video is sent.
                    Log.e("TAG", "video:" + UriUtils.uri2File(Uri.parse(video.get(0))).getPath());
                    new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String signedUrl) {
                            Message message = Message.obtain();
                            message.what = 2;
                            message.obj = signedUrl;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void Uploaddefeated(String failmsg) {
                            handler.sendEmptyMessage(3);
                        }
                    }).getSignedUrl(this, UriUtils.uri2File(Uri.parse(video.get(0))).getPath());
                } else {
                    Toast.makeText(PublishInfoActivity.this, "取消选择", Toast.LENGTH_LONG).show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void getCate(HomeCateBean bean) {
        // Appends, so a second delivery would repeat categories in the picker.
        list.addAll(bean.getData());
    }

    @Override
    public void publishConsultSucc() {
        toast("发布成功");
        // The screen closes only after the presenter reports success.
        finish();
    }
}
