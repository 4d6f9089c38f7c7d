/*
 * Defines a four-piece armor set whose pieces all share one anonymous armor material, gives each
 * piece a texture path, and has the chest and leg pieces run a separate procedure on every armor
 * tick. When the mod runs this element, initElements builds the material first and then adds one
 * supplier per piece to the shared item list, so each item is built from that supplier rather than
 * here. After the items are registered under these names, Forge fills in the four static holders.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.DarkBodyTickEventProcedure;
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
public class SniperItem extends EveryWarModElements.ModElement {
	/**
	 * The holders are declared null and stay null until Forge injects the registered item with the
	 * matching name, so reading them before registration gives null.
	 */
	@ObjectHolder("every_war:sniper_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:sniper_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:sniper_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:sniper_boots")
	public static final Item boots = null;
	public SniperItem(EveryWarModElements instance) {
		super(instance, 360);
	}

	@Override
	public void initElements() {
		// The per-slot arrays below are indexed by the slot's own index, so their order must
		// follow the armor slots' index order, not the order the pieces are added further down.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// For example, slot index 1 picks 15, which becomes 15 * 51 = 765.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 51;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				return new int[]{2, 6, 7, 3}[slot.func_188454_b()];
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
				return "sniper";
			}

			public float func_200901_e() {
				return 0;
			}
		};
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The texture is chosen by the slot it is drawn for: LEGS gets layer 2 and every
				// other slot gets layer 1. That is why this same line is repeated in all four
				// pieces.
				return "every_war:textures/models/armor/gggaaa_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("sniper_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/gggaaa_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
					entity.func_226277_ct_();
					entity.func_226278_cu_();
					entity.func_226281_cx_();
					{
						Map<String, Object> $_dependencies = new HashMap<>();
						$_dependencies.put("entity", entity);
						DarkBodyTickEventProcedure.executeProcedure($_dependencies);
					}
				}
		}.setRegistryName("sniper_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/gggaaa_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				{
					entity.func_226277_ct_();
					entity.func_226278_cu_();
					entity.func_226281_cx_();
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					ElectroBodyTickEventProcedure.executeProcedure($_dependencies);
				}
			}
		}.setRegistryName("sniper_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/gggaaa_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("sniper_boots"));
	}
}
