// Stand-in for OkGo (not served): a local file could not be read.
package com.lzy.okgo.exception;

/**
 * 本地文件不存在或没有读取权限
 */
public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }
}
