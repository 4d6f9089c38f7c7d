/*
 * Registers the "bag" item, whose class overrides func_195939_a to pass the acting player to
 * BagRightClickedOnBlockProcedure after the inherited behaviour runs. The item is built by a
 * supplier during item registration.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ItemsItemGroup;
import net.mcreator.everywar.procedures.BagRightClickedOnBlockProcedure;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class BagItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:bag")
	public static final Item block = null;

	public BagItem(EveryWarModElements instance) {
		// Sortid 84, so this element is sorted just before BarrierBlock's 85.
		super(instance, 84);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemsItemGroup.tab).func_200917_a(64));
			setRegistryName("bag");
		}

		@Override
		public ActionResultType func_195939_a(ItemUseContext context) {
			// The inherited result is taken first and returned at the end, so the procedure runs
			// without changing the ActionResultType handed back.
			ActionResultType retval = super.func_195939_a(context);
			// The player comes from the context's func_195999_j result and is passed on as is,
			// without a check.
			PlayerEntity entity = context.func_195999_j();
			{
				// The procedure reads its inputs from a string-keyed map; "entity" is the only key
				// supplied here.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				BagRightClickedOnBlockProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}
	}
}
