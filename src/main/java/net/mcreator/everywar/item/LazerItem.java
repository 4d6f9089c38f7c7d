/*
 * Registers the plain item "lazer" through a supplier the item registry event calls; properties
 * receive only 64, with no tab.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class LazerItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:lazer")
	public static final Item block = null;

	public LazerItem(EveryWarModElements instance) {
		// Sortid 57, directly before Lazer1Item's 58.
		super(instance, 57);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200917_a(64));
			setRegistryName("lazer");
		}
	}
}
