/*
 * Animates one slot reel as two ribbon textures that scroll downward and wrap around, and brings a
 * chosen fruit to rest on the reel's centre line. setPosition must run first: it places the
 * ribbons so that LEMON sits on the centre and records each fruit's absolute y. Every later
 * movement shifts those fruit positions along with their ribbon. startSpinning starts the looping
 * music and the clock, and update then moves the ribbons by elapsed wall-clock time. After
 * stopSpinning names a target, spinToFruit closes the remaining distance and stops exactly on that
 * fruit.
 */
package com.zenrora.slotmachine.objects;

import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.slotmachine.Assets;
import com.zenrora.slotmachine.SlotMachine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public class Wheel extends GameObject {
    /**
     * One full loop of the reel in world units; each ribbon jumps up by this amount when it wraps,
     * and rib2 starts half of it above rib1.
     */
    private static final float ADD_Y = 12.6f;
    private static final float MIN_RIB_Y = 1f;

    /**
     * Scroll speed in world units per second of wall-clock time.
     */
    private float speed = 24f;
    private float centreY;
    private long currentTime;
    private long lastTime;
    private long timeDif;
    private boolean isStopping;
    private boolean isSpinning;
    private Fruit currentFruit;
    private float currentY;

    private Vector2 rib1Location;
    private Vector2 rib2Location;
    private float lemonY;
    private float grapesY;
    private float pearY;
    private float cherryY;
    private float orangeY;
    private float watermelonY;
    private int rib1Width;
    private int rib1Height;
    private int rib2Width;
    private int rib2Height;
    private Music music;
    private Sound stopSound;


    public Wheel() {
        texture = Assets.wheel;
        size = ObjectSize.WHEEL.getSize();
        // Each Wheel loads its own looping spin music and stop sound.
        music = Gdx.audio.newMusic(Gdx.files.internal("sounds/spin2.ogg"));
        music.setLooping(true);
        stopSound = Gdx.audio.newSound(Gdx.files.internal("sounds/stop_wheel.ogg"));
    }

    /**
     * Must be called before draw or update, because the ribbon locations stay null until it runs.
     */
    @Override
    public void setPosition(Vector2 position) {
        super.setPosition(position);
        // The reel's vertical middle, where a stopped fruit comes to rest.
        centreY = position.y + size.y / 2;
        // Puts rib1 LEMON.getY() below the centre, so lemonY starts exactly at centreY.
        rib1Location = new Vector2(position.x, centreY - Fruit.LEMON.getY());
        rib2Location = new Vector2(position.x, centreY - Fruit.LEMON.getY() + ADD_Y / 2);
        lemonY = rib1Location.y + Fruit.LEMON.getY();
        grapesY = rib1Location.y + Fruit.GRAPES.getY();
        pearY = rib1Location.y + Fruit.PEAR.getY();
        // Cherry, orange and watermelon are tracked against rib2, while lemon, grapes and pear
        // follow rib1.
        cherryY = rib2Location.y + Fruit.CHERRY.getY();
        orangeY = rib2Location.y + Fruit.ORANGE.getY();
        watermelonY = rib2Location.y + Fruit.WATERMELON.getY();
    }

    @Override
    public void resize(float ppu) {
        super.resize(ppu);
        // Converts the ribbon size to whole pixels; for example, ppu 80 gives 225 by 522.
        rib1Width = (int) (ObjectSize.RIBBON.getSize().x * ppu);
        rib2Width = (int) (ObjectSize.RIBBON.getSize().x * ppu);
        rib1Height = (int) (ObjectSize.RIBBON.getSize().y * ppu);
        rib2Height = (int) (ObjectSize.RIBBON.getSize().y * ppu);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only the two ribbons are drawn here; the fruits move because the ribbon positions
        // change.
        batch.draw(Assets.ribbon1,
                rib1Location.x * pixelsInUnit,
                rib1Location.y * pixelsInUnit,
                rib1Width, rib1Height);
        batch.draw(Assets.ribbon2,
                rib2Location.x * pixelsInUnit,
                rib2Location.y * pixelsInUnit,
                rib2Width, rib2Height);
    }

    public void startSpinning() {
        isSpinning = true;
        music.play();
        // Seeds lastTime so the first step of spin measures the time since now. Without it,
        // lastTime would still be 0 and the first step would be huge.
        startTiming();
    }

    /**
     * update checks isStopping before isSpinning, so from here spinToFruit drives the motion until
     * the target reaches the centre.
     */
    public void stopSpinning(Fruit fruit) {
        currentFruit = fruit;
        isStopping = true;
    }

    private void startTiming() {
        currentTime = System.currentTimeMillis();
        lastTime = currentTime;
    }

    private void spin() {
        updateTime();
        // The step follows milliseconds elapsed rather than the delta passed to update; for
        // example, 50 ms at 24 units per second moves 1.2 units.
        float y = speed * (timeDif / 1000f);
        updateLocations(y);
    }

    /**
     * The fruit y values get -y so they stay aligned with their ribbon.
     */
    private void updateLocations(float y) {
        rib1Location.y -= y;
        rib2Location.y -= y;
        updateFruits(-y);
        // loop ribbons
        if (rib1Location.y < MIN_RIB_Y) {
            // The wrapped ribbon's fruits jump by the same ADD_Y, so their tracked positions keep
            // matching the texture.
            rib1Location.y += ADD_Y;
            updateRib1Fruits(ADD_Y);
        }
        if (rib2Location.y < MIN_RIB_Y) {
            rib2Location.y += ADD_Y;
            updateRib2Fruits(ADD_Y);
        }
    }

    /**
     * currentY is re-read from the fruit's tracked y on every call, so the subtraction in the else
     * branch does not carry over to the next frame.
     */
    private void spinToFruit(Fruit toFruit) {
        float y;
        updateTime();
        currentY = getFruitLocation(toFruit);
        // loop y
        if (currentY <= centreY) {
            currentY += ADD_Y;
        }
        y = speed * (timeDif / 1000f);
        // If this frame's step would overshoot, move only the remaining distance so the fruit
        // lands exactly on centreY. For example, with 0.3 left and a step of 0.384, it moves 0.3.
        if (currentY - centreY <= y) {
            if (SlotMachine.DEBUG_MODE) {
                Gdx.app.log("Wheel", "last movement: ");
                Gdx.app.log("Wheel", " y: " + y);
            }
            y = currentY - centreY;
            currentY = centreY;
            updateLocations(y);
            isStopping = false;
            isSpinning = false;
            music.stop();
            stopSound.play();
        } else {
            currentY -= y;
            updateLocations(y);
        }
    }

    private void updateTime() {
        currentTime = System.currentTimeMillis();
        timeDif = currentTime - lastTime;
        lastTime = currentTime;
    }

    public void updateFruits(float y) {
        updateRib1Fruits(y);
        updateRib2Fruits(y);
    }

    public void updateRib1Fruits(float y) {
        lemonY += y;
        grapesY += y;
        pearY += y;
    }

    public void updateRib2Fruits(float y) {
        cherryY += y;
        orangeY += y;
        watermelonY += y;
    }

    /**
     * Returns the lowest fruit y that is above the centre and below 16, and sets currentFruit to
     * that fruit. If no fruit lies strictly in that range, it returns 16 and leaves currentFruit
     * unchanged.
     */
    public float findNextFruit() {
        float y = 16;
        if (lemonY > centreY && lemonY < y) {
            y = lemonY;
            currentFruit = Fruit.LEMON;
        }
        if (grapesY > centreY && grapesY < y) {
            y = grapesY;
            currentFruit = Fruit.GRAPES;
        }
        if (pearY > centreY && pearY < y) {
            y = pearY;
            currentFruit = Fruit.PEAR;
        }
        if (cherryY > centreY && cherryY < y) {
            y = cherryY;
            currentFruit = Fruit.CHERRY;
        }
        if (orangeY > centreY && orangeY < y) {
            y = orangeY;
            currentFruit = Fruit.ORANGE;
        }
        if (watermelonY > centreY && watermelonY < y) {
            y = watermelonY;
            currentFruit = Fruit.WATERMELON;
        }

        return y;
    }

    /**
     * A null fruit makes the enum switch throw NullPointerException.
     */
    private float getFruitLocation(Fruit fruit) {
        switch (fruit) {
            case LEMON:
                return lemonY;
            case WATERMELON:
                return watermelonY;
            case ORANGE:
                return orangeY;
            case CHERRY:
                return cherryY;
            case PEAR:
                return pearY;
            case GRAPES:
                return grapesY;
        }
        return 0f;
    }

    public void printFruits() {
        Gdx.app.log("Wheel", "lemonY: " + lemonY);
        Gdx.app.log("Wheel", "grapesY: " + grapesY);
        Gdx.app.log("Wheel", "pearY: " + pearY);
        Gdx.app.log("Wheel", "cherryY: " + cherryY);
        Gdx.app.log("Wheel", "orangeY: " + orangeY);
        Gdx.app.log("Wheel", "watermelonY: " + watermelonY);
    }

    @Override
    public void update(float delta) {
        if (isStopping) {
            spinToFruit(currentFruit);
        } else if (isSpinning) {
            spin();
        }
    }

    public boolean isSpinning() {
        return isSpinning;
    }

    public Fruit getFruit() {
        return currentFruit;
    }
}
