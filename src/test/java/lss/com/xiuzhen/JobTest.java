package lss.com.xiuzhen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import device.Phone;
import lss.com.xiuzhen.utils.PrefUtils;
import stubserver.State;

/**
 * Base of the job tests: each test gets a phone (the device stand-in, with the stub server running
 * in-process) that has not launched the app yet, so a test may log a member in first and then call
 * phone.launch().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected Phone phone;

    @Before
    public void setUpPhone() {
        phone = new Phone();
    }

    @After
    public void closePhone() {
        phone.close();
    }

    /** True when the top window shows all these texts ("id_name: text", as Phone.texts). */
    protected boolean shows(String... texts) {
        return phone.texts().containsAll(Arrays.asList(texts));
    }

    protected State state() {
        return phone.server().state();
    }

    /**
     * Registers a member with this phone number on the stub server and stores the login as the
     * login screens do; returns the memberId.
     */
    protected String logIn(String tel) {
        State.Member member;
        synchronized (state()) {
            member = state().newMember(tel, "会员" + tel.substring(tel.length() - 4));
            member.password = "123456";
        }
        String memberId = String.valueOf(member.memberId);
        PrefUtils.put(RuntimeEnvironment.getApplication(), "memberId", memberId);
        PrefUtils.put(RuntimeEnvironment.getApplication(), "tel", tel);
        return memberId;
    }
}
