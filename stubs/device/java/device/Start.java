/*
 * The device stand-in's start command: runs the app on a Robolectric phone (device.Driver) and plays
 * the given steps.
 *   [--image FILE]... [--activity CLASS] [--shot FILE] step...
 * steps: tap:<id or text>, swipe:<id> (to the next page), scroll:<id> (to its end), type:<id>=<text>
 * (a trailing \n presses Enter), back, wait; "{sms}" in a step stands for the code of the last text
 * message the SMS stand-in printed.
 * Exits non-zero when a step or the app fails.
 */
package device;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {

    public static void main(String[] args) {
        List<String> images = new ArrayList<>();
        List<String> steps = new ArrayList<>();
        String activity = "";
        String shot = "target/screen.png";
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--image") && i + 1 < args.length) {
                images.add(new File(args[++i]).getAbsolutePath());
            } else if (args[i].equals("--activity") && i + 1 < args.length) {
                activity = args[++i];
            } else if (args[i].equals("--shot") && i + 1 < args.length) {
                shot = args[++i];
            } else {
                steps.add(args[i]);
            }
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("java.awt.headless", "true");
        System.setProperty("device.start.images", String.join("\u001f", images));
        System.setProperty("device.start.activity", activity);
        System.setProperty("device.start.shot", new File(shot).getAbsolutePath());
        System.setProperty("device.start.steps", String.join("\u001f", steps));
        Result result = JUnitCore.runClasses(Driver.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
