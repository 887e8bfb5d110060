/*
 * Performs blocking HTTP GET and form POST requests and returns the response body as a String, or
 * null when anything fails. Both get and post open an HttpURLConnection, send the request, then
 * hand the input stream to getResponse, which joins the body's lines. The release overloads close
 * writers, readers and streams or disconnect inside finally blocks, logging any error instead of
 * throwing it. getResponseData offers the same read as raw bytes.
 */
package com.cynodex.youshiyun.util.NetUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {


    /**
     * Timeouts are in milliseconds; get applies both, while post applies only the connect timeout.
     */
    private static final int CONNECT_TIME_OUT = 3000;
    private static final int READ_TIME_OUT = 3000;

    /**
     * @param webUrl 请求地址
     * @return 返回的数据
     */
    public static String get(String webUrl) {
        HttpURLConnection urlConn = null;
        try {
            URL url = new URL(webUrl);
            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setConnectTimeout(CONNECT_TIME_OUT);
            urlConn.setReadTimeout(READ_TIME_OUT);
            urlConn.setRequestMethod("GET");
            urlConn.setDoInput(true);
            urlConn.connect();
            // getResponse reads the whole body before the finally block disconnects.
            // getInputStream throws for HTTP error codes such as 404, so those also end in the
            // catch and a null result.
            return getResponse(urlConn.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release(urlConn);
        }
        return null;
    }

    /**
     * params is written as the raw request body, so it must already be form-encoded, for example
     * a=1&b=2.
     */
    public static String post(String webUrl, String params) {
        HttpURLConnection urlConn = null;
        PrintWriter pw = null;
        try {
            URL url = new URL(webUrl);
            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setConnectTimeout(CONNECT_TIME_OUT);
            urlConn.setRequestMethod("POST");
            urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            urlConn.setDoInput(true);
            urlConn.setDoOutput(true);
            pw = new PrintWriter(urlConn.getOutputStream());
            pw.print(params);
            // Flushing pushes the body to the connection before getInputStream reads the response.
            pw.flush();
            return getResponse(urlConn.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release(pw, urlConn);
        }
        return null;
    }

    /**
     * 从输入流中获取内容，利用ByteArrayOutputStream
     */
    static byte[] getResponseData(InputStream input) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        byte[] testDara = null;
        try {
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            return testDara = output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            release(output);
        }
        return testDara;
    }

    static String getResponse(InputStream inputStream) {
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(inputStream));
            String data;
            // readLine strips line endings, so a body made of lines a and b comes back as "ab".
            while ((data = br.readLine()) != null) {
                stringBuffer.append(data);
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the wrapped input stream.
            release(br);
        }
        return null;
    }

    private static void release(PrintWriter pw, HttpURLConnection conn) {
        if (pw != null) {
            try {
                pw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void release(HttpURLConnection conn) {
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void release(BufferedReader br) {
        if (br != null) {
            try {
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void release(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
