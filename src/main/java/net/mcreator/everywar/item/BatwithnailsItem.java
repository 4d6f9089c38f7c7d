/*
 * Registers a nail bat, a sword on a custom tier like the plain bat but with 2.6 tier damage,
 * giving 3 + 2.6 = 5.6 bonus damage at attack speed -3. Each hit it lands runs the normal sword
 * hit handling first and then passes the struck entity to a shared hit procedure.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.XenoBulletHitsLivingEntityProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class BatwithnailsItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:batwithnails")
	public static final Item block = null;

	public BatwithnailsItem(EveryWarModElements instance) {
		super(instance, 126);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new SwordItem(new IItemTier() {

			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 2.6f;
			}

			public int func_200925_d() {
				return 1;
			}

			public int func_200927_e() {
				return 2;
			}

			public Ingredient func_200924_f() {
				// An empty repair ingredient matches nothing, so no material can mend this weapon
				// in an anvil.
				return Ingredient.field_193370_a;
			}
		}, 3, -3f, new Item.Properties().func_200916_a(GunsItemGroup.tab)) {
			@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				// The base sword handling runs first and wears the weapon by one, and its result
				// is returned unchanged after the procedure.
				boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				World world = entity.field_70170_p;
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					// Only the target, not the attacker, is handed to the procedure.
					$_dependencies.put("entity", entity);
					XenoBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
				}
				return retval;
			}
		}.setRegistryName("batwithnails"));
	}
}
