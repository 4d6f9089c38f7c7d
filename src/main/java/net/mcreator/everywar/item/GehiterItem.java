/*
 * Registers one sword item named gehiter in the guns tab, built lazily through a supplier added to
 * elements.items. Its tier is an anonymous IItemTier whose methods each return a fixed constant.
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
public class GehiterItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:gehiter")
	public static final Item block = null;
	public GehiterItem(EveryWarModElements instance) {
		super(instance, 30);
	}

	@Override
	public void initElements() {
		// The 3 and -3f after the tier are SwordItem's attack damage and attack speed arguments,
		// and vanilla SwordItem adds that damage to the tier's own damage value.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 2.4f;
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
		}.setRegistryName("gehiter"));
	}
}
