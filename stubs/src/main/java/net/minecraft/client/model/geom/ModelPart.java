// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a posed model part with cubes and named children.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void setInitialPose(PartPose pose) {
        this.initialPose = pose;
        loadPose(pose);
    }

    public void loadPose(PartPose pose) {
        x = pose.x();
        y = pose.y();
        z = pose.z();
        xRot = pose.xRot();
        yRot = pose.yRot();
        zRot = pose.zRot();
        xScale = pose.xScale();
        yScale = pose.yScale();
        zScale = pose.zScale();
    }

    public void resetPose() {
        loadPose(initialPose);
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return part;
    }

    public List<ModelPart> getAllParts() {
        List<ModelPart> parts = new ArrayList<>();
        parts.add(this);
        children.values().forEach(child -> parts.addAll(child.getAllParts()));
        return parts;
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        poseStack.scale(xScale, yScale, zScale);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible || cubes.isEmpty() && children.isEmpty()) {
            return;
        }
        poseStack.pushPose();
        translateAndRotate(poseStack);
        for (Cube cube : cubes) {
            cube.compile(poseStack.last(), buffer, packedLight, packedOverlay, color);
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, buffer, packedLight, packedOverlay, color);
        }
        poseStack.popPose();
    }

    public void offsetPos(Vector3f offset) {
        x += offset.x();
        y += offset.y();
        z += offset.z();
    }

    public void offsetRotation(Vector3f offset) {
        xRot += offset.x();
        yRot += offset.y();
        zRot += offset.z();
    }

    public void offsetScale(Vector3f offset) {
        xScale += offset.x();
        yScale += offset.y();
        zScale += offset.z();
    }

    public static class Cube {
        // per face: corners (bit 1/2/4 = max x/y/z), normal, u steps of depth and width, width is x, v steps of depth, height is y
        private static final int[][] FACES = {
                {1, 0, 4, 5, 0, -1, 0, 1, 0, 1, 0, 0},
                {7, 6, 2, 3, 0, 1, 0, 1, 1, 1, 0, 0},
                {0, 4, 6, 2, -1, 0, 0, 0, 0, 0, 1, 1},
                {1, 0, 2, 3, 0, 0, -1, 1, 0, 1, 1, 1},
                {5, 1, 3, 7, 1, 0, 0, 1, 1, 0, 1, 1},
                {4, 5, 7, 6, 0, 0, 1, 2, 1, 1, 1, 1}};
        private final float[] min;
        private final float[] max;
        private final float[] uv;
        private final boolean mirror;

        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                    float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            this.min = new float[] {x - growX, y - growY, z - growZ};
            this.max = new float[] {x + width + growX, y + height + growY, z + depth + growZ};
            this.uv = new float[] {texU, texV, width, height, depth, texWidth, texHeight};
            this.mirror = mirror;
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
            Matrix4f matrix = pose.pose();
            Vector3f pos = new Vector3f();
            Vector3f normal = new Vector3f();
            for (int[] f : FACES) {
                float w = f[9] == 1 ? uv[2] : uv[4];
                float h = f[11] == 1 ? uv[3] : uv[4];
                float u0 = (uv[0] + f[7] * uv[4] + f[8] * uv[2]) / uv[5];
                float u1 = u0 + w / uv[5];
                float v0 = (uv[1] + f[10] * uv[4]) / uv[6];
                float v1 = v0 + h / uv[6];
                // Mirroring here only swaps each face's u range, while Minecraft's mirrored cube
                // also swaps its x extents, reverses each face's vertex order and flips the
                // normal's x.
                if (mirror) {
                    float t = u0;
                    u0 = u1;
                    u1 = t;
                }
                pose.normal().transform(normal.set(f[4], f[5], f[6])).normalize();
                for (int i = 0; i < 4; i++) {
                    int c = f[i];
                    matrix.transformPosition((c & 1) == 0 ? min[0] / 16.0F : max[0] / 16.0F,
                            (c & 2) == 0 ? min[1] / 16.0F : max[1] / 16.0F,
                            (c & 4) == 0 ? min[2] / 16.0F : max[2] / 16.0F, pos);
                    buffer.addVertex(pos.x(), pos.y(), pos.z(), color, i == 0 || i == 3 ? u1 : u0, i < 2 ? v0 : v1,
                            packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
                }
            }
        }
    }
}
