package com.example.administrator.zy_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): Robolectric is the host. Starts the shop server's stand-in and the app pointed at it,
 * as Android does, from the manifest's launcher intent in the manifest's Application, then writes what the screen shows to
 * target/screen.png and prints the texts on it. Not a test: run it by name (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Shop server (stubs/server): " + Shop.server());
        Activity activity = launch();
        TabHost host = activity.findViewById(android.R.id.tabhost);
        if (host != null) showTabs(host);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png; texts on it:");
        printTexts(root);
    }

    /** Starts the activity that the launcher intent names, as the launcher would. */
    static Activity launch() throws ClassNotFoundException {
        Shop.server();
        Shop.newProcess();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Robolectric's TabHost keeps the tabs to itself: puts them on screen as the platform's TabHost does. */
    static List<TabHost.TabSpec> tabSpecs(TabHost host) {
        return ReflectionHelpers.getField(shadowOf(host), "tabSpecs");
    }

    /** The tab's own activity, started as LocalActivityManager starts it (created and resumed, not attached to a window). */
    static Activity startTab(TabHost.TabSpec spec) throws ClassNotFoundException {
        Intent intent = shadowOf(spec).getContentAsIntent();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity tab = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    private static void showTabs(TabHost host) throws ClassNotFoundException {
        List<TabHost.TabSpec> specs = tabSpecs(host);
        for (TabHost.TabSpec spec : specs) {
            View indicator = shadowOf(spec).getIndicatorAsView();
            ((ViewGroup) indicator.getParent()).removeView(indicator); // the shadow parks it in the host
            host.getTabWidget().addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        FrameLayout content = host.findViewById(android.R.id.tabcontent);
        content.addView(startTab(specs.get(Math.max(host.getCurrentTab(), 0))).getWindow().getDecorView());
        host.getRootView().measure(View.MeasureSpec.makeMeasureSpec(host.getRootView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(host.getRootView().getHeight(), View.MeasureSpec.EXACTLY));
        host.getRootView().layout(0, 0, host.getRootView().getWidth(), host.getRootView().getHeight());
        for (int i = 0; i < 20; i++) { // pictures load off the main thread and land in batches
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
