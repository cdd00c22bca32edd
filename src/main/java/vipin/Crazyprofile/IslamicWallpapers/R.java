package vipin.Crazyprofile.IslamicWallpapers;

/** 
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int dollbutton1=0x7f020000;
        public static final int dollbutton2=0x7f020001;
        public static final int dollbutton3=0x7f020002;
        public static final int dollbutton4=0x7f020003;
        public static final int dollbutton5=0x7f020004;
        public static final int dollbutton6=0x7f020005;
        public static final int gameinfoimg=0x7f020006;
        public static final int ic_action_search=0x7f020007;
        public static final int islamic1=0x7f020008;
        public static final int islamic10=0x7f020009;
        public static final int islamic11=0x7f02000a;
        public static final int islamic12=0x7f02000b;
        public static final int islamic13=0x7f02000c;
        public static final int islamic14=0x7f02000d;
        public static final int islamic15=0x7f02000e;
        public static final int islamic16=0x7f02000f;
        public static final int islamic17=0x7f020010;
        public static final int islamic18=0x7f020011;
        public static final int islamic19=0x7f020012;
        public static final int islamic2=0x7f020013;
        public static final int islamic20=0x7f020014;
        public static final int islamic21=0x7f020015;
        public static final int islamic22=0x7f020016;
        public static final int islamic23=0x7f020017;
        public static final int islamic24=0x7f020018;
        public static final int islamic25=0x7f020019;
        public static final int islamic26=0x7f02001a;
        public static final int islamic27=0x7f02001b;
        public static final int islamic28=0x7f02001c;
        public static final int islamic29=0x7f02001d;
        public static final int islamic3=0x7f02001e;
        public static final int islamic30=0x7f02001f;
        public static final int islamic31=0x7f020020;
        public static final int islamic32=0x7f020021;
        public static final int islamic33=0x7f020022;
        public static final int islamic34=0x7f020023;
        public static final int islamic35=0x7f020024;
        public static final int islamic4=0x7f020025;
        public static final int islamic5=0x7f020026;
        public static final int islamic6=0x7f020027;
        public static final int islamic7=0x7f020028;
        public static final int islamic8=0x7f020029;
        public static final int islamic9=0x7f02002a;
        public static final int islamic_icon=0x7f02002b;
        public static final int moreinfo=0x7f02002c;
        public static final int splash=0x7f02002d;
    }
    public static final class id {
        public static final int Previousbutton=0x7f080004;
        public static final int adView=0x7f080008;
        public static final int backgroundPreview=0x7f080001;
        public static final int buttonSend=0x7f080005;
        public static final int buttonShare=0x7f080006;
        public static final int gamefile=0x7f080002;
        public static final int infofile=0x7f080003;
        public static final int menu_settings=0x7f080009;
        public static final int nextbutton=0x7f080007;
        public static final int splash_image=0x7f080000;
    }
    public static final class integer {
        public static final int splash_screen_time=0x7f060000;
    }
    public static final class layout {
        public static final int launcher=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello=0x7f040004;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_islamic_wallpapers=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
