// Stand-in for Minecraft's IVertexBuilder: the vertex sink handed to render calls; nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}
