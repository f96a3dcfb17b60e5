/*
 * Holds the MachineScreen model built from the game, with its bounds set to 0.25 by 4.5.
 */
package app.ads;

import com.badlogic.gdx.math.Vector2;

import app.slot.machine.MachineScreen;

public class World {
    public MachineScreen model;

    public World(Game game) {
        model = new MachineScreen(game);
        model.bounds = new Vector2(0.25f, 4.5f);
    }
}
