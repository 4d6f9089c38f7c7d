/*
 * Registers "megahends", a SwordItem in the guns item group whose tier is an inline anonymous
 * class returning fixed values, including Ingredient.field_193370_a as its ingredient. The
 * SwordItem constructor also receives 3 and -3f before the properties.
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
public class MegahendsItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:megahends")
	public static final Item block = null;

	public MegahendsItem(EveryWarModElements instance) {
		super(instance, 51);
	}

	@Override
	public void initElements() {
		// The anonymous tier is created inside the supplier, so each call to it builds a new,
		// separate tier and item.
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
		}.setRegistryName("megahends"));
	}
}
