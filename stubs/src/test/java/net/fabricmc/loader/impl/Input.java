// Test glue for the stand-in host: a user's keys and mouse, sent through the X server (XTEST) to the
// game's GLFW window. Each call returns once GLFW has seen the input.
package net.fabricmc.loader.impl;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import org.lwjgl.glfw.GLFW;

public final class Input {
	private final Robot robot;
	private final long window;

	public Input(long window) throws AWTException {
		this.robot = new Robot();
		this.window = window;
	}

	/** Presses and releases an AWT key. */
	public void key(int awtKey) {
		press(awtKey);
		release(awtKey);
	}

	public void press(int awtKey) {
		robot.keyPress(awtKey);
		until(() -> GLFW.glfwGetKey(window, glfwKey(awtKey)) == GLFW.GLFW_PRESS);
	}

	public void release(int awtKey) {
		robot.keyRelease(awtKey);
		until(() -> GLFW.glfwGetKey(window, glfwKey(awtKey)) == GLFW.GLFW_RELEASE);
		robot.delay(2);
	}

	/** Moves the pointer to this place in the window. */
	public void moveTo(int x, int y) {
		int[] left = new int[1];
		int[] top = new int[1];
		GLFW.glfwGetWindowPos(window, left, top);
		robot.mouseMove(left[0] + x, top[0] + y);
		double[] cursorX = new double[1];
		double[] cursorY = new double[1];
		until(() -> {
			GLFW.glfwGetCursorPos(window, cursorX, cursorY);
			return cursorX[0] == x && cursorY[0] == y;
		});
	}

	/** Presses a GLFW mouse button. */
	public void pressButton(int button) {
		robot.mousePress(buttonMask(button));
		until(() -> GLFW.glfwGetMouseButton(window, button) == GLFW.GLFW_PRESS);
	}

	public void releaseButton(int button) {
		robot.mouseRelease(buttonMask(button));
		until(() -> GLFW.glfwGetMouseButton(window, button) == GLFW.GLFW_RELEASE);
		robot.delay(2);
	}

	/** Turns the wheel, up for positive steps, until the game has seen it. */
	public void scroll(int steps, BooleanSupplier seen) {
		robot.mouseWheel(-steps);
		until(seen);
	}

	/** Hands the window's events to the game until the condition holds; fails after five seconds. */
	public void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			GLFW.glfwPollEvents();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("The input did not reach the game's window");
			}
			robot.delay(5);
		}
	}

	private static int glfwKey(int awtKey) {
		switch (awtKey) {
			case KeyEvent.VK_F3: return GLFW.GLFW_KEY_F3;
			case KeyEvent.VK_ESCAPE: return GLFW.GLFW_KEY_ESCAPE;
			case KeyEvent.VK_SHIFT: return GLFW.GLFW_KEY_LEFT_SHIFT;
			default: return awtKey;
		}
	}

	private static int buttonMask(int glfwButton) {
		return InputEvent.getMaskForButton(glfwButton == GLFW.GLFW_MOUSE_BUTTON_LEFT ? 1 : glfwButton == GLFW.GLFW_MOUSE_BUTTON_MIDDLE ? 2 : 3);
	}
}
