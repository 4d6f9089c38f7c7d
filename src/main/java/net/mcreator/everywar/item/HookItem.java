/*
 * Registers a sword-type melee item in the guns tab, built on an inline tool tier that sets its
 * durability, speed, damage and enchantability.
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
public class HookItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:hook")
	public static final Item block = null;
	public HookItem(EveryWarModElements instance) {
		super(instance, 281);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				// The item takes 10000 uses before it breaks.
				return 10000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				// Added to the sword's own 3 for a 5.2 damage bonus; the -2 passed below is the
				// sword's attack speed modifier.
				return 2.2f;
			}

			public int func_200925_d() {
				return 1;
			}

			public int func_200927_e() {
				return 2;
			}

			public Ingredient func_200924_f() {
				// An empty ingredient, so no material can repair it.
				return Ingredient.field_193370_a;
			}
		}, 3, -2f, new Item.Properties().func_200916_a(GunsItemGroup.tab)) {
		}.setRegistryName("hook"));
	}
}
