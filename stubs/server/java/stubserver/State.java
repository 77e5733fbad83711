/*
 * Stand-in for the app's server (not part of the app): everything the server holds, in plain
 * public collections that a test may read. The catalogue comes from data/seed.json; members,
 * topics, pictures and all the rest are made by the api.php calls.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class Member {
        public int memberId;
        public String tel = "", password = "", nickName = "", sex = "", sign = "", area = "", image_head = "";
        public String qq = "", weixin = "";
        /** third-party openids, by login type (1 QQ, 2 WeChat) */
        public Map<Integer, String> openids = new LinkedHashMap<>();
        public int points;
        public String create_time;
    }

    public static class Image {
        public String image_path, content = "";

        public Image(String image_path, String content) {
            this.image_path = image_path;
            this.content = content;
        }
    }

    public static class DrugType {
        public int typeId;
        public String type_name, image_path;
    }

    public static class Drug {
        public int drugId, typeId;
        public String drug_name, pinyin, intro, plant_area, effect, pick, usage;
        public List<String> images = new ArrayList<>();
        public List<String> xing = new ArrayList<>(), wei = new ArrayList<>(),
                gongxiao = new ArrayList<>(), yaoxiao = new ArrayList<>();
    }

    public static class Food {
        public int foodId;
        public String title, content, drug_name, drug_effect, makings, make_method;
        /** herbs the dish is made with */
        public List<Integer> drugs = new ArrayList<>();
        public List<Image> images = new ArrayList<>();
        public List<String> xingzhuang = new ArrayList<>(), yaoxiao = new ArrayList<>(), zuofa = new ArrayList<>();
        /** shown on the home page */
        public boolean home;
    }

    public static class Paper {
        public int paperId;
        public String title, content, image_path, create_time;
    }

    public static class Article {
        public int articleId, memberId, article_type;
        public String title, content, create_time;
        public List<Image> images = new ArrayList<>();
    }

    /** A comment on an article, drug, food or picture (kind), or a reply to another one. */
    public static class Comment {
        public int commentId, memberId, targetId, replyTo;
        public String kind, content, create_time;
        public int replyMemberId;
        public String replyNickName = "";
    }

    /** A collect (kind paper, drug, food, article) or a like (kind article, comment). */
    public static class Mark {
        public int memberId, targetId;
        public String kind;

        Mark(int memberId, String kind, int targetId) {
            this.memberId = memberId;
            this.kind = kind;
            this.targetId = targetId;
        }
    }

    /** An uploaded plant photo: 0 uploaded, 1 identified as drugId, 2 asking the experts. */
    public static class Picture {
        public int pictureId, memberId, status, drugId;
        public String image_path, drug_name = "", area = "", create_time;
        public double lng, lat;
        public List<Integer> candidates = new ArrayList<>();
    }

    /** An expert's answer about a picture. */
    public static class Check {
        public int checkId, pictureId, memberId, type, drugId;
        public String result, drug_name = "", create_time;
    }

    public static class Foot {
        public int footId, memberId;
        public String title, create_time;
        public List<Integer> pictureIds = new ArrayList<>();
    }

    public static class Feedback {
        public int memberId;
        public String content, call;
        public List<String> images = new ArrayList<>();
    }

    /** type 1 system message, 2 comment message (commentId says which comment). */
    public static class Message {
        public int messageId, memberId, type, commentId;
        public String title, content, create_time;
    }

    /** A crash push (GET /YOUR_SCKEY.send). */
    public static class Report {
        public String path, text, desp;
    }

    /** The seeded catalogue, read from seed.json. */
    public static class Seed {
        public List<String> article_types = new ArrayList<>();
        public List<String> slides = new ArrayList<>();
        public List<DrugType> types = new ArrayList<>();
        public List<Drug> drugs = new ArrayList<>();
        public List<Food> foods = new ArrayList<>();
        public List<Paper> papers = new ArrayList<>();
    }

    public final Seed seed;
    public final List<Member> members = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Mark> collects = new ArrayList<>();
    public final List<Mark> likes = new ArrayList<>();
    public final List<Picture> pictures = new ArrayList<>();
    public final List<Check> checks = new ArrayList<>();
    public final List<Foot> foots = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    /** uploaded files by relative path (uploads/...) */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private int lastId;

    public State() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/stubserver/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json is not on the class path", e);
        }
    }

    /** One counter for every kind of id, starting above the seeded ones, so ids never collide. */
    int nextId() {
        return lastId == 0 ? (lastId = 1001) : ++lastId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public Member member(String memberId) {
        for (Member m : members) if (String.valueOf(m.memberId).equals(memberId)) return m;
        return null;
    }

    public Member memberByTel(String tel) {
        for (Member m : members) if (!tel.isEmpty() && tel.equals(m.tel)) return m;
        return null;
    }

    public Member memberByOpenid(int type, String openid) {
        for (Member m : members) if (openid.equals(m.openids.get(type))) return m;
        return null;
    }

    public Member newMember(String tel, String nickName) {
        Member m = new Member();
        m.memberId = nextId();
        m.tel = tel;
        m.nickName = nickName;
        m.create_time = now();
        members.add(m);
        message(m.memberId, 1, 0, "欢迎加入", "欢迎加入，快去识别身边的草药吧");
        return m;
    }

    public void message(int memberId, int type, int commentId, String title, String content) {
        Message msg = new Message();
        msg.messageId = nextId();
        msg.memberId = memberId;
        msg.type = type;
        msg.commentId = commentId;
        msg.title = title;
        msg.content = content;
        msg.create_time = now();
        messages.add(msg);
    }

    public Drug drug(String id) {
        for (Drug d : seed.drugs) if (String.valueOf(d.drugId).equals(id)) return d;
        return null;
    }

    public Food food(String id) {
        for (Food f : seed.foods) if (String.valueOf(f.foodId).equals(id)) return f;
        return null;
    }

    public Paper paper(String id) {
        for (Paper p : seed.papers) if (String.valueOf(p.paperId).equals(id)) return p;
        return null;
    }

    public Article article(String id) {
        for (Article a : articles) if (String.valueOf(a.articleId).equals(id)) return a;
        return null;
    }

    public Picture picture(String id) {
        for (Picture p : pictures) if (String.valueOf(p.pictureId).equals(id)) return p;
        return null;
    }

    public Comment comment(String kind, String id) {
        for (Comment c : comments) if (c.kind.equals(kind) && String.valueOf(c.commentId).equals(id)) return c;
        return null;
    }

    public List<Comment> commentsOn(String kind, int targetId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.kind.equals(kind) && c.targetId == targetId) list.add(c);
        return list;
    }

    public boolean marked(List<Mark> marks, Member m, String kind, int targetId) {
        if (m == null) return false;
        for (Mark k : marks) if (k.memberId == m.memberId && k.kind.equals(kind) && k.targetId == targetId) return true;
        return false;
    }

    /** Adds (on) or removes a collect or like; false when it was already so. */
    public boolean mark(List<Mark> marks, Member m, String kind, int targetId, boolean on) {
        if (marked(marks, m, kind, targetId) == on) return false;
        if (on) {
            marks.add(new Mark(m.memberId, kind, targetId));
        } else {
            marks.removeIf(k -> k.memberId == m.memberId && k.kind.equals(kind) && k.targetId == targetId);
        }
        return true;
    }

    public int count(List<Mark> marks, String kind, int targetId) {
        int n = 0;
        for (Mark k : marks) if (k.kind.equals(kind) && k.targetId == targetId) n++;
        return n;
    }

    /** The member's collects of one kind, newest first. */
    public List<Integer> collected(Member m, String kind) {
        List<Integer> ids = new ArrayList<>();
        for (Mark k : collects) if (k.memberId == m.memberId && k.kind.equals(kind)) ids.add(0, k.targetId);
        return ids;
    }

    public String store(String dir, int id, Upload file) {
        String name = file.name.toLowerCase();
        String ext = name.matches(".*\\.(png|jpe?g|gif|webp)$") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "uploads/" + dir + "/" + id + "_" + files.size() + ext;
        files.put(path, file.bytes);
        return path;
    }

    /** A file part of a multipart request. */
    public static class Upload {
        public final String field, name;
        public final byte[] bytes;

        Upload(String field, String name, byte[] bytes) {
            this.field = field;
            this.name = name;
            this.bytes = bytes;
        }
    }
}
