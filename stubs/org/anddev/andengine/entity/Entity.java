// Stand-in for AndEngine GLES1's Entity: keeps position, colour, alpha, scale, rotation,
// visibility and children so they can be read back; nothing is drawn.
package org.anddev.andengine.entity;

import java.util.ArrayList;

public class Entity {

	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private float mX, mY;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private float mScale = 1;
	private float mRotation;
	private boolean mVisible = true;

	public Entity() {}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() { return mVisible; }

	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public float getRed() { return mRed; }

	public float getGreen() { return mGreen; }

	public float getBlue() { return mBlue; }

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float getAlpha() { return mAlpha; }

	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

	public float getScale() { return mScale; }

	public void setScale(final float pScale) { mScale = pScale; }

	public float getRotation() { return mRotation; }

	public void setRotation(final float pRotation) { mRotation = pRotation; }

	/**
	 * The body is empty, so the centre is not kept, unlike AndEngine, which stores it for
	 * rotating.
	 */
	public void setRotationCenter(final float pX, final float pY) {}

	public void attachChild(final Entity pEntity) { mChildren.add(pEntity); }

	public Entity getChild(final int pIndex) { return mChildren.get(pIndex); }

	public int getChildCount() { return mChildren.size(); }
}
