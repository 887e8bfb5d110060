// Stand-in for OkGo (not served): the state of an upload, given to uploadProgress.
package com.lzy.okgo.model;

/**
 * 上传进度
 */
public class Progress {
    /** 进度，0 到 1 */
    public float fraction;
    /** 已上传的字节数 */
    public long currentSize;
    /** 总字节数，未知时为 -1 */
    public long totalSize;
    /** 速度，字节每秒 */
    public long speed;
}
