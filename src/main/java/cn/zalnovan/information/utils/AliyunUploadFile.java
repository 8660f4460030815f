package cn.zalnovan.information.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.zalnovan.information.mvp.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Uploads local files: the server hands out an upload URL (Apiservice.getSignedUrl), the file's
 * bytes are PUT there, and the PUT's answer names the stored file's URL. The callbacks run on a
 * worker thread, so callers pass the result on through a main-thread Handler.
 */
public class AliyunUploadFile {
    private static final OkHttpClient client = new OkHttpClient();
    private AliyunUploadView view;

    public AliyunUploadFile(AliyunUploadView view) {
        this.view = view;
    }

    /**
     * Uploads one file and reports its URL.
     */
    public void getSignedUrl(Context context, String path) {
        upload(path).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String url) {
                view.UploadSuccess(url);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                view.Uploaddefeated(e.getMessage());
            }
        });
    }

    /**
     * Uploads the files one after another and reports all URLs at once, comma-joined in the order
     * of paths. One failure fails the whole batch.
     */
    public void getMoreSignedUrl(Context context, List<String> paths) {
        Observable.fromIterable(new ArrayList<>(paths))
                .concatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String path) {
                        return upload(path);
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> urls) {
                        view.UploadSuccess(TextUtils.join(",", urls));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        view.Uploaddefeated(e.getMessage());
                    }
                });
    }

    private Observable<String> upload(final String path) {
        // The file's suffix (jpg, mp4...) is the type the upload URL is asked for.
        return RetrofitManager.getSingleton().Apiservice()
                .getSignedUrl(path.substring(path.lastIndexOf('.') + 1))
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody body) throws Exception {
                        String uploadUrl = data(body.string());
                        Request request = new Request.Builder()
                                .url(uploadUrl)
                                .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(path)))
                                .build();
                        try (Response response = client.newCall(request).execute()) {
                            return data(response.body().string());
                        }
                    }
                });
    }

    /**
     * data of the {"code":1,"msg":…,"data":"…"} envelope; a refusal throws with its msg.
     */
    private static String data(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        if (object.getInt("code") != 1) {
            throw new Exception(object.getString("msg"));
        }
        return object.getString("data");
    }

    public interface AliyunUploadView {
        void UploadSuccess(String url);

        void Uploaddefeated(String msg);
    }
}
