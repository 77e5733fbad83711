/*
 * The device stand-in: a phone that runs the app under Robolectric. It starts the stub server on
 * 127.0.0.1 and points the app at it (calmevex.server), hands the gallery and camera stand-ins their
 * images (device.images) and the location stand-in its place (device.location, unless one is set),
 * and acts as the activity manager: every Intent the app starts for one of its own activities is
 * launched on top, a finished activity is destroyed and the one below resumes with its result;
 * Intents for other apps are noted as "started: ...". Like a phone's user and browser it allows
 * the permissions the app asks for and finishes loading its WebViews' pages.
 * Steps (tap, swipe, scroll, type, back) act on the topmost window, a dialog or popup while one shows, and
 * each ends once the app's HTTP calls and the shown pictures have come back, the SMS stand-in has
 * reported and the main looper is idle. Used by device.Start and by the job tests.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.smssdk.SMSSDK;

import com.bumptech.glide.request.Request;

import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.StubServer;

public class Phone implements AutoCloseable {

    /** The image the gallery and camera return when none is given. */
    public static final String PLANT = "stubs/device/plant.png";

    /** The phone's place (device.location, "lng,lat,city") when none is set. */
    public static final String PLACE = "120.16,30.25,杭州市";

    /** One activity on the stack, with the request code it was started for and the results it awaits. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final List<Runnable> results = new ArrayList<>();

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final StubServer server = new StubServer(0);
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private final Map<View, List<Object>> pages = new HashMap<>();
    private Activity resumed;
    private int toastsSeen;
    private int outsideSeen;

    /** Starts the stub server and sets the app's server and the device images (plant.png by default). */
    public Phone(String... images) {
        try {
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("calmevex.server", server.baseUrl());
        images(images.length == 0 ? new String[]{PLANT} : images);
        System.setProperty("device.location", System.getProperty("device.location", PLACE));
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
    }

    /** The pictures the gallery and camera return from now on. */
    public static void images(String... images) {
        List<String> paths = new ArrayList<>();
        for (String image : images) {
            paths.add(new File(image).getAbsolutePath());
        }
        System.setProperty("device.images", String.join(",", paths));
    }

    /** A phone showing the app's launcher activity. */
    public static Phone start(String... images) {
        return new Phone(images).launch();
    }

    /** Launches the manifest's MAIN/LAUNCHER activity. */
    public Phone launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return launch(intent);
    }

    public Phone launch(Class<? extends Activity> activity) {
        return launch(new Intent(app, activity));
    }

    public Phone launch(Intent intent) {
        push(intent, -1);
        waitIdle();
        return this;
    }

    public StubServer server() {
        return server;
    }

    /** The foreground activity, null once the app has ended. */
    public Activity activity() {
        return stack.isEmpty() ? null : lastOf(stack).controller.get();
    }

    /** Taps the view with this id name, else the view showing this text (exact, then contained). */
    public Phone tap(String idOrText) {
        View view = view(idOrText);
        for (int exact = 1; view == null && exact >= 0; exact--) {
            for (View shown : shownViews()) {
                String text = shown instanceof TextView ? ((TextView) shown).getText().toString() : "";
                if (exact == 1 ? text.equals(idOrText) : text.contains(idOrText)) {
                    view = shown;
                    break;
                }
            }
        }
        if (view == null) {
            throw new IllegalStateException("nothing to tap shows " + idOrText);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        touch(view.getRootView(), MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        touch(view.getRootView(), MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return waitIdle();
    }

    /** Swipes across the view with this id name from right to left, as a finger turns a pager to its next page. */
    public Phone swipe(String idName) {
        return drag(shownView(idName), 0.9f, 0.5f, 0.1f, 0.5f);
    }

    /**
     * Drags the view with this id name (a list or a scroll view) up, as a finger does, until it is at
     * its end and what it loaded there has come; a list that loads more at its end so loads its pages.
     */
    public Phone scroll(String idName) {
        View view = shownView(idName);
        for (int drags = 0; drags < 100 && view.canScrollVertically(1); drags++) {
            drag(view, 0.5f, 0.8f, 0.5f, 0.2f);
        }
        return this;
    }

    /** Drags across the shown part of the view, between these fractions of its width and height. */
    private Phone drag(View view, float fromX, float fromY, float toX, float toY) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = shown.left + shown.width() * (fromX + (toX - fromX) * step / 10);
            float y = shown.top + shown.height() * (fromY + (toY - fromY) * step / 10);
            touch(view.getRootView(), MotionEvent.obtain(now, now + 10 * step, action, x, y, 0));
        }
        return waitIdle();
    }

    /** Sets the text of the view with this id name; a trailing "\n" presses Enter on it. */
    public Phone type(String id, String text) {
        TextView view = (TextView) shownView(id);
        boolean enter = text.endsWith("\n");
        view.requestFocus();
        view.setText(enter ? text.substring(0, text.length() - 1) : text);
        if (enter) {
            key(view, KeyEvent.KEYCODE_ENTER);
        }
        return waitIdle();
    }

    /** Back: closes the top dialog or popup, else goes back from the foreground activity. */
    public Phone back() {
        View top = lastOf(windows());
        if (top == activity().getWindow().getDecorView()) {
            activity().onBackPressed();
        } else {
            key(top, KeyEvent.KEYCODE_BACK);
        }
        return waitIdle();
    }

    /** Waits for the app's HTTP replies and an idle main looper, then launches and closes activities as asked. */
    public Phone waitIdle() {
        boolean changed = true;
        while (changed) {
            idle();
            changed = startActivities() | finishActivities();
            changed |= !stack.isEmpty() && loadPages();
        }
        return this;
    }

    /**
     * Plays a step and returns the code of the last text message that the SMS stand-in printed
     * meanwhile ("SMS to <phone>: <code>"), "" if none: what the user reads on the phone.
     */
    public static String smsDuring(Runnable step) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            step.run();
        } finally {
            System.setOut(out);
            out.print(printed);
        }
        String code = "";
        for (Matcher sms = Pattern.compile("SMS to \\S+: (\\S+)").matcher(printed.toString()); sms.find(); ) {
            code = sms.group(1);
        }
        return code;
    }

    /** The view with this id name in the topmost window, if one is shown. */
    public View view(String idName) {
        for (View view : shownViews()) {
            if (idName.equals(idName(view))) {
                return view;
            }
        }
        return null;
    }

    private View shownView(String idName) {
        View view = view(idName);
        if (view == null) {
            throw new IllegalStateException("no view " + idName);
        }
        return view;
    }

    /** The visible texts of the topmost window, "id_name: text" or "-: text". */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : shownViews()) {
            String id = idName(view);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                boolean hint = textView.getText().length() == 0 && textView.getHint() != null;
                String text = hint ? "(" + textView.getHint() + ")" : textView.getText().toString();
                if (!text.isEmpty()) {
                    texts.add((id == null ? "-" : id) + ": " + text.replace('\n', ' '));
                }
            } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
                texts.add(id + ": " + page(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data));
            } else if (id != null && view.hasOnClickListeners()) {
                texts.add(id + ": (tap)");
            }
        }
        return texts;
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the app asked of the phone: "started: action extras" for other apps, "allowed: permissions". */
    public List<String> outside() {
        return outside;
    }

    /** The foreground activity, the visible texts, and the toasts and outside starts since the last call. */
    public String screen() {
        StringBuilder screen = new StringBuilder(activity() == null ? "(the app has ended)" : activity().getClass().getName());
        if (activity() != null) {
            for (String text : texts()) {
                screen.append("\n  ").append(text);
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            screen.append("\n  toast: ").append((String) ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
        }
        for (; outsideSeen < outside.size(); outsideSeen++) {
            screen.append("\n  ").append(outside.get(outsideSeen));
        }
        return screen.toString();
    }

    /**
     * Writes the screen as a PNG: the foreground activity, and the windows above it where they stand,
     * with state animations (a radio button's check) run to their end.
     */
    public void shot(File file) throws IOException {
        List<View> windows = windows();
        Rect screen = new Rect(0, 0, windows.get(0).getWidth(), windows.get(0).getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect frame = new Rect();
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), screen, params.x, params.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.jumpDrawablesToCurrentState();
            window.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Ends the app, destroying its activities so that they drop what they registered, and stops the server. */
    @Override
    public void close() {
        try {
            for (Entry entry : stack) {
                entry.controller.get().finish();
            }
            finishActivities();
        } finally {
            server.stop();
            System.clearProperty("calmevex.server");
        }
    }

    private void push(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : lastOf(stack).controller;
        if (below != null) {
            below.pause();
        }
        stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), requestCode));
        resumed = activity();
        statusBarInsets(activity().getWindow().getDecorView());
        if (below != null) {
            below.stop();
        }
    }

    /** Hands the new window the status bar's height at its top, as a phone does, so fitsSystemWindows views keep clear of it. */
    private static void statusBarInsets(View decor) {
        int id = decor.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? decor.getResources().getDimensionPixelSize(id) : 0;
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, height, 0, 0)).build());
        decor.requestLayout();
    }

    /** Launches what the app started for its own activities, allows the permissions it asks; notes the rest. */
    private boolean startActivities() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(activity()).getNextStartedActivityForResult()) != null) {
            Intent intent = next.intent;
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                push(intent, next.requestCode);
                changed = true;
            } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // the user allows what the app asks for
                String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(app).grantPermissions(names);
                Intent granted = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
                shadowOf(activity()).internalCallDispatchActivityResult("@android:requestPermissions:", next.requestCode,
                        Activity.RESULT_OK, granted);
                outside.add("allowed: " + String.join(" ", names));
                changed = true;
            } else {
                if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                    intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                }
                outside.add("started: " + intent.getAction() + " " + extras(intent.getExtras()));
            }
        }
        return changed;
    }

    /** Destroys the finished activities, hands each result to the one below, resumes the new top. */
    private boolean finishActivities() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (activity.isFinishing()) {
                if (activity == resumed) {
                    entry.controller.pause();
                }
                entry.controller.stop().destroy();
                if (activity.getActivityToken() != null) {
                    // as the system does, the dialogs and popups it left open go with it
                    ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "closeAll",
                            ClassParameter.from(IBinder.class, activity.getActivityToken()),
                            ClassParameter.from(String.class, null), ClassParameter.from(String.class, "Activity"));
                }
                stack.remove(i);
                if (i > 0 && entry.requestCode >= 0) {
                    ShadowActivity below = shadowOf(stack.get(i - 1).controller.get());
                    int resultCode = shadowOf(activity).getResultCode();
                    Intent data = shadowOf(activity).getResultIntent();
                    stack.get(i - 1).results.add(() -> below.callOnActivityResult(entry.requestCode, resultCode, data));
                }
                changed = true;
            }
        }
        if (!stack.isEmpty() && activity() != resumed) {
            Entry top = lastOf(stack);
            top.controller.restart();
            top.results.forEach(Runnable::run);
            top.results.clear();
            top.controller.resume().topActivityResumed(true);
            resumed = activity();
        }
        return changed;
    }

    /** Finishes loading the pages the app gave its WebViews, as the phone's browser would. */
    private boolean loadPages() {
        boolean loaded = false;
        for (View view : views(activity().getWindow().getDecorView(), false)) {
            ShadowWebView web = view instanceof WebView ? shadowOf((WebView) view) : null;
            if (web == null || web.getWebViewClient() == null) {
                continue;
            }
            List<Object> page = Arrays.asList(web.getLastLoadedUrl(), web.getLastLoadData(), web.getLastLoadDataWithBaseURL());
            if (!page.equals(Arrays.asList(null, null, null)) && !page.equals(pages.put(view, page))) {
                String url = web.getLastLoadedUrl() == null ? "about:blank" : web.getLastLoadedUrl();
                web.getWebViewClient().onPageStarted((WebView) view, url, null);
                web.getWebViewClient().onPageFinished((WebView) view, url);
                loaded = true;
            }
        }
        return loaded;
    }

    /**
     * Runs the main looper, letting time pass, until no HTTP call, SMS report or shown picture is out
     * and it stays idle a while.
     */
    private void idle() {
        Dispatcher calls = HttpClient.getInstance().getClient().dispatcher();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < deadline; ) {
            awaitSms();
            looper.idleFor(Duration.ofMillis(50));
            scrollFrame();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 && looper.isIdle() && !loadingImages() ? quiet + 1 : 0;
        }
    }

    /** True while a shown view waits for its picture: Glide loads on its own threads, not through HttpClient. */
    private boolean loadingImages() {
        for (View view : shownViewsOfAllWindows()) {
            if (view.getTag() instanceof Request && ((Request) view.getTag()).isRunning()) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the SMS stand-in, which reports from its own thread, has reported what it was given. */
    private static void awaitSms() {
        try {
            ReflectionHelpers.<ExecutorService>getStaticField(SMSSDK.class, "eventThread").submit(() -> { }).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves on what scrolls from frame to frame (a ViewPager turning its page), as drawing a frame does. */
    private void scrollFrame() {
        for (View view : shownViewsOfAllWindows()) {
            view.computeScroll();
        }
    }

    /** The views that show in every window from the foreground activity's up, none once the app has ended. */
    private List<View> shownViewsOfAllWindows() {
        List<View> views = new ArrayList<>();
        for (View window : stack.isEmpty() ? new ArrayList<View>() : windows()) {
            views.addAll(views(window, true));
        }
        return views;
    }

    /** The shown windows from the foreground activity's up: its decor view, then dialogs and popups. */
    private List<View> windows() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app has ended");
        }
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> decors = new ArrayList<>();
        for (Entry entry : stack) {
            decors.add(entry.controller.get().getWindow().getDecorView());
        }
        View decor = activity().getWindow().getDecorView();
        List<View> windows = new ArrayList<>(Arrays.asList(decor));
        for (View window : all.subList(all.indexOf(decor) + 1, all.size())) {
            if (!decors.contains(window) && window.getVisibility() == View.VISIBLE) {
                windows.add(window);
            }
        }
        return windows;
    }

    /** The views of the topmost window that show on screen, parents before children. */
    private List<View> shownViews() {
        return views(lastOf(windows()), true);
    }

    private static List<View> views(View root, boolean shownOnly) {
        List<View> views = new ArrayList<>();
        if (!shownOnly || root.isShown() && (root.getGlobalVisibleRect(new Rect()) || shownPage(root))) {
            views.add(root);
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i), shownOnly));
            }
        }
        return views;
    }

    /** A WebView here lays out no page and so stays 0 high: it shows where its top stands in its parent's shown part. */
    private static boolean shownPage(View view) {
        if (!(view instanceof WebView)) {
            return false;
        }
        Rect parent = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return ((View) view.getParent()).getGlobalVisibleRect(parent) && parent.contains(at[0], at[1]);
    }

    /** What a page says: its text, with each picture as its address. */
    private static String page(String html) {
        html = html.replaceAll("<img[^>]*?src=\"([^\"]*)\"[^>]*>", " $1 ");
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim().replaceAll("\\s+", " ");
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void touch(View root, MotionEvent event) {
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void key(View view, int code) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    private static String extras(Bundle extras) {
        List<String> pairs = new ArrayList<>();
        for (String key : extras == null ? new ArrayList<String>() : extras.keySet()) {
            pairs.add(key.replace("android.intent.extra.", "") + "=" + extras.get(key));
        }
        return String.join(" ", pairs);
    }

    private static <T> T lastOf(List<T> list) {
        return list.get(list.size() - 1);
    }
}
