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
 * commands: show | click ID-or-TEXT | type ID TEXT | back | wait MS | shot FILE.png | quit
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {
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
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "show": System.out.print(phone.screen()); break;
                    case "click": phone.click(line.trim().substring(6).trim()); System.out.print(phone.screen()); break;
                    case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": phone.back(); System.out.print(phone.screen()); break;
                    case "wait": phone.idle(Long.parseLong(w[1])); System.out.print(phone.screen()); break;
                    case "shot": phone.shot(new File(w[1])); System.out.println("saved " + w[1]); break;
                    case "quit": phone.server.stop(); return;
                    case "": break;
                    default: System.out.println("commands: show | click ID-or-TEXT | type ID TEXT | back | wait MS | shot FILE.png | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            System.out.print("> ");
            System.out.flush();
        }
        phone.server.stop();
    }
}
