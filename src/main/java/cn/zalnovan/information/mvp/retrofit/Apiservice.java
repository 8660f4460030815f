/*
 * Declares the server API as a Retrofit interface, with each method mapped to one path relative to
 * the Retrofit base URL. Every method returns the raw ResponseBody inside an Observable, which
 * leaves JSON parsing to BaseObserver and the presenters. Form POSTs send each argument as the
 * url-encoded field named in @Field. Every argument except the fileUpload parts list is a String,
 * so pages, ids and 1/0 flags such as is_recommend travel as text. Several methods share a path
 * with different fields. consult_list and Index/news_list take either id or keyword.
 * edit_member_info takes type plus one of headimg, name or synopsis. The two newsList overloads
 * differ by argument count and hit different paths.
 */
package cn.zalnovan.information.mvp.retrofit;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * @Description: 　网络接口
 */
public interface Apiservice {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("api/Login/send_sms")
    Observable<ResponseBody> sendCode(@Field("phone") String phone);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/Login/register")
    Observable<ResponseBody> register(@Field("phone") String phone,
                                      @Field("code") String code,
                                      @Field("password") String password);

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("api/Login/password_login")
    Observable<ResponseBody> login(@Field("phone") String phone,
                                   @Field("password") String password);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("api/Login/we_chat_app")
    Observable<ResponseBody> weChatApp(@Field("code") String code);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("api_worker/Login/binding_phone")
    Observable<ResponseBody> bindingPhone(@Field("platform") String platform,
                                          @Field("phone") String phone,
                                          @Field("code") String code,
                                          @Field("openid") String openid,
                                          @Field("name") String name,
                                          @Field("headimg") String headimg);
    /**
     * 填写密码接口
     */
    @FormUrlEncoded
    @POST("api/Login/reset_password")
    Observable<ResponseBody> resetPassword(@Field("phone") String phone,
                                           @Field("code") String code,
                                           @Field("password") String password);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("api/Member/update_phone")
    Observable<ResponseBody> updatePhone(@Field("old_phone") String old_phone,
                                         @Field("old_code") String old_code,
                                         @Field("new_phone") String new_phone,
                                         @Field("new_code") String new_code);
    /**
     * 隐私政策
     */
    @GET("api/Login/privacy_policy")
    Observable<ResponseBody> privacyPolicy();

    /**
     * 用户协议
     */
    @GET("api/Login/agreement")
    Observable<ResponseBody> agreement();

    /**
     * 资讯轮播图接口
     */
    @GET("api/Consult/banner")
    Observable<ResponseBody> banner();

    /**
     * 资讯分类接口
     */
    @GET("api/Consult/cate")
    Observable<ResponseBody> cateConsult();

    /**
     * 资讯列表
     */
    @FormUrlEncoded
    @POST("api/Consult/consult_list")
    Observable<ResponseBody> consultList(@Field("id") String id,//分类id
                                         @Field("is_recommend") String is_recommend,//推荐：1是，0否
                                         @Field("is_attention") String is_attention,//关注：1是，0否
                                         @Field("page") String page,
                                         @Field("page_size") String page_size);

    /**
     * 资讯列表搜一传keyword
     */
    @FormUrlEncoded
    @POST("api/Consult/consult_list")
    Observable<ResponseBody> consultListSearch(@Field("keyword") String keyword,
                                               @Field("is_recommend") String is_recommend,//推荐：1是，0否
                                               @Field("is_attention") String is_attention,//关注：1是，0否
                                               @Field("page") String page,
                                               @Field("page_size") String page_size);

    /**
     * 最新资讯分类接口
     */
    @GET("api/Index/cate")
    Observable<ResponseBody> cate();

    /**
     * 最新资讯列表
     */
    @FormUrlEncoded
    @POST("api/Index/news_list")
    Observable<ResponseBody> newsList(@Field("id") String id,//分类id
                                      @Field("page") String page,
                                      @Field("page_size") String page_size);
    /**
     * 最新资讯搜索列表
     */
    @FormUrlEncoded
    @POST("api/Index/news_list")
    Observable<ResponseBody> newsListSearch(@Field("keyword") String keyword,
                                      @Field("page") String page,
                                      @Field("page_size") String page_size);

    /**
    * 我的关注接口
    */
    @FormUrlEncoded
    @POST("api/Index/attention_detail")
    Observable<ResponseBody> attentionDetail(@Field("user_id") String user_id);
    /**
     * 关注新闻列表
     */
    @FormUrlEncoded
    @POST("api/Index/attention_news_list")
    Observable<ResponseBody> attentionNewsList(@Field("user_id") String user_id);
    /**
     * 关注资讯列表
     */
    @FormUrlEncoded
    @POST("api/Consult/attention_consult_list")
    Observable<ResponseBody> attentionConsultList(@Field("user_id") String user_id);

    /**
     * 会员信息
     */
    @GET("api/Member/member_info")
    Observable<ResponseBody> memberInfo();
    /**
     * 我的关注
     */
    @FormUrlEncoded
    @POST("api/Member/my_attention")
    Observable<ResponseBody> myAttention(@Field("page") String page,
                                          @Field("page_size") String page_size);
    /**
     * 我的关注/被关注
     */
    @FormUrlEncoded
    @POST("api/Operation/attention")
    Observable<ResponseBody> attention(@Field("user_id") String user_id,
                                       @Field("operation_type") String operation_type);
    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("api/Member/update_password")
    Observable<ResponseBody> updatePassword(@Field("phone") String phone,
                                               @Field("code") String code,
                                               @Field("password") String password);

    /**
     * 赞/取消赞
     */
    @FormUrlEncoded
    @POST("api/Operation/like")
    Observable<ResponseBody> like(@Field("id") String id,
                                  @Field("operation_type") String operation_type,
                                  @Field("type") String type);

    /**
     * 收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("api/Operation/collect")
    Observable<ResponseBody> collect(@Field("id") String id,
                                  @Field("operation_type") String operation_type,
                                  @Field("type") String type);


    /**
     * 转发
     */
    @FormUrlEncoded
    @POST("api/Operation/transpond")
    Observable<ResponseBody> transpond(@Field("id") String id,
                                     @Field("type") String type);

    /**
     * 新闻详情
     */
    @FormUrlEncoded
    @POST("api/Index/news_detail")
    Observable<ResponseBody> newsDetail(@Field("id") String id);

    /**
     * 存储上传版本
     */
    @FormUrlEncoded
    @POST("api/Member/store_versions")
    Observable<ResponseBody> storeVersions(@Field("type") String type);

    /**
     * 我发表的新闻
     */
    @FormUrlEncoded
    @POST("api/Member/news_list")
    Observable<ResponseBody> newsList(@Field("page") String page,
                                      @Field("page_size") String page_size);

    /**
     * 评论提交
     */
    @FormUrlEncoded
    @POST("api/Operation/submit_comment")
    Observable<ResponseBody> submitComment(@Field("type") String type,
                                           @Field("id") String id,
                                           @Field("content") String content);
    /**
     * 新闻评论列表
     */
    @FormUrlEncoded
    @POST("api/Index/news_comment_list")
    Observable<ResponseBody> newsCommentList(@Field("id") String id,
                                           @Field("page") String page,
                                           @Field("page_size") String page_size);

    /**
     * 新闻评论回复列表
     */
    @FormUrlEncoded
    @POST("api/Index/news_reply_comment_list")
    Observable<ResponseBody> newsReplyCommentList(@Field("id") String id,
                                             @Field("page") String page,
                                             @Field("page_size") String page_size);
    /**
     * 资讯评论列表
     */
    @FormUrlEncoded
    @POST("api/Consult/consult_comment_list")
    Observable<ResponseBody> consultCommentList(@Field("id") String id,
                                             @Field("page") String page,
                                             @Field("page_size") String page_size);
    /**
     * 资讯评论回复列表
     */
    @FormUrlEncoded
    @POST("api/Consult/consult_reply_comment_list")
    Observable<ResponseBody> consultReplyCommentList(@Field("id") String id,
                                                  @Field("page") String page,
                                                  @Field("page_size") String page_size);

    /**
     * 评论回复
     */
    @FormUrlEncoded
    @POST("api/Operation/reply_comment")
    Observable<ResponseBody> replyComment(@Field("comment_id") String comment_id,
                                            @Field("content") String content);
    /**
     * 资讯详情
     */
    @FormUrlEncoded
    @POST("api/Consult/consult_detail")
    Observable<ResponseBody> consultDetail(@Field("id") String id);

    /**
     * 发表资讯
     */
    @FormUrlEncoded
    @POST("api/Member/publish_consult")
    Observable<ResponseBody> publishConsult(@Field("cate_id") String cate_id,//分类id
                                            @Field("title") String title,//标题
                                            @Field("content") String content,//内容
                                            @Field("image") String image,//资讯的图片，多个数组
                                            @Field("video") String video);//视频地址

    /**
     * 设置背景
     */
    @FormUrlEncoded
    @POST("api/Member/update_background")
    Observable<ResponseBody> updateBackground(@Field("background") String background);

    /**
     * 设置新闻通知开关
     */
    @FormUrlEncoded
    @POST("api/Member/update_news_switch")
    Observable<ResponseBody> updateNewsSwitch(@Field("news_switch") String news_switch);

    /**
     * 设置私信开关
     */
    @FormUrlEncoded
    @POST("api/Member/update_privacy_switch")
    Observable<ResponseBody> updatePrivacySwitch(@Field("privacy_switch") String privacy_switch);
    /**
     * 修改头像
     */
    @FormUrlEncoded
    @POST("api/Member/edit_member_info")
    Observable<ResponseBody> updateAvatar(@Field("type") String type,
                                          @Field("headimg") String headimg);

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("api/Member/edit_member_info")
    Observable<ResponseBody> updateNickName(@Field("type") String type,
                                          @Field("name") String name);

    /**
     * 修改简介
     */
    @FormUrlEncoded
    @POST("api/Member/edit_member_info")
    Observable<ResponseBody> updateSpec(@Field("type") String type,
                                            @Field("synopsis") String synopsis);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("api/Member/submit_complain")
    Observable<ResponseBody> submitComplain(@Field("explain") String explain,
                                            @Field("images") String images);

    /**
     * 新闻搜索历史
     */
    @GET("api/Search/news_search_history")
    Observable<ResponseBody> newsSearchHistory();
    /**
     * 新闻搜索栏推荐
     */
    @GET("api/Search/news_search_recommend")
    Observable<ResponseBody> newsSearchRecommend();

    /**
     * 新闻删除搜索历史
     */
    @GET("api/Search/deleted_news_search_history")
    Observable<ResponseBody> deletedNewsSearchHistory();

    /**
     * 咨询搜索历史
     */
    @GET("api/Search/consult_search_history")
    Observable<ResponseBody> consultSearchHistory();
    /**
     * 咨询搜索栏推荐
     */
    @GET("api/Search/consult_search_recommend")
    Observable<ResponseBody> consultSearchRecommend();
    /**
     * 资讯删除搜索历史
     */
    @GET("api/Search/deleted_consult_search_history")
    Observable<ResponseBody> deletedConsultSearchHistory();
    /**
     * 关于我们
     */
    @GET("api/Member/about_us")
    Observable<ResponseBody> aboutUs();

    /**
     * 我的点赞
     */
    @FormUrlEncoded
    @POST("api/Member/my_like")
    Observable<ResponseBody> myLike(@Field("type") String type,
                                        @Field("page") String page,
                                        @Field("page_size") String page_size);

    /**
     * 我的评论
     */
    @FormUrlEncoded
    @POST("api/Member/my_comment")
    Observable<ResponseBody> myComment(@Field("type") String type,
                                    @Field("page") String page,
                                    @Field("page_size") String page_size);

    /**
     * 我的收藏
     */
    @FormUrlEncoded
    @POST("api/Member/my_collect")
    Observable<ResponseBody> myCollect(@Field("type") String type,
                                    @Field("page") String page,
                                    @Field("page_size") String page_size);
    /**
     * 我的足迹
     */
    @FormUrlEncoded
    @POST("api/Member/my_browse")
    Observable<ResponseBody> myBrowse(@Field("type") String type,
                                    @Field("page") String page,
                                    @Field("page_size") String page_size);


    /**
     * 获取上传签名地址
     */
    @GET("api/upload/getSignedUrl")
    Observable<ResponseBody> getSignedUrl(@Query("type") String type);

    @POST("Obs/fileUpload")
    @Multipart
    Observable<ResponseBody> fileUpload(@Part List<MultipartBody.Part> parts);


}
