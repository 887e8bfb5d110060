// Stand-in for OkGo (not served): the server answered with an error status.
package com.lzy.okgo.exception;

/**
 * 服务器返回了错误的响应码（404 或 5xx）
 */
public class HttpException extends RuntimeException {

    public HttpException(String message) {
        super(message);
    }
}
