package com.quadalin.yangthecat;

public final class R {
    public static final class array {
        public static final int FFspeed=0x7f070004;
        public static final int FFspeedValues=0x7f070005;
        public static final int emoInterval=0x7f07000c;
        public static final int emoIntervalValues=0x7f07000d;
        public static final int mewsound=0x7f07000a;
        public static final int mewsoundValues=0x7f07000b;
        public static final int quantity=0x7f070006;
        public static final int quantityValues=0x7f070007;
        public static final int sleepingList=0x7f07000e;
        public static final int sleepingListValues=0x7f07000f;
        public static final int snowspeed=0x7f070002;
        public static final int snowspeedValues=0x7f070003;
        public static final int sound=0x7f070008;
        public static final int soundValues=0x7f070009;
        public static final int theme=0x7f070000;
        public static final int themeValues=0x7f070001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int blue=0x7f020000;
        public static final int bubble_app=0x7f020001;
        public static final int bunny_ico=0x7f020002;
        public static final int coming_soon=0x7f020003;
        public static final int crystaln_ico=0x7f020004;
        public static final int curious_app=0x7f020005;
        public static final int dino_app=0x7f020006;
        public static final int dino_ico=0x7f020007;
        public static final int dino_plush_ico=0x7f020008;
        public static final int egg_icon=0x7f020009;
        public static final int eye_blue_ico=0x7f02000a;
        public static final int eye_green_ico=0x7f02000b;
        public static final int eye_yellow_ico=0x7f02000c;
        public static final int facebook=0x7f02000d;
        public static final int frog_ico=0x7f02000e;
        public static final int green=0x7f02000f;
        public static final int heart_necklace_ico=0x7f020010;
        public static final int heartgl_ico=0x7f020011;
        public static final int icon=0x7f020012;
        public static final int kwglasses_ico=0x7f020013;
        public static final int more_icon=0x7f020014;
        public static final int panda_app=0x7f020015;
        public static final int panda_ico=0x7f020016;
        public static final int party_ico=0x7f020017;
        public static final int puppy_app=0x7f020018;
        public static final int readgl_ico=0x7f020019;
        public static final int red=0x7f02001a;
        public static final int rosy_eye_ico=0x7f02001b;
        public static final int siamese_app=0x7f02001c;
        public static final int star_glasses_ico=0x7f02001d;
        public static final int strawberry_necklace_ico=0x7f02001e;
        public static final int sungl_ico=0x7f02001f;
        public static final int three_d_gl_ico=0x7f020020;
        public static final int tiger_hat_ico=0x7f020021;
        public static final int twiter=0x7f020022;
        public static final int wmelonhat_ico=0x7f020023;
        public static final int xmas_ico=0x7f020024;
        public static final int yin_app=0x7f020025;
        public static final int yinyang_ico=0x7f020026;
        public static final int youtube=0x7f020027;
    }
    public static final class id {
        public static final int ImageButton01=0x7f080003;
        public static final int ImageButton02=0x7f080002;
        public static final int ImageButton03=0x7f080001;
        public static final int LinearLayout02=0x7f080006;
        public static final int ScrollView01=0x7f080005;
        public static final int appVersion=0x7f080004;
        public static final int checkBox22=0x7f080012;
        public static final int checkBoxEyes0=0x7f08001e;
        public static final int checkBoxEyes1=0x7f08001f;
        public static final int checkBoxEyes2=0x7f080020;
        public static final int checkBoxEyes3=0x7f080021;
        public static final int checkBoxEyes4=0x7f080022;
        public static final int checkBoxGlasses0=0x7f080017;
        public static final int checkBoxGlasses1=0x7f080018;
        public static final int checkBoxGlasses2=0x7f080019;
        public static final int checkBoxGlasses3=0x7f08001a;
        public static final int checkBoxGlasses4=0x7f08001d;
        public static final int checkBoxGlasses5=0x7f08001c;
        public static final int checkBoxGlasses6=0x7f08001b;
        public static final int checkBoxHat0=0x7f080009;
        public static final int checkBoxHat1=0x7f08000a;
        public static final int checkBoxHat2=0x7f08000b;
        public static final int checkBoxHat3=0x7f08000c;
        public static final int checkBoxHat4=0x7f08000d;
        public static final int checkBoxHat5=0x7f08000e;
        public static final int checkBoxHat6=0x7f08000f;
        public static final int checkBoxHat7=0x7f080011;
        public static final int checkBoxNeck0=0x7f080013;
        public static final int checkBoxNeck1=0x7f080014;
        public static final int checkBoxNeck2=0x7f080015;
        public static final int checkBoxNeck3=0x7f080016;
        public static final int checkBoxOther0=0x7f080023;
        public static final int checkBoxOther1=0x7f080024;
        public static final int imageView1=0x7f080007;
        public static final int relativeLayout1=0x7f080000;
        public static final int seekBar1=0x7f080025;
        public static final int seekBar2=0x7f080026;
        public static final int seekBar3=0x7f080027;
        public static final int textView1=0x7f080008;
        public static final int textView2=0x7f080010;
        public static final int textView3=0x7f080028;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int accessories=0x7f030001;
        public static final int app0=0x7f030002;
        public static final int app1=0x7f030003;
        public static final int app2=0x7f030004;
        public static final int app3=0x7f030005;
        public static final int app5=0x7f030006;
        public static final int colorlayout=0x7f030007;
        public static final int curious_app=0x7f030008;
        public static final int main=0x7f030009;
        public static final int more_apps=0x7f03000a;
        public static final int puppy_app=0x7f03000b;
        public static final int sound_volume_info=0x7f03000c;
        public static final int whats_new=0x7f03000d;
    }
    public static final class raw {
        public static final int cat_mewing_0=0x7f050000;
        public static final int cat_mewing_1=0x7f050001;
        public static final int cat_mewing_2=0x7f050002;
        public static final int cat_mewing_3=0x7f050003;
        public static final int cat_purr=0x7f050004;
        public static final int cat_trill=0x7f050005;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int app_settings_label=0x7f060002;
        public static final int wallpaper_description=0x7f060001;
    }
    public static final class xml {
        public static final int fireflies_settings=0x7f040000;
        public static final int snow_settings=0x7f040001;
        public static final int strings=0x7f040002;
        public static final int wallpaper=0x7f040003;
        public static final int wallpaper_settings=0x7f040004;
    }
}
