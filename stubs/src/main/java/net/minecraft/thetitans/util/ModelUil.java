// Stand-in for the parent mod (net.minecraft.thetitans): world positions of model parts
package net.minecraft.thetitans.util;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ModelUil {

    // The living renderer's transform (scale, body yaw, flip, yOffset lift), then each part's pose down the path.
    public static Vec3 getPartPosition(LivingEntity entity, Model model, String[] path, float scale, float yOffset) {
        PoseStack poseStack = new PoseStack();
        poseStack.scale(scale, scale, scale);
        poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(180.0F - entity.yBodyRot)));
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -yOffset, 0.0F);
        ModelPart part = model.root();
        for (String name : path) {
            part = part.getChild(name);
            part.translateAndRotate(poseStack);
        }
        Vector3f point = poseStack.last().pose().transformPosition(new Vector3f());
        return entity.position().add(point.x, point.y, point.z);
    }
}
