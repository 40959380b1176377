/*
 * Drives the whole app in wall-clock time from the command line. launch builds MainActivity, then
 * turns each input step into a click, typed text, a scanner result or a wait, acting on the
 * showing dialog if there is one, else the top screen. After each step it runs the looper for a
 * second. run advances the looper in 100 ms slices, builds the activities the app starts, tears
 * down the ones it finishes and calls print. print writes new toasts, new downloads and the
 * visible screen whenever its text changes.
 */
package biz.syriro.restaurant.poscds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's host: starts MainActivity as the launcher would, in Robolectric, and plays the device.
 * It builds each activity that the app starts, drops the ones the app finishes, hands the user's
 * input to the screen and prints what the screen shows whenever it changes.
 *
 * mvn -B test -Dtest=Launch -Dinput="click stuButSetting; type cdsEdtCode 482913; ..." -Dseconds=10
 * Input steps, separated by ";": click ID, type ID TEXT, scan TEXT (the QR scanner's result), wait SECONDS.
 * -DandroidId sets the device's Android ID.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * In start order; the last entry is the top screen.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private Application app;
    /**
     * The text last printed, so that print writes a screen only when it changes.
     */
    private String screen = "";
    /**
     * How many toasts and download requests have already been printed.
     */
    private int toasts, downloads;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The Android ID feeds Utils.GetDeviceID, so this decides the id the app shows and pairs
        // with.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("androidId", "a1b2c3d4e5f60718"));
        // Gives every data source a 100 ms media entry so the display's VideoView can be given the
        // advert path.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        activities.add(Robolectric.buildActivity(MainActivity.class).setup());
        // Lets MainActivity's work from startup settle before the first input step.
        run(1);
        for (String step : System.getProperty("input", "").split(";")) {
            // Skips empty pieces, such as the one after a trailing ";".
            if (step.isBlank()) {
                continue;
            }
            // The split is limited to two parts, so the rest of a step may contain spaces; e.g.
            // "type cdsEdtCode 482913" gives "type" and "cdsEdtCode 482913".
            String[] words = step.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            System.out.println("> " + step.trim());
            if (words[0].equals("click")) {
                find(rest).performClick();
            } else if (words[0].equals("type")) {
                // "type ID" with no text clears the field.
                String[] idText = rest.split(" ", 2);
                ((TextView) find(idText[0])).setText(idText.length > 1 ? idText[1] : "");
            } else if (words[0].equals("scan")) {
                ((MainActivity) top()).onActivityResult(MainActivity.REQUEST_QR_SCAN, Activity.RESULT_OK,
                        new Intent().putExtra("SCAN_RESULT", rest));
            } else if (words[0].equals("wait")) {
                // Seconds may be fractional, e.g. "wait 2.5"; an unknown verb does nothing but
                // still gets the one-second run below.
                run(Double.parseDouble(rest));
            }
            run(1);
        }
        // Default run time after the last step is 5 seconds.
        run(Double.parseDouble(System.getProperty("seconds", "5")));
    }

    private Activity top() {
        return activities.get(activities.size() - 1).get();
    }

    /**
     * getLatestDialog keeps a dismissed dialog, so it counts only while it is still showing.
     */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View find(String idName) {
        // getIdentifier gives 0 for an unknown name, which finds no view and reaches the exception
        // below.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = dialog() != null ? dialog().findViewById(id) : top().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view " + idName + " on the screen");
        }
        return view;
    }

    /** Runs the main looper for the given real seconds, so that the app's timers fire. */
    private void run(double seconds) throws Exception {
        // do-while, so even 0 seconds runs one slice.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            // idleFor moves the looper's clock on 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Drains every queued start and builds each from its intent, so the intent's extras
            // reach the new activity.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                activities.add(Robolectric.buildActivity(type, intent).setup());
            }
            // Iterates over a copy because finished activities are removed from the list inside
            // the loop.
            for (ActivityController<? extends Activity> activity : new ArrayList<>(activities)) {
                if (activity.get().isFinishing()) {
                    activities.remove(activity);
                    // Runs the remaining lifecycle, so onStop cancels the finished screen's
                    // timers.
                    activity.pause().stop().destroy();
                }
            }
            print();
            // The app's java.util.Timer runs on real time, so the loop also sleeps in real time
            // before its posts are idled in the next slice.
            Thread.sleep(100);
        } while (System.currentTimeMillis() < end);
    }

    private void print() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            // The toast's text is read from its shadow's "text" field by reflection.
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE));
        for (; downloads < manager.getRequestCount(); downloads++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(downloads));
            System.out.println("download: " + request.getUri() + " to " + request.getDestination());
        }
        StringBuilder now = new StringBuilder();
        // A showing dialog is printed in place of the screen beneath it.
        if (dialog() != null) {
            describe(dialog().getWindow().getDecorView(), now.append("[dialog]\n"));
        } else if (!activities.isEmpty()) {
            describe(top().getWindow().getDecorView(), now.append("[" + top().getClass().getSimpleName() + "]\n"));
        }
        if (!now.toString().equals(screen)) {
            System.out.print(screen = now.toString());
        }
    }

    private void describe(View view, StringBuilder out) {
        // An invisible view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print with an empty name.
        String name = view.getId() == View.NO_ID ? "" : app.getResources().getResourceEntryName(view.getId());
        // Buttons and edit texts are TextViews too and print only when they hold text; an
        // ImageView prints whether it has a picture.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("  ").append(name).append(": ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView) {
            out.append("  ").append(name).append(((ImageView) view).getDrawable() != null ? ": picture\n" : ": no picture\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
