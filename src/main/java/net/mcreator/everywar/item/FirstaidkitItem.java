/*
 * Registers an edible first aid kit. When it is finished, FirstaidkitFoodEatenProcedure runs on
 * the eater, after the food handling that the Item properties configure.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ClasItemGroup;
import net.mcreator.everywar.procedures.FirstaidkitFoodEatenProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class FirstaidkitItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:firstaidkit")
	public static final Item block = null;

	public FirstaidkitItem(EveryWarModElements instance) {
		super(instance, 138);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			// Stacks to 3 in the Clas tab. The food builder receives 4 and 0.3, plus two flag
			// calls that take no arguments.
			super(new Item.Properties().func_200916_a(ClasItemGroup.tab).func_200917_a(3)
					.func_221540_a(new Food.Builder().func_221456_a(4).func_221454_a(0.3f).func_221455_b().func_221453_d()));
			setRegistryName("firstaidkit");
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			// Eating takes 46, far shorter than the guns' 72000.
			return 46;
		}

		@Override
		public UseAction func_77661_b(ItemStack par1ItemStack) {
			return UseAction.EAT;
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			// The base result is computed first, so the procedure runs after the standard food
			// handling, and that result is returned unchanged.
			ItemStack retval = super.func_77654_b(itemstack, world, entity);
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				FirstaidkitFoodEatenProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}
	}
}
