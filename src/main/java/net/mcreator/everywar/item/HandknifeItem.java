/*
 * Registers a melee knife in the guns tab as a sword with an inline tier: 100000 uses, mining
 * speed 4, tier damage 2.2, harvest level 1, enchantability 2, and no repair ingredient, so it
 * cannot be repaired with a material.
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
public class HandknifeItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:handknife")
	public static final Item block = null;
	public HandknifeItem(EveryWarModElements instance) {
		super(instance, 23);
	}

	@Override
	public void initElements() {
		// The SwordItem constructor adds 3 to the tier's 2.2 attack damage. The speed modifier of
		// -3 makes it a slow swing.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 2.2f;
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
		}.setRegistryName("handknife"));
	}
}
