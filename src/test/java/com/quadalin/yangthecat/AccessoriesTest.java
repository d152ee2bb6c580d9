/*
 * Drives the Accessories screen through Robolectric by clicking its check boxes and reading the
 * picks it stores in Settings' statics. It then applies those picks to a running wallpaper and
 * checks which sprites show. Every test resets the shared statics first, since both the screen and
 * the wallpaper read and write Settings. The first test covers each group's one-of rule and the
 * eye group's fall back to colour 0. The second starts the wallpaper before opening the screen, so
 * that SetAccesories has sprites to show or hide.
 */
package com.quadalin.yangthecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One item a group, exactly one eye colour, and the picks on the cat. */
@RunWith(RobolectricTestRunner.class)
public class AccessoriesTest {

	Accessories mScreen;

	@Before
	public void setUp() {
		// Puts the picks back to none (-1) and the eyes to 0, so choices from an earlier test
		// cannot carry over into this one.
		RunningWallpaper.Reset();
	}

	void Open() {
		// setup() takes the activity through create, start and resume, so its views exist before
		// Box looks them up.
		mScreen = Robolectric.buildActivity(Accessories.class).setup().get();
	}

	CheckBox Box(int pId) {
		return (CheckBox) mScreen.findViewById(pId);
	}

	/** Clicks each box in turn; only the last stays checked. */
	void assertPickOne(int... pIds) {
		for (int id : pIds)
			Box(id).performClick();
		// All clicks happen before any check. For hats 0, 3, 7 and 5, only box 5 may end up
		// checked, which proves each click cleared the box checked before it.
		for (int i = 0; i < pIds.length; i++)
			assertEquals(i == pIds.length - 1, Box(pIds[i]).isChecked());
	}

	@Test
	public void checkingOneUnchecksTheRestOfItsGroup() {
		Open();
		assertPickOne(R.id.checkBoxHat0, R.id.checkBoxHat3, R.id.checkBoxHat7, R.id.checkBoxHat5);
		assertEquals(5, Settings.mCurrentHat);
		// Clicking the checked box again empties the group, and the screen records that as -1.
		Box(R.id.checkBoxHat5).performClick();
		assertEquals(-1, Settings.mCurrentHat);

		assertPickOne(R.id.checkBoxNeck0, R.id.checkBoxNeck3, R.id.checkBoxNeck2);
		assertEquals(2, Settings.mCurrentNecklace);
		assertPickOne(R.id.checkBoxGlasses5, R.id.checkBoxGlasses0, R.id.checkBoxGlasses4);
		assertEquals(4, Settings.mCurrentGlasses);
		assertPickOne(R.id.checkBoxOther0, R.id.checkBoxOther1);
		assertEquals(1, Settings.mCurOtherItem);

		assertPickOne(R.id.checkBoxEyes3, R.id.checkBoxEyes2);
		assertFalse(Box(R.id.checkBoxEyes0).isChecked());
		assertEquals(2, Settings.mCurrentEyes);
		// unchecking an eye colour falls back to eye 0
		Box(R.id.checkBoxEyes2).performClick();
		assertTrue(Box(R.id.checkBoxEyes0).isChecked());
		assertEquals(0, Settings.mCurrentEyes);
		// Clicking the checked eye 0 leaves it checked, so the eye group never ends up empty.
		Box(R.id.checkBoxEyes0).performClick();
		assertTrue(Box(R.id.checkBoxEyes0).isChecked());
	}

	static void assertOnlyShown(Sprite[] pSprites, int pShown) {
		// A pShown of -1 matches no index, so that call checks that every sprite of the group is
		// hidden.
		for (int i = 0; i < pSprites.length; i++)
			assertEquals("item " + i, i == pShown, pSprites[i].isVisible());
	}

	@Test
	public void picksShowOnTheCatOnceApplied() {
		// The wallpaper starts first so that LiveWallpaper.mAccessories holds the scene's sprites.
		// The screen's clicks only reach the cat when SetAccesories runs.
		new RunningWallpaper().Start();
		Open();
		Box(R.id.checkBoxHat5).performClick();
		Box(R.id.checkBoxNeck1).performClick();
		Box(R.id.checkBoxGlasses3).performClick();
		Box(R.id.checkBoxEyes1).performClick();
		Box(R.id.checkBoxOther0).performClick();
		Accessories cat = LiveWallpaper.mAccessories;
		cat.SetAccesories();
		assertOnlyShown(cat.sprite_Hat, 5);
		assertOnlyShown(cat.sprite_Neckles, 1);
		assertOnlyShown(cat.sprite_Glasses, 3);
		assertOnlyShown(Accessories.sprite_Eyes, 1);
		assertOnlyShown(Accessories.sprite_Others, 0);
		// Hat 5 hides the ears.
		assertFalse(LiveWallpaper.mEars.sprite_earLeft.isVisible());

		// the small party hat leaves the ears showing, whatever was worn before
		Box(R.id.checkBoxHat7).performClick();
		cat.SetAccesories();
		assertOnlyShown(cat.sprite_Hat, 7);
		assertTrue(LiveWallpaper.mEars.sprite_earLeft.isVisible());
		// Clicking hat 7 and other item 0 a second time empties both groups. With no hat on, the
		// right ear shows.
		Box(R.id.checkBoxHat7).performClick();
		Box(R.id.checkBoxOther0).performClick();
		cat.SetAccesories();
		assertOnlyShown(cat.sprite_Hat, -1);
		assertOnlyShown(Accessories.sprite_Others, -1);
		assertTrue(LiveWallpaper.mEars.sprite_earRight.isVisible());
	}
}
