/*
 * Registers the plain item "crashammo" with ItemsItemGroup.tab through a supplier that runs at
 * item registration.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ItemsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class CrashammoItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:crashammo")
	public static final Item block = null;

	public CrashammoItem(EveryWarModElements instance) {
		// Sortid 15, sorted just after BullettItem's 14 and before PistolammoItem's 16.
		super(instance, 15);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemsItemGroup.tab).func_200917_a(64));
			setRegistryName("crashammo");
		}
	}
}
