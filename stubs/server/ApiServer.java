package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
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
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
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
    /** Items in a page of a list, as the app's Constant.PAGE_SIZE. */
    private static final int PAGE_SIZE = 10;
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Digits 0-9 of the picture code, 3 x 5 pixels each, a row in 3 bits from the top. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    private final HttpServer http;
    private final JsonObject state;
    private final SecureRandom random = new SecureRandom();
    /** Codes sent by SMS or e-mail, by phone number or address; read only by outbox(). */
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, String> picCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private String lastPicCode;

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

    /** The last code sent to a phone number or e-mail address, as its owner would read it. */
    public synchronized String outbox(String to) {
        return outbox.get(to);
    }

    /** Logs a user in, as a log-in with the right codes does; returns the session's token. */
    public synchronized String signIn(String mobile) {
        String token = randomText() + randomText();
        tokens.put(token, user(mobile).get("uid").getAsString());
        return token;
    }

    /**
     * The lawyer takes a waiting consultation order, as the lawyer's app would: the order is taken
     * and the lawyer's IM client tells the user's (the wzid in the message). Returns false when the
     * order is not waiting.
     */
    public synchronized boolean acceptConsult(String wzid) {
        JsonObject consult = consult(wzid);
        if (consult == null || consult.get("status").getAsInt() != 0) {
            return false;
        }
        consult.addProperty("status", 1);
        if (!consult.has("lawyerId")) {
            // a question to any lawyer: the first on-duty lawyer of the grade asked for takes it
            consult.add("lawyerId", onDutyLawyers(consult.get("grade").getAsInt()).get(0).getAsJsonObject().get("id"));
        }
        JsonObject user = userById(consult.get("uid").getAsString());
        EMMessage message = EMMessage.createTxtSendMessage("律师已接单", user.get("hxName").getAsString());
        message.setFrom(lawyerHxName(consult.get("lawyerId").getAsString()));
        message.setAttribute("wzid", wzid);
        EMClient.getInstance().chatManager().deliver(message);
        return true;
    }

    /** The state of a consultation order: 0 waiting, 1 taken by the lawyer, 2 started, -1 cancelled. */
    public synchronized int consultStatus(String wzid) {
        return consult(wzid).get("status").getAsInt();
    }

    /** The code that the last picture shows, as the user reads it off the screen. */
    public synchronized String lastPicCode() {
        return lastPicCode;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] reply;
        int code = 200;
        try {
            if (path.startsWith("download/")) {
                reply = download(path.substring("download/".length()));
            } else if (path.startsWith("images/")) {
                reply = orderImage(path.substring("images/".length()));
            } else if (path.equals("page")) {
                reply = page(params(exchange)).getBytes(StandardCharsets.UTF_8);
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

    /**
     * A file to download: a contract's preview page (uuid-N.png), a contract's template or a lecture
     * manuscript as a document with its title and text, else the app update.
     */
    private synchronized byte[] download(String name) throws IOException {
        for (JsonElement element : state.getAsJsonArray("contracts")) {
            JsonObject contract = element.getAsJsonObject();
            String uuid = contract.get("uuid").getAsString();
            if (name.matches(uuid + "-\\d{1,3}\\.png")) {
                int page = Integer.parseInt(name.substring(uuid.length() + 1, name.length() - 4));
                if (page >= 1 && page <= contract.get("pages").getAsInt()) {
                    return previewPage(page);
                }
            }
        }
        List<JsonElement> documents = new ArrayList<>();
        state.getAsJsonArray("contracts").forEach(documents::add);
        state.getAsJsonArray("manuscripts").forEach(documents::add);
        for (JsonElement element : documents) {
            JsonObject document = element.getAsJsonObject();
            if (document.get("file").getAsString().equals(name)) {
                return ("<html><body><h3>" + document.get("title").getAsString() + "</h3><p>"
                        + document.get("content").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return ("apk download/" + name).getBytes(StandardCharsets.UTF_8);
    }

    /** A preview page as the picture code is drawn: a white page, grey text lines, its number at the foot. */
    private static byte[] previewPage(int number) throws IOException {
        BufferedImage image = new BufferedImage(210, 297, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 210; x++) {
            for (int y = 0; y < 297; y++) {
                boolean line = x >= 20 && x < 190 && y >= 30 && y < 250 && y % 12 < 4 && (y > 40 || x >= 60 && x < 150);
                image.setRGB(x, y, line ? 0x9E9E9E : 0xFFFFFF);
            }
        }
        String digits = String.valueOf(number);
        for (int i = 0; i < digits.length(); i++) {
            drawDigit(image, digits.charAt(i) - '0', 99 + i * 16, 262);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The information pages of data.json by action, the articles (action article, type, id) and books (book, id). */
    private synchronized String page(Map<String, String> params) {
        String html = null;
        if ("article".equals(params.get("action"))) {
            JsonObject articles = state.getAsJsonObject("help").getAsJsonObject(String.valueOf(params.get("type")));
            int id = Integer.parseInt(params.getOrDefault("id", "-1"));
            if (articles != null && id >= 0 && id < articles.getAsJsonArray("articles").size()) {
                JsonObject article = articles.getAsJsonArray("articles").get(id).getAsJsonObject();
                html = "<h3>" + article.get("title").getAsString() + "</h3><p>" + article.get("content").getAsString() + "</p>";
            }
        } else if ("book".equals(params.get("action"))) {
            JsonArray books = state.getAsJsonArray("books");
            int id = Integer.parseInt(params.getOrDefault("id", "-1"));
            if (id >= 0 && id < books.size()) {
                JsonObject book = books.get(id).getAsJsonObject();
                html = "<h3>" + book.get("product_name").getAsString() + "</h3><p>¥" + book.get("price").getAsString() + "</p>";
            }
        } else if ("search".equals(params.get("action"))) {
            html = search(String.valueOf(params.get("type")), params.getOrDefault("Query", ""));
        } else if ("vipCard".equals(params.get("action")) && vipCard(params.get("id")) != null) {
            JsonObject card = vipCard(params.get("id"));
            html = "<h3>" + card.get("title").getAsString() + "</h3><p>" + card.get("content").getAsString() + "</p><p>"
                    + card.get("price").getAsString() + "元</p><p><a href=\"lvjt://buyCard\">立即购买</a></p>"
                    + "<p><a href=\"lvjt://activeCard\">激活会员卡</a></p>";
        } else if ("vipShop".equals(params.get("action"))) {
            html = "<h3>会员购买</h3>";
            for (JsonElement element : state.getAsJsonArray("vipCards")) {
                JsonObject card = element.getAsJsonObject();
                html += "<p><a href=\"lvjt://vipCard?id=" + card.get("id").getAsString() + "&title="
                        + card.get("title").getAsString() + "\">"
                        + card.get("title").getAsString() + " " + card.get("price").getAsString() + "元</a></p>";
            }
        } else if ("vipMine".equals(params.get("action")) && userById(params.get("uid")) != null) {
            JsonObject user = userById(params.get("uid"));
            JsonObject block = vipBlock(user);
            html = "<h3>" + block.get("title").getAsString() + "</h3><p>有效期至 " + block.get("expireAt").getAsString()
                    + "</p><p>剩余：审文书" + count(user, "checkTotal") + "次，律师函" + count(user, "letterTotal")
                    + "次，预约律师" + count(user, "reverseTotal") + "次</p><p><a href=\"lvjt://refeeCard/\">续费</a></p>";
        } else if (academyItem(params) != null) {
            JsonObject item = academyItem(params);
            html = "<h3>" + item.get("title").getAsString() + "</h3><p>" + item.get("content").getAsString() + "</p>";
        } else if (state.getAsJsonObject("pages").has(String.valueOf(params.get("action")))) {
            html = state.getAsJsonObject("pages").get(params.get("action")).getAsString();
        }
        return "<html><body>" + (html == null ? "页面不存在" : html) + "</body></html>";
    }

    /** The academy's course, video, note, discussion or audio item whose link is the request's action and id, or null. */
    private JsonObject academyItem(Map<String, String> params) {
        String link = "page?action=" + params.get("action") + "&id=" + params.get("id");
        List<JsonElement> items = new ArrayList<>();
        for (Map.Entry<String, JsonElement> level : state.getAsJsonObject("courseIndex").getAsJsonObject("levels").entrySet()) {
            level.getValue().getAsJsonObject().getAsJsonArray("items").forEach(items::add);
        }
        state.getAsJsonArray("audios").forEach(items::add);
        for (JsonElement item : items) {
            if (link.equals(item.getAsJsonObject().get("link").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The articles of a type whose title or text holds the query, linked to their pages. */
    private String search(String type, String query) {
        JsonObject help = state.getAsJsonObject("help").getAsJsonObject(type);
        StringBuilder html = new StringBuilder("<h3>搜索：").append(query).append("</h3>");
        for (int i = 0; help != null && i < help.getAsJsonArray("articles").size(); i++) {
            JsonObject article = help.getAsJsonArray("articles").get(i).getAsJsonObject();
            String title = article.get("title").getAsString();
            if (!query.isEmpty() && (title.contains(query) || article.get("content").getAsString().contains(query))) {
                html.append("<p><a href=\"page?action=article&type=").append(type).append("&id=").append(i)
                        .append("\">").append(title).append("</a></p>");
            }
        }
        return html.toString();
    }

    /** The logged-in user of a request, or null. */
    private JsonObject sessionUser(Map<String, String> params) {
        return userById(tokens.get(params.get("token")));
    }

    /** The item of a list of the state whose field has the value, or null. */
    private JsonObject byField(String list, String field, String value) {
        for (JsonElement item : state.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject contract(String uuid) {
        return byField("contracts", "uuid", uuid);
    }

    /** Free, bought by the user, or the user is a VIP. */
    private static boolean mayHave(JsonObject contract, JsonObject user) {
        return "0.00".equals(contract.get("price").getAsString()) || user != null
                && (user.get("vip").getAsInt() == 1 || user.has("contracts")
                && user.getAsJsonArray("contracts").contains(contract.get("uuid")));
    }

    /** A page of the templates of a kind whose title holds the search text. */
    private String userBatchLst(Map<String, String> params) throws Exception {
        return contractList(params, contract -> contract.get("catId").getAsString().equals(params.get("catId"))
                && contract.get("title").getAsString().contains(params.getOrDefault("search", "")));
    }

    /** A page of the templates the user bought. */
    private String userBatchBought(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        return contractList(params, contract -> user.has("contracts") && user.getAsJsonArray("contracts").contains(contract.get("uuid")));
    }

    private String contractList(Map<String, String> params, Predicate<JsonObject> wanted) throws Exception {
        JsonArray matching = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("contracts")) {
            JsonObject contract = element.getAsJsonObject();
            if (wanted.test(contract)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", contract.get("uuid").getAsString());
                item.addProperty("title", contract.get("title").getAsString());
                item.addProperty("price", contract.get("price").getAsString());
                matching.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("lists", pageOf(matching, params));
        return success("获取成功", payload);
    }

    private String userBatchDetail(Map<String, String> params) throws Exception {
        JsonObject contract = contract(String.valueOf(params.get("uuid")));
        if (contract == null) {
            return fail("该合同不存在");
        }
        JsonObject user = sessionUser(params);
        JsonObject batch = new JsonObject();
        JsonArray previews = new JsonArray();
        for (int i = 1; i <= contract.get("pages").getAsInt(); i++) {
            previews.add(url() + "download/" + contract.get("uuid").getAsString() + "-" + i + ".png");
        }
        batch.add("previews", previews);
        batch.addProperty("filePath", url() + "download/" + contract.get("file").getAsString());
        batch.addProperty("price", contract.get("price").getAsString());
        boolean bought = user != null && user.has("contracts") && user.getAsJsonArray("contracts").contains(contract.get("uuid"));
        batch.addProperty("hasBuy", bought ? "1" : "0");
        JsonObject payload = new JsonObject();
        payload.add("batch", batch);
        payload.addProperty("vip", user != null && user.get("vip").getAsInt() == 1);
        return success("获取成功", payload);
    }

    /**
     * Makes an order for the template and answers what the chosen payment service needs to pay
     * it. Payment services answer unpaid here, so the order stays unpaid.
     */
    private String userBatchBuy(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject contract = contract(String.valueOf(params.get("uuid")));
        if (contract == null) {
            return fail("该合同不存在");
        }
        return success("下单成功", payData(params.get("payType"), contract.get("price").getAsString(), contract.get("title").getAsString()));
    }

    private String userBatchEmail(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        JsonObject contract = contract(String.valueOf(params.get("uuid")));
        String email = params.getOrDefault("email", "");
        if (user == null) {
            return fail("用户尚未登录");
        }
        if (contract == null || !mayHave(contract, user)) {
            return fail("请先购买该合同");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("请输入正确的邮箱");
        }
        outbox.put(email, contract.get("title").getAsString() + " " + url() + "download/" + contract.get("file").getAsString());
        return success("发送成功", new JsonObject());
    }

    /** The indexes of the items on the page that the request asks for (from 1). */
    private static List<Integer> page(JsonArray all, Map<String, String> params) {
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        List<Integer> indexes = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            indexes.add(i);
        }
        return indexes;
    }

    /** A copy whose links to this server's pages (link and url fields) carry its address. */
    private JsonElement withAddress(JsonElement element) {
        JsonElement copy = element.deepCopy();
        if (copy.isJsonArray()) {
            JsonArray array = copy.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, withAddress(array.get(i)));
            }
        } else if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : copy.getAsJsonObject().entrySet()) {
                boolean link = field.getValue().isJsonPrimitive() && field.getValue().getAsString().startsWith("page?");
                field.setValue(link ? new JsonPrimitive(url() + field.getValue().getAsString()) : withAddress(field.getValue()));
            }
        }
        return copy;
    }

    private static JsonArray pageOf(JsonArray all, Map<String, String> params) {
        JsonArray items = new JsonArray();
        for (int i : page(all, params)) {
            items.add(all.get(i));
        }
        return items;
    }

    /** A page of the law books, each linked to its page. */
    private String listProducts(Map<String, String> params) throws Exception {
        JsonArray all = state.getAsJsonArray("books");
        JsonArray books = new JsonArray();
        for (int i : page(all, params)) {
            JsonObject book = all.get(i).getAsJsonObject().deepCopy();
            book.addProperty("link", url() + "page?action=book&id=" + i);
            books.add(book);
        }
        JsonObject payload = new JsonObject();
        payload.add("data", books);
        return success("获取成功", payload);
    }

    /** A page of the lecture manuscripts, each with the address of its file. */
    private String listPPt(Map<String, String> params) throws Exception {
        JsonArray all = state.getAsJsonArray("manuscripts");
        JsonArray lists = new JsonArray();
        for (int i : page(all, params)) {
            JsonObject manuscript = all.get(i).getAsJsonObject().deepCopy();
            manuscript.addProperty("filePath", url() + "download/" + manuscript.remove("file").getAsString());
            lists.add(manuscript);
        }
        JsonObject payload = new JsonObject();
        payload.add("lists", lists);
        return success("获取成功", payload);
    }

    /** A page of the articles of a type, linked to their pages, with the type's search tags. */
    private String helpListTag(Map<String, String> params) throws Exception {
        String type = params.get("type");
        JsonObject help = state.getAsJsonObject("help").getAsJsonObject(String.valueOf(type));
        if (help == null) {
            return fail("没有该类文章");
        }
        JsonArray all = help.getAsJsonArray("articles");
        JsonArray articles = new JsonArray();
        for (int i : page(all, params)) {
            JsonObject article = new JsonObject();
            article.addProperty("title", all.get(i).getAsJsonObject().get("title").getAsString());
            article.addProperty("link", url() + "page?action=article&type=" + type + "&id=" + i);
            articles.add(article);
        }
        JsonObject payload = new JsonObject();
        payload.add("articles", articles);
        payload.add("tags", help.get("tags"));
        return success("获取成功", payload);
    }

    private String route(String path, Map<String, String> params) throws Exception {
        switch (path) {
            case "appVersion":
                return appVersion(params);
            case "picCode":
                return picCode();
            case "sendCode":
                return sendCode(params);
            case "login":
                return login(params);
            case "register":
                return register(params);
            case "resetPassword":
                return resetPassword(params);
            case "helpListTag":
                return helpListTag(params);
            case "listProducts":
                return listProducts(params);
            case "listPPt":
                return listPPt(params);
            case "listAudio":
                return success("获取成功", withAddress(pageOf(state.getAsJsonArray("audios"), params)));
            case "userCourseIndex":
                if (!tokens.containsKey(params.get("token"))) {
                    return fail("用户尚未登录");
                }
                return success("获取成功", withAddress(state.get("courseIndex")));
            case "userBatchCatV2":
                return success("获取成功", state.get("contractCats"));
            case "userBatchLst":
                return userBatchLst(params);
            case "userBatchBought":
                return userBatchBought(params);
            case "userBatchDetail":
                return userBatchDetail(params);
            case "userBatchBuy":
                return userBatchBuy(params);
            case "userBatchEmail":
                return userBatchEmail(params);
            case "getProfessionList":
            case "getProfessionLists":
                return success("获取成功", state.get("professions"));
            case "userLetter":
                return userLetter(params);
            case "userReserve":
                return userReserve(params);
            case "userInstrument":
                return userInstrument(params);
            case "userLetterList":
                return serviceOrderList("letter", params);
            case "userReserveList":
                return serviceOrderList("reserve", params);
            case "userInstrumentList":
                return serviceOrderList("instrument", params);
            case "userLetterDetail":
                return serviceOrderDetail("letter", params);
            case "userReserveDetail":
                return serviceOrderDetail("reserve", params);
            case "userInstrumentDetail":
                return serviceOrderDetail("instrument", params);
            case "userLetterConfirm":
                return serviceOrderConfirm("letter", params);
            case "userReserveConfirm":
                return serviceOrderConfirm("reserve", params);
            case "userInstrumentConfirm":
                return serviceOrderConfirm("instrument", params);
            case "serviceCancelOrder":
                return serviceCancelOrder(params);
            case "indexPageCombine":
                return indexPageCombine(params);
            case "getCity":
                return success("获取成功", state.get("cities"));
            case "getLawListIsFree":
                return getLawListIsFree(params);
            case "homePage":
                return homePage(params);
            case "focus":
                return focus(params);
            case "hotLine":
                return success("获取成功", state.get("hotLines"));
            case "userWallet":
                return userWallet(params);
            case "userRecharge":
                return userRecharge(params);
            case "userRechargeList":
                return userRechargeList(params);
            case "userApplyInvoice":
                return userApplyInvoice(params);
            case "userInvoiceList":
                return userInvoiceList(params);
            case "userLitigateCalc":
                return userLitigateCalc(params);
            case "userLitigate":
                return userLitigate(params);
            case "userLitigateList":
                return userLitigateList(params);
            case "userLitigateDetail":
                return userLitigateDetail(params);
            case "userLitigatePay":
                return userLitigatePay(params);
            case "userLitigateConfirm":
                return userLitigateConfirm(params);
            case "userLitigateCancel":
                return userLitigateCancel(params);
            case "logout":
                tokens.remove(params.get("token"));
                return success("退出成功", new JsonObject());
            case "userInfo":
                return userInfo(params);
            case "findConsult":
                return findConsult(params);
            case "cancelOrder":
                return cancelOrder(params);
            case "orderNotifyDuty":
                return orderNotifyDuty(params);
            case "askStartConsult":
                return askStartConsult(params);
            case "updateUserInfo":
                return updateUserInfo(params);
            case "userOrderList":
                return userOrderList(params);
            case "userFocusList":
                return userFocusList(params);
            case "askLawyerNumber":
                return askLawyerNumber(params);
            case "askConsult":
                return askConsult(params);
            case "askRefreshConsult":
                return askRefreshConsult(params);
            case "userConsultList":
                return userConsultList(params);
            case "leaveMessage":
                return leaveMessage(params);
            case "userVipInfo":
                return userVipInfo(params);
            case "vipCardDetail":
                return vipCardDetail(params);
            case "vipCardBuy":
                return vipCardBuy(params);
            case "vipCardValidate":
                return vipCardValidate(params);
            case "updateCompanyInfo":
                return updateCompanyInfo(params);
            case "proxyHomepage":
                return proxyHomepage(params);
            case "proxySetPrice":
                return proxySetPrice(params);
            case "proxyFriendList":
                return proxyFriendList(params);
            case "proxyFollowList":
                return proxyFollowList(params);
            case "proxyGetQrcode":
                return proxyGetQrcode(params);
            case "proxySendInvite":
                return proxySendInvite(params);
            case "proxyCardList":
                return proxyCardList(params);
            case "proxyCardHistory":
                return proxyCardHistory(params);
            case "proxyCardValidate":
                return proxyCardValidate(params);
            case "proxyCardMalloc":
                return proxyCardMalloc(params);
            default:
                return fail("未知接口: " + path);
        }
    }

    /** The agent that the logged-in user is, or null. */
    private JsonObject sessionAgent(Map<String, String> params) {
        JsonObject user = sessionUser(params);
        for (JsonElement agent : state.getAsJsonArray("agents")) {
            if (user != null && agent.getAsJsonObject().has("uid")
                    && agent.getAsJsonObject().get("uid").getAsString().equals(user.get("uid").getAsString())) {
                return agent.getAsJsonObject();
            }
        }
        return null;
    }

    /** The agent lid if it is under the agent me, or null. */
    private JsonObject subAgent(JsonObject me, String lid) {
        for (JsonElement agent : state.getAsJsonArray("agents")) {
            JsonObject fields = agent.getAsJsonObject();
            if (fields.get("lid").getAsString().equals(lid) && fields.get("parent").getAsString().equals(me.get("lid").getAsString())) {
                return fields;
            }
        }
        return null;
    }

    private static JsonArray select(JsonArray all, Predicate<JsonObject> wanted, String... fields) {
        JsonArray items = new JsonArray();
        for (JsonElement element : all) {
            if (wanted.test(element.getAsJsonObject())) {
                JsonObject item = new JsonObject();
                for (String field : fields) {
                    item.add(field, element.getAsJsonObject().get(field));
                }
                items.add(item);
            }
        }
        return items;
    }

    private static JsonObject dataOf(JsonArray items) {
        JsonObject payload = new JsonObject();
        payload.add("data", items);
        return payload;
    }

    /** The agent's settled commission, the number of agents under them and their commission; with lid, that agent's. */
    private String proxyHomepage(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        if (me == null) {
            return fail("您还不是代理");
        }
        JsonObject dest = params.containsKey("lid") ? subAgent(me, params.get("lid")) : null;
        if (params.containsKey("lid") && dest == null) {
            return fail("该代理不在您的名下");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("settled", me.get("settled").getAsString());
        payload.addProperty("descendTotal", String.valueOf(select(state.getAsJsonArray("agents"),
                agent -> agent.get("parent").getAsString().equals(me.get("lid").getAsString())).size()));
        payload.addProperty("subCommission", me.get("commission").getAsString());
        payload.addProperty("destCommission", dest == null ? "" : dest.get("commission").getAsString());
        return success("获取成功", payload);
    }

    /** Gives the agent lid under the user a commission from 1 to the user's own. */
    private String proxySetPrice(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        if (me == null) {
            return fail("您还不是代理");
        }
        JsonObject dest = subAgent(me, params.get("lid"));
        if (dest == null) {
            return fail("该代理不在您的名下");
        }
        int percent = Integer.parseInt(params.getOrDefault("percent", "0"));
        if (percent < 1 || percent > me.get("commission").getAsInt()) {
            return fail("分成比例超出范围");
        }
        dest.addProperty("commission", percent);
        return success("设置成功", new JsonObject());
    }

    private String proxyFriendList(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        if (me == null) {
            return fail("您还不是代理");
        }
        return success("获取成功", dataOf(pageOf(select(state.getAsJsonArray("agentFriends"),
                friend -> friend.get("inviter").getAsString().equals(me.get("lid").getAsString()),
                "nickname", "mobile", "createdAt"), params)));
    }

    private String proxyFollowList(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        if (me == null) {
            return fail("您还不是代理");
        }
        return success("获取成功", dataOf(pageOf(select(state.getAsJsonArray("agents"),
                agent -> agent.get("parent").getAsString().equals(me.get("lid").getAsString()),
                "lid", "nickname", "mobile", "commission", "createdAt"), params)));
    }

    private JsonObject invitation(JsonObject me) {
        JsonObject payload = new JsonObject();
        payload.addProperty("shareUrl", url() + "page?action=invite&lid=" + me.get("lid").getAsString());
        payload.addProperty("shareTitle", me.get("nickname").getAsString() + "邀请您加入");
        payload.addProperty("shareDesc", "注册成为用户，享受律师咨询、文书审查等法律服务");
        return payload;
    }

    private String proxyGetQrcode(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        if (me == null) {
            return fail("您还不是代理");
        }
        return success("获取成功", invitation(me));
    }

    /** Sends the agent's invitation link to a phone number that has no account yet. */
    private String proxySendInvite(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        String phone = params.getOrDefault("phone", "");
        if (me == null) {
            return fail("您还不是代理");
        }
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (user(phone) != null) {
            return fail("该手机号已注册");
        }
        JsonObject invitation = invitation(me);
        outbox.put(phone, invitation.get("shareTitle").getAsString() + " " + invitation.get("shareUrl").getAsString());
        return success("发送成功", new JsonObject());
    }

    /** A page of the agent's vouchers of a status (0 not activated, 1 activated, 2 taken). */
    private String proxyCardList(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        if (me == null) {
            return fail("您还不是代理");
        }
        return success("获取成功", dataOf(pageOf(select(state.getAsJsonArray("agentCards"),
                card -> card.get("owner").getAsString().equals(me.get("lid").getAsString())
                        && card.get("status").getAsString().equals(params.get("status")),
                "slug", "title", "salePrice", "createdAt"), params)));
    }

    /** A page of the agent's trades: type 0 the vouchers handed out, 1 the orders still waiting for them. */
    private String proxyCardHistory(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        if (me == null) {
            return fail("您还不是代理");
        }
        int done = "0".equals(params.get("type")) ? 1 : 0;
        JsonArray trades = select(state.getAsJsonArray("agentTrades"),
                trade -> trade.get("seller").getAsString().equals(me.get("lid").getAsString()) && trade.get("done").getAsInt() == done,
                "id", "buyer", "count", "amount", "createdAt");
        for (JsonElement trade : trades) {
            JsonElement buyer = trade.getAsJsonObject().remove("buyer");
            for (JsonElement agent : state.getAsJsonArray("agents")) {
                if (agent.getAsJsonObject().get("lid").equals(buyer)) {
                    trade.getAsJsonObject().add("nickname", agent.getAsJsonObject().get("nickname"));
                }
            }
        }
        return success("获取成功", dataOf(pageOf(trades, params)));
    }

    /** The agent's voucher of this card number, or null. */
    private JsonObject agentCard(JsonObject me, String sn) {
        for (JsonElement card : state.getAsJsonArray("agentCards")) {
            if (card.getAsJsonObject().get("slug").getAsString().equals(sn)
                    && card.getAsJsonObject().get("owner").getAsString().equals(me.get("lid").getAsString())) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    /** The agent's voucher of a card number, if it is not activated yet and so may be handed out. */
    private String proxyCardValidate(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        if (me == null) {
            return fail("您还不是代理");
        }
        JsonObject card = agentCard(me, String.valueOf(params.get("sn")));
        if (card == null) {
            return fail("卡券不存在");
        }
        if (card.get("status").getAsInt() != 0) {
            return fail("该卡券已激活或已提货");
        }
        JsonArray items = new JsonArray();
        items.add(card);
        return success("获取成功", dataOf(items));
    }

    /**
     * Hands the vouchers (card numbers, comma-separated) to the agent lid under the user, or with
     * isHaveId to the buyer of the user's waiting order lid, which is then done; all or none.
     */
    private String proxyCardMalloc(Map<String, String> params) throws Exception {
        JsonObject me = sessionAgent(params);
        if (me == null) {
            return fail("您还不是代理");
        }
        JsonObject trade = null;
        String lid = params.get("lid");
        if ("1".equals(params.get("isHaveId"))) {
            for (JsonElement element : state.getAsJsonArray("agentTrades")) {
                JsonObject fields = element.getAsJsonObject();
                if (fields.get("id").getAsString().equals(lid) && fields.get("seller").getAsString().equals(me.get("lid").getAsString())
                        && fields.get("done").getAsInt() == 0) {
                    trade = fields;
                    lid = fields.get("buyer").getAsString();
                }
            }
            if (trade == null) {
                return fail("订单不存在");
            }
        }
        if (subAgent(me, lid) == null) {
            return fail("该代理不在您的名下");
        }
        List<JsonObject> cards = new ArrayList<>();
        double amount = 0;
        for (String sn : params.getOrDefault("sns", "").split(",")) {
            JsonObject card = agentCard(me, sn);
            if (card == null || card.get("status").getAsInt() != 0 || cards.contains(card)) {
                return fail("卡券" + sn + "不可分配");
            }
            cards.add(card);
            amount += card.get("salePrice").getAsDouble();
        }
        String today = LocalDate.now().toString();
        for (JsonObject card : cards) {
            card.addProperty("owner", lid);
            card.addProperty("createdAt", today);
        }
        if (trade == null) {
            trade = new JsonObject();
            trade.addProperty("id", "t" + (state.getAsJsonArray("agentTrades").size() + 1));
            trade.addProperty("seller", me.get("lid").getAsString());
            trade.addProperty("buyer", lid);
            state.getAsJsonArray("agentTrades").add(trade);
        }
        trade.addProperty("count", cards.size());
        trade.addProperty("amount", String.format("%.2f", amount));
        trade.addProperty("createdAt", today);
        trade.addProperty("done", 1);
        return success("分配成功", new JsonObject());
    }

    private static int count(JsonObject user, String name) {
        return user.has(name) ? user.get(name).getAsInt() : 0;
    }

    private JsonObject vipCard(String id) {
        return byField("vipCards", "id", id);
    }

    private JsonObject userById(String uid) {
        return byField("users", "uid", uid);
    }

    /** The home page's VIP block of a user: title, expireAt, link (the user's card page), auth, isVip. */
    private JsonObject vipBlock(JsonObject user) {
        JsonObject card = user.has("vipCard") ? vipCard(user.get("vipCard").getAsString()) : null;
        JsonObject vip = new JsonObject();
        vip.addProperty("title", card == null ? "" : card.get("title").getAsString());
        vip.addProperty("expireAt", user.has("vipExpireAt") ? user.get("vipExpireAt").getAsString() : "");
        vip.addProperty("link", url() + "page?action=vipMine&uid=" + user.get("uid").getAsString());
        vip.addProperty("auth", count(user, "auth"));
        vip.addProperty("isVip", count(user, "vip"));
        return vip;
    }

    /** The VIP cards for sale as the home page lists them: id, title, h5link. */
    private JsonArray vipCardList() {
        JsonArray cards = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("vipCards")) {
            JsonObject card = new JsonObject();
            card.addProperty("id", element.getAsJsonObject().get("id").getAsString());
            card.addProperty("title", element.getAsJsonObject().get("title").getAsString());
            card.addProperty("h5link", url() + element.getAsJsonObject().get("h5link").getAsString());
            cards.add(card);
        }
        return cards;
    }

    /** The user's VIP state and what is left of the free services its cards gave. */
    private String userVipInfo(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("isVip", count(user, "vip"));
        payload.addProperty("checkTotal", count(user, "checkTotal"));
        payload.addProperty("letterTotal", count(user, "letterTotal"));
        payload.addProperty("reverseTotal", count(user, "reverseTotal"));
        return success("获取成功", payload);
    }

    private String vipCardDetail(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject card = user.has("vipCard") ? vipCard(user.get("vipCard").getAsString()) : null;
        JsonObject payload = new JsonObject();
        payload.addProperty("isVip", count(user, "vip"));
        payload.addProperty("title", card == null ? "" : card.get("title").getAsString());
        payload.addProperty("expireAt", user.has("vipExpireAt") ? user.get("vipExpireAt").getAsString() : "");
        return success("获取成功", payload);
    }

    /**
     * Orders a VIP card and answers what the chosen payment service needs to pay it. Payment
     * services answer unpaid here, so the user does not become a VIP this way.
     */
    private String vipCardBuy(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject card = vipCard(params.get("cardId"));
        if (card == null) {
            return fail("该会员卡不存在");
        }
        return success("下单成功", payData(params.get("payType"), card.get("price").getAsString(), card.get("title").getAsString()));
    }

    /** Activates a card number with its password, once; the user becomes a VIP with the card's services. */
    private String vipCardValidate(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject number = null;
        for (JsonElement element : state.getAsJsonArray("vipCardNumbers")) {
            if (element.getAsJsonObject().get("cardNum").getAsString().equals(params.get("cardNum"))) {
                number = element.getAsJsonObject();
            }
        }
        if (number == null || !number.get("cardPwd").getAsString().equals(params.get("cardPwd"))) {
            return fail("卡号或密码错误");
        }
        if (number.has("usedBy")) {
            return fail("该会员卡已被激活");
        }
        number.addProperty("usedBy", user.get("uid").getAsString());
        JsonObject card = vipCard(number.get("cardId").getAsString());
        LocalDate from = LocalDate.now();
        if (count(user, "vip") == 1 && user.has("vipExpireAt")) {
            LocalDate end = LocalDate.parse(user.get("vipExpireAt").getAsString());
            from = end.isAfter(from) ? end : from;
        }
        user.addProperty("vip", 1);
        user.addProperty("vipCard", card.get("id").getAsString());
        user.addProperty("vipExpireAt", from.plusDays(card.get("days").getAsInt()).toString());
        for (String service : new String[]{"checkTotal", "letterTotal", "reverseTotal"}) {
            user.addProperty(service, count(user, service) + card.get(service).getAsInt());
        }
        return success("激活成功", new JsonObject());
    }

    /** Company certification: keeps the licence picture and the contact, and marks the user certified. */
    private String updateCompanyInfo(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        String name = params.getOrDefault("name", "").trim(), phone = params.getOrDefault("phone", "");
        if (params.getOrDefault("pic", "").isEmpty()) {
            return fail("请上传营业执照");
        }
        if (name.isEmpty() || !phone.matches("1[3-9]\\d{9}")) {
            return fail("请填写联系人姓名和正确的电话");
        }
        JsonObject company = new JsonObject();
        company.addProperty("pic", params.get("pic"));
        company.addProperty("name", name);
        company.addProperty("phone", phone);
        user.add("company", company);
        user.addProperty("auth", 1);
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.addProperty("phone", phone);
        JsonObject payload = new JsonObject();
        payload.add("data", data);
        return success("提交成功", payload);
    }

    /** The case type of a number (getProfessionLists), or null. */
    private JsonObject profession(String num) {
        for (JsonElement group : state.getAsJsonArray("professions")) {
            for (JsonElement type : group.getAsJsonObject().getAsJsonArray("child")) {
                if (type.getAsJsonObject().get("num").getAsString().equals(num)) {
                    return type.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Lawyer letters, reservations and document reviews, with one row of ids. */
    private JsonArray serviceOrders() {
        if (!state.has("serviceOrders")) {
            state.add("serviceOrders", new JsonArray());
        }
        return state.getAsJsonArray("serviceOrders");
    }

    /** Status texts of a service order: cancelled, waiting for a lawyer, in hand, done. */
    private static final String[] SERVICE_STATUS = {"已取消", "待接单", "审查中", "已完成"};

    /**
     * Makes a service order of a kind (letter, reserve, instrument) of the user: free while the
     * user is a VIP with some of the kind's quota left (which it takes), else paid in coins.
     */
    private String serviceOrder(String kind, String quota, int price, JsonObject order, Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject type = profession(params.get("category"));
        if (type == null) {
            return fail("请选择类型");
        }
        if (params.getOrDefault("consignee", "").isEmpty() || !params.getOrDefault("tel", "").matches("1\\d{10}")) {
            return fail("请输入联系姓名和正确的联系电话");
        }
        boolean vip = user.get("vip").getAsInt() == 1 && user.has(quota) && user.get(quota).getAsInt() > 0;
        if (vip) {
            user.addProperty(quota, user.get(quota).getAsInt() - 1);
        } else if (user.get("wallet").getAsInt() < price) {
            return fail("律币不足");
        } else {
            user.addProperty("wallet", user.get("wallet").getAsInt() - price);
        }
        order.addProperty("id", String.valueOf(serviceOrders().size() + 1));
        order.addProperty("kind", kind);
        order.addProperty("uid", user.get("uid").getAsString());
        order.addProperty("category", type.get("name").getAsString());
        order.addProperty("consignee", params.get("consignee"));
        order.addProperty("tel", params.get("tel"));
        order.addProperty("lawId", params.getOrDefault("lawId", ""));
        order.addProperty("price", price);
        order.addProperty("paySlug", vip ? "vip" : "coin");
        order.addProperty("quota", quota);
        order.addProperty("status", 1);
        order.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        serviceOrders().add(order);
        return success("提交成功", new JsonObject());
    }

    private String userLetter(Map<String, String> params) throws Exception {
        JsonObject order = new JsonObject();
        for (String field : new String[]{"summary", "remark", "email"}) {
            if (params.getOrDefault(field, "").isEmpty()) {
                return fail("请填写完整的律师函信息");
            }
            order.addProperty(field, params.get(field));
        }
        return serviceOrder("letter", "letterTotal", state.getAsJsonObject("servicePrices").get("letter").getAsInt(), order, params);
    }

    private String userReserve(Map<String, String> params) throws Exception {
        JsonElement price = state.getAsJsonObject("servicePrices").getAsJsonObject("reserve").get(params.getOrDefault("level", ""));
        if (price == null) {
            return fail("请选择律师等级");
        }
        JsonObject order = new JsonObject();
        for (String field : new String[]{"answerAt", "district"}) {
            if (params.getOrDefault(field, "").isEmpty()) {
                return fail("请选择见面日期和所在省市");
            }
            order.addProperty(field, params.get(field));
        }
        order.addProperty("remark", params.getOrDefault("remark", ""));
        order.addProperty("level", Integer.parseInt(params.get("level")));
        return serviceOrder("reserve", "reverseTotal", price.getAsInt(), order, params);
    }

    /** A document review costs by the number of pictures: 1-3, 4-10 or more than 10. */
    private String userInstrument(Map<String, String> params) throws Exception {
        JsonArray images = JsonParser.parseString(params.getOrDefault("images", "[]")).getAsJsonArray();
        if (images.size() == 0) {
            return fail("请添加文书");
        }
        JsonObject order = new JsonObject();
        order.add("images", images);
        order.addProperty("remark", params.getOrDefault("remark", ""));
        return serviceOrder("instrument", "checkTotal", images.size() > 10 ? 1000 : images.size() > 3 ? 500 : 200, order, params);
    }

    /** The user's service order of a kind with the request's id, or null. */
    private JsonObject serviceOrder(String kind, Map<String, String> params) {
        JsonObject user = sessionUser(params);
        for (JsonElement element : serviceOrders()) {
            JsonObject order = element.getAsJsonObject();
            if (user != null && order.get("id").getAsString().equals(params.get("id"))
                    && (kind == null || kind.equals(order.get("kind").getAsString()))
                    && order.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                return order;
            }
        }
        return null;
    }

    /** A page of the user's service orders of a kind, the newest first. */
    private String serviceOrderList(String kind, Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonArray mine = new JsonArray();
        for (int i = serviceOrders().size() - 1; i >= 0; i--) {
            JsonObject order = serviceOrders().get(i).getAsJsonObject();
            if (order.get("kind").getAsString().equals(kind) && order.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "category", "price", "createdAt", "status"}) {
                    item.add(field, order.get(field));
                }
                item.addProperty("tag", SERVICE_STATUS[order.get("status").getAsInt()]);
                mine.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("data", pageOf(mine, params));
        return success("获取成功", payload);
    }

    /** An order with the lawyer who took it (empty fields while none has). */
    private String serviceOrderDetail(String kind, Map<String, String> params) throws Exception {
        JsonObject order = serviceOrder(kind, params);
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject payload = order.deepCopy();
        JsonObject lawyer = new JsonObject();
        JsonObject known = order.get("status").getAsInt() >= 2 ? lawyer(order.get("lawId").getAsString()) : null;
        if (known != null) {
            lawyer.add("realname", known.get("username"));
            lawyer.add("avatar", known.get("headimg"));
            lawyer.add("mobile", known.get("service"));
            lawyer.add("level", known.get("grade"));
        }
        payload.add("lawyer", lawyer);
        if (order.has("images")) {
            // the pictures as addresses on this server
            JsonArray images = new JsonArray();
            for (int i = 0; i < order.getAsJsonArray("images").size(); i++) {
                images.add(url() + "images/" + order.get("id").getAsString() + "/" + i);
            }
            payload.add("mainImages", images);
            payload.remove("images");
        }
        if ("reserve".equals(order.get("kind").getAsString())) {
            // the grades with their prices, the one reserved, and the office of who took it
            JsonArray levels = new JsonArray();
            String[] labels = {"一星律师", "二星律师", "三星律师"};
            for (int i = 0; i < labels.length; i++) {
                JsonObject level = new JsonObject();
                level.addProperty("label", labels[i]);
                level.addProperty("value", state.getAsJsonObject("servicePrices").getAsJsonObject("reserve").get(String.valueOf(i + 1)).getAsString() + "律币/小时");
                levels.add(level);
            }
            payload.add("levels", levels);
            lawyer.add("level", order.get("level"));
            if (known != null) {
                payload.add("address", known.get("office"));
            }
        }
        return success("获取成功", payload);
    }

    /** A picture of a document review ("order id/index"), or nothing. */
    private synchronized byte[] orderImage(String which) {
        String[] parts = which.split("/");
        for (JsonElement element : serviceOrders()) {
            JsonObject order = element.getAsJsonObject();
            if (parts.length == 2 && order.has("images") && order.get("id").getAsString().equals(parts[0])
                    && parts[1].matches("\\d+") && Integer.parseInt(parts[1]) < order.getAsJsonArray("images").size()) {
                return Base64.getDecoder().decode(order.getAsJsonArray("images").get(Integer.parseInt(parts[1])).getAsString());
            }
        }
        return new byte[0];
    }

    /** The user confirms that a lawyer finished the order. */
    private String serviceOrderConfirm(String kind, Map<String, String> params) throws Exception {
        JsonObject order = serviceOrder(kind, params);
        if (order == null || order.get("status").getAsInt() != 2) {
            return fail("该订单不能确认");
        }
        order.addProperty("status", 3);
        return success("确认成功", new JsonObject());
    }

    /** Cancels an order no lawyer has taken yet and gives back its coins or VIP quota. */
    private String serviceCancelOrder(Map<String, String> params) throws Exception {
        JsonObject order = serviceOrder(null, params);
        if (order == null || order.get("status").getAsInt() != 1) {
            return fail("该订单不能取消");
        }
        JsonObject user = sessionUser(params);
        order.addProperty("status", 0);
        if ("vip".equals(order.get("paySlug").getAsString())) {
            String quota = order.get("quota").getAsString();
            user.addProperty(quota, user.get(quota).getAsInt() + 1);
        } else {
            user.addProperty("wallet", user.get("wallet").getAsInt() + order.get("price").getAsInt());
        }
        return success("取消成功", new JsonObject());
    }

    /** A lawyer (an id of the lawyers) takes a service order in hand, as the lawyers' app would. */
    public synchronized void takeServiceOrder(String id, String lawId) {
        for (JsonElement order : serviceOrders()) {
            if (order.getAsJsonObject().get("id").getAsString().equals(id)) {
                order.getAsJsonObject().addProperty("status", 2);
                order.getAsJsonObject().addProperty("lawId", lawId);
                order.getAsJsonObject().addProperty("answerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            }
        }
    }

    /** The user's orders of a kind (state array name), none before the first is made. */
    private JsonArray usersOrders(String kind, JsonObject user) {
        JsonArray orders = new JsonArray();
        for (JsonElement order : state.has(kind) ? state.getAsJsonArray(kind) : new JsonArray()) {
            if (user != null && order.getAsJsonObject().get("uid").getAsString().equals(user.get("uid").getAsString())) {
                orders.add(order);
            }
        }
        return orders;
    }

    /**
     * The home page: banners, its pictures, the user's VIP card (or the cards on sale), the
     * consultations lawyers took (notices) and those still open (orders), the ticker, the contract
     * kinds and a quoted lawsuit waiting to be paid (id "0" when none).
     */
    private String indexPageCombine(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject home = state.getAsJsonObject("home");
        JsonObject payload = new JsonObject();
        payload.add("lists", withAddress(home.get("banners")));
        payload.add("assets", home.get("assets"));
        payload.add("vip", vipBlock(user));
        payload.add("cards", vipCardList());
        int count = 0, orderCount = 0;
        for (JsonElement consult : usersOrders("consults", user)) {
            int status = consult.getAsJsonObject().get("status").getAsInt();
            count += status == 1 ? 1 : 0;
            orderCount += status == 0 || status == 2 ? 1 : 0;
        }
        payload.addProperty("count", count);
        payload.addProperty("orderCount", orderCount);
        payload.add("slides", home.get("slides"));
        JsonArray cats = new JsonArray();
        for (JsonElement cat : state.getAsJsonObject("contractCats").getAsJsonArray("cats")) {
            cats.addAll(cat.getAsJsonObject().getAsJsonArray("childs"));
        }
        payload.add("cats", cats);
        JsonObject litigate = new JsonObject();
        litigate.addProperty("id", "0");
        for (JsonElement order : usersOrders("litigates", user)) {
            if ("litigate".equals(order.getAsJsonObject().get("kind").getAsString())
                    && order.getAsJsonObject().get("status").getAsInt() == 2 && "0".equals(litigate.get("id").getAsString())) {
                litigate.add("id", order.getAsJsonObject().get("id"));
                litigate.add("createAt", order.getAsJsonObject().get("createdAt"));
            }
        }
        payload.add("litigate", litigate);
        return success("获取成功", payload);
    }

    private JsonObject lawyer(String id) {
        return byField("lawyers", "id", id);
    }

    /**
     * A page of the lawyers who answer free consultations, in the city and districts asked for
     * (address "city" or "city,district,..."), of the case type (a num) and whose name or firm
     * holds the search text.
     */
    private String getLawListIsFree(Map<String, String> params) throws Exception {
        String[] address = params.getOrDefault("address", "").split(",");
        List<String> districts = Arrays.asList(address).subList(1, address.length);
        String type = params.getOrDefault("type", "");
        String search = params.getOrDefault("search", "");
        JsonArray matching = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("lawyers")) {
            JsonObject lawyer = element.getAsJsonObject();
            boolean hasType = type.isEmpty();
            for (JsonElement profession : lawyer.getAsJsonArray("profession")) {
                hasType |= profession.getAsJsonObject().get("num").getAsString().equals(type);
            }
            if (lawyer.get("free").getAsBoolean() && hasType
                    && (address[0].isEmpty() || lawyer.get("city").getAsString().equals(address[0]))
                    && (districts.isEmpty() || districts.contains(lawyer.get("district").getAsString()))
                    && (lawyer.get("username").getAsString().contains(search) || lawyer.get("office").getAsString().contains(search))) {
                JsonObject item = lawyer.deepCopy();
                item.addProperty("address", lawyer.get("city").getAsString());
                matching.add(item);
            }
        }
        return success("获取成功", pageOf(matching, params));
    }

    /** A lawyer's profile, whether the user follows them, their cases and a page of comments. */
    private String homePage(Map<String, String> params) throws Exception {
        JsonObject lawyer = lawyer(params.get("lid"));
        if (lawyer == null) {
            return fail("该律师不存在");
        }
        JsonObject user = sessionUser(params);
        JsonObject payload = new JsonObject();
        payload.add("res", lawyer);
        payload.addProperty("is_follow", user != null && user.has("follows")
                && user.getAsJsonArray("follows").contains(lawyer.get("id")) ? 1 : 0);
        payload.add("additionals", lawyer.get("additionals"));
        payload.add("common", pageOf(lawyer.getAsJsonArray("comments"), params));
        return success("获取成功", payload);
    }

    /** Follows the lawyer, or stops following one already followed; the answer is not sealed. */
    private String focus(Map<String, String> params) {
        JsonObject user = sessionUser(params);
        JsonObject lawyer = lawyer(params.get("lid"));
        if (user == null) {
            return fail("用户尚未登录");
        }
        if (lawyer == null) {
            return fail("该律师不存在");
        }
        if (!user.has("follows")) {
            user.add("follows", new JsonArray());
        }
        JsonArray follows = user.getAsJsonArray("follows");
        boolean followed = !follows.remove(lawyer.get("id"));
        if (followed) {
            follows.add(lawyer.get("id"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("result", followed ? "关注成功" : "已取消关注");
        reply.addProperty("focus", followed ? 1 : 0);
        return reply.toString();
    }

    /** A lawyer's name in the IM service. */
    private static String lawyerHxName(String lawyerId) {
        return "lawyer" + lawyerId;
    }

    private JsonArray consults() {
        if (!state.has("consults")) {
            state.add("consults", new JsonArray());
        }
        return state.getAsJsonArray("consults");
    }

    private JsonObject consult(String wzid) {
        for (JsonElement consult : consults()) {
            if (consult.getAsJsonObject().get("wzid").getAsString().equals(wzid)) {
                return consult.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's consultation order, or null when it is not the user's. */
    private JsonObject usersConsult(Map<String, String> params, JsonObject user) {
        JsonObject consult = consult(String.valueOf(params.get("wzid")));
        return consult == null || !consult.get("uid").equals(user.get("uid")) ? null : consult;
    }

    /** The profile of the user or lawyer with a chat name (hxName), or the session's user's. */
    private String userInfo(Map<String, String> params) throws Exception {
        String hxName = params.get("hxName");
        JsonObject common = new JsonObject();
        JsonObject user = hxName == null ? sessionUser(params) : byField("users", "hxName", hxName);
        for (JsonElement element : state.getAsJsonArray("lawyers")) {
            JsonObject lawyer = element.getAsJsonObject();
            if (lawyerHxName(lawyer.get("id").getAsString()).equals(hxName)) {
                common.addProperty("nickname", lawyer.get("username").getAsString());
                common.addProperty("head", lawyer.get("headimg").getAsString());
            }
        }
        if (!common.has("nickname")) {
            if (user == null) {
                return fail("用户不存在");
            }
            for (String field : new String[]{"nickname", "head", "mobile", "email"}) {
                if (user.has(field)) {
                    common.add(field, user.get(field));
                }
            }
        }
        JsonObject payload = new JsonObject();
        if (hxName == null) {
            ownProfile(common, user);
        }
        payload.add("common", common);
        return success("获取成功", payload);
    }

    /** What only the user sees of the own profile: sex, points, the agent flag, the card and shop pages. */
    private void ownProfile(JsonObject common, JsonObject user) {
        common.addProperty("sex", user.has("sex") ? user.get("sex").getAsString() : "");
        common.addProperty("score", String.valueOf(count(user, "score")));
        common.addProperty("isProxy", String.valueOf(count(user, "isProxy")));
        common.addProperty("link", url() + "page?action=vipMine&uid=" + user.get("uid").getAsString());
        common.addProperty("shoplink", url() + "page?action=vipShop");
    }

    /** Saves the user's nickname, sex and e-mail, and the head picture when one is sent (Base64). */
    private String updateUserInfo(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        String nickname = params.getOrDefault("nickname", "").trim();
        String sex = params.getOrDefault("sex", "");
        String email = params.getOrDefault("email", "");
        if (nickname.isEmpty() || nickname.length() > 20) {
            return fail("昵称需为1到20个字");
        }
        if (!sex.isEmpty() && !sex.equals("男") && !sex.equals("女")) {
            return fail("性别有误");
        }
        if (!email.isEmpty() && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return fail("邮箱格式有误");
        }
        user.addProperty("nickname", nickname);
        user.addProperty("sex", sex);
        user.addProperty("email", email);
        if (!params.getOrDefault("head", "").isEmpty()) {
            user.addProperty("head", "data:image/jpeg;base64," + params.get("head").replaceAll("\\s", ""));
        }
        return success("修改成功", new JsonObject());
    }

    /** The names of the kinds of orders: service orders, lawsuits and the like, consultations. */
    private static final Map<String, String> ORDER_KINDS = new HashMap<>();

    static {
        String[][] kinds = {{"letter", "律师函"}, {"reserve", "预约律师"}, {"instrument", "文书审查"},
                {"litigate", "诉讼"}, {"arbitrage", "劳动仲裁"}, {"plead", "刑事辩护"}, {"consult", "咨询"}};
        for (String[] kind : kinds) {
            ORDER_KINDS.put(kind[0], kind[1]);
        }
    }

    /** A page of the user's orders of every kind, the newest first, each with its lawyer if it has one. */
    private String userOrderList(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (String store : new String[]{"serviceOrders", "litigates", "consults"}) {
            JsonArray orders = state.has(store) ? state.getAsJsonArray(store) : new JsonArray();
            for (JsonElement element : orders) {
                JsonObject order = element.getAsJsonObject();
                if (!order.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                    continue;
                }
                String lawId = order.has("lawId") ? order.get("lawId").getAsString()
                        : order.has("lawyerId") ? order.get("lawyerId").getAsString() : "";
                JsonObject lawyer = lawyer(lawId);
                String kind = order.has("kind") ? order.get("kind").getAsString() : "consult";
                JsonObject item = new JsonObject();
                item.addProperty("id", order.has("id") ? order.get("id").getAsString() : order.get("wzid").getAsString());
                item.addProperty("kindName", ORDER_KINDS.getOrDefault(kind, kind));
                item.addProperty("headimg", lawyer == null ? "" : lawyer.get("headimg").getAsString());
                item.addProperty("username", lawyer == null ? "待律师接单" : lawyer.get("username").getAsString());
                item.addProperty("category", order.has("category") ? order.get("category").getAsString() : "");
                item.addProperty("createdAt", order.has("createdAt") ? order.get("createdAt").getAsString() : "");
                mine.add(0, item);
            }
        }
        mine.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
        JsonArray all = new JsonArray();
        mine.forEach(all::add);
        return success("获取成功", pageOf(all, params));
    }

    /** A page of the lawyers the user follows, in the order followed. */
    private String userFocusList(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonArray lawyers = new JsonArray();
        for (JsonElement id : user.has("follows") ? user.getAsJsonArray("follows") : new JsonArray()) {
            JsonObject item = lawyer(id.getAsString()).deepCopy();
            item.addProperty("address", item.get("city").getAsString());
            lawyers.add(item);
        }
        return success("获取成功", pageOf(lawyers, params));
    }

    /**
     * Orders a consultation with a lawyer at the lawyer's price, taken from the user's coins. While
     * one with that lawyer is still open, answers "continue" with it instead.
     */
    private String findConsult(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject lawyer = lawyer(String.valueOf(params.get("lawyerId")));
        if (lawyer == null) {
            return fail("该律师不存在");
        }
        for (JsonElement element : consults()) {
            JsonObject consult = element.getAsJsonObject();
            long secondsLeft = consult.has("end") ? (consult.get("end").getAsLong() - System.currentTimeMillis()) / 1000 : 0;
            if (consult.get("uid").equals(user.get("uid")) && lawyer.get("id").equals(consult.get("lawyerId")) && secondsLeft > 0) {
                JsonObject payload = new JsonObject();
                payload.addProperty("id", consult.get("wzid").getAsString());
                payload.addProperty("username", lawyerHxName(lawyer.get("id").getAsString()));
                payload.addProperty("end_time", String.valueOf(secondsLeft));
                return success("continue", payload);
            }
        }
        int price = Integer.parseInt(lawyer.get("price").getAsString());
        if (user.get("wallet").getAsInt() < price) {
            return fail("律币不足");
        }
        user.addProperty("wallet", user.get("wallet").getAsInt() - price);
        JsonObject consult = new JsonObject();
        consult.addProperty("wzid", randomText());
        consult.add("uid", user.get("uid"));
        consult.add("lawyerId", lawyer.get("id"));
        consult.addProperty("type", params.get("type"));
        consult.addProperty("price", price);
        consult.addProperty("status", 0);
        consult.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        consults().add(consult);
        JsonObject payload = new JsonObject();
        payload.add("wzid", consult.get("wzid"));
        return success("已通知律师", payload);
    }

    /** Cancels a waiting order and gives the coins back (res 0); one a lawyer has taken stays (res 1). */
    private String cancelOrder(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject consult = usersConsult(params, user);
        if (consult == null) {
            return fail("订单不存在");
        }
        JsonObject payload = new JsonObject();
        if (consult.get("status").getAsInt() == 0) {
            consult.addProperty("status", -1);
            user.addProperty("wallet", user.get("wallet").getAsInt() + consult.get("price").getAsInt());
            payload.addProperty("res", 0);
            return success("取消成功", payload);
        }
        payload.addProperty("res", 1);
        return success("律师已接单", payload);
    }

    /** Notifies the lawyers again of an order still waiting. */
    private String orderNotifyDuty(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        JsonObject consult = user == null ? null : usersConsult(params, user);
        if (consult == null || consult.get("status").getAsInt() != 0) {
            return fail("订单已失效");
        }
        return success("已再次通知律师", new JsonObject());
    }

    /** Starts a consultation the lawyer has taken: it is open for 30 minutes from now. */
    private String askStartConsult(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        JsonObject consult = user == null ? null : usersConsult(params, user);
        if (consult == null || consult.get("status").getAsInt() != 1) {
            return fail(consult != null && consult.get("status").getAsInt() == 0 ? "律师尚未接单" : "订单已失效");
        }
        consult.addProperty("status", 2);
        consult.addProperty("end", System.currentTimeMillis() + 1800 * 1000L);
        JsonObject payload = new JsonObject();
        payload.add("id", consult.get("lawyerId"));
        return success("咨询开始", payload);
    }

    /** The lawyers on duty for free questions (online), of the grade asked for or higher. */
    private JsonArray onDutyLawyers(int grade) {
        JsonArray lawyers = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("lawyers")) {
            JsonObject lawyer = element.getAsJsonObject();
            if (lawyer.get("online").getAsInt() == 1 && lawyer.get("free").getAsBoolean() && lawyer.get("grade").getAsInt() >= grade) {
                lawyers.add(lawyer);
            }
        }
        return lawyers;
    }

    /** How many lawyers are on duty for free questions now. */
    private String askLawyerNumber(Map<String, String> params) throws Exception {
        JsonObject payload = new JsonObject();
        payload.addProperty("number", onDutyLawyers(1).size());
        return success("获取成功", payload);
    }

    /** A free question in some categories to any on-duty lawyer of a grade; it waits until one takes it. */
    private String askConsult(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        String category = params.getOrDefault("category", "");
        int grade = Integer.parseInt(String.valueOf(params.getOrDefault("grade", "1")));
        if (category.isEmpty()) {
            return fail("请选择咨询类型");
        }
        if (onDutyLawyers(grade).size() == 0) {
            return fail("暂无值班律师");
        }
        JsonObject consult = new JsonObject();
        consult.addProperty("wzid", randomText());
        consult.add("uid", user.get("uid"));
        consult.addProperty("grade", grade);
        consult.addProperty("category", category);
        consult.addProperty("price", 0);
        consult.addProperty("status", 0);
        consult.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        consults().add(consult);
        JsonObject payload = new JsonObject();
        payload.add("wzid", consult.get("wzid"));
        return success("已通知律师", payload);
    }

    /** The waiting question's state: success once a lawyer has taken it. */
    private String askRefreshConsult(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        JsonObject consult = user == null ? null : usersConsult(params, user);
        if (consult == null || consult.get("status").getAsInt() < 0) {
            return fail("订单已失效");
        }
        return consult.get("status").getAsInt() == 0 ? fail("等待律师接单") : success("律师已接单", new JsonObject());
    }

    /** The user's consultations that are not cancelled, the newest first, each with its lawyer once taken. */
    private String userConsultList(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonArray all = new JsonArray();
        for (JsonElement element : usersOrders("consults", user)) {
            JsonObject consult = element.getAsJsonObject();
            if (consult.get("status").getAsInt() < 0) {
                continue;
            }
            JsonObject lawyer = consult.has("lawyerId") ? lawyer(consult.get("lawyerId").getAsString()) : null;
            long secondsLeft = consult.has("end") ? Math.max(0, (consult.get("end").getAsLong() - System.currentTimeMillis()) / 1000) : 0;
            JsonObject item = new JsonObject();
            item.add("wzid", consult.get("wzid"));
            item.addProperty("username", lawyer == null ? "待律师接单" : lawyer.get("username").getAsString());
            item.addProperty("headimg", lawyer == null ? "" : lawyer.get("headimg").getAsString());
            item.addProperty("hxName", lawyer == null ? "" : lawyerHxName(lawyer.get("id").getAsString()));
            item.add("status", consult.get("status"));
            item.addProperty("category", consult.has("category") ? consult.get("category").getAsString() : "");
            item.addProperty("createdAt", consult.has("createdAt") ? consult.get("createdAt").getAsString() : "");
            item.addProperty("end_time", String.valueOf(secondsLeft));
            all.add(item);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            newestFirst.add(all.get(i));
        }
        JsonObject payload = new JsonObject();
        payload.add("data", pageOf(newestFirst, params));
        return success("获取成功", payload);
    }

    /** A message the user leaves for the platform, or a question for its experts (topic, name, phone to call back). */
    private String leaveMessage(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        String text = params.getOrDefault("text", "").trim();
        if (text.isEmpty()) {
            return fail("请输入留言内容");
        }
        if (!state.has("leftMessages")) {
            state.add("leftMessages", new JsonArray());
        }
        JsonObject message = new JsonObject();
        message.add("uid", user.get("uid"));
        message.addProperty("text", text);
        for (String field : new String[]{"topic", "name", "phone"}) {
            if (params.containsKey(field)) {
                message.addProperty(field, params.get(field));
            }
        }
        state.getAsJsonArray("leftMessages").add(message);
        return success("留言成功", new JsonObject());
    }

    /** The messages a user has left, oldest first. */
    public synchronized List<String> leftMessages(String mobile) {
        List<String> texts = new ArrayList<>();
        for (JsonElement message : usersOrders("leftMessages", user(mobile))) {
            texts.add(message.getAsJsonObject().get("text").getAsString());
        }
        return texts;
    }

    /** Credits coins to a user, as a paid top-up would, and records the top-up; only a test's own call does this. */
    public synchronized void credit(String mobile, int coins) {
        JsonObject user = user(mobile);
        user.addProperty("wallet", user.get("wallet").getAsInt() + coins);
        JsonObject recharge = new JsonObject();
        recharge.addProperty("id", String.valueOf(records("recharges").size() + 1));
        recharge.addProperty("uid", user.get("uid").getAsString());
        recharge.addProperty("amount", coins);
        recharge.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        recharge.addProperty("invoice", 0);
        records("recharges").add(recharge);
    }

    /** A list of the state, made when first used. */
    private JsonArray records(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The user's paid top-ups, newest first: all (type 0) or those not yet invoiced (type 1). */
    private String userRechargeList(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        boolean bOpenOnly = "1".equals(params.get("type"));
        JsonArray mine = new JsonArray();
        for (int i = records("recharges").size() - 1; i >= 0; i--) {
            JsonObject recharge = records("recharges").get(i).getAsJsonObject();
            if (recharge.get("uid").getAsString().equals(user.get("uid").getAsString())
                    && !(bOpenOnly && recharge.get("invoice").getAsInt() == 1)) {
                mine.add(recharge);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("data", mine);
        return success("获取成功", payload);
    }

    /** Applies for one invoice over the user's top-ups (ids joined by commas); a top-up is invoiced once. */
    private String userApplyInvoice(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        String type = params.getOrDefault("type", "");
        if (!type.equals("company") && !type.equals("person")) {
            return fail("请选择发票类型");
        }
        for (String field : new String[]{"invoiceName", "name", "phone", "province", "city", "address"}) {
            if (params.getOrDefault(field, "").trim().isEmpty()) {
                return fail("请填写完整的发票信息");
            }
        }
        if (type.equals("company") && params.getOrDefault("invoiceNo", "").trim().isEmpty()) {
            return fail("请输入税号");
        }
        List<JsonObject> picked = new ArrayList<>();
        int amount = 0;
        for (String id : params.getOrDefault("id", "").split(",")) {
            JsonObject recharge = null;
            for (JsonElement each : records("recharges")) {
                if (each.getAsJsonObject().get("id").getAsString().equals(id)
                        && each.getAsJsonObject().get("uid").getAsString().equals(user.get("uid").getAsString())) {
                    recharge = each.getAsJsonObject();
                }
            }
            if (recharge == null || picked.contains(recharge)) {
                return fail("请选择充值记录");
            }
            if (recharge.get("invoice").getAsInt() == 1) {
                return fail("该充值记录已开过发票");
            }
            picked.add(recharge);
            amount += recharge.get("amount").getAsInt();
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", String.valueOf(records("invoices").size() + 1));
        invoice.addProperty("uid", user.get("uid").getAsString());
        invoice.addProperty("type", type);
        invoice.addProperty("invoiceName", params.get("invoiceName"));
        invoice.addProperty("invoiceNo", params.getOrDefault("invoiceNo", ""));
        invoice.addProperty("rechargeIds", params.get("id"));
        invoice.addProperty("amount", amount);
        invoice.addProperty("name", params.get("name"));
        invoice.addProperty("phone", params.get("phone"));
        invoice.addProperty("address", params.get("province") + params.get("city") + params.getOrDefault("county", "") + params.get("address"));
        invoice.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        invoice.addProperty("status", "开票中");
        records("invoices").add(invoice);
        for (JsonObject recharge : picked) {
            recharge.addProperty("invoice", 1);
        }
        return success("申请成功", new JsonObject());
    }

    /** The user's invoices, newest first. */
    private String userInvoiceList(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonArray mine = new JsonArray();
        for (int i = records("invoices").size() - 1; i >= 0; i--) {
            JsonObject invoice = records("invoices").get(i).getAsJsonObject();
            if (invoice.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                mine.add(invoice);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("data", mine);
        return success("获取成功", payload);
    }

    private String userWallet(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("wallet", user.get("wallet").getAsInt());
        return success("获取成功", payload);
    }

    /** Orders a top-up; the payment services answer unpaid here, so the balance stays. */
    private String userRecharge(Map<String, String> params) throws Exception {
        if (sessionUser(params) == null) {
            return fail("用户尚未登录");
        }
        String amount = params.getOrDefault("amount", "");
        if (!amount.matches("[1-9]\\d{0,5}")) {
            return fail("请输入正确的充值金额");
        }
        return success("下单成功", payData(params.get("payType"), amount, "律币充值"));
    }

    /** What the chosen payment service (wx, else Alipay) needs to pay a new order of this price. */
    private JsonObject payData(String payType, String price, String subject) {
        String orderId = randomText();
        JsonObject payload = new JsonObject();
        if ("wx".equals(payType)) {
            payload.addProperty("appId", "wxattorneyuser");
            payload.addProperty("partnerid", "1000000001");
            payload.addProperty("prepayId", "wx" + orderId);
            payload.addProperty("packageName", "Sign=WXPay");
            payload.addProperty("nonce_str", randomText());
            payload.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            payload.addProperty("sign", randomText() + randomText());
        } else {
            payload.addProperty("orderInfo", "out_trade_no=" + orderId + "&total_amount=" + price + "&subject=" + subject);
        }
        return payload;
    }

    /** Lawsuits, labour arbitrations and criminal defences (kinds litigate, arbitrage, plead). */
    private JsonArray litigates() {
        if (!state.has("litigates")) {
            state.add("litigates", new JsonArray());
        }
        return state.getAsJsonArray("litigates");
    }

    /** The stage (type1) of a case: its name and its base price in coins. */
    private static final Map<String, Object[]> LITIGATE_STEPS = new HashMap<>();
    /** The party (type2) of a case, by kind. */
    private static final Map<String, String> LITIGATE_PARTIES = new HashMap<>();
    /** Status texts of a lawsuit: cancelled, waiting for a lawyer's quote, quoted, paid, done. */
    private static final String[] LITIGATE_STATUS = {"已取消", "待报价", "待付款", "进行中", "已完成"};

    static {
        String[][] steps = {{"first", "一审", "50"}, {"again", "二审", "60"}, {"three", "再审", "80"}, {"exec", "执行", "40"},
                {"apply", "申请仲裁", "30"}, {"detect", "侦查阶段", "50"}, {"sue", "审查起诉", "60"}};
        for (String[] step : steps) {
            LITIGATE_STEPS.put(step[0], new Object[]{step[1], Integer.parseInt(step[2])});
        }
        String[][] parties = {{"litigate.from", "原告"}, {"litigate.dest", "被告"}, {"litigate.other", "其他"},
                {"arbitrage.dest", "用人单位"}, {"arbitrage.from", "劳动者"}, {"arbitrage.other", "其他"},
                {"plead.suspect", "犯罪嫌疑人"}, {"plead.dest", "被告人"}, {"plead.defendant", "被害人"}, {"plead.from", "自诉人"}};
        for (String[] party : parties) {
            LITIGATE_PARTIES.put(party[0], party[1]);
        }
    }

    /**
     * The quote of a case in coins, or null when the request lacks a stage, amount or place: the
     * stage's base price, plus 1 coin for each full 1000 yuan of the amount, plus 20 coins in
     * 北京, 上海, 广州 or 深圳. The party does not change it.
     */
    private static Integer litigateCalc(Map<String, String> params) {
        Object[] step = LITIGATE_STEPS.get(params.getOrDefault("type1", ""));
        String amount = params.getOrDefault("amount", "");
        String address = params.getOrDefault("address", "");
        if (step == null || !amount.matches("\\d{1,12}") || Long.parseLong(amount) == 0 || address.isEmpty()) {
            return null;
        }
        boolean bigCity = address.matches(".*(北京|上海|广州|深圳).*");
        return (int) ((Integer) step[1] + Long.parseLong(amount) / 1000 + (bigCity ? 20 : 0));
    }

    private String userLitigateCalc(Map<String, String> params) throws Exception {
        Integer price = litigateCalc(params);
        if (price == null) {
            return fail("请选择案件类型并输入金额和城市");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("calcPrice", String.valueOf(price));
        return success("获取成功", payload);
    }

    /** Makes the user's order of a kind for a lawyer; its quote is paid in coins at once. */
    private String userLitigate(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        String kind = params.getOrDefault("kind", "");
        Integer price = litigateCalc(params);
        String party = LITIGATE_PARTIES.get(kind + "." + params.get("type2"));
        if (price == null || party == null) {
            return fail("请选择案件类型并输入金额和城市");
        }
        if (!params.getOrDefault("tel", "").matches("1\\d{10}") || params.getOrDefault("remark", "").isEmpty()) {
            return fail("请输入正确的联系电话和案情");
        }
        if (user.get("wallet").getAsInt() < price) {
            return fail("律币不足");
        }
        user.addProperty("wallet", user.get("wallet").getAsInt() - price);
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(litigates().size() + 1));
        order.addProperty("uid", user.get("uid").getAsString());
        order.addProperty("kind", kind);
        order.addProperty("lawId", params.getOrDefault("lawId", ""));
        order.addProperty("step", (String) LITIGATE_STEPS.get(params.get("type1"))[0]);
        order.addProperty("category", party);
        order.addProperty("price", params.get("amount"));
        order.addProperty("district", params.get("address"));
        order.addProperty("calcPrice", String.valueOf(price));
        order.addProperty("quotePrice", "");
        order.addProperty("tel", params.get("tel"));
        order.addProperty("remark", params.get("remark"));
        order.addProperty("email", params.getOrDefault("email", ""));
        order.addProperty("status", 1);
        order.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        litigates().add(order);
        return success("提交成功", new JsonObject());
    }

    /** The user's order with the request's id, or null. */
    private JsonObject litigate(Map<String, String> params) {
        JsonObject user = sessionUser(params);
        for (JsonElement element : litigates()) {
            JsonObject order = element.getAsJsonObject();
            if (user != null && order.get("id").getAsString().equals(params.get("id"))
                    && order.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                return order;
            }
        }
        return null;
    }

    /** The lawyer of an order as the app shows it; empty while the order names none. */
    private JsonObject litigateLawyer(JsonObject order) {
        JsonObject lawyer = lawyer(order.get("lawId").getAsString());
        JsonObject shown = new JsonObject();
        shown.addProperty("realname", lawyer == null ? "" : lawyer.get("username").getAsString());
        shown.addProperty("office", lawyer == null ? "" : lawyer.get("office").getAsString());
        shown.addProperty("mobile", lawyer == null ? "" : lawyer.get("service").getAsString());
        return shown;
    }

    /** A page of the user's orders of a kind (lawsuits when none is given), the newest first. */
    private String userLitigateList(Map<String, String> params) throws Exception {
        JsonObject user = sessionUser(params);
        if (user == null) {
            return fail("用户尚未登录");
        }
        String kind = params.getOrDefault("kind", "litigate");
        JsonArray mine = new JsonArray();
        for (int i = litigates().size() - 1; i >= 0; i--) {
            JsonObject order = litigates().get(i).getAsJsonObject();
            if (order.get("kind").getAsString().equals(kind) && order.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                JsonObject item = litigateLawyer(order);
                item.add("id", order.get("id"));
                item.add("status", order.get("status"));
                item.add("createdAt", order.get("createdAt"));
                item.add("price", order.get(order.get("status").getAsInt() >= 2 ? "quotePrice" : "calcPrice"));
                item.addProperty("tag", LITIGATE_STATUS[order.get("status").getAsInt()]);
                mine.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("data", pageOf(mine, params));
        return success("获取成功", payload);
    }

    private String userLitigateDetail(Map<String, String> params) throws Exception {
        JsonObject order = litigate(params);
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject payload = order.deepCopy();
        payload.add("lawyer", litigateLawyer(order));
        return success("获取成功", payload);
    }

    /** Pays a quoted order through WeChat or Alipay; they answer unpaid here, so it stays quoted. */
    private String userLitigatePay(Map<String, String> params) throws Exception {
        JsonObject order = litigate(params);
        if (order == null || order.get("status").getAsInt() != 2) {
            return fail("该订单不能支付");
        }
        return success("下单成功", payData(params.get("payType"), order.get("quotePrice").getAsString(), order.get("step").getAsString()));
    }

    /** The user confirms that the lawyer finished a paid order. */
    private String userLitigateConfirm(Map<String, String> params) throws Exception {
        JsonObject order = litigate(params);
        if (order == null || order.get("status").getAsInt() != 3) {
            return fail("该订单不能确认");
        }
        order.addProperty("status", 4);
        return success("确认成功", new JsonObject());
    }

    /** Cancels an order no lawyer has quoted yet and gives back its coins. */
    private String userLitigateCancel(Map<String, String> params) throws Exception {
        JsonObject order = litigate(params);
        if (order == null || order.get("status").getAsInt() != 1) {
            return fail("该订单不能取消");
        }
        JsonObject user = sessionUser(params);
        order.addProperty("status", 0);
        user.addProperty("wallet", user.get("wallet").getAsInt() + Integer.parseInt(order.get("calcPrice").getAsString()));
        return success("取消成功", new JsonObject());
    }

    /** A lawyer quotes an order (status 2), as the lawyers' app would; or, with paid, it is paid (status 3). */
    public synchronized void moveLitigate(String id, String quotePrice, boolean paid) {
        for (JsonElement order : litigates()) {
            if (order.getAsJsonObject().get("id").getAsString().equals(id)) {
                order.getAsJsonObject().addProperty("quotePrice", quotePrice);
                order.getAsJsonObject().addProperty("status", paid ? 3 : 2);
            }
        }
    }

    /** The user's coin balance. */
    public synchronized int wallet(String mobile) {
        return user(mobile).get("wallet").getAsInt();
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

    private String picCode() throws Exception {
        String picId = randomText(), code = "";
        BufferedImage image = new BufferedImage(96, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, 0xEEEEEE);
            }
        }
        for (int i = 0; i < 4; i++) {
            int digit = random.nextInt(10);
            code += digit;
            drawDigit(image, digit, 12 + i * 20, 10);
        }
        picCodes.put(picId, code);
        lastPicCode = code;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        JsonObject payload = new JsonObject();
        payload.addProperty("picId", picId);
        payload.addProperty("picImage", Base64.getEncoder().encodeToString(png.toByteArray()));
        return success("获取成功", payload);
    }

    /** Draws a digit of DIGITS in dark blue blocks of 4 by 4 pixels, its top left corner at x, y. */
    private static void drawDigit(BufferedImage image, int digit, int x, int y) {
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 3; col++) {
                if ((DIGITS[digit][row] >> (2 - col) & 1) == 1) {
                    for (int k = 0; k < 16; k++) {
                        image.setRGB(x + col * 4 + k % 4, y + row * 4 + k / 4, 0x1A237E);
                    }
                }
            }
        }
    }

    private boolean picCodeMatches(Map<String, String> params) {
        String code = picCodes.get(String.valueOf(params.get("picId")));
        return code != null && code.equalsIgnoreCase(params.get("picCode"));
    }

    private JsonObject user(String phoneOrEmail) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            JsonObject fields = user.getAsJsonObject();
            if (phoneOrEmail.equals(fields.get("mobile").getAsString())
                    || fields.has("email") && phoneOrEmail.equals(fields.get("email").getAsString())) {
                return fields;
            }
        }
        return null;
    }

    /** Sends a code for type login, register or reset (by phone or, with an @, by e-mail). */
    private String sendCode(Map<String, String> params) throws Exception {
        String to = params.getOrDefault("to", "");
        String type = params.getOrDefault("type", "");
        if (!to.matches("1\\d{10}") && !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("请输入正确的手机号或邮箱");
        }
        if ("login".equals(type) && !picCodeMatches(params)) {
            return fail("图形验证码错误");
        }
        if ("register".equals(type) && user(to) != null) {
            return fail("该手机号已注册");
        }
        if ("reset".equals(type) && user(to) == null) {
            return fail("该账号不存在");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(random.nextInt(10));
        }
        outbox.put(to, code.toString());
        return success("验证码已发送", new JsonObject());
    }

    private boolean codeMatches(String to, String code) {
        return to != null && code != null && code.equals(outbox.get(to));
    }

    private JsonObject newUser(String mobile) {
        JsonObject user = new JsonObject();
        int id = state.getAsJsonArray("users").size() + 1;
        user.addProperty("uid", String.valueOf(id));
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("head", "");
        user.addProperty("hxName", "user" + id);
        user.addProperty("hxPwd", randomText());
        user.addProperty("wallet", 0);
        user.addProperty("vip", 0);
        state.getAsJsonArray("users").add(user);
        return user;
    }

    private String login(Map<String, String> params) throws Exception {
        String mobile = params.get("mobile");
        if (!picCodeMatches(params)) {
            return fail("图形验证码错误");
        }
        if (!codeMatches(mobile, params.get("code"))) {
            return fail("验证码错误");
        }
        outbox.remove(mobile);
        picCodes.remove(params.get("picId"));
        JsonObject user = user(mobile);
        if (user == null) {
            user = newUser(mobile);
        }
        String token = randomText() + randomText();
        tokens.put(token, user.get("uid").getAsString());
        JsonObject payload = user.deepCopy();
        payload.remove("password");
        payload.addProperty("token", token);
        return success("登录成功", payload);
    }

    private String register(Map<String, String> params) throws Exception {
        String mobile = params.get("mobile");
        if (user(String.valueOf(mobile)) != null) {
            return fail("该手机号已注册");
        }
        if (!codeMatches(mobile, params.get("code"))) {
            return fail("验证码错误");
        }
        outbox.remove(mobile);
        newUser(mobile).addProperty("password", params.get("password"));
        return success("注册成功", new JsonObject());
    }

    private String resetPassword(Map<String, String> params) throws Exception {
        String to = params.get("to");
        JsonObject user = to == null ? null : user(to);
        if (user == null) {
            return fail("该账号不存在");
        }
        if (!codeMatches(to, params.get("code"))) {
            return fail("验证码错误");
        }
        outbox.remove(to);
        user.addProperty("password", params.get("password"));
        return success("密码已重置", new JsonObject());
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
