/*
 * Drives the real app end to end. SchoolServer is started and set as proxy, the launcher intent is
 * started through Robolectric, and follow keeps starting whatever each screen launches. When both
 * app.phone and app.password are set, the run moves past the guide and fills in the login form.
 * After a final wait, report prints and saves the last screen. The route list is shared by start
 * and report, and the server is stopped in finally whatever happens.
 */
package com.example.administrator.parentsclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.SchoolServer;

/**
 * Starts the app under its host, Robolectric, with the stand-in school server as the JVM's HTTP proxy:
 *
 *     mvn -q test -Dtest=RunApp [-Dapp.phone=13800000001 -Dapp.password=abc12345] [-Dstub.server.data=file.json]
 *
 * It launches the manifest's launcher activity and follows the screens the app opens by itself. With a phone and
 * password it goes on as a parent would: to the guide's last page and its button, then logs in on the login screen.
 * It prints the screens it passed, the texts on the last one (and the last toast), and writes a PNG of it
 * (-Dapp.png, default screenshots/run-app.png). Nothing here makes the parent a VIP.
 * The class name doesn't match Surefire's default includes, so `mvn test` doesn't run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class RunApp {

    /**
     * Short class names of every screen started, in order; start appends to it and report prints
     * it joined by arrows.
     */
    private final List<String> route = new ArrayList<>();

    @Test
    public void run() throws Exception {
        SchoolServer server = SchoolServer.start();
        server.useAsProxy();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage gives the manifest's launcher activity; follow then starts
            // any screens it opens on its own.
            Activity screen = follow(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
            String phone = System.getProperty("app.phone");
            String password = System.getProperty("app.password");
            // Without both values the run stops at whatever screen the app reached by itself.
            if (phone != null && password != null) {
                ViewPager guide = screen.findViewById(R.id.vp);
                // If no guide is shown, the login form lookup below runs on the current screen.
                if (guide != null) {
                    // Jumps straight to the last page instead of swiping; one second lets the page
                    // change settle before the tap.
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                    settle(1);
                    click(screen, R.id.tv_login);
                    screen = follow(screen);
                }
                EditText user = screen.findViewById(R.id.et_username);
                // Filled in only when the login form is present; otherwise the screen is left as
                // it is.
                if (user != null) {
                    user.setText(phone);
                    ((EditText) screen.findViewById(R.id.et_password)).setText(password);
                    settle(0);
                    click(screen, R.id.tv_login);
                    // Three seconds for the login request to answer before following the screen it
                    // opens.
                    settle(3);
                    screen = follow(screen);
                }
            }
            // app.seconds, default 3, is the last wait, so the final screen's requests can answer
            // before the report.
            settle(Integer.getInteger("app.seconds", 3));
            report(screen);
        } finally {
            // Stopped in finally, so the server goes down even when a step throws.
            server.stop();
        }
    }

    /**
     * Records the screen, then creates and resumes it by class name with the app's own intent;
     * asSubclass fails at once if the component is not an Activity. One second of settle lets its
     * first requests run.
     */
    private Activity start(Intent intent) throws Exception {
        route.add(intent.getComponent().getShortClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1);
        return activity;
    }

    /** Starts the screens the app opens by itself, one after the other, and gives the last. */
    private Activity follow(Activity activity) throws Exception {
        Intent next;
        // getNextStartedActivity removes the intent it returns, so the loop ends once the latest
        // screen has started nothing more.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        return activity;
    }

    /** Lets requests answer (on OkHttp's threads) and their callbacks run on the main looper. */
    private static void settle(int seconds) throws InterruptedException {
        // do-while: even settle(0) sleeps 20 ms and runs the main looper once; settle(1) makes
        // about 50 such rounds.
        long end = System.currentTimeMillis() + seconds * 1000L;
        do {
            // The sleep gives OkHttp's threads time to deliver answers; idle then runs the
            // callbacks they posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }

    private static void click(Activity screen, int id) throws InterruptedException {
        View view = screen.findViewById(id);
        // A missing view is skipped without error, so the flow goes on.
        if (view != null) {
            view.performClick();
            settle(0);
        }
    }

    private void report(Activity screen) throws Exception {
        System.out.println("screens: " + String.join(" -> ", route));
        View decor = screen.getWindow().getDecorView();
        // LinkedHashSet drops repeated texts and keeps them in first-seen order.
        Set<String> texts = new LinkedHashSet<>();
        collect(decor, texts);
        System.out.println("texts on " + screen.getClass().getSimpleName() + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The image takes the decor view's laid-out size, which the w360dp-h720dp qualifiers set.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory; parent folders are created
        // before writing.
        File png = new File(System.getProperty("app.png", "screenshots/run-app.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** The texts of the views that are on the screen, in layout order (not what a password field holds). */
    private static void collect(View view, Set<String> texts) {
        // Invisible, gone or off-screen views are skipped together with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Password fields are left out, so their contents never reach the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && !(((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod)) {
            // Newlines become spaces, so each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
