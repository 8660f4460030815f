/*
 * Stand-in for the app's backend API server (the api/*, api_worker/Login/binding_phone and Obs/fileUpload endpoints
 * of mvp/retrofit/Apiservice.java, the SMS gateway, the WeChat sign-in back end and the upload storage), which
 * cannot be had here. One process on 127.0.0.1, JDK HTTP server + Gson, state in memory seeded from seed.json
 * (class-path resource /apiserver/seed.json). SMS codes are printed on the console; images are generated PNGs.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static class Cate { String id; String title; }
    static class Banner { int id; String logo; }
    static class Rec { int id; String title; }
    static class Version { String version; String content; String url; }
    static class Hist { int id; String name; Hist(int id, String name) { this.id = id; this.name = name; } }

    static class User {
        int id; int user_type; String name; String headimg; String synopsis; String phone; String password;
        String background; String openid; int news_switch; int privacy_switch;
        List<Integer> follows = new ArrayList<>();
        // records, newest first, as "type:id"
        List<String> likes = new ArrayList<>(), collects = new ArrayList<>(), browses = new ArrayList<>(),
                commented = new ArrayList<>();
        List<Hist> newsHistory = new ArrayList<>(), consultHistory = new ArrayList<>();
    }

    static class Item {
        int id; int type; String cate_id; String title; String content; int is_top; int is_recommend; int user_id;
        List<String> image = new ArrayList<>(); String video; String duration; int like_num; int transpond_num;
    }

    static class Comment { int id; int type; int item_id; int user_id; String content; String create_time; }
    static class Reply { int id; int comment_id; int user_id; String content; String create_time; }

    static class Seed {
        List<User> users; List<Cate> news_cates, consult_cates; List<Item> news, consults; List<Banner> banners;
        List<Comment> comments; List<Reply> replies; List<Rec> news_recommend, consult_recommend;
        List<Version> versions; Map<String, String> pages, files;
    }

    /** A refused request: code 0 with msg, HTTP status 200 (or 300 when a member is needed). */
    static class Refuse extends RuntimeException {
        final int status;
        Refuse(int status, String msg) { super(msg); this.status = status; }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private Seed db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private int userSeq, consultSeq, commentSeq, replySeq, histSeq, fileSeq;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        reset();
    }

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** Re-seeds all in-memory state (members, items, records, tokens, codes, uploads). */
    public synchronized void reset() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json")) {
            db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        db.news.forEach(i -> i.type = 1);
        db.consults.forEach(i -> i.type = 2);
        tokens.clear();
        codes.clear();
        complaints.clear();
        files.clear();
        db.files.forEach((k, v) -> files.put(k, v.getBytes(StandardCharsets.UTF_8)));
        userSeq = Math.max(999, db.users.stream().mapToInt(u -> u.id).max().orElse(0));
        consultSeq = db.consults.stream().mapToInt(i -> i.id).max().orElse(100);
        commentSeq = db.comments.stream().mapToInt(c -> c.id).max().orElse(0);
        replySeq = db.replies.stream().mapToInt(r -> r.id).max().orElse(0);
        histSeq = 0;
        fileSeq = 0;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    /** A fresh valid token of the member with this phone (what password_login hands out), or null. */
    public synchronized String token(String phone) {
        User u = byPhone(phone);
        return u == null ? null : newToken(u);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(Integer.parseInt(System.getProperty("server.port", "8080")));
        System.out.println("API server stand-in running at " + s.base() + "/  (Ctrl+C to stop)");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (method.equals("GET") && path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
                return;
            }
            if (method.equals("GET") && (path.startsWith("/files/") || path.startsWith("/upload/"))) {
                byte[] f;
                synchronized (this) { f = files.get(path.substring(path.indexOf('/', 1) + 1)); }
                if (f == null) json(ex, 404, envelope(0, "文件不存在", ""));
                else send(ex, 200, mime(path), f);
                return;
            }
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            Map<String, Object> answer;
            try {
                synchronized (this) {
                    if (path.startsWith("/upload/") && (method.equals("PUT") || method.equals("POST"))) {
                        answer = envelope(1, "上传成功", String.join(",", store(path.substring(8), ctype, body)));
                    } else if (path.equals("/Obs/fileUpload")) {
                        List<String> urls = store("", ctype, body);
                        if (urls.isEmpty()) throw refuse("请选择要上传的文件");
                        answer = envelope(1, "上传成功", String.join(",", urls));
                    } else {
                        User me = tokenUser(ex.getRequestHeaders().getFirst("token"));
                        if (me == null && (path.startsWith("/api/Member/") || path.startsWith("/api/Operation/"))) {
                            throw new Refuse(300, "请先登录");
                        }
                        answer = route(path, p, me);
                    }
                }
            } catch (Refuse r) {
                json(ex, r.status, envelope(0, r.getMessage(), ""));
                return;
            }
            json(ex, answer == null ? 404 : 200, answer == null ? envelope(0, "接口不存在", "") : answer);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, envelope(0, "服务器错误", ""));
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void json(HttpExchange ex, int status, Object o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) { return envelope(1, "请求成功", data); }

    private static Map<String, Object> ok(String msg, Object data) { return envelope(1, msg, data); }

    private static Refuse refuse(String msg) { return new Refuse(200, msg); }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> route(String path, Map<String, String> p, User me) {
        switch (path) {
            // ---- login
            case "/api/Login/send_sms": {
                String phone = need(p, "phone", "请输入手机号");
                if (!phone.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[sms] " + phone + " 验证码: " + code);
                return ok("验证码已发送", "");
            }
            case "/api/Login/register": {
                String phone = checkCode(p, "phone", "code");
                String password = need(p, "password", "请输入密码");
                if (byPhone(phone) != null) throw refuse("该手机号已注册");
                User u = newMember(phone, "用户" + phone.substring(7), "");
                u.password = password;
                return ok("注册成功", newToken(u));
            }
            case "/api/Login/password_login": {
                String phone = need(p, "phone", "请输入手机号");
                String password = need(p, "password", "请输入密码");
                User u = byPhone(phone);
                if (u == null) throw refuse("该手机号未注册");
                if (!password.equals(u.password)) throw refuse("密码错误");
                return ok("登录成功", newToken(u));
            }
            case "/api/Login/reset_password": {
                String phone = need(p, "phone", "请输入手机号");
                User u = byPhone(phone);
                if (u == null) throw refuse("该手机号未注册");
                checkCode(p, "phone", "code");
                u.password = need(p, "password", "请输入新密码");
                return ok("密码已重置", "");
            }
            case "/api/Login/we_chat_app": {
                // The code sent by the app is taken as the openid as it stands. WeChat's sign-in
                // instead exchanges each one-time authorisation code for the openid through its
                // OAuth access-token endpoint, so there the same user sends a different code on
                // every sign-in.
                String openid = need(p, "code", "微信授权失败");
                User u = db.users.stream().filter(x -> openid.equals(x.openid)).findFirst().orElse(null);
                Map<String, Object> m = new LinkedHashMap<>();
                if (u != null) {
                    m.put("token", newToken(u));
                } else {
                    m.put("openid", openid);
                    m.put("nickname", "微信用户");
                    m.put("headimg", base() + "/img/wx_" + Math.abs(openid.hashCode()) + ".png");
                }
                return ok(m);
            }
            case "/api_worker/Login/binding_phone": {
                String openid = need(p, "openid", "微信身份缺失，请重新授权");
                String phone = checkCode(p, "phone", "code");
                User u = byPhone(phone);
                if (u == null) {
                    u = newMember(phone, p.getOrDefault("name", "").isEmpty() ? "微信用户" : p.get("name"),
                            p.getOrDefault("headimg", ""));
                }
                for (User x : db.users) if (openid.equals(x.openid)) x.openid = null;
                u.openid = openid;
                return ok("绑定成功", newToken(u));
            }
            case "/api/Login/privacy_policy": return ok(page("privacy_policy"));
            case "/api/Login/agreement": return ok(page("agreement"));
            case "/api/Member/about_us": return ok(page("about_us"));

            // ---- news and consults
            case "/api/Index/cate": return ok(db.news_cates);
            case "/api/Consult/cate": return ok(db.consult_cates);
            case "/api/Consult/banner": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Banner b : db.banners) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", b.id);
                    m.put("logo", url(b.logo));
                    l.add(m);
                }
                return ok(l);
            }
            case "/api/Index/news_list": {
                String kw = p.get("keyword"), cate = p.get("id");
                List<Item> l = select(db.news, i -> (kw == null || hit(i, kw)) && (empty(cate) || cate.equals(i.cate_id)));
                if (kw != null) remember(me, 1, kw);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("list", items(page(l, p), me));
                m.put("total", l.size());
                return ok(m);
            }
            case "/api/Consult/consult_list": {
                String kw = p.get("keyword"), cate = p.get("id");
                boolean rec = "1".equals(p.get("is_recommend")), att = "1".equals(p.get("is_attention"));
                List<Item> l = select(db.consults, i -> (kw == null || hit(i, kw)) && (empty(cate) || cate.equals(i.cate_id))
                        && (!rec || i.is_recommend == 1) && (!att || (me != null && me.follows.contains(i.user_id))));
                if (kw != null) remember(me, 2, kw);
                return ok(items(page(l, p), me));
            }
            case "/api/Index/news_detail": return detail(1, p, me);
            case "/api/Consult/consult_detail": return detail(2, p, me);
            case "/api/Index/news_comment_list": return commentList(1, p);
            case "/api/Consult/consult_comment_list": return commentList(2, p);
            case "/api/Index/news_reply_comment_list":
            case "/api/Consult/consult_reply_comment_list": {
                int cid = num(p.get("id"));
                List<Map<String, Object>> l = new ArrayList<>();
                for (Reply r : page(select(db.replies, r -> r.comment_id == cid, Comparator.comparingInt(r -> r.id)), p)) {
                    l.add(said(r.id, r.user_id, r.content, r.create_time));
                }
                return ok(l);
            }
            case "/api/Index/attention_detail": {
                User a = user(num(p.get("user_id")));
                if (a == null) throw refuse("用户不存在");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("user_name", nz(a.name));
                m.put("user_headimg", url(a.headimg));
                m.put("user_type", a.user_type);
                m.put("like_num", select(db.news, i -> i.user_id == a.id).stream().mapToInt(i -> i.like_num).sum()
                        + select(db.consults, i -> i.user_id == a.id).stream().mapToInt(i -> i.like_num).sum());
                m.put("fans_num", db.users.stream().filter(u -> u.follows.contains(a.id)).count());
                m.put("is_attention", me != null && me.follows.contains(a.id) ? 1 : 0);
                return ok(m);
            }
            case "/api/Index/attention_news_list": {
                int uid = num(p.get("user_id"));
                return ok(items(select(db.news, i -> i.user_id == uid), me));
            }
            case "/api/Consult/attention_consult_list": {
                int uid = num(p.get("user_id"));
                return ok(items(select(db.consults, i -> i.user_id == uid), me));
            }

            // ---- operations (member)
            case "/api/Operation/like": {
                Item it = item(p);
                String key = it.type + ":" + it.id;
                if (on(p)) {
                    if (me.likes.contains(key)) throw refuse("已经点过赞了");
                    touch(me.likes, key);
                    it.like_num++;
                    return ok("点赞成功", "");
                }
                if (!me.likes.remove(key)) throw refuse("还没有点赞");
                it.like_num--;
                return ok("已取消点赞", "");
            }
            case "/api/Operation/collect": {
                Item it = item(p);
                String key = it.type + ":" + it.id;
                if (on(p)) {
                    if (me.collects.contains(key)) throw refuse("已经收藏过了");
                    touch(me.collects, key);
                    return ok("收藏成功", "");
                }
                if (!me.collects.remove(key)) throw refuse("还没有收藏");
                return ok("已取消收藏", "");
            }
            case "/api/Operation/attention": {
                User a = user(num(p.get("user_id")));
                if (a == null) throw refuse("用户不存在");
                if (a.id == me.id) throw refuse("不能关注自己");
                if (on(p)) {
                    if (me.follows.contains(a.id)) throw refuse("已经关注过了");
                    me.follows.add(0, a.id);
                    return ok("关注成功", "");
                }
                if (!me.follows.remove(Integer.valueOf(a.id))) throw refuse("还没有关注");
                return ok("已取消关注", "");
            }
            case "/api/Operation/transpond": {
                item(p).transpond_num++;
                return ok("转发成功", "");
            }
            case "/api/Operation/submit_comment": {
                Item it = item(p);
                Comment c = new Comment();
                c.content = need(p, "content", "请输入评论内容");
                c.id = ++commentSeq;
                c.type = it.type;
                c.item_id = it.id;
                c.user_id = me.id;
                c.create_time = now();
                db.comments.add(c);
                touch(me.commented, it.type + ":" + it.id);
                return ok("评论成功", "");
            }
            case "/api/Operation/reply_comment": {
                int cid = num(p.get("comment_id"));
                if (db.comments.stream().noneMatch(c -> c.id == cid)) throw refuse("评论不存在");
                Reply r = new Reply();
                r.content = need(p, "content", "请输入回复内容");
                r.id = ++replySeq;
                r.comment_id = cid;
                r.user_id = me.id;
                r.create_time = now();
                db.replies.add(r);
                return ok("回复成功", "");
            }

            // ---- member
            case "/api/Member/member_info": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", nz(me.name));
                m.put("synopsis", nz(me.synopsis));
                m.put("phone", nz(me.phone));
                m.put("headimg", url(me.headimg));
                m.put("background", url(me.background));
                m.put("news_num", select(db.consults, i -> i.user_id == me.id).size());
                m.put("news_switch", me.news_switch);
                m.put("privacy_switch", me.privacy_switch);
                return ok(m);
            }
            case "/api/Member/my_attention": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Integer id : page(me.follows, p)) {
                    User a = user(id);
                    if (a == null) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a.id);
                    m.put("user_name", nz(a.name));
                    m.put("user_headimg", url(a.headimg));
                    m.put("synopsis", nz(a.synopsis));
                    l.add(m);
                }
                return ok(l);
            }
            case "/api/Member/update_password": {
                String phone = need(p, "phone", "请输入手机号");
                if (!phone.equals(me.phone)) throw refuse("手机号与当前账号不一致");
                checkCode(p, "phone", "code");
                me.password = need(p, "password", "请输入新密码");
                return ok("密码修改成功", "");
            }
            case "/api/Member/update_phone": {
                String old = need(p, "old_phone", "请输入原手机号");
                if (!old.equals(me.phone)) throw refuse("原手机号不正确");
                checkCode(p, "old_phone", "old_code");
                String phone = need(p, "new_phone", "请输入新手机号");
                if (!phone.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
                User other = byPhone(phone);
                if (other != null && other != me) throw refuse("该手机号已被使用");
                checkCode(p, "new_phone", "new_code");
                me.phone = phone;
                return ok("手机号修改成功", "");
            }
            case "/api/Member/store_versions": {
                Version v = db.versions.stream().max((a, b) -> compareVersions(a.version, b.version)).orElse(null);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("version", v.version);
                m.put("content", v.content);
                m.put("url", url(v.url));
                return ok(m);
            }
            case "/api/Member/news_list": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Item i : page(select(db.consults, i -> i.user_id == me.id), p)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", i.id);
                    m.put("title", i.title);
                    m.put("content", html(i.content));
                    m.put("duration", i.duration);
                    l.add(m);
                }
                return ok(l);
            }
            case "/api/Member/publish_consult": {
                String cate = need(p, "cate_id", "请选择分类");
                if (db.consult_cates.stream().noneMatch(c -> c.id.equals(cate))) throw refuse("分类不存在");
                Item i = new Item();
                i.title = need(p, "title", "请输入标题");
                i.content = need(p, "content", "请输入内容");
                i.image = list(p.get("image"));
                List<String> video = list(p.get("video"));
                i.video = video.isEmpty() ? "" : video.get(0);
                i.id = ++consultSeq;
                i.type = 2;
                i.cate_id = cate;
                i.user_id = me.id;
                i.duration = now();
                db.consults.add(i);
                return ok("发布成功", "");
            }
            case "/api/Member/update_background":
                me.background = need(p, "background", "请上传背景图片");
                return ok("修改成功", "");
            case "/api/Member/update_news_switch":
                me.news_switch = flag(p, "news_switch");
                return ok("设置成功", "");
            case "/api/Member/update_privacy_switch":
                me.privacy_switch = flag(p, "privacy_switch");
                return ok("设置成功", "");
            case "/api/Member/edit_member_info": {
                String type = p.getOrDefault("type", "");
                if (type.equals("1")) me.headimg = need(p, "headimg", "请上传头像");
                else if (type.equals("2")) me.name = need(p, "name", "昵称不能为空");
                else if (type.equals("3")) me.synopsis = need(p, "synopsis", "简介不能为空");
                else throw refuse("参数错误");
                return ok("修改成功", "");
            }
            case "/api/Member/submit_complain": {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("user_id", me.id);
                c.put("explain", need(p, "explain", "请输入反馈内容"));
                c.put("images", p.getOrDefault("images", ""));
                c.put("create_time", now());
                complaints.add(c);
                return ok("提交成功", "");
            }
            case "/api/Member/my_like": return records(me.likes, p, me);
            case "/api/Member/my_comment": return records(me.commented, p, me);
            case "/api/Member/my_collect": return records(me.collects, p, me);
            case "/api/Member/my_browse": return records(me.browses, p, me);

            // ---- search
            case "/api/Search/news_search_history": return ok(me == null ? new ArrayList<>() : me.newsHistory);
            case "/api/Search/consult_search_history": return ok(me == null ? new ArrayList<>() : me.consultHistory);
            case "/api/Search/news_search_recommend": return ok(db.news_recommend);
            case "/api/Search/consult_search_recommend": return ok(db.consult_recommend);
            case "/api/Search/deleted_news_search_history":
                if (me != null) me.newsHistory.clear();
                return ok("已清空搜索历史", "");
            case "/api/Search/deleted_consult_search_history":
                if (me != null) me.consultHistory.clear();
                return ok("已清空搜索历史", "");

            // ---- uploads
            case "/api/upload/getSignedUrl": {
                String type = p.getOrDefault("type", "").toLowerCase();
                String ext = type.matches("jpg|jpeg|png|gif|webp|mp4|mov|3gp") ? "." + type : "";
                return ok(base() + "/upload/f" + (++fileSeq) + ext);
            }
            default:
                return null;
        }
    }

    private Map<String, Object> detail(int type, Map<String, String> p, User me) {
        int id = num(p.get("id"));
        Item it = select(type == 1 ? db.news : db.consults, i -> i.id == id).stream().findFirst().orElse(null);
        if (it == null) throw refuse(type == 1 ? "新闻不存在" : "资讯不存在");
        if (me != null) touch(me.browses, type + ":" + id);
        return ok(item(it, me));
    }

    private Map<String, Object> commentList(int type, Map<String, String> p) {
        int id = num(p.get("id"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Comment c : page(select(db.comments, c -> c.type == type && c.item_id == id,
                Comparator.comparingInt((Comment c) -> c.id).reversed()), p)) {
            Map<String, Object> m = said(c.id, c.user_id, c.content, c.create_time);
            m.put("reply_num", db.replies.stream().filter(r -> r.comment_id == c.id).count());
            l.add(m);
        }
        return ok(l);
    }

    private Map<String, Object> records(List<String> keys, Map<String, String> p, User me) {
        String type = p.getOrDefault("type", "");
        if (!type.equals("1") && !type.equals("2")) throw refuse("参数错误");
        List<Item> l = new ArrayList<>();
        for (String k : keys) {
            if (!k.startsWith(type + ":")) continue;
            int id = num(k.substring(2));
            (type.equals("1") ? db.news : db.consults).stream().filter(i -> i.id == id).findFirst().ifPresent(l::add);
        }
        return ok(items(page(l, p), me));
    }

    // ---------------------------------------------------------------- helpers

    private String base() { return "http://127.0.0.1:" + port(); }

    private String url(String s) { return s == null ? "" : s.startsWith("/") ? base() + s : s; }

    private String html(String s) { return nz(s).replace("src=\"/", "src=\"" + base() + "/"); }

    private String page(String name) { return html(db.pages.get(name)); }

    private static String nz(String s) { return s == null ? "" : s; }

    private static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    private static String now() { return LocalDateTime.now().format(TIME); }

    private static int num(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return -1; }
    }

    private static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (empty(v)) throw refuse(msg);
        return v.trim();
    }

    private static boolean on(Map<String, String> p) {
        String op = p.getOrDefault("operation_type", "");
        if (!op.equals("1") && !op.equals("0")) throw refuse("参数错误");
        return op.equals("1");
    }

    private static int flag(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "");
        if (!v.equals("1") && !v.equals("0")) throw refuse("参数错误");
        return Integer.parseInt(v);
    }

    /** Checks the SMS code sent to the phone in field phoneKey; answers the phone. */
    private String checkCode(Map<String, String> p, String phoneKey, String codeKey) {
        String phone = need(p, phoneKey, "请输入手机号");
        String code = need(p, codeKey, "请输入验证码");
        String sent = codes.get(phone);
        if (sent == null) throw refuse("请先获取验证码");
        if (!sent.equals(code)) throw refuse("验证码错误");
        return phone;
    }

    private Item item(Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        if (!type.equals("1") && !type.equals("2")) throw refuse("参数错误");
        int id = num(p.get("id"));
        return (type.equals("1") ? db.news : db.consults).stream().filter(i -> i.id == id).findFirst()
                .orElseThrow(() -> refuse(type.equals("1") ? "新闻不存在" : "资讯不存在"));
    }

    private User user(int id) { return db.users.stream().filter(u -> u.id == id).findFirst().orElse(null); }

    private User byPhone(String phone) {
        return db.users.stream().filter(u -> u.phone != null && u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User tokenUser(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private User newMember(String phone, String name, String headimg) {
        User u = new User();
        u.id = ++userSeq;
        u.user_type = 1;
        u.phone = phone;
        u.name = name;
        u.headimg = headimg;
        u.synopsis = "";
        u.background = "";
        u.news_switch = 1;
        db.users.add(u);
        return u;
    }

    private static void touch(List<String> l, String key) {
        l.remove(key);
        l.add(0, key);
    }

    private void remember(User me, int type, String kw) {
        if (me == null || empty(kw)) return;
        List<Hist> h = type == 1 ? me.newsHistory : me.consultHistory;
        h.removeIf(x -> x.name.equals(kw.trim()));
        h.add(0, new Hist(++histSeq, kw.trim()));
    }

    private static boolean hit(Item i, String kw) {
        String k = kw.trim().toLowerCase();
        return i.title.toLowerCase().contains(k) || nz(i.content).toLowerCase().contains(k);
    }

    private static final Comparator<Item> NEWEST = Comparator.comparingInt((Item i) -> i.is_top)
            .thenComparing(i -> i.duration).thenComparingInt(i -> i.id).reversed();

    private static List<Item> select(List<Item> l, Predicate<Item> f) { return select(l, f, NEWEST); }

    private static <T> List<T> select(List<T> l, Predicate<T> f, Comparator<T> order) {
        return l.stream().filter(f).sorted(order).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        int page = Math.max(1, num(p.getOrDefault("page", "1")));
        int size = num(p.getOrDefault("page_size", "10"));
        if (size < 1) size = 10;
        int from = Math.min(l.size(), (page - 1) * size);
        return l.subList(from, Math.min(l.size(), from + size));
    }

    private List<Map<String, Object>> items(List<Item> l, User me) {
        return l.stream().map(i -> item(i, me)).collect(Collectors.toList());
    }

    private Map<String, Object> item(Item i, User me) {
        User a = user(i.user_id);
        String key = i.type + ":" + i.id;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("cate_id", i.cate_id);
        m.put("title", i.title);
        m.put("content", html(i.content));
        m.put("is_top", i.is_top);
        m.put("media_title", a == null ? "" : nz(a.name));
        m.put("media_logo", a == null ? "" : url(a.headimg));
        m.put("user_id", i.user_id);
        m.put("image", i.image.stream().map(this::url).collect(Collectors.toList()));
        m.put("video", url(i.video));
        m.put("duration", i.duration);
        m.put("comment_num", db.comments.stream().filter(c -> c.type == i.type && c.item_id == i.id).count());
        m.put("like_num", i.like_num);
        m.put("transpond_num", i.transpond_num);
        m.put("is_like", me != null && me.likes.contains(key) ? 1 : 0);
        m.put("is_collect", me != null && me.collects.contains(key) ? 1 : 0);
        m.put("is_attention", me != null && me.follows.contains(i.user_id) ? 1 : 0);
        return m;
    }

    /** A comment or reply row: id, user_name, user_headimg, content, create_time. */
    private Map<String, Object> said(int id, int userId, String content, String time) {
        User u = user(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("user_name", u == null ? "" : nz(u.name));
        m.put("user_headimg", u == null ? "" : url(u.headimg));
        m.put("content", content);
        m.put("create_time", time);
        return m;
    }

    /** Image lists arrive as a JSON array string or comma-separated. */
    private static List<String> list(String s) {
        List<String> l = new ArrayList<>();
        if (empty(s)) return l;
        s = s.trim();
        if (s.startsWith("[")) {
            for (Object o : GSON.fromJson(s, List.class)) if (o != null && !o.toString().trim().isEmpty()) l.add(o.toString().trim());
            return l;
        }
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // ---------------------------------------------------------------- files

    /** Stores a raw body under name (or a fresh one), or every file part of a multipart body; answers the URLs. */
    private List<String> store(String name, String ctype, byte[] body) {
        List<String> urls = new ArrayList<>();
        if (ctype != null && ctype.startsWith("multipart/")) {
            byte[] delim = ("--" + ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            Pattern fn = Pattern.compile("filename=\"([^\"]*)\"");
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                int next = indexOf(body, delim, start);
                int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || head < 0 || head > next) break;
                Matcher m = fn.matcher(new String(body, start, head - start, StandardCharsets.UTF_8));
                if (m.find()) {
                    String n = name.isEmpty() || !urls.isEmpty() ? "f" + (++fileSeq) + ext(m.group(1)) : name;
                    files.put(n, Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2)));
                    urls.add(base() + "/files/" + n);
                }
                pos = next;
            }
            return urls;
        }
        String n = name.isEmpty() ? "f" + (++fileSeq) : name;
        files.put(n, body);
        urls.add(base() + "/files/" + n);
        return urls;
    }

    private static String ext(String filename) {
        int dot = filename.lastIndexOf('.');
        String e = dot < 0 ? "" : filename.substring(dot + 1).toLowerCase();
        return e.matches("[a-z0-9]{1,5}") ? "." + e : "";
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A small solid-colour PNG whose colour follows the name. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] cached = pngs.get(name);
        if (cached != null) return cached;
        int w = 96, h = 64, hc = name.hashCode();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(80 + (hc & 0x7f));
                    z.write(80 + ((hc >> 8) & 0x7f));
                    z.write(80 + ((hc >> 16) & 0x7f));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream i = new DataOutputStream(ihdr);
        i.writeInt(w);
        i.writeInt(h);
        i.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        pngs.put(name, out.toByteArray());
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
