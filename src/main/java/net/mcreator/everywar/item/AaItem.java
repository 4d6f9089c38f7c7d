/*
 * Registers the plain item "aa"; initElements adds a supplier, and the item registry event later
 * calls it to build the item.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.PieceItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class AaItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:aa")
	public static final Item block = null;

	public AaItem(EveryWarModElements instance) {
		// Sortid 77, so after sorting this element initialises after "a" (70).
		super(instance, 77);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(PieceItemGroup.tab).func_200917_a(64));
			setRegistryName("aa");
		}
	}
}
