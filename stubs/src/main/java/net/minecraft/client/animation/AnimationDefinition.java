// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a keyframe clip, its channels keyed by bone name.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record AnimationDefinition(Map<String, List<AnimationChannel>> boneAnimations) {
    public static class Builder {
        private final Map<String, List<AnimationChannel>> animationByBone = new LinkedHashMap<>();

        /**
         * Ignores the length and keeps no looping flag, unlike the game's clip.
         */
        public static Builder withLength(float lengthInSeconds) {
            return new Builder();
        }

        public Builder addAnimation(String bone, AnimationChannel channel) {
            animationByBone.computeIfAbsent(bone, b -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition build() {
            return new AnimationDefinition(animationByBone);
        }
    }
}
