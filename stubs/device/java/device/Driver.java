/*
 * The device stand-in's driver: one Robolectric run that plays the steps device.Start was given on a
 * Phone, prints the screen after each, and writes the last screen as a PNG. Not named *Test, so the
 * test run leaves it alone.
 */
package device;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Driver {

    @Test
    public void play() throws Exception {
        String activity = System.getProperty("device.start.activity", "");
        try (Phone phone = new Phone(list(System.getProperty("device.start.images")))) {
            if (activity.isEmpty()) {
                phone.launch();
            } else {
                phone.launch(activity(activity));
            }
            System.out.println(phone.screen());
            try {
                String sms = "";
                for (String step : list(System.getProperty("device.start.steps"))) {
                    System.out.println("> " + step);
                    String played = step.replace("{sms}", sms);
                    String code = Phone.smsDuring(() -> play(phone, played));
                    sms = code.isEmpty() ? sms : code;
                    System.out.println(phone.screen());
                }
            } finally {
                if (phone.activity() != null) {
                    File shot = new File(System.getProperty("device.start.shot"));
                    phone.shot(shot);
                    System.out.println("screen: " + shot);
                }
            }
        }
    }

    private static void play(Phone phone, String step) {
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("tap:")) {
            phone.tap(arg);
        } else if (step.startsWith("swipe:")) {
            phone.swipe(arg);
        } else if (step.startsWith("scroll:")) {
            phone.scroll(arg);
        } else if (step.startsWith("type:") && arg.contains("=")) {
            String text = arg.substring(arg.indexOf('=') + 1);
            phone.type(arg.substring(0, arg.indexOf('=')), text.endsWith("\\n") ? text.replaceAll("\\\\n$", "\n") : text);
        } else if (step.equals("back")) {
            phone.back();
        } else if (step.equals("wait")) {
            phone.waitIdle();
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The activity class by its full name, or by its name under lss.com.xiuzhen.ui.activity. */
    private static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return Class.forName("lss.com.xiuzhen.ui.activity." + name).asSubclass(Activity.class);
        }
    }

    private static String[] list(String joined) {
        return joined == null || joined.isEmpty() ? new String[0] : joined.split("\u001f");
    }
}
