package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The start command: starts the stand-in server, points the app at it, boots the app in Robolectric
 * from the manifest and opens the launcher activity, or the activity class or ARouter path given first.
 * Then it carries out the steps given after it (on the command line, or one a line in
 * target/launcher.args, which ./start writes), printing the screen and the notifications shown (the services
 * the app started are run) and writing a PNG after each:
 * {@code --click TEXT}, {@code --type ID=TEXT} ({@code {sms}}: the last SMS code the server sent), {@code --back},
 * {@code --wait MS}, {@code --draw ID=DOTS} (a finger through the dots of a pattern view, row * 3 + column, e.g.
 * {@code lockPatternView=01258}), {@code --start TARGET} (the app entered again: "" from its icon).
 */
public class Launcher {

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host extends AppTestBase {
        @Test
        public void run() throws Exception {
            String[] args = System.getProperty("launcher.args", "").split("\u0001", -1);
            if (args.length == 1 && args[0].isEmpty()) {
                args = new String[0];
            }
            System.out.println("stand-in server: " + server.url());
            AppDriver app = new AppDriver();
            int step = 0;
            int i = 0;
            String target = args.length > 0 && !args[0].startsWith("--") ? args[i++] : "";
            if (!target.isEmpty()) {
                // a start at a screen skips the splash, which sets up Realm
                io.realm.Realm.init(org.robolectric.RuntimeEnvironment.getApplication());
            }
            app.start(target);
            show(app, step++);
            while (i < args.length) {
                String op = args[i++];
                String arg = i < args.length ? args[i] : "";
                switch (op) {
                    case "--click":
                        app.click(arg);
                        i++;
                        break;
                    case "--type":
                        String text = arg.substring(arg.indexOf('=') + 1);
                        java.util.List<java.util.Map<String, Object>> codes = server.data().table("smsCodes");
                        if (text.equals("{sms}") && !codes.isEmpty()) {
                            text = standin.server.DataStore.text(codes.get(codes.size() - 1).get("Code"));
                        }
                        app.type(arg.substring(0, arg.indexOf('=')), text);
                        i++;
                        break;
                    case "--wait":
                        app.settle(Long.parseLong(arg));
                        i++;
                        break;
                    case "--draw":
                        app.draw(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1).chars().map(c -> c - '0').toArray());
                        i++;
                        break;
                    case "--start":
                        app.start(arg);
                        i++;
                        break;
                    case "--back":
                        app.back();
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown step " + op);
                }
                show(app, step++);
            }
        }

        /** The services the app started, created once and started at each start, as the system runs them. */
        private static final Map<String, ServiceController<?>> SERVICES = new HashMap<>();

        @SuppressWarnings("unchecked")
        private static void show(AppDriver app, int step) throws Exception {
            Application context = RuntimeEnvironment.getApplication();
            Intent started;
            while ((started = shadowOf(context).getNextStartedService()) != null) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
                Intent intent = started;
                SERVICES.computeIfAbsent(type.getName(), n -> Robolectric.buildService(type, intent).create()).startCommand(0, step + 1);
            }
            System.out.println("---- screen " + step + " ----");
            System.out.print(app.describe());
            for (Notification n : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                System.out.println("notification: " + n.extras.get(Notification.EXTRA_TITLE) + " | " + n.extras.get(Notification.EXTRA_TEXT));
            }
            File png = app.png(new File("target/screens/screen-" + step + ".png"));
            System.out.println("picture: " + png.getAbsolutePath());
        }
    }

    public static void main(String[] argv) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (argv.length == 0 && new java.io.File("target/launcher.args").exists()) {
            try {
                argv = java.nio.file.Files.readAllLines(java.nio.file.Paths.get("target/launcher.args")).toArray(new String[0]);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("launcher.args", String.join("\u0001", argv));
        Result r = JUnitCore.runClasses(Host.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("LAUNCHER: ok=" + r.wasSuccessful());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
