// Stand-in for the player at a device: the start command. It starts the game in Robolectric with
// the display stand-in and reads commands from standard input, one a line (see the README).
package com.weldevia.host;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public final class Play {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Play.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() {
		final BlockingQueue<String> commands = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
					String line;
					while ((line = in.readLine()) != null)
						commands.add(line.trim());
				} catch (IOException e) {
					System.err.println(e);
				}
				commands.add("quit");
			}
		}, "stdin");
		reader.setDaemon(true);
		Device device = new Device(new File("device-files"));
		reader.start();
		while (true) {
			String command = commands.poll();
			if (command == null) {
				device.run(20);
				continue;
			}
			if (command.isEmpty() || command.startsWith("#"))
				continue;
			System.out.println("> " + command);
			String[] words = command.split("\\s+");
			switch (words[0]) {
				case "tap":
					if (!device.tap(words[1]))
						System.out.println("no shown view " + words[1]);
					break;
				case "touch":
					device.touch(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
					break;
				case "back":
					device.back();
					break;
				case "pause":
					device.pause();
					break;
				case "resume":
					device.resume();
					break;
				case "wait":
					device.run(Long.parseLong(words[1]));
					break;
				case "screen":
					System.out.print(device.screen());
					break;
				case "quit":
					System.out.flush();
					device.quit();
					return;
				default:
					System.out.println("commands: tap NAME, touch X Y, back, pause, resume, wait MS, screen, quit");
			}
			for (Intent intent : device.startedIntents())
				System.out.println("intent: " + intent.getAction() + " " + intent.getData());
		}
	}
}
