// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: hands out vertex consumers that count and drop vertices.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        // Vertices finished per render type since the last end of batch.
        private final Map<RenderType, int[]> pending = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            int[] count = pending.computeIfAbsent(type, t -> new int[1]);
            return new VertexConsumer() {
                @Override
                public VertexConsumer m_5483_(double x, double y, double z) {
                    return this;
                }

                @Override
                public void m_5752_() {
                    count[0]++;
                }
            };
        }

        /**
         * Only drops the count; Minecraft's draws the batched vertices.
         */
        public void m_109912_(RenderType type) {
            pending.remove(type);
        }

        public void m_109911_() {
            for (RenderType type : pending.keySet().toArray(new RenderType[0])) {
                m_109912_(type);
            }
        }
    }
}
