/*
 * Registers a plain stackable item named "sniperammo_2" in the ItemsItemGroup tab. initElements
 * adds a supplier, not an instance, so the item is only built when that supplier is called, and
 * the holder field then points at the registered item.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ItemsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class Sniperammo2Item extends EveryWarModElements.ModElement {
	/**
	 * Forge's ObjectHolder fills this field with the registered item after registration, so it is
	 * null before that point.
	 */
	@ObjectHolder("every_war:sniperammo_2")
	public static final Item block = null;

	public Sniperammo2Item(EveryWarModElements instance) {
		super(instance, 36);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemsItemGroup.tab).func_200917_a(64));
			setRegistryName("sniperammo_2");
		}
	}
}
