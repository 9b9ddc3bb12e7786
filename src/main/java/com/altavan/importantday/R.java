package com.altavan.importantday;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int box_inset_layout_padding=0x7f070053;
    /**
     * Inner frame layout padding.
     */
    public static final int inner_frame_layout_padding=0x7f07009e;
    private dimen() {}
  }

  public static final class id {
    public static final int about_ALTAVAN=0x7f0a000e;
    public static final int add_data_to_all=0x7f0a0047;
    public static final int color_select=0x7f0a0076;
    public static final int day_day=0x7f0a0084;
    public static final int day_title=0x7f0a0085;
    public static final int event_day=0x7f0a00a9;
    public static final int event_month=0x7f0a00aa;
    public static final int event_name=0x7f0a00ab;
    public static final int event_year=0x7f0a00ac;
    public static final int my_list=0x7f0a011a;
    private id() {}
  }

  public static final class layout {
    public static final int activity_about=0x7f0d001c;
    public static final int activity_add_item=0x7f0d001d;
    public static final int activity_main=0x7f0d001e;
    public static final int my_item=0x7f0d005a;
    private layout() {}
  }

  public static final class mipmap {
    public static final int icon=0x7f0e0000;
    private mipmap() {}
  }

  public static final class string {
    public static final int app_name=0x7f10001b;
    public static final int hello_world=0x7f10003a;
    private string() {}
  }
}
