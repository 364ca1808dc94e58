package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's reward server (the gold "coins" API, the red-packet user/wallet/message API
 * and the remote app config), which the app reaches over HTTP through Retrofit. A plain HTTP server on
 * this machine, written from the request and response classes the app sends and reads
 * (app.coins.api.CoinsService with app.ads.request.* / app.ads.model.*, app.redpack.api.RedPackService
 * with app.cache.model.*, app.sign.request.AppConfigApi). It keeps users, balances, rewards, withdrawals
 * and messages in memory and answers from that state; a request it cannot honour gets code 400 and a
 * message, which the app's classes read as "not ok" (they go on only on code 200).
 *
 * Hidden parts: the app's base URLs, the content type of the coins bodies, the request signatures and
 * the parameter names of the app-config calls are hidden strings. The signatures are not checked; the
 * gold types arrive as the names that GoldType.value stands in for (BONUS, LOGIN_DAILY, ...); a
 * doubling request is told apart by its isDouble value (anything but "" or "0", the value the app
 * sends for a plain reward).
 *
 * It also serves the 360 news API (app.news.api.NewsApi: msgApi/v4?vgtype=getTab|getMsg, qihooApi/v4), written
 * from com.vellafen.apiimpl.news.entity.*, from the channels and news items a caller puts in
 * ({@link #addNewsChannel}, {@link #addNews}); {@link #newsRequests()} counts the news calls.
 *
 * Start: {@code RewardServer.start(port)} (0 picks a free port) or {@code main} with a port; then point
 * the app at {@link #url()} with the system property {@code app.server.url}.
 */
public final class RewardServer {

    public static final int OK = 200;
    public static final int REFUSED = 400;
    /** A withdrawal the balance does not cover: the code the app's withdraw result classes show their failure prompt for. */
    public static final int NOT_COVERED = 500;
    public static final int NOT_FOUND = 404;

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new Gson();
    private final HttpServer http;
    private Clock clock = Clock.systemDefaultZone();

    /** The remote settings the coins API hands out (coins/Appcfg): the flat keys of app.ads.model.*Config. */
    private final JsonObject coinsConfig = new JsonObject();
    /** The remote app config (appCfg/v32): an app.config.AppConfig object. */
    private JsonObject appConfig = new JsonObject();
    /** The app versions (getAppVersions/V1): a list of app.net.model.SyncTask objects. */
    private JsonArray appVersions = new JsonArray();

    /** The withdraw options coins/Coinscfg hands out: gold ("coins") for cash ("money"). */
    private final JsonArray withdrawOptions = new JsonArray();

    private final Map<String, GoldUser> goldUsers = new LinkedHashMap<>();
    private final Map<String, RedUser> redUsers = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private int nextOrder = 1;

    /** A news channel of the 360 news API (a com.vellafen.apiimpl.news.entity.NewsCate). */
    public static final class NewsChannel {
        public final String name;
        public final String c;
        public final boolean available;

        NewsChannel(String name, String c, boolean available) {
            this.name = name;
            this.c = c;
            this.available = available;
        }
    }

    /** A news item of the 360 news API (a com.vellafen.apiimpl.news.entity.News) and the channel code it is listed in. */
    public static final class NewsItem {
        public final transient String channel;
        public final String title;
        public final String from;
        public final String timestamp;
        public final List<String> imageUrls;
        public final String url;

        NewsItem(String channel, String title, String from, String timestamp, List<String> imageUrls, String url) {
            this.channel = channel;
            this.title = title;
            this.from = from;
            this.timestamp = timestamp;
            this.imageUrls = imageUrls;
            this.url = url;
        }
    }

    private final List<NewsChannel> newsChannels = new ArrayList<>();
    private final List<NewsItem> newsItems = new ArrayList<>();
    private int newsRequests;
    private int nextRedUser = 10001;

    /** A user of the gold API, known by the device id (imei) that each request carries. */
    public static final class GoldUser {
        public final String imei;
        public int amount;
        public int amountDay;
        public int loginDay;
        public LocalDate loginDate;
        public boolean isNew = true;
        public final Map<String, Integer> counts = new LinkedHashMap<>();
        public final Map<String, Reward> rewards = new LinkedHashMap<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public int withdrawalsToday;
        public String token;

        GoldUser(String imei) {
            this.imei = imei;
        }

        public int count(String key) {
            return counts.getOrDefault(key, 0);
        }
    }

    /** A reward given: the request's timestamp names it, so that a video can double it once. */
    public static final class Reward {
        public final String type;
        public final int coins;
        public boolean doubled;

        Reward(String type, int coins) {
            this.type = type;
            this.coins = coins;
        }
    }

    public static final class Withdrawal {
        public final String date;
        public final int amount;
        public final String openId;
        public final String orderId;

        Withdrawal(String date, int amount, String openId, String orderId) {
            this.date = date;
            this.amount = amount;
            this.openId = openId;
            this.orderId = orderId;
        }
    }

    /** A user of the red-packet API (app.cache.model.UserInfo2), known by userid and apiToken. */
    public static final class RedUser {
        public final String userId;
        public final String apiToken;
        public String openId = "";
        public String nickName = "";
        public String head = "";
        public boolean isNew = true;
        public int redTicket;
        public final List<JsonObject> awards = new ArrayList<>();
        public final List<JsonObject> withdrawals = new ArrayList<>();

        RedUser(String userId, String apiToken) {
            this.userId = userId;
            this.apiToken = apiToken;
        }
    }

    /** A chat session (app.cache.model.ChatSession) and the messages posted to it. */
    public static final class Session {
        public final int groupId;
        public final String sessionId;
        public final String sessionName;
        public final List<JsonObject> messages = new ArrayList<>();
        /** The polling interval the app waits after a message of this session, in seconds (random in [min, max)). */
        public int minMsgTime = 1;
        public int maxMsgTime = 3;

        Session(int groupId, String sessionId, String sessionName) {
            this.groupId = groupId;
            this.sessionId = sessionId;
            this.sessionName = sessionName;
        }
    }

    private RewardServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "reward-server");
            t.setDaemon(true);
            return t;
        }));
        defaultCoinsConfig();
    }

    /** Starts a server on 127.0.0.1:port (0: a free port). */
    public static RewardServer start(int port) throws IOException {
        RewardServer server = new RewardServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        RewardServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("reward server at " + server.url() + " (run the app with -Dapp.server.url=" + server.url() + ")");
    }

    /** The base URL the app's Retrofit clients are pointed at (ends with '/'). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets all users and messages (the settings stay). */
    public synchronized void reset() {
        goldUsers.clear();
        redUsers.clear();
        sessions.clear();
        activeReports = 0;
        newsChannels.clear();
        newsItems.clear();
        newsRequests = 0;
    }

    /** The clock the server dates its days by (its daily counts reset when the date changes). */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    public synchronized JsonObject coinsConfig() {
        return coinsConfig;
    }

    /** The withdraw options (JSON objects with "coins" and "money"), to change for a test. */
    public synchronized JsonArray withdrawOptions() {
        return withdrawOptions;
    }

    public synchronized void setAppConfig(JsonObject config) {
        appConfig = config;
    }

    public synchronized void setAppVersions(JsonArray versions) {
        appVersions = versions;
    }

    public synchronized GoldUser goldUser(String imei) {
        return goldUsers.get(imei);
    }

    public synchronized List<GoldUser> goldUsers() {
        return new ArrayList<>(goldUsers.values());
    }

    public synchronized List<RedUser> redUsers() {
        return new ArrayList<>(redUsers.values());
    }

    /** Opens a chat session that get_session lists. */
    public synchronized Session addSession(String sessionId, String sessionName) {
        Session session = new Session(sessions.size() + 1, sessionId, sessionName);
        sessions.put(sessionId, session);
        return session;
    }

    /** Posts a message (app.cache.model.MessageRecord fields) to a session; send_msg hands it out. */
    public synchronized void postMessage(String sessionId, String name, String type, String message) {
        Session session = sessions.get(sessionId);
        if (session == null) {
            session = addSession(sessionId, sessionId);
        }
        JsonObject record = new JsonObject();
        record.addProperty("mid", session.messages.size() + 1);
        record.addProperty("head", "");
        record.addProperty("message", message);
        record.addProperty("name", name);
        record.addProperty("type", type);
        record.addProperty("sessionId", sessionId);
        record.addProperty("isRead", 0);
        record.addProperty("msgTime", clock.millis());
        session.messages.add(record);
    }

    /**
     * The settings the app's config classes read, with the values the classes fall back to when a key
     * is missing (app.ads.model.*Config); times in seconds. "times"/"money"/"coins" are the withdraw-video
     * settings (RewardConfig), "newPack" the new-user gift.
     */
    private void defaultCoinsConfig() {
        String[][] values = {
            {"bonus_min", "20"}, {"bonus_max", "30"}, {"bonus_limit", "10"}, {"bonus_times", "600"},
            {"bubble_min", "10"}, {"bubble_max", "20"}, {"bubble_limit", "10"}, {"bubble_times", "120"},
            {"openPack_min", "50"}, {"openPack_max", "100"}, {"openPack_limit", "6"},
            {"turntable_min", "10"}, {"turntable_max", "100"}, {"turntable_limit", "30"},
            {"turntableExtra_min", "10"}, {"turntableExtra_max", "100"}, {"turntableExtra_limit", "3"},
            {"answer_min", "10"}, {"answer_max", "30"}, {"answer_limit", "30"},
            {"ggl_min", "10"}, {"ggl_max", "100"}, {"ggl_limit", "30"},
            {"loginDaily_days", "50"}, {"loginDaily_extra", "100"}, {"loginDaily_limit", "1"},
            {"evtaTra_num", "100"}, {"evtaTra_limit", "5"},
            {"video_duration", "30"}, {"video_times", "10"}, {"video_limit", "400"},
            {"goldenEgg_min", "10"}, {"goldenEgg_max", "50"}, {"goldenEgg_limit", "3"},
            {"luckyStar_min", "10"}, {"luckyStar_max", "50"}, {"luckyStar_limit", "3"},
            {"extraBag_min", "10"}, {"extraBag_max", "50"}, {"extraBag_limit", "10"},
            {"chat_min", "10"}, {"chat_max", "50"}, {"chat_limit", "10"},
            {"news_duration", "15"}, {"news_times", "10"}, {"news_limit", "400"},
            {"wallpaper_num", "100"}, {"wallpaper_limit", "1"},
            {"times", "600"}, {"money", "5"}, {"coins", "100000"},
            {"newPack", "0"},
        };
        for (String[] value : values) {
            coinsConfig.addProperty(value[0], value[1]);
        }
        String[][] options = {{"3000", "0.3"}, {"10000", "1"}, {"50000", "5"}};
        for (String[] option : options) {
            JsonObject item = new JsonObject();
            item.addProperty("coins", option[0]);
            item.addProperty("money", option[1]);
            withdrawOptions.add(item);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            String body = read(exchange.getRequestBody());
            String value = queryValue(exchange.getRequestURI().getRawQuery());
            synchronized (this) {
                answer = path.startsWith("msgApi/") || path.startsWith("qihooApi/")
                        ? news(path, exchange.getRequestURI().getRawQuery()) : route(path, body, value);
            }
        } catch (RuntimeException e) {
            answer = error(REFUSED, "bad request: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String path, String body, String value) {
        switch (path) {
            case "coins/Query/v4": return query(coinsRequest(body));
            case "coins/Appcfg/v4": return appcfg(coinsRequest(body));
            case "coins/getCon/v4": return token(coinsRequest(body));
            case "coins/Coinscfg/v4": return videoRewardConfig(coinsRequest(body));
            case "coins/getVideoW/v4": return videoDaily(coinsRequest(body));
            case "coins/Withdraw/v4": return reward(coinsRequest(body));
            case "coins/Deduct/v4": return deduct(coinsRequest(body));
            case "coins/History/v4": return history(coinsRequest(body));
            case "coins/dailyReward/v4": return dailyReward(coinsRequest(value));
            case "coins/welfare/v4": return welfare(coinsRequest(value));
            case "redPackUser/v5/guest_login": return guestLogin(json(value));
            case "redPackUser/v5/wx_login": return wxLogin(json(value));
            case "redPackUser/v5/bind_wx": return bindWx(json(value));
            case "redPackUser/v5/get_user": return getUser(json(value));
            case "redPackUser/v5/wallet": return wallet(json(value));
            case "redPackUser/v5/quick_award_common": return quickAward(json(value));
            case "redPackUser/v5/withdraw": return redWithdraw(json(value));
            case "redPackMsg/v1/get_session": return getSession(json(value));
            case "redPackMsg/v1/send_msg": return sendMsg(json(value));
            case "appCfg/v32": return signed(value, appConfig);
            case "atActive/V1": return active(value);
            case "getAppVersions/V1": return signed(value, appVersions);
            case "sdk/adConfig": return adConfig();
            default: return error(NOT_FOUND, "no route " + path);
        }
    }

    /** Adds a channel that msgApi/v4?vgtype=getTab lists. */
    public synchronized void addNewsChannel(String name, String c, boolean available) {
        newsChannels.add(new NewsChannel(name, c, available));
    }

    /** Adds a news item of the channel with code [channel] (getMsg lists a channel's items, qihooApi all of them). */
    public synchronized void addNews(String channel, String title, String from, List<String> imageUrls, String url) {
        newsItems.add(new NewsItem(channel, title, from, DATE_TIME.format(LocalDateTime.now(clock)), imageUrls, url));
    }

    /** The number of news calls answered since the start or the last reset. */
    public synchronized int newsRequests() {
        return newsRequests;
    }

    /** The 360 news API: code 0 with the channels (data) or the items (data.data), as the app's HttpResponse(Warp) reads them. */
    private JsonObject news(String path, String rawQuery) {
        newsRequests++;
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String part : rawQuery.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    query.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        if (path.equals("msgApi/v4") && "getTab".equals(query.get("vgtype"))) {
            answer.add("data", gson.toJsonTree(newsChannels));
            return answer;
        }
        List<NewsItem> items = new ArrayList<>();
        if (path.equals("qihooApi/v4")) {
            items.addAll(newsItems);
        } else if (path.equals("msgApi/v4") && "getMsg".equals(query.get("vgtype"))) {
            for (NewsItem item : newsItems) {
                if (item.channel.equals(query.get("ctype"))) {
                    items.add(item);
                }
            }
        } else {
            return error(NOT_FOUND, "no route " + path);
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("code", 0);
        inner.add("data", gson.toJsonTree(items));
        answer.add("data", inner);
        return answer;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
    }

    private static String queryValue(String rawQuery) {
        if (rawQuery == null) {
            return "";
        }
        for (String part : rawQuery.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals("value")) {
                return URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** The app sends its bodies and values as base64url text (okio's base64Url()) of JSON or of k=v text. */
    private static String unbase64(String text) {
        if (text.isEmpty()) {
            throw new IllegalArgumentException("empty request");
        }
        return new String(Base64.getUrlDecoder().decode(text), StandardCharsets.UTF_8);
    }

    private static JsonObject json(String base64) {
        JsonElement element = JsonParser.parseString(unbase64(base64));
        if (!element.isJsonObject()) {
            throw new IllegalArgumentException("not a JSON object");
        }
        return element.getAsJsonObject();
    }

    private static String str(JsonObject request, String key) {
        JsonElement e = request.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int integer(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("res", 0);
        o.addProperty("message", "ok");
        o.addProperty("timestamp", String.valueOf(clock.millis()));
        return o;
    }

    private JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("res", code);
        o.addProperty("message", message);
        o.addProperty("timestamp", String.valueOf(clock.millis()));
        return o;
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    // ---- the gold ("coins") API: bodies are app.ads.request.* objects; users are known by imei ----

    private JsonObject coinsRequest(String base64) {
        return json(base64);
    }

    /** The user of a request, with its day brought up to date: a new day resets the daily counts. */
    private GoldUser goldUserOf(JsonObject request) {
        String imei = str(request, "imei");
        GoldUser user = goldUsers.computeIfAbsent(imei, GoldUser::new);
        LocalDate today = today();
        if (!today.equals(user.loginDate)) {
            boolean consecutive = user.loginDate != null && user.loginDate.plusDays(1).equals(today);
            user.loginDay = consecutive ? user.loginDay + 1 : 1;
            if (user.loginDate != null) {
                user.isNew = false;
            }
            user.loginDate = today;
            user.counts.clear();
            user.amountDay = 0;
            user.withdrawalsToday = 0;
        }
        return user;
    }

    /** The key a gold type's limit and daily count go under: the camel-case name (OPEN_PACK: openPack); the step reward page is evtaTra. */
    static String typeKey(String type) {
        if (type.equals("STEP_REWARD")) {
            return "evtaTra";
        }
        StringBuilder key = new StringBuilder();
        for (String part : type.toLowerCase(Locale.ROOT).split("_")) {
            if (part.isEmpty()) {
                continue;
            }
            key.append(key.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return key.toString();
    }

    /** A type's daily limit: its "<key>_limit" setting ("money" for WATCH, the withdraw videos); none for types without one. */
    private int limitOf(String key) {
        String name = key.equals("watch") ? "money" : key + "_limit";
        JsonElement e = coinsConfig.get(name);
        return e == null ? Integer.MAX_VALUE : integer(e.getAsString(), Integer.MAX_VALUE);
    }

    private JsonObject progress(GoldUser user) {
        JsonObject data = new JsonObject();
        data.addProperty("loginDate", user.loginDate == null ? "" : user.loginDate.toString());
        data.addProperty("loginDay", user.loginDay);
        data.addProperty("amount", String.valueOf(user.amount));
        data.addProperty("isNew", user.isNew ? "1" : "0");
        data.addProperty("amountDay", String.valueOf(user.amountDay));
        for (String key : new String[] {"bonus", "bubble", "evtaTra", "turntable", "turntableExtra", "ggl", "answer",
                "wallpaper", "extraBag", "openPack", "luckyStar", "loginDaily", "news", "video", "goldenEgg", "chat",
                "watch", "step1", "step2", "step3"}) {
            data.addProperty(key, user.count(key));
        }
        data.addProperty("daily", user.withdrawalsToday);
        data.addProperty("videoDaily", String.valueOf(user.count("watch")));
        data.addProperty("dailyReward", String.valueOf(user.count("dailyReward")));
        return data;
    }

    /** coins/Query: the user's balance and today's counts (app.ads.model.DailyTaskProgress). */
    private JsonObject query(JsonObject request) {
        JsonObject o = ok();
        o.add("data", progress(goldUserOf(request)));
        return o;
    }

    /** coins/Appcfg: the settings (app.ads.model.ActivityConfig, read by the *Config classes). */
    private JsonObject appcfg(JsonObject request) {
        goldUserOf(request);
        JsonObject o = ok();
        o.add("data", coinsConfig.deepCopy());
        return o;
    }

    /** coins/getCon: the user's token (ApiResponse<String>), issued once. */
    private JsonObject token(JsonObject request) {
        GoldUser user = goldUserOf(request);
        if (user.token == null) {
            user.token = UUID.randomUUID().toString().replace("-", "");
        }
        JsonObject o = ok();
        o.addProperty("data", user.token);
        return o;
    }

    /**
     * coins/Coinscfg: the withdraw options (app.ads.model.RewardResponse, a list of RewardConfig): the gold
     * each costs ("coins") and the cash it pays ("money"), with the withdraw-video wait ("times").
     */
    private JsonObject videoRewardConfig(JsonObject request) {
        goldUserOf(request);
        JsonArray data = new JsonArray();
        for (JsonElement option : withdrawOptions) {
            JsonObject item = option.getAsJsonObject().deepCopy();
            item.add("times", coinsConfig.get("times"));
            data.add(item);
        }
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** coins/getVideoW: how many withdraw videos the user has watched today (app.ads.model.VideoResponse). */
    private JsonObject videoDaily(JsonObject request) {
        GoldUser user = goldUserOf(request);
        if (str(request, "openid").isEmpty()) {
            return error(REFUSED, "no openid");
        }
        JsonObject o = ok();
        String watched = String.valueOf(user.count("watch"));
        o.addProperty("message", watched);
        o.addProperty("videoDaily", watched);
        return o;
    }

    /**
     * coins/Withdraw: a reward (app.ads.request.RewardRequest: type, coins, isDouble, timestamp), answered
     * with app.ads.model.RewardInfo. A plain reward counts towards the type's daily limit and is refused
     * once the limit is reached; a doubling request pays the reward named by its timestamp once more.
     * Some callers send their isDouble flag as a hidden string (its text is not known here): a request with
     * a flag other than "0" whose timestamp names no earlier reward of its type is taken as a plain reward.
     */
    private JsonObject reward(JsonObject request) {
        GoldUser user = goldUserOf(request);
        String type = str(request, "type");
        int coins = integer(str(request, "coins"), -1);
        String isDouble = str(request, "isDouble");
        String timestamp = str(request, "timestamp");
        if (type.isEmpty() || coins <= 0) {
            return error(REFUSED, "no reward: type " + type + ", coins " + str(request, "coins"));
        }
        String key = typeKey(type);
        Reward named = user.rewards.get(timestamp);
        if (isDouble.isEmpty() || isDouble.equals("0") || named == null || !named.type.equals(type)) {
            if (user.count(key) >= limitOf(key)) {
                return error(REFUSED, "daily limit of " + type + " reached");
            }
            user.counts.put(key, user.count(key) + 1);
            user.rewards.put(timestamp, new Reward(type, coins));
        } else {
            Reward earlier = user.rewards.get(timestamp);
            if (earlier == null || !earlier.type.equals(type)) {
                return error(REFUSED, "no " + type + " reward " + timestamp + " to double");
            }
            if (earlier.doubled) {
                return error(REFUSED, "reward " + timestamp + " already doubled");
            }
            if (earlier.coins != coins) {
                return error(REFUSED, "reward " + timestamp + " was " + earlier.coins + ", not " + coins);
            }
            earlier.doubled = true;
        }
        user.amount += coins;
        user.amountDay += coins;
        JsonObject o = ok();
        o.addProperty("timestamp", timestamp);
        o.addProperty("amount", user.amount);
        o.addProperty("amountDay", String.valueOf(user.amountDay));
        o.addProperty("num", user.count(key));
        o.addProperty("coins", String.valueOf(coins));
        o.addProperty("displayText", String.valueOf(coins));
        return o;
    }

    /**
     * coins/Deduct: a withdrawal (app.ads.request.PayRequest: coins, openid, package), answered with
     * app.ads.model.WithdrawResponse. Refused without a WeChat openid (400) or above the balance (500, which
     * app.withdraw.coin.ui.WithdrawResultTask answers with its failure prompt).
     */
    private JsonObject deduct(JsonObject request) {
        GoldUser user = goldUserOf(request);
        int coins = integer(str(request, "coins"), -1);
        String openId = str(request, "openid");
        if (openId.isEmpty()) {
            return error(REFUSED, "no openid");
        }
        if (coins <= 0) {
            return error(REFUSED, "no amount");
        }
        if (coins > user.amount) {
            return error(NOT_COVERED, "not enough gold: " + user.amount + " < " + coins);
        }
        user.amount -= coins;
        user.withdrawalsToday++;
        user.withdrawals.add(new Withdrawal(LocalDateTime.now(clock).format(DATE_TIME), coins, openId, "W" + nextOrder++));
        return withdrawState(user);
    }

    private JsonObject withdrawState(GoldUser user) {
        JsonObject o = ok();
        o.addProperty("amount", user.amount);
        o.addProperty("amountDay", String.valueOf(user.amountDay));
        o.addProperty("daily", user.withdrawalsToday);
        JsonArray history = new JsonArray();
        for (Withdrawal w : user.withdrawals) {
            JsonObject record = new JsonObject();
            record.addProperty("date", w.date);
            record.addProperty("amount", String.valueOf(w.amount));
            record.addProperty("desc", "withdraw");
            record.addProperty("orderId", w.orderId);
            history.add(record);
        }
        o.add("withdrawHistory", history);
        return o;
    }

    /** coins/History: the user's withdrawals and balance (app.ads.model.WithdrawResponse). */
    private JsonObject history(JsonObject request) {
        return withdrawState(goldUserOf(request));
    }

    /** coins/dailyReward: today's daily reward ("coins" of the value), once a day. */
    private JsonObject dailyReward(JsonObject request) {
        GoldUser user = goldUserOf(request);
        int coins = integer(str(request, "coins"), -1);
        if (coins <= 0) {
            return error(REFUSED, "no amount");
        }
        if (user.count("dailyReward") > 0) {
            return error(REFUSED, "daily reward already taken");
        }
        user.counts.put("dailyReward", 1);
        user.amount += coins;
        user.amountDay += coins;
        return withdrawState(user);
    }

    /** coins/welfare: the welfare steps done today (app.ads.model.PrizeResponse). */
    private JsonObject welfare(JsonObject request) {
        GoldUser user = goldUserOf(request);
        JsonObject data = new JsonObject();
        data.addProperty("amount", String.valueOf(user.amount));
        data.addProperty("step1", user.count("step1"));
        data.addProperty("step2", user.count("step2"));
        data.addProperty("step3", user.count("step3"));
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    // ---- the red-packet API: values are base64url JSON of app.cache.model.* requests ----

    private RedUser newRedUser() {
        RedUser user = new RedUser(String.valueOf(nextRedUser++), UUID.randomUUID().toString().replace("-", ""));
        redUsers.put(user.userId, user);
        return user;
    }

    /** The user a request's userid and apiToken name, or null. */
    private RedUser redUserOf(JsonObject request) {
        RedUser user = redUsers.get(str(request, "userid"));
        return user != null && user.apiToken.equals(str(request, "apiToken")) ? user : null;
    }

    private JsonObject userEntity(RedUser user) {
        JsonObject data = new JsonObject();
        data.addProperty("redTicket", user.redTicket);
        data.addProperty("apiToken", user.apiToken);
        data.addProperty("isNew", user.isNew ? "1" : "0");
        data.addProperty("userid", user.userId);
        data.addProperty("openid", user.openId);
        data.addProperty("nickName", user.nickName);
        data.addProperty("head", user.head);
        data.addProperty("userType", user.openId.isEmpty() ? "guest" : "wx");
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    private JsonObject guestLogin(JsonObject request) {
        RedUser user = redUserOf(request);
        if (user == null) {
            user = newRedUser();
        } else {
            user.isNew = false;
        }
        return userEntity(user);
    }

    private JsonObject wxLogin(JsonObject request) {
        String openId = str(request, "openid");
        if (openId.isEmpty()) {
            return error(REFUSED, "no openid");
        }
        for (RedUser user : redUsers.values()) {
            if (user.openId.equals(openId)) {
                user.isNew = false;
                return userEntity(user);
            }
        }
        RedUser user = newRedUser();
        user.openId = openId;
        user.nickName = str(request, "nickName");
        user.head = str(request, "head");
        return userEntity(user);
    }

    private JsonObject bindWx(JsonObject request) {
        RedUser user = redUserOf(request);
        if (user == null) {
            return error(REFUSED, "unknown user");
        }
        String openId = str(request, "openid");
        if (openId.isEmpty()) {
            return error(REFUSED, "no openid");
        }
        for (RedUser other : redUsers.values()) {
            if (other != user && other.openId.equals(openId)) {
                return error(REFUSED, "openid bound to another user");
            }
        }
        user.openId = openId;
        user.nickName = str(request, "nickName");
        user.head = str(request, "head");
        JsonObject o = ok();
        o.add("data", userEntity(user).get("data"));
        return o;
    }

    private JsonObject getUser(JsonObject request) {
        RedUser user = redUserOf(request);
        return user == null ? error(REFUSED, "unknown user") : userEntity(user);
    }

    /** Red tickets per unit of cash (RedPacketInfo.exchange). */
    private double exchange() {
        JsonElement e = coinsConfig.get("redExchange");
        return e == null ? 10000.0 : Double.parseDouble(e.getAsString());
    }

    private JsonObject wallet(JsonObject request) {
        RedUser user = redUserOf(request);
        if (user == null) {
            return error(REFUSED, "unknown user");
        }
        JsonObject data = new JsonObject();
        data.addProperty("redTicket", user.redTicket);
        data.addProperty("redDesc", String.format(Locale.ROOT, "%.2f", user.redTicket / exchange()));
        data.add("amountList", redWithdrawOptions(user));
        JsonArray withdrawals = new JsonArray();
        user.withdrawals.forEach(withdrawals::add);
        data.add("withdrawHistory", withdrawals);
        // the cash the tickets are worth: the wallet page shows it and withdraws against it
        data.addProperty("exchange", Math.floor(user.redTicket / exchange() * 100) / 100);
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    // ---- red-packet withdraw options (h-mine) ----

    /** The cash amounts a red-packet user can withdraw (app.cache.model.RewardInfo: amount, type id). */
    private final JsonArray redWithdrawOptions = new JsonArray();

    {
        String[] amounts = {"0.3", "1", "5", "10", "20", "50"};
        for (int i = 0; i < amounts.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("amount", amounts[i]);
            option.addProperty("type", i + 1);
            redWithdrawOptions.add(option);
        }
    }

    /** The red-packet withdraw options (amount in cash, type id), to change for a test. */
    public synchronized JsonArray redWithdrawOptions() {
        return redWithdrawOptions;
    }

    /** The options as the wallet lists them for [user]: an option the user has withdrawn is complete. */
    private JsonArray redWithdrawOptions(RedUser user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : redWithdrawOptions) {
            JsonObject option = e.getAsJsonObject().deepCopy();
            boolean taken = false;
            for (JsonObject w : user.withdrawals) {
                taken |= w.has("type") && w.get("type").getAsString().equals(option.get("type").getAsString());
            }
            option.addProperty("isComplete", taken);
            option.addProperty("total_num", taken ? 0 : 1);
            option.addProperty("day_num", taken ? 0 : 1);
            list.add(option);
        }
        return list;
    }

    /** A red-packet award after an ad (app.cache.model.AdRequest: ecpm, scene): red tickets by the ad's ecpm, at least 1. */
    private JsonObject quickAward(JsonObject request) {
        RedUser user = redUserOf(request);
        if (user == null) {
            return error(REFUSED, "unknown user");
        }
        // the ecpm of the ad behind the award; a red packet's own prize id (not a number) counts as none
        String ecpm = str(request, "ecpm");
        int award = Math.max(1, (int) Math.round(ecpm.matches("[0-9]+(\\.[0-9]+)?") ? Double.parseDouble(ecpm) : 0));
        user.redTicket += award;
        JsonObject record = new JsonObject();
        record.addProperty("amount", String.valueOf(award));
        record.addProperty("desc", str(request, "scene"));
        record.addProperty("isComplete", true);
        record.addProperty("type", 0);
        record.addProperty("total_num", user.awards.size() + 1);
        record.addProperty("day_num", user.awards.size() + 1);
        user.awards.add(record);
        JsonObject data = new JsonObject();
        data.addProperty("awardType", "redTicket");
        data.addProperty("award", String.valueOf(award));
        data.addProperty("redTicket", user.redTicket);
        data.addProperty("redDesc", String.format(Locale.ROOT, "%.2f", user.redTicket / exchange()));
        data.addProperty("exchange", String.valueOf(exchange()));
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** A cash withdrawal of red tickets (app.cache.model.PayRequest: type, userType, amount in cash); refused above the tickets held or without WeChat. */
    private JsonObject redWithdraw(JsonObject request) {
        RedUser user = redUserOf(request);
        if (user == null) {
            return error(REFUSED, "unknown user");
        }
        if (user.openId.isEmpty()) {
            return error(REFUSED, "no WeChat bound");
        }
        double cash;
        try {
            cash = Double.parseDouble(str(request, "amount"));
        } catch (NumberFormatException e) {
            return error(REFUSED, "no amount");
        }
        int tickets = (int) Math.round(cash * exchange());
        if (cash <= 0 || tickets > user.redTicket) {
            return error(REFUSED, "not enough red tickets: " + user.redTicket + " < " + tickets);
        }
        user.redTicket -= tickets;
        JsonObject record = new JsonObject();
        record.addProperty("date", LocalDateTime.now(clock).format(DATE_TIME));
        record.addProperty("amount", str(request, "amount"));
        record.addProperty("desc", "withdraw");
        record.addProperty("type", str(request, "type"));
        user.withdrawals.add(record);
        JsonObject data = new JsonObject();
        data.addProperty("message", "withdrawn " + str(request, "amount"));
        data.addProperty("redTicket", user.redTicket);
        data.addProperty("amount", str(request, "amount"));
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    private JsonObject getSession(JsonObject request) {
        JsonArray list = new JsonArray();
        for (Session session : sessions.values()) {
            JsonObject s = new JsonObject();
            s.addProperty("gid", session.groupId);
            s.addProperty("pid", str(request, "pid"));
            s.addProperty("sessionId", session.sessionId);
            s.addProperty("sessionName", session.sessionName);
            list.add(s);
        }
        JsonObject o = ok();
        o.add("data", list);
        return o;
    }

    /**
     * The messages of a session after the first queueNum (app.cache.model.SessionRequest; answered as a list
     * of one SessionConfig). An empty session asks for the messages of every session (the polling service
     * sends that), one SessionConfig each; the app drops the messages it already holds.
     */
    private JsonObject sendMsg(JsonObject request) {
        if (str(request, "session").isEmpty()) {
            JsonArray data = new JsonArray();
            for (Session each : sessions.values()) {
                data.add(sessionQueue(each, 0));
            }
            JsonObject o = ok();
            o.add("data", data);
            return o;
        }
        Session session = sessions.get(str(request, "session"));
        if (session == null) {
            return error(REFUSED, "unknown session");
        }
        int from = Math.max(0, integer(str(request, "queueNum"), 0));
        JsonArray data = new JsonArray();
        data.add(sessionQueue(session, from));
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** A session's messages from the given index on, as an app.cache.model.SessionConfig. */
    private JsonObject sessionQueue(Session session, int from) {
        JsonArray queue = new JsonArray();
        for (int i = from; i < session.messages.size(); i++) {
            queue.add(session.messages.get(i));
        }
        JsonObject config = new JsonObject();
        config.add("queue", queue);
        config.addProperty("sessionId", session.sessionId);
        config.addProperty("sessionName", session.sessionName);
        config.addProperty("minMsgTime", session.minMsgTime);
        config.addProperty("maxMsgTime", session.maxMsgTime);
        return config;
    }

    // ---- the app config: values are base64url of the signed k=v text, whose names are hidden ----

    private JsonObject signed(String value, JsonElement data) {
        unbase64(value);
        JsonObject o = ok();
        o.add("data", data.deepCopy());
        return o;
    }

    // ---- the ad SDK's config (h-ads) ----

    /**
     * The ad positions of the ad SDK's config (sdk/adConfig: a request of the SDK stand-in
     * app.sdk.core.base.config.ConfigLoader; the app has no request of its own for them). None until
     * one is added: the server then has no ad config.
     */
    private JsonArray adPositions;

    /** Adds an ad position (com.vimedia.core.kinetic.config.ADConfig.ADPosition) to the ad config. */
    public synchronized void addAdPosition(String positionId, String type, String positionName) {
        if (adPositions == null) {
            adPositions = new JsonArray();
        }
        JsonObject position = new JsonObject();
        position.addProperty("positionId", positionId);
        position.addProperty("type", type);
        position.addProperty("positionName", positionName);
        adPositions.add(position);
    }

    private JsonObject adConfig() {
        if (adPositions == null) {
            return error(NOT_FOUND, "no ad config");
        }
        JsonObject data = new JsonObject();
        data.add("adPositions", adPositions.deepCopy());
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** atActive: the activity report (app.config.EventReport), counting the device's reports. */
    private JsonObject active(String value) {
        unbase64(value);
        activeReports++;
        JsonObject data = new JsonObject();
        data.addProperty("atCtr", String.valueOf(activeReports));
        data.addProperty("atTime", clock.millis());
        data.addProperty("reportCtr", String.valueOf(activeReports));
        data.addProperty("actType", "0");
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    private int activeReports;
}
