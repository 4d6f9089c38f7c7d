/*
 * Registers the plain item "gdf"; a supplier builds it during item registration, with properties
 * given only 64 and no tab.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class GdfItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:gdf")
	public static final Item block = null;

	public GdfItem(EveryWarModElements instance) {
		// Sortid 54 puts it right after ElectrooItem's 53.
		super(instance, 54);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200917_a(64));
			setRegistryName("gdf");
		}
	}
}
