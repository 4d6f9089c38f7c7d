// Stand-in for Minecraft's attribute map: the attributes a living thing has, by name.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

/**
 * This map is concrete and matches names by case here, while the game's map is abstract and
 * matches names ignoring case.
 */
public class AbstractAttributeMap {
	private final Map<String, IAttributeInstance> attributes = new HashMap<>();

	public IAttributeInstance func_111150_b(IAttribute attribute) {
		if (attributes.containsKey(attribute.func_111108_a()))
			throw new IllegalArgumentException("Attribute is already registered!");
		IAttributeInstance instance = new IAttributeInstance(attribute);
		attributes.put(attribute.func_111108_a(), instance);
		return instance;
	}

	public IAttributeInstance func_111151_a(IAttribute attribute) {
		return attributes.get(attribute.func_111108_a());
	}

	public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
		modifiers.forEach((name, modifier) -> {
			if (attributes.containsKey(name))
				attributes.get(name).func_111124_b(modifier);
		});
	}

	public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
		modifiers.forEach((name, modifier) -> {
			if (attributes.containsKey(name)) {
				attributes.get(name).func_111124_b(modifier);
				attributes.get(name).func_111121_a(modifier);
			}
		});
	}
}
