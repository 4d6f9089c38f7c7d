/*
 * Defines one armor material and registers four armor pieces made from it, one for each armor
 * slot, all in the armor tab. Every piece uses the same texture pair, with layer 2 for legs and
 * layer 1 for the other slots. The items are built lazily by suppliers and later injected into the
 * four holder fields by registry name.
 */
package net.mcreator.everywar.item;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class FallItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:fall_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:fall_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:fall_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:fall_boots")
	public static final Item boots = null;

	public FallItem(EveryWarModElements instance) {
		super(instance, 330);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			@Override
			public int func_200896_a(EquipmentSlotType slot) {
				// Durability is the base value for the slot's index times 39. Index order is feet,
				// legs, chest, head, so chestplate gets 16*39=624 and helmet 11*39=429.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 39;
			}

			@Override
			public int func_200902_b(EquipmentSlotType slot) {
				// Armor points in the same index order: boots 2, leggings 5, chestplate 6, helmet
				// 3, which adds up to 16 for a full set.
				return new int[]{2, 5, 6, 3}[slot.func_188454_b()];
			}

			@Override
			public int func_200900_a() {
				// Enchantability of 9.
				return 9;
			}

			@Override
			public SoundEvent func_200899_b() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			@Override
			public Ingredient func_200898_c() {
				// No repair ingredient, so no material repairs these pieces.
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public String func_200897_d() {
				// Material name, read only on the client.
				return "fall";
			}

			@Override
			public float func_200901_e() {
				// Zero toughness.
				return 0F;
			}
		};
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The requested slot, not the item's own slot, picks the layer. Legs render from
				// layer 2 and every other slot from layer 1, and all four pieces share this rule.
				return "every_war:textures/models/armor/" + "1qwsss_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("fall_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/" + "1qwsss_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("fall_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/" + "1qwsss_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("fall_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/" + "1qwsss_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("fall_boots"));
	}
}
