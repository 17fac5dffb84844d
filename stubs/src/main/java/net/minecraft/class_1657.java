// Stand-in for Minecraft (not the real game): a player, with a place, an inventory and its screen handler.
package net.minecraft;

public class class_1657 {
	public double x = 0.5;
	public double y = 64;
	public double z = 0.5;
	/** The last chat or action-bar message, as printed. */
	public String lastMessage;
	private final World world;
	private final class_1661 inventory = new class_1661();
	private final Abilities abilities = new Abilities();
	public final class_1723 screenHandler = new class_1723(inventory);

	public class_1657(World world) {
		this.world = world;
	}

	public int method_31477() {
		return (int) Math.floor(x);
	}

	public int method_31479() {
		return (int) Math.floor(z);
	}

	public void method_7353(class_2561 message, boolean actionBar) {
		lastMessage = message.getString();
		System.out.println((actionBar ? "[Action bar] " : "[Chat] ") + lastMessage);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public Abilities method_31549() {
		return abilities;
	}

	/** The stand-in player is never in the state this asks about. */
	public boolean method_68878() {
		return false;
	}

	public void method_7328(class_1799 stack, boolean retainOwnership) {
		world.droppedItems.add(stack);
		System.out.println("Dropped " + stack);
	}

	public static class Abilities {
		/** Creative mode. */
		public boolean field_7477;
	}
}
