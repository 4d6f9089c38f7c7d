/*
 * Registers one melee weapon, a SwordItem built on an anonymous IItemTier, and routes every hit it
 * lands to FateLivingEntityIsHitWithToolProcedure. The item is built lazily by a supplier on
 * elements.items and is read back through the block field after Forge registration.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.FateLivingEntityIsHitWithToolProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class DeathItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:death")
	public static final Item block = null;
	public DeathItem(EveryWarModElements instance) {
		super(instance, 120);
	}

	@Override
	public void initElements() {
		// The tier returns only constants (100000, 4f, 2.2f, 1, 2 and Ingredient.field_193370_a),
		// and SwordItem receives them along with the 3 and -3f passed to its constructor.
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
			@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				// The base result is taken first and returned unchanged, so the procedure adds an
				// effect without changing what the caller sees. Only the first LivingEntity goes
				// into the dependency map, under "entity"; sourceentity is not passed.
				boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				World world = entity.field_70170_p;
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				FateLivingEntityIsHitWithToolProcedure.executeProcedure($_dependencies);
				return retval;
			}
		}.setRegistryName("death"));
	}
}
