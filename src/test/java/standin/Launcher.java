package standin;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command: starts the stand-in server, points the app at it, boots the app in Robolectric
 * from the manifest and opens the launcher activity, or the activity class or ARouter path given first.
 * Then it carries out the steps given after it (on the command line, or one a line in
 * target/launcher.args, which ./start writes), printing the screen and writing a PNG after each:
 * {@code --click TEXT}, {@code --type ID=TEXT} ({@code {sms}}: the last SMS code the server sent), {@code --back},
 * {@code --wait MS}.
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
                    case "--back":
                        app.back();
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown step " + op);
                }
                show(app, step++);
            }
        }

        private static void show(AppDriver app, int step) throws Exception {
            System.out.println("---- screen " + step + " ----");
            System.out.print(app.describe());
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
