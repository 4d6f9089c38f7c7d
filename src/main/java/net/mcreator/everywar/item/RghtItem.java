/*
 * Registers the plain item "rght"; a supplier builds it at item registration, with properties
 * given only 64 and no tab.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class RghtItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:rght")
	public static final Item block = null;

	public RghtItem(EveryWarModElements instance) {
		// Sortid 64, one above MoomItem's 63.
		super(instance, 64);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200917_a(64));
			setRegistryName("rght");
		}
	}
}
