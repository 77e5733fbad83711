/*
 * Stand-in for the app's server (not part of the app): api.php/Login/*, accounts by phone and
 * password, by phone alone (after the app's SMS check) and by QQ/WeChat openid.
 */
package stubserver;

import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

class Login extends Controller {

    Login(State state) {
        super(state);
    }

    @Override
    Object handle(String action, StubServer.Req r, State.Member m) {
        // no Login call sends memberId: m is the member found by tel or openid
        String tel = r.s("tel");
        switch (action) {
            case "passlogin":
                if (tel.isEmpty()) return fail("请输入用户名");
                m = state.memberByTel(tel);
                if (m == null) m = state.member(tel);
                if (m == null) return fail("该手机号未注册");
                if (m.password.isEmpty() || !m.password.equals(r.s("password"))) return fail("密码错误");
                return loggedIn(m, 0, "");
            case "regist":
                if (!isPhone(tel)) return fail("手机号格式不正确");
                if (r.s("password").isEmpty()) return fail("请输入密码");
                if (state.memberByTel(tel) != null) return fail("该手机号已注册");
                m = state.newMember(tel, nickName(tel));
                m.password = r.s("password");
                return ok("注册成功", map("memberId", str(m.memberId)));
            case "reset":
                m = state.memberByTel(tel);
                if (m == null) return fail("该手机号未注册");
                if (r.s("password").isEmpty()) return fail("请输入密码");
                m.password = r.s("password");
                return ok("重置密码成功", null);
            case "login":
                if (!isPhone(tel)) return fail("手机号格式不正确");
                m = state.memberByTel(tel);
                return loggedIn(m != null ? m : state.newMember(tel, nickName(tel)), 0, "");
            case "loginOther":
            case "loginTel":
                int type = r.i("type");
                String openid = r.s("openid");
                if (type != 1 && type != 2) return fail("不支持的登录方式");
                if (openid.isEmpty()) return fail("授权失败，请重试");
                m = state.memberByOpenid(type, openid);
                if (action.equals("loginTel")) return bindTel(m, tel);
                if (m == null) {
                    m = state.newMember("", r.s("nickName").isEmpty() ? (type == 1 ? "QQ用户" : "微信用户") : r.s("nickName"));
                    m.image_head = r.s("image_head");
                    m.openids.put(type, openid);
                }
                return loggedIn(m, type, openid);
            default:
                return null;
        }
    }

    private Map<String, Object> bindTel(State.Member m, String tel) {
        if (m == null) return fail("账号不存在，请重新登录");
        if (!isPhone(tel)) return fail("手机号格式不正确");
        State.Member owner = state.memberByTel(tel);
        if (owner != null && owner != m) return fail("该手机号已绑定其他账号");
        m.tel = tel;
        return ok("绑定成功", null);
    }

    private static Map<String, Object> loggedIn(State.Member m, int type, String openid) {
        return ok("登录成功", map("memberId", str(m.memberId), "tel", m.tel, "type", type, "openid", openid,
                "nickName", m.nickName, "image_head", m.image_head));
    }

    static boolean isPhone(String tel) {
        return tel.matches("1\\d{10}");
    }

    private static String nickName(String tel) {
        return "用户" + tel.substring(tel.length() - 4);
    }
}
