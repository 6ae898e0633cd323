/*
 * Drives the app by hand from a terminal. main runs the Session test once through JUnit so that
 * Robolectric can host it. The test starts the backend, fakes the device's permissions, location
 * and gallery, then loops over commands from standard input. Session keeps its own back stack of
 * activity controllers: open pushes a started activity and stops the one below it, closeFinished
 * pops finished ones and hands their results to the parent, and settle runs the looper with both
 * after every command. Lookups and printing see the top activity's showing dialogs before its own
 * window, so a dialog can hide a matching view of the screen below.
 */
package com.torvalio.sdzh.devrun;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import device.ParkingDevices;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the backend replacement on a free local port, points the app's base-URL setting
 * at it, launches the launcher activity under Robolectric and reads commands from standard input:
 * {@code tap <id or text>}, {@code type <id or hint> <text>}, {@code back}, {@code network on|off},
 * {@code show}, {@code quit}. After each command it prints the screen.
 */
public final class RunApp {
  public static void main(String[] args) throws Exception {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    // JUnitCore collects failures instead of throwing them, so their traces are printed here by
    // hand.
    Result result = new JUnitCore().run(Session.class);
    for (Failure f : result.getFailures()) {
      System.err.println(f.getTrace());
    }
    // quit and end of input both return normally and count as success; only an exception escaping
    // run gives status 1.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /**
   * Session is a test only to get the Robolectric environment: it asserts nothing and fails only
   * when something outside command's catch throws.
   */
  @RunWith(RobolectricTestRunner.class)
  @Config(qualifiers = "w360dp-h800dp") // a phone's screen: a bottom sheet (half of it) shows all its rows
  public static class Session {
    /** An activity on the back stack, with the request code its parent started it for. */
    private static final class Entry {
      final ActivityController<? extends Activity> controller;
      final Intent intent;
      /**
       * -1 means no parent waits for a result; closeFinished passes a result back only for codes
       * of 0 or more.
       */
      final int requestCode;

      Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
        this.controller = controller;
        this.intent = intent;
        this.requestCode = requestCode;
      }
    }

    /**
     * The last entry is the top activity; an empty list means the app has closed, which ends the
     * input loop.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * The latest toast stays readable after it is printed, so it is remembered to print each toast
     * once; the same text shown twice in a row prints only once.
     */
    private String lastToast;

    @Test
    public void run() throws Exception {
      // Port 0 lets the system choose a free port; server.port() reports the one actually bound,
      // and the property is set before any activity exists.
      BackendServer server = new BackendServer().start(0);
      System.setProperty("sdzh.baseUrl", "http://localhost:" + server.port());
      System.out.println("backend replacement on port " + server.port());
      ParkingDevices.install(server.store());
      Application app = RuntimeEnvironment.getApplication();
      // the device: the user allows what the app asks for, and stands at Wulin Square, Hangzhou
      shadowOf(app).grantPermissions(app.getPackageManager()
          .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
      Location here = new Location(LocationManager.GPS_PROVIDER);
      here.setLatitude(30.27408);
      here.setLongitude(120.16370);
      here.setTime(System.currentTimeMillis());
      LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
      shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
      shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
      DeviceMedia.install(48, 64, 96); // and has three photos in its gallery
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      // The launcher activity has no parent, hence request code -1.
      open(launch, -1);
      // Settling before the first print lets early backend replies reach the screen.
      settle();
      print();
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
      String line;
      // The loop ends on quit, at end of input, or once the last activity has finished.
      while (!stack.isEmpty() && (line = in.readLine()) != null) {
        line = line.trim();
        if (line.isEmpty()) {
          continue;
        }
        System.out.println("> " + line);
        if (line.equals("quit")) {
          return;
        }
        // A failing command, such as an unknown view, is printed with "! " and the session goes
        // on; settle and print still run.
        try {
          command(line);
        } catch (RuntimeException e) {
          System.out.println("! " + e);
        }
        settle();
        print();
      }
      if (stack.isEmpty()) {
        System.out.println("(the app has closed)");
      }
    }

    private void command(String line) {
      // Splitting in two keeps the rest whole, so a tap target may contain spaces; "type search
      // coffee near me" puts "coffee near me" into the field "search", and "type search" alone
      // clears it.
      String[] parts = line.split("\\s+", 2);
      String arg = parts.length > 1 ? parts[1] : "";
      switch (parts[0]) {
        case "tap":
          tap(arg);
          break;
        case "type": {
          String[] a = arg.split("\\s+", 2);
          View v = find(a[0]);
          if (!(v instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + a[0]);
          }
          ((EditText) v).setText(a.length > 1 ? a[1] : "");
          break;
        }
        case "back": {
          // The newest dialog takes back first; the activity gets it only when no dialog of it is
          // showing.
          List<Dialog> dialogs = dialogs();
          if (!dialogs.isEmpty()) {
            dialogs.get(0).onBackPressed();
          } else {
            top().onBackPressed();
          }
          break;
        }
        case "network": {
          if (!arg.equals("on") && !arg.equals("off")) {
            throw new IllegalArgumentException("network on or network off");
          }
          // as the system does: the active network changes, then the connectivity broadcast goes out
          Application app = RuntimeEnvironment.getApplication();
          // "off" leaves no active network at all; "on" installs a connected Wi-Fi network.
          shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
              arg.equals("off") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                  ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
          app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
          break;
        }
        case "show":
          break;
        // An unknown verb is not an error: it prints the usage and the screen is still shown.
        default:
          System.out.println("commands: tap <id|text>, type <id|hint> <text>, back, network on|off, show, quit");
      }
    }

    /**
     * Clickable text spans are searched in every root before views are, so a link inside a text
     * beats a view with the same text.
     */
    private void tap(String target) {
      for (View root : roots()) {
        TextView spanned = spanHolder(root, target);
        if (spanned != null) {
          Spanned s = (Spanned) spanned.getText();
          int at = s.toString().indexOf(target);
          s.getSpans(at, at + target.length(), ClickableSpan.class)[0].onClick(spanned);
          return;
        }
      }
      View v = find(target);
      // A matched label inside a clickable row is usually not clickable itself, so the click goes
      // to the nearest clickable ancestor; the climb stops at the topmost view.
      while (v != null && !v.isClickable() && v.getParent() instanceof View) {
        v = (View) v.getParent();
      }
      if (v == null) {
        throw new IllegalArgumentException("nothing to tap: " + target);
      }
      v.performClick();
    }

    /** A view by id name or exact text (or hint), searched in the open dialogs first, newest first. */
    private View find(String key) {
      for (View root : roots()) {
        View v = find(root, key);
        if (v != null) {
          return v;
        }
      }
      throw new IllegalArgumentException("no view " + key);
    }

    /**
     * Depth-first, parent before children: the first match wins, an id name is checked before
     * text, text and hint must match exactly, and any invisible or gone subtree is skipped whole.
     */
    private static View find(View v, String key) {
      if (v.getVisibility() != View.VISIBLE) {
        return null;
      }
      if (key.equals(idName(v))) {
        return v;
      }
      if (v instanceof TextView) {
        TextView t = (TextView) v;
        if (key.contentEquals(t.getText()) || (t.getHint() != null && key.contentEquals(t.getHint()))) {
          return v;
        }
      }
      if (v instanceof ViewGroup) {
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
          View found = find(g.getChildAt(i), key);
          if (found != null) {
            return found;
          }
        }
      }
      return null;
    }

    /**
     * Only the first occurrence of the target in a text is checked, and it counts when any
     * clickable span overlaps it, which tap relies on to take the first span.
     */
    private static TextView spanHolder(View v, String target) {
      if (v.getVisibility() != View.VISIBLE) {
        return null;
      }
      if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
        Spanned s = (Spanned) ((TextView) v).getText();
        int at = s.toString().indexOf(target);
        if (at >= 0 && s.getSpans(at, at + target.length(), ClickableSpan.class).length > 0) {
          return (TextView) v;
        }
      }
      if (v instanceof ViewGroup) {
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
          TextView found = spanHolder(g.getChildAt(i), target);
          if (found != null) {
            return found;
          }
        }
      }
      return null;
    }

    /**
     * Dialogs come before the activity's window, so their views are matched first.
     */
    private List<View> roots() {
      List<View> roots = new ArrayList<>();
      for (Dialog d : dialogs()) {
        roots.add(d.getWindow().getDecorView());
      }
      roots.add(top().getWindow().getDecorView());
      return roots;
    }

    /** The showing dialogs of the top activity, newest first: a covered screen's dialogs wait below it. */
    private List<Dialog> dialogs() {
      // The shown-dialog list also holds dismissed dialogs and those of covered activities, hence
      // the filter; walking it backwards puts the newest first.
      List<Dialog> shown = ShadowDialog.getShownDialogs();
      List<Dialog> dialogs = new ArrayList<>();
      for (int i = shown.size() - 1; i >= 0; i--) {
        Dialog d = shown.get(i);
        Context owner = d.getContext();
        // A dialog's context is often a wrapper around its activity, so it is unwrapped until an
        // activity is reached; a dialog on any other context never equals the top and is left out.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
          owner = ((ContextWrapper) owner).getBaseContext();
        }
        if (d.isShowing() && owner == top() && !dialogs.contains(d)) {
          dialogs.add(d);
        }
      }
      return dialogs;
    }

    private Activity top() {
      return stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the main looper while the backend answers, then follows started and finished activities. */
    private void settle() throws InterruptedException {
      // Each round sleeps 50 ms of real time so the backend thread can answer, then runs 50 ms of
      // main-looper time; 40 rounds make every command take about two seconds unless the app
      // closes sooner.
      for (int round = 0; round < 40; round++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
        while (started != null) {
          // The start is recorded in the application's queue too and is taken from there so that
          // queue does not grow.
          shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start
          open(started.intent, started.requestCode);
          // The newly opened activity is now the top, so starts it makes during setup are followed
          // in turn.
          started = shadowOf(top()).getNextStartedActivityForResult();
        }
        closeFinished();
        if (stack.isEmpty()) {
          return;
        }
      }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
      // An intent no activity of the app resolves, such as one for another app, is only printed,
      // and the stack stays as it is.
      ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
      if (component == null) {
        System.out.println("-- started outside the app: " + intent);
        return;
      }
      try {
        // Clearing the task destroys the whole stack, top first; otherwise the current top is only
        // paused and stopped so back can return to it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
          while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).controller.pause().stop().destroy();
          }
        } else if (!stack.isEmpty()) {
          stack.get(stack.size() - 1).controller.pause().stop();
        }
        Class<? extends Activity> cls =
            (Class<? extends Activity>) Class.forName(component.getClassName());
        // setup() takes the new activity through create, start and resume before it becomes the
        // top.
        stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }

    /**
     * Walking from the top down keeps removals from shifting entries not yet checked. For a stack
     * Main, List, Detail where Detail finishes with request code 3, Detail is removed and
     * destroyed, List receives its result and is restarted and resumed, then List itself is
     * checked. A finished entry below the top is just dropped.
     */
    private void closeFinished() {
      for (int i = stack.size() - 1; i >= 0; i--) {
        Entry e = stack.get(i);
        Activity a = e.controller.get();
        if (!a.isFinishing() && !a.isDestroyed()) {
          continue;
        }
        boolean wasTop = i == stack.size() - 1;
        stack.remove(i);
        // An activity that destroyed itself is not taken through the lifecycle again.
        if (!a.isDestroyed()) {
          e.controller.pause().stop().destroy();
        }
        if (wasTop && !stack.isEmpty()) {
          Entry parent = stack.get(stack.size() - 1);
          if (e.requestCode >= 0) {
            shadowOf(parent.controller.get()).receiveResult(
                e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
          }
          parent.controller.restart().resume();
        }
      }
    }

    private void print() {
      if (stack.isEmpty()) {
        return;
      }
      System.out.println("== " + top().getClass().getSimpleName());
      dump(top().getWindow().getDecorView(), "  ");
      for (Dialog d : dialogs()) {
        System.out.println("-- dialog");
        dump(d.getWindow().getDecorView(), "  ");
      }
      // The toast is read after the tree so it prints below the screen it appeared on.
      String toast = ShadowToast.getTextOfLatestToast();
      if (toast != null && !toast.equals(lastToast)) {
        System.out.println("-- toast: " + toast);
      }
      lastToast = toast;
    }

    /**
     * A view with no id name, text, hint or loaded page prints nothing and passes its indent
     * unchanged to its children, so plain layouts do not add depth.
     */
    private static void dump(View v, String indent) {
      if (v.getVisibility() != View.VISIBLE) {
        return;
      }
      String id = idName(v);
      StringBuilder line = new StringBuilder();
      if (id != null) {
        line.append('#').append(id).append(' ');
      }
      if (v instanceof TextView) {
        TextView t = (TextView) v;
        // Text is shown when present, flattened to one line; the hint only when the text is empty.
        if (t.getText().length() > 0) {
          line.append('"').append(t.getText().toString().replace('\n', ' ')).append('"');
        } else if (t.getHint() != null) {
          line.append("(hint: ").append(t.getHint()).append(')');
        }
      }
      if (v instanceof WebView) {
        line.append("(loaded: ").append(shadowOf((WebView) v).getLastLoadedUrl()).append(')');
      }
      if (line.length() > 0) {
        System.out.println(indent + v.getClass().getSimpleName() + " " + line.toString().trim());
      }
      if (v instanceof ViewGroup) {
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
          dump(g.getChildAt(i), indent + (line.length() > 0 ? "  " : ""));
        }
      }
    }

    private static String idName(View v) {
      // Views with no id, or with an id under 0x7f000000, as framework and generated ids are, get
      // no name and can be matched only by text; a failed lookup also gives null.
      if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) {
        return null;
      }
      try {
        return v.getResources().getResourceEntryName(v.getId());
      } catch (Resources.NotFoundException e) {
        return null;
      }
    }
  }
}
