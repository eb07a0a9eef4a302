package com.zs.mostdaqo;

public final class R {
    public static final class anim {
        public static final int scalestyle=0x7f040000;
        public static final int shape=0x7f040001;
    }
    public static final class attr {
        public static final int interval=0x7f010001;
        public static final int keywords=0x7f010000;
        public static final int type=0x7f010002;
    }
    public static final class drawable {
        public static final int baise=0x7f020019;
        public static final int black=0x7f02001d;
        public static final int blue=0x7f020017;
        public static final int chengse=0x7f02001b;
        public static final int darkgray=0x7f020014;
        public static final int green=0x7f020016;
        public static final int huibai=0x7f02001a;
        public static final int huise=0x7f020018;
        public static final int icon=0x7f020000;
        public static final int line=0x7f020001;
        public static final int loading=0x7f020002;
        public static final int main_bg=0x7f020003;
        public static final int margin_title=0x7f020004;
        public static final int next_page=0x7f020005;
        public static final int other_bg=0x7f020006;
        public static final int pre_page=0x7f020007;
        public static final int qt=0x7f020008;
        public static final int selector=0x7f020009;
        public static final int shangyijie=0x7f02000a;
        public static final int shape_size_style=0x7f02000b;
        public static final int shqs=0x7f02000c;
        public static final int small_title=0x7f02000d;
        public static final int top_title=0x7f02000e;
        public static final int tyqs=0x7f02000f;
        public static final int webview_bg=0x7f020010;
        public static final int whie=0x7f02001c;
        public static final int white=0x7f020015;
        public static final int xiayijie=0x7f020011;
        public static final int ylqqs=0x7f020012;
        public static final int zjqs=0x7f020013;
    }
    public static final class id {
        public static final int ad_space=0x7f060003;
        public static final int bottomTextView=0x7f06000a;
        public static final int chb=0x7f060008;
        public static final int childImgId=0x7f060004;
        public static final int directory_ChildId=0x7f060005;
        public static final int directory_ImgId=0x7f06000c;
        public static final int directory_nameId=0x7f06000d;
        public static final int homeMsgTitleId=0x7f060000;
        public static final int li=0x7f060002;
        public static final int listLinearLayout=0x7f060001;
        public static final int nextbutton=0x7f060010;
        public static final int backbutton=0x7f060011;
        public static final int homebutton=0x7f060012;
        public static final int previousbutton=0x7f06000f;
        public static final int text=0x7f060006;
        public static final int time=0x7f060007;
        public static final int title=0x7f06000b;
        public static final int topTextView=0x7f060009;
        public static final int webvShowId=0x7f06000e;
    }
    public static final class layout {
        public static final int child_layout=0x7f030000;
        public static final int child_show=0x7f030001;
        public static final int list_item=0x7f030002;
        public static final int main=0x7f030003;
        public static final int mylistviewstyle=0x7f030004;
        public static final int push_up_in=0x7f030005;
        public static final int push_up_out=0x7f030006;
        public static final int show=0x7f030007;
        public static final int web_view_show=0x7f030008;
        public static final int zoom_in=0x7f030009;
        public static final int zoom_out=0x7f03000a;
    }
    public static final class string {
        public static final int alert_dialog_cancel=0x7f050003;
        public static final int alert_dialog_ok=0x7f050002;
        public static final int alert_dialog_two_buttons_title=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int delete=0x7f050004;
        public static final int no=0x7f050005;
        public static final int yes=0x7f050006;
    }
    public static final class styleable {
        public static final int[] com_dianru_sdk_AdSpace={ 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int com_dianru_sdk_AdSpace_interval=1;
        public static final int com_dianru_sdk_AdSpace_keywords=0;
        public static final int com_dianru_sdk_AdSpace_type=2;
    }
}
