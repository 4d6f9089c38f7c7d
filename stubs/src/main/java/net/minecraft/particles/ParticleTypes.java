// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod spawns (nothing is drawn).
package net.minecraft.particles;

public class ParticleTypes {
	public static final IParticleData field_197612_e = new IParticleData() {
	};
}
