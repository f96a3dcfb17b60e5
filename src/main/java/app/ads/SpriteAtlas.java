package app.ads;

public class SpriteAtlas {
    public static c.c.a.l.d assets;
    public static c.c.a.p.q.m bgSprite;
    public static c.c.a.p.q.m bonusSprite;
    public static c.c.a.p.q.m buttonSprite;
    public static c.c.a.p.q.m cardSprite;
    public static c.c.a.p.q.m coinSprite;
    public static c.c.a.p.q.m doubleSprite;
    public static c.c.a.p.q.m flashSprite;
    public static c.c.a.p.q.b_2 font;
    public static c.c.a.p.q.m frameSprite;
    public static c.c.a.p.q.m gambleSprite;
    public static c.c.a.p.q.m glowSprite;
    public static c.c.a.p.q.m lampSprite;
    public static c.c.a.p.q.m leverSprite;
    public static c.c.a.p.q.m lossSprite;
    public static c.c.a.p.q.m panelSprite;
    public static c.c.a.p.q.m reel1Sprite;
    public static c.c.a.p.q.m reel2Sprite;
    public static c.c.a.p.q.m reel3Sprite;
    public static c.c.a.p.q.m[] reelFrameSets;
    public static c.c.a.p.q.m[] reelFrames;
    public static c.c.a.p.q.l symbolSprite;
    public static c.c.a.m.b_2 soundSpin;
    public static c.c.a.m.b_2 soundWin;
    public static c.c.a.p.q.m titleSprite;
    public static c.c.a.p.q.m winSprite;

    /**
     * Any i below 10, including 0, returns reelFrames[i], and 10 or more returns null. A negative
     * i throws ArrayIndexOutOfBoundsException. All static fields must be assigned before use.
     */
    public static c.c.a.p.q.m getSymbolSprite(int i) {
        if (i < 10) {
            return i == 0 ? reelFrames[0] : reelFrames[i];
        }
        return null;
    }
}
