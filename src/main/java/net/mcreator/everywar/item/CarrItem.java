/*
 * Registers the plain item "carr" with CarsItemGroup.tab, built by a supplier when item
 * registration runs.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.CarsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class CarrItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:carr")
	public static final Item block = null;

	public CarrItem(EveryWarModElements instance) {
		// Sortid 82, placing it after ApieceoflItem's 81 in sorted order.
		super(instance, 82);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(CarsItemGroup.tab).func_200917_a(64));
			setRegistryName("carr");
		}
	}
}
