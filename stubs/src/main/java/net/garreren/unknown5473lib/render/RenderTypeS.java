// Stand-in for the helper library (net.garreren.unknown5473lib): its extra render types
package net.garreren.unknown5473lib.render;

import net.minecraft.client.renderer.RenderType;

public class RenderTypeS {

    // Untextured, additive glow, as the host's lightning bolts draw.
    public static RenderType lightnings() {
        return RenderType.lightning();
    }
}
