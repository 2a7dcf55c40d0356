package com.talrefen.train;

import com.talrefen.train.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The app's start (not a test: surefire runs only *Test classes). Starts the API server stand-in and
 * the app from its launcher activity under Robolectric, then takes the phone's part from typed
 * commands (USAGE; README's table says what each does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {
    static final String USAGE = "commands: show | click ID-or-TEXT | tap X Y | swipe X1 Y1 X2 Y2 | scroll ID | pull ID"
            + " | type ID-or-HINT TEXT | key ID-or-HINT | allow | deny | pick FILE.png | back | wait MS | shot FILE.png | quit";

    @Test
    public void run() throws Exception {
        Phone phone = Phone.start(SplashActivity.class);
        System.out.println("API server stand-in at " + phone.server.baseUrl());
        phone.idle(500);
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            // At most three parts, so the text given to type keeps its spaces; words splits out
            // every number that tap and swipe need.
            String[] command = line.trim().split("\\s+", 3);
            String[] words = line.trim().split("\\s+");
            boolean print = true;
            try {
                switch (command[0]) {
                    case "show": break;
                    // Everything after "click " is the id or text, so a text with spaces stays
                    // whole.
                    case "click": phone.click(line.trim().substring(6).trim()); break;
                    case "tap": phone.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2])); break;
                    // Ten moves of 20 ms each between the two points.
                    case "swipe": phone.swipe(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]), 10); break;
                    case "scroll": phone.scroll(command[1]); break;
                    case "pull": phone.pull(command[1]); break;
                    case "type": phone.type(command[1], command.length > 2 ? command[2] : ""); break;
                    case "key": phone.key(line.trim().substring(4).trim()); break;
                    case "allow": phone.answerPrompt(true); break;
                    case "deny": phone.answerPrompt(false); break;
                    case "pick": phone.pick(new File(command[1])); break;
                    case "back": phone.back(); break;
                    case "wait": phone.idle(Long.parseLong(command[1])); break;
                    case "shot": phone.shot(new File(command[1])); System.out.println("saved " + command[1]); print = false; break;
                    case "quit": phone.server.stop(); return;
                    // A blank line trims to "" and only shows the prompt again.
                    case "": print = false; break;
                    default: System.out.println(USAGE); print = false;
                }
                // No activity is left, for example after back on the splash screen.
                if (phone.top() == null) {
                    System.out.println("the app has closed");
                    break;
                }
                if (print) System.out.print(phone.screen());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            System.out.print("> ");
            System.out.flush();
        }
        phone.server.stop();
    }
}
