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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Bottom input for a reply to one comment; sending posts reply_comment and, on success,
 * dismisses and reports to the listener.
 */
public class ReplyCommentPopu extends BottomPopupView {
    private String comment_id;
    private OnCompleteListener listener;

    public ReplyCommentPopu(@NonNull Context context, String comment_id) {
        super(context);
        this.comment_id = comment_id;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText etContent = findViewById(R.id.et_content);
        etContent.setHint("写回复...");
        findViewById(R.id.tv_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                replyComment(content);
            }
        });
    }

    private void replyComment(String content) {
        RetrofitManager.getSingleton().Apiservice()
                .replyComment(comment_id, content)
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

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
