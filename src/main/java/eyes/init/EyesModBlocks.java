/*
 * Registers the mod's single block under id "eyes" in the "eyes" namespace, built by EyesBlock's
 * constructor.
 */
package eyes.init;

import eyes.block.EyesBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EyesModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "eyes");
	public static final RegistryObject<Block> EYES = REGISTRY.register("eyes", EyesBlock::new);
}
