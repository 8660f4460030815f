package cn.zalnovan.information.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.zalnovan.information.mvp.retrofit.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Bottom input for a reply to one comment; sending posts reply_comment and, on success,
 * dismisses and reports to the listener.
 */
public class ReplyCommentPopu extends CommentPopu {
    private String comment_id;

    public ReplyCommentPopu(@NonNull Context context, String comment_id) {
        super(context, comment_id, 0);
        this.comment_id = comment_id;
    }

    @Override
    protected String name() {
        return "回复";
    }

    @Override
    protected Observable<ResponseBody> send(String content) {
        return RetrofitManager.getSingleton().Apiservice().replyComment(comment_id, content);
    }

    public interface OnCompleteListener extends CommentPopu.OnCompleteListener {
    }
}
