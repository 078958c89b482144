// Stand-in for Minecraft 1.21.4 (host, not rebuilt): applies a clip's channels to a model's bones.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.Model;

import org.joml.Vector3f;

public class KeyframeAnimations {
    public static void animate(Model model, AnimationDefinition definition, long accumulatedTime, float scale, Vector3f cache) {
        // Time here never wraps; the game's version takes it modulo the clip length for a looping
        // clip.
        float time = accumulatedTime / 1000.0F;
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            model.getAnyDescendantWithName(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : bone.getValue()) {
                    Keyframe[] keyframes = channel.keyframes();
                    int current = 0;
                    while (current + 1 < keyframes.length && keyframes[current + 1].timestamp() < time) {
                        current++;
                    }
                    int next = Math.min(keyframes.length - 1, current + 1);
                    float span = keyframes[next].timestamp() - keyframes[current].timestamp();
                    float delta = next == current || span <= 0.0F ? 0.0F
                            : Math.max(0.0F, Math.min(1.0F, (time - keyframes[current].timestamp()) / span));
                    keyframes[next].interpolation().apply(cache, delta, keyframes, current, next, scale);
                    channel.target().apply(part, cache);
                }
            });
        }
    }

    public static Vector3f posVec(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f degreeVec(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) Math.PI / 180.0F);
    }

    public static Vector3f scaleVec(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
