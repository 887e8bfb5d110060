/*
 * Splits a URL's query into a map. truncateUrlPage keeps the text after the first question mark,
 * then URLRequest splits it on ampersands and each pair on the equals sign. Values are not
 * URL-decoded, and any fragment stays attached to the last value.
 */
package com.cynodex.youshiyun.util;

import java.util.HashMap;
import java.util.Map;

public class UrlParseUtils {

    /**
     * 解析出url参数中的键值对
     * 如 "index.jsp?Action=del&id=123"，解析出Action:del,id:123存入map中
     *
     * @param URL url地址
     * @return url请求参数的键值对
     */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<>();

        try {
            // Null input throws inside truncateUrlPage, and the catch below turns that into an
            // empty map.
            String strUrlParam = truncateUrlPage(URL);
            if (strUrlParam == null) {
                return mapRequest;
            }
            //每个键值为一组
            String[] arrSplit = strUrlParam.split("[&]");
            for (String strSplit : arrSplit) {
                // Only the first two parts of each pair are kept. a=b=c stores a with value b, a
                // pair without = is dropped, and a repeated key keeps its last value.
                String[] arrSplitEqual = strSplit.split("[=]");

                //解析出键值
                if (arrSplitEqual.length > 1) {
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapRequest;
    }

    /**
     * 去掉url中的路径，留下请求参数部分
     *
     * @param strURL url地址
     * @return url请求参数部分
     */
    private static String truncateUrlPage(String strURL) {

        String strAllParam = null;

        strURL = strURL.trim();
        // split drops trailing empty strings, so "page?" gives one part and a null result. Only
        // arrSplit[1] is used, so "p?a=1?b=2" yields a=1 alone.
        String[] arrSplit = strURL.split("[?]");
        if (strURL.length() > 1 && arrSplit.length > 1 && arrSplit[1] != null) {
            strAllParam = arrSplit[1];
        }
        return strAllParam;
    }
}
