package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITextureRegion: an image's size in pixels.
 */
public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
