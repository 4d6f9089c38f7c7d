/*
 * Exercises the armour items in a test world: pieces go into the slot their ArmorItem reports, the
 * world is ticked so worn pieces and their procedures act, and the player's armour, durability and
 * effects are read back. Other checks scan every registered ArmorItem's texture path, fit the gas
 * mask's head boxes to its texture, and capture the line printed when a procedure lacks its
 * entity.
 */
package net.mcreator.everywar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import net.mcreator.everywar.item.AqualungItem;
import net.mcreator.everywar.item.GasmaskItem;
import net.mcreator.everywar.item.ToxicItem;
import net.mcreator.everywar.procedures.ToxicLeggingsTickEventProcedure;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class ArmourTest extends Host {
	private static void wear(ServerPlayerEntity player, Item piece) {
		player.func_184201_a(((ArmorItem) piece).func_185083_B_(), new ItemStack(piece));
	}

	@Test
	public void aSetGivesItsArmourPointsAndDurability() {
		World world = new World();
		ServerPlayerEntity player = player(world, null);
		for (Item piece : new Item[]{AqualungItem.helmet, AqualungItem.body, AqualungItem.legs, AqualungItem.boots})
			wear(player, piece);
		tick(world, 1);
		assertEquals(20, player.func_70658_aO());
		// Each durability is the slot's base (11 head, 16 chest, 15 legs, 13 feet) times the set's
		// factor 34, so the helmet must hold 374 and the chestplate 544.
		assertEquals(11 * 34, player.func_184582_a(EquipmentSlotType.HEAD).func_77958_k());
		assertEquals(16 * 34, player.func_184582_a(EquipmentSlotType.CHEST).func_77958_k());
		assertEquals(15 * 34, player.func_184582_a(EquipmentSlotType.LEGS).func_77958_k());
		assertEquals(13 * 34, player.func_184582_a(EquipmentSlotType.FEET).func_77958_k());
	}

	@Test
	public void wornPiecesRunTheirProceduresEachTick() {
		World world = new World();
		ServerPlayerEntity player = player(world, null);
		wear(player, AqualungItem.helmet);
		wear(player, ToxicItem.legs);
		// This effect lasts 200 ticks, so its absence after a single tick shows that the leggings'
		// tick procedure removed it rather than it running out.
		player.func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 0));
		tick(world, 1);
		assertTrue(player.func_70644_a(Effects.field_76427_o));
		assertFalse(player.func_70644_a(Effects.field_76436_u));
		// Emptying the head slot stops the helmet from renewing its effect; after 61 more ticks
		// that effect must be gone, so whatever the helmet grants must last no longer than that.
		player.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
		tick(world, 61);
		assertFalse(player.func_70644_a(Effects.field_76427_o));
	}

	@Test
	public void texturesUseLayerTwoForLeggingsOnly() {
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item instanceof ArmorItem) {
				EquipmentSlotType slot = ((ArmorItem) item).func_185083_B_();
				String texture = item.getArmorTexture(new ItemStack(item), null, slot, null);
				// Textures without "_layer_" are skipped; for the rest only leggings may end in
				// "_layer_2.png", and the registry name labels any failure.
				if (texture.contains("_layer_"))
					assertEquals(item.getRegistryName().toString(), slot == EquipmentSlotType.LEGS, texture.endsWith("_layer_2.png"));
			}
	}

	@Test
	public void gasmaskHeadFitsItsTexture() {
		ServerPlayerEntity player = player(new World(), null);
		wear(player, GasmaskItem.helmet);
		BipedModel<?> model = GasmaskItem.helmet.getArmorModel(player, player.func_184582_a(EquipmentSlotType.HEAD), EquipmentSlotType.HEAD, new BipedModel<>(1.0f));
		ModelRenderer head = model.field_78116_c;
		for (ModelRenderer.ModelBox box : head.field_78804_l) {
			// A box's unwrapped texture spans 2*(depth+width) by depth+height from its offset; an
			// 8x8x8 box at offset 0,0 needs 32 by 16, which must fit within the head's texture
			// size.
			float width = box.field_78248_d - box.field_78252_a, height = box.field_78249_e - box.field_78250_b, depth = box.field_78246_f - box.field_78251_c;
			assertTrue(box.texOffX + 2 * (depth + width) <= head.field_78801_a);
			assertTrue(box.texOffY + depth + height <= head.field_78799_b);
		}
	}

	@Test
	public void procedureWithoutEntitySaysSoAndDoesNothing() {
		assertEquals("Failed to load dependency entity for procedure ToxicLeggingsTickEvent!",
				errorsOf(() -> ToxicLeggingsTickEventProcedure.executeProcedure(new HashMap<>())));
	}
}
