/*
 * Registers the plain item "bigammo" with ItemsItemGroup.tab through a supplier called during item
 * registration.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ItemsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class BigammoItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:bigammo")
	public static final Item block = null;

	public BigammoItem(EveryWarModElements instance) {
		// Sortid 11, so it is sorted after Battery2Item's 10 and before BullettItem's 14.
		super(instance, 11);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemsItemGroup.tab).func_200917_a(64));
			setRegistryName("bigammo");
		}
	}
}
