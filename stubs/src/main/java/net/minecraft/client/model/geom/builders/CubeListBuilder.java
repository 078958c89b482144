// Stand-in for Minecraft 1.21.4 (host, not rebuilt): collects the cubes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<BiFunction<Integer, Integer, ModelPart.Cube>> cubes = new ArrayList<>();
    private int texU;
    private int texV;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        texU = u;
        texV = v;
        return this;
    }

    public CubeListBuilder mirror() {
        return mirror(true);
    }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    /**
     * This stub has only this addBox overload; the host's builder also adds boxes without a
     * deformation, with a name or with a chosen set of visible faces.
     */
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
        int u = texU;
        int v = texV;
        boolean m = mirror;
        cubes.add((texWidth, texHeight) -> new ModelPart.Cube(u, v, x, y, z, width, height, depth, grow.growX(), grow.growY(),
                grow.growZ(), m, texWidth, texHeight));
        return this;
    }

    List<ModelPart.Cube> bake(int texWidth, int texHeight) {
        List<ModelPart.Cube> baked = new ArrayList<>();
        cubes.forEach(cube -> baked.add(cube.apply(texWidth, texHeight)));
        return baked;
    }
}
