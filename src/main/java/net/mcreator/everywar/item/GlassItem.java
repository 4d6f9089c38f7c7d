/*
 * Registers a sword-type item, glass, in the GunsItemGroup tab, and every hit with it runs
 * XenoBulletHitsLivingEntityProcedure on the entity that was struck. The tier is an anonymous
 * IItemTier whose methods all return constants, with Ingredient.field_193370_a as its ingredient.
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
public class GlassItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:glass")
	public static final Item block = null;
	public GlassItem(EveryWarModElements instance) {
		super(instance, 297);
	}

	@Override
	public void initElements() {
		elements.items.add(
				() -> new SwordItem(new IItemTier() {
					public int func_200926_a() {
						return 100000;
					}
					public float func_200928_b() {
						return 4f;
					}
					public float func_200929_c() {
						return 2.8f;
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
						// super runs first and its result is returned unchanged, so the procedure
						// adds an effect without altering what the hit reports.
						boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
						double x = entity.func_226277_ct_();
						double y = entity.func_226278_cu_();
						double z = entity.func_226281_cx_();
						World world = entity.field_70170_p;
						Map<String, Object> $_dependencies = new HashMap<>();
						// Only the struck entity goes into the map, under the key "entity".
						// sourceentity is never passed, so the procedure has no access to the
						// attacker.
						$_dependencies.put("entity", entity);
						XenoBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
						return retval;
					}
				}.setRegistryName("glass"));
	}
}
