package com.mitario.wsplanet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.blankj.utilcode.util.SPStaticUtils;
import com.mitario.wsplanet.app.App;
import com.mitario.wsplanet.stub.ContentServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * "Run the app" (excluded from the normal test run):
 * mvn -B -o test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Dagreed=true] [-Dscreenshot=out.png]
 * Starts the content-server stand-in, boots the manifest's launcher activity as Android would (following the
 * activities it starts), runs the main looper until the network settles, prints the texts on screen (dialogs
 * included) and writes a PNG screenshot. -Dagreed=true: the user agreement was given on an earlier launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        ContentServer server = ContentServer.start();
        System.setProperty("wsplanet.baseUrl", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The native graphics runtime caches its JNI classes on first use: have that happen on the main thread, as
        // on a device, before the image loader decodes files on its background threads (it can't find them there).
        File png = File.createTempFile("warmup", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        android.graphics.ImageDecoder.decodeBitmap(android.graphics.ImageDecoder.createSource(png));
        // Android hands bindService the audio service's binder (every BaseActivity binds it).
        AppTest.bindAudioService(app);
        if (Boolean.getBoolean("agreed")) {
            // An earlier launch stored the agreement, so App.onCreate starts the app's services.
            SPStaticUtils.put("isAgreeUserAgreement", true);
            App.Companion.init(app);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        Activity top = null;
        // Follow the activities each screen starts, as the system would.
        for (Intent next = launch; next != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            Activity a = controller.get();
            System.out.println("RunApp: started " + cls.getName());
            settle();
            next = shadowOf(a).getNextStartedActivity();
            if (a.isFinishing() && next != null) controller.pause().stop().destroy(); // finished on its way to the next screen
            else top = a;
        }
        settle();
        List<View> roots = rootViews();
        View decor = top.getWindow().getDecorView();
        if (roots.remove(decor)) roots.add(0, decor); // the screen first, then its dialogs
        for (View root : roots) {
            System.out.println("RunApp: window " + root.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight());
            printTexts(root, "  ");
        }
        File out = new File(System.getProperty("screenshot", "target/screenshots/app.png"));
        screenshot(decor, roots, out);
        System.out.println("RunApp: top " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : "")
                + ", screenshot " + out.getAbsolutePath());
        server.stop();
    }

    /** Runs the main looper until no HTTP call has been running for half a second (at most 15 s). */
    private static void settle() throws InterruptedException {
        OkHttpClient http = GlobalContext.INSTANCE.getOrNull() == null ? null : KoinJavaComponent.get(OkHttpClient.class);
        long end = System.currentTimeMillis() + 15000, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (http != null && http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() > 0) {
                quietSince = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - quietSince > 500) break;
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Every window's root view (activities and dialogs), in the order they were added. */
    private static List<View> rootViews() {
        Object wmg = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(RunApp.class.getClassLoader(),
                "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(wmg, "mViews"));
        views.removeIf(v -> v.getVisibility() != View.VISIBLE || v.getWidth() == 0);
        return views;
    }

    private static void printTexts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) System.out.println(indent + t.toString().replace("\n", "\n" + indent));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }

    /** The activity's window, then each other window (dialogs) centred over it behind a dim layer. */
    private static void screenshot(View decor, List<View> roots, File out) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        decor.draw(c);
        for (View root : roots) {
            if (root == decor) continue;
            c.drawColor(Color.argb(120, 0, 0, 0));
            c.save();
            c.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(c);
            c.restore();
        }
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
