/*
 * Registers four armor pieces (head, chest, legs, feet) that share one anonymous material built
 * inside initElements, and exposes them through static fields that Forge fills in via
 * @ObjectHolder. Each piece is added as a supplier to the shared elements.items list, so
 * construction waits until those suppliers are invoked. Only the head piece overrides onArmorTick,
 * handing the wearing player to ElectroBodyTickEventProcedure on each armor tick. All four pieces
 * build their texture path the same way, choosing layer 2 for the LEGS slot and layer 1 for every
 * other slot.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.ElectroBodyTickEventProcedure;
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
public class MeteorItem extends EveryWarModElements.ModElement {
	/**
	 * These final fields start as null, and Forge's ObjectHolder injection sets each one after the
	 * named registry id is registered, so reading them before then yields null.
	 */
	@ObjectHolder("every_war:meteor_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:meteor_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:meteor_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:meteor_boots")
	public static final Item boots = null;
	public MeteorItem(EveryWarModElements instance) {
		super(instance, 159);
	}

	@Override
	public void initElements() {
		// A single material instance is captured by all four item suppliers, so changing any value
		// here changes every piece at once.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Indexes a four-entry table by the slot's index and multiplies by 25; for
				// example, index 1 gives 15 * 25 = 375. Any index outside 0..3 throws
				// ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 25;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Uses the same slot indexing without scaling; for example, index 2 gives 8.
				return new int[]{3, 6, 8, 3}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public SoundEvent func_200899_b() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				// Returns the library's shared static Ingredient constant rather than an
				// ingredient built for a particular item.
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				// @OnlyIn(Dist.CLIENT) keeps this method in client builds only.
				return "meteor";
			}

			public float func_200901_e() {
				return 0;
			}
		};
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Only the LEGS slot maps to reg_layer_2.png, so this head piece and the chest and
				// boots use reg_layer_1.png.
				return "every_war:textures/models/armor/reg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// Super runs first so the base armor tick behaviour still happens before the
				// procedure.
				super.onArmorTick(itemstack, world, entity);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				{
					// A new map is built on every tick, holding only the key "entity" with the
					// wearing player, and this map is all the procedure receives.
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					ElectroBodyTickEventProcedure.executeProcedure($_dependencies);
				}
			}
		}.setRegistryName("meteor_helmet"));
		// The chest piece has no tick override, so wearing it without the helmet never reaches the
		// procedure.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/reg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("meteor_chestplate"));
		// This is the only piece whose own slot makes getArmorTexture pick layer 2.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/reg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("meteor_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/reg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("meteor_boots"));
	}
}
