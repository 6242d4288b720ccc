// The device's part for ./play: Robolectric hosts the game (it is no test; surefire never runs it).
// It reads one command a line from standard input and prints what the screen shows after each:
// wait S | tap X Y | drag X1 Y1 X2 Y2 | pick list N | pick items N | back | pause | resume.
package com.tormetia.noodle.maker.play;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The Robolectric runner supplies the Android sandbox on the device's screen, and native graphics
 * mode gives bitmaps real pixels for the transparent pixel count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = Device.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    /**
     * Runs only the play method through JUnit, so the runner builds its sandbox. Failure traces go
     * to standard error, and the exit code is 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Play.class, "play"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws IOException {
        Device device = new Device();
        device.start();
        // The starting screen is printed before any command is read.
        System.out.print(device.describe());
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // Blank lines are skipped without an echo.
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                run(device, line.trim().split("\\s+"));
                System.out.print(device.describe());
            } catch (RuntimeException e) {
                System.out.println("error: cannot read '" + line.trim() + "' (" + e + ")");
            }
            System.out.flush();
        }
        device.stop();
    }

    private static void run(Device device, String[] word) {
        // The key joins the verb with the word count, so a wrong number of arguments falls to the
        // default: "tap 10" becomes tap/2, an unknown command.
        switch (word[0] + "/" + word.length) {
            case "wait/2":
                device.waitSeconds(Double.parseDouble(word[1]));
                break;
            case "tap/3":
                device.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                break;
            case "drag/5":
                device.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]),
                        Float.parseFloat(word[4]));
                break;
            case "pick/3":
                // Checked here because Device.strip treats any name other than list as items.
                if (!word[1].equals("list") && !word[1].equals("items")) {
                    throw new IllegalArgumentException("no strip " + word[1]);
                }
                device.pick(word[1], Integer.parseInt(word[2]));
                break;
            case "back/1":
                device.back();
                break;
            case "pause/1":
                device.pause();
                break;
            case "resume/1":
                device.resume();
                break;
            default:
                throw new IllegalArgumentException("unknown command");
        }
    }
}
