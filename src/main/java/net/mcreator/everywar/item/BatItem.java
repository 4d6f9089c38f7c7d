/*
 * Registers a melee weapon named bat, built as a sword on a custom tier with 100000 uses, mining
 * speed 4, harvest level 1, enchantability 2 and no repair ingredient.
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
public class BatItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:bat")
	public static final Item block = null;

	public BatItem(EveryWarModElements instance) {
		super(instance, 125);
	}

	@Override
	public void initElements() {
		// Sword damage is 3 plus the tier's 2 = 5 on top of the player's base 1, and speed -3
		// against the base 4 leaves 1 attack per second.
		elements.items.add(() -> new SwordItem(new IItemTier() {

			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 2f;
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
		}.setRegistryName("bat"));
	}
}
