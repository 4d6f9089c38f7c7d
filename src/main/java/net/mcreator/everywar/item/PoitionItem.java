/*
 * Registers the plain item "poition" with ClasItemGroup.tab, built by a supplier when items are
 * registered.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ClasItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class PoitionItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:poition")
	public static final Item block = null;

	public PoitionItem(EveryWarModElements instance) {
		// Sortid 83, sorted after CarrItem's 82 and before BagItem's 84.
		super(instance, 83);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ClasItemGroup.tab).func_200917_a(64));
			setRegistryName("poition");
		}
	}
}
