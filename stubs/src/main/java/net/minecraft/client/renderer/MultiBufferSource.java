// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: hands out vertex consumers that count and drop vertices.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        // Vertices finished per render type since the last end of batch, and in total.
        private final Map<RenderType, int[]> pending = new LinkedHashMap<>();
        private final Map<RenderType, Integer> drawn = new LinkedHashMap<>();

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

        public void m_109912_(RenderType type) {
            int[] count = pending.remove(type);
            if (count != null) {
                drawn.merge(type, count[0], Integer::sum);
            }
        }

        public void m_109911_() {
            for (RenderType type : pending.keySet().toArray(new RenderType[0])) {
                m_109912_(type);
            }
        }

        public int vertexCount(RenderType type) {
            int[] count = pending.get(type);
            return drawn.getOrDefault(type, 0) + (count == null ? 0 : count[0]);
        }

        public int vertexCount() {
            int sum = drawn.values().stream().mapToInt(Integer::intValue).sum();
            return sum + pending.values().stream().mapToInt(c -> c[0]).sum();
        }
    }
}
