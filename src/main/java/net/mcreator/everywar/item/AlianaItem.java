/*
 * Defines a four-piece armor set that shares one anonymous IArmorMaterial, and adds each piece to
 * elements.items as a supplier that builds an ArmorItem. The static Item fields start as null and
 * are filled by Forge's ObjectHolder injection once the registry names set here have been
 * registered. Every piece picks its model texture with the same layer rule. Only the boots
 * override onArmorTick, which passes the wearer to DarkBodyTickEventProcedure on each tick they
 * are worn.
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
public class AlianaItem extends EveryWarModElements.ModElement {
	/**
	 * These holders stay null until the item registry has processed the matching names, so read
	 * them only after registration.
	 */
	@ObjectHolder("every_war:aliana_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:aliana_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:aliana_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:aliana_boots")
	public static final Item boots = null;
	public AlianaItem(EveryWarModElements instance) {
		super(instance, 205);
	}

	@Override
	public void initElements() {
		// All four suppliers capture this one material instance, so any change to it affects every
		// piece of the set.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// The slot's func_188454_b value indexes the four-entry table, and the entry is
				// multiplied by 43. For example, index 2 gives 16 * 43 = 688. An index outside
				// 0..3 would throw ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 43;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Uses the same slot indexing as the table above but without scaling, so index 2
				// yields 8.
				return new int[]{4, 6, 8, 4}[slot.func_188454_b()];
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
				return "aliana";
			}

			public float func_200901_e() {
				return 0F;
			}
		};
		// The element is a supplier, so the ArmorItem and its registry name come into being only
		// when the supplier is invoked.
		elements.items.add(
				() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
					@Override
					public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
						String armorTexture = "";
						// Leggings resolve to aaa_layer_2.png and every other slot to
						// aaa_layer_1.png. This rule is repeated in all four pieces, so a texture
						// change has to be made in each of them.
						armorTexture = "every_war:textures/models/armor/aaa_layer_" + (slot == EquipmentSlotType.LEGS ? 2 : 1) + ".png";
						return armorTexture;
					}
				}.setRegistryName("aliana_helmet"));
		elements.items.add(
				() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
					@Override
					public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
						String armorTexture = "";
						armorTexture = "every_war:textures/models/armor/aaa_layer_" + (slot == EquipmentSlotType.LEGS ? 2 : 1) + ".png";
						return armorTexture;
					}
				}.setRegistryName("aliana_chestplate"));
		elements.items.add(
				() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
					@Override
					public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
						String armorTexture = "";
						armorTexture = "every_war:textures/models/armor/aaa_layer_" + (slot == EquipmentSlotType.LEGS ? 2 : 1) + ".png";
						return armorTexture;
					}
				}.setRegistryName("aliana_leggings"));
		elements.items.add(
				() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
					@Override
					public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
						String armorTexture = "";
						armorTexture = "every_war:textures/models/armor/aaa_layer_" + (slot == EquipmentSlotType.LEGS ? 2 : 1) + ".png";
						return armorTexture;
					}
					@Override
					public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
						double x = entity.func_226277_ct_();
						double y = entity.func_226278_cu_();
						double z = entity.func_226281_cx_(); {
							Map<String, Object> $_dependencies = new HashMap<>();
							$_dependencies.put("entity", entity);
							DarkBodyTickEventProcedure.executeProcedure($_dependencies);
						}
					}
				}.setRegistryName("aliana_boots"));
	}
}
