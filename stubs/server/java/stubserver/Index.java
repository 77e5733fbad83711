/*
 * Stand-in for the app's server (not part of the app): api.php/Index/*, the home page, the expert
 * ranking, wallpapers, and the pictures put to the experts with their answers (checks).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

class Index extends Controller {

    Index(State state) {
        super(state);
    }

    @Override
    Object handle(String action, StubServer.Req r, State.Member m) {
        List<Object> list = new ArrayList<>();
        switch (action) {
            case "index":
                List<Object> slides = new ArrayList<>(), foods = new ArrayList<>();
                for (String slide : state.seed.slides) slides.add(map("image_path", slide));
                for (State.Food f : state.seed.foods) {
                    if (!f.home) continue;
                    Map<String, Object> row = foodItem(f);
                    row.put("food", true);
                    foods.add(row);
                }
                // the newest three topics
                for (int i = state.articles.size() - 1; i >= 0 && list.size() < 3; i--) {
                    list.add(articleItem(state.articles.get(i), m));
                }
                return ok("", map("slide", slides, "food", foods, "article", list));
            case "topUserList":
                List<State.Member> ranked = new ArrayList<>(state.members);
                // the members who answered most, then by points
                ranked.removeIf(k -> checks(k) == 0);
                ranked.sort((a, b) -> checks(a) != checks(b) ? checks(b) - checks(a) : b.points - a.points);
                for (State.Member k : ranked.subList(0, Math.min(20, ranked.size()))) {
                    list.add(map("memberId", str(k.memberId), "nickName", k.nickName, "image_head", k.image_head,
                            "points", String.valueOf(k.points), "check_count", String.valueOf(checks(k)),
                            "rank", list.size() + 1));
                }
                return list.isEmpty() ? fail(400, "暂无达人上榜", map("list", list)) : ok("", map("list", list));
            case "paperList":
                for (State.Paper p : state.seed.papers) list.add(paperItem(p));
                return page(list, r.i("page"), map());
            case "paperInfo":
            case "paperOperate":
                State.Paper paper = state.paper(r.s("paperId"));
                if (paper == null) return fail("壁纸不存在");
                if (action.equals("paperOperate")) {
                    if (m == null) return fail("请先登录");
                    int type = r.i("type");
                    return type == 1 || type == 2 ? collect(m, "paper", paper.paperId, type == 1) : fail("未知操作");
                }
                Map<String, Object> info = paperItem(paper);
                info.put("collect", state.marked(state.collects, m, "paper", paper.paperId) ? 1 : 0);
                info.put("collects", String.valueOf(state.count(state.collects, "paper", paper.paperId)));
                return ok("", info);
            case "checkList":
                for (State.Picture p : state.pictures) if (p.status == 2) list.add(0, pictureItem(p));
                return page(list, r.i("page"), map());
            case "checkInfo":
                return checkInfo(r, m);
            case "addCheck":
                if (m == null) return notLoggedIn(r);
                State.Picture picture = state.picture(r.s("pictureId"));
                if (picture == null || picture.status == 0) return fail("图片不存在");
                if (r.s("result").isEmpty()) return fail("请输入鉴定内容");
                State.Drug drug = state.drug(r.s("drugId"));
                if (!r.s("drugId").isEmpty() && drug == null) return fail("草药不存在");
                State.Check check = new State.Check();
                check.checkId = state.nextId();
                check.pictureId = picture.pictureId;
                check.memberId = m.memberId;
                check.type = r.i("type");
                check.result = r.s("result");
                check.drugId = drug == null ? 0 : drug.drugId;
                check.drug_name = drug == null ? r.s("drug_name") : drug.drug_name;
                check.create_time = State.now();
                state.checks.add(check);
                m.points += CHECK_POINTS;
                if (picture.memberId != m.memberId) {
                    state.message(picture.memberId, 1, 0, "新鉴定", m.nickName + "鉴定了你的图片：" + check.result);
                }
                return ok("鉴定成功", null);
            default:
                return null;
        }
    }

    /**
     * A picture with its answers: checkDrug groups the answers that name a herb, comment lists
     * them all.
     */
    private Map<String, Object> checkInfo(StubServer.Req r, State.Member m) {
        State.Picture picture = state.picture(r.s("pictureId"));
        if (picture == null || picture.status == 0) return fail("图片不存在");
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Object> answers = new ArrayList<>();
        for (State.Check c : state.checks) {
            if (c.pictureId != picture.pictureId) continue;
            State.Member expert = state.member(str(c.memberId));
            Map<String, Object> who = map("memberId", str(expert.memberId), "nickName", expert.nickName,
                    "image_head", expert.image_head);
            Map<String, Object> answer = new LinkedHashMap<>(who);
            answer.putAll(map("checkId", str(c.checkId), "create_time", c.create_time, "result", c.result,
                    "drugId", str(c.drugId), "drug_name", c.drug_name));
            answers.add(0, answer);
            if (c.drugId == 0) continue;
            if (!groups.containsKey(c.drugId)) {
                State.Drug d = state.drug(str(c.drugId));
                groups.put(c.drugId, map("drugId", str(d.drugId), "drug_name", d.drug_name,
                        "image_path", first(d.images), "checks", new ArrayList<>()));
            }
            @SuppressWarnings("unchecked")
            List<Object> checks = (List<Object>) groups.get(c.drugId).get("checks");
            checks.add(who);
        }
        List<Object> checkDrug = new ArrayList<>(groups.values());
        checkDrug.sort((a, b) -> ((List<?>) ((Map<?, ?>) b).get("checks")).size() - ((List<?>) ((Map<?, ?>) a).get("checks")).size());
        Map<String, Object> info = pictureItem(picture);
        info.put("lng", picture.lng);
        info.put("lat", picture.lat);
        info.put("checkDrug", checkDrug);
        info.put("comment", answers);
        return ok("", info);
    }

    private int checks(State.Member m) {
        int n = 0;
        for (State.Check c : state.checks) if (c.memberId == m.memberId) n++;
        return n;
    }
}
