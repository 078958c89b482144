// Stand-in for Minecraft 1.21.4 (host, not rebuilt): one keyframe of an animation channel.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
