/*
 * Drives the phone through the account screens by tapping and typing into views named by their
 * ids. It then reads back the last toast, the visible texts and the stored login, and checks the
 * stub server's members while holding the lock on its state. The helpers open the login screen
 * from the member tab, and they get a real code by catching the text message that the send button
 * triggers. Members are seeded straight into the server state before the screens that read them
 * are opened.
 */
package lss.com.xiuzhen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import device.Phone;
import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.ui.activity.MainActivity;
import lss.com.xiuzhen.ui.activity.login.BindPhoneActivity;
import lss.com.xiuzhen.ui.activity.login.ForgetPasswordActivity;
import lss.com.xiuzhen.ui.activity.login.LoginUserAccountActivity;
import lss.com.xiuzhen.utils.PrefUtils;
import stubserver.State;

/**
 * The account jobs, from the member tab's login dialog: register, the three ways to log in, binding
 * a phone, resetting a password, the bound accounts and logging out; then the checks they rest on.
 */
public class AccountJobsTest extends JobTest {

    /** The member tab's login dialog opens LoginActivity. */
    Phone openLogin() {
        // Opens the member tab, then its more menu, then the login entry; tap returns the phone,
        // so the calls chain.
        return phone.launch().tap("rb_my").tap("iv_more").tap("tv_login_dialog");
    }

    /** Sends a code to the phone number and types what the text message says. */
    void typeCode(String tel) {
        phone.type("et_tel", tel);
        // The code is not guessed: smsDuring runs the tap on the send button and returns the code
        // from the message that the tap sends.
        phone.type("et_code", Phone.smsDuring(() -> phone.tap("tb_time")));
    }

    static String stored(String key) {
        return PrefUtils.getString(RuntimeEnvironment.getApplication(), key);
    }

    State.Member member(String tel, String password) {
        // Seeding happens under the state's lock, as every other read and write of the server
        // state in these tests does.
        synchronized (state()) {
            State.Member member = state().newMember(tel, "会员");
            member.password = password;
            return member;
        }
    }

    @Test
    public void registersWithTheTextedCode() {
        // Register is reached through the password login screen.
        openLogin().tap("tv_password_login").tap("tv_reg");
        typeCode("13812345678");
        phone.type("et_pwd", "secret1").tap("tv_reg");
        assertEquals("注册成功", phone.lastToast());
        // The login screen beneath also has a phone field and a code button, so its wrong-number
        // toast here would mean it reacted to this screen's code.
        assertFalse("the login screen beneath acted on the code", ShadowToast.showedToast("请输入正确的手机号码"));
        // A successful register goes back to the password login screen.
        assertTrue(phone.activity() instanceof LoginUserAccountActivity);
        synchronized (state()) {
            assertEquals("secret1", state().memberByTel("13812345678").password);
        }
    }

    @Test
    public void passwordLoginShowsTheMember() {
        State.Member member = member("13812345678", "secret1");
        // Points are set before launch, so the member tab shows them as 积分:30分.
        member.points = 30;
        openLogin().tap("tv_password_login");
        phone.type("et_account", "13812345678").type("et_pwd", "secret1").tap("tv_login");
        assertTrue(phone.activity() instanceof MainActivity);
        assertEquals(String.valueOf(member.memberId), stored("memberId"));
        assertTrue(phone.texts().contains("tv_points: 积分:30分"));
    }

    @Test
    public void smsLoginMakesTheMember() {
        // the register screen, opened and left on the way, leaves this screen's SMS reports on
        openLogin().tap("tv_password_login").tap("tv_reg").back().back();
        // No member has this number beforehand, so the SMS login has to create the member that the
        // stored memberId must match.
        typeCode("13700002222");
        phone.tap("tv_login");
        assertTrue(phone.activity() instanceof MainActivity);
        synchronized (state()) {
            assertEquals(String.valueOf(state().memberByTel("13700002222").memberId), stored("memberId"));
        }
    }

    @Test
    public void qqLoginThenBindsAPhone() {
        // The new QQ member has no phone, so after authorising, the app asks for one to bind.
        openLogin().tap("tv_qq");
        assertEquals("授权成功", phone.lastToast());
        typeCode("13900001111");
        phone.tap("tv_submit");
        assertEquals("绑定成功", phone.lastToast());
        assertTrue(phone.activity() instanceof MainActivity);
        synchronized (state()) {
            // The member found by the openid that the phone reports now has the bound number and
            // is the stored login.
            State.Member member = state().memberByOpenid(1, "qq-user");
            assertEquals("13900001111", member.tel);
            assertEquals(String.valueOf(member.memberId), stored("memberId"));
        }
    }

    @Test
    public void resetsThePasswordWithTheTextedCode() {
        State.Member member = member("13812345678", "old111");
        openLogin().tap("tv_password_login").tap("tv_forget_pwd");
        // The two new passwords differ, and this is refused before any code is checked.
        phone.type("et_tel", "13812345678").type("et_pwd1", "new222").type("et_pwd2", "new333").tap("tv_sub");
        assertEquals("您的密码输入不正确，请重新输入", phone.lastToast());
        // With matching passwords, a code that was never sent fails and the screen stays open.
        phone.type("et_pwd2", "new222").type("et_code", "0000").tap("tv_sub");
        assertEquals("验证码错误", phone.lastToast());
        assertTrue(phone.activity() instanceof ForgetPasswordActivity);
        typeCode("13812345678");
        phone.tap("tv_sub");
        assertEquals("重置密码成功", phone.lastToast());
        synchronized (state()) {
            // The member object lives in the server state, so the reset shows up on it in place.
            assertEquals("new222", member.password);
        }
        // After the reset the password login fields are shown, and the old password now fails.
        phone.type("et_account", "13812345678").type("et_pwd", "old111").tap("tv_login");
        assertEquals("密码错误", phone.lastToast());
        phone.type("et_pwd", "new222").tap("tv_login");
        assertTrue(phone.activity() instanceof MainActivity);
    }

    @Test
    public void bindsAccountsRowByRow() {
        logIn("13812345678");
        phone.launch().tap("rb_my").tap("iv_more").tap("tv_account");
        // Each row gives the row to tap, the value to type, and the text view that must then show
        // it.
        String[][] rows = {{"ll_phone", "13900001111", "tv_phone"}, {"ll_wechat", "wx_abc", "tv_wechat"},
                {"ll_qq", "12345", "tv_qq"}};
        for (String[] row : rows) {
            phone.tap(row[0]).type("et_content", row[1]).tap("tv_confirm");
            assertTrue(phone.texts().contains(row[2] + ": " + row[1]));
        }
        synchronized (state()) {
            State.Member member = state().members.get(0);
            // All three values land on the single member that logIn made.
            assertEquals("13900001111 wx_abc 12345", member.tel + " " + member.weixin + " " + member.qq);
        }
    }

    @Test
    public void logOutEmptiesTheMemberTab() {
        String memberId = logIn("13812345678");
        synchronized (state()) {
            // A picture of this member and a footprint entry that refers to it by id 1 are seeded
            // before launch, so the member tab lists the entry.
            State.Picture picture = new State.Picture();
            picture.pictureId = 1;
            picture.memberId = Integer.parseInt(memberId);
            picture.status = 1;
            picture.image_path = "uploads/plant.png";
            state().pictures.add(picture);
            State.Foot foot = new State.Foot();
            foot.footId = 2;
            foot.memberId = picture.memberId;
            foot.title = "山中所见";
            foot.create_time = "2024-05-01 10:00";
            foot.pictureIds.add(1);
            state().foots.add(foot);
        }
        phone.launch().tap("rb_my");
        assertTrue(phone.texts().contains("tv_title: 山中所见"));
        phone.tap("iv_more").tap("tv_logout");
        // Logging out stores an empty memberId, which means nobody is logged in, and clears the
        // tab's list.
        assertEquals("", stored("memberId"));
        assertTrue(!phone.texts().contains("tv_title: 山中所见"));
        // When logged out, the message button offers the login dialog instead.
        phone.tap("iv_msg");
        assertTrue(phone.texts().contains("tv_login_dialog: 去登录"));
    }

    @Test
    public void registerRefusesBadInputAndATakenPhone() {
        member("13600000000", "old111");
        openLogin().tap("tv_password_login").tap("tv_reg");
        // A seven-digit number is refused before any code is sent.
        phone.type("et_tel", "1381234").tap("tb_time");
        assertEquals("请输入正确的手机号", phone.lastToast());
        typeCode("13600000000");
        phone.type("et_pwd", "secret1").tap("tv_reg");
        assertEquals("该手机号已注册", phone.lastToast());
        // The empty password is checked after the taken number was refused.
        phone.type("et_pwd", "").tap("tv_reg");
        assertEquals("密码不能为空", phone.lastToast());
        // The code was sent for 13600000000, so it fails when typed for 13812345678: a code is
        // tied to its number.
        phone.type("et_tel", "13812345678").type("et_pwd", "secret1").tap("tv_reg");
        assertEquals("验证码错误", phone.lastToast());
        synchronized (state()) {
            // Nothing was created or changed; only the seeded member remains, with its old
            // password.
            assertEquals(1, state().members.size());
            assertEquals("old111", state().members.get(0).password);
        }
    }

    @Test
    public void passwordLoginRefusesBadInput() {
        member("13812345678", "secret1");
        // The checks run in order: empty account, then empty password, then wrong password.
        openLogin().tap("tv_password_login").tap("tv_login");
        assertEquals("请输入用户名", phone.lastToast());
        phone.type("et_account", "13812345678").tap("tv_login");
        assertEquals("请输入密码", phone.lastToast());
        phone.type("et_pwd", "secret2").tap("tv_login");
        assertEquals("密码错误", phone.lastToast());
        assertEquals("", stored("memberId"));
    }

    @Test
    public void smsLoginNeedsAGoodPhoneAndItsCode() {
        openLogin();
        // Eleven digits starting with 12 fail the mobile rule; note that this screen's toast
        // wording differs from the register screen's.
        phone.type("et_tel", "12345678901").tap("tb_time");
        assertEquals("请输入正确的手机号码", phone.lastToast());
        typeCode("13700002222");
        // The code that was texted is overwritten with one that was never sent.
        phone.type("et_code", "0000").tap("tv_login");
        assertEquals("验证码错误", phone.lastToast());
        assertEquals("", stored("memberId"));
        synchronized (state()) {
            // A failed SMS login creates no member.
            assertEquals(0, state().members.size());
        }
    }

    @Test
    public void qqLoginAsksForAPhoneOnlyWhenTheMemberHasNone() {
        // One member already holds the phone number, and a second is tied to the QQ openid with no
        // phone.
        member("13900001111", "");
        State.Member qq = member("", "");
        qq.openids.put(1, "qq-user");
        openLogin().tap("tv_qq");
        typeCode("13900001111");
        phone.tap("tv_submit");
        // Binding a number held by another member is refused, and the bind screen stays.
        assertEquals("该手机号已绑定其他账号", phone.lastToast());
        assertTrue(phone.activity() instanceof BindPhoneActivity);
        synchronized (state()) {
            // The QQ member is given a phone directly, so the next QQ login should skip binding.
            qq.tel = "13900002222";
        }
        // Backs out of binding, logs out, and logs in through QQ again from the message button's
        // dialog.
        phone.back().tap("iv_more").tap("tv_logout").tap("iv_msg").tap("tv_login_dialog").tap("tv_qq");
        assertTrue(phone.activity() instanceof MainActivity);
        assertEquals(String.valueOf(qq.memberId), stored("memberId"));
        synchronized (state()) {
            // No third member was made: the QQ login reused the existing member.
            assertEquals(2, state().members.size());
        }
    }

    @Test
    public void anEmptyAccountIsNotSent() {
        logIn("13812345678");
        phone.launch().tap("rb_my").tap("iv_more").tap("tv_account").tap("ll_qq").tap("tv_confirm");
        assertEquals("内容不能为空~", phone.lastToast());
        // The field still shows its QQ hint, so the dialog stayed open and nothing was sent.
        assertTrue(phone.texts().contains("et_content: (请在此输入QQ号)"));
    }
}
