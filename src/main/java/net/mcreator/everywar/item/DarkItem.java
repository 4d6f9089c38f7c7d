/*
 * Defines a four-piece armor set (dark helmet, chestplate, leggings, boots) built on one shared
 * anonymous IArmorMaterial. The pieces are queued as suppliers on elements.items and read back
 * through the @ObjectHolder fields once Forge has registered them. Only the chestplate overrides
 * onArmorTick: on each call it hands the wearing player to DarkBodyTickEventProcedure in a
 * dependency map, so any per-tick behavior of the set lives in that procedure. All pieces follow
 * one texture-path pattern, with the layer chosen from the slot being rendered.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.DarkBodyTickEventProcedure;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class DarkItem extends EveryWarModElements.ModElement {
	/**
	 * Forge injects the registered items here by these every_war names. The fields read null
	 * before registration finishes.
	 */
	@ObjectHolder("every_war:dark_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:dark_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:dark_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:dark_boots")
	public static final Item boots = null;
	public DarkItem(EveryWarModElements instance) {
		super(instance, 32);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Uses the same four-entry slot table as the armor elsewhere in this package but
				// scales it by 44. Index 0 gives 13 * 44 = 572 and index 2 gives 16 * 44 = 704;
				// only indexes 0..3 are valid.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 44;
			}
			public int func_200902_b(EquipmentSlotType slot) {
				// Returned without scaling, so index 2 yields 8 directly; the table must keep four
				// entries to match the slot indexes.
				return new int[]{3, 6, 8, 3}[slot.func_188454_b()];
			}
			public int func_200900_a() {
				return 9;
			}
			public SoundEvent func_200899_b() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}
			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}
			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "dark";
			}
			public float func_200901_e() {
				return 0F;
			}
		};
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// A LEGS render resolves to every_war:textures/models/armor/geg_layer_2.png, and
				// every other slot gets geg_layer_1.png.
				return "every_war:textures/models/armor/geg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("dark_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/geg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
			// Forge calls onArmorTick on each tick for armor a player is wearing. Because only the
			// chestplate overrides it, wearing the other pieces without the chestplate triggers
			// nothing from this class.
			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The map is the procedure's only input and carries just the key "entity". A new
				// map is built on every call, so no state carries over between ticks or between
				// players.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				DarkBodyTickEventProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("dark_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/geg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("dark_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/geg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("dark_boots"));
	}
}
