package com.xd.run.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.xandroidmw.zxctsoptic.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric: the manifest's Application, then its launcher activity, then each
 * activity that one starts (up to {@link #MAX_SCREENS}), letting each screen run for up to
 * {@link #MAX_WAIT} of clock time; prints each screen's class and its visible views with their texts.
 * A dialog that asks the user to agree (the welcome dialog at the first start) is printed and agreed to.
 * Run it with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(AppStartRunner.class)
public class StartApp {
    static final int MAX_SCREENS = 5;
    static final Duration MAX_WAIT = Duration.ofSeconds(30);
    static final Duration STEP = Duration.ofMillis(500);

    @Test
    public void start() throws Exception {
        System.out.println("== reward server " + server.LocalServer.start().url());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName());
        grantRequestedPermissions(app);
        Intent next = launcherIntent(app);
        for (int screen = 0; screen < MAX_SCREENS && next != null; screen++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== screen " + next.getComponent().getClassName() + ": not in the build");
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            next = null;
            for (Duration waited = Duration.ZERO; waited.compareTo(MAX_WAIT) < 0 && next == null; waited = waited.plus(STEP)) {
                shadowOf(Looper.getMainLooper()).idleFor(STEP);
                Thread.sleep(20); // answers of the reward server come on other threads, in real time
                agreeToDialogs(activity);
                next = nextStarted(app, activity);
            }
            print(activity);
            if (next == null) {
                System.out.println("   (starts no other activity" + (activity.isFinishing() ? "; finishing" : "") + ")");
            } else {
                System.out.println("   -> starts " + next.getComponent().getClassName());
            }
        }
    }

    /** A dialog that asks the user to agree (the welcome dialog at the first start): printed, then agreed to. */
    public static void agreeToDialogs(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof DialogFragment)) {
                continue;
            }
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            View agree = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.btnAgree);
            if (agree != null && agree.isShown()) {
                System.out.println("== dialog " + fragment.getClass().getName() + " (on " + activity.getClass().getName() + ")");
                List<String> lines = new ArrayList<>();
                visibleViews(dialog.getWindow().getDecorView(), "   ", lines);
                lines.forEach(System.out::println);
                System.out.println("   -> agree");
                agree.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** The permissions the manifest asks for, granted as a user would. */
    public static void grantRequestedPermissions(Application app) throws Exception {
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) {
            shadowOf(app).grantPermissions(requested);
        }
    }

    public static Intent launcherIntent(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return main.setClassName(app, found.get(0).activityInfo.name);
    }

    /** The next activity started by the screen or, through the application context (as ARouter does), by the app. */
    static Intent nextStarted(Application app, Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent != null && intent.getComponent() != null ? intent : null;
    }

    static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName());
        List<String> lines = new ArrayList<>();
        visibleViews(activity.getWindow().getDecorView(), "   ", lines);
        lines.forEach(System.out::println);
    }

    static void visibleViews(View view, String indent, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            line.append(" progress=").append(((ProgressBar) view).getProgress()).append('/').append(((ProgressBar) view).getMax());
        }
        lines.add(line.toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleViews(group.getChildAt(i), indent + "  ", lines);
            }
        }
    }
}
