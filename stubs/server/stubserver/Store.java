/*
 * Part of the stand-in for the app's backend (see StubServer): its in-memory state, seeded from
 * data.json, and the answer of every API path and served file, each computed from that state.
 */
package stubserver;

import com.google.gson.JsonElement;
import stubserver.StubServer.Req;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    interface Api {
        Object call(Req r);
    }

    /** A refused request: answered as {code:400, msg, data:null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    private static final String[] FLAGS = {"sexy", "featured", "man", "woman", "day_update", "vip", "up_already", "hot", "finished"};
    private static final List<String> ORDER_KEYS = Arrays.asList("id", "read_times", "like_sum", "download_times",
            "update_time", "create_time", "text_sum", "chapter_counts", "score");
    private static final long DAY = 86400L;

    // Shapes of data.json
    static final class Data {
        int daily_read_times, shelf_max;
        Map<String, Img> images;
        List<Dict> dicts;
        List<Book> books;
        List<Label> labels;
        Map<String, String> rankings;
        List<Question> questions;
        List<Notice> notices;
        List<Msg> messages;
        List<Config> configs;
        List<Update> updates;
    }

    static final class Img {
        int w, h;
        String color;
    }

    static final class Dict {
        long id;
        int category;
        String name, dict_desc;
        List<Dict> types = new ArrayList<>();
    }

    static final class Book {
        long id, dict_id_1, dict_id_2;
        String book_name, author, introduction;
        List<String> flags;
        List<List<String>> chapters;
        int read_times, like_sum, download_times, updated;
        final transient Map<Long, Integer> scores = new HashMap<>();
        final transient List<Map<String, Object>> comments = new ArrayList<>();
    }

    static final class Label {
        long id;
        int category;
        String title;
        List<Long> books;
    }

    static final class Question {
        long id;
        String question, answer;
        List<String> keywords;
    }

    static final class Notice {
        long id;
        int days;
        String title, content;
    }

    static final class Msg {
        String title, content;
    }

    static final class Config {
        String key_name, key_desc;
        JsonElement key_value;
    }

    static final class Update {
        String app_type, version_name, update_log, file;
        int version_code, is_constraint;
    }

    /** A registered user; only the fields that are not transient go out as JSON. */
    static final class User {
        long id, create_time;
        String login_name, phone, real_name = "", nick_name, email = "", qq = "";
        transient String password, device_id;
        transient int read_minutes;
        // book id -> time (s), most recent last
        final transient Map<Long, Long> shelf = new LinkedHashMap<>(), likes = new LinkedHashMap<>(),
                history = new LinkedHashMap<>(), downloads = new LinkedHashMap<>();
        final transient List<Long> reads = new ArrayList<>();
        final transient List<Map<String, Object>> messages = new ArrayList<>(), questions = new ArrayList<>(),
                shares = new ArrayList<>();
    }

    final Map<String, Api> routes = new HashMap<>();
    private final Data d;
    private final long started = now();
    private final Map<Long, Dict> dicts = new HashMap<>();
    private final Map<Long, Book> books = new LinkedHashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> messages = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private long seq = 1000;

    Store(Data d) {
        this.d = d;
        for (Dict p : d.dicts) {
            dicts.put(p.id, p);
            for (Dict t : p.types) {
                dicts.put(t.id, t);
            }
        }
        for (Book b : d.books) {
            books.put(b.id, b);
        }
        catalogue();
        shelves();
        accounts();
        feedback();
    }

    private void catalogue() {
        routes.put("bs/f_bs_getEveryDayBook", r -> {
            List<Book> all = new ArrayList<>(books.values());
            return bookMap(all.get((int) (LocalDate.now().toEpochDay() % all.size())), r);
        });
        routes.put("bc/f_bc_getShowLable", r -> {
            long category = r.lng("category");
            List<Object> out = new ArrayList<>();
            for (Label l : d.labels) {
                if (l.category == category) {
                    List<Object> contents = new ArrayList<>();
                    for (long id : l.books) {
                        contents.add(bookMap(books.get(id), r));
                    }
                    out.add(map("id", l.id, "title", l.title, "category", l.category, "contents", contents));
                }
            }
            return out;
        });
        routes.put("bc/f_bc_getBooksByShowLabel", r -> {
            long id = r.lng("showLabelId");
            for (Label l : d.labels) {
                if (l.id == id) {
                    List<Object> out = new ArrayList<>();
                    for (long b : l.books) {
                        out.add(bookMap(books.get(b), r));
                    }
                    return page(out, r, 10);
                }
            }
            throw new Fail("标签不存在");
        });
        routes.put("bc/f_bc_getTopBooks", r -> {
            String order = d.rankings.get(String.valueOf(r.lng("category")));
            if (order == null) {
                throw new Fail("榜单不存在");
            }
            return page(sortBy(filtered(r, books.values()), order), r, 10);
        });
        routes.put("ct/f_ct_searchBook", r -> page(filtered(r, books.values()), r, 10));
        routes.put("bc/f_bc_guessYouLike", this::guessYouLike);
        routes.put("bc/f_bc_likeBookToo", r -> {
            List<Book> others = new ArrayList<>(books.values());
            others.remove(book(r));
            List<Map<String, Object>> list = filtered(r, others);
            return page(r.has("order_by") ? list : sortBy(list, "read_times"), r, 10);
        });
        routes.put("ct/f_ct_getOneBook", r -> bookMap(book(r), r));
        routes.put("ct/f_ct_getOneBookCurrentUser", r -> bookFor(book(r), user(r), r));
        routes.put("ct/f_ct_getBookChapter", r -> chapters(book(r), r));
        routes.put("ct/f_ct_getBookChapterCounts", r -> book(r).chapters.size());
        routes.put("ct/f_ct_getBookChapterPage", r -> {
            List<Map<String, Object>> all = chapters(book(r), r);
            int[] p = paging(r, 20);
            return map("pageNo", p[0], "pageSize", p[1], "total", all.size(), "list", page(all, r, 20));
        });
        routes.put("ct/f_ct_getSysDictLv1", r -> {
            long category = r.lng("category");
            List<Object> out = new ArrayList<>();
            for (Dict p : d.dicts) {
                if (p.category == category) {
                    out.add(dictMap(p, null, r));
                }
            }
            return out;
        });
        routes.put("ct/f_ct_getSysDictLv2", r -> {
            long pId = r.lng("pId");
            for (Dict p : d.dicts) {
                if (p.id == pId) {
                    List<Object> out = new ArrayList<>();
                    for (Dict t : p.types) {
                        out.add(dictMap(t, p, r));
                    }
                    return out;
                }
            }
            throw new Fail("分类不存在");
        });
    }

    private void shelves() {
        routes.put("my/f_my_getMyShelf", r -> {
            User u = user(r);
            int[] p = paging(r, 10);
            return map("pageNo", p[0], "pageSize", p[1], "total", u.shelf.size(), "list", rows(u, u.shelf, "create_time", r));
        });
        routes.put("bs/f_bc_bookShelfInfo", r -> map("total_counts", user(r).shelf.size(), "max_likes", d.shelf_max));
        routes.put("bs/f_bs_putOnMyShelf", r -> {
            User u = user(r);
            Book b = book(r);
            if (!u.shelf.containsKey(b.id)) {
                if (u.shelf.size() >= d.shelf_max) {
                    throw new Fail("书架已满");
                }
                u.shelf.put(b.id, now());
            }
            return u.shelf.size();
        });
        routes.put("my/f_my_deleteMyShelf", r -> remove(user(r).shelf, r).size());
        routes.put("bs/f_bs_putOnMyLike", r -> {
            User u = user(r);
            Book b = book(r);
            if (!u.likes.containsKey(b.id)) {
                u.likes.put(b.id, now());
                b.like_sum++;
            }
            return b.like_sum;
        });
        routes.put("my/f_my_deleteMyLike", r -> {
            List<Long> gone = remove(user(r).likes, r);
            for (long id : gone) {
                books.get(id).like_sum--;
            }
            return gone.size();
        });
        routes.put("my/f_my_getMyLike", r -> {
            User u = user(r);
            return rows(u, u.likes, "create_time", r);
        });
        routes.put("my/f_my_addMyReadHistory", r -> {
            User u = user(r);
            Book b = book(r);
            if (remaining(u) <= 0) {
                throw new Fail("今日阅读次数已用完");
            }
            touch(u.history, b.id);
            u.reads.add(now());
            b.read_times++;
            return remaining(u);
        });
        routes.put("my/f_my_getMyReadHistory", r -> {
            User u = user(r);
            return rows(u, u.history, "read_time", r);
        });
        routes.put("my/f_my_deleteMyReadHistory", r -> remove(user(r).history, r).size());
        routes.put("my/f_my_getUserInfoExtend", r -> {
            User u = user(r);
            int unread = 0;
            for (Map<String, Object> msg : u.messages) {
                unread += 1 - (Integer) msg.get("is_read");
            }
            return map("user_id", u.id, "daily_read_times", d.daily_read_times, "today_read_times",
                    d.daily_read_times - remaining(u), "remaining_can_read_times", remaining(u),
                    "read_time", u.read_minutes, "unread_messages", unread);
        });
        routes.put("my/f_my_addReadTime", r -> {
            User u = user(r);
            if (r.has("bookId")) {
                book(r);
            }
            long minutes = r.lng("readTime");
            if (minutes < 0) {
                throw new Fail("参数格式错误 readTime");
            }
            u.read_minutes += minutes;
            return u.read_minutes;
        });
        routes.put("my/f_my_addMyDownload", r -> {
            User u = user(r);
            touch(u.downloads, book(r).id);
            return u.downloads.size();
        });
        routes.put("bs/f_bs_addDownloadTimes", r -> ++book(r).download_times);
        routes.put("my/f_my_getMyDownload", r -> {
            User u = user(r);
            return rows(u, u.downloads, "download_time", r);
        });
        routes.put("my/f_my_deleteMyDownload", r -> remove(user(r).downloads, r).size());
        routes.put("ct/f_ct_getBookComment", r -> page(book(r).comments, r, 10));
        routes.put("ct/f_ct_addBookComment", r -> {
            User u = user(r);
            Book b = book(r);
            Map<String, Object> c = record("book_id", b.id, "user_id", u.id, "user_nick_name", u.nick_name,
                    "ico_picture", String.valueOf(u.id % 30 + 1), "content", r.str("content"));
            b.comments.add(0, c);
            return c;
        });
        routes.put("ct/f_ct_addBookScore", r -> {
            User u = user(r);
            Book b = book(r);
            long score = r.lng("score");
            if (score < 1 || score > 5) {
                throw new Fail("评分只能是1到5");
            }
            b.scores.put(u.id, (int) score);
            return bookFor(b, u, r);
        });
    }

    private void accounts() {
        routes.put("my/f_my_sendVerifyCode", r -> {
            String phone = phone(r);
            SmsService.send(phone);
            return phone;
        });
        routes.put("my/f_my_register", r -> {
            String phone = phone(r);
            String password = r.str("password");
            if (byPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            User inviter = r.has("inviterId") ? users.get(r.lng("inviterId")) : null;
            if (r.has("inviterId") && inviter == null) {
                throw new Fail("邀请人不存在");
            }
            code(phone, r);
            User u = new User();
            u.id = ++seq;
            u.create_time = now();
            u.login_name = phone;
            u.phone = phone;
            u.nick_name = "书友" + phone.substring(7);
            u.password = password;
            u.device_id = r.opt("deviceId");
            users.put(u.id, u);
            for (Msg welcome : d.messages) {
                message(u, welcome.title, welcome.content);
            }
            if (inviter != null) {
                inviter.shares.add(0, record("user_id", inviter.id, "invitee_id", u.id, "invitee_nick_name",
                        u.nick_name, "invitee_phone", phone.substring(0, 3) + "****" + phone.substring(7)));
            }
            return u;
        });
        routes.put("my/f_my_login", r -> {
            String name = r.str("username");
            String password = r.str("password");
            for (User u : users.values()) {
                if ((name.equals(u.login_name) || name.equals(u.phone)) && password.equals(u.password)) {
                    if (r.has("deviceId")) {
                        u.device_id = r.opt("deviceId");
                    }
                    return u;
                }
            }
            throw new Fail("用户名或密码错误");
        });
        routes.put("my/f_my_forgetPassword", r -> {
            String phone = phone(r);
            String password = r.str("password");
            User u = byPhone(phone);
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            code(phone, r);
            u.password = password;
            return u;
        });
        routes.put("my/f_my_updatePassword", r -> {
            User u = user(r);
            String password = r.str("password");
            if (r.has("oldPassword")) {
                if (!r.opt("oldPassword").equals(u.password)) {
                    throw new Fail("原密码错误");
                }
            } else {
                code(u.phone, r);
            }
            u.password = password;
            return u;
        });
        routes.put("my/f_my_updatePhone", r -> {
            User u = user(r);
            String phone = phone(r);
            User other = byPhone(phone);
            if (other != null && other != u) {
                throw new Fail("该手机号已注册");
            }
            code(phone, r);
            if (u.phone.equals(u.login_name)) {
                u.login_name = phone;
            }
            u.phone = phone;
            return u;
        });
        routes.put("my/f_my_updateUserInfo", r -> {
            User u = user(r);
            String key = r.str("key");
            String value = r.str("value");
            if ("nick_name".equals(key)) {
                u.nick_name = value;
            } else if ("real_name".equals(key)) {
                u.real_name = value;
            } else if ("email".equals(key)) {
                u.email = value;
            } else if ("qq".equals(key)) {
                u.qq = value;
            } else {
                throw new Fail("不能修改 " + key);
            }
            return u;
        });
        routes.put("my/f_my_getMyShare", r -> page(user(r).shares, r, 10));
    }

    private void feedback() {
        routes.put("my/f_my_getMyMessage", r -> page(user(r).messages, r, 10));
        routes.put("my/f_my_readMyMessage", r -> {
            Map<String, Object> m = messages.get(r.lng("id"));
            if (m == null || r.has("userId") && !m.get("user_id").equals(r.lng("userId"))) {
                throw new Fail("消息不存在");
            }
            m.put("is_read", 1);
            return m;
        });
        routes.put("my/f_my_getNotice", r -> {
            List<Object> out = new ArrayList<>();
            for (Notice n : d.notices) {
                out.add(map("id", n.id, "title", n.title, "content", n.content, "create_time", started - n.days * DAY));
            }
            return page(out, r, 10);
        });
        routes.put("my/f_my_getCommonQuestion", r -> {
            List<Object> out = new ArrayList<>();
            for (Question q : d.questions) {
                out.add(map("id", q.id, "question", q.question, "answer", q.answer));
            }
            return page(out, r, 10);
        });
        routes.put("my/f_my_addUserQuestion", r -> {
            User u = user(r);
            String text = r.str("question");
            Map<String, Object> q = record("user_id", u.id, "username", r.has("username") ? r.opt("username") : u.login_name,
                    "question", text);
            String picture = null;
            if (r.file != null) {
                String name = "q" + q.get("id") + extension(r.fileName);
                uploads.put(name, r.file);
                picture = r.base + "/files/feedback/" + name;
            }
            q.put("picture_url", picture);
            // The support desk answers from the FAQ when the user's text (before the device
            // details that follow "###") names one of its keywords.
            String asked = text.split("###")[0];
            Question faq = null;
            for (Question entry : d.questions) {
                for (String keyword : entry.keywords) {
                    faq = faq == null && asked.contains(keyword) ? entry : faq;
                }
            }
            q.put("is_answer", faq == null ? 0 : 1);
            q.put("answer", faq == null ? "" : faq.answer);
            q.put("answer_time", faq == null ? 0L : now());
            u.questions.add(0, q);
            if (faq != null) {
                message(u, "您的反馈有了回复", faq.answer);
            }
            return q;
        });
        routes.put("my/f_my_getUserQuestion", r -> page(user(r).questions, r, 10));
        routes.put("my/f_my_getOneConfig", r -> {
            String key = r.str("key_name");
            for (int i = 0; i < d.configs.size(); i++) {
                Config config = d.configs.get(i);
                if (config.key_name.equals(key)) {
                    String value = config.key_value.isJsonPrimitive() ? config.key_value.getAsString() : config.key_value.toString();
                    return map("id", i + 1, "key_name", config.key_name, "key_value", value.startsWith("/files/") ? r.base + value : value,
                            "key_desc", config.key_desc);
                }
            }
            throw new Fail("配置不存在 " + key);
        });
        routes.put("my/f_my_sysUpgrade", r -> {
            Update best = null;
            for (Update u : d.updates) {
                if ((!r.has("app_type") || u.app_type.equals(r.opt("app_type")))
                        && (best == null || u.version_code > best.version_code)) {
                    best = u;
                }
            }
            if (best == null) {
                throw new Fail("没有更新信息");
            }
            return map("app_type", best.app_type, "version_code", best.version_code, "version_name", best.version_name,
                    "new_version", best.version_name, "update_log", best.update_log, "is_constraint", best.is_constraint,
                    "version_file_path", r.base + "/files/update/" + best.file, "target_size", updatePackage(best).length,
                    "is_update", !r.has("app_version") || older(r.opt("app_version"), best.version_name) ? 1 : 0);
        });
    }

    /** A served file as {content type, bytes}, or null. */
    Object[] file(String path) {
        String[] p = path.split("/");
        if (p.length == 2 && p[0].equals("book")) {
            Book b = books.get(number(p[1], ".txt"));
            if (b == null) {
                return null;
            }
            StringBuilder text = new StringBuilder();
            for (int i = 1; i <= b.chapters.size(); i++) {
                text.append(title(b, i)).append('\n').append(chapterText(b, i)).append("\n\n");
            }
            return text(text.toString());
        }
        if (p.length == 3 && p[0].equals("chapter")) {
            Book b = books.get(number(p[1], ""));
            long i = number(p[2], ".txt");
            return b == null || i < 1 || i > b.chapters.size() ? null : text(chapterText(b, (int) i));
        }
        if (p.length == 2 && p[0].equals("feedback") && uploads.containsKey(p[1])) {
            return new Object[]{type(p[1]), uploads.get(p[1])};
        }
        if (p.length == 2 && p[0].equals("update")) {
            for (Update u : d.updates) {
                if (u.file.equals(p[1])) {
                    return new Object[]{type(p[1]), updatePackage(u)};
                }
            }
        }
        if (p.length == 1 && d.images.containsKey(p[0])) {
            return new Object[]{"image/png", pictures.computeIfAbsent(p[0], k -> png(d.images.get(k)))};
        }
        return null;
    }

    private Object guessYouLike(Req r) {
        final User u = r.lng("userId", 0) == 0 ? null : user(r);
        List<Map<String, Object>> list = filtered(r, books.values());
        if (!r.has("order_by")) {
            sortBy(list, "read_times");
            if (u != null) {
                // books not yet on the shelf first, then those of the categories the user keeps, reads or likes
                Map<Long, Integer> taste = new HashMap<>();
                for (Map<Long, Long> marks : Arrays.asList(u.shelf, u.likes, u.history)) {
                    for (long id : marks.keySet()) {
                        taste.merge(books.get(id).dict_id_1, 1, Integer::sum);
                    }
                }
                list.sort(Comparator.comparingInt((Map<String, Object> m) -> u.shelf.containsKey(m.get("id")) ? 1 : 0)
                        .thenComparingInt(m -> -taste.getOrDefault(m.get("dict_id_1"), 0)));
            }
        }
        return page(list, r, 6);
    }

    /** Book maps passing the filter set (a flag of 1 filters, dict id 0 and empty strings don't), ordered by order_by. */
    private List<Map<String, Object>> filtered(Req r, Collection<Book> src) {
        long dict1 = r.lng("dict_id_1", 0);
        long dict2 = r.lng("dict_id_2", 0);
        String text = r.opt("book_name_author").toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Book b : src) {
            boolean ok = (dict1 == 0 || b.dict_id_1 == dict1) && (dict2 == 0 || b.dict_id_2 == dict2)
                    && (text.isEmpty() || b.book_name.toLowerCase().contains(text) || b.author.toLowerCase().contains(text));
            for (String f : FLAGS) {
                ok &= r.lng("is_" + f, 0) != 1 || b.flags.contains(f);
            }
            if (ok) {
                out.add(bookMap(b, r));
            }
        }
        return r.has("order_by") ? sortBy(out, r.opt("order_by")) : out;
    }

    /** Sorts by one numeric key, "key" or "key desc" (highest first) or "key asc". */
    private static List<Map<String, Object>> sortBy(List<Map<String, Object>> list, String order) {
        String[] p = order.trim().split("\\s+");
        if (!ORDER_KEYS.contains(p[0]) || p.length > 2 || p.length == 2 && !p[1].matches("(?i)asc|desc")) {
            throw new Fail("不支持的排序 " + order);
        }
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(m -> ((Number) m.get(p[0])).doubleValue());
        list.sort(p.length == 2 && p[1].equalsIgnoreCase("asc") ? c : c.reversed());
        return list;
    }

    private Map<String, Object> bookMap(Book b, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("book_name", b.book_name);
        m.put("author", b.author);
        m.put("introduction", b.introduction);
        m.put("book_picture_url", r.base + "/files/cover.png");
        m.put("book_resource_url", r.base + "/files/book/" + b.id + ".txt");
        for (String f : FLAGS) {
            m.put("is_" + f, b.flags.contains(f) ? 1 : 0);
        }
        m.put("dict_id_1", b.dict_id_1);
        m.put("dict_name_1", dicts.get(b.dict_id_1).name);
        m.put("dict_id_2", b.dict_id_2);
        m.put("dict_name_2", dicts.get(b.dict_id_2).name);
        int n = b.chapters.size();
        int text = 0;
        for (List<String> c : b.chapters) {
            text += String.join("", c.subList(1, c.size())).length();
        }
        m.put("text_sum", text);
        m.put("chapter_counts", n);
        m.put("chapter_title", title(b, n));
        long updated = started - b.updated * DAY;
        m.put("chapter_time", updated);
        m.put("update_time", updated);
        m.put("create_time", updated - 90 * DAY);
        m.put("like_sum", b.like_sum);
        m.put("read_times", b.read_times);
        m.put("download_times", b.download_times);
        int votes = 0;
        int sum = 0;
        for (int s = 1; s <= 5; s++) {
            int count = Collections.frequency(b.scores.values(), s);
            m.put("score_" + s, count);
            votes += count;
            sum += s * count;
        }
        m.put("score", votes == 0 ? 0.0 : Math.round(sum * 10.0 / votes) / 10.0);
        m.put("is_user_shelf_already", 0);
        m.put("is_user_like_already", 0);
        m.put("currentIndex", 0);
        return m;
    }

    private Map<String, Object> bookFor(Book b, User u, Req r) {
        Map<String, Object> m = bookMap(b, r);
        m.put("is_user_shelf_already", u.shelf.containsKey(b.id) ? 1 : 0);
        m.put("is_user_like_already", u.likes.containsKey(b.id) ? 1 : 0);
        m.put("user_score", b.scores.containsKey(u.id) ? b.scores.get(u.id) : 0);
        return m;
    }

    private Map<String, Object> dictMap(Dict t, Dict parent, Req r) {
        int category = (parent == null ? t : parent).category;
        int books = 0;
        for (Book b : this.books.values()) {
            books += b.dict_id_1 == t.id || b.dict_id_2 == t.id ? 1 : 0;
        }
        return map("id", t.id, "name", t.name, "dict_desc", t.dict_desc == null ? "" : t.dict_desc,
                "picture_url", r.base + "/files/cover.png", "level", parent == null ? 1 : 2, "pid", parent == null ? 0 : parent.id,
                "category", category, "is_featured", category == 1 ? 1 : 0, "is_man", category == 2 ? 1 : 0,
                "is_woman", category == 3 ? 1 : 0, "is_sexy", category == 4 ? 1 : 0, "summary", books);
    }

    private List<Map<String, Object>> chapters(Book b, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 1; i <= b.chapters.size(); i++) {
            out.add(map("id", b.id * 1000 + i, "book_id", b.id, "chapter_index", i, "chapter_title", title(b, i),
                    "content_url", r.base + "/files/chapter/" + b.id + "/" + i + ".txt"));
        }
        return out;
    }

    private static String title(Book b, int i) {
        return "第" + i + "章 " + b.chapters.get(i - 1).get(0);
    }

    private static String chapterText(Book b, int i) {
        List<String> c = b.chapters.get(i - 1);
        return String.join("\n", c.subList(1, c.size()));
    }

    /** A user's marked books, most recent first, as book maps with source_id and the time. */
    private List<Map<String, Object>> rows(User u, Map<Long, Long> marks, String timeKey, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : marks.entrySet()) {
            Map<String, Object> m = bookFor(books.get(e.getKey()), u, r);
            m.put("source_id", e.getKey());
            m.put(timeKey, e.getValue());
            out.add(0, m);
        }
        return page(out, r, 10);
    }

    private static void touch(Map<Long, Long> marks, long id) {
        marks.remove(id);
        marks.put(id, now());
    }

    /** Removes the ids of sourceIdList ("3,7,9"; empty is fine) and returns those that were there. */
    private static List<Long> remove(Map<Long, Long> marks, Req r) {
        List<Long> gone = new ArrayList<>();
        for (String s : r.opt("sourceIdList").split(",")) {
            try {
                Long id = s.trim().isEmpty() ? null : Long.valueOf(s.trim());
                if (id != null && marks.remove(id) != null) {
                    gone.add(id);
                }
            } catch (NumberFormatException e) {
                throw new Fail("参数格式错误 sourceIdList");
            }
        }
        return gone;
    }

    private int remaining(User u) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int reads = 0;
        for (long t : u.reads) {
            reads += t >= today ? 1 : 0;
        }
        return Math.max(0, d.daily_read_times - reads);
    }

    private void message(User u, String title, String content) {
        Map<String, Object> m = record("user_id", u.id, "title", title, "content", content, "is_read", 0);
        u.messages.add(0, m);
        messages.put((Long) m.get("id"), m);
    }

    /** A new record with its own id and the current time, then the given keys and values. */
    private Map<String, Object> record(Object... kv) {
        Map<String, Object> m = map("id", ++seq, "create_time", now());
        m.putAll(map(kv));
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private Book book(Req r) {
        Book b = books.get(r.lng("bookId"));
        if (b == null) {
            throw new Fail("书籍不存在");
        }
        return b;
    }

    private User user(Req r) {
        User u = users.get(r.lng("userId"));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private static String phone(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式错误");
        }
        return phone;
    }

    private static void code(String phone, Req r) {
        if (!SmsService.check(phone, r.str("code"))) {
            throw new Fail("验证码错误");
        }
    }

    private static int[] paging(Req r, int def) {
        int size = (int) r.lng("pageSize", def);
        return new int[]{(int) Math.max(1, r.lng("pageNo", 1)), size > 0 ? size : def};
    }

    private static <T> List<T> page(List<T> all, Req r, int def) {
        int[] p = paging(r, def);
        int from = (int) Math.min(all.size(), (long) (p[0] - 1) * p[1]);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + p[1])));
    }

    /** True when dotted version a is lower than b. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c < 0;
            }
        }
        return false;
    }

    private static long part(String[] v, int i) {
        return i < v.length && v[i].matches("\\d{1,9}") ? Long.parseLong(v[i]) : 0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long number(String s, String suffix) {
        String n = s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : "";
        return n.matches("\\d{1,9}") ? Long.parseLong(n) : -1;
    }

    private static String extension(String fileName) {
        String f = fileName == null ? "" : fileName.toLowerCase();
        int dot = f.lastIndexOf('.');
        return dot >= 0 && f.substring(dot).matches("\\.[a-z0-9]{1,5}") ? f.substring(dot) : ".jpg";
    }

    private static String type(String name) {
        if (name.matches(".*\\.(jpe|jpg|jpeg)")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    private static Object[] text(String s) {
        return new Object[]{"text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)};
    }

    private static byte[] updatePackage(Update u) {
        return ("placeholder update package, version " + u.version_name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] png(Img img) {
        BufferedImage image = new BufferedImage(img.w, img.h, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[img.w * img.h];
        Arrays.fill(pixels, Integer.decode(img.color.replace("#", "0x")));
        image.setRGB(0, 0, img.w, img.h, pixels, 0, img.w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
