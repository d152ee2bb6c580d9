/*
 * Lets the user pick accessories for the cat scene, and shows the picked ones as AndEngine
 * sprites. LoadTextures must run before AddToScene, because every sprite is built from a texture
 * region that LoadTextures fills in. SetAccesories then reads the current choices from Settings
 * and makes only the matching sprite in each group visible. The activity's checkboxes write those
 * choices. onCreate ticks each box from Settings, and a click stores the new index (or -1 for
 * none) and calls the group's static UnSelect method, which reticks the group so at most one box
 * in it stays checked. Eyes differ: a choice is always kept, and it falls back to index 0.
 */
package com.quadalin.yangthecat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Works both as the activity that shows the checkbox screen and as the holder of the accessory
 * sprites. The selection flags, checkboxes, eye sprites and other-item sprites are static and
 * shared by every instance. The hat, necklace and glasses sprites and all texture regions belong
 * to the instance that created them.
 */
public class Accessories extends Activity {
	/**
	 * Group sizes. Each one sizes the matching flag, sprite and region arrays when the class
	 * loads. Any index stored in Settings for a group must be below its count, or -1 where the
	 * group allows none. The checkbox fields and UnSelect methods list one box per index by hand,
	 * so changing a count also means adding or removing those lines.
	 */
	static int HAT_COUNT = 8;
	static int NECKLES_COUNT = 4;
	static int GLASSES_COUNT = 6;
	static int EYES_COUNT = 4;
	static int OTHERS_COUNT = 2;
	
	/**
	 * Scratch flags used only by the UnSelect methods to rebuild which box in a group is ticked.
	 * After one of them runs, only the entry at the current Settings index is true.
	 */
	static boolean mSelectedHats[] = new boolean[HAT_COUNT];
	static boolean mSelectedNecklace[] = new boolean[NECKLES_COUNT];
	static boolean mSelectedGlasses[] = new boolean[GLASSES_COUNT];
	static boolean mSelectedEyes[] = new boolean[EYES_COUNT];
	static boolean mSelectedOthers[] = new boolean[OTHERS_COUNT];
	
	/**
	 * Static, unlike the hat, necklace and glasses sprite arrays, so these two groups are shared
	 * across instances. AddToScene fills them.
	 */
	static Sprite[] sprite_Eyes = new Sprite[EYES_COUNT];
	static Sprite[] sprite_Others = new Sprite[OTHERS_COUNT];
	/**
	 * Index i of a sprite array pairs with index i of its region array and with the value i that
	 * Settings holds for that group.
	 */
	public Sprite[] sprite_Hat = new Sprite[HAT_COUNT];
	private TextureRegion[] texReg_Hat = new TextureRegion[HAT_COUNT];
	public Sprite[] sprite_Neckles = new Sprite[NECKLES_COUNT];
	private TextureRegion[] texReg_Neckles = new TextureRegion[NECKLES_COUNT];
	public Sprite[] sprite_Glasses = new Sprite[GLASSES_COUNT];
	private TextureRegion[] texReg_Glasses = new TextureRegion[GLASSES_COUNT];
	private TextureRegion[] texReg_Eyes = new TextureRegion[EYES_COUNT];
	private TextureRegion[] texReg_Others = new TextureRegion[OTHERS_COUNT];
	
	/**
	 * Static so the static UnSelect methods can reach them. They are null until onCreate has bound
	 * them, and each click handler reads its own box through these fields.
	 */
	private static CheckBox mCB_Hat0, mCB_Hat1, mCB_Hat2, mCB_Hat3, mCB_Hat4, mCB_Hat5, mCB_Hat6, mCB_Hat7;
	private static CheckBox mCB_Necklace0, mCB_Necklace1, mCB_Necklace2, mCB_Necklace3;
	private static CheckBox mCB_Glasses0, mCB_Glasses1, mCB_Glasses2, mCB_Glasses3, mCB_Glasses4, mCB_Glasses5;
	private static CheckBox mCB_Eyes0, mCB_Eyes1, mCB_Eyes2, mCB_Eyes3;
	private static CheckBox mCB_Other0, mCB_Other1;
	
	/**
	 * Copies each asset image into mMainTexture at the given pixel offset and keeps the returned
	 * region. The offsets are positions inside the shared texture, so a new image needs a spot
	 * that no other region covers.
	 */
	public void LoadTextures(Texture mMainTexture, Context context) {
		texReg_Hat[0] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/banny_hat.png", 247, 607);
		texReg_Hat[1] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/dino_hat.png", 218, 789);
		texReg_Hat[2] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/frog_hat.png", 0, 691);
		texReg_Hat[3] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/panda_hat.png", 457, 608);	
		texReg_Hat[4] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/xmas_hat.png", 436, 789);
		texReg_Hat[5] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/tiger_hat.png", 665, 608);
		texReg_Hat[6] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/watermelon_hat.png", 654, 766);
		texReg_Hat[7] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/party_hat.png", 867, 863);
		
		// Necklace regions are stored by index in the same order the necklace checkboxes use.
		texReg_Neckles[0] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/yinyang_nckl.png", 916, 251);
		texReg_Neckles[1] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/heart_nckl.png", 916, 173);
		texReg_Neckles[2] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/crystal_necklace.png", 891, 73);
		texReg_Neckles[3] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/strawberry_necklace.png", 777, 939);
	
		texReg_Glasses[0] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/sun_g.png", 850, 337);
		texReg_Glasses[1] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/three_d_g.png", 850, 412);
		texReg_Glasses[2] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/heart_g.png", 855, 464);
		texReg_Glasses[3] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/reading_g.png", 858, 534);
		texReg_Glasses[4] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/star_g.png", 0, 886);
		texReg_Glasses[5] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/kw_glasses.png", 618, 945);

		
		// The four eye images sit in a two-by-two block: columns 0 and 113, rows 401 and 449.
		texReg_Eyes[0] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/eyefill_blue.jpg", 0, 401);
		texReg_Eyes[1] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/eyefill_green.jpg", 0, 449);
		texReg_Eyes[2] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/eyefill_yellow.jpg", 113, 401);
		texReg_Eyes[3] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/eyefill_rosy.jpg", 113, 449);
	
		// Only two other items exist, matching OTHERS_COUNT and the two Other checkboxes.
		texReg_Others[0] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/egg.png", 871, 605);
		texReg_Others[1] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/mini_dino.png", 871, 699);
	}

	/**
	 * Builds one sprite per region at fixed scene coordinates, so LoadTextures must already have
	 * filled the regions. Only necklaces and other items are attached to layers in this method,
	 * and they start hidden. Hat, glasses and eye sprites are only constructed here. SetAccesories
	 * later decides which sprites are visible.
	 */
	public void AddToScene (Scene scene) {
		// These scene positions are separate from the texture offsets used in LoadTextures; moving
		// a hat on screen only means changing these two numbers.
		sprite_Hat[0] = new Sprite(20, 59, texReg_Hat[0]);
		sprite_Hat[1] = new Sprite(18, 89, texReg_Hat[1]);
		sprite_Hat[2] = new Sprite(14, 92, texReg_Hat[2]);
		sprite_Hat[3] = new Sprite(36, 95, texReg_Hat[3]);
		sprite_Hat[4] = new Sprite(14, 106, texReg_Hat[4]);
		sprite_Hat[5] = new Sprite(30, 116, texReg_Hat[5]);
		sprite_Hat[6] = new Sprite(22, 97, texReg_Hat[6]);
		sprite_Hat[7] = new Sprite(157, 74, texReg_Hat[7]);

		
		// Glasses sprites are built but not attached here, as noted above.
		sprite_Glasses[0] = new Sprite(71, 289, texReg_Glasses[0]);
		sprite_Glasses[1] = new Sprite(76, 314, texReg_Glasses[1]);
		sprite_Glasses[2] = new Sprite(93, 300, texReg_Glasses[2]);
		sprite_Glasses[3] = new Sprite(97, 305, texReg_Glasses[3]);
		sprite_Glasses[4] = new Sprite(58, 275, texReg_Glasses[4]);
		sprite_Glasses[5] = new Sprite(79, 310, texReg_Glasses[5]);

		/////////////////////////////////////////
		//2nd layer
		sprite_Neckles[0] = new Sprite(183, 477, texReg_Neckles[0]);
		sprite_Neckles[1] = new Sprite(188, 482, texReg_Neckles[1]);
		sprite_Neckles[2] = new Sprite(173, 483, texReg_Neckles[2]);
		sprite_Neckles[3] = new Sprite(189, 483, texReg_Neckles[3]);
		
		// Each necklace goes on the scene's LAYER_MIDLE2 child and is hidden until SetAccesories
		// shows the chosen one.
		for (int i = 0; i < NECKLES_COUNT; i++){
			scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(sprite_Neckles[i]);
			sprite_Neckles[i].setVisible(false);
		}

		// All four eye sprites share the same spot, so they overlap and only the visible one is
		// seen.
		sprite_Eyes[0] = new Sprite(129, 311, texReg_Eyes[0]);
		sprite_Eyes[1] = new Sprite(129, 311, texReg_Eyes[1]);
		sprite_Eyes[2] = new Sprite(129, 311, texReg_Eyes[2]);
		sprite_Eyes[3] = new Sprite(129, 311, texReg_Eyes[3]);
		
		// The two other items get their own positions, unlike the eyes.
		sprite_Others[0] = new Sprite(38, 557, texReg_Others[0]);
		sprite_Others[1] = new Sprite(0, 445, texReg_Others[1]);
	
		// Other items go on the foreground layer and start hidden, like the necklaces.
		for (int i = 0; i < OTHERS_COUNT; i++){
			scene.getChild(LiveWallpaper.LAYER_FOREGROUND).attachChild(sprite_Others[i]);
			// Doubles each item's size after it is created; for example, a region 40 pixels wide
			// gives a sprite 80 wide. Height is doubled the same way on the next line.
			sprite_Others[i].setWidth(2 * sprite_Others[i].getWidth());
			sprite_Others[i].setHeight(2 * sprite_Others[i].getHeight());
			sprite_Others[i].setVisible(false);
		}
	}
	
	/**
	 * Hides every hat, then shows the one at Settings.mCurrentHat. Any value other than -1 must be
	 * within 0..HAT_COUNT-1, or the array access throws.
	 */
	private void SetCurHatVisibility(){
		for (int i = 0; i < HAT_COUNT; i++){
			sprite_Hat[i].setVisible(false);
		}
		
		// -1 is the none value that the hat handlers store when a box is unticked; with it, all
		// hats stay hidden. The necklace, glasses and other-item methods use the same check.
		if (Settings.mCurrentHat != -1)
			sprite_Hat[Settings.mCurrentHat].setVisible(true);
	}

	private void SetCurNecklesVisibility(){
		for (int i = 0; i < NECKLES_COUNT; i++){
			sprite_Neckles[i].setVisible(false);
		}
		
		if (Settings.mCurrentNecklace != -1)
			sprite_Neckles[Settings.mCurrentNecklace].setVisible(true);
	}

	private void SetCurGlassesVisibility(){
		for (int i = 0; i < GLASSES_COUNT; i++){
			sprite_Glasses[i].setVisible(false);
		}
		
		if (Settings.mCurrentGlasses != -1)
			sprite_Glasses[Settings.mCurrentGlasses].setVisible(true);
	}

	/**
	 * Unlike the other groups, this has no -1 check. It relies on Settings.mCurrentEyes always
	 * holding a real index, which the eye handlers keep by falling back to 0 instead of storing
	 * -1.
	 */
	private void SetCurEyesVisibility(){
		for (int i = 0; i < EYES_COUNT; i++){
			sprite_Eyes[i].setVisible(false);
		}
		sprite_Eyes[Settings.mCurrentEyes].setVisible(true);
		
	}

	/**
	 * Same hide-all-then-show-one rule as the hats, with -1 leaving both items hidden.
	 */
	private void SetOthersVisibility(){
		for (int i = 0; i < OTHERS_COUNT; i++){
			sprite_Others[i].setVisible(false);
		}
		if (Settings.mCurOtherItem != -1)
			sprite_Others[Settings.mCurOtherItem].setVisible(true);

	}

	/**
	 * Inflates the accessories layout, then for each box ticks it when Settings already holds its
	 * index and installs a click listener. By the time onClick runs, the box has already toggled,
	 * so isChecked gives the new state. Ticking stores the index and calls the group's UnSelect
	 * method; unticking stores -1. Calling setChecked from code does not fire an OnClickListener,
	 * so UnSelect does not re-enter these handlers.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accessories);

		mCB_Hat0 = (CheckBox) findViewById(R.id.checkBoxHat0);
		mCB_Hat0.setChecked(Settings.mCurrentHat == 0);
		// Example: with Settings.mCurrentHat at 1, only the hat 1 box starts ticked. Clicking hat
		// 3 stores 3, and UnSelectHats unticks hat 1 and ticks hat 3.
		mCB_Hat0.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Hat0.isChecked()) {
					Settings.mCurrentHat = 0;
					UnSelectHats();
 			  }
			  else {
					// Unticking the current hat leaves no hat chosen. The other hat boxes are
					// already unticked, so no other box needs updating.
					Settings.mCurrentHat = -1;
			  }
			}
		});

		mCB_Hat1 = (CheckBox) findViewById(R.id.checkBoxHat1);
		mCB_Hat1.setChecked(Settings.mCurrentHat == 1);
		mCB_Hat1.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Hat1.isChecked()) {
					Settings.mCurrentHat = 1;
					UnSelectHats();
 			  }
			  else {
					Settings.mCurrentHat = -1;
			  }
			}
		});
		
		mCB_Hat2 = (CheckBox) findViewById(R.id.checkBoxHat2);
		mCB_Hat2.setChecked(Settings.mCurrentHat == 2);
		mCB_Hat2.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Hat2.isChecked()) {
					Settings.mCurrentHat = 2;
					UnSelectHats();
 			  }
			  else {
					Settings.mCurrentHat = -1;
			  }
			}
		});
		mCB_Hat3 = (CheckBox) findViewById(R.id.checkBoxHat3);
		mCB_Hat3.setChecked(Settings.mCurrentHat == 3);
		mCB_Hat3.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Hat3.isChecked()) {
					Settings.mCurrentHat = 3;
					UnSelectHats();
 			  }
			  else {
					Settings.mCurrentHat = -1;
			  }
			}
		});
		mCB_Hat4 = (CheckBox) findViewById(R.id.checkBoxHat4);
		mCB_Hat4.setChecked(Settings.mCurrentHat == 4);
		mCB_Hat4.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Hat4.isChecked()) {
					Settings.mCurrentHat = 4;
					UnSelectHats();
 			  }
			  else {
					Settings.mCurrentHat = -1;
			  }
			}
		});
		mCB_Hat5 = (CheckBox) findViewById(R.id.checkBoxHat5);
		mCB_Hat5.setChecked(Settings.mCurrentHat == 5);
		mCB_Hat5.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Hat5.isChecked()) {
					Settings.mCurrentHat = 5;
					UnSelectHats();
 			  }
			  else {
					Settings.mCurrentHat = -1;
			  }
			}
		});
		mCB_Hat6 = (CheckBox) findViewById(R.id.checkBoxHat6);
		mCB_Hat6.setChecked(Settings.mCurrentHat == 6);
		mCB_Hat6.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Hat6.isChecked()) {
					Settings.mCurrentHat = 6;
					UnSelectHats();
 			  }
			  else {
					Settings.mCurrentHat = -1;
			  }
			}
		});
		mCB_Hat7 = (CheckBox) findViewById(R.id.checkBoxHat7);
		mCB_Hat7.setChecked(Settings.mCurrentHat == 7);
		mCB_Hat7.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Hat7.isChecked()) {
					Settings.mCurrentHat = 7;
					UnSelectHats();
 			  }
			  else {
					Settings.mCurrentHat = -1;
			  }
			}
		});
		
	
		//////necklace
		mCB_Necklace0 = (CheckBox) findViewById(R.id.checkBoxNeck0);
		// Necklaces follow the hat pattern: at most one is chosen, and -1 means none.
		mCB_Necklace0.setChecked(Settings.mCurrentNecklace == 0);
		mCB_Necklace0.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Necklace0.isChecked()) {
				  Settings.mCurrentNecklace = 0;
				  UnSelectNeckles();
 			  }
			  else {
					Settings.mCurrentNecklace = -1;
			  }
			}
		});
		mCB_Necklace1 = (CheckBox) findViewById(R.id.checkBoxNeck1);
		mCB_Necklace1.setChecked(Settings.mCurrentNecklace == 1);
		mCB_Necklace1.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Necklace1.isChecked()) {
					Settings.mCurrentNecklace = 1;
					UnSelectNeckles();
 			  }
			  else {
					Settings.mCurrentNecklace = -1;
			  }
			}
		});
		
		mCB_Necklace2 = (CheckBox) findViewById(R.id.checkBoxNeck2);
		mCB_Necklace2.setChecked(Settings.mCurrentNecklace == 2);
		mCB_Necklace2.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Necklace2.isChecked()) {
					Settings.mCurrentNecklace = 2;
					UnSelectNeckles();
 			  }
			  else {
					Settings.mCurrentNecklace = -1;
			  }
			}
		});
		
		mCB_Necklace3 = (CheckBox) findViewById(R.id.checkBoxNeck3);
		mCB_Necklace3.setChecked(Settings.mCurrentNecklace == 3);
		mCB_Necklace3.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Necklace3.isChecked()) {
					Settings.mCurrentNecklace = 3;
					UnSelectNeckles();
 			  }
			  else {
					Settings.mCurrentNecklace = -1;
			  }
			}
		});
		
	
		
		//////Glasses
		mCB_Glasses0 = (CheckBox) findViewById(R.id.checkBoxGlasses0);
		// Glasses follow the same pattern with Settings.mCurrentGlasses.
		mCB_Glasses0.setChecked(Settings.mCurrentGlasses == 0);
		mCB_Glasses0.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Glasses0.isChecked()) {
					Settings.mCurrentGlasses = 0;
					UnSelectGlasses();
 			  }
			  else {
					Settings.mCurrentGlasses = -1;
 			  }
			}
		});
		
		mCB_Glasses1 = (CheckBox) findViewById(R.id.checkBoxGlasses1);
		mCB_Glasses1.setChecked(Settings.mCurrentGlasses == 1);
		mCB_Glasses1.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Glasses1.isChecked()) {
					Settings.mCurrentGlasses = 1;
					UnSelectGlasses();
 			  }
			  else {
					Settings.mCurrentGlasses = -1;
 			  }
			}
		});
		
		mCB_Glasses2 = (CheckBox) findViewById(R.id.checkBoxGlasses2);
		mCB_Glasses2.setChecked(Settings.mCurrentGlasses == 2);
		mCB_Glasses2.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Glasses2.isChecked()) {
					Settings.mCurrentGlasses = 2;
					UnSelectGlasses();
 			  }
			  else {
					Settings.mCurrentGlasses = -1;
 			  }
			}
		});

		mCB_Glasses3 = (CheckBox) findViewById(R.id.checkBoxGlasses3);
		mCB_Glasses3.setChecked(Settings.mCurrentGlasses == 3);
		mCB_Glasses3.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Glasses3.isChecked()) {
					Settings.mCurrentGlasses = 3;
					UnSelectGlasses();
 			  }
			  else {
					Settings.mCurrentGlasses = -1;
 			  }
			}
		});
		
		mCB_Glasses4 = (CheckBox) findViewById(R.id.checkBoxGlasses4);
		mCB_Glasses4.setChecked(Settings.mCurrentGlasses == 4);
		mCB_Glasses4.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Glasses4.isChecked()) {
					Settings.mCurrentGlasses = 4;
					UnSelectGlasses();
 			  }
			  else {
					Settings.mCurrentGlasses = -1;
 			  }
			}
		});

		mCB_Glasses5 = (CheckBox) findViewById(R.id.checkBoxGlasses5);
		mCB_Glasses5.setChecked(Settings.mCurrentGlasses == 5);
		mCB_Glasses5.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Glasses5.isChecked()) {
					Settings.mCurrentGlasses = 5;
					UnSelectGlasses();
 			  }
			  else {
					Settings.mCurrentGlasses = -1;
 			  }
			}
		});


		// Eye boxes never leave the group empty: unticking any of them stores 0 and ticks the
		// first box instead of storing -1.
		mCB_Eyes0 = (CheckBox) findViewById(R.id.checkBoxEyes0);
		mCB_Eyes0.setChecked(Settings.mCurrentEyes == 0);
		mCB_Eyes0.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Eyes0.isChecked()) {
					Settings.mCurrentEyes = 0;
					UnSelectEyes();
 			  }
			  else {
					// Unticking box 0 ticks it straight back, so eye 0 stays chosen.
					mCB_Eyes0.setChecked(true);
					Settings.mCurrentEyes = 0;
 			  }
			}
		});
		
		mCB_Eyes1 = (CheckBox) findViewById(R.id.checkBoxEyes1);
		mCB_Eyes1.setChecked(Settings.mCurrentEyes == 1);
		mCB_Eyes1.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Eyes1.isChecked()) {
					Settings.mCurrentEyes = 1;
					UnSelectEyes();
 			  }
			  else {
					// Unticking box 1 moves the choice to eye 0 and ticks box 0. The click has
					// already unticked box 1, so exactly one eye box stays ticked.
					mCB_Eyes0.setChecked(true);
					Settings.mCurrentEyes = 0;
 				 }
			}
		});

		mCB_Eyes2 = (CheckBox) findViewById(R.id.checkBoxEyes2);
		mCB_Eyes2.setChecked(Settings.mCurrentEyes == 2);
		mCB_Eyes2.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Eyes2.isChecked()) {
					Settings.mCurrentEyes = 2;
					UnSelectEyes();
 			  }
			  else {
					mCB_Eyes0.setChecked(true);
					Settings.mCurrentEyes = 0;
 				 }
			}
		});

		mCB_Eyes3 = (CheckBox) findViewById(R.id.checkBoxEyes3);
		mCB_Eyes3.setChecked(Settings.mCurrentEyes == 3);
		mCB_Eyes3.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Eyes3.isChecked()) {
					Settings.mCurrentEyes = 3;
					UnSelectEyes();
 			  }
			  else {
				mCB_Eyes0.setChecked(true);
				Settings.mCurrentEyes = 0;
				}
				
			}
		});
		
		// Other items follow the hat pattern: at most one, with -1 for none.
		mCB_Other0 = (CheckBox) findViewById(R.id.checkBoxOther0);
		mCB_Other0.setChecked(Settings.mCurOtherItem == 0);
		mCB_Other0.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Other0.isChecked()) {
					Settings.mCurOtherItem = 0;
					UnSelectOthers();
 			  }
			  else {
				  	Settings.mCurOtherItem = -1;
 			  }
			}
		});

		mCB_Other1 = (CheckBox) findViewById(R.id.checkBoxOther1);
		mCB_Other1.setChecked(Settings.mCurOtherItem == 1);
		mCB_Other1.setOnClickListener (new OnClickListener() {
			@Override
			public void onClick(View v) {
			  // Perform action on clicks, depending on whether it's now checked
			  if (mCB_Other1.isChecked()) {
					Settings.mCurOtherItem = 1;
					UnSelectOthers();
 			  }
			  else
				  Settings.mCurOtherItem = -1;
			}
		});
	}
	
	/**
	 * Adds nothing to the base activity's teardown.
	 */
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Makes the hat boxes act like radio buttons: it clears every flag, sets only the current
	 * hat's flag, then sets each box from its flag. It must be called only after onCreate has
	 * bound the boxes, and while Settings.mCurrentHat is 0..7. The handlers call it only in the
	 * ticked branch, where the index was just stored.
	 */
	public static void UnSelectHats(){
		for (int i = 0; i < HAT_COUNT; i++){
			mSelectedHats[i] = false;
		}
		
		// With -1 here the array access would throw, so callers must store a real index first.
		mSelectedHats[Settings.mCurrentHat] = true;
		
		// Each box is set explicitly, so a box ticked earlier is unticked here; this is how the
		// previous choice is cleared.
		mCB_Hat0.setChecked(mSelectedHats[0]);
		mCB_Hat1.setChecked(mSelectedHats[1]);
		mCB_Hat2.setChecked(mSelectedHats[2]);
		mCB_Hat3.setChecked(mSelectedHats[3]);
		mCB_Hat4.setChecked(mSelectedHats[4]);
		mCB_Hat5.setChecked(mSelectedHats[5]);
		mCB_Hat6.setChecked(mSelectedHats[6]);
		mCB_Hat7.setChecked(mSelectedHats[7]);
	}
	/**
	 * Same pattern for the four necklace boxes; Settings.mCurrentNecklace must be 0..3 when this
	 * runs.
	 */
	public static void UnSelectNeckles(){
		for (int i = 0; i < NECKLES_COUNT; i++){
			mSelectedNecklace[i] = false;
		}
		mSelectedNecklace[Settings.mCurrentNecklace] = true;
		
		mCB_Necklace0.setChecked(mSelectedNecklace[0]);
		mCB_Necklace1.setChecked(mSelectedNecklace[1]);
		mCB_Necklace2.setChecked(mSelectedNecklace[2]);
		mCB_Necklace3.setChecked(mSelectedNecklace[3]);
	}
	
	/**
	 * Same pattern for the six glasses boxes; Settings.mCurrentGlasses must be 0..5 when this
	 * runs.
	 */
	public static void UnSelectGlasses(){
		for (int i = 0; i < GLASSES_COUNT; i++){
			mSelectedGlasses[i] = false;
		}
		mSelectedGlasses[Settings.mCurrentGlasses] = true;
		
		mCB_Glasses0.setChecked(mSelectedGlasses[0]);
		mCB_Glasses1.setChecked(mSelectedGlasses[1]);
		mCB_Glasses2.setChecked(mSelectedGlasses[2]);
		mCB_Glasses3.setChecked(mSelectedGlasses[3]);
		mCB_Glasses4.setChecked(mSelectedGlasses[4]);
		mCB_Glasses5.setChecked(mSelectedGlasses[5]);
	}
	
	
	/**
	 * Same pattern for the eye boxes. The eye handlers never store -1, so the index is in range
	 * when they call this.
	 */
	public static void UnSelectEyes(){
		for (int i = 0; i < EYES_COUNT; i++){
			mSelectedEyes[i] = false;
		}
		mSelectedEyes[Settings.mCurrentEyes] = true;
		
		mCB_Eyes0.setChecked(mSelectedEyes[0]);
		mCB_Eyes1.setChecked(mSelectedEyes[1]);
		mCB_Eyes2.setChecked(mSelectedEyes[2]);
		mCB_Eyes3.setChecked(mSelectedEyes[3]);
	
	}

	/**
	 * Same pattern for the two other-item boxes. It is only called right after index 0 or 1 has
	 * been stored.
	 */
	public static void UnSelectOthers(){
		for (int i = 0; i < OTHERS_COUNT; i++){
			mSelectedOthers[i] = false;
		}
		mSelectedOthers[Settings.mCurOtherItem] = true;
		mCB_Other0.setChecked(mSelectedOthers[0]);
		mCB_Other1.setChecked(mSelectedOthers[1]);
	}

	/**
	 * Applies every choice in Settings to the sprites. Each group is hidden, then its chosen
	 * sprite is shown, and the shared ear sprite is toggled from the hat choice. The two ear
	 * conditions are exact opposites, so exactly one of them runs on each call. For example,
	 * mCurrentHat 7 shows both the hat and the ears, while 2 shows the hat and hides the ears.
	 */
	public void SetAccesories(){
		SetCurHatVisibility();
		SetCurNecklesVisibility();
		SetCurGlassesVisibility();
		SetCurEyesVisibility();
		
		//show ears if no hat selected
		if (Settings.mCurrentHat == -1 || Settings.mCurrentHat == 7)
			LiveWallpaper.mEars.SetVisibility(true);
		// The small party hat (7) leaves the ears showing. Any other hat hides them.
		if (Settings.mCurrentHat != -1 && Settings.mCurrentHat != 7)
			LiveWallpaper.mEars.SetVisibility(false);
		
		// Other items do not depend on the hat, so their order relative to the ear update does not
		// matter.
		SetOthersVisibility();
	}
}
