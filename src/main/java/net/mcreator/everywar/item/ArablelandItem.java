/*
 * Registers a single sword item named "arableland" in the guns tab. It is built from an anonymous
 * tier whose getters return fixed constants and Ingredient.field_193370_a, and it passes 3 and -3f
 * as the SwordItem constructor's extra arguments. The static block field receives the registered
 * item through its object-holder name.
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
public class ArablelandItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:arableland")
	public static final Item block = null;

	public ArablelandItem(EveryWarModElements instance) {
		super(instance, 279);
	}

	@Override
	public void initElements() {
		// The supplier defers building the sword until the element list is consumed.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 3f;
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
		}.setRegistryName("arableland"));
	}
}
