// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: a server player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9245_ = player;
    }

    public GameType m_9290_() {
        return gameModeForPlayer;
    }

    // Sets the mode and the abilities that go with it; false when it was already that mode.
    public boolean m_143473_(GameType type) {
        if (type == gameModeForPlayer) return false;
        // The previous game mode is not recorded, unlike Minecraft.
        gameModeForPlayer = type;
        Abilities a = f_9245_.m_150110_();
        boolean creative = type == GameType.CREATIVE;
        boolean spectator = type == GameType.SPECTATOR;
        a.f_35937_ = creative;
        a.f_35936_ = creative || spectator;
        a.f_35934_ = creative || spectator;
        if (!a.f_35936_) a.f_35935_ = false;
        if (spectator) a.f_35935_ = true;
        f_9245_.m_6885_();
        return true;
    }
}
