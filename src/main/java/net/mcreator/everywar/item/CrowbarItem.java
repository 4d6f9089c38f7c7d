/*
 * Registers a melee weapon built on SwordItem, using an inline tier whose six values are fixed
 * constants, and places it in the guns creative tab. Forge fills the static field from the
 * registry entry every_war:crowbar once the item has been registered under the name crowbar.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class CrowbarItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:crowbar")
	public static final Item block = null;
	public CrowbarItem(EveryWarModElements instance) {
		super(instance, 75);
	}

	@Override
	public void initElements() {
		// The supplier is only stored here, so the sword is built when the element list is
		// consumed. The 3 and -3f after the tier are SwordItem's extra attack damage and attack
		// speed modifier.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 2.3f;
			}

			public int func_200925_d() {
				return 1;
			}

			public int func_200927_e() {
				return 2;
			}

			public Ingredient func_200924_f() {
				return Ingredient.field_193370_a;
			}
		}, 3, -3f, new Item.Properties().func_200916_a(GunsItemGroup.tab)) {
		}.setRegistryName("crowbar"));
	}
}
