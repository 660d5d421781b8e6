/*
 * Carries a GUI button press, a block position and two text values from client to server. The
 * decoding constructor and buffer must handle the six fields in the same order. handler queues the
 * work, and handleButtonAction then passes the texts to GiveProcedure.
 */
package eyes.network;

import eyes.procedures.GiveProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public record EyeGUIButtonMessage(int buttonID, int x, int y, int z, String NameOfItem, String itemAmount) {
	public EyeGUIButtonMessage(FriendlyByteBuf buffer) {
		// Reads fields in exactly the order buffer writes them, so changing one side without the
		// other misaligns every later field.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.m_130277_(), buffer.m_130277_());
	}

	public static void buffer(EyeGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.NameOfItem);
		buffer.m_130070_(message.itemAmount);
	}

	public static void handler(EyeGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is queued rather than run here, and it acts for the player who sent the
		// packet.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.NameOfItem, message.itemAmount));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String NameOfItem, String itemAmount) {
		// Only button 0 does anything, so other IDs are silently ignored.
		if (buttonID == 0)
			GiveProcedure.execute(entity.m_9236_(), x, y, z, entity, new HashMap<>(Map.of("text:NameOfItem", NameOfItem, "text:itemAmount", itemAmount)));
	}
}
