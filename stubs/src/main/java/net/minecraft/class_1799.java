// Stand-in for Minecraft (not the real game): a stack of one item.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	public final Item item;
	private int count;

	public class_1799(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public class_1799 method_7972() {
		return new class_1799(item, count);
	}

	public boolean method_7946() {
		return method_7914() > 1;
	}

	public int method_7947() {
		return count;
	}

	public int method_7914() {
		return item == null ? 64 : item.maxCount();
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public void method_7933(int amount) {
		count += amount;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	/** Same item; the stand-in's stacks carry no components. */
	public static boolean method_31577(class_1799 a, class_1799 b) {
		return Objects.equals(a.item, b.item);
	}

	@Override
	public String toString() {
		return count + " " + (item == null ? "air" : item.id());
	}

	/** An item and how many of it make a full stack. */
	public record Item(String id, int maxCount) {
	}
}
