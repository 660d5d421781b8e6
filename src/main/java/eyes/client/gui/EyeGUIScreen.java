/*
 * Client screen for EyeGUIMenu. It copies the level, position and player from the menu and builds
 * two text boxes and one button in m_7856_. All three widgets are stored in the static guistate
 * map shared with EyeGUIMenu. Pressing the button sends the position and both boxes' text to the
 * server as an EyeGUIButtonMessage, and passes the same values to handleButtonAction on this side.
 */
package eyes.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import eyes.EyesMod;
import eyes.network.EyeGUIButtonMessage;
import eyes.world.inventory.EyeGUIMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class EyeGUIScreen extends AbstractContainerScreen<EyeGUIMenu> {
	/**
	 * This is the same map object as EyeGUIMenu.guistate, not a copy. Every screen instance writes
	 * into one shared map, and each m_7856_ call replaces the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = EyeGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox NameOfItem;
	EditBox itemAmount;
	Button button_give_block;

	public EyeGUIScreen(EyeGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Because these come from the menu, the button message always carries the menu's
		// coordinates.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("eyes:textures/screens/eye_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The boxes are added with m_7787_ in m_7856_, unlike the button, and are called here by
		// hand.
		this.NameOfItem.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.itemAmount.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Shader colour and blending are global render state, so blending is on only around the
		// texture call.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape is consumed here and never reaches a box or the superclass.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// The first box whose m_93696_ is true gets the key, and its result is returned directly.
		// NameOfItem is checked before itemAmount, and super runs only when neither box reports
		// true.
		if (NameOfItem.m_93696_())
			return NameOfItem.m_7933_(key, scanCode, modifiers);
		if (itemAmount.m_93696_())
			return itemAmount.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// m_7856_ must have run first, or these fields are still null.
		NameOfItem.m_94120_();
		itemAmount.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The text is read before super.m_6574_ and written back afterwards. Whatever boxes the
		// fields hold after that call start with the text the user typed.
		String NameOfItemValue = NameOfItem.m_94155_();
		String itemAmountValue = itemAmount.m_94155_();
		super.m_6574_(minecraft, width, height);
		NameOfItem.m_94144_(NameOfItemValue);
		itemAmount.m_94144_(itemAmountValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Unlike the boxes, these label coordinates are not offset by f_97735_ and f_97736_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.eyes.eye_gui.label_the_giving_eye"), 54, 18,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.eyes.eye_gui.label_once_the_menu_closes"), 35,
				131, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.eyes.eye_gui.label_open_your_inventory"), 39, 140,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.eyes.eye_gui.label_to_see_the_items"), 46, 150,
				-12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.NameOfItem = new EditBox(this.f_96547_, this.f_97735_ + 30, this.f_97736_ + 46, 118, 18,
				Component.m_237115_("gui.eyes.eye_gui.NameOfItem")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.eyes.eye_gui.NameOfItem").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.eyes.eye_gui.NameOfItem").getString());
				else
					m_94167_(null);
			}
		};
		// The hint is set up front because a new box is empty and neither override has run yet.
		this.NameOfItem.m_94167_(Component.m_237115_("gui.eyes.eye_gui.NameOfItem").getString());
		this.NameOfItem.m_94199_(32767);
		guistate.put("text:NameOfItem", this.NameOfItem);
		this.m_7787_(this.NameOfItem);
		this.itemAmount = new EditBox(this.f_96547_, this.f_97735_ + 30, this.f_97736_ + 79, 118, 18,
				Component.m_237115_("gui.eyes.eye_gui.itemAmount")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.eyes.eye_gui.itemAmount").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.eyes.eye_gui.itemAmount").getString());
				else
					m_94167_(null);
			}
		};
		this.itemAmount.m_94167_(Component.m_237115_("gui.eyes.eye_gui.itemAmount").getString());
		this.itemAmount.m_94199_(32767);
		guistate.put("text:itemAmount", this.itemAmount);
		this.m_7787_(this.itemAmount);
		button_give_block = Button
				.m_253074_(Component.m_237115_("gui.eyes.eye_gui.button_give_block"),
						e -> {
							// The box text is read at click time, and identical arguments, with
							// action 0, go to the server message and the local handler.
							EyesMod.PACKET_HANDLER.sendToServer(new EyeGUIButtonMessage(0, x, y, z, NameOfItem.m_94155_(), itemAmount.m_94155_()));
							EyeGUIButtonMessage.handleButtonAction(entity, 0, x, y, z, NameOfItem.m_94155_(), itemAmount.m_94155_());
						})
				.m_252987_(this.f_97735_ + 58, this.f_97736_ + 104, 62, 20).m_253136_();
		guistate.put("button:button_give_block", button_give_block);
		this.m_142416_(button_give_block);
	}
}
