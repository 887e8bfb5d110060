/*
 * Static helpers that read single fields from JSON response strings with org.json and map JSON to
 * and from objects with Gson. The string getters parse the text anew on each call. On any failure
 * they print the stack trace and return a fixed fallback instead of throwing. The Gson methods
 * share one lazily built static instance from buildGson(). The String-based fromJson and fromType
 * overloads first pass the text through isJson, so JSON array text yields null there.
 */
package com.cynodex.youshiyun.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.cynodex.youshiyun.BuildConfig;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static final String TAG = "GsonUtils";
    /**
     * Built on first use by any method that reads the field, then reused. fromJsonToList,
     * fromJsonToList2 and the overloads taking a Gson never touch it.
     */
    private static Gson gson;

    /**
     * 获取返回值错误码
     *
     * @param jsonStr
     * @return
     */
    public static int getErrorCode(String jsonStr) {
        // Defaults to 1, which is returned when the text is not a JSON object or has no
        // int-convertible code. For example, {"code":"0"} yields 0 because org.json coerces
        // numeric strings.
        int error_code = 1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            error_code = jsonObject.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error_code;
    }
    /**
     * 获取返回值错误码
     *
     * @param jsonStr
     * @return
     */
    public static String getStringErrorCode(String jsonStr) {
        // Empty string on failure. getString renders a numeric code as text, so 200 comes back as
        // "200".
        String error_code = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            error_code = jsonObject.getString("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error_code;
    }
    /**
     * 获取返回值data
     *
     * @param jsonStr
     * @return
     */
    public static String getData(String jsonStr) {
        // Null when parsing fails or data is absent. An object or array under data comes back as
        // its JSON text, which the getDataAs methods parse a second time.
        String data = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            data = jsonObject.getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * 获取返回值中key的值
     *
     * @param jsonStr
     * @param key
     * @return
     */
    public static String getResult(String jsonStr,String key) {
        // Same pattern as getData for any key, but it falls back to an empty string instead of
        // null.
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            data = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取key的值
     *
     * @param jsonStr
     * @return
     */
    public static Boolean getBooleanResult(String jsonStr,String key) {
        // The fallback is true, so a missing key or unparsable text reads as true. A string value
        // "false" is coerced to false.
        boolean data = true;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            data = jsonObject.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取返回值list
     *
     * @param jsonStr
     * @return
     */
    public static String getList(String jsonStr) {

        // Reads the list key as text, with a null fallback like getData.
        String data = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            data = jsonObject.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取对象JSONObject
     *
     * @param jsonStr
     * @return
     */
    public static JSONObject getDataAsJsonObject(String jsonStr) {
        // Two parses: getData extracts the data text, then that text must itself be a JSON object.
        // Empty or missing data yields null, and so does data holding an array.
        String dataStr = getData(jsonStr);
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                JSONObject jsonObject = new JSONObject(dataStr);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取对象JSONObject
     *
     * @param jsonStr
     * @return
     */
    public static JSONObject getStringAsJsonObject(String jsonStr) {
        // Null for null or empty input, or for text that is not a JSON object, such as an array.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取list数组JSONObject
     *
     * @param jsonStr
     * @return
     */
    public static JSONArray getDataAsJsonArray(String jsonStr) {
        // Mirror of getDataAsJsonObject for arrays. Data holding an object fails the JSONArray
        // parse and gives null.
        String dataStr = getData(jsonStr);
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                JSONArray array = new JSONArray(dataStr);
                return array;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取list数组JSONObject
     *
     * @param jsonStr
     * @return
     */
    public static JSONArray getStringAsJsonArray(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONArray array = new JSONArray(jsonStr);
                return array;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取返回值错误message
     *
     * @param jsonStr
     * @return
     */
    public static String getErrorMessage(String jsonStr) {
        // Starts as a fixed connection-failure message. Unparsable text, such as an empty body,
        // therefore yields that message rather than one from the server.
        String error_code = "无法连接到服务器,请检查连接后再试!";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            error_code = jsonObject.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error_code;
    }

    public static String getAuthKey(String jsonStr) {
        // The authKey and filePath getters share getResult's empty-string fallback for a missing
        // key or bad text.
        String authKey = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            authKey = jsonObject.getString("authKey");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authKey;
    }

    public static String getFilePath(String jsonStr) {
        String filePath = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            filePath = jsonObject.getString("filePath");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static boolean getSuccess(String jsonStr) {
        // False unless the text parses and success holds a boolean or its string form.
        boolean success = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            success = jsonObject.getBoolean("success");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * The getJson helpers below swallow errors without printing anything and return a type
     * default: null for arrays, strings and objects, 0 for numbers, and false for booleans. A null
     * jo also lands in the catch, because the method call on it throws.
     */
    public static JSONArray getJsonArray(JSONObject jo, String key) {
        JSONArray jsonArray = null;
        try {
            jsonArray = jo.getJSONArray(key);
        } catch (Exception e) {
        }
        return jsonArray;
    }

    /**
     * getInt truncates fractional values and coerces numeric strings, so 3.9 or "3.9" gives 3.
     */
    public static int getJsonInt(JSONObject jo, String key) {
        int i = 0;
        try {
            i = jo.getInt(key);
        } catch (Exception e) {
        }
        return i;
    }

    public static double getJsonDouble(JSONObject jo, String key) {
        double d = 0;
        try {
            d = jo.getDouble(key);
        } catch (Exception e) {
        }
        return d;
    }
    public static boolean getJsonBol(JSONObject jo, String key) {
        boolean isBool = false;
        try {
            isBool = jo.getBoolean(key);
        } catch (Exception e) {
        }
        return isBool;
    }

    public static String getJsonString(JSONObject jo, String key) {
        String str = null;
        try {
            str = jo.getString(key);
        } catch (Exception e) {
        }
        return str;
    }

    public static long getJsonLong(JSONObject jo, String key) {
        long str = 0L;
        try {
            str = jo.getLong(key);
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * An index out of range, or an element that is not an object, gives null.
     */
    public static JSONObject getJsonobject(JSONArray array, int index) {
        JSONObject jo = null;
        try {
            jo = array.getJSONObject(index);
        } catch (Exception e) {
        }
        return jo;
    }

    public static JSONObject getJson(String result) {
        JSONObject object = null;
        try {
            object = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
    /**
     * 通过json_data返回值得到头像的url
     *
     * @param rootJson
     * @return
     */
    public static String parseAvatarJson(String rootJson) {
        // Null input gives null, and a false success gives the empty string. Otherwise the loop
        // overwrites url for each element, so the last one wins: data [{url:a},{url:b}] gives b. A
        // JSON error partway through keeps the url found so far.
        String url = "";
        if (rootJson == null) {
            url = null;
        } else {
            try {
                JSONObject json = new JSONObject(rootJson);
                boolean success = json.getBoolean("success");
                if (success) {
                    JSONArray array = json.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = (JSONObject) array.get(i);
                        url = obj.getString("url");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    public static boolean isJson(String str) {
        // True only for non-empty text that parses as a JSON object. Array text such as [1,2]
        // gives false.
        boolean result = !TextUtils.isEmpty(str);
        if (result) {
            try {
                new JSONObject(str);
            } catch (JSONException e) {
                result = false;
            }
        }
        return result;
    }


    /**
     * 使用Gson进行json字符串解析为对象，
     * 使用此方法后待混淆的实体类必须加上注解@Keep，
     * 或者加到混淆排除项配置中：-keep class className { *; }
     *
     * @param json  需要解析的json字符串
     * @param clazz 待转换的类对象
     * @return T 解析成功，返回待转换的类对象，解析失败或json格式错误，则返回null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (gson == null) {
            gson = buildGson();
        }
        T result = null;
        // Non-object text, including JSON arrays, returns null before Gson runs.
        if (!isJson(json)) {
            return result;
        }
        if (BuildConfig.DEBUG) {
        }
        try {
            // Gson errors, such as a field type mismatch, are caught here, so a single bad field
            // makes the whole result null.
            result = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null && BuildConfig.DEBUG) {
        }
        return result;
    }

    /**
     * 使用Gson进行json字符串解析为对象，建议使用此方法对包含复杂嵌套或类似字段的实体类进行解析
     *
     * @param newGson 自定义的Gson对象
     * @param json    需要解析的Json字符串
     * @param clazz   待转换的类对象
     * @param <T>     泛型
     * @return T 解析成功，返回待转换的类对象，解析失败或json格式错误，则返回null
     */
    public static <T> T fromJson(Gson newGson, String json, Class<T> clazz) {
        T result = null;
        if (!isJson(json)) {
            return result;
        }
        if (BuildConfig.DEBUG) {
        }
        // Unlike the two-argument overload, exceptions from the supplied Gson are not caught and
        // reach the caller.
        result = newGson.fromJson(json, clazz);
        if (result != null && BuildConfig.DEBUG) {
        }
        return result;
    }

    /**
     * 使用Gson进行json字符串解析为对象，
     * 使用此方法后待混淆的实体类必须加上注解@Keep，
     * 或者加到混淆排除项配置中：-keep class className { *; }
     *
     * @param json 需要被解析的json字符串
     * @param type 待转换的对象对应的类型
     * @param <T>  泛型
     * @return T 解析成功则返回解析后的对象，解析失败或json字符串格式错误，则返回null
     */
    public static <T> T fromType(String json, Type type) {
        T result = null;
        if (!isJson(json)) {
            return result;
        }
        if (gson == null) {
            gson = buildGson();
        }
        if (BuildConfig.DEBUG) {
        }
        // Gson exceptions propagate. The result is inferred as T without a check, so a Type that
        // does not match T fails only where the caller uses the value.
        result = gson.fromJson(json, type);
        if (result != null && BuildConfig.DEBUG) {
        }
        return result;
    }


    /**
     * 使用Gson将json字符串转化为List
     *
     * @param json
     * @param clazz
     * @return List<T>
     */
    public static <T> List<T> fromJsonToList(String json, Class<T> clazz) {
        // Elements converted before a failure stay in the list. Any failure, including null or
        // non-array text, is only printed, so the result may be partial or empty. Each element
        // goes through a fresh default Gson, so the adapters registered in buildGson do not apply
        // here.
        List<T> lst = new ArrayList<T>();
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                lst.add(new Gson().fromJson(elem, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lst;
    }

    /**
     * 使用Gson将json字符串转化为List
     *
     * @param json
     * @param clazz
     * @return List<T>
     */
    public static <T> List<T> fromJsonToList2(String json, Class<T> clazz) {
        // Same as fromJsonToList, but it builds a new buildGson() instance for every element
        // instead of using the shared field.
        List<T> lst = new ArrayList<T>();
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                lst.add(buildGson().fromJson(elem, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lst;
    }

    /**
     * 使用Gson将json字符串转化为List
     *
     * @param gson
     * @param json
     * @param clazz
     * @return List<T>
     */
    public static <T> List<T> fromJsonToList(Gson gson, String json, Class<T> clazz) {
        // No try block, so parse errors and non-array text throw to the caller, unlike the two
        // overloads above.
        List<T> lst = new ArrayList<T>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            lst.add(gson.fromJson(elem, clazz));
        }
        return lst;
    }

    /**
     * 将map转化为对应的json字符串
     *
     * @param map 待转换的map类的子类
     * @return String 转换后的json字符串
     */
    public static <T> String mapToJson(Map<String, T> map) {
        if (gson == null) {
            gson = buildGson();
        }
        String jsonStr = gson.toJson(map);
        return jsonStr;
    }

    /**
     * 将实体类对象转化为对应的json字符串
     *
     * @param jsonObject
     * @return String
     */
    public static String toJson(Object jsonObject) {
        String json = null;
        if (gson == null) {
            gson = buildGson();
        }
        if (jsonObject != null) {
            try {
                // Strings pass through unchanged, without quoting, so toJson("abc") returns abc.
                // org.json objects use their own toString, so only other objects go through Gson.
                // Null input gives null.
                if (jsonObject instanceof String) {
                    json = (String) jsonObject;
                } else if (jsonObject instanceof JSONObject
                        || jsonObject instanceof JSONArray) {
                    json = jsonObject.toString();
                } else {
                    json = gson.toJson(jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * 使用Gson进行json字符串解析为对象，需配合{@code buildGson()}方法使用
     *
     * @param reader 待解析的Json字符串
     * @param type   解析后待转换的对象的类型
     * @param <T>    泛型，待转换的对象
     * @return 解析成功则返回 T 对象，解析失败则返回null
     */
    public static <T> T fromType(Reader reader, Type type) {
        T result = null;
        if (gson == null) {
            gson = buildGson();
        }
        try {
            // Reader input skips the isJson check, so array text is accepted here. Only syntax and
            // IO errors are caught.
            result = gson.fromJson(reader, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        if (result != null && BuildConfig.DEBUG) {
        }

        return result;
    }

    /**
     * 创建自己的Gson解析引擎，在解析过程中将int、double与long类型增加了默认值为0的容错机制
     *
     * @return Gson
     */
    public static Gson buildGson() {
        // Each call makes a new Gson. HTML escaping is off, so characters like < and = stay
        // literal in output. Adapters are registered for both the boxed and primitive form of int,
        // double and long because Gson looks those types up separately.
        Gson gson = new GsonBuilder().disableHtmlEscaping()
                .registerTypeAdapter(Integer.class, new IntegerDefaultAdapter())
                .registerTypeAdapter(int.class, new IntegerDefaultAdapter())
                .registerTypeAdapter(Double.class, new DoubleDefaultAdapter())
                .registerTypeAdapter(double.class, new DoubleDefaultAdapter())
                .registerTypeAdapter(Long.class, new LongDefaultAdapter())
                .registerTypeAdapter(long.class, new LongDefaultAdapter()).create();
        return gson;
    }

    /**
     * 将map的object字符串转换为list,可用于解析json
     *
     * @param rootJson 待解析的json字符串
     * @param clazz    被解析对象class
     * @param <T>      泛型，待转换的对象
     * @return
     */
    public static <T> List<T> mapStringToList(String rootJson, Class<T> clazz) {
        if (gson == null) {
            gson = buildGson();
        }
        // Each value of the root object is converted to clazz and the keys are discarded. For
        // example, {"a":{..},"b":{..}} yields two items in the JSONObject's key order. A failure
        // keeps the items added so far.
        List<T> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(rootJson);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                T value = gson.fromJson(jsonObject.get(key).toString(), clazz);
                list.add(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
