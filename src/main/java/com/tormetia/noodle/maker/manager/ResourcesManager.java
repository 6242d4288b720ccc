/*
 * A single shared instance turns asset files into AndEngine textures and audio. prepareManager
 * must run first, since every loader uses the stored activity or engine. Each texture method makes
 * its own atlas at the size the caller gives, places the image at its top-left corner, builds the
 * regions, then loads the atlas. getAnimatedRegion reads the sheet's XML for the image, atlas size
 * and tile rectangles, while getTiledRegion cuts a grid. Sounds and music come back as arrays in
 * the order of the names asked for.
 */
package com.tormetia.noodle.maker.manager;

import android.util.Xml;

import com.tormetia.noodle.maker.MainActivity;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the game's textures and sounds from its assets. A sprite sheet is an XML file that names
 * its image and size, then lists one region (x, y, w, h) per tile in tile order.
 */
public class ResourcesManager {
    /**
     * Built eagerly at class load, so getInstance never returns null, but its fields stay null
     * until prepareManager runs.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    private Engine engine;
    private MainActivity activity;
    private ZoomCamera camera;
    private VertexBufferObjectManager vbom;

    public static void prepareManager(Engine engine, MainActivity activity, ZoomCamera camera,
                                      VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    /**
     * The atlas must be at least as large as the image, which is placed at 0,0; the region covers
     * the whole image.
     */
    public TextureRegion getSimpleRegion(int width, int height, String assetPath) {
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height,
                TextureOptions.BILINEAR);
        TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, assetPath, 0, 0);
        atlas.load();
        return region;
    }

    /**
     * The image is cut into columns by rows equal tiles, so a 512 by 256 image with 4 columns and
     * 2 rows gives eight 128 by 128 tiles.
     */
    public TiledTextureRegion getTiledRegion(int width, int height, String assetPath, int columns, int rows) {
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height,
                TextureOptions.BILINEAR);
        TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity,
                assetPath, 0, 0, columns, rows);
        atlas.load();
        return region;
    }

    public TiledTextureRegion getAnimatedRegion(String folder, String sheetXml, int[] frames, int tileCount) {
        String image = null;
        int width = 0;
        int height = 0;
        List<int[]> rects = new ArrayList<int[]>();
        try {
            InputStream in = activity.getAssets().open(folder + sheetXml);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, null);
                // Only start tags matter: a sheet tag sets the image and size, and a later one
                // overrides an earlier one. Each region tag appends one rectangle in document
                // order.
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if (parser.getName().equals("sheet")) {
                        image = parser.getAttributeValue(null, "image");
                        width = Integer.parseInt(parser.getAttributeValue(null, "width"));
                        height = Integer.parseInt(parser.getAttributeValue(null, "height"));
                    } else if (parser.getName().equals("region")) {
                        rects.add(new int[]{Integer.parseInt(parser.getAttributeValue(null, "x")),
                                Integer.parseInt(parser.getAttributeValue(null, "y")),
                                Integer.parseInt(parser.getAttributeValue(null, "w")),
                                Integer.parseInt(parser.getAttributeValue(null, "h"))});
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // IO, XML and number errors all become one IllegalArgumentException naming the sheet.
            // This includes a missing attribute, which makes parseInt see null.
            throw new IllegalArgumentException("Unreadable sprite sheet " + folder + sheetXml, e);
        }
        // Regions beyond tileCount are ignored, but too few fail: 6 regions with tileCount 8
        // throws with "lists 6 regions, 8 wanted".
        if (image == null || rects.size() < tileCount) {
            throw new IllegalArgumentException("Sprite sheet " + folder + sheetXml + " lists " + rects.size()
                    + " regions, " + tileCount + " wanted");
        }
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height,
                TextureOptions.BILINEAR);
        // The whole image goes in at 0,0 and the region this returns is not kept; the tiles below
        // are cut straight from the atlas by each rectangle. The image path is relative to folder.
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, folder + image, 0, 0);
        ITextureRegion[] tiles = new ITextureRegion[tileCount];
        for (int i = 0; i < tileCount; i++) {
            int[] rect = rects.get(i);
            tiles[i] = new TextureRegion(atlas, rect[0], rect[1], rect[2], rect[3]);
        }
        atlas.load();
        return new TiledTextureRegion(atlas, tiles);
    }

    /**
     * Gives one Music per name in the same order; the first IOException stops the loop and is
     * rethrown unchecked, so no partial array comes back.
     */
    public Music[] loadMusicResource(String[] names) {
        Music[] music = new Music[names.length];
        try {
            for (int i = 0; i < names.length; i++) {
                music[i] = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, names[i]);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return music;
    }

    /**
     * Same contract as loadMusicResource, using the sound manager.
     */
    public Sound[] loadSoundResource(String[] names) {
        Sound[] sounds = new Sound[names.length];
        try {
            for (int i = 0; i < names.length; i++) {
                sounds[i] = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, names[i]);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sounds;
    }
}
