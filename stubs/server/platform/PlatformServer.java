// Stand-in for the platform's server (not to be had here): an HTTP server on 127.0.0.1 over
// OkHttp's MockWebServer. It answers from data the run gives it, keeps what the app sends where
// the app implies it (registered users, uploaded files), and records every request.
package platform;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Data file: a JSON object with
 * <ul>
 * <li>"paths": path (or path prefix, the longest wins) to the "data" of the envelope
 * {"code":200,"message":"成功","data":...}; a value of the form {"code":..,"message":..,"data":..}
 * under the key "$reply" gives the whole envelope, answered with the HTTP status under "$status"
 * (200 when there is none);</li>
 * <li>"users": [{"username":..,"password":..,"login":..}], the accounts that can log in, each
 * answered with its own "login" record (the data of the "/login/" path where it has none); users
 * who register through the app are added with the record their registration was answered with.
 * A password reset (to the account whose username is the phone) or change (to the account whose
 * record has the userId, refused with a wrong old password) is kept when it is answered with
 * code 200.</li>
 * </ul>
 * "$HOST" in the data stands for this server's address. A path with no data answers code 404
 * with a message. Study codes are never accepted.
 */
public class PlatformServer {

    /** One request as the app sent it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> files = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    private static final String[] STUDY_CODE_PATHS = {"/pollCode/info", "/pollCode/use", "/updataPollcode/", "/activePollCode/"};

    private final MockWebServer mServer = new MockWebServer();
    private final List<Request> mRequests = Collections.synchronizedList(new ArrayList<Request>());
    private final Map<String, String> mFiles = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final File mFileDir;
    private JsonObject mPaths = new JsonObject();
    private JsonArray mUsers = new JsonArray();

    public PlatformServer() throws IOException {
        mFileDir = Files.createTempDirectory("platform-files").toFile();
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
    }

    public void start(int port) throws IOException {
        mServer.start(InetAddress.getByName("127.0.0.1"), port);
    }

    /** The address the app's setting youshiyun.host takes, without a trailing slash. */
    public String host() {
        String lUrl = mServer.url("/").toString();
        return lUrl.substring(0, lUrl.length() - 1);
    }

    public void shutdown() throws IOException {
        mServer.shutdown();
    }

    /** Forgets the data, the users, the uploads and the recorded requests. */
    public synchronized void reset() {
        mPaths = new JsonObject();
        mUsers = new JsonArray();
        mRequests.clear();
        mFiles.clear();
    }

    /** Adds the paths and users of a data file (JSON text). */
    public synchronized void load(String json) {
        JsonObject lData = JsonParser.parseString(json.replace("$HOST", host())).getAsJsonObject();
        if (lData.has("paths")) {
            for (Map.Entry<String, JsonElement> lEntry : lData.getAsJsonObject("paths").entrySet()) {
                mPaths.add(lEntry.getKey(), lEntry.getValue());
            }
        }
        if (lData.has("users")) {
            mUsers.addAll(lData.getAsJsonArray("users"));
        }
    }

    public void load(File file) throws IOException {
        try (Reader lReader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            load(JsonParser.parseReader(lReader).toString());
        }
    }

    /** The data of the envelope for a path (a JSON value as text). */
    public synchronized void put(String path, String dataJson) {
        mPaths.add(path, JsonParser.parseString(dataJson));
    }

    /** The whole envelope for a path. */
    public synchronized void reply(String path, int code, String message, String dataJson) {
        JsonObject lReply = new JsonObject();
        lReply.add("$reply", envelope(code, message, dataJson == null ? JsonNull.INSTANCE : JsonParser.parseString(dataJson)));
        mPaths.add(path, lReply);
    }

    /** The HTTP status the whole envelope of a path (see {@link #reply}) is answered with. */
    public synchronized void status(String path, int httpStatus) {
        mPaths.getAsJsonObject(path).addProperty("$status", httpStatus);
    }

    public List<Request> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** The last request whose path contains the given part, or null. */
    public Request last(String pathPart) {
        List<Request> lRequests = requests();
        for (int i = lRequests.size() - 1; i >= 0; i--) {
            if (lRequests.get(i).path.contains(pathPart)) {
                return lRequests.get(i);
            }
        }
        return null;
    }

    private MockResponse answer(RecordedRequest recorded) throws IOException {
        HttpUrl lUrl = recorded.getRequestUrl();
        Request lRequest = new Request(recorded.getMethod(), lUrl.encodedPath());
        for (String lName : lUrl.queryParameterNames()) {
            lRequest.params.put(lName, lUrl.queryParameter(lName));
        }
        String lType = recorded.getHeader("Content-Type");
        byte[] lBody = recorded.getBody().readByteArray();
        if (lType != null && lType.startsWith("multipart/")) {
            readMultipart(lBody, lType.substring(lType.indexOf("boundary=") + 9), lRequest);
        } else if (lType != null && lType.startsWith("application/x-www-form-urlencoded")) {
            for (String lPair : new String(lBody, StandardCharsets.UTF_8).split("&")) {
                int lEq = lPair.indexOf('=');
                if (lEq > 0) {
                    lRequest.params.put(URLDecoder.decode(lPair.substring(0, lEq), "UTF-8"),
                            URLDecoder.decode(lPair.substring(lEq + 1), "UTF-8"));
                }
            }
        } else if (lType != null && lType.startsWith("application/json") && lBody.length > 0) {
            JsonElement lJson = JsonParser.parseString(new String(lBody, StandardCharsets.UTF_8));
            if (lJson.isJsonObject()) {
                for (Map.Entry<String, JsonElement> lField : lJson.getAsJsonObject().entrySet()) {
                    JsonElement lValue = lField.getValue();
                    lRequest.params.put(lField.getKey(), lValue.isJsonPrimitive() ? lValue.getAsString() : lValue.toString());
                }
            }
        }
        mRequests.add(lRequest);

        if (lRequest.path.startsWith("/files/")) {
            String lStored = mFiles.get(lRequest.path);
            if (lStored == null) {
                return new MockResponse().setResponseCode(404);
            }
            return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(new File(lStored).toPath())));
        }
        if (!lRequest.files.isEmpty()) {
            return json(uploaded(lRequest));
        }
        for (String lPart : STUDY_CODE_PATHS) {
            if (lRequest.path.contains(lPart)) {
                return json(envelope(500, "学习码无效", JsonNull.INSTANCE));
            }
        }
        synchronized (this) {
            if (lRequest.path.equals("/regedit")) {
                return json(register(lRequest));
            }
            if (lRequest.path.equals("/login/")) {
                return json(login(lRequest));
            }
            if (lRequest.path.startsWith("/user/pwd/phone/") || lRequest.path.startsWith("/user/pwd/old/")) {
                return json(changePassword(lRequest));
            }
            JsonObject lReply = fromData(lRequest.path);
            JsonElement lStatus = lReply.remove("$status");
            return json(lReply).setResponseCode(lStatus == null ? 200 : lStatus.getAsInt());
        }
    }

    private JsonObject fromData(String path) {
        String lBest = null;
        for (String lKey : mPaths.keySet()) {
            if (path.startsWith(lKey) && (lBest == null || lKey.length() > lBest.length())) {
                lBest = lKey;
            }
        }
        if (lBest == null) {
            return envelope(404, "没有数据：" + path, JsonNull.INSTANCE);
        }
        JsonElement lValue = mPaths.get(lBest);
        if (lValue.isJsonObject() && lValue.getAsJsonObject().has("$reply")) {
            JsonObject lReply = lValue.getAsJsonObject().getAsJsonObject("$reply").deepCopy();
            if (lValue.getAsJsonObject().has("$status")) {
                lReply.add("$status", lValue.getAsJsonObject().get("$status"));
            }
            return lReply;
        }
        return envelope(200, "成功", lValue.deepCopy());
    }

    private JsonObject register(Request request) {
        String lName = request.param("username");
        if (findUser(lName) != null) {
            return envelope(500, "该用户已注册", JsonNull.INSTANCE);
        }
        JsonObject lUser = new JsonObject();
        lUser.addProperty("username", lName);
        lUser.addProperty("password", request.param("pwd"));
        JsonObject lReply = fromData(request.path);
        if (lReply.get("data") != null && lReply.get("data").isJsonObject()) {
            lUser.add("login", lReply.get("data"));
        }
        mUsers.add(lUser);
        return lReply;
    }

    private JsonObject login(Request request) {
        JsonObject lUser = findUser(request.param("username"));
        if (lUser == null) {
            return envelope(500, "用户不存在", JsonNull.INSTANCE);
        }
        if (!lUser.get("password").getAsString().equals(request.param("password"))) {
            return envelope(500, "用户名或密码错误", JsonNull.INSTANCE);
        }
        JsonObject lReply = lUser.has("login") ? envelope(200, "成功", lUser.get("login").deepCopy()) : fromData(request.path);
        if (lReply.get("data").isJsonObject()) {
            lReply.getAsJsonObject("data").addProperty("username", request.param("username"));
        }
        return lReply;
    }

    /** A reset: .../PHONE/CODE with pwd; a change: .../USERID with oldpwd and pwd. */
    private JsonObject changePassword(Request request) {
        String[] lParts = request.path.split("/");
        JsonObject lUser = null;
        if (request.path.startsWith("/user/pwd/phone/")) {
            lUser = findUser(lParts[lParts.length - 2]);
        } else {
            for (JsonElement lEach : mUsers) {
                JsonObject lRecord = record(lEach.getAsJsonObject());
                if (lRecord != null && lRecord.has("userId") && lRecord.get("userId").getAsString().equals(lParts[lParts.length - 1])) {
                    lUser = lEach.getAsJsonObject();
                    break;
                }
            }
            if (lUser != null && !lUser.get("password").getAsString().equals(request.param("oldpwd"))) {
                return envelope(500, "原密码错误", JsonNull.INSTANCE);
            }
        }
        JsonObject lReply = fromData(request.path);
        if (lUser != null && lReply.get("code").getAsInt() == 200) {
            lUser.addProperty("password", request.param("pwd"));
        }
        return lReply;
    }

    /** The login record of an account: its own, else the data of "/login/" (null if not an object). */
    private JsonObject record(JsonObject user) {
        JsonElement lRecord = user.has("login") ? user.get("login") : fromData("/login/").get("data");
        return lRecord != null && lRecord.isJsonObject() ? lRecord.getAsJsonObject() : null;
    }

    private JsonObject findUser(String name) {
        for (JsonElement lUser : mUsers) {
            if (lUser.getAsJsonObject().get("username").getAsString().equals(name)) {
                return lUser.getAsJsonObject();
            }
        }
        return null;
    }

    /** Stores the files and answers with their address, in the shape the upload callers read. */
    private JsonObject uploaded(Request request) throws IOException {
        JsonObject lReply = new JsonObject();
        lReply.addProperty("code", "1");
        lReply.addProperty("message", "上传成功");
        for (Map.Entry<String, String> lFile : request.files.entrySet()) {
            lReply.addProperty("url", host() + lFile.getValue());
            lReply.addProperty("name", lFile.getKey());
            lReply.addProperty("sid", mFiles.size());
        }
        return lReply;
    }

    private void readMultipart(byte[] body, String boundary, Request request) throws IOException {
        String lText = new String(body, StandardCharsets.ISO_8859_1);
        for (String lPart : lText.split("--" + boundary)) {
            int lSplit = lPart.indexOf("\r\n\r\n");
            if (lSplit < 0) {
                continue;
            }
            String lHead = lPart.substring(0, lSplit);
            String lContent = lPart.substring(lSplit + 4, Math.max(lSplit + 4, lPart.length() - 2));
            String lName = between(lHead, "name=\"");
            String lFileName = between(lHead, "filename=\"");
            if (lFileName == null) {
                request.params.put(lName, new String(lContent.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                lFileName = new String(lFileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                File lStored = new File(mFileDir, mFiles.size() + "-" + lFileName.replaceAll("[^\\w.\\-]", "_"));
                Files.write(lStored.toPath(), lContent.getBytes(StandardCharsets.ISO_8859_1));
                String lPath = "/files/" + lStored.getName();
                mFiles.put(lPath, lStored.getPath());
                request.files.put(lFileName, lPath);
            }
        }
    }

    private static String between(String text, String start) {
        int lFrom = text.indexOf(start);
        if (lFrom < 0) {
            return null;
        }
        lFrom += start.length();
        return text.substring(lFrom, text.indexOf('"', lFrom));
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject lReply = new JsonObject();
        lReply.addProperty("code", code);
        lReply.addProperty("message", message);
        lReply.add("data", data);
        return lReply;
    }

    private static MockResponse json(JsonObject reply) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Gson().toJson(reply));
    }

    /** Runs the stand-in alone: PlatformServer DATA_FILE [PORT]. */
    public static void main(String[] args) throws IOException {
        PlatformServer lServer = new PlatformServer();
        lServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        lServer.load(new File(args[0]));
        System.out.println("youshiyun.host=" + lServer.host());
    }
}
