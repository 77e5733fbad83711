/*
 * Stand-in for the app's server (not part of the app): api.php/Drug/*, the seeded herbs and
 * medicinal dishes with their filters, and the members' comments, likes and collects on them.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

class Drug extends Controller {

    Drug(State state) {
        super(state);
    }

    @Override
    Object handle(String action, StubServer.Req r, State.Member m) {
        List<Object> list = new ArrayList<>();
        switch (action) {
            case "drugType":
                for (State.DrugType t : state.seed.types) {
                    list.add(map("typeId", str(t.typeId), "type_name", t.type_name, "image_path", t.image_path));
                }
                return ok("", list);
            case "drugList":
                String keyword = r.s("keyword");
                for (State.Drug d : state.seed.drugs) {
                    if ((r.s("typeId").isEmpty() || r.s("typeId").equals(str(d.typeId)))
                            && (d.drug_name.contains(keyword) || d.pinyin.contains(keyword.toLowerCase()))
                            && matches(filter(r.s("xing")), d.xing) && matches(filter(r.s("wei")), d.wei)
                            && matches(filter(r.s("gongxiao")), d.gongxiao) && matches(filter(r.s("yaoxiao")), d.yaoxiao)) {
                        list.add(drugItem(d));
                    }
                }
                return page(list, r.i("page"), map());
            case "searchCheck":
                Set<String> xing = new LinkedHashSet<>(), wei = new LinkedHashSet<>(), gongxiao = new LinkedHashSet<>(),
                        yaoxiao = new LinkedHashSet<>(), xingzhuang = new LinkedHashSet<>(), zuofa = new LinkedHashSet<>();
                for (State.Drug d : state.seed.drugs) {
                    xing.addAll(d.xing);
                    wei.addAll(d.wei);
                    gongxiao.addAll(d.gongxiao);
                    yaoxiao.addAll(d.yaoxiao);
                }
                for (State.Food f : state.seed.foods) {
                    xingzhuang.addAll(f.xingzhuang);
                    yaoxiao.addAll(f.yaoxiao);
                    zuofa.addAll(f.zuofa);
                }
                return ok("", map("xing", xing, "wei", wei, "gongxiao", gongxiao, "yaoxiao", yaoxiao,
                        "xingzhuang", xingzhuang, "zuofa", zuofa));
            case "drugInfo":
                State.Drug drug = state.drug(r.s("drugId"));
                if (drug == null) return fail("草药不存在");
                Map<String, Object> info = drugInfo(drug);
                info.put("collect", state.marked(state.collects, m, "drug", drug.drugId) ? 1 : 0);
                info.put("comment", comments("drug", drug.drugId, m));
                return ok("", info);
            case "foodList":
                for (State.Food f : state.seed.foods) {
                    if (matches(filter(r.s("xingzhuang")), f.xingzhuang) && matches(filter(r.s("yaoxiao")), f.yaoxiao)
                            && matches(filter(r.s("zuofa")), f.zuofa)) {
                        list.add(foodItem(f));
                    }
                }
                return page(list, r.i("page"), map());
            case "foodInfo":
                State.Food food = state.food(r.s("foodId"));
                if (food == null) return fail("药膳不存在");
                for (int id : food.drugs) list.add(map("drugId", str(id), "drug_name", state.drug(str(id)).drug_name));
                List<Object> images = new ArrayList<>();
                for (State.Image i : food.images) images.add(map("image_path", i.image_path, "content", i.content));
                Map<String, Object> detail = foodItem(food);
                detail.putAll(map("makings", food.makings, "make_method", food.make_method, "drug", list, "images", images,
                        "collect", state.marked(state.collects, m, "food", food.foodId) ? 1 : 0,
                        "comment", comments("food", food.foodId, m)));
                return ok("", detail);
            case "drugOperate":
            case "foodOperate":
                if (m == null) return notLoggedIn(r);
                String kind = action.equals("drugOperate") ? "drug" : "food";
                int type = r.i("type");
                if (type == 4 || type == 5) return likeComment(kind, r, m, type == 4);
                State.Drug herb = state.drug(r.s("drugId"));
                State.Food dish = state.food(r.s("foodId"));
                int id = kind.equals("drug") ? (herb == null ? 0 : herb.drugId) : (dish == null ? 0 : dish.foodId);
                if (id == 0) return fail(kind.equals("drug") ? "草药不存在" : "药膳不存在");
                if (type == 1 || type == 2) return collect(m, kind, id, type == 1);
                if (type == 3) return addComment(kind, id, 0, "", r, m);
                return fail("未知操作");
            default:
                return null;
        }
    }

    /** A herb's card, as Drug/drugInfo and Image/drugInfo show it. */
    static Map<String, Object> drugInfo(State.Drug d) {
        List<Object> images = new ArrayList<>();
        for (String path : d.images) images.add(map("image_path", path));
        Map<String, Object> info = drugItem(d);
        info.putAll(map("intro", d.intro, "plant_area", d.plant_area, "pick", d.pick, "usage", d.usage, "images", images,
                "xing", d.xing, "wei", d.wei, "gongxiao", d.gongxiao, "yaoxiao", d.yaoxiao));
        return info;
    }
}
