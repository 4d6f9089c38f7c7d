/*
 * Registers one sword item, r_0bot_1zeh, in GunsItemGroup.tab. It is built lazily from a supplier
 * around an inline IItemTier whose methods all return constants, and the static block field is
 * filled by Forge once that name is registered.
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
public class R0bot1zehItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:r_0bot_1zeh")
	public static final Item block = null;

	public R0bot1zehItem(EveryWarModElements instance) {
		super(instance, 171);
	}

	@Override
	public void initElements() {
		// The extra arguments 3 and -3f go to SwordItem's constructor next to the tier, and the
		// trailing empty anonymous body adds no behaviour.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 3.3f;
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
		}.setRegistryName("r_0bot_1zeh"));
	}
}
