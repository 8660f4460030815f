/*
 * Shows one article's detail page with a paged comment list, calling either the news or the
 * consult presenter methods depending on the "index" extra (1 means news, any other value
 * consult). onResume, pull-to-refresh and the completion of either comment popup all reset
 * currIndex to 1 and request both the detail and the first comment page; load-more only advances
 * currIndex and fetches the next comment page. The presenter answers through the InfoDetailView
 * callbacks: getInfoDetail fills the header, web body, video and images and stores infoDetailBean,
 * which the click handler reads and the follow, like and collect callbacks update. finishRefresh
 * looks at currIndex to decide which indicator to stop. Sharing uses the WeChat and QQ SDK objects
 * created in initView, and QQ results come back through onActivityResult.
 */
package cn.zalnovan.information.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.information.R;
import cn.zalnovan.information.adapter.InfoDetailAdapter;
import cn.zalnovan.information.adapter.InfoDetailImgAdapter;
import cn.zalnovan.information.base.BaseActivity;
import cn.zalnovan.information.base.BaseDialog;
import cn.zalnovan.information.bean.InfoCommentBean;
import cn.zalnovan.information.bean.InfoDetailBean;
import cn.zalnovan.information.mvp.presenter.InfoDetailPresenter;
import cn.zalnovan.information.mvp.view.InfoDetailView;
import cn.zalnovan.information.utils.Conacts;
import cn.zalnovan.information.utils.HtmlFormat;
import cn.zalnovan.information.utils.ScreenUtils;
import cn.zalnovan.information.utils.Util;
import cn.zalnovan.information.widget.CommentPopu;
import cn.zalnovan.information.widget.ReplyCommentPopu;
import cn.zalnovan.information.widget.SampleCoverVideo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InfoDetailActivity extends BaseActivity<InfoDetailPresenter> implements InfoDetailView {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView       tvName;
    @BindView(R.id.tv_follow)
    TextView       tvFollow;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.webView)
    WebView        webView;
    @BindView(R.id.tv_time)
    TextView       tvTime;
    @BindView(R.id.iv_zan)
    ImageView      ivZan;
    @BindView(R.id.iv_collect)
    ImageView      ivCollect;
    @BindView(R.id.tv_zan_num)
    TextView       tvZanNum;
    @BindView(R.id.tv_zf_num)
    TextView       tvZfNum;
    @BindView(R.id.tv_comment)
    TextView       tvComment;
    @BindView(R.id.recyclerView)
    RecyclerView   mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.video_item_player)
    SampleCoverVideo mVideo;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private WebSettings                      settings;
    private InfoDetailAdapter                adapter;
    /**
     * Picks the endpoint family: 1 selects the news calls and any other value the consult calls.
     * It is also sent as the type argument of like, collect and transpond, and handed to the
     * comment adapter and CommentPopu. It keeps 1 if the intent has no "index" extra.
     */
    private int                              index     = 1;
    /**
     * 1-based comment page number; every request asks for "10" items. For example, after two
     * load-mores it is 3, so page 3 is requested and appended.
     */
    private int                              currIndex = 1;
    /**
     * Replaced in initView by the "id" extra; getStringExtra returns null when the extra is
     * missing, and that value is then passed on to every presenter call.
     */
    private String                           id        = "";
    /**
     * Stays null until the first getInfoDetail; the success callbacks below dereference it without
     * a check.
     */
    private InfoDetailBean                   infoDetailBean;
    /**
     * One listener serves both QQ and Qzone shares and the result forwarding in onActivityResult.
     */
    private IUiListener                      mIUiListener;
    private Tencent                          mTencent;
    private IWXAPI api;

    @Override
    protected int setView() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected InfoDetailPresenter initPresenter() {
        return new InfoDetailPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("资讯详情", 0);

        // Both extras must be read before the adapter and listeners are built, because they
        // capture id and index.
        id = getIntent().getStringExtra("id");
        index = getIntent().getIntExtra("index", 1);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        // The adapter gets the same index value that decides which endpoints are called.
        adapter = new InfoDetailAdapter(this,index);
        mRv.setAdapter(adapter);
        // A reply tap opens ReplyCommentPopu for that comment. When it completes, the detail and
        // page 1 are reloaded, so the header comment count and the list both show the new reply.
        adapter.setOnClickListener(new InfoDetailAdapter.OnClickListener() {
            @Override
            public void onReply(int position, String comment_id) {
                ReplyCommentPopu popu = new ReplyCommentPopu(InfoDetailActivity.this, comment_id);
                popu.setOnCompleteListener(new ReplyCommentPopu.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // Resetting to 1 before the requests makes newsCommentList clear the list
                        // instead of appending, and makes finishRefresh stop the refresh indicator
                        // rather than load-more.
                        currIndex = 1;
                        if (index == 1) {
                            presenter.newsDetail(InfoDetailActivity.this,id);
                            presenter.newsCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
                        } else {
                            presenter.consultDetail(InfoDetailActivity.this,id);
                            presenter.consultCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
                        }
                    }
                });
                // autoOpenSoftInput brings up the keyboard as soon as the popup is shown.
                new XPopup.Builder(InfoDetailActivity.this)
                        .autoOpenSoftInput(true)
                        .asCustom(popu)
                        .show();
            }
        });

        // JavaScript and DOM storage are on so the article HTML can run its scripts. Wide viewport
        // with overview mode fits the page to the screen width, zoom is disabled and file access
        // is off.
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        // The mixed content setting is applied only on API levels above 21; on older devices the
        // WebView default stays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  // 自适应屏幕大小
        // Returning false keeps tapped links inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());


        // A pull-down reloads the detail as well as the first comment page, which replaces the
        // list.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currIndex = 1;
                if (index == 1) {
                    presenter.newsDetail(InfoDetailActivity.this,id);
                    presenter.newsCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
                } else {
                    presenter.consultDetail(InfoDetailActivity.this,id);
                    presenter.consultCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
                }
            }
        });

        // Load-more fetches only the next comment page; the detail header is not refetched.
        // currIndex is raised before the request, so finishRefresh will stop the load-more
        // indicator.
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currIndex++;
                if (index == 1) {
                    presenter.newsCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
                } else {
                    presenter.consultCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
                }
            }
        });

        // Registering the app id lets the api.sendReq calls in the share dialog reach WeChat.
        api = WXAPIFactory.createWXAPI(this, Conacts.WECHAT_APP_ID);
        api.registerApp(Conacts.WECHAT_APP_ID);

        // The Tencent instance and listener are created once here and reused by every QQ and Qzone
        // share.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mIUiListener = new MyShareListener();
    }


    /**
     * ButterKnife routes clicks on these seven views here; each id has its own case below.
     */
    @OnClick({R.id.ll_author, R.id.tv_follow, R.id.iv_zan, R.id.iv_collect, R.id.ll_comment, R.id.iv_share,R.id.rel_comment})
    public void onViewClicked(View view) {
        // All actions below need a logged-in user. Most read infoDetailBean, which is only set in
        // getInfoDetail, so they do nothing until the detail has arrived.
        if (isLogin()) {
            switch (view.getId()) {
                case R.id.ll_author:
                    if (infoDetailBean == null) {
                        break;
                    }
                    Intent intent = new Intent(InfoDetailActivity.this, FollowDetailActivity.class);
                    // The numeric user id is turned into a string by concatenation before it is
                    // put in the extra.
                    intent.putExtra("id", "" + this.infoDetailBean.getData().getUser_id());
                    startActivity(intent);
                    break;
                case R.id.tv_follow:
                    if (infoDetailBean == null) {
                        break;
                    }
                    // is_attention 0 sends follow, any other value sends unfollow. The bean and
                    // the label change only in attentionSucc or attentionUSucc, not here, so the
                    // next tap reads whatever those callbacks last stored.
                    if (infoDetailBean.getData().getIs_attention() == 0) {
                        presenter.attention(InfoDetailActivity.this,"" + infoDetailBean.getData().getUser_id());
                    } else {
                        presenter.attentionU(InfoDetailActivity.this,"" + infoDetailBean.getData().getUser_id());
                    }
                    break;
                case R.id.iv_zan:
                    if (infoDetailBean == null) {
                        break;
                    }
                    // Same toggle pattern as follow: is_like 0 likes, anything else unlikes, with
                    // id and index as the request arguments.
                    if (infoDetailBean.getData().getIs_like() == 0) {
                        presenter.like(InfoDetailActivity.this,id, "" + index);
                    } else {
                        presenter.likeU(InfoDetailActivity.this,id, "" + index);
                    }
                    break;
                case R.id.iv_collect:
                    if (infoDetailBean == null) {
                        break;
                    }
                    // Collect toggles the same way, using is_collect; the icon changes in
                    // collectSucc or collectUSucc.
                    if (infoDetailBean.getData().getIs_collect() == 0) {
                        presenter.collect(InfoDetailActivity.this,id, "" + index);
                    } else {
                        presenter.collectU(InfoDetailActivity.this,id, "" + index);
                    }
                    break;
                case R.id.ll_comment:
                    // No infoDetailBean check here, so a top-level comment can be written before
                    // the detail has loaded.
                    CommentPopu popu = new CommentPopu(this, id, index);
                    popu.setOnCompleteListener(new CommentPopu.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            currIndex = 1;
                            if (index == 1) {
                                presenter.newsDetail(InfoDetailActivity.this,id);
                                presenter.newsCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
                            } else {
                                presenter.consultDetail(InfoDetailActivity.this,id);
                                presenter.consultCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
                            }
                        }
                    });
                    new XPopup.Builder(this)
                            .autoOpenSoftInput(true)
                            .asCustom(popu)
                            .show();
                    break;
                case R.id.iv_share:

                    // The transpond request goes out when the dialog opens, before a share target
                    // is picked and whether or not a share is finished.
                    presenter.transpond(InfoDetailActivity.this,id,""+index);


                    // Full-width dialog anchored to the bottom of the screen, with four share
                    // targets and a close button.
                    new BaseDialog.Builder(this)
                            .setContentView(R.layout.dialog_share)
                            .setWidth(ScreenUtils.getScreenWidth(this))
                            .setAnimStyle(R.style.DialogBottomAnim)
                            .setGravity(Gravity.BOTTOM)
                            .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    dialog.dismiss();
                                }
                            })
                            .setOnClickListener(R.id.ll_hy, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    // The dialog is dismissed first, then a webpage message is
                                    // built and sent to WeChat.
                                    dialog.dismiss();

                                    WXWebpageObject webpage = new WXWebpageObject();
                                    webpage.webpageUrl = "www.baidu.com";
                                    WXMediaMessage msg = new WXMediaMessage(webpage);
                                    msg.title = "帮忙砍价，您可获得积分，商城内免费兑换礼品";
                                    msg.description = "我正在参加顾家服务上门维修砍价享优惠活动，帮我补一刀吧";
                                    // The thumbnail is decoded from the app icon and converted to
                                    // bytes by Util.bmpToByteArray before being attached to the
                                    // message.
                                    Bitmap   thumb   = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
                                    msg.thumbData = Util.bmpToByteArray(thumb, true);
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    // The transaction tag is "webpage" followed by the current
                                    // time in milliseconds, so each request gets its own tag.
                                    req.transaction = buildTransaction("webpage");
                                    req.message = msg;
                                    // WXSceneSession sends the page to a chat; the Moments button
                                    // below uses WXSceneTimeline instead.
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    api.sendReq(req);
                                }
                            })
                            .setOnClickListener(R.id.ll_pyq, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    dialog.dismiss();

                                    WXWebpageObject webpage = new WXWebpageObject();
                                    webpage.webpageUrl = "www.baidu.com";
                                    WXMediaMessage msg = new WXMediaMessage(webpage);
                                    msg.title = "帮忙砍价，您可获得积分，商城内免费兑换礼品";
                                    msg.description = "我正在参加顾家服务上门维修砍价享优惠活动，帮我补一刀吧";
                                    Bitmap   thumb   = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
                                    msg.thumbData = Util.bmpToByteArray(thumb, true);
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = buildTransaction("webpage");
                                    req.message = msg;
                                    // WXSceneTimeline posts the same message to Moments.
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    api.sendReq(req);
                                }
                            })
                            .setOnClickListener(R.id.ll_qq, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    // Default QQ share of a titled link with summary and app name.
                                    // The outcome reaches mIUiListener via onActivityResult.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                    bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "医生工作站");
                                    bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "最新前沿文章推荐阅读");
                                    bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://www.baidu.com");
                                    bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "医师工作站");
                                    mTencent.shareToQQ(InfoDetailActivity.this, bundle, mIUiListener);
                                }
                            })
                            .setOnClickListener(R.id.ll_qzone, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    final Bundle bundle = new Bundle();
                                    // Qzone's image-text type takes a list of image URLs instead
                                    // of a single image.
                                    bundle.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                                    bundle.putString(QzoneShare.SHARE_TO_QQ_TITLE, "医生工作站");
                                    bundle.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, "最新前沿文章推荐阅读");
                                    bundle.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, "https://www.baidu.com");
                                    ArrayList<String> imageUrls = new ArrayList<String>();
                                    imageUrls.add("http://www.beehood.com/uploads/allimg/150310/2-150310142133.jpg");
                                    bundle.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
                                    mTencent.shareToQzone(InfoDetailActivity.this, bundle, mIUiListener);
                                }
                            })
                            .create()
                            .show();
                    break;
                case R.id.rel_comment:
                    // Scrolls so the top of ll_top is at the top of the visible area.
                    scrollView.scrollTo(0,ll_top.getTop());
                    break;
            }
        } else {
            // Without a login, a tap on any of these views goes to the login screen and does
            // nothing else.
            goToLoginActivity();
        }
    }


    /**
     * Sets up mVideo for one video URL. The thumbnail ImageView is loaded by Glide from that same
     * URL, with default_rect as placeholder and error image.
     */
    private void initVideo(String url) {
        ImageView imageView = new ImageView(this);
        Glide.with(this)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.default_rect)
                                .placeholder(R.mipmap.default_rect))
                .load(url).into(imageView);

        // build applies these options to mVideo: cache while playing, touch gestures on, no
        // automatic rotation and a lock button in fullscreen.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .build(mVideo);
        // Title and back button are hidden while the player is inline.
        mVideo.getTitleTextView().setVisibility(View.GONE);
        mVideo.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        mVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player in a fullscreen window; onBackPressed leaves this window before
                // it leaves the screen.
                mVideo.startWindowFullscreen(InfoDetailActivity.this, true, true);
            }
        });
    }

    /**
     * Runs for every detail response, including the one after each onResume, so the whole header,
     * body, video and image list are rebuilt each time.
     */
    @Override
    public void getInfoDetail(InfoDetailBean bean) {
        // Storing the bean is what lets the click handler and the success callbacks work.
        infoDetailBean = bean;
        tvTitle.setText(bean.getData().getTitle());
        tvName.setText(bean.getData().getMedia_title());
        // Shows the duration, four spaces, then the comment count with its label.
        tvTime.setText(bean.getData().getDuration() + "    " + bean.getData().getComment_num() + "评论");
        Glide.with(this)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.default_avatar)
                                .placeholder(R.mipmap.default_avatar))
                .load(bean.getData().getMedia_logo()).into(ivAvatar);
        // The text and colour pairs here must match attentionSucc and attentionUSucc, which set
        // the same states later.
        if (bean.getData().getIs_attention() == 1) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(Color.parseColor("#D0D2D7"));
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(Color.parseColor("#F0606F"));
        }
        // Like and collect icons follow the stored flags, with 1 showing the active icon.
        if (bean.getData().getIs_like() == 1) {
            ivZan.setImageResource(R.mipmap.icon_zan);
        } else {
            ivZan.setImageResource(R.mipmap.icon_zan_u);
        }
        if (bean.getData().getIs_collect() == 1) {
            ivCollect.setImageResource(R.mipmap.icon_collect);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect_u);
        }
        tvCommentNum.setText("(" + bean.getData().getComment_num() + ")");
        tvZanNum.setText(bean.getData().getLike_num() + "赞");
        tvZfNum.setText(bean.getData().getTranspond_num() + "转发");
        tvComment.setText("" + bean.getData().getComment_num());
        // Text zoom 250 percent enlarges the article text and is set before the content is loaded.
        settings.setTextZoom(250);
        // The content is passed through HtmlFormat.getNewContent and loaded with a null base URL
        // as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(bean.getData().getContent()), "text/html", "utf-8", null);

        // News (index 1) hides both media views. The consult type shows them, and the checks below
        // hide each one again if it has nothing to show. For example, news with a video still runs
        // initVideo, but mVideo stays hidden.
        if(index==1){
            rv_img.setVisibility(View.GONE);
            mVideo.setVisibility(View.GONE);
        }else{
            rv_img.setVisibility(View.VISIBLE);
            mVideo.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(bean.getData().getVideo())){
            mVideo.setVisibility(View.GONE);
        }else{
            initVideo(bean.getData().getVideo());
        }
        // Each response creates a new layout manager and adapter for the image list instead of
        // updating the old ones.
        if(bean.getData().getImage().size()<=0){
            rv_img.setVisibility(View.GONE);
        }else{
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rv_img.setLayoutManager(manager);
            InfoDetailImgAdapter imgAdapter = new InfoDetailImgAdapter(this, bean.getData().getImage());
            rv_img.setAdapter(imgAdapter);
        }

    }

    /**
     * Returns the type followed by the current milliseconds, such as "webpage" plus the time; a
     * null type gives the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Page 1 clears the list first, so a reload replaces it; any later page is appended. For
     * example, page 2 adds up to ten items below the first ten.
     */
    @Override
    public void newsCommentList(InfoCommentBean bean) {
        if (currIndex == 1) adapter.clearList();
        adapter.addList(bean.getData());
    }

    /**
     * Sets the bean flag so the next tap on the follow button sends unfollow, and shows the
     * followed label.
     */
    @Override
    public void attentionSucc() {
        infoDetailBean.getData().setIs_attention(1);
        tvFollow.setText("已关注");
        tvFollow.setTextColor(Color.parseColor("#D0D2D7"));
    }

    @Override
    public void attentionUSucc() {
        // Clearing the flag makes the next tap send follow again.
        infoDetailBean.getData().setIs_attention(0);
        tvFollow.setText("关注");
        tvFollow.setTextColor(Color.parseColor("#F0606F"));
    }

    @Override
    public void likeSucc() {
        // Sets the flag so the next tap unlikes; only the icon changes here, and the like count
        // label is not touched.
        infoDetailBean.getData().setIs_like(1);
        ivZan.setImageResource(R.mipmap.icon_zan);
        toast("点赞成功");
    }

    @Override
    public void likeUSucc() {
        infoDetailBean.getData().setIs_like(0);
        ivZan.setImageResource(R.mipmap.icon_zan_u);
        toast("取消点赞");
    }

    @Override
    public void collectSucc() {
        // Sets the flag so the next tap on the collect icon sends an uncollect request.
        infoDetailBean.getData().setIs_collect(1);
        ivCollect.setImageResource(R.mipmap.icon_collect);
        toast("收藏成功");
    }

    @Override
    public void collectUSucc() {
        infoDetailBean.getData().setIs_collect(0);
        ivCollect.setImageResource(R.mipmap.icon_collect_u);
        toast("取消收藏");
    }

    @Override
    public void finishRefresh() {
        // currIndex 1 means the last load came from refresh, onResume or a popup; any higher value
        // means load-more, so the matching indicator is stopped.
        if (currIndex == 1) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }

    /**
     * QQ分享
     */
    class MyShareListener implements IUiListener {
        /**
         * Every callback of this listener only writes to the log; nothing on screen changes after
         * a QQ share.
         */
        @Override
        public void onComplete(Object response) {
            Log.e("TAG", "onComplete");
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("TAG", "uiError:" + uiError.errorMessage);
            Log.e("TAG", "uiError:" + uiError.errorCode);
        }

        @Override
        public void onCancel() {
            Log.e("TAG", "onCancel");
        }

        @Override
        public void onWarning(int code) {
            Log.e("TAG", "onWarning:" + code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when the screen first opens, so the first load of detail and comments
        // happens here, not in initView. It goes back to page 1, so the comment list is replaced.
        currIndex = 1;
        if (index == 1) {
            presenter.newsDetail(InfoDetailActivity.this,id);
            presenter.newsCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
        } else {
            presenter.consultDetail(InfoDetailActivity.this,id);
            presenter.consultCommentList(InfoDetailActivity.this,id, "" + currIndex, "10");
        }
        // Resumes the shared video player together with the activity.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any playing video when the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees every player held by GSYVideoManager when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Lets the QQ SDK deliver a share result from this activity result to mIUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        // Hand QQ/Qzone share results back to the listener
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, mIUiListener);
        }
    }
}
