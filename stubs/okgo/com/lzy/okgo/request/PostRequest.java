// Stand-in for OkGo (not served): a POST request; params form-encoded, multipart once a file is
// added, or a JSON body (upJson) with the params in the query string when isSpliceUrl(true).
package com.lzy.okgo.request;

import com.lzy.okgo.exception.StorageException;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType MEDIA_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_STREAM = MediaType.parse("application/octet-stream");

    private final Map<String, File> mFileParams = new LinkedHashMap<>();
    private boolean mSpliceUrl;
    private String mJson;

    public PostRequest(String url) {
        super(url);
    }

    /**
     * 上传文件，请求改为 multipart
     */
    public PostRequest<T> params(String key, File file) {
        if (key != null && file != null) mFileParams.put(key, file);
        return this;
    }

    /**
     * 参数是否加到地址的查询串上
     */
    public PostRequest<T> isSpliceUrl(boolean spliceUrl) {
        mSpliceUrl = spliceUrl;
        return this;
    }

    /**
     * 请求体为这段 JSON；参数只在 isSpliceUrl(true) 时随地址发送
     */
    public PostRequest<T> upJson(String json) {
        mJson = json;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() throws StorageException {
        HttpUrl lUrl = mSpliceUrl ? urlWithParams() : HttpUrl.get(mUrl);
        RequestBody lBody;
        if (mJson != null) {
            lBody = RequestBody.create(MEDIA_JSON, mJson);
        } else if (!mFileParams.isEmpty()) {
            MultipartBody.Builder lBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> lEntry : mParams.entrySet()) {
                lBuilder.addFormDataPart(lEntry.getKey(), lEntry.getValue());
            }
            for (Map.Entry<String, File> lEntry : mFileParams.entrySet()) {
                File lFile = lEntry.getValue();
                if (!lFile.isFile() || !lFile.canRead()) {
                    throw new StorageException("文件不存在或无法读取：" + lFile.getPath());
                }
                String lType = URLConnection.guessContentTypeFromName(lFile.getName());
                lBuilder.addFormDataPart(lEntry.getKey(), lFile.getName(),
                        RequestBody.create(lType == null ? MEDIA_STREAM : MediaType.parse(lType), lFile));
            }
            lBody = lBuilder.build();
        } else {
            FormBody.Builder lBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> lEntry : mParams.entrySet()) {
                lBuilder.add(lEntry.getKey(), lEntry.getValue());
            }
            lBody = lBuilder.build();
        }
        return new okhttp3.Request.Builder().url(lUrl).post(lBody);
    }
}
