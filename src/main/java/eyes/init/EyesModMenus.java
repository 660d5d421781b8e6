/*
 * Declares the "eye_gui" menu type in the "eyes" namespace, whose instances are EyeGUIMenu
 * objects.
 */
package eyes.init;

import eyes.world.inventory.EyeGUIMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EyesModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "eyes");
    /**
     * IForgeMenuType.create lets EyeGUIMenu::new receive the extra buffer sent on opening, besides
     * the window id and inventory.
     */
    public static final RegistryObject<MenuType<EyeGUIMenu>> EYE_GUI = REGISTRY.register("eye_gui", () -> IForgeMenuType.create(EyeGUIMenu::new));
}
