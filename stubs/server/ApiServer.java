package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the platform's server, which cannot be had: an HTTP server on 127.0.0.1 with its
 * state in memory, seeded from data.json beside this file. Each ApiStores method is one path; the
 * answer is computed from the request and the state. Replies are ResponseBaseBean JSON whose data
 * is {key, iv, data1}: a random AES key and iv, each sealed with this server's RSA private key,
 * and the payload under AES/CBC/PKCS5Padding, all Base64, as the app's Decrypt reads it.
 */
public class ApiServer {
    private static final String PRIVATE_KEY = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgEAAoGBAMmizoFWNMiNh77lmisE1TJUqUR2C1rbZ1QrX0pJwuk91mZ3RU98LY8oWFUSLKSVvYlKuf5e61ocyt1dHOkBzL+18Clg50VKQ71/MirKY/q/QbDeVttj6nsyywn/ezZzcONC3jhwWgXM3f8APX1zp3AHQ2tX+Jpng77zC+9teRL7AgMBAAECgYASynDbPcjqfcIOSMBuzOL/b0NdBXE2dObywZ3+QtR+vwwJfYkAiM6IHlbpCqoNZoUE0+l0aq0dNzyyl3hXwJqvgq9pScfdlN6hs5aLSZIQ/ahHElhrpTrH225TcYGp1ESajupfkpH/jEIm8dIX7BRBZ8g+7ptcEnurrN+uwf4LEQJBAObxYsee/rRSrttohs/bipOKdPONFe2RQJQ1w6w9ECjkcXzZyOTF/hetdyFPkcFDbwyMDFpMlNAVSBzOQrPGomsCQQDfg2XphgCY/hcI4MMjXW4bhmnku0+Rczvo9G22Q5sCHwKHSxsmfuDyKyLVj0PRO658266YTsCACEnBNIgVcBWxAkBYVDa9tvggLAeo73+wfH2yFKDKjkm2xXl3tmCSvgAyQ72MTRfjOD8I+1W3LeHHk20j1WTcHLJGK/2a1uD4NZ7lAkARtC+zUojjlWSvsFXkjDb3eSsUEf4YcD8zkYDLKgmyHlCt9LX+05fvtpj4v3NItGh6vU/UApDe00k8Q3Pv9sPRAkALl1q/e5XQURXL96p2XRPZ2ymfmL4G5fKdVM3lodjhrqmvxFhjBsMQf8K/krbL8vPKH7WTtWQz2Rns5bqhYEIm";
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final HttpServer http;
    private final JsonObject state;
    private final SecureRandom random = new SecureRandom();

    private ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of this machine. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer();
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Publishes a new app version for a platform, as the platform's staff would. */
    public synchronized void publishVersion(String platform, String version, String note, boolean forceUpdate) {
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        release.addProperty("note", note);
        release.addProperty("forceUpdate", forceUpdate ? 1 : 0);
        release.addProperty("file", "attorneyuser-" + version + ".apk");
        state.getAsJsonObject("appVersion").add(platform, release);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] reply;
        int code = 200;
        try {
            if (path.startsWith("download/")) {
                reply = ("apk " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> params = params(exchange);
                synchronized (this) {
                    reply = route(path, params).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            code = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String route(String path, Map<String, String> params) throws Exception {
        switch (path) {
            case "appVersion":
                return appVersion(params);
            default:
                return fail("未知接口: " + path);
        }
    }

    private String appVersion(Map<String, String> params) throws Exception {
        JsonElement release = state.getAsJsonObject("appVersion").get(params.get("platform"));
        if (release == null) {
            return fail("未知平台");
        }
        JsonObject payload = release.getAsJsonObject().deepCopy();
        payload.addProperty("downloadPath", url() + "download/" + payload.remove("file").getAsString());
        return success("获取成功", payload);
    }

    private static String fail(String result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("result", result);
        return reply.toString();
    }

    private String success(String result, Object payload) throws Exception {
        String key = randomText(), iv = randomText();
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        JsonObject data = new JsonObject();
        data.addProperty("key", seal(key));
        data.addProperty("iv", seal(iv));
        data.addProperty("data1", Base64.getEncoder().encodeToString(
                aes.doFinal(new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8))));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("result", result);
        reply.add("data", data);
        return reply.toString();
    }

    private String seal(String text) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(rsa.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private String randomText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            text.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return text.toString();
    }

    /** The query string's and a form body's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String text : new String[]{query, body.toString("UTF-8")}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }
}
