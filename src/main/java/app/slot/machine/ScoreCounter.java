/*
 * Score display of up to four digit sprites, with leading zeros left out. addScore and setScore
 * refresh the cached digit regions that draw reads, so one of them must run before the first draw,
 * or the array still holds nulls.
 */
package app.slot.machine;

import app.ads.SpriteAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.scene.ScaledSprite;

public class ScoreCounter extends ScaledSprite {
    public int score;
    public TextureRegion[] digits;

    public ScoreCounter(boolean update) {
        size = MachineLayout.DIGIT.size;

        digits = new TextureRegion[4];
    }

    public final void updateDigits(int score) {
        // For 1234 this yields regions for 1, 2, 3 and 4. The first digit uses no modulo, so it
        // stays a single digit only while the score is at most 9999.
        digits[0] = SpriteAtlas.getNumberRegion(score / 1000);
        digits[1] = SpriteAtlas.getNumberRegion(score % 1000 / 100);
        digits[2] = SpriteAtlas.getNumberRegion(score % 100 / 10);
        digits[3] = SpriteAtlas.getNumberRegion(score % 10);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // draw the right-most digit
        batch.draw(digits[3],
                (bounds.x + 1.8000001f) * scale,
                bounds.y * scale,
                pixelWidth,
                pixelHeight);

        // Higher digits are drawn only when the score reaches them. For 42, only the digits at
        // offsets 1.2 and 1.8 are drawn.
        if (score >= 10) {
            batch.draw(digits[2],
                    (bounds.x + 1.2f) * scale,
                    bounds.y * scale,
                    pixelWidth,
                    pixelHeight);
        }

        if (score >= 100) {
            batch.draw(digits[1],
                    (bounds.x + 0.6f) * scale,
                    bounds.y * scale,
                    pixelWidth,
                    pixelHeight);
        }

        if (score >= 1000) {
            batch.draw(digits[0],
                    bounds.x * scale,
                    bounds.y * scale,
                    pixelWidth,
                    pixelHeight);
        }
    }

    @Override
    public void applyScale(float size) {
        super.applyScale(size);
    }

    public void addScore(int recentPoints) {
        // Sums above 9999 clamp to 9999, for example 9990 plus 20. A result of zero or below
        // resets to 50, for example 30 minus 40.
        if (score + recentPoints <= 9999) {
            score += recentPoints;
            if (score <= 0) {
                score = 50;
            }
        }
        else {
            score = 9999;
        }

        updateDigits(score);
    }

    public void setScore(int score) {
        // Values above 9999 are ignored, and the previous score and digits are kept.
        if (score <= 9999) {
            this.score = score;
            updateDigits(score);
        }
    }
}
