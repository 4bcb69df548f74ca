/*
 * Drives the app inside Robolectric as a device would. run reads the action list and launches the
 * first activity, then after every action settle drains the main looper and applies the activity
 * starts and finishes it finds. stack and intents grow and shrink together: the top of each is the
 * visible activity and the intent that created it. find, shown and withText turn an argument into
 * a view from the showing dialog or the top window, and the action helpers then act on that view.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The start tool (./run-app): the host's part only. The backend stand-in is started by run-app before this JVM
 * runs (its URL arrives as syb.base.url); Robolectric creates the Application from the manifest; this class
 * starts the launcher activity (or the one named) as a phone would, follows the activities the app starts and
 * finishes, and carries out the actions read from target/run-args.txt, one argument a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    /**
     * Activity controllers, top first. Every push or pop here has a matching push or pop on
     * intents.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The intent each stacked activity was started with, kept so settle can hand a finished
     * activity's result back under it.
     */
    private final Deque<Intent> intents = new ArrayDeque<>();
    private Application app;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // One argument per line. Blank lines are dropped, so a trailing newline adds no empty
        // action.
        List<String> args = new ArrayList<>(Files.readAllLines(Paths.get("target/run-args.txt"), StandardCharsets.UTF_8));
        args.removeIf(String::isEmpty);
        BufferedReader file = null;
        // --file takes effect only as the sole pair of arguments. The list is then emptied and
        // refilled from the file as has() asks for more.
        if (args.size() == 2 && args.get(0).equals("--file")) {
            file = Files.newBufferedReader(Paths.get(args.get(1)), StandardCharsets.UTF_8);
            args = new ArrayList<>();
        }
        int i = 0;
        // A leading start replaces the launcher: for example, "start .MainActivity id=5" launches
        // that class with the int extra id = 5.
        if (has(args, i, file) && args.get(i).equals("start")) {
            i = start(args, i + 1);
        } else {
            // The launcher intent comes from the manifest's MAIN/LAUNCHER entry, the same one a
            // home screen uses.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) throw new IllegalStateException("the manifest has no launcher activity");
            launch(launch);
        }
        while (has(args, i, file)) {
            // Each case takes its own operands with i++ in the order they are written, so "touch
            // ID X Y" reads the id, then x, then y. With --file, has() is checked only before the
            // verb, so a verb's operands must be on the same line as the verb.
            String verb = args.get(i++);
            switch (verb) {
                case "click": click(find(args.get(i++))); break;
                // type requires an EditText; any other view fails with a ClassCastException.
                case "type": ((EditText) find(args.get(i++))).setText(args.get(i++)); break;
                case "touch": touch(find(args.get(i++)), Float.parseFloat(args.get(i++)), Float.parseFloat(args.get(i++))); break;
                // back goes to the top activity's onBackPressed. Any finish this causes is handled
                // by the settle that follows.
                case "back": top().onBackPressed(); break;
                // allow and deny share one handler that answers the pending request.
                case "allow": case "deny": answerPermission(verb.equals("allow")); break;
                case "dialog": clickDialogButton(args.get(i++)); break;
                case "wait": waitFor(Double.parseDouble(args.get(i++))); break;
                case "start": i = start(args, i); break;
                case "page": i = page(args, i); break;
                case "dump": dump(); break;
                case "shot": shot(args.get(i++)); break;
                case "scroll": scroll(find(args.get(i++)), Integer.parseInt(args.get(i++))); break;
                default: throw new IllegalArgumentException("unknown action: " + verb);
            }
            // Every action is followed by settle, so the next action sees any activity the
            // previous one started or finished.
            settle();
        }
    }

    /** Whether there is an argument at i; --file is read a line at a time as the actions run, so a pipe may feed it. */
    private static boolean has(List<String> args, int i, BufferedReader file) throws IOException {
        // Reads lines only when the list is used up, so the file is pulled no further than needed.
        // Blank lines and # lines add nothing, and one line may add several arguments.
        for (String line; i >= args.size() && file != null && (line = file.readLine()) != null; ) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) args.addAll(split(line.trim()));
        }
        return i < args.size();
    }

    /**
     * Splits on spaces outside double quotes. Quotes only switch the mode and are dropped, so type
     * name "a b" yields [type, name, a b], and runs of spaces produce no empty arguments.
     */
    private static List<String> split(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (char c : line.toCharArray()) {
            if (c == '"') quoted = !quoted;
            else if (c == ' ' && !quoted) { if (cur.length() > 0) out.add(cur.toString()); cur.setLength(0); }
            else cur.append(c);
        }
        if (cur.length() > 0) out.add(cur.toString());
        return out;
    }

    /** start CLASS [key=value...]: the next arguments with '=' are extras (an int when numeric; s:VALUE is always a string, l:NUMBER a long). */
    private int start(List<String> args, int i) {
        // A leading dot is completed with the package name, as in a manifest: .MainActivity
        // becomes <package>.MainActivity.
        String cls = args.get(i++);
        if (cls.startsWith(".")) cls = app.getPackageName() + cls;
        Intent intent = new Intent().setComponent(new ComponentName(app, cls));
        // Extras continue while arguments contain '='. The first argument without one ends the
        // start and is read as the next verb.
        while (i < args.size() && args.get(i).contains("=")) {
            // The limit of 2 keeps any later '=' in the value: url=a=b gives key url and value
            // a=b.
            String[] kv = args.get(i++).split("=", 2);
            // The type is chosen by form. s: forces a string and l: forces a long. Up to nine
            // digits parse as an int, which always fits, so count=12 is int 12, while a ten-digit
            // number stays a string unless written with l:. true or false becomes a boolean, and
            // anything else is a string.
            if (kv[1].startsWith("s:")) intent.putExtra(kv[0], kv[1].substring(2));
            else if (kv[1].startsWith("l:")) intent.putExtra(kv[0], Long.parseLong(kv[1].substring(2)));
            else if (kv[1].matches("-?\\d{1,9}")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else if (kv[1].equals("true") || kv[1].equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        launch(intent);
        return i;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            // The class named by the component must be on the runner's classpath, because
            // Robolectric builds it directly rather than going through the system.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The current top is paused and stopped first, as on a phone when another activity
            // comes in front.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            // Applies only when CLEAR_TOP is set and an instance of that class is on the stack.
            // Otherwise the flag is ignored and a new instance is pushed.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> c.get().getClass() == cls)) {
                // as the system does: the activities above that one end; with SINGLE_TOP it gets the intent itself
                while (stack.peek().get().getClass() != cls) {
                    // Popped in step with intents, so both stacks keep the same depth.
                    stack.pop().destroy();
                    intents.pop();
                }
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    // The kept instance was stopped at the start of launch, so it receives the
                    // intent and is then restarted and resumed. Nothing new is built.
                    stack.peek().newIntent(intent).restart().resume();
                    settle();
                    return;
                }
                // Without SINGLE_TOP the found instance ends too, and a fresh one is created
                // below, as the standard launch mode does.
                stack.pop().destroy();
                intents.pop();
            }
            // setup runs create, start, postCreate, resume and visible, so the activity is on
            // screen when this returns.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.push(controller);
            intents.push(intent);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent().getClassName());
        }
        // Settling may launch further activities, recursively, if the new one starts another while
        // it is being created.
        settle();
    }

    /** scroll ID DY: scrolls the view, or the first scrollable view inside it, DY pixels on (negative: back), as a drag would. */
    private static boolean scroll(View view, int dy) {
        // Tests this view first, in either direction: for example, "scroll list 300" on a list
        // that can scroll moves it 300 px down. Otherwise the children are tried depth first and
        // the first one that scrolls wins. false means nothing scrollable was found, and the
        // action then does nothing.
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            view.scrollBy(0, dy);
            return true;
        }
        if (view instanceof ViewGroup) for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) if (scroll(((ViewGroup) view).getChildAt(c), dy)) return true;
        return false;
    }

    private Activity top() {
        // Requires at least one activity on the stack.
        return stack.peek().get();
    }

    /** Runs what is due, then follows the activities that the app started or finished, as the system would. */
    private void settle() {
        // idle runs every main-looper task that is due without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
        if (stack.isEmpty()) return;
        // getNextStartedActivity takes the oldest recorded start, so each call sees a new one.
        // launch settles again to pick up any further starts.
        Intent next = shadowOf(top()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            launch(next);
            return;
        }
        // An intent without a component, such as an implicit view intent, has no activity here to
        // run it and is only printed.
        if (next != null) System.out.println("[run-app] sent to the system: " + next.getAction() + " " + next.getDataString()); // e.g. the installer's intent
        // A finishing top is removed only when something lies below it. The last activity stays on
        // the stack, so top() keeps working.
        if (top().isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.pop();
            Intent started = intents.pop();
            // The result code and data are read before destroy, then handed to the new top
            // together with the intent that started the finished activity, which Robolectric uses
            // to match the earlier startActivityForResult.
            int code = shadowOf(done.get()).getResultCode();
            Intent data = shadowOf(done.get()).getResultIntent();
            done.pause().stop().destroy();
            try {
                shadowOf(top()).receiveResult(started, code, data);
            } catch (RuntimeException notForResult) {
                // the finished activity was not started for a result
            }
            // The revealed activity was stopped when the other one was launched over it, so it is
            // restarted and resumed, then settled again in case it reacts by starting or finishing
            // something.
            stack.peek().restart().resume();
            settle();
        } else if (top().isFinishing()) {
            System.out.println("[run-app] the last activity finished: " + top().getClass().getName());
        }
    }

    private void waitFor(double seconds) throws InterruptedException {
        // Example: wait 1.5 runs about 15 rounds, each advancing the looper clock 100 ms and
        // sleeping 100 ms of real time, so posted delays and work on other threads both get their
        // time.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View root = top().getWindow().getDecorView(); // a phone draws frames while time runs; Fresco's fade needs them
            // Frames are drawn only once layout has given the root a width. The bitmap is drawn
            // into and then discarded.
            if (root.getWidth() > 0) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            Thread.sleep(100);
            // Settling in each round lets a start or finish during the wait take effect at once.
            settle();
        }
    }

    /** A list row is clicked through its list; any other view by itself. */
    private static void click(View view) {
        // as a finger does, a tap on a view that takes none lands on the nearest one around it that does (a list row)
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        // Climbing stops at a list row, so a row is clicked through performItemClick and the
        // list's OnItemClickListener runs.
        if (!(view.getParent() instanceof AdapterView)) {
            view.performClick();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        // The position comes from the list itself, so the adapter's item id matches what a real
        // tap would report.
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    /** page HANDLER [key=value...]: the web page calls the app's bridge handler with this data, as its bridge script
     *  does (it navigates to a wvjbscheme:// address, which the page's WebViewClient hears). */
    private int page(List<String> args, int i) throws Exception {
        // Example: "page HANDLER id=5" sends
        // {"handlerName":"HANDLER","data":{"id":"5"},"callbackId":"cb_N"}. Values are always sent
        // as strings.
        String handler = args.get(i++);
        JSONObject data = new JSONObject();
        while (i < args.size() && args.get(i).contains("=")) {
            String[] kv = args.get(i++).split("=", 2);
            data.put(kv[0], kv[1]);
        }
        WebView web = webView(top().getWindow().getDecorView());
        if (web == null) throw new IllegalStateException("no web page on " + top().getClass().getSimpleName());
        // callbackId uses the current argument index, which differs between page actions in one
        // run.
        String message = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "cb_" + i).toString();
        // The message is percent-encoded into the query of the bridge URL and passed straight to
        // the client's shouldOverrideUrlLoading, the entry point a navigation would reach.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "wvjbscheme://__BRIDGE_LOADED__?" + Uri.encode(message));
        return i;
    }

    /**
     * Depth-first search of the window. The first WebView found is used.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
            WebView found = webView(((ViewGroup) view).getChildAt(c));
            if (found != null) return found;
        }
        return null;
    }

    private void answerPermission(boolean allow) {
        Activity activity = top();
        // Only the last permission request is answered.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) throw new IllegalStateException("no pending permission request");
        int[] results = new int[request.requestedPermissions.length];
        // One result per requested permission, all the same, so allow grants every permission in
        // the request.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the application shadow makes later permission checks agree with the answer.
        if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private Dialog showingDialog() {
        // Only the latest dialog is considered, and only while it still shows; a dismissed one
        // gives null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void clickDialogButton(String which) {
        Dialog dialog = showingDialog();
        if (dialog == null) throw new IllegalStateException("no dialog is showing");
        // Any word other than positive or negative picks the neutral button.
        int button = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
                : which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
        // Both the framework and the support AlertDialog are handled. Other dialog types have no
        // button lookup and fail on the next line.
        View view = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : dialog instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) dialog).getButton(button) : null;
        if (view == null) throw new IllegalStateException("the dialog has no " + which + " button; use click ID");
        view.performClick();
    }

    /** The view with this id that shows (a hidden page may hold one with the same id), or null. */
    private static View shown(View view, int id) {
        // A hidden view hides its whole subtree, so a matching id under a hidden parent is
        // skipped.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            View found = shown(((ViewGroup) view).getChildAt(k), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The view with this id name, in the showing dialog first, then in the top activity; a showing one first;
     *  else the one showing this text. */
    private View find(String idName) {
        // getIdentifier returns 0 when no id has that name. The argument is then treated as the
        // visible text to look for.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            Dialog dialog = showingDialog();
            View view = dialog != null && dialog.getWindow() != null ? withText(dialog.getWindow().getDecorView(), idName) : null;
            if (view == null) view = withText(top().getWindow().getDecorView(), idName);
            if (view == null) throw new IllegalArgumentException("no id named " + idName + " and no view showing it");
            return view;
        }
        Dialog dialog = showingDialog();
        // A showing dialog is searched before the activity, because it covers the activity.
        View view = dialog != null && dialog.getWindow() != null ? shown(dialog.getWindow().getDecorView(), id) : null;
        if (view == null) view = shown(top().getWindow().getDecorView(), id);
        // As a last resort, takes the first view with that id even if it is hidden.
        if (view == null) view = top().getWindow().getDecorView().findViewById(id);
        if (view == null) throw new IllegalStateException("no view " + idName + " on " + top().getClass().getSimpleName());
        return view;
    }

    /** The first shown TextView with this text, or the clickable view around it (a tab's). */
    private View withText(View view, String text) {
        // Invisible subtrees are skipped, as in shown.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly, including case and spacing.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Climbs to the first clickable ancestor but not past a list row, so a tab's label
            // returns the tab.
            while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
            View found = withText(((ViewGroup) view).getChildAt(c), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger down and up at (x, y), in pixels inside the view, as the touch screen delivers them. */
    private void touch(View view, float x, float y) {
        // Both events share one down time, and the up event is stamped 100 ms later, like a short
        // tap. The coordinates go to dispatchTouchEvent unchanged, with no offset for the view's
        // position on screen.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void dump() {
        System.out.println("[dump] activity " + top().getClass().getName());
        // Lists only support-library fragments that are visible.
        if (top() instanceof android.support.v4.app.FragmentActivity) {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) System.out.println("[dump] fragment " + f.getClass().getName());
            }
        }
        dumpView(top().getWindow().getDecorView(), "  ");
        Dialog dialog = showingDialog();
        if (dialog != null && dialog.getWindow() != null) {
            System.out.println("[dump] dialog " + dialog.getClass().getName());
            dumpView(dialog.getWindow().getDecorView(), "  ");
        }
        // Reports the latest toast of the whole run, even one shown long before, or null if there
        // was none.
        System.out.println("[dump] last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void dumpView(View view, String indent) {
        // Hidden views and their subtrees are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = "";
        if (view.getId() != View.NO_ID) {
            // A view whose id has no resource name, such as a generated id, is printed as #id.
            try { name = view.getResources().getResourceEntryName(view.getId()); } catch (RuntimeException e) { name = "#" + view.getId(); }
        }
        // TextViews show their text, and WebViews show the last loaded URL and the last evaluated
        // script.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof WebView ? " url=" + shadowOf((WebView) view).getLastLoadedUrl() + " js=" + shadowOf((WebView) view).getLastEvaluatedJavascript() : "";
        // Views with neither an id name nor text are not printed, but their children still are.
        if (!name.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (name.isEmpty() ? "" : " id/" + name) + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children indent one more step only under a view that has an id name, so unnamed
            // wrappers do not push the tree to the right.
            for (int c = 0; c < group.getChildCount(); c++) dumpView(group.getChildAt(c), name.isEmpty() ? indent : indent + "  ");
        }
    }

    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        // Sized from the laid-out root. The root must have a nonzero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View d = dialog.getWindow().getDecorView();
            // The dialog is drawn on top, centered: for example, a 300×200 dialog on a 720×1280
            // root is offset by (210, 540).
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(new File(file))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[shot] " + new File(file).getAbsolutePath());
    }
}
