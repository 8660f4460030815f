/*
 * Shows a bottom popup with a text field and a send button. Non-blank text goes through send(),
 * and a successful reply dismisses the popup and then calls the optional listener. name() and
 * send() are the two hooks, and ReplyCommentPopu overrides both to post a reply to one comment.
 * The error and failure callbacks are empty, so on either the popup stays open with its text.
 */
package cn.zalnovan.information.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.zalnovan.information.R;
import cn.zalnovan.information.mvp.error.ExceptionHandle;
import cn.zalnovan.information.mvp.retrofit.BaseObserver;
import cn.zalnovan.information.mvp.retrofit.RetrofitManager;

import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Bottom input for a comment on a news item (index 1) or a consult (index 2); sending posts
 * submit_comment with type = index and, on success, dismisses and reports to the listener.
 */
public class CommentPopu extends BottomPopupView {
    private String id;
    /**
     * Sent as the comment's type, as a decimal string. ReplyCommentPopu passes 0 and never sends
     * it.
     */
    private int index;
    /**
     * May stay null, in which case success only dismisses the popup.
     */
    private OnCompleteListener listener;

    public CommentPopu(@NonNull Context context, String id, int index) {
        super(context);
        this.id = id;
        this.index = index;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText etContent = findViewById(R.id.et_content);
        // The hint and the empty-text toast both use name(), so a subclass changes both by
        // overriding it once.
        etContent.setHint("写" + name() + "...");
        findViewById(R.id.tv_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed first, so text made only of spaces counts as empty and sends
                // nothing.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getContext(), "请输入" + name() + "内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request runs on an io thread and its result comes back on the main thread,
                // where dismiss() and the listener touch views.
                send(content)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            public void OnSuccess(String json) {
                                dismiss();
                                if (listener != null) {
                                    listener.onComplete();
                                }
                            }

                            @Override
                            public void OnCompleted() {

                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable e) {

                            }

                            @Override
                            public void onFail(int code) {

                            }
                        });
            }
        });
    }

    /** What is written here, for the hint and the empty-text toast. */
    protected String name() {
        return "评论";
    }

    protected Observable<ResponseBody> send(String content) {
        // The "" + index turns e.g. 2 into "2".
        return RetrofitManager.getSingleton().Apiservice().submitComment("" + index, id, content);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
