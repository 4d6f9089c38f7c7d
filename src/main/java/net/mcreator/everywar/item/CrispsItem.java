/*
 * Registers one melee item, crisps, in the guns creative group: a SwordItem over an anonymous
 * IItemTier whose six methods each return a constant (100000, 4f, 3.2f, 1, 2 and
 * Ingredient.field_193370_a), with 3 and -3F passed to the SwordItem constructor.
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
public class CrispsItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:crisps")
	public static final Item block = null;
	public CrispsItem(EveryWarModElements instance) {
		super(instance, 347);
	}

	@Override
	public void initElements() {
		// The trailing {} makes an anonymous SwordItem subclass with no overrides, and
		// setRegistryName returns that instance to the supplier.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 3.2f;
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
		}, 3, -3F, new Item.Properties().func_200916_a(GunsItemGroup.tab)) {
		}.setRegistryName("crisps"));
	}
}
